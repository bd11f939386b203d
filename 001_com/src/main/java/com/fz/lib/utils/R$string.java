/*
 * Integer identifiers for this library's string resources. Four are assigned in a static
 * initializer instead of at their declarations, so they are not compile-time constants and each
 * use reads the field at run time.
 */
package com.fz.lib.utils;

public final class R$string {
    public static final int fz_lib_utils_app_name = 2131821251;
    public static final int fz_lib_utils_text_hour_before;
    public static final int fz_lib_utils_text_just_time;
    public static final int fz_lib_utils_text_minute_before;
    public static final int fz_lib_utils_text_time_yesterday;

    static {
        fz_lib_utils_text_hour_before = 2131821252;
        fz_lib_utils_text_just_time = 2131821253;
        fz_lib_utils_text_minute_before = 2131821254;
        fz_lib_utils_text_time_yesterday = 2131821255;
    }

    private R$string() {
    }
}
