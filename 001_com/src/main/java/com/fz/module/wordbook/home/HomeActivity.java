/*
 * Opens the word-book home screen, reached through the "/wordbook/home" route, as a
 * single-fragment host whose only content is a fresh HomeFragment. It tints the status bar white
 * with dark icons once the base activity is set up.
 */
package com.fz.module.wordbook.home;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/wordbook/home")
public class HomeActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports the call as supported, the whole body is skipped, including
        // super.onCreate.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17787, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            SystemBarHelper.tintStatusBar(this, 0xFFFFFFFF, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17789, new Class[0], BaseFragment.class);
        // Unless the proxy supplies a fragment, this delegates to createHomeFragment, which builds
        // a new instance on every call.
        return proxy.isSupported ? (BaseFragment) proxy.result : createHomeFragment();
    }

    public HomeFragment createHomeFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17788, new Class[0], HomeFragment.class);
        return proxy.isSupported ? (HomeFragment) proxy.result : new HomeFragment();
    }
}
