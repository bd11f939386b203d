/*
 * Holds no fields, so an instance carries only its type.
 */
package com.fz.module.customlearn.common.event;

public class EventNextVideo {
}
