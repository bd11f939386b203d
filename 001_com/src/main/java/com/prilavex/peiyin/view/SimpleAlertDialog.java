package com.prilavex.peiyin.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilavex.peiyin.R;

/**
 * Alert with a message, an optional title and a confirm and a cancel button. Either button calls
 * the listener and then dismisses the dialog. As everywhere with OnButtonClick, the confirm button
 * reports onNegativeClick and the cancel button onPositiveClick; "positive text" is the confirm
 * button's text.
 */
public class SimpleAlertDialog extends Dialog implements View.OnClickListener {
    private OnButtonClick buttonClick;
    private onButtonClickDelAttention attentionClick;
    private int uid;
    private View vRoot;
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;

    public SimpleAlertDialog(Context context, OnButtonClick buttonClick, String content) {
        this(context, buttonClick, content, null, null);
    }

    public SimpleAlertDialog(Context context, OnButtonClick buttonClick, String content, String title) {
        this(context, buttonClick, content, null, null);
        setTitleText(title);
    }

    public SimpleAlertDialog(Context context, OnButtonClick buttonClick, String title, String content, String confirm, String cancel) {
        this(context, buttonClick, content, confirm, cancel);
        setTitleText(title);
    }

    // Message with its own confirm and cancel texts; null keeps the layout's text.
    public SimpleAlertDialog(Context context, OnButtonClick buttonClick, String content, String confirm, String cancel) {
        super(context, R.style.simpleAlertDialog);
        this.buttonClick = buttonClick;
        initView(content, confirm, cancel);
    }

    // Unfollow confirmation: confirm hands the uid back.
    public SimpleAlertDialog(Context context, onButtonClickDelAttention attentionClick, String content, int uid) {
        super(context, R.style.simpleAlertDialog);
        this.attentionClick = attentionClick;
        this.uid = uid;
        initView(content, null, null);
    }

    private void initView(String content, String confirm, String cancel) {
        vRoot = LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple_alert, null);
        titleView = (TextView) vRoot.findViewById(R.id.title);
        contentView = (TextView) vRoot.findViewById(R.id.content);
        confirmView = (TextView) vRoot.findViewById(R.id.confirm);
        cancelView = (TextView) vRoot.findViewById(R.id.cancel);
        // The title shows only when a constructor with a title is used.
        setTitleText(null);
        if (content != null) {
            contentView.setText(content);
        }
        if (confirm != null) {
            confirmView.setText(confirm);
        }
        if (cancel != null) {
            cancelView.setText(cancel);
        }
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(vRoot);
    }

    private void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    public void clearTitleDrawables() {
        titleView.setCompoundDrawables(null, null, null, null);
    }

    public void setMessage(String message) {
        contentView.setText(message);
    }

    public void setPositiveText(String text) {
        confirmView.setText(text);
    }

    public void setNegativeText(String text) {
        cancelView.setText(text);
    }

    // The value is a colour, not a resource id.
    public void setPositiveTextColor(int color) {
        confirmView.setTextColor(color);
    }

    public void setMessageGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    // Only the confirm button stays.
    public void showSingleButton() {
        cancelView.setVisibility(View.GONE);
    }

    public void setSingleButton() {
        showSingleButton();
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == confirmView) {
            if (buttonClick != null) {
                buttonClick.onNegativeClick();
            } else if (attentionClick != null) {
                attentionClick.onDelAttention(uid);
            }
        } else if (v == cancelView) {
            if (buttonClick != null) {
                buttonClick.onPositiveClick();
            } else if (attentionClick != null) {
                attentionClick.onCancel();
            }
        }
        dismiss();
    }
}
