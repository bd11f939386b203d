/*
 * Placeholder view for the follow feed whose empty state depends on login status. The constructor
 * injects the user service and the dub dependence through ARouter. inflateView sets the blank
 * image and a log-in prompt as the default empty text, and showEmpty replaces the text and button
 * after the base view shows the empty state. Logged-out users get a button that runs the login
 * check, while logged-in users get one that opens the history screen. Every method and click
 * handler first lets a replacement registered in changeQuickRedirect take over.
 */
package com.fz.module.dub.follow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeFollowPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    HomeFollowPlaceHolderView(Context context) {
        super(context);
        // Injection runs in the constructor so that both services are set before showEmpty can
        // read them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void inflateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.inflateView();
        this.emptyImageRes = R.mipmap.module_dub_common_ico_blank;
        // The prompt reads "Log in to see your friends' works".
        this.emptyText = "登录可以看到好友的作品哦";
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base call runs first, so the text and button set below are applied after it.
        super.showEmpty();
        if (!this.mUserService.isLogin()) {
            this.textView.setText("登录可以看到好友的作品哦");
            this.button.setText("点击登录");
            this.button.setVisibility(View.VISIBLE);
            this.button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4800, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Clicks are reported to Sensors Data tracking on both the replaced path
                        // and the normal path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    HomeFollowPlaceHolderView.this.mUserService.checkLogin(HomeFollowPlaceHolderView.this.context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        // Logged-in users see "Follow your friends so this is all you want to see" and a "Discover
        // more friends" button.
        this.textView.setText("关注你的好友，让这里都是你想看的");
        this.button.setText("发现更多好友");
        this.button.setVisibility(View.VISIBLE);
        this.button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4801, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The cast assumes the view was built with an Activity context. Any other Context
                // throws ClassCastException here.
                HomeFollowPlaceHolderView.this.mDubDependence.openHistory((Activity) HomeFollowPlaceHolderView.this.context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
