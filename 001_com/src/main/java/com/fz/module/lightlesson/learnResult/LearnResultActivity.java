/*
 * Hosts the learn-result screen at route "/lightLesson/learnResult" as a single
 * LearnResultNewFragment. onCreate attaches a LearnResultPresenter built from the injected course
 * and lesson ids and the shared repository and scheduler. Activity results and new intents are
 * forwarded to ShareProxy, which is detached on destroy.
 */
package com.fz.module.lightlesson.learnResult;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The extras flag is stored with the route for ARouter's interceptors to read. This class does not
 * use it.
 */
@Route(path = "/lightLesson/learnResult", extras = 1)
public class LearnResultActivity extends SingleFragmentActivity {


    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    int level;

    @Autowired
    String lessonDetailId, courseId, lessonId;

    /**
     * This delegates to createNewFragment, so a patch on either method can change which fragment
     * is hosted.
     */
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9792,
                new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }

        return createNewFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9786,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.initViews();
        // This fills level and the three ids from the intent. It must run before onCreate reaches
        // the presenter line, or the presenter receives null ids.
        Router.getInstance().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 9789,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9787,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, -1, 0F);
        // The hosted fragment must implement LearnResultContract.View, otherwise this cast throws.
        // The presenter gets the ids in the order course, lesson detail, lesson, which differs
        // from the field declaration order.
        new LearnResultPresenter((LearnResultContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), courseId, lessonDetailId, lessonId);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9791,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Detaching after super.onDestroy releases ShareProxy's hold on this screen, so a later
        // share starts without it.
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 9788,
                new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onNewIntent(intent);
        // A new intent is passed to ShareProxy as a result with request and result codes 0, so
        // share callbacks that come back through onNewIntent are still handled.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    public LearnResultNewFragment createNewFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9790,
                new Class[0], LearnResultNewFragment.class);
        if (result.isSupported) {
            return (LearnResultNewFragment) result.result;
        }

        // A new fragment is created on every call. Nothing here caches it.
        return new LearnResultNewFragment();
    }
}
