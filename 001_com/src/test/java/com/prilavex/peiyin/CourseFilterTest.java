package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.courseFilter.view.FZCourseFilterFragment;
import server.AppServer;

/**
 * J2: the app's link englishtalk://album_list?title=..&cateId=..&type=course opens the course filter list of that
 * category: its first page (asked for after the filter tags, the presenter having dropped its earlier requests) shows
 * the served courses, pulling the list up at its end asks for the next page, and the tabs 最热 and 最新 ask for the
 * hottest and the newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseFilterTest {

    @Test
    public void linkOpensTheCategoryListWhichPagesOnAtItsEnd() {
        AppServer server = AppSteps.start("CourseFilterTest");
        AppSteps.link("englishtalk://album_list?title=%E5%8A%A8%E7%94%BB%E9%85%8D%E9%9F%B3&cateId=12&type=course");
        FragmentActivity list = AppSteps.opened(FZCourseFilterActivity.class, FZCourseFilterFragment.class);
        assertEquals("动画配音", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView courses = list.findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> courses.getAdapter().getItemCount() < 5);
        assertShown(courses, "Toy Story: You've Got a Friend", "Moana: How Far I'll Go", "Coco: Remember Me");
        AppServer.Request page = server.last("/course/get_course_list");
        assertEquals("12", page.params.get("category_id"));
        assertEquals("0", page.params.get("start"));

        pullUp(courses);
        AppSteps.waitWhile(() -> "0".equals(server.last("/course/get_course_list").params.get("start")));
        assertEquals("3", server.last("/course/get_course_list").params.get("start"));
        assertEquals("12", server.last("/course/get_course_list").params.get("category_id"));

        assertEquals("hot", sortAfterTap(list, R.id.gt_course_filter_tab_hottest, server));
        assertEquals("new", sortAfterTap(list, R.id.gt_course_filter_tab_newest, server));
    }

    /** The order the list asks for after the user taps one of its sort tabs. */
    private static String sortAfterTap(FragmentActivity list, int tab, AppServer server) {
        AppServer.Request before = server.last("/course/get_course_list");
        AppSteps.tap(list.findViewById(tab));
        AppSteps.waitWhile(() -> server.last("/course/get_course_list") == before);
        return server.last("/course/get_course_list").params.get("sort");
    }

    /** The user's finger drags the list upwards and lets go. */
    private static void pullUp(RecyclerView list) {
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() * 3 / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 100, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    /** Scrolls down the list, as the user does, until its rows have shown all the texts. */
    private static void assertShown(RecyclerView list, String... expected) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() && !shown.containsAll(List.of(expected)); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, row);
            texts(row.itemView, shown);
        }
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
