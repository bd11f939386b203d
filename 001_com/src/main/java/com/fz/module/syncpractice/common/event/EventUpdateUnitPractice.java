/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.fz.module.syncpractice.common.event;

public class EventUpdateUnitPractice {
}
