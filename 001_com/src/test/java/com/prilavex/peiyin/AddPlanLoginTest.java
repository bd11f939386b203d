package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.plan.AddPlanActivity;
import refactor.business.webview.intercept.PlanRecommendIntercept;

/** J9: adding a plan needs an account: a guest who follows englishtalk://plan_recommend is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class AddPlanLoginTest {

    @Test
    public void guestIsSentToLogin() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Map<String, String> args = new HashMap<>();
        args.put("type", "2");
        new PlanRecommendIntercept().intercept(main, "englishtalk://plan_recommend?type=2", args);
        Intent addPlan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPlanActivity.class.getName(), addPlan.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(AddPlanActivity.class, addPlan).setup().get().isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
