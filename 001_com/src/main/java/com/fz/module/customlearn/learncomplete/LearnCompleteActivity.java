/*
 * Routed screen at /customLearn/learnComplete that hosts a single LearnCompleteFragment. onCreate
 * styles the status bar, runs injection for the @Autowired routeId, and hands that id to a
 * LearnCompleteViewModel taken from this activity's ViewModelStore. The fragment asks the same
 * store, so it gets the same instance and id. The remaining overrides forward new intents and
 * activity results to the ShareProxy singleton, and detach it when the activity is destroyed.
 */
package com.fz.module.customlearn.learncomplete;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/customLearn/learnComplete")
public class LearnCompleteActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain construction with no arguments or Bundle. The fragment gets its route id from the view
     * model shared through this activity's ViewModelStore.
     */
    public LearnCompleteFragment createLearnCompleteFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3257, new Class[0], LearnCompleteFragment.class);
        if (result.isSupported) {
            return (LearnCompleteFragment) result.result;
        }
        return new LearnCompleteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3256, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        // This has to run before the view model step below, because setRouteId reads the
        // @Autowired routeId field.
        Router.getInstance().inject(this);
        // The provider is keyed to this activity's ViewModelStore, so the instance outlives
        // configuration changes. Any fragment that requests LearnCompleteViewModel from the same
        // store gets it too.
        LearnCompleteViewModel learnCompleteViewModel =
                new ViewModelProvider(getViewModelStore(),
                        ViewModelFactory.getInstance()).get(LearnCompleteViewModel.class);
        learnCompleteViewModel.setRouteId(routeId);
    }

    @Autowired()
    String routeId;

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3258, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent goes to the share proxy as a result with request code 0 and result code 0,
        // so share callbacks that arrive through onNewIntent also reach it.
        ShareProxy.getInstance().onActivityResult(0,0,intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3259, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the forwarding in onNewIntent and onActivityResult: the ShareProxy singleton
        // is detached once this screen is destroyed.
        ShareProxy.getInstance().detach();
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3261, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createLearnCompleteFragment();
    }
}
