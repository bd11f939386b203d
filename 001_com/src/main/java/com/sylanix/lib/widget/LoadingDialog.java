/*
 * Shows a cancelable loading dialog with an optional message line, using the dialog style. The
 * message view starts hidden because the message field is still empty when initViews runs.
 * setMessage then shows the text, or hides the view again for null or empty input.
 */
package com.sylanix.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sylanix.library.R;

/**
 * 加载框
 *
 */
public class LoadingDialog extends Dialog {

    String message = "";

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        initViews();
    }

    private void initViews() {
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abc_reading_layout_loading_dialog);
        setCancelable(true);

        messageView = findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(msg);
            messageView.setVisibility(View.VISIBLE);
        }

    }
}
