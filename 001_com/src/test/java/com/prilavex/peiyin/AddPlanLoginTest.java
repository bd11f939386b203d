/*
 * Checks that a guest who follows the plan-recommend link reaches the add-plan screen, which
 * closes itself during setup and starts the login screen instead.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.plan.AddPlanActivity;

/** J9: adding a plan needs an account: a guest who follows englishtalk://plan_recommend is sent to login. */
@RunWith(RobolectricTestRunner.class)
public class AddPlanLoginTest {

    @Test
    public void guestIsSentToLogin() {
        // With no data folder, every request gets 404 and the user stays a guest.
        AppSteps.start();
        AppSteps.link("englishtalk://plan_recommend?type=2");
        // The link step already took the web page's start, so the next recorded start is the one
        // that page made.
        Intent addPlan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddPlanActivity.class.getName(), addPlan.getComponent().getClassName());
        // Building the activity is what records its start of the login screen, read next.
        assertTrue(Robolectric.buildActivity(AddPlanActivity.class, addPlan).setup().get().isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
