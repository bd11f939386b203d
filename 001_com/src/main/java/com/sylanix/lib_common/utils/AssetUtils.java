/*
 * Reads an asset file into one string; on any failure the error is printed and whatever was read
 * so far, possibly empty, is returned.
 */
package com.sylanix.lib_common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {


    public static String readAsset(Context context, String fileName) {
        StringBuilder buf = new StringBuilder();
        try (InputStream json = context.getResources().getAssets()
                    .open(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(json))) {
            String str;
            while ((str = in.readLine()) != null) {
                // readLine strips line terminators, so lines join with no breaks: "a\nb" becomes
                // "ab".
                buf.append(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buf.toString();
    }
}
