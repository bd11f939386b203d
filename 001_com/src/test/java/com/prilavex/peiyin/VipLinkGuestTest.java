package com.prilavex.peiyin;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: the link englishtalk://vip_center is taken, but opens the member center only for a signed-in user: a guest gets nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipLinkGuestTest {

    @Test
    public void guestGetsNoVipCenter() {
        AppSteps.start();
        AppSteps.link("englishtalk://vip_center?type=svip");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
