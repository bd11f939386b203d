/*
 * Stores string configuration values by key in two places: JVM system properties and a file named
 * after the key in a .SystemConfig directory on external storage. getConfig checks the system
 * property first and reads the file through StorageUtils only when the property is null or empty.
 * setConfig writes both places, but skips the property when the value is empty. Exceptions in
 * either place are caught and never reach the caller.
 */
package com.alipay.security.mobile.module.config;

import android.os.Environment;

import com.alipay.security.mobile.module.config.util.StringUtils2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 分别存在文件系统和内存预留,优先级如下:P0内存,P1文件系统.
 */
public final class SystemConfigStore {

    public static String getConfig(String key) {
        String ret = "";
        try {
            ret = System.getProperty(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A property that is null or empty falls through to the file, so a value the file still
        // holds is found even when the property is not set in this process.
        if (StringUtils2.isEmpty(ret)) {
            ret = StorageUtils
                .readFromStorage(".SystemConfig" + File.separator + key);
        }
        return ret;
    }

    public static void setConfig(String key, String value) {
        try {
            if (!StringUtils2.isEmpty(value)) {
                System.setProperty(key, value);
            }
        } catch (Throwable t) {
        }
        if (StorageUtils.isStorageAvailable()) {
            FileWriter fw = null;
            try {
                String filePath = ".SystemConfig" + File.separator + key;
                if (StorageUtils.isStorageAvailable()) {
                    File file = new File(Environment.getExternalStorageDirectory(), filePath);
                    if (!file.exists()) {
                        // Creates the .SystemConfig directory on first write so the FileWriter
                        // below can create the file.
                        file.getParentFile().mkdirs();
                    }
                    filePath = file.getAbsolutePath();
                    // Append is false, so each call replaces the whole file rather than adding to
                    // it.
                    fw = new FileWriter(new File(filePath), false);
                    fw.write(value);
                }
            } catch (Exception e) {
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
