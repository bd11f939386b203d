/*
 * Shows a confirm/cancel dialog whose message and button labels callers set through chainable
 * setters, and routes both button clicks through a single onClick. The constructors inflate the
 * module_viparea_dialog_simple layout with the simpleAlertDialog theme and register the dialog
 * itself as the click listener for both buttons. On a click the optional listener is told which
 * button was pressed. The dialog then dismisses whether or not a listener is set.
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
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View contentView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Optional. onClick checks it for null, so a dialog with no listener simply closes on either
     * button.
     */
    public OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onCancel(View view);

        void onConfirm(View view);
    }

    public SimpleDialog(Context context) {
        this(context, 0);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16909, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.contentView = LayoutInflater.from(context).inflate(R.layout.module_viparea_dialog_simple, null);
        TextView textView = (TextView) this.contentView.findViewById(R.id.mTvTitle);
        this.messageView = (TextView) this.contentView.findViewById(R.id.mTvMessage);
        this.cancelButton = (TextView) this.contentView.findViewById(R.id.mBtnCancel);
        // Both buttons share this instance as their listener, so onClick tells them apart by
        // comparing the clicked view with the stored fields.
        this.cancelButton.setOnClickListener(this);
        this.confirmButton = (TextView) this.contentView.findViewById(R.id.mBtnConfirm);
        this.confirmButton.setOnClickListener(this);
        setContentView(this.contentView);
    }

    /**
     * Like the other setters, this returns this, e.g. new
     * SimpleDialog(ctx).setMessage(m).setConfirmText(c).show(). The views are looked up in the
     * constructor, so these setters can be called right after construction.
     */
    public SimpleDialog setConfirmText(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16916, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        this.confirmButton.setText(str);
        return this;
    }

    public SimpleDialog setMessage(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16912, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        this.messageView.setText(str);
        return this;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16908, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A patched click is still reported to Sensors analytics before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener receives the clicked view. A click from any other view that uses this
        // listener only dismisses the dialog.
        if (view == this.cancelButton && this.listener != null) {
            this.listener.onCancel(view);
        } else if (view == this.confirmButton && this.listener != null) {
            this.listener.onConfirm(view);
        }
        // Dismissal comes after the callback, so the listener runs while the dialog is still
        // showing, and it runs for either button.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SimpleDialog(Context context, int i) {
        super(context, R.style.simpleAlertDialog);
        initView(context);
    }

    public SimpleDialog setCancelText(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16913, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        this.cancelButton.setText(str);
        return this;
    }

    public SimpleDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.listener = onDialogClickListener;
        return this;
    }
}
