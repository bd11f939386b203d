/*
 * Forwards analytics events to YouMengEvent unchanged, in three forms: an id only, an id with one
 * key-value label, or an id with a map of parameters.
 */
package refactor.thirdParty;

import com.prilavex.peiyin.YouMengEvent;

import java.util.HashMap;

public class FZUmengEvent {

    public static void onEvent(String eventId) {
        YouMengEvent.trackSimpleEvent(eventId);
    }

    public static void onEventWithLabel(String eventId, String key, String value) {
        YouMengEvent.trackEventWithParam(eventId, key, value);
    }

    public static void onEventWithMap(String eventId, HashMap<String, String> map) {
        YouMengEvent.trackEventWithMap(eventId, map);
    }
}
