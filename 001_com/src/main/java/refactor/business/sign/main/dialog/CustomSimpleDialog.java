/*
 * Shows an informational dialog with a title, an optional message and an optional extra line,
 * closed by a single OK button. The constructors store the texts and onCreate writes them into the
 * views. Any text rejected by FZUtils.isStringEmpty is not written, so that view keeps its layout
 * content.
 */
package refactor.business.sign.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.common.utils.FZUtils;

public class CustomSimpleDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private TextView messageView;
    private TextView extraView;

    private String message;
    private String title;
    // 补充内容
    private String extra;

    /**
     * With only a title given, message and extra stay null, so their views keep whatever the
     * layout defines.
     */
    public CustomSimpleDialog(@NonNull Context context, String t) {
        super(context);
        title = t;
    }

    /**
     * Argument order is message first, then title, then extra.
     */
    public CustomSimpleDialog(@NonNull Context context, String m, String t, String e) {
        super(context);
        message = m;
        title = t;
        extra = e;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45608, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.custom_simple_dialog);
        // The title text is written to the view with id tv_content.
        titleView = findViewById(R.id.tv_content);
        messageView = findViewById(R.id.message);
        extraView = findViewById(R.id.extra);

        // Each text goes through the same empty check, so a caller may pass null for any part it
        // does not need.
        if (!FZUtils.isStringEmpty(message)) {
            messageView.setText(message);
        }

        if (!FZUtils.isStringEmpty(title)) {
            titleView.setText(title);
        }

        // The extra view is made visible only when extra text exists; otherwise its visibility
        // from the layout is kept.
        if (!FZUtils.isStringEmpty(extra)){
            extraView.setVisibility(View.VISIBLE);
            extraView.setText(extra);
        }

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45609, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // OK only dismisses and no callback is offered, so a caller that needs to react to
                // closing has to use the dialog's own dismiss listener.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
