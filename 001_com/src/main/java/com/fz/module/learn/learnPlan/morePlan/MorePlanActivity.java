/*
 * Hosts the plan list screen reached through the /learn/moreLearnPlan route. The router fills
 * mMorePlanExtra during initViews, and createFragment builds a MorePlanFragment titled from that
 * extra. onCreate then wires a MorePlanPresenter to that fragment with the learn repository, the
 * scheduler provider and the same extra. Each method first asks the Robust PatchProxy whether a
 * loaded patch replaces it, and returns early with the patch's result if so.
 */
package com.fz.module.learn.learnPlan.morePlan;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.learn.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/learn/moreLearnPlan")
public class MorePlanActivity extends SingleFragmentActivity {
    /**
     * Filled by Router.inject from the route extra named "extra"; it is null until that call runs.
     */
    @Autowired(name = "extra")
    MorePlanExtra mMorePlanExtra;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7163, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Tints the status bar white and switches it to dark mode before the presenter is wired
        // up.
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Runs after super.onCreate so that fragment is already set; this line keeps no reference
        // to the presenter it builds.
        new MorePlanPresenter((MorePlanContract.View) fragment, DataInjection.provideLearnRepository(), DataInjection.provideSchedulerProvider(), mMorePlanExtra);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7166, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        return createMorePlanFragment();
    }

    public MorePlanFragment createMorePlanFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7165, new Class[0], MorePlanFragment.class);
        if (proxy.isSupported) {
            return (MorePlanFragment) proxy.result;
        }
        // Dereferences the injected extra, so Router.inject must have run first; a missing extra
        // throws a NullPointerException here.
        return MorePlanFragment.newInstance(mMorePlanExtra.title);
    }
}
