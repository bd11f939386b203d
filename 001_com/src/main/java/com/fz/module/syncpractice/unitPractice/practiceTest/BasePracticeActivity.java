/*
 * Practice screen routed at /syncPractice/basePractice that supplies only its title, the default
 * type 1 and exercise type 3 for the Weex bundle URL built by PracticeTestActivity, plus its page
 * name.
 */
package com.fz.module.syncpractice.unitPractice.practiceTest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.syncpractice.R;

/**
 * @des 基础练习
 */
@Route(path = "/syncPractice/basePractice", extras = 1)
public class BasePracticeActivity extends PracticeTestActivity {

    @Override
    public String getExerciseTitle() {
        return getString(R.string.module_sync_practice_do_exercises_title);
    }

    @Override
    public int getDefaultType() {
        // Sent as type only when the launching intent carries no type extra.
        return 1;
    }

    @Override
    public int getExerciseType() {
        return 3;
    }

    @Override
    public String getPageName() {
        return "BasePracticeActivity";
    }
}
