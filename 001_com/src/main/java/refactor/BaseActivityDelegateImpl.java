/*
 * Forwards each lifecycle callback and dispatched touch event of a library BaseActivity to the
 * shared FZApplicationCompat instance, one call per callback, so library screens pass through the
 * same tracking calls as the app's own.
 */
package refactor;

import android.app.Activity;
import android.view.MotionEvent;

import com.fz.lib.base.activity.BaseActivityDelegate;

/**
 * Reports the lifecycle of the library's BaseActivity screens to FZApplicationCompat, as
 * FZBaseActivity does for the app's own screens.
 */
public class BaseActivityDelegateImpl implements BaseActivityDelegate {

    @Override
    public void onCreate(Activity activity) {
        FZApplicationCompat.getInstance().onActivityCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        FZApplicationCompat.getInstance().onActivityResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        FZApplicationCompat.getInstance().onActivityPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        FZApplicationCompat.getInstance().onActivityDestroy(activity);
    }

    @Override
    public void onDispatchTouchEvent(Activity activity, MotionEvent ev) {
        // Hands the activity and the raw MotionEvent to recordTouchEvent unchanged.
        FZApplicationCompat.getInstance().recordTouchEvent(activity, ev);
    }
}
