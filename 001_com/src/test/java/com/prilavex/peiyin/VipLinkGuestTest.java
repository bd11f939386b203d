package com.prilavex.peiyin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.VipCenterIntercept;

/** J19: the link englishtalk://vip_center is taken, but opens the member center only for a signed-in user: a guest gets nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipLinkGuestTest {

    @Test
    public void guestGetsNoVipCenter() {
        AppSteps.start();
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        assertTrue(new VipCenterIntercept().intercept(main, "englishtalk://vip_center?type=svip", new HashMap<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
