package com.fz.module.lightlesson.lessonHome;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

/**
 * Home of one light course: its lessons, optionally of the chosen level; the five injected fields
 * arrive as intent extras of the same names.
 */
@Route(path = "/lightLesson/main")
public class LessonHomeActivity extends SingleFragmentActivity<LessonHomeFragment> {

    @Autowired
    String mCourseId;

    @Autowired
    String mLevelId;

    @Autowired
    String mLevelName;

    @Autowired
    String lessonId;

    @Autowired
    String from;

    @Override
    public LessonHomeFragment createFragment() {
        return new LessonHomeFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills the injected fields from the intent before onCreate builds the presenter.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        new LessonHomePresenter(fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(),
                mCourseId, mLevelId, mLevelName, from, lessonId);
    }
}
