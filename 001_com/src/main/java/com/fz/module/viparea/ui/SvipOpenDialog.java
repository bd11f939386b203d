/*
 * A dialog with a transparent style that asks whether to open a membership, with one button to
 * open and one to decline. onCreate inflates the layout and registers the dialog as click listener
 * on whichever of the two buttons exist. onClick reports the tap to the OpenVipListener given in
 * the constructor and then dismisses the dialog.
 */
package com.fz.module.viparea.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SvipOpenDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not null-checked before use, so it must be non-null before either button is tapped.
     */
    private OpenVipListener listener;

    public SvipOpenDialog(Context context, OpenVipListener listener) {
        super(context, R.style.module_viparea_TransparentDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16213, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_open_vip);
        TextView mCancelTv = findViewById(R.id.tv_not_open_yet);
        TextView mOpenTv = findViewById(R.id.tv_open_vip);
        if (mCancelTv != null) {
            mCancelTv.setOnClickListener(this);
        }
        if (mOpenTv != null) {
            mOpenTv.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When the patch proxy handles the click, only the SensorsData click report runs;
        // otherwise the report follows the routing below.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16214, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Taps on any other view id do nothing but still get reported.
        int i = view.getId();
        if (i == R.id.tv_open_vip) {
            listener.onOpenVip();
            dismiss();
        } else if (i == R.id.tv_not_open_yet) {
            listener.onNotOpenYet();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * One callback fires per button tap, before the dialog is dismissed.
     */
    public interface OpenVipListener {
        void onOpenVip();

        void onNotOpenYet();
    }
}
