/*
 * Bottom-sheet style dialog offering two upload choices and a cancel option, each forwarded to a
 * caller-supplied ItemClickListener. The listener is read only when a view is clicked, so it can
 * be set before or after the dialog is shown. onClick does not dismiss the dialog, so closing it
 * is left to the callbacks.
 */
package com.fz.ugc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UploadSelectDialog extends Dialog implements View.OnClickListener {
    public UploadSelectDialog(Context context) {
        super(context, R.style.module_ugc_TransparentDialog);
    }

    TextView dubbingVideoView;
    TextView smallVideoView;
    TextView cancelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_ugc_dialog_upload);
        // The window is anchored to the bottom, spans the full width and wraps its height; the
        // null check skips this styling when getWindow returns null.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dubbingVideoView = findViewById(R.id.tv_dubbing_video);
        smallVideoView = findViewById(R.id.tv_small_video);
        cancelView = findViewById(R.id.tv_cancel);
        dubbingVideoView.setOnClickListener(this);
        smallVideoView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a listener a tap still reports to analytics but does nothing else.
        if (itemClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Views are matched by reference against the fields assigned in onCreate.
        if (v == cancelView) {
            itemClickListener.onCancel();
        } else if (v == dubbingVideoView) {
            itemClickListener.onDubbingVideo();
        } else if (v == smallVideoView) {
            itemClickListener.onSmallVideo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ItemClickListener {
        void onDubbingVideo();

        void onSmallVideo();

        void onCancel();
    }
}
