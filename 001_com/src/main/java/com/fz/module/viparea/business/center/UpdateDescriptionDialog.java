/*
 * Dialog that shows a fixed layout and closes when its sure button is pressed. It takes only a
 * Context, keeps no state, and lets a Robust patch take over each method.
 */
package com.fz.module.viparea.business.center;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 更新后的说明
 */
public class UpdateDescriptionDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UpdateDescriptionDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_update_vip);
        // findViewById searches the layout just set; without a sure element it returns null, and
        // this call throws.
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15149, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is tracked on both paths, even when a patch skips the dismiss.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
