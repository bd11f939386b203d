/*
 * Wraps a Dialog that shows a message with confirm and cancel buttons, taking its texts in the
 * constructor. Each constructor stores the values and calls createDialog at once. createDialog
 * inflates dialog_simple with the question_dialog style, applies only the non-null texts and
 * non-zero colours, and makes this object the click listener of both buttons. onClick forwards a
 * press to onButtonClick when one is set, otherwise to onButtonClickDelAttention, and then
 * dismisses the dialog.
 */
package refactor.business.schoolClass.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleAlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private Dialog dialog;
    private View contentView;
    /**
     * Value handed to onDelAttention when confirm is pressed.
     */
    private int position;
    private onButtonClick listener;
    private onButtonClickDelAttention delAttentionListener;

    private String contentText;
    private String confirmText;
    private String cancelText;
    /**
     * Zero keeps the layout's colour; any other value is applied to the button as a colour int.
     */
    private int cancelTextColor;
    private int confirmTextColor;

    public interface onButtonClick {
        void onConfirm();

        void onCancel();
    }

    /**
     * Alternate callback whose confirm action carries position; onClick consults it only when
     * listener is null.
     */
    public interface onButtonClickDelAttention {
        void onDelAttention(int position);

        void onCancel();
    }

    public void setContentText(String str) {
    }

    /**
     * With this constructor the confirm and cancel labels stay null, so the layout's own button
     * texts show.
     */
    public SimpleAlertDialog(Context context, onButtonClick listener, String contentText) {
        this.context = context;
        this.listener = listener;
        this.contentText = contentText;
        createDialog();
    }

    public SimpleAlertDialog(Context context, onButtonClick listener, String contentText, String confirmText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.contentText = contentText;

        createDialog();
    }

    /**
     * Reads the text and colour fields only once, so they must be set before this runs; changing
     * them afterwards does not touch the built views.
     */
    private void createDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog = new Dialog(context, R.style.question_dialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);

        if (contentText != null) {
            ((TextView) contentView.findViewById(R.id.content)).setText(contentText);
        }
        if (confirmText != null) {
            ((TextView) contentView.findViewById(R.id.confirm)).setText(confirmText);
        }
        if (confirmTextColor != 0) {
            ((TextView) contentView.findViewById(R.id.confirm)).setTextColor(confirmTextColor);
        }
        if (cancelText != null) {
            ((TextView) contentView.findViewById(R.id.cancel)).setText(cancelText);
        }
        if (cancelTextColor != 0) {
            ((TextView) contentView.findViewById(R.id.cancel)).setTextColor(cancelTextColor);
        }

        contentView.findViewById(R.id.confirm).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        dialog.setContentView(contentView);
    }

    /**
     * Relies on createDialog having set contentView; with cancel gone, confirm gets the
     * shape_blue_guide background.
     */
    public void hideCancelButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentView.findViewById(R.id.cancel).setVisibility(View.GONE);
        contentView.findViewById(R.id.confirm).setBackgroundResource(R.drawable.shape_blue_guide);
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The constructor normally builds the dialog already; it is rebuilt here only if it is
        // null.
        if (dialog == null) {
            createDialog();
        }
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44985, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Buttons are told apart by view id; any other id skips both callbacks and only reaches
        // the tracking call.
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                } else if (delAttentionListener != null) {
                    delAttentionListener.onCancel();
                }
                // The dialog is dismissed even when neither callback is set.
                dialog.dismiss();
                break;
            case R.id.confirm:
                if (listener != null) {
                    listener.onConfirm();
                } else if (delAttentionListener != null) {
                    delAttentionListener.onDelAttention(position);
                }
                dialog.dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
