/*
 * A carousel card of VIP ads. initView sizes the card from the screen width at a fixed 351:122
 * ratio. bindData fills a ConvenientBanner with one VipImageHolderView page per entry in
 * vipAdCenterList and turns on auto-scrolling only when there is more than one ad. It also logs
 * one impression per ad on each bind and forwards ad clicks to the VipAdClickListener with only
 * the jump URL.
 */
package com.fz.module.viparea.vh;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.utils.TrackUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VipAdSlideVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ConvenientBanner<VipAdBean> banner;
    private CardView cardLayout;
    /**
     * Not null-checked; it must be non-null by the time an ad is clicked.
     */
    private VipAdClickListener clickListener;

    public VipAdSlideVH(VipAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16575, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        banner = view.findViewById(R.id.banner);
        cardLayout = view.findViewById(R.id.card_layout);
        // The cast assumes the card sits in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardLayout.getLayoutParams();
        // The card spans the screen minus 12 dp on each side; for example, a 1080 px screen where
        // dpToPx(12) is 36 gives a width of 1008 and a height of 1008 * 122 / 351 = 350 with
        // integer division.
        int cardWidth = FZUtils.getScreenWidth(context) - 2 * FZUtils.dpToPx(context, 12);
        int cardHeight = cardWidth * 122 / 351;
        params.width = cardWidth;
        params.height = cardHeight;
        cardLayout.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vipcenter_ad_slide;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16577, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The untyped override casts and passes on to the typed overload below; a different item
        // type throws ClassCastException.
        bindData((VipModuleDataItem) data, position);
    }

    public void bindData(VipModuleDataItem data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16576, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The creator builds a fresh VipImageHolderView for each page, and its click callback
        // passes on the jump URL but drops the title.
        banner.setPages(new CBViewHolderCreator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public VipImageHolderView createHolder() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16578, new Class[0], VipImageHolderView.class);
                if (result.isSupported) {
                    return (VipImageHolderView) result.result;
                }
                return new VipImageHolderView(new VipImageHolderView.ClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAdClick(String jumpUrl, String title) {
                        if (PatchProxy.proxy(new Object[]{jumpUrl, title}, this, changeQuickRedirect, false, 16580, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        clickListener.onAdClick(jumpUrl);
                    }
                });
            }
        }, data.vipAdCenterList);
        // The two drawables are the unselected and the selected indicator dot, in that order.
        banner.setPageIndicator(new int[]{R.drawable.module_viparea_ic_banner_indicator_normal, R.drawable.module_viparea_ic_banner_indicator_selected});
        //设置指示器的方向
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A single ad gets no auto-turning, no dots and no swiping.
        if (data.vipAdCenterList.size() == 1) {
            banner.stopTurning();
            this.banner.setPointViewVisible(false);
            this.banner.setManualPageable(false);//不能手动影响
        } else {
            // The isTurning check keeps a rebind from restarting a banner that is already turning;
            // for example, three ads bound for the first time start turning every 3000 ms.
            if (!banner.isTurning()) {
                banner.startTurning(3000L);
                this.banner.setPointViewVisible(true);
                this.banner.setManualPageable(true);//可以手动改变
            }
        }
        // The alignment is set twice on each bind, and this right-aligned value is the later of
        // the two.
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // An impression is logged for each ad with its title, id and list index on every bind, so
        // rebinding the same item logs them again.
        for (int i = 0; i < data.vipAdCenterList.size(); i++) {
            VipAdBean bean = data.vipAdCenterList.get(i);
            TrackUtils.trackAdImpression("会员中心中部资源位", bean.getTitle(), bean.id,i);
        }
    }

    public interface VipAdClickListener {
        void onAdClick(String url);
    }

}
