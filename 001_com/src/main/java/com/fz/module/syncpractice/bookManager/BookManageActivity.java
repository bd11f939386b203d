/*
 * Screen registered under the router path /syncPractice/syncBookManage that hosts a single
 * BookManageFragment and connects it to a BookManagePresenter. createFragment supplies a new
 * BookManageFragment. onCreate styles the status bar and builds the presenter from this.fragment,
 * cast to the contract's view, plus the repository and scheduler provider from DataInjection.
 * Activity results are passed on to the same fragment.
 */
package com.fz.module.syncpractice.bookManager;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.syncpractice.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/syncPractice/syncBookManage")
public class BookManageActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14432, new Class[0], BaseFragment.class);
        return proxy.isSupported ? (BaseFragment) proxy.result : createBookManageFragment();
    }

    public BookManageFragment createBookManageFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14430, new Class[0], BookManageFragment.class);
        return proxy.isSupported ? (BookManageFragment) proxy.result : new BookManageFragment();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        Class cls = Integer.TYPE;
        clsArr[0] = cls;
        clsArr[1] = cls;
        clsArr[2] = Intent.class;
        if (PatchProxy.proxy(objArr, this, redirect, false, 14431, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The activity's own handling runs first, then the same codes and intent go to the
        // fragment; the cast requires this.fragment to be a BookManageFragment, which is what
        // createFragment returns.
        super.onActivityResult(i, i2, intent);
        ((BookManageFragment) this.fragment).onActivityResult(i, i2, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14429, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        SystemBarHelper.immersiveStatusBar(this);
        // The colour -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        // No reference to the presenter is kept here; the constructor receives the fragment as its
        // view, which is the only link this class makes between the two.
        new BookManagePresenter((BookManageContract.View) this.fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
    }
}
