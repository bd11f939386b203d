package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import refactor.business.webview.ui.FZWebViewActivity;
import server.AppServer;

/**
 * J23: where the user lets the app draw over other apps, the home tab fetches the server's notices once its page has
 * loaded and shows them one after another in the overlay window, a second apart (in the reverse of the served order);
 * the window's "more" opens the page of the notice it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void homeShowsServedNoticesInTurn() {
        // The notices' one-second interval runs on RxJava's computation scheduler: the test moves its clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ShadowSettings.setCanDrawOverlays(true);
        AppServer server = AppSteps.start("SystemNoticeTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));

        AppSteps.waitWhile(() -> {
            clock.triggerActions();
            return notice(windows) == null;
        });
        assertEquals("2", server.last("/messages/msg_system").params.get("show_type"));
        assertEquals("服务器维护通知", text(notice(windows), R.id.notifyTitle));
        assertEquals("今晚零点到两点暂停服务", text(notice(windows), R.id.notifySubTitle));
        assertEquals("https://wap.dubbing.example/notice/802.html", pageOpenedByMore(notice(windows)));

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暑期配音大赛开始报名", text(notice(windows), R.id.notifyTitle));
        assertEquals("七月一日起报名，前三名有奖", text(notice(windows), R.id.notifySubTitle));

        assertEquals("https://wap.dubbing.example/contest/801.html", pageOpenedByMore(notice(windows)));
    }

    /** Taps the window's "more" and returns the address of the web page the app opens. */
    private static String pageOpenedByMore(View window) {
        AppSteps.tap(window.findViewById(R.id.notifyMore));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZWebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    /** The newest overlay window showing a notice, if one is up. */
    private static View notice(ShadowWindowManagerImpl windows) {
        View notice = null;
        for (View window : windows.getViews()) {
            notice = window.findViewById(R.id.notifyTitle) != null ? window : notice;
        }
        return notice;
    }

    private static String text(View window, int id) {
        return window == null ? null : ((TextView) window.findViewById(id)).getText().toString();
    }
}
