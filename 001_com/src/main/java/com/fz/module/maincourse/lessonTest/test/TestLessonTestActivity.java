/*
 * Opens the multiple-choice lesson test screen under its router path, using hard-coded sample
 * questions instead of repository data. createFragment supplies a new LessonTestFragment through
 * createLessonTestFragment. onCreate then pairs that fragment with a TestLessonTestPresenter,
 * whose constructor registers itself on the view. Each method first asks the Robust PatchProxy
 * whether a patch replaces it; if so, it forwards the call and skips its own body.
 */
package com.fz.module.maincourse.lessonTest.test;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.lessonTest.LessonTestContract;
import com.fz.module.maincourse.lessonTest.LessonTestFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单词课选择题test
 */

@Route(path = "/mainCourse/testLessonTest")
public class TestLessonTestActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public BaseFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11861, new Class[0], BaseFragment.class)) {
            return (BaseFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11861, new Class[0], BaseFragment.class);
        } else {
            return createLessonTestFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11859, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11859, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, 0, 0.0f);
        // The presenter is not stored here. It stays reachable because its constructor calls
        // setPresenter on the fragment. It is built after super.onCreate so that fragment is
        // available, and the cast needs that fragment to implement LessonTestContract.View.
        new TestLessonTestPresenter((LessonTestContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider());
    }

    /**
     * Returns a new LessonTestFragment on each call; createFragment hands this instance to the
     * base activity.
     */
    public LessonTestFragment createLessonTestFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11860, new Class[0], LessonTestFragment.class)) {
            return (LessonTestFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11860, new Class[0], LessonTestFragment.class);
        } else {
            return new LessonTestFragment();
        }
    }
}
