/*
 * Hosts the practice exercise screen. The router opens it with lesson, detail and course ids plus
 * a try-listen flag, and its single fragment is an ExerciseFragment. onCreate wires that fragment
 * to a new ExercisePresenter built from the shared repository and scheduler provider. The display
 * stays awake from onStart to onStop, and back presses go to the fragment.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;

@Route(path = "/lightLesson/lessonExercise", extras = 1)
public class ExerciseActivity extends SingleFragmentActivity {

    @Autowired
    String lessonId;

    @Autowired
    String lessonDetailId;

    @Autowired
    String courseId;

    @Autowired
    boolean isTryListen;

    @Override
    public BaseFragment createFragment() {
        return createExerciseFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills the four route fields from the intent. onCreate passes their values to the
        // presenter, so this must run before that point, or the presenter receives nulls and
        // false.
        Router.getInstance().inject(this);
    }

    /**
     * The default back handling is skipped entirely, so leaving the screen depends on
     * ExerciseFragment.onBackPressed. The cast fails if createFragment returns any other type.
     */
    @Override
    public void onBackPressed() {
        ((ExerciseFragment) fragment).onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightLessonUtils.setupActivity(this);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // The presenter is built after super.onCreate so that the fragment already exists; the
        // fragment must implement ExerciseContract.View or this cast fails.
        new ExercisePresenter((ExerciseContract.View) fragment
                , DataInjection.provideRepository()
                , DataInjection.provideSchedulerProvider()
                , courseId, lessonId, lessonDetailId, isTryListen);
    }

    @Override
    public void onStart() {
        super.onStart();
        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clears the flag set in onStart so the display can sleep again while the screen is not
     * visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        //cancel keep screen on
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Any replacement fragment must still be an ExerciseFragment, or the casts in onCreate and
     * onBackPressed fail.
     */
    public ExerciseFragment createExerciseFragment() {
        return new ExerciseFragment();
    }
}
