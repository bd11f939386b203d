/*
 * Hosts the share screen at route "/secondStudy/share" as a single-fragment activity holding a
 * SecondStudyShareFragment. initViews injects the extra and the constants service, and onCreate
 * wraps the fragment in a presenter fed with that extra. Share results from onActivityResult or
 * onNewIntent are forwarded to ShareProxy.
 */
package com.fz.module.secondstudy.share;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.module.secondstudy.DataInjection;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * description: 分享Activity
 */
@Route(path = "/secondStudy/share")
public class SecondStudyShareActivity extends SingleFragmentActivity {
    /**
     * Every PatchProxy.proxy call below passes this slot and its own method number. When a patch
     * answers (isSupported), the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired
    SecondStudyShareExtra shareExtra;
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills the @Autowired fields, so shareExtra is unset until this line runs.
        Router.getInstance().inject(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both flags count: returnResult true with skipResult false gives RESULT_OK, while
        // skipResult true leaves the result unset. shareExtra is read directly, so injection must
        // have run before finish.
        if (shareExtra.returnResult && !shareExtra.skipResult) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14046, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            // A patch may supply its own fragment in place of createShareFragment.
            return (BaseFragment) result.result;
        }
        return createShareFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14044,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // ShareProxy sees the result after the base class has handled it.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14041, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The cast needs the hosted fragment to implement SecondStudyShareContract.View. The
        // presenter registers itself through setPresenter, so no reference is kept here.
        // shareExtra must already be injected, or the presenter gets none.
        new SecondStudySharePresenter((SecondStudyShareContract.View) fragment,
                DataInjection.getSecondStudyRepository(),
                DataInjection.getSchedulerProvider(),
                shareExtra
        );
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 14043, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A share callback that arrives as a new intent reaches ShareProxy with request and result
        // codes both 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    public SecondStudyShareFragment createShareFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14042, new Class[0], SecondStudyShareFragment.class);
        if (result.isSupported) {
            return (SecondStudyShareFragment) result.result;
        }
        return new SecondStudyShareFragment();
    }
}
