/*
 * Hosts the work wall screen as a single fragment reachable through the route path below, and
 * connects that fragment to a LessonWorkWallPresenter. The course id, class id and teacher flag
 * arrive as Autowired fields. onCreate passes all three to the presenter, and createFragment
 * passes the two ids to the fragment, so the fields must be filled before either of these runs.
 */
package com.fz.module.lightlesson.workWall;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * function:作品墙主页
 */
@Route(path = "/lightLesson/workWall")
public class LessonWorkWallActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The field names double as the Intent extra keys read during injection.
     */
    @Autowired
    String mCourseId;
    @Autowired
    String mClassId;
    @Autowired
    boolean isTeacher;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10919, new Class[0], Void.TYPE).isSupported) {
        } else {
            super.initViews();
            // Runs router injection after the base setup; this is the step meant to populate the
            // Autowired fields.
            Router.getInstance().inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10920, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Dark status bar icons over a white tinted bar.
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);

        // The presenter gets the hosted fragment as its view, plus the repository and scheduler
        // provider from DataInjection; no reference to the presenter is kept here.
        new LessonWorkWallPresenter((LessonWorkWallContact.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                mCourseId,mClassId,isTeacher);
    }

    @Override
    public LessonWorkWallFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10921, new Class[0], LessonWorkWallFragment.class);
        if (result.isSupported) {
            return (LessonWorkWallFragment) result.result;
        } else {
            // Only the two ids reach the fragment; isTeacher goes only to the presenter.
            return LessonWorkWallFragment.newInstance(mCourseId, mClassId);
        }
    }
}
