/*
 * Hosts the knowledge-explain screen. The router opens it with lesson, detail and course ids plus
 * a try-listen flag, and its single fragment is an ExplainExerciseFragment. onCreate attaches that
 * fragment to a new ExplainExercisePresenter built from the shared repository and scheduler
 * provider. The display stays awake from onStart to onStop, and back presses are handed to the
 * fragment.
 */
package com.fz.module.lightlesson.lessonExercise.explain;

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
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.utils.LightLessonUtils;

@Route(path = "/lightLesson/knowledgeExplain", extras = 1)
public class ExplainExerciseActivity extends SingleFragmentActivity {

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
        return createExplainExerciseFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Injects through ARouter directly and fills the four route fields. onCreate copies their
        // values into the presenter, so they must be set before then, or the presenter gets nulls
        // and false.
        ARouter.getInstance().inject(this);
    }

    /**
     * super is never called, so leaving the screen depends on the fragment's onBackPressed. The
     * cast requires createFragment to return an ExplainExerciseFragment.
     */
    @Override
    public void onBackPressed() {
        ((ExplainExerciseFragment) fragment).onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightLessonUtils.setupActivity(this);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);
        // Requires the fragment to implement BaseLessonExerciseContract.View; the presenter
        // attaches itself through this view.
        new ExplainExercisePresenter((BaseLessonExerciseContract.View) fragment
                , DataInjection.provideRepository()
                , DataInjection.provideSchedulerProvider()
                , courseId, lessonId, lessonDetailId, isTryListen);
    }

    /**
     * Paired with onStop: the keep-awake flag is set only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clears the flag added in onStart so the display can sleep once the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();

        //cancel keep screen on
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * A replacement fragment must remain an ExplainExerciseFragment and a
     * BaseLessonExerciseContract.View, or the casts in onBackPressed and onCreate fail.
     */
    public ExplainExerciseFragment createExplainExerciseFragment() {
        return new ExplainExerciseFragment();
    }
}
