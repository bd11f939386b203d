/*
 * Hosts the trial-lesson list screen. The activity takes courseId and title from its intent,
 * passes both to the single fragment it creates, and wires that fragment to a new presenter built
 * on the shared repository and scheduler provider.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/mainTryLook")
public class LightLessonMainTryLookActivity extends SingleFragmentActivity
{
    @Autowired
    String courseId;
    @Autowired
    String title;

    @Override
    public LightLessonMainTryLookFragment createFragment()
    {
        return LightLessonMainTryLookFragment.newInstance(title, courseId);
    }

    @Override
    public void initViews()
    {
        super.initViews();
        // Fills courseId and title from the intent extras, which createFragment and the presenter
        // constructed in onCreate then read.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        // The presenter is not stored here, because its constructor calls setPresenter on the
        // fragment, which keeps the reference.
        new LightLessonMainTryLookPresenter((LightLessonMainTryLookContact.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), courseId);
    }
}
