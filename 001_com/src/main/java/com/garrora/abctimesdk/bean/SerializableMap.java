package com.garrora.abctimesdk.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The host's lesson parameters, wrapped so they travel in an Intent as one Serializable extra.
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
