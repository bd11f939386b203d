package com.prilavex.peiyin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.login.authPhone.AuthPhoneActivity;
import refactor.business.login.model.FZUser;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.login.FZLoginManager;

/** Forced phone binding: the main screen sends a signed-in user without a bound phone to bind one; with one it stays. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

    @Test
    public void mainScreenAsksASignedInUserWithoutPhoneToBindOne() {
        AppSteps.start();
        FZUser user = new FZUser();
        user.uid = 1002;
        user.type = "24";
        FZLoginManager.getInstance().getUser();
        FZLoginManager.getInstance().setUser(user);
        assertTrue(mainScreenOpens(AuthPhoneActivity.class));

        user.auth_mobile = "13800138000";
        FZLoginManager.getInstance().setUser(user);
        assertFalse(mainScreenOpens(AuthPhoneActivity.class));
    }

    private static boolean mainScreenOpens(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(FZMainActivity.class, FZMainActivity.createIntent(app, 0)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        boolean opened = false;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            opened |= started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName());
        }
        return opened;
    }
}
