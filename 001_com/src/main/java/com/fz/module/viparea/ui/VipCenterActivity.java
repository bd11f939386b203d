/*
 * Hosts the VIP center screen at route /viparea/center. onCreate reads the textbook flag, makes
 * the status bar transparent and hides the toolbar. If the login check returns true, it finishes
 * at once. Otherwise it builds a VipCenterPresenter around the hosted fragment, passing the
 * injected page index, coupon id, package id and year-card flag, and asks it to load its H5 info.
 * createFragment supplies a VipCenterFragment, and newJump builds the launch with "type" and
 * "jump_from" extras.
 */
package com.fz.module.viparea.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.base.MySimpleFragmentActivity;
import com.fz.module.viparea.contract.IVipCenterContract;
import com.fz.module.viparea.presenter.VipCenterPresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.FZSystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/viparea/center")
public class VipCenterActivity extends MySimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four annotated fields hold the intent extras named in their annotations; the strings are
     * null when their extras are absent.
     */
    @Autowired(name = "key_package_id")
    String PACKAGE_ID;

    @Autowired(name = "type")
    int PAGE_INDEX;
    @Autowired(name = "user_coupon_id")
    String USER_COUPON_ID;
    @Autowired(name = "bool")
    boolean mYearCardFirst;

    private boolean fromTextbook;
    private VipCenterPresenter presenter;

    /**
     * Returns the jump for the caller to extend and start, as VipCenterFromTextbookActivity does
     * with its extra flag.
     */
    public static OriginJump newJump(Context context, int type, String jumpFrom) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(type), jumpFrom}, null, changeQuickRedirect, true, 16228, new Class[]{Context.class, Integer.TYPE, String.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, VipCenterActivity.class)
                .putExtra("type", type)
                .putExtra("jump_from", jumpFrom);
    }

    @Override
    public String getJumpFrom() {
        // Fixed source label this screen reports about itself.
        return "会员中心";
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16231, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return createCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16229, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // True only when the launching intent carries from_textbook, as
        // VipCenterFromTextbookActivity sets it; otherwise false.
        fromTextbook = getIntent().getBooleanExtra("from_textbook", false);

        FZSystemBarHelper.clearStatusBarLightMode(this);
        FZSystemBarHelper.setTranslucentStatus(this, 1.0f);
        // A colour value of 0 is fully transparent in ARGB, so content shows through the
        // translucent status bar.
        FZSystemBarHelper.setStatusBarColor(this, 0x00000000, 0.0f); //设置透明
        toolbar.setVisibility(View.GONE);

        // When checkLogin returns true, the activity finishes before any presenter is built, so
        // presenter stays null in that case.
        if (ServiceProvider.getInstance().getUserService().checkLogin(this)) {
            finish();
            return;
        }

        // This relies on super.onCreate having created fragment through createFragment; the cast
        // fails if that fragment does not implement IVipCenterContract.IView.
        presenter = new VipCenterPresenter((IVipCenterContract.IView) fragment, PAGE_INDEX, getIntentJumpFrom(), fromTextbook);
        presenter.setSourceTag(USER_COUPON_ID);
        presenter.setSelectedPackageId(PACKAGE_ID);
        presenter.setPendingYearCardSelect(mYearCardFirst);
        presenter.loadH5Info();
    }

    public VipCenterFragment createCenterFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16230, new Class[0], VipCenterFragment.class);
        if (proxy.isSupported) {
            return (VipCenterFragment) proxy.result;
        }
        return VipCenterFragment.newInstance();
    }
}
