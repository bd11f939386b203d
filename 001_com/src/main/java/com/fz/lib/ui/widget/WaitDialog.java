package com.fz.lib.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.ui.R;

/**
 * Blocking progress dialog with an optional message; the message may be set before or after it is
 * shown.
 */
public class WaitDialog extends Dialog {
    private TextView messageView;
    private String message;

    public WaitDialog(Context context) {
        super(context, R.style.lib_ui_WaitDialogStyle);
    }

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_wait_dialog);
        messageView = findViewById(R.id.tv_message);
        setCanceledOnTouchOutside(false);
        showMessage();
    }

    public void setMessage(String message) {
        this.message = message;
        showMessage();
    }

    private void showMessage() {
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
