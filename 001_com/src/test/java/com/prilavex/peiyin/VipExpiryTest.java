package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;
import server.AppServer;

/**
 * VIP expiry is judged by the server's clock: the version check serves a server time far ahead of the device's. The
 * main screen, shown again after the sign-in, has the user fetched (never fetched before); the served user is a VIP
 * whose end time is still ahead by the device's clock but past by the server's, so the next time the main screen
 * shows, within the 8 hours that would otherwise spare a fetch, the user is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class VipExpiryTest {

    @Test
    public void aVipPastItsEndByServerTimeIsFetchedAgain() {
        AppServer server = AppSteps.start("VipExpiryTest");
        Application app = RuntimeEnvironment.getApplication();
        Activity main = ((IShowDubbingApplication) app).getCurrentActivity();
        AppSteps.signIn("13300133000", "1234");

        mainShowsAgain(main);
        AppSteps.waitWhile(() -> !FZLoginManager.getInstance().getUser().isVip());
        assertEquals(1, fetches(server));
        assertTrue(Long.parseLong(FZLoginManager.getInstance().getUser().vip_endtime) > System.currentTimeMillis() / 1000);

        mainShowsAgain(main);
        AppSteps.waitWhile(() -> fetches(server) < 2);
        assertEquals(2, fetches(server));
    }

    /** The main screen is paused and resumed; the user-info service it starts runs as the system would run it. */
    private static void mainShowsAgain(Activity main) {
        Application app = RuntimeEnvironment.getApplication();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (FZUpdateUserInfoService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(FZUpdateUserInfoService.class, started).create().startCommand(0, 1);
            }
        }
    }

    private static long fetches(AppServer server) {
        return server.received().stream().filter(r -> r.path.equals("/user/member_data")).count();
    }
}
