package com.fz.module.learn.common.event;

/**
 * Posted when the learn home should load its data again.
 */
public class EventRefreshLearnHomeData {
}
