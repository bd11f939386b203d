/*
 * Transparent dialog that shows a reason text and a single button whose label and action depend on
 * the state code passed to showReason.
 */
package com.fz.ugc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReasonDialog extends Dialog implements View.OnClickListener {
    public ReasonDialog(Context context) {
        super(context, R.style.module_ugc_TransparentDialog);
    }

    TextView reasonView;
    TextView okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_ugc_dialog_reason);
        reasonView = findViewById(R.id.tv_reason);
        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
    }

    public void showReason(String reason, int state, View.OnClickListener clickListener) {
        // show() comes first because on the first call it runs onCreate, which inflates the
        // layout; before that reasonView and okButton are null.
        show();
        if (reason != null) {
            reasonView.setText(reason);
        }

        // The listener is reset on each call so a caller's listener from an earlier state 1 call
        // does not linger; with state 1 the caller's listener replaces it, so the button then no
        // longer dismisses through onClick.
        okButton.setOnClickListener(this);
        if (state == 1) {
            okButton.setOnClickListener(clickListener);
            okButton.setText("重新编辑");
        } else {
            okButton.setText("我知道了");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
