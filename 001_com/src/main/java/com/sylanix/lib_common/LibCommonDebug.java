/*
 * Holds a process-wide debug flag and the fixed base URL that HttpClient2 hands to Retrofit.
 */
package com.sylanix.lib_common;

public class LibCommonDebug {

    private static final String BASE_URL = "https://api.service.example";

    /**
     * False until setDebug is called; being static, one value serves the whole process.
     */
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }
}
