package com.welvonor.publicutils.log.helper;

/**
 * 日志设置文件
 */
public class LogSettings {

    /**
     * Read once by AppLog at its class load, so set it before the first log call.
     */
    public static boolean enabled = true;

    /**
     * Name of the signed-in user, written into the system info of log files.
     */
    public static String userName;
}
