/*
 * Shows an SVIP offer dialog that reports the user's choice to an OpenSvipListener. The OpenSvipAd
 * passed in supplies the tag and body text that onCreate binds to the views, and the same object
 * goes back to the listener when the ad path is chosen. onClick dismisses the dialog and then
 * dispatches by which button was tapped. For the confirm button it reads the tag view's
 * visibility, which onCreate set, to choose between the ad and SVIP callbacks, so onCreate must
 * have run before any click.
 */
package com.fz.module.syncpractice.practiceDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.syncpractice.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OpenSvipDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read in onCreate without a null check, so it must be non-null; it is also handed unchanged
     * to onOpenAd.
     */
    private OpenSvipAd ad;
    private TextView tagView;
    private TextView contentView;
    private TextView openRightNowView;
    private TextView notOpenYetView;
    /**
     * Called without a null check when either button is tapped, so it must be non-null.
     */
    private OpenSvipListener listener;

    public OpenSvipDialog(Context context, OpenSvipAd ad, OpenSvipListener listener) {
        super(context, R.style.module_sync_practice_TransparentDialog);
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch registered on changeQuickRedirect reports the call as supported, the patch
        // has handled it and the whole body, including super.onCreate, is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14907, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_sync_practice_dialog_open_svip);

        openRightNowView = (TextView) findViewById(R.id.tv_open_right_now);
        notOpenYetView = (TextView) findViewById(R.id.tv_not_open_yet);
        contentView = (TextView) findViewById(R.id.tv_content);
        tagView = findViewById(R.id.tv_tag);

        // A null or empty tag hides the badge with INVISIBLE rather than GONE, so it keeps its
        // layout space; onClick later relies on this visibility to pick the action.
        if (FZUtils.isNullOrEmpty(ad.getTag())) {
            tagView.setVisibility(View.INVISIBLE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(ad.getTag());
        }

        // Missing ad text falls back to the module's default string resource, so the body always
        // gets some text.
        if (FZUtils.isNullOrEmpty(ad.getContent())) {
            contentView.setText(R.string.module_sync_practice_open_svip_content);
        } else {
            contentView.setText(ad.getContent());
        }

        openRightNowView.setOnClickListener(this);
        notOpenYetView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported to SensorsDataAutoTrackHelper when a patch handles it, so
        // analytics records the tap on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14908, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dismissal comes before any listener callback and happens for any clicked view, including
        // views matched by neither branch below.
        dismiss();
        if (openRightNowView == v) {
            // 显示标签时跳转广告，否则开通SVIP
            if (tagView.getVisibility() == View.VISIBLE) {
                listener.onOpenAd(ad);
            } else {
                listener.onOpenSvip();
            }
        } else if (notOpenYetView == v) {
            listener.onNotOpenYet();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The confirm button yields either onOpenAd or onOpenSvip, depending on the tag; the other
     * button yields onNotOpenYet.
     */
    public interface OpenSvipListener {
        void onOpenSvip();

        void onNotOpenYet();

        void onOpenAd(OpenSvipAd ad);
    }

    /**
     * Holds the dialog text and implements AdJumpService.AdJumpInterface so it can be passed
     * straight to an ad jump; getTitle returns the same content string as getContent, and the
     * share members report no picture, no tyid and no sharing.
     */
    public static class OpenSvipAd implements AdJumpService.AdJumpInterface {
        private String tag;
        private String content;
        private String schemeUrl;
        private String stringType;
        private String url;

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The argument order is content first, then tag, which differs from the field order, so
         * callers must not swap them.
         */
        public OpenSvipAd(String content, String tag, String stringType, String url, String schemeUrl) {
            this.content = content;
            this.tag = tag;
            this.stringType = stringType;
            this.url = url;
            this.schemeUrl = schemeUrl;
        }

        public OpenSvipAd() {
        }

        public String getTag() {
            return tag;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getSchemeUrl() {
            return schemeUrl;
        }

        @Override
        public String getStringType() {
            return stringType;
        }

        @Override
        public String getTitle() {
            return content;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getSharePic() {
            return null;
        }

        @Override
        public String tyid() {
            return null;
        }

        @Override
        public boolean isShare() {
            return false;
        }
    }
}
