package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fz.module.secondstudy.homeRoll.SecondStudyRollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import refactor.business.webview.intercept.SecondStudyIntercept;

/** J16: a play_secondLearn link without a course id opens the pager with nothing to page: it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class SecondStudyNoCourseTest {

    @Test
    public void linkWithoutCourseCloses() {
        AppSteps.start();
        new SecondStudyIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://play_secondLearn", new HashMap<>());
        Activity roll = AppSteps.opened(SecondStudyRollActivity.class);
        assertTrue(roll.isFinishing());
        assertEquals(roll.getString(R.string.module_secondstudy_no_course), ShadowToast.getTextOfLatestToast());
    }
}
