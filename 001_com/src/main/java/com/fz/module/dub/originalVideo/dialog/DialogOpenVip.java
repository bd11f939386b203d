/*
 * Prompts the user to open a VIP membership, with an optional ad that can replace the body text
 * and show a tip line. The constructor stores the listener and the ad. setVip must be called
 * before the first show, because onCreate reads the flag once when it fills in the text. The open
 * button routes to onOpenVipWithAd when an ad exists and to onOpenVip otherwise; the other button
 * calls onNotOpenYet. Both buttons then dismiss the dialog.
 */
package com.fz.module.dub.originalVideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogOpenVip extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OpenVipListener listener;
    /**
     * Read only in onCreate, so changing it later does not alter text already shown.
     */
    private boolean isVip = false;
    /**
     * May be null; each use checks it first.
     */
    private VideoVH.OpenVipAd ad;

    public DialogOpenVip(Context context, OpenVipListener listener, VideoVH.OpenVipAd ad) {
        super(context, R.style.module_dub_TransparentDialog);
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5248, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatches on the view id. Ids other than the two buttons leave the dialog open.
        int id = v.getId();
        if (id == R.id.tv_open_vip) {
            if (ad != null) {
                listener.onOpenVipWithAd(ad);
            } else {
                listener.onOpenVip();
            }
            dismiss();
        } else if (id == R.id.tv_not_open_yet) {
            listener.onNotOpenYet();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5247, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dub_dialog_open_vip);
        TextView notOpenYet = findViewById(R.id.tv_not_open_yet);
        TextView openVip = findViewById(R.id.tv_open_vip);
        TextView openVipExp = findViewById(R.id.tv_open_vip_tip);
        TextView content = findViewById(R.id.tv_content);
        if (isVip) {
            content.setText("SVIP会员可免费观看\\n和配音所有视频");
        }
        if (ad != null) {
            // Ad text is applied after the VIP text, so non-empty ad content replaces it.
            if (!FZUtils.isNullOrEmpty(ad.getContent())) {
                content.setText(ad.getContent());
            }
            if (!FZUtils.isNullOrEmpty(ad.getTitle())) {
                // The tip line becomes visible only when the ad has a non-empty title.
                openVipExp.setVisibility(View.VISIBLE);
                openVipExp.setText(ad.getTitle());
            }
         }
        // Each button is wired only if findViewById returned a view for it.
        if (notOpenYet != null) {
            notOpenYet.setOnClickListener(this);
        }
        if (openVip != null) {
            openVip.setOnClickListener(this);
        }
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public interface OpenVipListener {
        void onOpenVip();
        void onOpenVipWithAd(VideoVH.OpenVipAd ad);

        void onNotOpenYet();
    }
}
