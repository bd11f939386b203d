/*
 * Opens the light lesson main screen through its router path. It hosts a single
 * LightLessonMainReFragment built from the routed title and course id, and wires a
 * LightLessonMainPresenter to that fragment with the shared repository and schedulers.
 */
package com.fz.module.lightlesson.lessonMain;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/main")
public class LightLessonMainActivity extends SingleFragmentActivity<LightLessonMainReFragment> {

    @Autowired
    String mTitle;

    @Autowired
    String mCourseId;

    @Override
    public void initViews() {
        super.initViews();
        // Fills mTitle and mCourseId from the intent extras before createFragment reads them.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // Runs after super.onCreate so that the hosted fragment exists; the fragment must
        // implement LightLessonMainContact.View or the cast throws. The presenter is not kept
        // here, because its constructor hands it to the fragment through setPresenter.
        new LightLessonMainPresenter((LightLessonMainContact.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mCourseId);
    }

    @Override
    public LightLessonMainReFragment createFragment() {
        return LightLessonMainReFragment.newInstance(mTitle, mCourseId);
    }
}
