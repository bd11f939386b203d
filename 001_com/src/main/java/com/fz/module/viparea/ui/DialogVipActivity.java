/*
 * Dialog that advertises a VIP promotion. onCreate sizes the window from the screen width, loads
 * the ad picture into a cover with rounded top corners, and shows the ad's title and subtitle as
 * the two choices. Tapping a choice or the close icon sends a click event with the page status,
 * tells the listener which choice was made and closes the dialog. The clicked flag links onClick
 * to dismiss, so a dismissal by another route, such as cancelling with the back key, still records
 * one close event.
 */
package com.fz.module.viparea.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.utils.TrackUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP活动弹窗
 *
 */

public class DialogVipActivity extends Dialog implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private VipActivityListener listener;
    
    /**
     * Receives the user's choice; onParticipate is given the ad that was shown.
     */
    public interface VipActivityListener{
        void onParticipate(VipAdBean vipAd);
        void onNotParticipate();
    }
    
    private ImageView imgCover;
    private ImageView imgClose;
    private TextView activityPriceView;
    private TextView originalPriceView;
    
    private VipAdBean vipAd;
    /**
     * Each button branch in onClick sets this before calling dismiss, so dismiss does not record a
     * second close event.
     */
    private boolean clicked = false;
    
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    
    /**
     * A value of 0 reports page_status vip; any other value reports svip.
     */
    private int pageType;   //弹框出现在哪种页面
    
    public DialogVipActivity(Context context, VipAdBean vipAd, int pageType, VipActivityListener listener) {
        super(context, R.style.simpleAlertDialog);
        Router.getInstance().inject(this);
        this.pageType = pageType;
        this.vipAd = vipAd;
        this.listener = listener;
    }
    
    
    
    private void trackClick(String location){
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 16189, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", location);
        map.put("page_status", pageType == 0 ? "vip" : "svip");
        mTrackService.track("member_center_purchase_ad_pop", map);
    }
    
    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This branch is reached only when no button was tapped, so the close is tracked here;
        // after a tap, onClick has already tracked it.
        if (!clicked){
            trackClick("关闭");
        }
        super.dismiss();
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16188, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch handles the click, the analytics helper still records it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Buttons are told apart by identity against the views bound in onCreate; a view that
        // matches none is only passed to the analytics helper.
        if (imgClose == v){
            trackClick("关闭");
            clicked = true;
            dismiss();
        }else if (activityPriceView == v){
            clicked = true;
            trackClick("参加活动");
            // The ad click is also reported with the popup's label, the ad title and the ad id.
            TrackUtils.trackAdClick("会员中心套餐购买弹窗", vipAd.getTitle(), vipAd.id, 0);
            // listener is called without a null check, so the constructor must receive a non-null
            // listener for both choices.
            listener.onParticipate(vipAd);
            dismiss();
        }else if (originalPriceView == v){
            clicked = true;
            trackClick("不参加活动");
            listener.onNotParticipate();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16186, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_vip_activity);
        
        // set window layout
        Window window = getWindow();
        // Width comes from screen width; on a 2000px-wide screen it is
        // (int)(2000*0.787)=1574px.
        int width = (int) (FZUtils.getScreenWidth(getContext()) * 0.787);
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        
        imgCover = findViewById(R.id.img_cover);
        imgClose = findViewById(R.id.img_close);
        activityPriceView = findViewById(R.id.tv_activity_price);
        originalPriceView = findViewById(R.id.tv_original_price);
        
        imgClose.setOnClickListener(this);
        activityPriceView.setOnClickListener(this);
        originalPriceView.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        // The cover height keeps a 94:270 ratio to the dialog width; for a width of 1574 it is
        // 1574*94/270 = 547px after integer division.
        layoutParams.height = width * 94 / 270;
        imgCover.setLayoutParams(layoutParams);

        // load image
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.drawable.module_viparea_bg_dialog_vip_activity_top);
        options.error(R.drawable.module_viparea_bg_dialog_vip_activity_top);
        // vipAd must be non-null here; its pic URL is loaded, and the default top background is
        // shown while loading and on failure.
        options.url(vipAd.pic);
        options.transformations(new LoaderOptions.Transformation[]{
                LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        options.roundRadius(FZUtils.dpToPx(getContext(), 10));
        options.cornerType(LoaderOptions.CornerType.TOP);
        loader.load(imgCover, options);

        activityPriceView.setText(vipAd.title);
        originalPriceView.setText(vipAd.sub_title);
        
        // One impression is tracked per onCreate, with the same label, title and id as the click
        // event sent when the user participates.
        TrackUtils.trackAdImpression("会员中心套餐购买弹窗", vipAd.getTitle(), vipAd.id, 0);
        
    }

}
