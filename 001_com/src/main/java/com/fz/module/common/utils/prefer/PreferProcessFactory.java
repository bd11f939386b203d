/*
 * Hands out one MMKVPreferProcess per path, creating it on first request and caching it.
 */
package com.fz.module.common.utils.prefer;

import com.fz.module.common.utils.fileprovider.FileFactory;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * 工厂创建
 */

public class PreferProcessFactory {

    /**
     * Cache keyed by path, held for the life of the process.
     */
    private static Map<String, IPreferProcess> processes = new HashMap<>();

    /**
     * 创建一个本地的缓存
     */
    public static IPreferProcess getProcess(String path) {

        // Runs on every call, so MMKV is initialized before any instance is built.
        MMKV.initialize(FileFactory.instance.getDirPath("txt"));

        if (processes.containsKey(path)) {
            return processes.get(path);
        } else {
            IPreferProcess process = new MMKVPreferProcess(path);
            processes.put(path,process);
            return process;
        }
    }
}
