package com.prilavex.peiyin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.sign.main.SignAndTaskActivity;
import refactor.business.sign.main.SignAndTaskFragment;
import refactor.business.webview.intercept.SignAndTaskIntercept;

/** J27: the app's link englishtalk://task_center opens the sign-in and task centre. */
@RunWith(RobolectricTestRunner.class)
public class SignAndTaskTest {

    @Test
    public void linkOpensTheTaskCentre() {
        AppSteps.start();
        new SignAndTaskIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://task_center", new HashMap<>());
        AppSteps.opened(SignAndTaskActivity.class, SignAndTaskFragment.class);
    }
}
