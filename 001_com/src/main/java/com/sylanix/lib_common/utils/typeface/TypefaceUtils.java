/*
 * Sets a typeface on text views, obtaining it from createTypeface, which returns the platform
 * sans-serif face for every language.
 */
package com.sylanix.lib_common.utils.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sylanix.lib_common.utils.Logger2;

public class TypefaceUtils {

    public static Typeface createTypeface(Context context, String language) {
        Typeface tf = null;
        try {
            tf = Typeface.SANS_SERIF;
        } catch (Exception e) {
            e.printStackTrace();
            // The language appears only in this warning.
            Logger2.logWarn("Typeface error from " + language);
        }
        return tf;
    }

    public static void applyTypeface(TextView textView, String language) {
        // Null views are skipped, so applyTypefaceToAll accepts arrays that contain nulls.
        if (textView == null) return;
        final Context context = textView.getContext();
        Typeface tf = createTypeface(context, language);
        textView.setTypeface(tf);
    }

    public static void applyTypefaceToAll(String language, TextView... textViews) {
        // An empty argument list changes nothing.
        for (TextView textView : textViews) {
            applyTypeface(textView, language);
        }
    }
}
