/*
 * Hosts the gift-card purchase screen at the ARouter path on the class, as a single-fragment
 * activity whose fragment is a BuyGiftCardFragment. onCreate styles the status bar and then wires
 * that fragment to a new BuyGiftCardPresenter.
 */
package com.fz.module.viparea.buyGiftCard;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/moduleVipArea/buyGiftCard", extras = 1)
public class BuyGiftCardActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15189, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The presenter is only constructed here, never stored. The inherited fragment must
        // implement BuyGiftCardContract.View or this cast throws.
        new BuyGiftCardPresenter((BuyGiftCardContract.View) fragment);
    }

    public BuyGiftCardFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15190, new Class[0], BuyGiftCardFragment.class);
        if (result.isSupported) {
            return (BuyGiftCardFragment) result.result;
        }
        return new BuyGiftCardFragment();
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15191, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Delegates so the concrete fragment type is produced in one place, newFragment, which
        // returns a fresh BuyGiftCardFragment unless a patch supplies one.
        return newFragment();
    }
}
