/*
 * Base activity that logs its main lifecycle steps and forwards them, plus touch dispatches, to
 * the delegate held by BaseDelegate. Each override first lets the Robust PatchProxy take the call.
 * If PatchProxy does not take it, the super method runs before the log line and the forwarding.
 * The delegate therefore sees an activity whose framework state is already updated.
 */
package com.fz.lib.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import com.fz.lib.base.BaseDelegate;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured once when the activity object is built, so a delegate set later in BaseDelegate
     * never reaches activities that already exist.
     */
    private BaseActivityDelegate activityDelegate = BaseDelegate.getInstance().getActivityDelegate();

    /**
     * 是否显示日志
     */
    public boolean isLogEnabled() {
        // Subclasses override isLogEnabled to silence the lifecycle debug lines; by default every
        // one is logged.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 6,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The delegate sees the event before the view tree dispatches it, and its outcome cannot
        // change the value returned.
        if (activityDelegate != null) {
            activityDelegate.onDispatchTouchEvent(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onCreate");
        }
        // The delegate is called last, after super.onCreate and the log line, so it can rely on
        // the created activity.
        if (activityDelegate != null) {
            activityDelegate.onCreate(this);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onPause");
        }

        if (activityDelegate != null) {
            activityDelegate.onPause(this);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onResume");
        }
        if (activityDelegate != null) {
            activityDelegate.onResume(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        if (isLogEnabled()) {
            FZLogger.debug(getClass().getSimpleName(), "onDestroy");
        }
        if (activityDelegate != null) {
            activityDelegate.onDestroy(this);
        }
    }
}
