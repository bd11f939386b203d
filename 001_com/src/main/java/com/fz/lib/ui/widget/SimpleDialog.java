/*
 * Shows a two-button confirm dialog built from the lib_ui_dialog_simple layout with a fixed dialog
 * style. The constructor inflates the layout at once, so the chainable setters for title, message,
 * button texts and the click listener can be called right after construction. Both buttons route
 * to onClick, which forwards to the listener, if one is set, and then dismisses the dialog.
 */
package com.fz.lib.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleDialog extends Dialog implements View.OnClickListener {
    /**
     * Passed to the PatchProxy.proxy calls; a supported result skips the method body and returns
     * the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public so callers can adjust the inflated views directly; all of them are set in initView.
     */
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public View contentView;
    /**
     * May stay null; button clicks still dismiss the dialog.
     */
    public OnDialogClickListener clickListener;

    /**
     * Delegates to the two-argument constructor, which applies the library's dialog style.
     */
    public SimpleDialog(Context context) {
        this(context, 0);

    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1899, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent; setContentView then places it in the dialog's window.
        contentView = LayoutInflater.from(context).inflate(R.layout.lib_ui_dialog_simple, null);

        titleView = (TextView) contentView.findViewById(R.id.mTvTitle);
        messageView = (TextView) contentView.findViewById(R.id.mTvMessage);
        cancelButton = (TextView) contentView.findViewById(R.id.mBtnCancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) contentView.findViewById(R.id.mBtnConfirm);
        confirmButton.setOnClickListener(this);
        contentView.findViewById(R.id.mDivider);
        setContentView(contentView);

    }

    public interface OnDialogClickListener {
        void onCancel(View view);

        void onConfirm(View view);
    }

    public SimpleDialog setConfirmText(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1905, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        confirmButton.setText(text);
        return this;
    }

    public SimpleDialog setMessage(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1901, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        messageView.setText(text);
        return this;
    }

    public SimpleDialog setTitleText(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1900, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        titleView.setText(text);
        // Setting a title also forces the title view to be visible.
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The listener runs before dismiss, and a click on either button dismisses the dialog whether
     * or not a listener is set. Click analytics are recorded last, and also when a patch replaces
     * the body.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1898, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == cancelButton) {
            if (clickListener != null) {
                clickListener.onCancel(view);
            }
        } else if (view == confirmButton) {
            if (clickListener != null) {
                clickListener.onConfirm(view);
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Always applies lib_ui_simpleAlertDialog. initView runs after super, so setContentView acts
     * on the fully constructed dialog.
     */
    public SimpleDialog(Context context, int themeResId) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        initView(context);
    }

    public SimpleDialog setCancelText(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 1902, new Class[]{String.class}, SimpleDialog.class);
        if (result.isSupported) {
            return (SimpleDialog) result.result;
        }
        cancelButton.setText(text);
        return this;
    }

    /**
     * Returns this like the other setters; passing null turns off the callbacks but not the
     * dismiss.
     */
    public SimpleDialog setDialogClickListener(OnDialogClickListener dialogClickListener) {
        clickListener = dialogClickListener;
        return this;
    }
}
