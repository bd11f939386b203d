/*
 * Keeps a RecyclerView scrolling on its own. startAutoPoll posts AutoPollTask after 3000 ms, and
 * each run smooth-scrolls to a target two positions past the last one and posts itself again.
 * stopAutoPoll clears the flag and removes the pending post, which ends the chain. Touch events
 * are left unhandled, so users cannot drag the list.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There is one task per view, so removeCallbacks in stopAutoPoll removes the post made by
     * startAutoPoll or by run.
     */
    AutoPollTask pollTask = new AutoPollTask(this);
    private boolean autoPolling;
    private boolean started;

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9756, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            e.getAction();
            // 不处理触摸，列表只自动滚动
            return false;
        }
    }

    public void startAutoPoll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9754, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Stopping first removes any pending post, so repeated calls do not start two chains at
        // once.
        if (autoPolling) {
            stopAutoPoll();
        }
        started = true;
        autoPolling = true;
        postDelayed(pollTask, 3000);

    }

    public void stopAutoPoll() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9755, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        autoPolling = false;
        removeCallbacks(pollTask);

    }

    public static class AutoPollTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly, so a pending task does not keep the view reachable; run does nothing once
         * the view has been collected.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;
        /**
         * The first target is position 3; later targets are 5, 7 and so on.
         */
        private int scrollPosition = 3;

        public AutoPollTask(AutoPollRecyclerView recyclerView) {
            viewRef = new WeakReference<AutoPollRecyclerView>(recyclerView);
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9757, new Class[]{}, Void.TYPE).isSupported) {
                return;
            }
            AutoPollRecyclerView recyclerView = viewRef.get();
            // Both flags must be set; after stopAutoPoll, a run that was already dequeued ends the
            // chain here without posting again.
            if (recyclerView != null && recyclerView.autoPolling && recyclerView.started) {
                recyclerView.smoothScrollToPosition(scrollPosition);
                scrollPosition += 2;
                recyclerView.postDelayed(recyclerView.pollTask, 3000);
            }


        }
    }


}
