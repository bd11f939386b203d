/*
 * Shows one banner ad as a rounded cover image with an overlay mask, and reports and opens the ad
 * when it is tapped. initView must run first to find both image views and attach the click
 * listener. setItem, reached through onBindData, then stores the item and its index, resets the
 * mask and loads the cover. The click listener reads the item and index stored by the latest
 * setItem call.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.ImageView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javaimpl.IVipADItem;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.TrackUtils;

import java.util.HashMap;
import java.util.Map;

public class VipHomeBannerItemVH extends MyBaseViewHolder {
    public ImageView coverImage;
    public ImageView maskImage;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_home_banner_item;
    }

    private IVipADItem item;
    /**
     * Holds an index within the ad list, not a pager page number: the banner pager passes page %
     * size, so page 301 with three ads stores 1. It is sent as the click's site property and to
     * the ad-click tracker.
     */
    private int position;

    private String trackSource;

    public VipHomeBannerItemVH(String trackSource) {
        this.trackSource = trackSource;
    }


    public void setItem(IVipADItem item, int position) {
        this.item = item;
        this.position=position;
        // Each bind resets the mask to the false state; the banner pager later sets the selected
        // page to true.
        this.setMaskVisible(false);
        // The corner radius is 4dp converted to pixels for the current screen, and all four
        // corners are rounded.
        MyImageLoader.getInstance().displayRoundWithCorners(context, coverImage, this.item.getVipADCoverUrl(), FZUtils.dpToPx(context,4), new boolean[]{true, true, true, true});
    }


    @Override
    public void onBindData(Object data, int position) {
        setItem((IVipADItem) data, position);
    }

    @Override
    public void initView(View view) {
        coverImage = view.findViewById(R.id.mImageCover);
        maskImage = view.findViewById(R.id.mImageMask);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map properties = new HashMap<>();
                properties.put(SensorsConstant.membershipBannerSiteProperty, ""+position);
                // An exception thrown by the tracking service is caught here, so the tap still
                // goes on to navigation and ad-click tracking.
                try {
                    ServiceProvider.getInstance().getTrackService().track(SensorsConstant.membershipBannerClickEvent, properties);
                } catch (Exception e) {

                }

                String link = item.getWebSiteUrl();

                // With no link nothing opens, but the ad click below is still recorded.
                if (link != null) {
                    Router.getInstance().buildWebViewPostcard()
                            .withString("url", link)
                            .navigation();
                }
                TrackUtils.trackAdClick(trackSource, item.getVipADTitle(), item.getVipADId(), position);
            }
        });
    }

    public void setMaskVisible(boolean visible) {
        if (visible) {
            maskImage.setVisibility(View.GONE);
        } else {
            maskImage.setVisibility(View.VISIBLE);
        }
    }
}
