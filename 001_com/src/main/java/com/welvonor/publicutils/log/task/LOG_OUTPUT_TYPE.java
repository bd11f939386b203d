package com.welvonor.publicutils.log.task;

/**
 * 日志打印方式 <br>
 * LOGCAT adb 打印日志 <br>
 * FILE 保存到文件系统 <br>
 * FILE_LOGCAT 同时在logcat和文件系统输出 <br>
 * NETWORK 网络打印 <br>
 */
public enum LOG_OUTPUT_TYPE {
    /**
     * Names are listed in the Javadoc above; ordinal follows this order.
     */
    LOGCAT, // Logcat
    FILE, // 文件
    FILE_LOGCAT, // 文件和Logcat
    NETWORK; // 网络
}
