// Stand-in for the XS (xiansheng) SingEngine SDK (com.xs.utils.LocalLog): the SDK's logger.
package com.xs.utils;

import android.util.Log;

public class LocalLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
