/*
 * Plain data object carrying a single public boolean, isAvailable, with no logic.
 */
package com.fz.module.service.event;

public class EventNetwork {

    public boolean isAvailable;
}
