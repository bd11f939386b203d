/*
 * Offers a choice between buying an album and buying a course in a dialog sized to three quarters
 * of the screen width. onCreate inflates the layout and wires the close icon and both buy texts to
 * one click handler. That handler calls the matching listener method and closes the dialog.
 */
package com.fz.module.dub.originalVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogBuyAlbumWithCourse extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView closeImage;
    private TextView buyCourseText;
    private TextView buyAlbumText;
    /**
     * Must be non-null when either buy text is tapped, since onClick calls it directly.
     */
    private BuyAlbumWithCourseListener listener;

    public DialogBuyAlbumWithCourse(Context context, BuyAlbumWithCourseListener listener) {
        super(context, R.style.module_dub_TransparentDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5245, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_dub_dialog_buy_album_with_course);
        // getWindow() is used here without a null check before sizing.
        Window window = getWindow();
        // Width is 75% of the screen width, the same sizing as DialogBuyAlbum.
        window.setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.75),
                WindowManager.LayoutParams.WRAP_CONTENT);

        closeImage = findViewById(R.id.img_close);
        buyAlbumText = findViewById(R.id.tv_buy_album);
        buyCourseText = findViewById(R.id.tv_buy_course);

        closeImage.setOnClickListener(this);
        buyCourseText.setOnClickListener(this);
        buyAlbumText.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5246, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the fields set in onCreate. A click on anything
        // else only records tracking.
        if (closeImage == v) {
            dismiss();
        } else if (buyAlbumText == v) {
            // Here the listener runs before dismiss, the reverse of the order used by
            // DialogBuyAlbum's buy button.
            listener.onBuyAlbum();
            dismiss();
        } else if (buyCourseText == v) {
            listener.onBuyCourse();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface BuyAlbumWithCourseListener {
        void onBuyAlbum();

        void onBuyCourse();
    }

}
