// Stand-in for the XS (xiansheng) SingEngine SDK (com.xs.utils.AiUtil): the app's own external files folder.
package com.xs.utils;

import android.content.Context;

import java.io.File;

public class AiUtil {
    public static String externalFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
