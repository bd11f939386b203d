/*
 * Forwards activity lifecycle events to the IShowDubbingApplication singleton, logging each one
 * under the activity's simple class name. Create sets the current activity and then calls
 * attachActivity, as resume also does; destroy calls addActivity. Pause, resume and touch
 * forwarding reach BugTagsWrapper and MobclickAgent only once the application reports
 * isInitialized().
 */
package refactor;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.thirdparty.BugTagsWrapper;
import com.umeng.analytics.MobclickAgent;

public class FZApplicationCompat {
    private static FZApplicationCompat mInstance;

    public static FZApplicationCompat getInstance() {
        if (mInstance == null) {
            synchronized (FZApplicationCompat.class) {
                // The instance is created on the first call, and later calls return it.
                mInstance = new FZApplicationCompat();
            }
        }
        return mInstance;
    }

    private FZApplicationCompat() {
    }

    public void attachActivity(Activity activity) {
        // This calls removeActivity on the application, while onActivityDestroy is the method that
        // calls addActivity.
        IShowDubbingApplication.getInstance().removeActivity(activity);
    }

    public void recordTouchEvent(Activity activity, MotionEvent event) {
        // Touch events are dropped until the application is initialized.
        if (IShowDubbingApplication.getInstance().isInitialized()) {
            BugTagsWrapper.forwardTouchEvent(activity, event);
        }
    }

    public static Context getAppContext() {
        return IShowDubbingApplication.getInstance().getAppContext();
    }

    public void onActivityCreate(Activity activity) {
        FZLogger.info(activity.getClass().getSimpleName(), "生命周期: onCreate");
        IShowDubbingApplication.getInstance().setCurrentActivity(activity);
        attachActivity(activity);
    }

    public void onActivityDestroy(Activity activity) {
        FZLogger.info(activity.getClass().getSimpleName(), "生命周期: onDestory");
        IShowDubbingApplication.getInstance().addActivity(activity);
    }

    public void onActivityPause(Activity activity) {
        FZLogger.info(activity.getClass().getSimpleName(), "生命周期: onPause");
        if (IShowDubbingApplication.getInstance().isInitialized()) {
            BugTagsWrapper.pauseBugtags(activity);
            MobclickAgent.onPause(activity);
        }
    }

    public void onActivityResume(Activity activity) {
        FZLogger.info(activity.getClass().getSimpleName(), "生命周期: onResume");
        attachActivity(activity);
        if (IShowDubbingApplication.getInstance().isInitialized()) {
            BugTagsWrapper.resumeBugtags(activity);
            MobclickAgent.onResume(activity);
        }
    }

    /**
     * Static; the state value goes straight to setAppState.
     */
    public static void setMode(int mState){
        IShowDubbingApplication.getInstance().setAppState(mState);
    }
}
