/*
 * Two static helpers. One sizes a dialog window to 70% of the screen width with wrap-content
 * height; the other gives the device clock corrected by a stored server offset.
 */
package com.fz.module.home.common.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import com.fz.lib.utils.FZUtils;
import com.fz.module.home.data.source.local.SharedPreferenceProxy;

public class HomeUtil{

    public static void setDialogWidth(Context context, @NonNull Window window){
        window.setLayout((int)(FZUtils.getScreenWidth(context) * 0.70), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static long getServerTime(){
        // Example: a stored offset of 3000 ms makes the result 3 s ahead of
        // System.currentTimeMillis.
        return System.currentTimeMillis() + SharedPreferenceProxy.getInstance().getServerTimeOffset();
    }
}
