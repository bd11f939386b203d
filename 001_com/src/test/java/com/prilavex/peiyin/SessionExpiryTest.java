package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * Session expiry: the stand-in answers the settings page's request with status 403; for a guest nothing follows, a
 * signed-in user is signed out, gets the non-cancellable "session expired" dialog and the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void status403ReLogsInTheSignedInUserOnly() {
        AppServer server = AppSteps.start("SessionExpiryTest");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = ((IShowDubbingApplication) app).getCurrentActivity();
        Dialog agreement = ShadowDialog.getLatestDialog();
        Activity settings = openSettings(server, main, agreement);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertSame(agreement, ShadowDialog.getLatestDialog());
        settings.finish();

        AppSteps.signIn("13100131000", "1234");
        shadowOf(app).clearNextStartedActivities();
        openSettings(server, main, ShadowDialog.getLatestDialog());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(FZLoginManager.getInstance().isGuest());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertNotSame(agreement, expired);
        assertTrue(expired.isShowing());
        assertFalse(shadowOf(expired).isCancelable());
    }

    /** Opens the settings page, whose request the stand-in answers with 403, and waits for a screen or dialog to follow. */
    private static Activity openSettings(AppServer server, Activity main, Dialog shown) {
        main.startActivity(AptIntent.create(FZIntentCreator.class).FZSettingsActivity(main));
        Activity settings = AppSteps.opened(FZSettingsActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        AppSteps.waitWhile(() -> shadowOf(app).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == shown);
        assertNotNull(server.last("/basic/html5"));
        return settings;
    }

    /** The dialog once answered, a later expiry on another screen shows it anew on that screen. */
    @Test
    public void expiryAfterAnsweredDialogShowsOnTheNewScreen() {
        AppServer server = AppSteps.start("SessionExpiryTest");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = ((IShowDubbingApplication) app).getCurrentActivity();
        AppSteps.signIn("13100131000", "1234");
        shadowOf(app).clearNextStartedActivities();
        Activity first = openSettings(server, main, ShadowDialog.getLatestDialog());
        AppSteps.waitWhile(() -> shadowOf(app).peekNextStartedActivity() == null);
        Dialog expired = ShadowDialog.getLatestDialog();
        AppSteps.tap(expired.findViewById(R.id.confirm));
        assertFalse(expired.isShowing());
        AppSteps.close(first);

        // The login screens that the expiry and its answer opened are left unanswered.
        shadowOf(app).clearNextStartedActivities();
        AppSteps.signIn("13100131000", "1234");
        shadowOf(app).clearNextStartedActivities();
        openSettings(server, main, ShadowDialog.getLatestDialog());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame("built for the closed screen", expired, again);
        assertTrue(again.isShowing());
    }
}
