/*
 * Hosts the growth record screen. createJump builds an OriginJump to this activity carrying the
 * int extra "grow". onCreate styles the status bar and toolbar, sets the title, and attaches a
 * VipUserGrowRecordPresenter to the hosted fragment. createFragment supplies that fragment by
 * delegating to createGrowRecordFragment, which returns a new UserGrowRecordFragment.
 */
package com.fz.module.viparea.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.base.activity.SimpleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.contract.UserGrowRecordContract;
import com.fz.module.viparea.presenter.VipUserGrowRecordPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserGrowRecordActivity extends SimpleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, int grow) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(grow)}, null, changeQuickRedirect, true, 16215, new Class[]{Context.class, Integer.TYPE}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            // The grow value travels as the "grow" extra; for example, createJump(ctx, 120)
            // carries grow = 120.
            return new OriginJump(context, UserGrowRecordActivity.class).putExtra("grow", grow);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16216, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // -1 as an int colour is 0xFFFFFFFF, opaque white, the same value set as the toolbar
        // background below.
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        toolbar.setLayoutBarBackgroundColor(0xffffffff);
        setTitle("成长记录");
        // The cast only succeeds if the inherited fragment implements UserGrowRecordContract.View;
        // the presenter is not stored here.
        new VipUserGrowRecordPresenter((UserGrowRecordContract.View) fragment);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16218, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        } else {
            // Each of the two methods gives the patch proxy its own hook; the default path builds
            // a new fragment on every call.
            return createGrowRecordFragment();
        }
    }

    public UserGrowRecordFragment createGrowRecordFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16217, new Class[0], UserGrowRecordFragment.class);
        if (result.isSupported) {
            return (UserGrowRecordFragment) result.result;
        } else {
            return new UserGrowRecordFragment();
        }
    }
}
