/*
 * Key-value settings store with plain and per-uid writes and reads.
 */
package com.fz.module.common.utils.prefer;

/**
 * 存取设置
 */
public interface IPreferProcess {

    /**
     * 存入单独的数据
     */
    <T> void put(String key, T value);

    /**
     * 获取字符串类型的数据
     */
    String getString(String key, String defaultValue);

    /**
     * 按uid存入数据
     */
    <T> void putIndexed(int uid, String key, T value);

    /**
     * Reads a boolean saved for uid, else defaultValue.
     */
    Boolean getIndexedBoolean(int uid, String key, boolean defaultValue);

}
