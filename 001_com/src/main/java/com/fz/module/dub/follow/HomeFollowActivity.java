/*
 * Hosts a single HomeFollowFragment and wires it to a HomeFollowPresenter backed by the remote dub
 * data source and the shared scheduler provider. createFragment supplies the fragment through
 * createHomeFollowFragment. onCreate builds the presenter once the base activity holds the
 * fragment, and initViews runs the Router injection that fills phoneNumber from the Intent. Each
 * method first asks PatchProxy whether a replacement registered in changeQuickRedirect handles the
 * call, and if so it returns that result instead.
 */
package com.fz.module.dub.follow;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.data.source.remote.DubRemoteDataSource;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeFollowActivity extends SingleFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "phoneNumber" Intent extra only when initViews runs the Router injection.
     */
    @Autowired
    String phoneNumber;
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4707, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createHomeFollowFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4705, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate must run first so that fragment is created; the cast below needs it to
        // implement HomeFollowContract.View.
        super.onCreate(savedInstanceState);
        SystemBarHelper.setupSystemBar(this);
        // The presenter is not stored in a field here. It receives the view, the remote data
        // source and the scheduler provider in that order.
        new HomeFollowPresenter((HomeFollowContract.View) fragment, DubRemoteDataSource.getInstance(), DataInjection.provideSchedulerProvider(), "");
    }

    public HomeFollowFragment createHomeFollowFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4706, new Class[0], HomeFollowFragment.class);
        if (result.isSupported) {
            return (HomeFollowFragment) result.result;
        }
        return new HomeFollowFragment();
    }
}
