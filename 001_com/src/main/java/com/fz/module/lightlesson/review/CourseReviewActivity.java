/*
 * Hosts CourseReviewFragment as the routed review screen and builds its presenter from the
 * injected course and class ids. It tints the status bar white and keeps the screen on between
 * onStart and onStop.
 */
package com.fz.module.lightlesson.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/reviewLesson")
public class CourseReviewActivity extends SingleFragmentActivity {
    @Override
    public CourseReviewFragment createFragment() {
        return new CourseReviewFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills the @Autowired courseId and classId from the intent extras.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.initStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // Reads fragment, courseId and classId, so these must already be set by the time
        // super.onCreate returns. CourseReviewFragment has to implement
        // CourseIntroduceContract.View for this cast. The presenter is not stored here; its
        // constructor hands itself to the view.
        new CourseReviewPresenter((CourseIntroduceContract.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                courseId,
                classId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the screen on only while the activity is visible; onStop clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Both ids are package-visible so that ARouter injection can assign them.
     */
    @Autowired
    String courseId;
    @Autowired
    String classId;
}
