/*
 * Shows a dialog that tells the user how many candies were earned. The count and a close callback
 * are fixed at construction. onCreate inflates the layout, shows the count as "x" plus the count,
 * and formats a hint string resource with the same count. Pressing close dismisses the dialog and
 * then calls the callback; touching outside also closes it, but that path never reaches the
 * callback.
 */
package com.fz.module.lightlesson.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能：糖果提示框
 */
public class CandyHintDialog extends Dialog {
    private Button closeButton;
    private TextView candyNumView;
    private TextView candyHintView;

    /**
     * Kept as text and put into both labels unchanged, so "3" shows as "x3" and is also the
     * argument of the hint string.
     */
    private String candyCount;   // 获得的糖果
    /**
     * Must be non-null whenever the close button can be pressed, because the click handler calls
     * it without a check.
     */
    private onDismissListener dismissListener;

    public CandyHintDialog(Context context, String candyCount, onDismissListener dismissListener) {
        super(context, R.style.module_lightlesson_PopAdDialog);
        this.candyCount = candyCount;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the whole setup below is skipped and the
        // views stay unbound.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7656, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_lightlesson_dialog_candy_hint);

        candyNumView = findViewById(R.id.tv_candy_num);
        candyHintView = findViewById(R.id.tv_candy_hint);

        candyNumView.setText("x" + candyCount);
        candyHintView.setText(getContext().getString(R.string.module_lightlesson_dialog_candy_hint, candyCount));

        closeButton = findViewById(R.id.btn_dialog_off);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // On the PatchProxy path the click is still reported to SensorsDataAutoTrackHelper
                // before returning, so each click is tracked once on either path.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7657, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closing.
                CandyHintDialog.this.dismiss();
                dismissListener.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setCanceledOnTouchOutside(true);
    }

    /**
     * Called only from the close button, not when the dialog is cancelled by an outside touch.
     */
    public interface onDismissListener {
        void dismiss();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
