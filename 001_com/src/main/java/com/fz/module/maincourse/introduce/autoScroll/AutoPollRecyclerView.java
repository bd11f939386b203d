/*
 * Scrolls a RecyclerView forward by itself. startPolling posts an AutoPollTask that smooth-scrolls
 * to a growing target every three seconds and re-posts itself while both flags are set.
 * stopPolling clears polling and removes the pending task, which ends the chain. The one pollTask
 * instance keeps its target across stop and start, so a restart continues from where scrolling
 * stopped.
 */
package com.fz.module.maincourse.introduce.autoScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * stopPolling clears polling, but started is only ever set, so after the first start the task
     * is gated by polling alone.
     */
    private boolean polling;
    private boolean started;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11477, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        event.getAction();
        return false;
    }

    public void startPolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11475, new Class[0], void.class).isSupported) {
            return;
        }
        // Stopping first removes any pending task, so at most one poll chain is queued.
        if (this.polling) {
            stopPolling();
        }
        this.started = true;
        this.polling = true;
        // The first scroll happens three seconds after this call.
        postDelayed(this.pollTask, 3000);
    }

    public void stopPolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11476, new Class[0], void.class).isSupported) {
            return;
        }
        this.polling = false;
        removeCallbacks(this.pollTask);
    }

    AutoPollTask pollTask = new AutoPollTask(this);

    public static class AutoPollTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The first target is position 3, then 5, 7 and so on; it is never reset.
         */
        private int scrollPosition = 3;
        /**
         * A weak reference, so a queued task does not keep the view alive; run does nothing once
         * the reference is cleared.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollTask(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override // java.lang.Runnable
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11478, new Class[0], void.class).isSupported) {
                return;
            }
            AutoPollRecyclerView view = this.viewRef.get();
            // Scroll two items further every three seconds while polling is active
            if (view != null && view.polling && view.started) {
                view.smoothScrollToPosition(this.scrollPosition);
                this.scrollPosition += 2;
                // Re-posts through the view's pollTask field, which holds this same instance.
                view.postDelayed(view.pollTask, 3000);
            }
        }
    }
}
