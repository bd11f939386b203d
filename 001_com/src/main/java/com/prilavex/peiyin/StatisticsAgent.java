package com.prilavex.peiyin;

/**
 * Event statistics of the older screens; reported to Umeng through YouMengEvent.
 */
public class StatisticsAgent {

    public static void onEvent(String eventId) {
        YouMengEvent.trackSimpleEvent(eventId);
    }

    public static void onEvent(String eventId, String key, String value) {
        YouMengEvent.trackEventWithParam(eventId, key, value);
    }

    public static void track(String eventId, String key, String value) {
        YouMengEvent.trackEventWithParam(eventId, key, value);
    }
}
