/*
 * Shows a buy dialog. onCreate inflates its layout, binds the click handler through ButterKnife
 * and lets FZScreenUtils adjust the window. onClick either dismisses the dialog for the close
 * button or passes the buy tap to a listener the caller sets, and each tap is then reported to
 * Sensors Data click tracking.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZScreenUtils;

public class FZBuyAlbumDialog extends AlertDialog {
    /**
     * Null until setClickListener runs; until then a buy tap is only tracked and nothing else
     * happens.
     */
    private View.OnClickListener clickListener;

    public FZBuyAlbumDialog(Activity activity) {
        super(activity, 2131886357);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @OnClick({2131297576, 2131301238})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a hot patch takes over the click, the tap is still tracked before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38954, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        switch (view.getId()) {
            // close button
            case 2131297576:
                dismiss();
                break;
            // buy button
            case 2131301238:
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38953, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(2131493305);
        // Must follow setContentView, since ButterKnife looks the two buttons up in the inflated
        // layout.
        ButterKnife.bind(this, this);
        FZScreenUtils.adjustDialogWindow(getContext(), getWindow());
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
