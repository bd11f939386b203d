/*
 * Hosts the intensive-review screen at route "/customLearn/intensifyReview": it injects routeId,
 * styles the status bar, hands routeId to the view model and supplies the single fragment that
 * shows the list. The view model comes from this activity's own ViewModelStore. The fragment asks
 * the same store for the same class, so it gets this instance with routeId already set.
 */
package com.fz.module.customlearn.intensifyreview;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/customLearn/intensifyReview")
public class IntensifyReviewActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Written by the injector from the "routeId" extra; it is null until Router inject runs, and
     * null if the extra is missing.
     */
    @Autowired
     String routeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, onCreate returns before super.onCreate,
        // and none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3226, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before routeId is read below, because injection is what fills it.
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance());
        provider.get(IntensifyReviewViewModel.class)
                .setRouteId(routeId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3228, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        // Returns a new IntensifyReviewFragment on every call.
        return createIntensifyReviewFragment();
    }


    public IntensifyReviewFragment createIntensifyReviewFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3227, new Class[0], IntensifyReviewFragment.class);
        if (proxy.isSupported) {
            return (IntensifyReviewFragment) proxy.result;
        }
        return new IntensifyReviewFragment();
    }
}
