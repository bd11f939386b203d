/*
 * Shows a modal dialog with an optional bold title, a message and two buttons, and reports which
 * button was pressed through an onButtonClick callback. Both constructors apply the card_dialog
 * style and hand off to setupContent. setupContent inflates dialog_simple, fills in the views and
 * makes this dialog the click listener of both buttons. onClick routes a click to onCancel or
 * onConfirm, dismisses the dialog while dismissOnClick holds, and reports the click to the
 * analytics helper.
 */
package refactor.business.schoolClass.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSimpleDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    TextView titleView;
    TextView confirmButton;
    TextView cancelButton;
    TextView contentView;
    private onButtonClick listener;        // 回调接口
    private boolean dismissOnClick = true; // 点击后消失

    public interface onButtonClick {
        void onCancel();

        void onConfirm();
    }


    /**
     * Short form with no title; the button labels come from the cancel and confirm string
     * resources of the given context.
     */
    public FZSimpleDialog(Context context, String content, onButtonClick listener) {
        super(context, R.style.card_dialog);
        setupContent(context, null, content, context.getString(R.string.cancel), context.getString(R.string.confirm), listener);
    }

    public FZSimpleDialog(Context context, String title, String content, String cancel, String confirm,
                          onButtonClick listener) {
        super(context, R.style.card_dialog);
        setupContent(context, title, content, cancel, confirm, listener);
    }


    public void setupContent(Context context, String title, String content, String cancel, String confirm,
                             onButtonClick listener) {
        // When a Robust redirect supports this call it runs instead, and none of the views below
        // are looked up or filled.
        if (PatchProxy.proxy(new Object[]{context, title, content, cancel, confirm, listener}, this, changeQuickRedirect, false, 44967,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, onButtonClick.class},
                Void.TYPE).isSupported) {
            return;
        }
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        titleView = (TextView) contentView.findViewById(com.prilavex.peiyin.R.id.title);
        this.contentView = (TextView) contentView.findViewById(R.id.content);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel);
        // The title view is made visible only for a non-empty title; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setText(title);
        }
        // A null or empty content or label leaves the layout's default text in place.
        if (!TextUtils.isEmpty(content)) {
            this.contentView.setText(content);
        }
        if (!TextUtils.isEmpty(cancel)) {
            cancelButton.setText(cancel);
        }
        if (!TextUtils.isEmpty(confirm)) {
            confirmButton.setText(confirm);
        }
        // Both buttons share one listener, so onClick tells them apart by comparing the view with
        // the stored button fields.
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(contentView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44975, new Class[]{View.class},
                Void.TYPE).isSupported) {
            // The click is still tracked when the redirect handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With a null listener no callback runs, but the dialog is still dismissed below.
        if (v == cancelButton && listener != null) {
            listener.onCancel();
        } else if (v == confirmButton && listener != null) {
            listener.onConfirm();
        }
        if (dismissOnClick) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
