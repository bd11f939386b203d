package com.prilavex.peiyin.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.peiyin.R;

/**
 * Alert with a title, an input box and a confirm and a cancel button. As with SimpleAlertDialog,
 * the confirm button reports onNegativeClick and the cancel button onPositiveClick; either one
 * then dismisses the dialog.
 */
public class SimpleAlertEditDialog extends Dialog implements View.OnClickListener {

    public interface onButtonClick {
        void onPositiveClick();

        void onNegativeClick();
    }

    private onButtonClick buttonClick;
    private TextView titleView;
    private EditText inputView;
    private TextView confirmView;
    private TextView cancelView;

    public SimpleAlertEditDialog(Activity context, onButtonClick buttonClick, String title) {
        super(context, R.style.simpleAlertDialog);
        this.buttonClick = buttonClick;
        View vRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple_edit_alert, null);
        titleView = (TextView) vRoot.findViewById(R.id.title);
        inputView = (EditText) vRoot.findViewById(R.id.alertEditText);
        confirmView = (TextView) vRoot.findViewById(R.id.confirm);
        cancelView = (TextView) vRoot.findViewById(R.id.cancel);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(vRoot);
    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    public String getInputText() {
        return inputView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (buttonClick != null) {
            if (v == confirmView) {
                buttonClick.onNegativeClick();
            } else if (v == cancelView) {
                buttonClick.onPositiveClick();
            }
        }
        dismiss();
    }
}
