/*
 * Shows short toasts from text or a string resource. Every overload ends in show(Context, String),
 * which drops a null context or empty text and shows the toast through the application context.
 */
package com.welvonor.publicutils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from a text or a string resource.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        // getString throws for an unknown id. An empty string resource passes on and is then
        // dropped without a toast.
        show(context, context.getString(resId));
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showText(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
