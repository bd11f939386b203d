/*
 * Shows a URL's image in a Fresco view; a null view, or a null or empty URL, leaves the view
 * unchanged.
 */
package com.ixnevel.corelib.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageLoaderUtils {

    public static void loadImage(SimpleDraweeView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setImageURI(Uri.parse(url));
    }
}
