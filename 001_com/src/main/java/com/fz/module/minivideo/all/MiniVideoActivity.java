/*
 * Hosts a single MiniVideoFragment, opened through the ARouter path "/miniVideo/all", with a white
 * status bar set to dark mode.
 */
package com.fz.module.minivideo.all;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ARouter maps this path to the activity, so it can be started by path instead of by class.
 */
@Route(path = "/miniVideo/all")
public class MiniVideoActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        // A supported PatchProxy redirect returns its own fragment. Otherwise the fragment comes
        // from createMiniVideoFragment, which a subclass can override.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12667, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createMiniVideoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12665, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Tints the status bar white and then switches it to dark mode; both calls run after
        // super.onCreate.
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0F);
        SystemBarHelper.setStatusBarDarkMode(this);
    }

    public MiniVideoFragment createMiniVideoFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12666, new Class[0], MiniVideoFragment.class);
        if (result.isSupported) {
            return (MiniVideoFragment) result.result;
        }
        // Returns a new fragment on each call, with no arguments set.
        return new MiniVideoFragment();
    }
}
