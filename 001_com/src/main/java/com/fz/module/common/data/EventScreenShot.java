/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.fz.module.common.data;

public class EventScreenShot {
}
