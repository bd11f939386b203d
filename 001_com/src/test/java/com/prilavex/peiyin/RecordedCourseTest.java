package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.service.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.activity.FZTVRecommendActivity;
import refactor.business.recordCourse.activity.FZTVsHomeActivity;
import refactor.business.recordCourse.view.FZTVDetailFragment;
import refactor.business.recordCourse.view.FZTVRecommendFragment;
import refactor.business.recordCourse.view.FZTVsHomeFragment;
import server.AppServer;

/**
 * J17: a recorded (TV) course opens from the router's course postcard: the served lessons show in its episode strip,
 * the lesson free to watch goes to the player, and a lesson that must be bought shows the buy view instead, whose buy
 * control opens the course's served page, and its more control opens the more-recommended page with the course's served
 * related courses. The recorded courses' home, opened by its link, lists the served courses,
 * asks for the next page when read to the end and opens a course.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordedCourseTest {

    @Test
    public void recordedCourseShowsItsLessonsAndPlaysOne() {
        AppServer server = AppSteps.start("RecordedCourseTest");
        Router.getInstance().buildTvDetailPostcard().withString("course_id", "256").navigation(RuntimeEnvironment.getApplication());
        FragmentActivity course = AppSteps.opened(FZTVDetailActivity.class, FZTVDetailFragment.class);
        AppSteps.waitWhile(() -> course.findViewById(R.id.recyclerView) == null
                || ((RecyclerView) course.findViewById(R.id.recyclerView)).getChildCount() < 2);
        RecyclerView episodes = course.findViewById(R.id.recyclerView);
        assertEquals("256", server.last("/record/detail").params.get("record_id"));
        assertEquals(2, episodes.getChildCount());
        assertEquals("At the airport", text(episodes.getChildAt(0), R.id.textTitle));
        assertEquals("Checking in", text(episodes.getChildAt(0), R.id.textSubTitle));
        assertEquals(View.GONE, episodes.getChildAt(0).findViewById(R.id.textBuyTag).getVisibility());
        assertEquals("At the hotel", text(episodes.getChildAt(1), R.id.textTitle));
        assertEquals(View.VISIBLE, episodes.getChildAt(1).findViewById(R.id.textBuyTag).getVisibility());

        VideoView player = course.findViewById(R.id.view_video);
        assertEquals("https://cdn.media.example/video/tv/2561.mp4", shadowOf(player).getVideoPath());
        AppSteps.tap(episodes.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, course.findViewById(R.id.layout_buy_79e).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.videoView).getVisibility());
        // The buy view holds its control, which opens the course's served page.
        assertTrue(AppSteps.shows(course.findViewById(R.id.layout_buy_79e), course.getString(R.string.course_detail_buy)));
        AppSteps.tap(course.findViewById(R.id.on_click_1083));
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = course.findViewById(R.id.webView);
        assertTrue(AppSteps.shows((View) page.getParent(), "Travel English on Screen"));
        assertEquals("https://wap.dubbing.example/tv/256/intro", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void recordedCourseOpensItsMoreRecommended() {
        AppServer server = AppSteps.start("RecordedCourseTest");
        Router.getInstance().buildTvDetailPostcard().withString("course_id", "256").navigation(RuntimeEnvironment.getApplication());
        FragmentActivity course = AppSteps.opened(FZTVDetailActivity.class, FZTVDetailFragment.class);
        AppSteps.waitWhile(() -> course.findViewById(R.id.textMoreCourse) == null);
        // The header's recommend section, below its episodes, holds the more control.
        AppSteps.tap(AppSteps.scrolledTo(course.findViewById(R.id.textMoreCourse)));
        FragmentActivity more = AppSteps.opened(FZTVRecommendActivity.class, FZTVRecommendFragment.class);
        AppSteps.waitWhile(() -> server.last("/record/relatedRecord") == null);
        assertEquals("256", server.last("/record/relatedRecord").params.get("record_id"));
        AppSteps.row(more.getWindow().getDecorView(), "Hotel Check-in");
    }

    @Test
    public void recordedCourseHomeListsTheServedCourses() {
        AppServer server = AppSteps.start("RecordedCourseTest");
        AppSteps.link("englishtalk://record_list?cateId=31");
        FragmentActivity home = AppSteps.opened(FZTVsHomeActivity.class, FZTVsHomeFragment.class);
        View list = home.findViewById(R.id.view_pager);
        AppSteps.waitWhile(() -> !AppSteps.shows(list, "Office Talk"));
        assertTrue(AppSteps.shows(list, "Office Talk"));
        // Reading down to the end of the served page asks for the next one.
        assertEquals("0", server.last("/record/list").params.get("start"));
        AppSteps.pushUp(list.findViewById(R.id.recycler_view));
        AppSteps.waitWhile(() -> "0".equals(server.last("/record/list").params.get("start")));
        assertEquals("10", server.last("/record/list").params.get("start"));
        AppSteps.tap(AppSteps.row(list, "Office Talk"));
        FragmentActivity course = AppSteps.opened(FZTVDetailActivity.class, FZTVDetailFragment.class);
        AppSteps.waitWhile(() -> server.last("/record/detail") == null);
        assertEquals("257", server.last("/record/detail").params.get("record_id"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
