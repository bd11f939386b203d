/*
 * Shows detail for one VIP level privilege, hosting a VipGradePrivilegeFragment under a white
 * status bar and title. newJump packs the target level, the user's own level and a remark key into
 * the intent. onCreate maps the remark to a tab label and logs one page-browse event with the
 * level it came from.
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

public class VipGradePrivilegeActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrackService trackService;

    /**
     * level and myLevel travel as int extras, and remark as a string key that onCreate matches
     * against known privileges.
     */
    public static OriginJump newJump(Context context, int level, int myLevel, String remark) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(level), new Integer(myLevel), remark}, null, changeQuickRedirect, true, 16340, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, VipGradePrivilegeActivity.class)
                .putExtra("level", level)
                .putExtra("my_level", myLevel)
                .putExtra("remark", remark);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16343, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return createPrivilegeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16341, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        // Light mode gives dark status-bar icons so they stay visible on the white bar.
        SystemBarHelper.setStatusBarLightMode(this);
        toolbar.setLayoutBarBackgroundColor(Color.WHITE);
        setTitle("会员等级特权");

        trackService = ServiceProvider.getInstance().getTrackService();
        Intent intent = getIntent();
        String remarks = intent.getStringExtra("remark");
        // A remark matching none of the four keys, including a missing one, leaves the tab label
        // empty. For example, "certificate" gives 等级证书.
        String page_tab = "";
        if ("avatar_frame".equals(remarks)) {//头像框
            page_tab = "等级头像框";
        } else if ("certificate".equals(remarks)) {//等级证书
            page_tab = "等级证书";
        } else if ("vip".equals(remarks)) {//会员礼品卡
            page_tab = "会员礼品卡";
        } else if ("sign_card".equals(remarks)) {//补签卡
            page_tab = "补签卡";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "浏览");
        map.put("page", "会员等级特权详情页");
        map.put("page_tab", page_tab);
        // The source page is fixed to the level center, whatever actually opened this page.
        map.put("page_from", "会员等级中心");
        // A missing level extra falls back to 0 and gives LV0; a level of 3 gives LV3.
        map.put("page_module_from", "LV" + intent.getIntExtra("level", 0));
        trackService.track("app_page_browse", map);
    }

    public VipGradePrivilegeFragment createPrivilegeFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16342, new Class[0], VipGradePrivilegeFragment.class);
        if (proxy.isSupported) {
            return (VipGradePrivilegeFragment) proxy.result;
        }
        return VipGradePrivilegeFragment.newInstance();
    }
}
