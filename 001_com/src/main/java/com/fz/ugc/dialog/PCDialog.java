/*
 * Shows a transparent-styled dialog whose button copies the URL view's text to the clipboard as
 * plain text, confirms with a toast and closes. The constructor's context must be a
 * VideoManagerActivity, because the click handler casts it to reach that activity's fragment for
 * click tracking.
 */
package com.fz.ugc.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fz.ugc.R;
import com.fz.ugc.manager.VideoManagerActivity;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PCDialog extends Dialog implements View.OnClickListener {
    Context context;

    public PCDialog(Context context) {
        super(context, R.style.module_ugc_TransparentDialog);
        this.context = context;
    }

    TextView urlView;
    TextView copyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_ugc_dialog_pc);
        urlView = findViewById(R.id.tv_pc_url);
        copyButton = findViewById(R.id.tv_copy_url);
        copyButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ((VideoManagerActivity)context).fragment.trackClickLocation("复制链接");
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed, and only the URL view's current text is copied, so an empty view
        // puts an empty string on the clipboard.
        ClipData clip = ClipData.newPlainText("Label", urlView.getText().toString());
        clipboard.setPrimaryClip(clip);
        ToastUtils.show("已复制");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
