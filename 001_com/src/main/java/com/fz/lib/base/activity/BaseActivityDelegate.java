/*
 * Callback contract that BaseActivity invokes after each of its lifecycle steps and on every touch
 * dispatch, passing itself.
 */
package com.fz.lib.base.activity;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * BaseActivity生命周期代理类
 */
public interface BaseActivityDelegate {

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onDispatchTouchEvent(Activity activity, MotionEvent ev);

}
