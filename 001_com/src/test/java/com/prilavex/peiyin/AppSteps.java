package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user's steps the job tests share: agreeing at first start, and waiting for the screen the app opens. */
final class AppSteps {

    private AppSteps() {
    }

    /** First start: the privacy agreement is shown and agreed to, as the user does before anything else. */
    static void agree() {
        Robolectric.buildActivity(PrivacyAgreementActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Waits for the screen the app starts (the router checks its interceptors on a worker thread), shows it. */
    static FragmentActivity opened(Class<? extends Activity> screen, Class<? extends Fragment> page) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (int i = 0; i < 1500 && started == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(screen.getSimpleName() + " started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(screen, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= page.isInstance(fragment) && fragment.isVisible();
        }
        assertTrue(page.getSimpleName() + " shown", shown);
        return activity;
    }
}
