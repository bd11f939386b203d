package com.prilavex.peiyin;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22: the app's link englishtalk://bind_account is handled (the web page closes) but opens no account binding for a guest. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountGuestTest {

    @Test
    public void aGuestGetsNoAccountBindingFromTheLink() {
        AppSteps.start();
        AppSteps.link("englishtalk://bind_account");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
