/*
 * Builds a membership prompt with a styled title view above a message, both naming the level from
 * args[0]. Up to two buttons follow: args[1] and args[3] are their texts, and args[2] and args[4]
 * their listeners. Each button is added only if reading its own two arguments succeeds. A button's
 * click runs its listener when the listener is non-null, then dismisses the dialog, then reports
 * the click to Sensors Data.
 */
package com.sylanix.businesslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylanix.lib.widget.ReadingDialog;
import com.sylanix.library.R;
import com.sylanix.lib_common.base.BaseDialog;
import com.sylanix.lib_common.utils.display.DensityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipPromptDialog extends BaseDialog<VipPromptDialog> {

    @Override
    protected Dialog createDialog(final Context context, final Object... args) {

        String levelName = "";
        // The level is empty when args is null or empty, so the title reads "畅读Level " with
        // nothing after it. args[0] must be a String or null, since this cast is not guarded.
        if (args != null && args.length > 0) {
            levelName = (String) args[0];
        }

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        // For example, a levelName of "3" gives the title "畅读Level 3".
        textView.setText(String.format("畅读Level %s", levelName));
        textView.setTextColor(ContextCompat.getColor(context, R.color.clr_fff7ca));
        textView.setPadding(0, 0, 0,
                context.getResources().getDimensionPixelSize(R.dimen.dp_12));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.mipmap.abc_reading_ic_dialog_title);

        ReadingDialog.DialogMargins margins = new ReadingDialog.DialogMargins();
        // The bottom margin is negative, minus the dp_27 dimension in pixels.
        margins.bottomMargin = -context.getResources().getDimensionPixelSize(R.dimen.dp_27);

        ReadingDialog.TextInfo contentInfo = new ReadingDialog.TextInfo(String.format("开通会员,即可畅读Level %s全部绘本哦~", levelName));
        contentInfo.textSize = 16;

        ReadingDialog.Builder builder = new ReadingDialog.Builder()
                .setCustomView(textView, margins)
                .setContainerBackground(R.drawable.abc_reading_dialog_background)
                .setCloseButtonVisible(true)
                .setHeightRatio(DensityUtils.dp2px(context, 280))
                .setWidthRatio(DensityUtils.dp2px(context, 380))
                .setContentInfo(contentInfo);
        // If args has only three entries, the first button is added and reading args[3] fails and
        // is logged, so the dialog has one button. A null args makes both blocks fail, leaving no
        // buttons.
        try {
            final String text1 = (String) args[1];
            final ReadingDialog.ButtonInfo bt1Info = new ReadingDialog.ButtonInfo(text1);
            final View.OnClickListener clickListener1 = (View.OnClickListener) args[2];
            builder.addButton(bt1Info, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A null listener in args[2] is allowed: the click then only dismisses the
                    // dialog and records the click.
                    if (clickListener1 != null) {
                        clickListener1.onClick(v);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String text2 = (String) args[3];
            final ReadingDialog.ButtonInfo bt2Info = new ReadingDialog.ButtonInfo(text2);
            final View.OnClickListener clickListener2 = (View.OnClickListener) args[4];
            builder.addButton(bt2Info, new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (clickListener2 != null) {
                        clickListener2.onClick(v);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build(context);
    }
}
