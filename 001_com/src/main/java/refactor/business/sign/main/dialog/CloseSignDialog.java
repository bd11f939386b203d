/*
 * Presents a two-button dialog, OK and Cancel, and sends each button to the matching method of one
 * optional Callback. Neither button dismisses the dialog, so whoever owns the callback decides
 * whether it closes. The callback field is read at click time, so setCallback may run before or
 * after show.
 */
package refactor.business.sign.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CloseSignDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Callback callback;

    public CloseSignDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the hot-patch redirect handles the call, the layout is never inflated and no click
        // listeners are attached.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A fully transparent background leaves only the inflated layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.dialog_sign_close);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both click handlers report the click to analytics on the patched path and on the
                // normal path before they return.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45606, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With no callback set, OK has no visible effect and the dialog stays open.
                if (null != callback) {
                    callback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45607, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Cancel also leaves the dialog open; the callback has to dismiss it if that is
                // wanted.
                if (null != callback) {
                    callback.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both methods must be implemented even if a caller only cares about one button, since the
     * interface offers no defaults.
     */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
