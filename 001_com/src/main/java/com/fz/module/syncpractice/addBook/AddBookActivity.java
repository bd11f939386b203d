/*
 * Hosts the add-book screen in a single-fragment activity: createFragment returns a new
 * AddBookFragment, and onCreate then binds an AddBookPresenter to that fragment. The presenter
 * gets its repository and scheduler provider from DataInjection. super.onCreate is called before
 * the presenter is built, which reads the inherited fragment field, and the status bar is made
 * immersive and tinted in between.
 */
package com.fz.module.syncpractice.addBook;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.syncpractice.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(extras = 1, path = "/syncPractice/addBook")
public class AddBookActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseFragment createFragment() {
        // A Robust patch for this method supplies the fragment itself; otherwise newFragment
        // builds it.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14298, new Class[0], BaseFragment.class);
        if (patchProxyResult.isSupported) {
            return (BaseFragment) patchProxyResult.result;
        }
        return newFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14296, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        // The presenter constructor calls setPresenter on the view, so no reference to it needs to
        // be kept here. The cast requires createFragment to return an AddBookContract.View.
        new AddBookPresenter((AddBookContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
    }

    /**
     * Returns the concrete type, which the cast in onCreate relies on because AddBookFragment
     * implements AddBookContract.View.
     */
    public AddBookFragment newFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14297, new Class[0], AddBookFragment.class);
        if (patchProxyResult.isSupported) {
            return (AddBookFragment) patchProxyResult.result;
        }
        return new AddBookFragment();
    }
}
