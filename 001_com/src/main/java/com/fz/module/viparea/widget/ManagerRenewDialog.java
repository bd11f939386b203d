/*
 * Shows a two-button dialog from the module_viparea_dialog_manager_renew layout, using the
 * module's transparent dialog theme, and reports each button press to one OnDialogClickListener.
 * Construction inflates the layout and wires both buttons at once, so the only thing a caller
 * supplies afterwards is the listener, through the chainable setOnDialogClickListener. Each button
 * dismisses the dialog first and then calls the listener, so the dialog is already dismissing when
 * the callback runs.
 */
package com.fz.module.viparea.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ManagerRenewDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Set only through setOnDialogClickListener. Neither click handler checks it for null, so it
     * must be set before the dialog can be clicked.
     */
    public OnDialogClickListener listener;

    public ManagerRenewDialog(Context context) {
        this(context, 0);
    }

    private void initView(Context context) {
        // When a Robust patch is installed for this method, PatchProxy runs it and reports
        // isSupported, and the original body is skipped.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16898, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentView = LayoutInflater.from(context).inflate(R.layout.module_viparea_dialog_manager_renew, null);
        TextView textView = (TextView) this.contentView.findViewById(R.id.mTvTitle);
        TextView textView2 = (TextView) this.contentView.findViewById(R.id.mTvMessage);
        this.cancelButton = (TextView) this.contentView.findViewById(R.id.mBtnCancel);
        // The mBtnCancel button maps to onConfirmClick, while mBtnConfirm maps to onRenew.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16899, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to Sensors analytics even when a patch handles it, so
                    // tracking happens on both exit paths.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ManagerRenewDialog.this.dismiss();
                ManagerRenewDialog.this.listener.onConfirmClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.confirmButton = (TextView) this.contentView.findViewById(R.id.mBtnConfirm);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16900, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ManagerRenewDialog.this.dismiss();
                ManagerRenewDialog.this.listener.onRenew();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setContentView(this.contentView);
    }

    public ManagerRenewDialog(Context context, int i) {
        super(context, R.style.module_viparea_TransparentDialog);
        initView(context);
    }

    /**
     * Returns this so the call can be chained with show(). Replacing the listener affects only
     * later clicks.
     */
    public ManagerRenewDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
        return this;
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onRenew();
    }
}
