package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import refactor.business.login.model.FZUser;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZResponse;

/** Session expiry: a 403 answer signs a signed-in user out and opens the login screen; a guest's 403 does neither. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void status403ReLogsInTheSignedInUserOnly() {
        AppSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        Dialog agreement = ShadowDialog.getLatestDialog();
        new FZNetBaseSubscriber<FZResponse>().onNext(new FZResponse(FZResponse.STATUS_403));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertSame(agreement, ShadowDialog.getLatestDialog());

        FZUser user = new FZUser();
        user.uid = 1001;
        user.type = "12";
        user.auth_token = "t";
        FZLoginManager.getInstance().getUser();
        FZLoginManager.getInstance().setUser(user);
        assertFalse(FZLoginManager.getInstance().isGuest());
        new FZNetBaseSubscriber<FZResponse>().onNext(new FZResponse(FZResponse.STATUS_403));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(FZLoginManager.getInstance().isGuest());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertNotSame(agreement, expired);
        assertTrue(expired.isShowing());
        assertFalse(shadowOf(expired).isCancelable());
    }
}
