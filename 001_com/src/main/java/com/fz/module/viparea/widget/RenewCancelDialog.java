/*
 * Shows a single-button dialog from the module_viparea_dialog_renew_cancel layout and forwards the
 * button press to a DialogListener. The public constructor first builds and wires the view through
 * the two-argument constructor, then stores the listener. The button handler dismisses the dialog
 * and then calls onCancel.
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

public class RenewCancelDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public TextView cancelButton;
    /**
     * Assigned after the view is built. It is only used from a click, which cannot happen before
     * construction finishes. A null listener passed in makes a click throw.
     */
    private DialogListener listener;

    public interface DialogListener {
        void onCancel();
    }

    public RenewCancelDialog(Context context, DialogListener dialogListener) {
        this(context, 0);
        this.listener = dialogListener;
    }

    private void initView(Context context) {
        // A Robust patch, when installed, replaces this body through PatchProxy.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16906, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentView = LayoutInflater.from(context).inflate(R.layout.module_viparea_dialog_renew_cancel, null);
        TextView textView = (TextView) this.contentView.findViewById(R.id.mTvTitle);
        TextView textView2 = (TextView) this.contentView.findViewById(R.id.mTvMessage);
        this.cancelButton = (TextView) this.contentView.findViewById(R.id.mBtnCancel);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16907, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Dismiss runs before onCancel, so the callback sees a dialog that is already
                // dismissing.
                RenewCancelDialog.this.dismiss();
                RenewCancelDialog.this.listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setContentView(this.contentView);
    }

    /**
     * Applies the module's transparent dialog theme and inflates the content immediately, so
     * cancelButton and its handler exist as soon as construction returns.
     */
    public RenewCancelDialog(Context context, int i) {
        super(context, R.style.module_viparea_TransparentDialog);
        initView(context);
    }
}
