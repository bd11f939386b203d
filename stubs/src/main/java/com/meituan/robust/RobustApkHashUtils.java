// Stand-in for Meituan Robust (com.meituan.robust): reads the hash that the Robust build step puts in the apk's
// assets as "robust.apkhash"; an apk built without that step has none and gets "".
package com.meituan.robust;

import android.content.Context;

import java.io.InputStream;

public class RobustApkHashUtils {
    public static String readRobustApkHash(Context context) {
        try (InputStream in = context.getAssets().open("robust.apkhash")) {
            return new String(in.readAllBytes(), "UTF-8").trim();
        } catch (Exception e) {
            return "";
        }
    }
}
