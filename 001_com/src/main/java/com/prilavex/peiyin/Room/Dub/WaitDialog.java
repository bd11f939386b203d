/*
 * Shows a wait dialog with a title and a message, using the common_dialog style and the
 * layout_wait_dialog layout. Text given before the dialog is created is held in the string fields
 * and applied by refreshViews once onCreate has looked up the two views; text given afterwards
 * goes straight into the views.
 */
package com.prilavex.peiyin.Room.Dub;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaitDialog extends Dialog {

    /**
     * Null until initViews runs from onCreate, so the setters and refreshViews check them before
     * use.
     */
    private TextView titleView;
    private TextView messageView;

    private String titleText;
    private String messageText;

    public WaitDialog(Context context, int theme) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {

        // When the Robust patch redirect reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
    }

    private void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18494, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (titleView != null) titleView.setText(titleText);
        if (messageView != null) messageView.setText(messageText);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18493, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.layout_wait_dialog);
        // Views must be found before refreshViews runs, otherwise the stored text would not be
        // shown.
        initViews();
        refreshViews();
    }

    public void setMessageText(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18496, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        messageText = message;
        if (messageView != null) messageView.setText(messageText);
    }

    public void setTitleText(String title) {
        titleText = title;
        if (titleView != null) titleView.setText(titleText);
    }
}
