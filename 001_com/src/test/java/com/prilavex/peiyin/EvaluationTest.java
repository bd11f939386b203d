package com.prilavex.peiyin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.webview.intercept.EvaluationIntercept;

/** J15: the level test needs an account: a guest who follows englishtalk://start_evaluate is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Test
    public void guestIsSentToLogin() {
        AppSteps.start();
        new EvaluationIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://start_evaluate", new HashMap<>());
        AppSteps.opened(NoPasswordLoginActivity.class);
    }
}
