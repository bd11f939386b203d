/*
 * Field-less marker event; its class alone carries the signal.
 */
package com.fz.module.viparea.event;

public class EventSwitchToGifted {
}
