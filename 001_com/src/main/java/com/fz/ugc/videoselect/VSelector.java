package com.fz.ugc.videoselect;

import android.app.Activity;
import android.content.Intent;

/**
 * Video picker result: the path of the chosen video file.
 */
public class VSelector {

    public static final String EXTRA_RESULT_PATH = "extra_result_path";

    /** Opens the picker; the chosen video comes back to the activity under the request code. */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VSelectorActivity.class), requestCode);
    }

    public static String obtainPath(Intent data) {
        return data.getStringExtra(EXTRA_RESULT_PATH);
    }
}
