/*
 * Builds a prompt dialog with a close button and a continue button, taking its close callback and
 * texts from the createDialog varargs. args[0] should be a View.OnClickListener, args[1] the
 * content text and args[2] the continue label. Missing or wrongly typed entries fall back to
 * built-in default texts or a skipped callback. Both buttons dismiss the dialog and report the
 * click to the Sensors tracking helper.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sylanix.lib.widget.ReadingDialog;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.library.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReadingPromptDialog extends BaseDialog<ReadingPromptDialog> {

    @Override
    protected Dialog createDialog(Context context, final Object... args) {
        String contentText = "再坚持一下就能完成了哦～\n完成后可开启绘本阅读";
        String continueText = "继续学习";
        // Assignments run in order, so with two args the content comes from args[1], then args[2]
        // throws out of range and the label stays at its default.
        try {
            contentText = (String) args[1];
            continueText = (String) args[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReadingDialog.ButtonInfo close = new ReadingDialog.ButtonInfo("残忍离开");
        // Both buttons use the same white text colour.
        close.textColorRes = R.color.clr_ffffff;
        ReadingDialog.ButtonInfo next = new ReadingDialog.ButtonInfo(continueText);
        next.textColorRes = R.color.clr_ffffff;
        ReadingDialog.TextInfo textInfo = new ReadingDialog.TextInfo(contentText);
        textInfo.textSize = 15;
        textInfo.fontPath = "fzruisyjw_zhong";
        // Width and height are pixel values converted from 380 dp and 250 dp for this context.
        Dialog dialog = new ReadingDialog.Builder()
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(true)
                .setContentInfo(textInfo)
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setHeightRatio(DensityUtils.dp2px(context, 250))
                .addButton(close, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A missing, wrongly typed or throwing close callback is only logged, so
                        // dismiss still runs.
                        try {
                            ((View.OnClickListener) args[0]).onClick(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The callback runs before the dialog is dismissed, then the click is
                        // tracked.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .addButton(next, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The continue button runs no caller callback; it only dismisses.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .build(context);
        return dialog;
    }
}
