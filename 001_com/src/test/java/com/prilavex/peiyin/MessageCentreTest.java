package com.prilavex.peiyin;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.splash.FZSplashActivity;

/** J23: a push opens the app through the launcher with its "rc" mark; the splash goes on to main and opens the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void pushLaunchOpensTheMessageCentre() {
        AppSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("rc", "1");
        Robolectric.buildActivity(FZSplashActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> started = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(FZMainActivity.class.getName()));
        assertTrue(started.contains("refactor.business.main.activity.FZMsgCenterActivity"));
    }
}
