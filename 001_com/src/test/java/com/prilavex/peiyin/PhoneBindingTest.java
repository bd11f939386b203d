package com.prilavex.peiyin;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.login.authPhone.AuthPhoneActivity;

/**
 * Forced phone binding, the other branch (LoginTest shows a user without a phone being sent to bind one): a signed-in
 * user whose served account has a phone bound stays on the main screen when it shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    @Test
    public void aUserWithAPhoneBoundIsNotAskedToBindOne() {
        AppSteps.start("PhoneBindingTest");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = ((IShowDubbingApplication) app).getCurrentActivity();
        AppSteps.signIn("13200132000", "1234");
        shadowOf(app).clearNextStartedActivities();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppSteps.waitWhile(() -> false);
        boolean asked = false;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            asked |= started.getComponent() != null && AuthPhoneActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertFalse(asked);
    }
}
