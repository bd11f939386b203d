package com.welvonor.publicutils.log.helper;

/**
 * 日志设置文件
 */
public class LogSettings {

    /**
     * Read once by AppLog at its class load, so set it before the first log call.
     */
    public static boolean enabled = true;
}
