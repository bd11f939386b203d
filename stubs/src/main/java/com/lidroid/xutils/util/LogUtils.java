// Stand-in for xUtils 2.x LogUtils (com.lidroid.xutils): writes to android Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    public static void e(String content, Throwable tr) {
        Log.e("xUtils", content, tr);
    }
}
