/*
 * A routed screen for "/customLearn/reviewComplete" that hosts one ReviewCompleteFragment.
 * onCreate styles the status bar, has the router inject routeId from the launch extras, and stores
 * it in the PracticeViewModel held in this activity's ViewModelStore. The fragment later fetches
 * that same instance with the same store and factory, and this is how it reads the route id. The
 * hosted fragment is always built closable, so its back icon shows.
 */
package com.fz.module.customlearn.reviewComplete;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/customLearn/reviewComplete")
public class ReviewCompleteActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by Router.inject, which is why it is not private. It stays null when the launch
     * extras lack it.
     */
    @Autowired
    String routeId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3703, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        //修改沉浸模式
        SystemBarHelper.immersiveStatusBar(this, 1f);
        // 全屏
        SystemBarHelper.tintStatusBar(this, 0, 0);
        // 使用黑色的字体/图标
        SystemBarHelper.setStatusBarDarkMode(this);
        // Must run before setRouteId below; otherwise null is stored in the view model.
        Router.getInstance().inject(this);
        // Using the activity's own store and the shared factory gives the same PracticeViewModel
        // instance that the fragment obtains through requireActivity().
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                getViewModelStore(), ViewModelFactory.getInstance());
        PracticeViewModel viewModel = viewModelProvider.get(PracticeViewModel.class);
        viewModel.setRouteId(routeId);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3705, new Class[0], BaseFragment.class);
        if (proxyResult.isSupported) {
            return (BaseFragment) proxyResult.result;
        } else {
            // Delegates to newReviewFragment so both paths return the same kind of fragment.
            return newReviewFragment();
        }
    }

    public ReviewCompleteFragment newReviewFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3704, new Class[0], ReviewCompleteFragment.class);
        if (proxyResult.isSupported) {
            return (ReviewCompleteFragment) proxyResult.result;
        } else {
            // true makes the fragment show ivBack, giving the user a way to close this screen.
            return new ReviewCompleteFragment(true);
        }
    }
}
