/*
 * Shows a fixed network-error message from string resources with a single confirm button and no
 * close button. The args are ignored. The button only dismisses the dialog and then reports the
 * click to Sensors Data.
 */
package com.sylanix.businesslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sylanix.lib.widget.ReadingDialog;
import com.sylanix.library.R;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NetworkErrorDialog extends BaseDialog {

    @Override
    protected Dialog createDialog(Context context, Object... args) {
        // The size comes from dp2px values, 380 by 200 dp, converted for the given context's
        // density.
        return new ReadingDialog.Builder()
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(false)
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setHeightRatio(DensityUtils.dp2px(context, 200))
                .setContentText(context.getString(R.string.hint_network_error))
                .addButton(new ReadingDialog.ButtonInfo(context.getString(R.string.sure)), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // No listener is passed in, so callers cannot run code when the button is
                        // pressed.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).build(context);
    }
}
