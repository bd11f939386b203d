/*
 * Two Robolectric tests drive the app through AppSteps against a served scenario chosen by name,
 * open the live TV screen by link, and wait until the lesson list is laid out and LiveTvManager
 * holds a login response. The first test reads rows, then taps two of them and reads the
 * SerializableMap that each started intent carries. The second checks one past lesson's status
 * view. Both find the lesson RecyclerView through the TvLessonFragment that the activity hosts.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.abctimesdk.bean.SerializableMap;
import com.garrora.abctimesdk.view.VodPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import refactor.business.tvLive.LiveTvActivity;
import refactor.business.tvLive.LiveTvActivityCompat;
import refactor.business.tvLive.LiveTvManager;
import refactor.business.tvLive.tvLesson.TvLessonFragment;
import server.AppServer;

/**
 * J17: a signed-in user follows the link englishtalk://common?className=...LiveTvActivityCompat in the app's web view
 * (the live TV course's only working entry; the app's own live links toast "not supported"): the served lessons of the
 * bought course show, a past lesson goes to the replay player with its courseware and video ids and the live login,
 * today's lesson (by the served server time) goes to the player the app starts for it with its own ids, and a lesson
 * to come cannot be entered yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    /**
     * Uses the "LiveTvTest" scenario and keeps the server so the lesson request's parameters can
     * be checked later.
     */
    @Test
    public void liveCourseShowsItsLessonsAndReplaysOne() {
        AppServer server = AppSteps.start("LiveTvTest");
        AppSteps.signIn("13800138000", "1234");
        Application app = RuntimeEnvironment.getApplication();
        AppSteps.link("englishtalk://common?className=refactor.business.tvLive.LiveTvActivityCompat");
        // The link first opens LiveTvActivityCompat and then LiveTvActivity, so the two opened
        // checks follow that order.
        AppSteps.opened(LiveTvActivityCompat.class);
        FragmentActivity live = (FragmentActivity) AppSteps.opened(LiveTvActivity.class);
        // Rows arrive asynchronously, so this waits for all three rows and for the live login too,
        // since the replay intent checked below carries the login's uid and token.
        AppSteps.waitWhile(() -> lessons(live) == null || lessons(live).getChildCount() < 3
                || LiveTvManager.getInstance().getLoginResponse() == null);
        RecyclerView lessons = lessons(live);
        assertEquals("1", server.last("/live/getTvLessons").params.get("scene"));
        assertEquals(3, lessons.getChildCount());
        assertEquals("Ordering food", text(lessons.getChildAt(0), R.id.tv_title));
        assertEquals("Words for the restaurant", text(lessons.getChildAt(0), R.id.tv_introduction));
        assertEquals("At the station", text(lessons.getChildAt(1), R.id.tv_title));
        // The middle row is labelled as today because its date matches the served server time.
        assertEquals(app.getString(R.string.today), text(lessons.getChildAt(1), R.id.tv_day));
        assertEquals("Asking the way", text(lessons.getChildAt(2), R.id.tv_title));
        // A lesson still to come has its status view disabled, so it cannot be tapped.
        assertFalse(lessons.getChildAt(2).findViewById(R.id.tv_status).isEnabled());

        // Clearing earlier started activities means the next intent seen can only come from this
        // tap; audio recording is granted before it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app).clearNextStartedActivities();
        AppSteps.tap(lessons.getChildAt(0).findViewById(R.id.tv_status));
        // The player may start after the tap returns, so this polls until an intent is queued.
        AppSteps.waitWhile(() -> shadowOf(app).peekNextStartedActivity() == null);
        // getNextStartedActivity removes the intent from the queue, so the wait for the second tap
        // sees only the new intent.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), player.getComponent().getClassName());
        Map<String, String> lesson = ((SerializableMap) player.getSerializableExtra("paramMap")).getMap();
        assertEquals("7301", lesson.get("lessonId"));
        assertEquals("vod-7301", lesson.get("vid"));
        assertEquals("https://cdn.media.example/live/slides/7301.zip", lesson.get("slide_url"));
        assertEquals("live-52001", lesson.get("uid"));
        assertEquals("live-tok-9", lesson.get("token"));

        // Today's lesson carries id 7303 and its start time, not an id that follows the row order.
        AppSteps.tap(lessons.getChildAt(1).findViewById(R.id.tv_status));
        AppSteps.waitWhile(() -> shadowOf(app).peekNextStartedActivity() == null);
        lesson = ((SerializableMap) shadowOf(app).getNextStartedActivity().getSerializableExtra("paramMap")).getMap();
        assertEquals("7303", lesson.get("lessonId"));
        assertEquals("2020-03-09 19:00:00", lesson.get("start_at"));
        assertEquals("https://cdn.media.example/live/slides/7303.zip", lesson.get("slide_url"));
    }

    /**
     * The "LiveTvTestLastYear" scenario serves a lesson dated in the year before the server time,
     * so the date comparison has to cross a year boundary.
     */
    @Test
    public void lessonOfAnEarlierYearOffersItsReplay() {
        AppSteps.start("LiveTvTestLastYear");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://common?className=refactor.business.tvLive.LiveTvActivityCompat");
        AppSteps.opened(LiveTvActivityCompat.class);
        FragmentActivity live = (FragmentActivity) AppSteps.opened(LiveTvActivity.class);
        // A single row is enough here, and the login is awaited just as in the first test.
        AppSteps.waitWhile(() -> lessons(live) == null || lessons(live).getChildCount() < 1
                || LiveTvManager.getInstance().getLoginResponse() == null);
        // The lesson of 2019-12-30, seen on the served 2020-03-09, is past.
        View status = lessons(live).getChildAt(0).findViewById(R.id.tv_status);
        assertEquals(live.getString(R.string.go_review), ((TextView) status).getText().toString());
        assertTrue(status.isEnabled());
    }

    /**
     * Returns null until a TvLessonFragment is attached and its view exists, so the wait
     * conditions can call it again and again.
     */
    private static RecyclerView lessons(FragmentActivity live) {
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TvLessonFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /**
     * Reads the text of the TextView with the given id inside one row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
