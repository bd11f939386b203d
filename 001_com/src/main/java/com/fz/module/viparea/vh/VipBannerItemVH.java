/*
 * Shows one VIP ad card with a cover image and title, and handles taps on it. Binding stores the
 * item and its position in fields. The click listener, set once in initView, reads those fields at
 * click time. It sends an analytics event with the position, opens the ad's URL in a web view, and
 * records an ad click when a track source was given.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javaimpl.IVipADItem;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.TrackUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * VipAD Item
 */

public class VipBannerItemVH extends MyBaseViewHolder {

    public ImageView coverImage;
    public TextView titleText;
    /**
     * When null or empty, the extra ad-click tracking call is skipped; the banner analytics event
     * is still sent.
     */
    private String trackSource;
    private IVipADItem item;
    private int position;

    public VipBannerItemVH(String trackSource) {
        this.trackSource = trackSource;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_ad_item;
    }

    @Override
    public void initView(View itemView) {
        coverImage = itemView.findViewById(R.id.mImageCover);
        titleText = itemView.findViewById(R.id.mTvTitle);

        // The listener is attached once but reads item and position from fields, so after a rebind
        // it acts on the newly bound ad.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Any exception from building or sending the analytics event is swallowed, so
                // opening the URL still happens.
                try {
                    Map<String, Object> props = new HashMap<>();
                    props.put(SensorsConstant.membershipBannerSiteProperty, position + "");
                    ServiceProvider.getInstance().getTrackService().track(SensorsConstant.membershipBannerClickEvent, props);
                } catch (Exception e) {
                }
                final String url = item.getWebSiteUrl();
                // A null URL skips navigation, but source tracking below still runs.
                if (url != null) {
                    Router.getInstance().buildWebViewPostcard()
                            .withString("url", url).navigation();
                }
                if (!FZUtils.isNullOrEmpty(trackSource)) {
                    TrackUtils.trackAdClick(trackSource, item.getVipADTitle(), item.getVipADId(), position);
                }
            }
        });
    }

    /**
     * The fields must be set here before any click, since the listener reads them. The cover uses
     * a 4dp corner radius converted to pixels, with the four corner flags passed as given.
     */
    public void bindItem(IVipADItem item, int position) {
        this.item = item;
        this.position = position;
        titleText.setText(item.getVipADTitle());
        MyImageLoader.getInstance().displayRoundWithCorners(context, coverImage,
                item.getVipADCoverUrl(),
                FZUtils.dpToPx(context, 4),new boolean[]{false, false, true, true});
    }

    @Override
    public void onBindData(Object object, int position) {
        bindItem((IVipADItem) object, position);
    }
}
