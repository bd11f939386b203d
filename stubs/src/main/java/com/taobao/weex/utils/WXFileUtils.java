// Stand-in for Apache Weex (com.taobao.weex.utils.WXFileUtils): reads a page script from the app's assets.
package com.taobao.weex.utils;

import android.content.Context;

import java.io.InputStream;

public class WXFileUtils {
    public static String loadAsset(String path, Context context) {
        if (path == null || context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
