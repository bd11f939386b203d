/*
 * Hosts the word book review setting screen as a single fragment and hands its launch arguments to
 * a shared view model. The route path lets the router open the screen. The typeList and bookId
 * fields are filled by injection from intent extras. onCreate then copies them into a
 * ReviewSettingViewModel held in the activity's ViewModelStore, where ReviewSettingFragment later
 * retrieves the same instance.
 */
package com.fz.module.wordbook.review.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.test.WordTestType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Route(path = "/wordbook/wordSetting")
public class ReviewSettingActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    List<WordTestType> typeList;

    @Autowired
    String bookId;

    @Override
    public BaseFragment createFragment() {
        // A patch that reports isSupported supplies the fragment; otherwise it comes from
        // createReviewSettingFragment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17955, new Class[0], BaseFragment.class);
        return proxy.isSupported ? (BaseFragment) proxy.result : createReviewSettingFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection through the router targets the @Autowired fields typeList and bookId, which
        // nothing else in this class assigns.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarColor(this, -1, 0.0f);
        SystemBarHelper.setStatusBarLightMode(this);
        // The view model is built on the activity's own ViewModelStore with the shared factory.
        // The fragment's lookup through requireActivity().getViewModelStore() therefore yields
        // this same instance, with the values set below.
        ReviewSettingViewModel viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewSettingViewModel.class);
        viewModel.setTypeList(typeList);
        viewModel.setBookId(bookId);
    }

    public ReviewSettingFragment createReviewSettingFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17954, new Class[0], ReviewSettingFragment.class);
        return proxy.isSupported ? (ReviewSettingFragment) proxy.result : new ReviewSettingFragment();
    }
}
