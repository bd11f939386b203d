/*
 * A routed screen that reads its launch extras into fields, creates the introduction fragment from
 * them and attaches a presenter to that fragment using the repository and schedulers.
 */
package com.fz.module.lightlesson.introduce;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/lessonIntroduce")
public class LightLessonIntroduceActivity extends SingleFragmentActivity {

    @Autowired
    String lessonCourseId;
    @Autowired
    String isRenewCome = "0";
    @Autowired
    int surplus_lessons = 0;
    @Autowired
    String from;


    @Override
    public void initViews() {
        super.initViews();
        // The @Autowired fields keep their initial values until this injection copies the intent
        // extras into them.
        Router.getInstance().inject(this);
    }

    @Override
    public LightLessonIntroduceFragment createFragment() {
        return LightLessonIntroduceFragment.newInstance(lessonCourseId, surplus_lessons, isRenewCome);
    }

    /**
     * Results are forwarded to the fragment, which must be a LightLessonIntroduceFragment or the
     * cast throws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((LightLessonIntroduceFragment)fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setStatusBarColor(this, Color.WHITE, 0.0f);
        // The fragment must implement LightLessonIntroduceContract.View; the presenter receives
        // the same course id and renewal flag the fragment got, plus the source extra.
        new LightLessonIntroducePresenter((LightLessonIntroduceContract.View) fragment, DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(), lessonCourseId, isRenewCome, from);
    }
}
