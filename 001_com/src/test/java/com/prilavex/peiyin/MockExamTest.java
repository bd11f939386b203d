package com.prilavex.peiyin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.home.activity.FZIntentMockExamActivity;

/** J30: the mock exam entry fetches the exam account first; offline that request fails and the entry closes. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    @Test
    public void entryClosesWhenTheExamInfoCannotBeFetched() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Activity entry = Robolectric.buildActivity(FZIntentMockExamActivity.class, FZIntentMockExamActivity.createIntent(main)).setup().get();
        AppSteps.waitWhile(() -> !entry.isFinishing());
        assertTrue(entry.isFinishing());
    }
}
