/*
 * Shows a dialog with a caller-supplied title and one confirm button, forwarding the click to an
 * optional Callback. The title is stored by the constructor and written to the view in onCreate.
 * The listener reads the callback field only when the click happens, so setCallback may come
 * before or after show.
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

public class ActivitySignDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private Callback callback;

    public ActivitySignDialog(@NonNull Context context, String t) {
        super(context);

        title = t;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the hot-patch redirect reports this call as handled, the rest of the body is
        // skipped, including super.onCreate and the layout setup.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45603, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A color of 0 is fully transparent, so the window's own dialog background does not
            // show behind the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.dialog_drama_level_require_sign);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Click tracking runs on the patched path as well as the normal one, so the
                // analytics call happens whichever branch returns.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45604, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Confirm does not dismiss the dialog; closing it is left to the callback or the
                // caller.
                if (null != callback) {
                    callback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
