/*
 * Shows a holding screen for three seconds and then moves to the main screen. onCreate starts a
 * Timer whose task runs on the timer's own thread and only sends a message to weakHandler. The
 * handler was created on the main thread, so it handles that message there: it posts
 * FZEventTeenagerShow, opens FZMainActivity, finishes this screen and stops the timer. onDestroy
 * cancels the timer and drops any queued message, so nothing navigates after the screen is gone.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventTeenagerShow;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.base.FZBaseActivity;

public class FZGenerateContentActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Timer timer;
    private TimerTask timerTask;
    private weakHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch handles this method, isSupported is true and the original body is
        // skipped; the same check opens every method below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35162,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_content);
        setupWindow();

        timer = new Timer();
        // The handler must exist before the task is scheduled, because the task reads the handler
        // field when it fires.
        handler = new weakHandler(this, timer);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35164, new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // The handler never checks what, so any message it receives triggers the move to
                // the main screen.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // 3秒后进入首页
        timer.schedule(timerTask, 3000);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35163, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // cancel stops a task that has not run yet, and removeCallbacksAndMessages(null) drops a
        // message the task already sent but the handler has not handled.
        timer.cancel();
        timer.purge();
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * The activity is held only weakly, so a message still in the queue does not keep a finished
     * screen in memory; the Timer is shared with the activity so the handler can stop it after
     * navigating.
     */
    public static class weakHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<Activity> activityRef;
        private final Timer timer;

        public weakHandler(Activity activity, Timer timer) {
            activityRef = new WeakReference<>(activity);
            this.timer = timer;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35165,
                    new Class[]{Message.class}, void.class).isSupported) {
                return;
            }
            // Can be null once the activity has been collected; nothing is done then.
            final Activity activity = activityRef.get();
            // The isFinishing check stops the main screen from opening when the user has already
            // left this one.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            EventBus.getDefault().post(new FZEventTeenagerShow());
            activity.startActivity(new Intent(activity, FZMainActivity.class));
            activity.finish();
            // The timer is cancelled once its single run has done its work.
            timer.cancel();
            timer.purge();
        }
    }


}
