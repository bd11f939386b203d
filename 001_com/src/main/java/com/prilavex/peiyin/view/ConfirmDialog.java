/*
 * The message and buttons are set up in init. The options to hide cancel and to colour confirm are
 * only stored here and applied when the dialog shows, since the buttons are fetched at that point,
 * so set them before show. Each constructor fills only one of the two listeners.
 */
package com.prilavex.peiyin.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Asks the user to confirm a message. Either button dismisses the dialog and then tells the
 * listener (which may be null); the unfollow form hands the user id to the callback.
 */
public class ConfirmDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private ConfirmListener listener;
    private AttentionCallback attentionCallback;
    /**
     * Set only by the unfollow constructor and passed back on confirm.
     */
    private int uid;
    private boolean hideCancel;
    private int confirmColor;
    /**
     * Marks the colour as set, since any int, including 0, is a valid colour.
     */
    private boolean hasConfirmColor;

    public ConfirmDialog(Context context, ConfirmListener listener, String message) {
        // Uses the platform's own OK and Cancel texts.
        this(context, listener, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel));
    }

    public ConfirmDialog(Context context, ConfirmListener listener, String message, String confirm, String cancel) {
        super(context);
        this.listener = listener;
        init(message, confirm, cancel);
    }

    public ConfirmDialog(Context context, AttentionCallback attentionCallback, String message, int uid) {
        super(context);
        this.attentionCallback = attentionCallback;
        this.uid = uid;
        init(message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel));
    }

    private void init(String message, String confirm, String cancel) {
        setMessage(message);
        setButton(BUTTON_POSITIVE, confirm, this);
        setButton(BUTTON_NEGATIVE, cancel, this);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (hideCancel) {
                    getButton(BUTTON_NEGATIVE).setVisibility(View.GONE);
                }
                if (hasConfirmColor) {
                    getButton(BUTTON_POSITIVE).setTextColor(confirmColor);
                }
            }
        });
    }

    public void showDialog() {
        show();
    }

    public void hideCancelButton() {
        hideCancel = true;
    }

    // The value is a colour, not a resource id.
    public void setConfirmColor(int color) {
        confirmColor = color;
        hasConfirmColor = true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before any listener runs, for both buttons.
        dismiss();
        if (which == BUTTON_POSITIVE) {
            if (listener != null) {
                listener.onConfirm();
            }
            if (attentionCallback != null) {
                attentionCallback.onConfirm(uid);
            }
        } else {
            // Only the negative button reaches here, since just two buttons are set.
            if (listener != null) {
                listener.onCancel();
            }
            if (attentionCallback != null) {
                attentionCallback.onCancel();
            }
        }
    }
}
