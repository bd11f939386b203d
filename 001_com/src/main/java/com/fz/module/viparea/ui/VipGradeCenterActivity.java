/*
 * Shows the VIP growth-level center on a page with a white status bar and title, hosting a
 * VipGradeCenterFragment. newJump carries the source and the level as "from" and "level" extras.
 * onCreate reads them back and sends one page-browse event to the tracking service.
 */
package com.fz.module.viparea.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class VipGradeCenterActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrackService trackService;

    /**
     * vipLevel travels as a string and is read back as a string in onCreate.
     */
    public static OriginJump newJump(Context context, String from, String vipLevel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, from, vipLevel}, null, changeQuickRedirect, true, 16308, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, VipGradeCenterActivity.class)
                .putExtra("from", from)
                .putExtra("level", vipLevel);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16311, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return createGradeCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16309, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        // Light mode gives dark status-bar icons so they stay visible on the white bar.
        SystemBarHelper.setStatusBarLightMode(this);
        toolbar.setLayoutBarBackgroundColor(Color.WHITE);
        setTitle("会员成长等级");

        trackService = ServiceProvider.getInstance().getTrackService();
        Intent intent = getIntent();
        String vip_level = intent.getStringExtra("level");
        // Level "0" is reported as LV1, and "3" stays LV3. A missing level gives "LVnull" because
        // string concatenation writes null as text.
        if ("0".equals(vip_level)) {
            vip_level = "1";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "会员等级中心");
        // This is null when the page was opened without a "from" extra.
        map.put("page_from", intent.getStringExtra("from"));
        map.put("page_module", "LV" + vip_level);
        // Sent on every onCreate, including when the activity is recreated.
        trackService.track("app_page_browse", map);
    }

    public VipGradeCenterFragment createGradeCenterFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16310, new Class[0], VipGradeCenterFragment.class);
        if (proxy.isSupported) {
            return (VipGradeCenterFragment) proxy.result;
        }
        return VipGradeCenterFragment.newInstance();
    }
}
