/*
 * Hosts the test-result fragment for the route path, and on creation hands the route-injected
 * result data and JSON service to a view model held in the activity's store. The fragment asks the
 * same store with the same factory, so both share one view model instance. The injection in
 * initViews must have run before onCreate reads the fields, or nulls are passed on.
 */
package com.fz.module.wordbook.complete.test;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * desc  : 单词测试完成页面
 */
@Route(path = "/wordbook/wordTestComplete")
public class WordTestCompleteActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the route path lookup, not from the intent.
     */
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    /**
     * Parsed from the intent's JSON extra of the same name.
     */
    @Autowired
    WordTestCompleteData wordTestCompleteData;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Requests injection of the annotated fields; onCreate below depends on this having
        // happened.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17284, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1.0f);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Whichever side asks first creates the shared instance; the setters below store the data
        // and service on the instance the fragment later reads.
        WordTestCompleteViewModel wordTestCompleteViewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(WordTestCompleteViewModel.class);
        wordTestCompleteViewModel.setWordTestCompleteData(wordTestCompleteData);
        wordTestCompleteViewModel.setSerializationService(mSerializationService);
    }

    @Override // com.fz.lib.base.activity.SingleFragmentActivity
    public BaseFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17287, new Class[0], BaseFragment.class);
        if (proxyResult.isSupported) {
            return (BaseFragment) proxyResult.result;
        }
        // A fresh fragment is built on each call through the public factory method below.
        return createWordTestCompleteFragment();
    }

    public WordTestCompleteFragment createWordTestCompleteFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17286, new Class[0], WordTestCompleteFragment.class);
        if (proxyResult.isSupported) {
            return (WordTestCompleteFragment) proxyResult.result;
        }
        return new WordTestCompleteFragment();
    }
}
