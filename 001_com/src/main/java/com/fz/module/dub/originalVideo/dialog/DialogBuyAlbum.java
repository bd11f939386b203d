/*
 * Shows a purchase prompt with a cancel icon and a buy button. onCreate sets the layout and width
 * and wires both views. The cancel icon only dismisses. The buy button dismisses and then hands
 * the clicked view to the listener given at construction.
 */
package com.fz.module.dub.originalVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogBuyAlbum extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the buy tap. It is called without a null check, so it must be supplied.
     */
    private View.OnClickListener buyListener;

    public DialogBuyAlbum(Context context, View.OnClickListener buyListener) {
        super(context, R.style.lib_ui_MainDialog);
        this.buyListener = buyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5242, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dub_dialog_buy_album);
        Window window = getWindow();
        // The width is set to 75% of the screen width. For example, a 1920-pixel screen width
        // gives 1440 pixels. getWindow() is not null-checked here.
        window.setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.75),
                WindowManager.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Inside this anonymous listener, this is the listener object rather than the
                // dialog, while changeQuickRedirect is the dialog's static field.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5243, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5244, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissal comes first, and the tapped view v is then passed through unchanged to
                // the caller's listener.
                dismiss();
                buyListener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
