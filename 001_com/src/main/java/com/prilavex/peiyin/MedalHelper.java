/*
 * Static medal helper whose one method takes an image view and an int.
 */
package com.prilavex.peiyin;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;

public class MedalHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showMedal(ImageView imageView, int i2) {
    }
}
