/*
 * Builds a one-button ReadingDialog with a close button. args[0] is the message, args[1] an
 * Integer background resource for the button, and args[2] a View.OnClickListener run on click.
 * Missing or wrongly typed arguments are caught: the message becomes a placeholder and the
 * background stays 0. Clicking runs the listener if it can be cast, then dismisses the dialog,
 * then reports the click to Sensors Data.
 */
package com.sylanix.businesslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sylanix.lib.widget.ReadingDialog;
import com.sylanix.library.R;
import com.sylanix.lib_common.base.BaseDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OptionDialog extends BaseDialog<OptionDialog> {

    @Override
    protected Dialog createDialog(Context context, Object... args) {
        String msg;
        try {
            msg = (String) args[0];
        } catch (Exception e) {
            e.printStackTrace();
            msg = "未设置";
        }

        int resId = 0;

        try {
            // A null args[1] throws on unboxing and a non-Integer throws ClassCastException. Both
            // are caught and leave resId at 0.
            resId = (Integer) args[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReadingDialog.TextInfo contentInfo = new ReadingDialog.TextInfo(msg);
        contentInfo.textSize = 15;
        contentInfo.fontPath = "fzruisyjw_zhong";

        // The button has empty text, so its appearance depends entirely on the background resource
        // from args[1].
        ReadingDialog.ButtonInfo ok = new ReadingDialog.ButtonInfo("");
        ok.backgroundRes2 = resId;

        return new ReadingDialog.Builder()
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(true)
                .setContentInfo(contentInfo)
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setHeightRatio(com.sylanix.lib_common.utils.display.DensityUtils.dp2px(context, 250))
                .addButton(ok, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // A missing or non-listener args[2] is only logged, so dismiss still runs.
                        try {
                            ((View.OnClickListener) args[2]).onClick(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .build(context);
    }
}
