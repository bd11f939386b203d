/*
 * Event type with no fields; the class itself is the whole message.
 */
package com.fz.module.common.eventbus;

public class TabPlanFragmentRefreshEvent {
}
