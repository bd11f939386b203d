/*
 * Hosts the spoken-practice (秀口语) detail screen, opened through the router path
 * /lightLesson/showOralDetail. Route extras are injected into the fields in initViews. onCreate
 * then styles the status bar and builds a ShowOralDetailPresenter around the hosted fragment using
 * those values. The single hosted fragment comes from createFragment, which delegates to
 * createDetailFragment. The screen is kept awake only between onStart and onStop, and each method
 * first offers its call to the Robust PatchProxy, returning early if a patch handles it.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 秀口语详情页
 */
@Route(path = "/lightLesson/showOralDetail", extras = 1)
public class ShowOralDetailActivity extends SingleFragmentActivity {
    /**
     * Robust sets this when a hot patch is loaded; each method passes it to PatchProxy, and while
     * it is null the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Route parameters that ARouter.inject fills from the launching intent's extras; they stay
     * null or false until initViews has run.
     */
    @Autowired
    String courseId;
    @Autowired
    String classId;
    @Autowired
    String lessonDetailId;
    @Autowired
    String workId;
    @Autowired
    boolean isLookOther;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection comes after super.initViews, so the route fields are usable only from this
        // point on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10069, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        LightLessonUtils.setupActivity(this);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The presenter built next casts the inherited fragment field to
        // ShowOralDetailContract.View, so that fragment must implement the contract. The presenter
        // receives courseId, classId, an empty string, isLookOther and workId, in that order.
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0f);
        // 秀口语详情页的Presenter
        new ShowOralDetailPresenter(
                (ShowOralDetailContract.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                courseId,
                classId,
                "",
                isLookOther,
                workId
        );
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Keeps the display awake while the activity is started; onStop clears the flag so it does
        // not persist once the activity stops.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public BaseFragment createFragment() {
        // When a patch supports this method, the fragment it returns is used in place of a new
        // detail fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10073, new Class[0], BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createDetailFragment();
    }

    public ShowOralDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10072, new Class[0], ShowOralDetailFragment.class);
        if (result.isSupported) {
            return (ShowOralDetailFragment) result.result;
        }
        // Only the isLookOther flag goes to the fragment; the other route values reach the screen
        // through the presenter built in onCreate.
        return ShowOralDetailFragment.newInstance(isLookOther);
    }
}
