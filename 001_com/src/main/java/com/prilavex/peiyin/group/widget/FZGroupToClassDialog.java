/*
 * Shows a two-button confirm dialog and reports the user's choice through OnConvertListener.
 * Tapping the commit view reports true and tapping the cancel view reports false, and either tap
 * then dismisses the dialog. onCreate must set the layout before ButterKnife.bind, because binding
 * looks the two text views up in that layout. setClickListeners must run after binding, since both
 * view fields stay null until then.
 */
package com.prilavex.peiyin.group.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZGroupToClassDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null. Each click handler checks it first, so with no listener the buttons still
     * dismiss the dialog.
     */
    private OnConvertListener listener;

    public FZGroupToClassDialog(Context context, OnConvertListener listener) {
        // The second argument is passed to AlertDialog as its theme resource id.
        super(context, 2131886365);
        this.listener = listener;
    }

    @BindView(R.id.qualified_promote_tv)
    TextView mTvCommit;
    @BindView(R.id.qualified_maintain_tv)
    TextView mTvCancel;
    /**
     * Only the two click handlers in setClickListeners call it, each one before dismissing. A
     * dialog closed any other way produces no call.
     */
    public interface OnConvertListener {
        void onResult(boolean convert);
    }
    private void setClickListeners() {
        // When a loaded Robust patch reports isSupported, the patched code has already run, so
        // this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The patched path still records the click with the analytics helper, so tracking
                // is the same either way.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24574, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZGroupToClassDialog.this.listener != null) {
                    FZGroupToClassDialog.this.listener.onResult(true);
                }
                // The dialog is dismissed after the callback returns, so the listener still sees
                // the dialog as showing while it runs.
                FZGroupToClassDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (FZGroupToClassDialog.this.listener != null) {
                    FZGroupToClassDialog.this.listener.onResult(false);
                }
                FZGroupToClassDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 24572, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493113);
        ButterKnife.bind(this);
        // This only blocks closing by touches outside the dialog; the back key keeps the dialog's
        // default cancel behaviour.
        setCanceledOnTouchOutside(false);
        setClickListeners();
    }
}
