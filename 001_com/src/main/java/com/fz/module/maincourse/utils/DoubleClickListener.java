/*
 * Tells single taps from double taps by counting touch-downs over a 300 ms window and reporting
 * the result to a callback. Each down increments a shared counter and posts a delayed check on the
 * handler. The first check to run reads the count, fires the matching callback, cancels the other
 * pending checks and resets the counter.
 */
package com.fz.module.maincourse.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DoubleClickListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Touch-downs seen since the current window opened; only the delayed check resets it.
     */
    private int clickCount = 0;
    private Handler handler;
    private DoubleClickCallBack callback;

    public DoubleClickListener(DoubleClickCallBack callback) {
        this.callback = callback;
        // The handler posts to the looper of the thread that builds the listener, so the callbacks
        // run there.
        handler = new Handler();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 12419, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            // Example: downs at 0 and 200 ms leave the count at 2, so the check posted at 0 runs
            // at 300 ms and fires onDoubleClick, and its cleanup drops the check posted at 200.
            // Three downs in the window fire neither callback.
            handler.postDelayed(new Runnable() {// 延时 300 毫秒执行点击操作
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12420, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (clickCount == 1) {
                        callback.onSingleClick();
                    } else if (clickCount == 2) {
                        callback.onDoubleClick();
                    }
                    // 清空handler延迟发送的消息，并重置点击次数
                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            }, 300);
        }
        // Returning false leaves the event unconsumed, so the view still gets its normal touch
        // handling.
        return false;
    }

    public interface DoubleClickCallBack {
        void onSingleClick();

        void onDoubleClick();
    }
}
