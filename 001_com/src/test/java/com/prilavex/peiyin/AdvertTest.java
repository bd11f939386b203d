package com.prilavex.peiyin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.splash.FZSplashActivity;

/**
 * J33: the advert splash the app shows again when it comes back to the foreground: a guest gets no advert, and the
 * splash closes back onto the screen the user was on instead of opening a second main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    @Test
    public void returnSplashClosesBackOntoTheApp() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        Activity splash = Robolectric.buildActivity(FZSplashActivity.class, FZSplashActivity.createIntent(main, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
