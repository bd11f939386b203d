/*
 * Holds the absolute path of a test folder on external storage.
 */
package com.fz.module.viparea.utils;

import android.os.Environment;

public class ShareUtils {
    public static final String testDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/exampleAppTest";
}
