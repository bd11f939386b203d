/*
 * Thin static pass-throughs to Bugtags for an activity's touch events, pause and resume; callers
 * invoke each one from the matching activity callback.
 */
package com.prilavex.peiyin.thirdparty;

import android.app.Activity;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;

/**
 * Forwards the activity lifecycle and touch events to Bugtags.
 */
public class BugTagsWrapper {

    public static void forwardTouchEvent(Activity activity, MotionEvent event) {
        Bugtags.onDispatchTouchEvent(activity, event);
    }

    public static void pauseBugtags(Activity activity) {
        Bugtags.onPause(activity);
    }

    public static void resumeBugtags(Activity activity) {
        Bugtags.onResume(activity);
    }
}
