package com.prilavex.peiyin;

/**
 * Event reports of the older screens: an event alone, or an event with one key/value pair, both
 * sent as YouMengEvent sends them.
 */
public class EventTracker {

    public static void onEvent(String event) {
        YouMengEvent.trackSimpleEvent(event);
    }

    public static void trackEvent(String event) {
        YouMengEvent.trackSimpleEvent(event);
    }

    public static void trackEvent(String event, String key, String value) {
        YouMengEvent.trackEventWithParam(event, key, value);
    }

    public static void track(String event, String key, String value) {
        YouMengEvent.trackEventWithParam(event, key, value);
    }

    public static void onClickEvent(String event, String key, String value) {
        YouMengEvent.trackEventWithParam(event, key, value);
    }
}
