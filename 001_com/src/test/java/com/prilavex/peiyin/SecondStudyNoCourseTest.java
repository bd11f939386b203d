package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fz.module.secondstudy.homeRoll.SecondStudyRollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: a play_secondLearn link without a course id opens the pager with nothing to page: it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class SecondStudyNoCourseTest {

    @Test
    public void linkWithoutCourseCloses() {
        AppSteps.start();
        AppSteps.link("englishtalk://play_secondLearn");
        Activity roll = AppSteps.opened(SecondStudyRollActivity.class);
        assertTrue(roll.isFinishing());
        assertEquals(roll.getString(R.string.module_secondstudy_no_course), ShadowToast.getTextOfLatestToast());
    }
}
