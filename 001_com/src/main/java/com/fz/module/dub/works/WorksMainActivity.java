/*
 * Hosts a single WorksMainFragment and wires it to a WorksMainPresenter built from the repository
 * and scheduler provider in DataInjection. The phoneNumber field is filled from the launching
 * Intent by router injection during initViews.
 */
package com.fz.module.dub.works;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.dub.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WorksMainActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String phoneNumber;

    @Override
    public void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5820, new Class[0], Void.TYPE).isSupported) {
            super.initViews();
            // Injection comes after super.initViews, so any code in the superclass's initViews
            // still sees phoneNumber unset.
            Router.getInstance().inject(this);
        }
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], BaseFragment.class);
        // The base class obtains its fragment here, and the choice is passed on to
        // createMainFragment, so only that method decides the fragment type.
        return result.isSupported ? (BaseFragment) result.result : createMainFragment();
    }

    /**
     * Each call builds a new WorksMainFragment; it is not cached.
     */
    public WorksMainFragment createMainFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5822, new Class[0], WorksMainFragment.class);
        return result.isSupported ? (WorksMainFragment) result.result : new WorksMainFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5821, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            SystemBarHelper.setupStatusBar(this);
            // Needs this.fragment to already exist and implement WorksMainContract.View, otherwise
            // the cast fails; the presenter is created with an empty string as its last argument.
            new WorksMainPresenter((WorksMainContract.View) this.fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), "");
        }
    }
}
