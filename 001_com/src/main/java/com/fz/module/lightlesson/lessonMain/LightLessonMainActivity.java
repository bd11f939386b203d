package com.fz.module.lightlesson.lessonMain;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/main")
public class LightLessonMainActivity extends SingleFragmentActivity {

    @Autowired
    String mTitle;

    @Autowired
    String mCourseId;

    @Override
    protected BaseFragment newFragment() {
        return createFragment();
    }

    @Override
    protected void init() {
        super.init();
        // Fills mTitle and mCourseId from the intent extras before newFragment reads them.
        Router.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // The presenter attaches itself to the fragment through setPresenter, so it must run after
        // super.onCreate has created the fragment, which has to implement
        // LightLessonMainContact.View.
        new LightLessonMainPresenter((LightLessonMainContact.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), mCourseId);
    }

    /**
     * Overridable so a subclass can supply a different fragment with the same arguments.
     */
    protected LightLessonMainReFragment createFragment() {
        return LightLessonMainReFragment.newInstance(mTitle, mCourseId);
    }
}
