/*
 * Shows a small tappable view at given coordinates inside a RelativeLayout and removes it after
 * three seconds or when asked. showAt first detaches any earlier placement. It then attaches
 * itemView with left and top margins x and y, and posts message 1 with a 3000 ms delay. The
 * handler callback turns that message into dismiss, which cancels any pending message 1 and
 * detaches the view. A tap on the view goes to the Callback's onUnlike. Each method starts with a
 * PatchProxy check that skips the body when the result reports isSupported.
 */
package com.fz.module.minivideo.detail.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fz.lib.utils.FZWeakHandler;
import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UnLikeVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Callback callback;

    public UnLikeVH(Callback callback) {
        this.callback = callback;
    }

    /**
     * Delayed messages drive the timed auto-hide; 1 is the only what value sent or handled here.
     */
    private FZWeakHandler weakHandler = new FZWeakHandler(new Handler.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean handleMessage(Message msg) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 13526, new Class[]{Message.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (boolean) result.result;
            }

            // Message 1 hides the view once the display delay has passed
            if (msg.what == 1) {
                dismiss();
            }
            return false;
        }
    }) {
    };

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13523, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13527, new Class[]{View.class}, Void.TYPE);
                if (result.isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                callback.onUnlike();
                // The click is tracked on both paths, so clicks taken over by the redirect are
                // still recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_minivideo_vh_unlike;
    }

    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13525, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing the timer matters when showAt is called again. Shown at 0 s and again at 2 s,
        // the first timer is removed, so the view stays until 5 s instead of vanishing at 3 s.
        weakHandler.removeMessages(1);
        // The parent check lets dismiss run when the view was never shown or has already been
        // removed.
        if (itemView.getParent() != null) {
            ((ViewGroup)itemView.getParent()).removeView(itemView);
        }
    }

    public void showAt(RelativeLayout rootView, int x, int y) {
        if (PatchProxy.proxy(new Object[]{rootView, x, y}, this, changeQuickRedirect, false, 13524, new Class[]{RelativeLayout.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        dismiss();
        rootView.addView(itemView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        itemView.setLayoutParams(params);
        weakHandler.sendDelayedEmptyMessage(1, 3000L);
    }

    public interface Callback {
        void onUnlike();
    }
}
