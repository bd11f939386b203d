/*
 * Shows the same four-entry course menu as its parent, but a share tap opens a centered landscape
 * share dialog instead of the parent's share sheet. Collect, dub and feedback run the parent's
 * logic through the inherited courseDetail, guessLove and callback, so bindData and setCallback
 * should be called before the menu is shown. Each tap dismisses the menu. The dialog and its view
 * holder are built on the first share tap and kept for later shares.
 */
package refactor.business.main.guesslove.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.guesslove.vh.FZShareLandScapeVH;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZGuessLoveFullPopWindow extends FZGuessLovePopWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built on the first share tap and reused afterwards; its view is rebound to the current
     * course on each show.
     */
    private Dialog dialog;
    /**
     * Kept so that later shares can rebind the same holder without inflating its layout again.
     */
    private FZShareLandScapeVH shareVH;

    public FZGuessLoveFullPopWindow(Activity context) {
        super(context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When PatchProxy reports the call as supported, the menu logic is skipped, but the click
        // is still tracked so analytics see every tap.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36204, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_collect:
                if (callback != null) {
                    callback.onCollect(v, courseDetail);
                    // is_collect is read after the callback has run. With 0 the collect event is
                    // reported; with 1 nothing is reported.
                    if (courseDetail.is_collect != 1) {
                        FZSensorsTrack.reportCollectLove(guessLove);
                    }
                }
                break;
            case R.id.tv_share:
                // The dialog is shown before dismiss() closes the menu below, and it lives in its
                // own window, so closing the menu does not close it.
                showLandscapeShareDialog();
                FZSensorsTrack.reportShareLove(guessLove);
                if (callback != null) {
                    callback.onShare(v);
                }
                break;
            case R.id.tv_dub:
                // The router can return null, in which case the tap only dismisses the menu.
                DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (service != null) {
                    service.openDubCategory(courseDetail.getId());
                }
                break;
            case R.id.tv_feedback:
                YouMengEvent.trackEventWithParam("Video_detail", "Tap", "correction");
                activity.startActivity(WebViewActivity.createIntent(activity, courseDetail.feedback_url, activity.getString(R.string.feedback)));
                break;
        }
        // Runs for every id, including ids that match no case, so any tap closes the menu.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showLandscapeShareDialog() {
        // With no bound course, nothing is built or shown, but the caller still reports the share
        // and calls onShare.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36205, new Class[0], Void.TYPE).isSupported
                || courseDetail == null) return;
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.jz_style_dialog_progress);
            FZShareLandScapeVH vh = new FZShareLandScapeVH();
            shareVH = vh;
            View view = LayoutInflater.from(activity).inflate(vh.getLayoutId(), null);
            vh.initView(view);
            vh.setActivity(activity);
            vh.setCallback(new FZShareLandScapeVH.Callback() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 36206, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Choosing a share target only closes the dialog. Unlike the close button, it
                    // does not notify the callback.
                    dialog.dismiss();
                }

                @Override
                public void onCloseClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36207, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onClose(v);
                    }
                }
            });
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // The dialog wraps its content and stays centered, whatever the layout's root size is.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The landscape view is bound to the current course each time before the dialog is shown.
        shareVH.bindData(courseDetail, 0);
        dialog.show();
    }
}
