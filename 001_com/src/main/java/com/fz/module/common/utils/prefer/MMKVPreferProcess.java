/*
 * Stores settings in one MMKV instance, opened in single-process mode under the path given at
 * construction. Every key gets a uid suffix before it reaches MMKV. The plain put and getString
 * use uid 0, so they share entries with the indexed calls for uid 0.
 */
package com.fz.module.common.utils.prefer;

import com.tencent.mmkv.MMKV;

/**
 * mmkv缓存工具
 */

public class MMKVPreferProcess implements IPreferProcess {



    private MMKV mmkv;


    public MMKVPreferProcess(String path) {
        // MMKV.initialize must already have run; PreferProcessFactory.getProcess calls it before
        // constructing this object.
        mmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, path);
    }


    @Override
    public <T> void put(String key, T value) {
        // Same as putIndexed with uid 0, so put("a", v) and putIndexed(0, "a", v) write one entry.
        putIndexed(0,key,value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getIndexedString(0,key,defaultValue);
    }

    @Override
    public <T> void putIndexed(int uid,String key, T value) {
        // Picks the typed encode that matches the runtime type; a null value matches no branch and
        // ends in the exception below.
        if (value instanceof Integer) {
            mmkv.encode(keyWithIndex(key,uid), ((Integer) value).intValue());
        } else if (value instanceof String) {
            mmkv.encode(keyWithIndex(key,uid), (String)value);
        } else if (value instanceof Float) {
            mmkv.encode(keyWithIndex(key,uid), ((Float) value).floatValue());
        } else if (value instanceof Double) {
            mmkv.encode(keyWithIndex(key,uid), ((Double) value).doubleValue());
        } else if (value instanceof Boolean){
            mmkv.encode(keyWithIndex(key,uid), ((Boolean) value).booleanValue());
        } else if (value instanceof Long){
            mmkv.encode(keyWithIndex(key,uid), ((Long) value).longValue());
        } else {
            throw new IllegalArgumentException("抱歉，putWithUid传入了不支持的数据类型");
        }
    }

    public String getIndexedString(int uid, String key, String defaultValue) {
        return mmkv.decodeString(keyWithIndex(key,uid),defaultValue);
    }

    @Override
    public Boolean getIndexedBoolean(int uid, String key, boolean defaultValue) {
        return mmkv.decodeBool(keyWithIndex(key,uid),defaultValue);
    }


    private String keyWithIndex(String key,int uid) {
        // For key "sound" and uid 3 this yields "sound_3"; put("sound", v) writes "sound_0".
        return String.format("%s_%s",key,uid);
    }
}
