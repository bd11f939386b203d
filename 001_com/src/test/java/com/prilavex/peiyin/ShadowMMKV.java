/*
 * Stands in for MMKV's native store on the JVM host by keeping each store's values in a static
 * in-memory map keyed by the native handle. Encode calls box their value into that map through
 * put, while decode calls read it back only when the stored type matches and otherwise return the
 * caller's default. Robolectric's reset clears the maps so one test's values do not reach the
 * next.
 */
package com.prilavex.peiyin;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of MMKV: its native store is built only for the device's ABIs, so on the JVM host the values the
 * app's preferences write and read are kept in memory, one map per store.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    /**
     * The outer key is the store handle and the inner key is the value's key; inner maps are
     * created on the first encode or decode for a handle.
     */
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();

    @Implementation
    protected static String initialize(String rootDir) {
        // Only sets MMKV's rootDir field by reflection and hands the directory back unchanged.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // Every default-store open gets handle 1, so all such stores share one map.
        return 1L;
    }

    /** The host runs one process, so a store opened in either mode matches it. */
    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = STORES.computeIfAbsent(handle, h -> new HashMap<>()).get(key);
        // A key written with another type reads as the default: after encodeInt(h, "k", 1),
        // decodeBool(h, "k", false) gives false.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = STORES.computeIfAbsent(handle, h -> new HashMap<>()).get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    private static boolean put(long handle, String key, Object value) {
        STORES.computeIfAbsent(handle, h -> new HashMap<>()).put(key, value);
        return true;
    }

    @Resetter
    public static void reset() {
        STORES.clear();
    }
}
