package com.fz.ugc.videoselect;

import android.content.Intent;

/**
 * Video picker result: the path of the chosen video file.
 */
public class VSelector {

    public static final String EXTRA_RESULT_PATH = "extra_result_path";

    public static String obtainPath(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_PATH);
    }
}
