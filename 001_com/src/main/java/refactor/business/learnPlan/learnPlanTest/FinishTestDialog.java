/*
 * Builds, shows and returns the confirmation dialog for quitting a test. create forwards to
 * createWithListener with no listener. A given listener hears onShow before the dialog is built,
 * onExit from the left button and onContinue from the right button. Only the left button also
 * finishes the activity, and each step is tracked with FZSensorsTrack.
 */
package refactor.business.learnPlan.learnPlanTest;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.FZMainDialog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Description :退出测试弹框
 */

public class FinishTestDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Dialog create(Activity activity) {
        // When PatchProxy reports the call as handled, its result is returned in place of the
        // dialog built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 34127, new Class[]{Activity.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        return createWithListener(activity, null);
    }

    public static Dialog createWithListener(final Activity activity, final FinishTestListener finishListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, finishListener}, null, changeQuickRedirect, true, 34128, new Class[]{Activity.class, FinishTestListener.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // onShow fires before the tracking call and before the dialog exists or is shown.
        if(finishListener != null){
            finishListener.onShow();
        }
        FZSensorsTrack.trackEvent("test_quit_click");
        FZMainDialog.Builder builder = new FZMainDialog.Builder(activity);
        builder.setTitleResId(2131823106);
        builder.setContentResId(2131823107);
        builder.setButtonsVisible(true);
        builder.setLeftColor(ContextCompat.getColor(activity, 2131099714));
        builder.setLeftButton(2131823324, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FZSensorsTrack.trackEvent("test_out_click");
                        // onExit runs before activity.finish(), so the listener still sees a
                        // running activity.
                        if(finishListener != null){
                            finishListener.onExit();
                        }
                        activity.finish();
                    }
                });
        builder.setRightColor(ContextCompat.getColor(activity, 2131099714));
        // The continue button notifies and tracks only, and it leaves the activity open.
        builder.setRightButton(2131820985, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FZSensorsTrack.trackEvent("test_continue_click");
                        if(finishListener != null){
                            finishListener.onContinue();
                        }
                    }
                });
        // The dialog is shown here and also returned, so callers can keep or dismiss it.
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public interface FinishTestListener {

        void onShow();

        void onExit();

        void onContinue();
    }
}
