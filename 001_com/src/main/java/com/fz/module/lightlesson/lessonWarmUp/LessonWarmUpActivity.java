/*
 * Hosts the warm-up fragment inside a single-fragment activity opened through the
 * "/lightLesson/warmUp" route. Router injection fills lessonId, courseId and isTryListen from the
 * launch intent. onCreate then builds a LessonWarmUpPresenter around the fragment with the
 * repository, schedulers, a WarmUpDataMapper and those three values. The screen is kept awake
 * between onStart and onStop.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import android.os.Bundle;
import android.view.WindowManager;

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

@Route(path = "/lightLesson/warmUp", extras = 1)
public class LessonWarmUpActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three fields hold null or false until Router.inject runs in initViews.
     */
    @Autowired
    String lessonId;
    @Autowired
    String courseId;
    @Autowired
    boolean isTryListen;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public BaseFragment createFragment() {
        // createFragment delegates to createWarmUpFragment, which returns a new
        // LessonWarmUpNewFragment on every call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10303, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createWarmUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10299, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.tintStatusBar(this, -1, 0.0f);
        // The inherited fragment field must already hold the created fragment and must implement
        // LessonWarmUpContract.View, or this cast fails. The presenter also reads courseId,
        // lessonId and isTryListen, so injection must have filled them before this line.
        new LessonWarmUpPresenter((LessonWarmUpContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), new WarmUpDataMapper(),courseId, lessonId, isTryListen);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The screen stays awake only while the activity is started; onStop clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // 128 is the value of WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, the same flag that
        // onStart adds.
        getWindow().clearFlags(128);
    }

    public LessonWarmUpNewFragment createWarmUpFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10302, new Class[0], LessonWarmUpNewFragment.class);
        if (result.isSupported) {
            return (LessonWarmUpNewFragment) result.result;
        }
        return new LessonWarmUpNewFragment();
    }
}
