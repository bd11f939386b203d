/*
 * Builds a two-button ReadingDialog from positional arguments: args[0] is the message, args[1] the
 * ok text or background resource, args[2] the ok listener, args[3] the cancel text or background,
 * and args[4] the cancel listener. A missing or wrongly typed argument is caught and a default is
 * used: a placeholder message, empty text, background 0, or no listener call. Each button runs its
 * listener, then dismisses the dialog, then reports the click to Sensors Data. setCancelable only
 * affects dialogs built after it is set, because cancelable is read in createDialog to show or
 * hide the close button.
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

public class DoubleButtonDialog extends BaseDialog<DoubleButtonDialog> {
    private boolean cancelable = true;
    public DoubleButtonDialog() {

    }

    /**
     * Returns the inherited dialog only when it is a ReadingDialog, and null when no dialog exists
     * or it is another type.
     */
    public ReadingDialog getDialog() {
        if(this.dialog==null) {
            return null;
        } else {
            return this.dialog instanceof ReadingDialog ? (ReadingDialog)this.dialog : null;
        }
    }

    @Override
    protected Dialog createDialog(Context context, Object... args) {
        String msg;
        try {
            // An empty args array throws an index exception and a non-String throws
            // ClassCastException. Either case falls back to the placeholder message.
            msg = (String) args[0];
        } catch (Exception e) {
            e.printStackTrace();
            msg = "未设置";
        }

        String okText = "";
        int okBackground = 0;
        String cancelText = "";
        int cancelBackground = 0;
        try {
            Object object = args[1];
            // An Integer is taken as a background resource and anything else as button text. For
            // example, "OK" gives text "OK" with background 0, while a drawable id gives empty
            // text over that drawable. A null value leaves the text null.
            if (object instanceof Integer) {
                okBackground = (int) object;
            } else {
                okText = (String) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = args[3];
            if (object instanceof Integer) {
                cancelBackground = (int) object;
            } else {
                cancelText = (String) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReadingDialog.TextInfo contentInfo = new ReadingDialog.TextInfo(msg);
        contentInfo.textSize = 15;
        contentInfo.fontPath = "fzruisyjw_zhong";

        ReadingDialog.ButtonInfo ok = new ReadingDialog.ButtonInfo(okText);
        ok.backgroundRes2 = okBackground;

        ReadingDialog.ButtonInfo cancel = new ReadingDialog.ButtonInfo(cancelText);
        cancel.backgroundRes2 = cancelBackground;

        return new ReadingDialog.Builder()
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(cancelable)
                .setContentInfo(contentInfo)
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setHeightRatio(DensityUtils.dp2px(context, 250))
                .addButton(cancel, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Calling through args[4] inside the try means a missing or non-listener
                        // argument is only logged, so the dialog is still dismissed.
                        try {
                            ((View.OnClickListener) args[4]).onClick(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .addButton(ok, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // args[2] is the ok listener, so the ok button's arguments sit at indexes
                        // 1 and 2, and the cancel button's at 3 and 4.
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

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    public DoubleButtonDialog setCancelable(boolean value) {
        cancelable = value;
        return this;
    }
}
