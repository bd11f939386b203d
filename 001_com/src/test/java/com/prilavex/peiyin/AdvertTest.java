package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.splash.FZSplashActivity;
import refactor.business.splash.HomeJumpActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import server.AppServer;

/**
 * J33: when the app is started again, a guest goes on to the main screen with no advert; a signed-in user gets the
 * served splash advert with its skip countdown (the served seconds), and tapping it opens the advert's link.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertTest {

    @Test
    public void signedInUserGetsTheServedSplashAdvertAndAGuestNone() {
        AppServer server = AppSteps.start("AdvertTest");
        Activity guestSplash = startAgain();
        AppSteps.opened(FZMainActivity.class);
        assertEquals(View.GONE, guestSplash.findViewById(R.id.splash_ad).getVisibility());
        assertNull(splashAdvertRequest(server));

        AppSteps.signIn("13800138000", "1234");
        Activity splash = startAgain();
        TextView skip = splash.findViewById(R.id.splash_pass);
        AppSteps.waitWhile(() -> skip.getVisibility() != View.VISIBLE);
        assertEquals("跳过(4)", skip.getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_ad).getVisibility());
        assertEquals("52001", splashAdvertRequest(server).params.get("uid"));
        AppSteps.waitWhile(() -> server.last("/advert/views") == null);
        assertEquals("701", server.last("/advert/views").params.get("id"));

        // The advert shows once its served picture is in; the user taps it.
        AppSteps.waitWhile(() -> splash.findViewById(R.id.splash_ad).getHeight() == 0);
        AppSteps.tap(splash.findViewById(R.id.splash_ad));
        AppSteps.opened(HomeJumpActivity.class);
        WebView advert = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class).findViewById(R.id.web_view);
        assertEquals("https://wap.dubbing.example/activity/summer", shadowOf(advert).getLastLoadedUrl());
    }

    /** The user starts the app again from its icon. */
    private static Activity startAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(FZSplashActivity.class, launch).setup().get();
    }

    private static AppServer.Request splashAdvertRequest(AppServer server) {
        AppServer.Request splash = null;
        for (AppServer.Request request : server.received()) {
            splash = request.path.equals("/advert/lists") && "home".equals(request.params.get("type")) ? request : splash;
        }
        return splash;
    }
}
