package com.galnerex.mrouter.core;

import android.content.Context;

import java.io.File;

public class NativeConfigs {

    /**
     * Where the browser keeps recordings made for H5 pages.
     */
    public static String getH5RecordDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "h5record");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
