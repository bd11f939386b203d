/*
 * Routed activity at "/lightLesson/courseIntroduce" that hosts one CourseIntroduceFragment.
 * createFragment supplies the fragment, and initViews injects the courseIntroduce data from the
 * intent. onCreate sets up the status bar and then builds a CourseIntroducePresenter with the
 * fragment as its view, the repository, the scheduler provider and that data. The presenter gets
 * the injected value only if initViews has run before onCreate reaches that line.
 */
package com.fz.module.lightlesson.courseIntroduce;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/lightLesson/courseIntroduce")
public class CourseIntroduceActivity extends SingleFragmentActivity {

    /**
     * Filled from the "courseIntroduce" intent extra during injection; stays null if it was not
     * injected.
     */
    @Autowired CourseIntroduce courseIntroduce;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7729,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection comes after super.initViews(), so the base setup is finished before the field
        // is assigned.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7730,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1f);
        SystemBarHelper.tintStatusBar(this, 0, 0f);
        // The presenter is not kept in a field here. The cast requires createFragment to return a
        // CourseIntroduceContract.View, which CourseIntroduceFragment implements.
        new CourseIntroducePresenter((CourseIntroduceContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), courseIntroduce);
    }

    /**
     * Separate factory so the concrete fragment type is available; createFragment only delegates
     * to it.
     */
    public CourseIntroduceFragment createIntroduceFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7731,
                new Class[0], CourseIntroduceFragment.class);
        if (result.isSupported) {
            return (CourseIntroduceFragment) result.result;
        }
        return new CourseIntroduceFragment();
    }

    @Override public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7732,
                new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createIntroduceFragment();
    }
}
