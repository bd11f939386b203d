/*
 * Screen routed at /syncPractice/errorPractice that shows the error review title and, unlike its
 * sibling screens, falls back to type 0 and sends exercise type -1 in the bundle URL built by
 * PracticeTestActivity.
 */
package com.fz.module.syncpractice.unitPractice.practiceTest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.syncpractice.R;

/**
 * @des 错题巩固
 */
@Route(path = "/syncPractice/errorPractice", extras = 1)
public class ErrorPracticeActivity extends PracticeTestActivity {

    @Override
    public String getExerciseTitle() {
        return getString(R.string.module_sync_practice_error_review);
    }

    @Override
    public int getDefaultType() {
        return 0;
    }

    @Override
    public int getExerciseType() {
        // Formatted as a plain integer, so the query carries exerciseType=-1.
        return -1;
    }

    @Override
    public String getPageName() {
        return "ErrorPracticeActivity";
    }
}
