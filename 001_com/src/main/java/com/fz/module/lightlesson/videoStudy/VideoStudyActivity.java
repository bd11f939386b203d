/*
 * Hosts the video-study screen as a single fragment. It takes course, lesson, lesson-detail and
 * try-listen values from the route, builds a VideoStudyPresenter for that fragment in onCreate,
 * passes back presses to the fragment, and keeps the display awake while the activity is visible.
 */
package com.fz.module.lightlesson.videoStudy;

import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/videoStudy", extras = 1)
public class VideoStudyActivity extends SingleFragmentActivity {
    /**
     * Filled from route extras by Router.getInstance().inject(this) in initViews.
     */
    @Autowired
    String lessonId;
    @Autowired
    String courseId;
    @Autowired
    String lessonDetailId;
    @Autowired
    boolean isTryListen;

    @Override
    public void initViews() {
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        // The cast holds because createFragment returns a VideoStudyFragment; super is not called,
        // so the fragment alone handles leaving.
        VideoStudyFragment fragment = (VideoStudyFragment) this.fragment;
        fragment.onBackPressed();
    }

    @Override
    public VideoStudyFragment createFragment() {
        return new VideoStudyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        // The presenter is not kept in a field here; its constructor registers itself with the
        // fragment through setPresenter.
        new VideoStudyPresenter((VideoStudyContract.View) fragment,
                DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(),
                courseId,
                lessonId,
                lessonDetailId,
                isTryListen);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is added in onStart and cleared in onStop, so the screen stays on only between
        // those two callbacks.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
