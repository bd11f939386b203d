/*
 * Hosts the letter-spelling exercise screen that ARouter opens at "/lightLesson/letterSpelling".
 * Route extras are injected into four fields, then onCreate wires a LetterSpellingPresenter to the
 * single LetterSpellingFragment, using the repository and scheduler from DataInjection. The screen
 * stays on while the activity is visible, and back presses go to the fragment.
 */
package com.fz.module.lightlesson.lessonExercise.letterSpelling;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseContract;
import com.fz.module.lightlesson.utils.LightLessonUtils;

@Route(path = "/lightLesson/letterSpelling", extras = 1)
public class LetterSpellingActivity extends SingleFragmentActivity {

    @Autowired
    String lessonId;
    @Autowired
    String lessonDetailId;
    @Autowired
    String courseId;
    @Autowired
    boolean isTryListen;

    @Override
    public void initViews() {
        super.initViews();
        // The presenter built in onCreate reads these fields, so injection must happen before that
        // point or the presenter gets nulls and false.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LightLessonUtils.setupActivity(this);

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);

        // The fragment is cast to the contract view, so createFragment must keep returning a type
        // that implements BaseLessonExerciseContract.View. Otherwise this throws
        // ClassCastException.
        new LetterSpellingPresenter(
                (BaseLessonExerciseContract.View) fragment, DataInjection.provideRepository(),
                DataInjection.provideSchedulerProvider(), courseId, lessonId, lessonDetailId, isTryListen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared again in onStop, so the keep-screen-on flag only holds while the activity is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * super is not called, so the activity closes only if the fragment's handler makes it close;
     * the cast relies on createFragment returning a LetterSpellingFragment.
     */
    @Override
    public void onBackPressed() {
        ((LetterSpellingFragment) fragment).onBackPressed();
    }

    @Override
    public LetterSpellingFragment createFragment() {
        return new LetterSpellingFragment();
    }

}
