/*
 * Screen routed at /syncPractice/upPractice that shows the good-student title and sends default
 * type 1 and exercise type 4 in the bundle URL built by PracticeTestActivity, plus its page name.
 */
package com.fz.module.syncpractice.unitPractice.practiceTest;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.syncpractice.R;

/**
 * @des 更上一层楼Up
 */
@Route(path = "/syncPractice/upPractice", extras = 1)
public class UpPracticeActivity extends PracticeTestActivity {

    @Override
    public String getExerciseTitle() {
        return getString(R.string.module_sync_practice_good_student);
    }

    @Override
    public int getDefaultType() {
        return 1;
    }

    @Override
    public int getExerciseType() {
        return 4;
    }

    @Override
    public String getPageName() {
        return "UpPracticeActivity";
    }
}
