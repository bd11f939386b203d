/*
 * Deprecated single-fragment screen for a course's detail page. initViews fills mainCourseId and
 * isPay from the intent through Router, and onCreate wires a MainCourseDetailPresenter to the
 * fragment with the shared repository and scheduler provider. createFragment gets its fragment
 * from createDetailFragment, so overriding the latter changes which fragment is used.
 */
package com.fz.module.maincourse.courseDetail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public class MainCourseDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String mainCourseId;
    @Autowired
    boolean isPay;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Fills mainCourseId and isPay from the launching intent; both must be set before onCreate
        // builds the presenter.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11172, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and relies on fragment being set by then. The cast requires
        // that fragment to implement MainCourseDetailContract.View, so any replacement returned by
        // createDetailFragment must implement it too. The new presenter is not stored in a field
        // here.
        new MainCourseDetailPresenter((MainCourseDetailContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mainCourseId, isPay);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11174, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        // Delegates so that subclasses only need to override createDetailFragment.
        return createDetailFragment();
    }

    public MainCourseDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11173, new Class[0], MainCourseDetailFragment.class);
        if (result.isSupported) {
            return (MainCourseDetailFragment) result.result;
        }
        return new MainCourseDetailFragment();
    }
}
