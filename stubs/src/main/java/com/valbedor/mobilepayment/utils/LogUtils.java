// Stand-in for the UnionPay payment plugin's log helper (com.valbedor.mobilepayment.utils.LogUtils): writes to logcat.
package com.valbedor.mobilepayment.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "UPPay";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
