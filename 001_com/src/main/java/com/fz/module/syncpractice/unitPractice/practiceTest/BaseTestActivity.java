/*
 * Screen routed at /syncPractice/baseTest that reuses the exercise title of BasePracticeActivity
 * and its default type 1, but sends exercise type 6 in the bundle URL built by
 * PracticeTestActivity.
 */
package com.fz.module.syncpractice.unitPractice.practiceTest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.syncpractice.R;

/**
 * @des 基础巩固
 */
@Route(path = "/syncPractice/baseTest", extras = 1)
public class BaseTestActivity extends PracticeTestActivity {

    @Override
    public String getExerciseTitle() {
        return getString(R.string.module_sync_practice_do_exercises_title);
    }

    @Override
    public int getDefaultType() {
        return 1;
    }

    @Override
    public int getExerciseType() {
        return 6;
    }

    @Override
    public String getPageName() {
        return "BaseTestActivity";
    }
}
