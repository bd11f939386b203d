/*
 * Renders one home interstitial advert as a half-width card and reports its impressions and
 * clicks. bindWrapper accepts only FZHomeAdWrapper, skips a wrapper that is already bound, sets
 * the side padding from isLeft and hands the slider to bindSlider. bindSlider shows either the
 * advert or a failure state, then notifies the optional listener and sends an AD_impression event.
 * A tap goes to trackAdClick, which jumps, notifies and sends AD_click. Padding and click handling
 * both read adWrapper, so the card must be bound first.
 */
package refactor.business.main.home.view.viewholder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.LocationUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationGlobalData;
import refactor.business.main.home.model.bean.FZHomeAdWrapper;
import refactor.business.main.home.model.bean.FZHomeDataWrapper;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZChannelUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/*首页插屏 广告*/
public class FZHomeAdVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    @BindView(R.id.img_bg)
    ImageView mImgBg;
    @BindView(R.id.text_play_num)
    TextView mTextPlayNum;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_sub_title)
    TextView mTextSubTitle;
    @BindView(R.id.text_ad)
    TextView mTextAd;

    /**
     * Current wrapper; its identity guards against rebinding and its data drives clicks.
     */
    FZHomeAdWrapper adWrapper;

    /**
     * Optional; each call site checks it for null.
     */
    onHomeAdListener listener;

    public FZHomeAdVH(onHomeAdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public int getLayoutId() {
        return 2131493740;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 37461, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindWrapper((FZHomeDataWrapper) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37454, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Example: a 1080px screen at density 3 leaves (1080 - 12) / 2 = 534px, and the height is
        // 534 / 1.9473684 ≈ 274.2, cast to 274.
        int itemWidth = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 4)) / 2;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mLayoutBg.getLayoutParams();
        linearParams.height = (int) (itemWidth / 1.9473684f);
        linearParams.width = itemWidth;
        mLayoutBg.setLayoutParams(linearParams);
    }

    /**
     * Both callbacks receive the slider id, one when the card is shown and one when it is tapped.
     */
    public interface onHomeAdListener {
        void onAdShown(String id);

        void onAdClicked(String id);
    }

    /**
     * Used both for a third-party advert and for any exception in bindSlider; the image call
     * passes a null address.
     */
    void showLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTextTitle.setText("加载失败");
        FZImageLoadHelper.create().loadImage(context, mImgBg, null, 2131232559, 2131232559);
    }

    public void updatePadding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The left card keeps 2dp on its inner right side and the right card 2dp on its inner
        // left, so a pair leaves the 4dp gap taken from the width in initView; both get 10dp above
        // and below.
        if (adWrapper.isLeft) {
            itemView.setPadding(FZUtils.dpToPx(context, 0), FZUtils.dpToPx(context, 10), FZUtils.dpToPx(context, 2), FZUtils.dpToPx(context, 10));
        } else {
            itemView.setPadding(FZUtils.dpToPx(context, 2), FZUtils.dpToPx(context, 10), FZUtils.dpToPx(context, 0), FZUtils.dpToPx(context, 10));
        }
    }

    @OnClick({R.id.layout_bg})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37457, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_bg:
                trackAdClick(v);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindWrapper(FZHomeDataWrapper homeWrapper, int position) {
        if (PatchProxy.proxy(new Object[]{homeWrapper, new Integer(position)}, this, changeQuickRedirect, false, 37456, new Class[]{FZHomeDataWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (homeWrapper == null || !(homeWrapper instanceof FZHomeAdWrapper)) {
            return;
        }
        // Binding the same instance again returns early, so consecutive binds of one wrapper
        // neither reload the image nor resend onAdShown and the impression event.
        if (this.adWrapper != null && this.adWrapper == homeWrapper) {
            return;
        }
        this.adWrapper = (FZHomeAdWrapper) homeWrapper;
        // Must follow the assignment above, since updatePadding reads isLeft from adWrapper.
        updatePadding();
        FZHomeShowModuleWrapper.Slider slider = this.adWrapper.data;
        bindSlider(slider);
    }

    public void bindSlider(FZHomeShowModuleWrapper.Slider slider) {
        if (PatchProxy.proxy(new Object[]{slider}, this, changeQuickRedirect, false, 37459, new Class[]{FZHomeShowModuleWrapper.Slider.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A null type throws here and is caught below, showing the failure state with no
            // listener call or impression.
            if (slider.type.equals("third_advert")) {
                mTextAd.setVisibility(View.VISIBLE);
                // With no son_type the method returns at once, so neither onAdShown nor the
                // impression event is sent.
                if (TextUtils.isEmpty(slider.son_type)) {
                    showLoadFailed();
                    return;
                } else {

                    // With a son_type the error is logged and the failure state shown, but
                    // execution falls through to the listener and the impression event.
                    FZLog.logError(FZHomeAdVH.class.getSimpleName(), "updateUI-noAd: " + slider.son_type);
                    showLoadFailed();
                }
            } else {
                mTextAd.setVisibility(View.VISIBLE);
                // The title comes from the bound wrapper while the picture comes from the slider
                // argument; through bindWrapper both are the same object.
                mTextTitle.setText(this.adWrapper.data.getTitle());
                FZImageLoadHelper.create().load(context, mImgBg, slider.pic);
            }
            if (listener != null) {
                listener.onAdShown(slider.id);
            }
            //神策
            FZSensorsTrack.trackEventWithPairs("AD_impression", "Ad_name", slider.title,//广告名称
                    "Ad_site", "首页插屏",
                    "Ad_device", "安卓",
                    "Ad_channel", FZChannelUtils.getChannel(context),//渠道
                    "Ad_phonebrand", Build.MANUFACTURER,//手机品牌
                    "Ad_city", LocationUtil.getCityNameByCode(FZApplicationGlobalData.getInstance().getUserId())
                    , "ad_type", slider.getClickNature());
        } catch (Exception e) {
            // Any exception, including one from the listener or the tracking call, ends in the
            // failure state.
            FZLog.logError(FZHomeAdVH.class.getSimpleName(), "updateUI-onAdFail: " + e.getMessage());
            showLoadFailed();
        }
    }

    public void trackAdClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37458, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every failure is swallowed, including a tap before any bind that leaves adWrapper null;
        // an exception in the jump also skips the listener and the click event.
        try {
            // Third-party adverts never jump here but still notify the listener and send AD_click.
            if (!adWrapper.data.type.equals("third_advert")) {
                AdJumpHelper.jumpByAdInfo(context, adWrapper.data);
            }
            if (listener != null) {
                listener.onAdClicked(adWrapper.data.id);
            }
            //神策
            FZSensorsTrack.trackEventWithPairs("AD_click", "Ad_name", adWrapper.data.title,//广告名称
                    "Ad_site", "首页插屏",
                    "Ad_device", "安卓",
                    "Ad_channel", FZChannelUtils.getChannel(context),//渠道
                    "Ad_phonebrand", Build.MANUFACTURER,//手机品牌
                    "Ad_city", LocationUtil.getCityNameByCode(FZApplicationGlobalData.getInstance().getUserId()),
                    "ad_type", adWrapper.data.getClickNature());
        } catch (Exception e) {
        }
    }
}
