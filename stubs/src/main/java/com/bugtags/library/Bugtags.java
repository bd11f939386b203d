// Stand-in for the Bugtags crash and bug report SDK (com.bugtags.library:bugtags-lib): nothing is uploaded;
// exceptions handed over are written to the log.
package com.bugtags.library;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public class Bugtags {
    private static final String TAG = "Bugtags";

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }

    public static void sendException(Throwable throwable) {
        Log.w(TAG, "sendException", throwable);
    }
}
