package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.detail.CourseDetailActivity;
import com.fz.module.lightlesson.lessonHome.LessonHomeActivity;
import com.fz.module.lightlesson.moreLightlesson.MoreLightLessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.intercept.LightLessonMoreIntercept54;
import server.AppServer;

/**
 * J12: a signed-in user's link englishtalk://light_course_list opens the light-lesson list with the served categories
 * and courses; a bought course opens its served lessons, and a lesson its served parts.
 */
@RunWith(RobolectricTestRunner.class)
public class LightLessonTest {

    @Test
    public void listCourseAndLessonShowServedContent() {
        AppServer server = AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", "3");
        params.put("title", "Phonics");
        new LightLessonMoreIntercept54().intercept(RuntimeEnvironment.getApplication(), "englishtalk://light_course_list?cate_id=3&title=Phonics", params);
        Activity list = AppSteps.opened(MoreLightLessonActivity.class);
        View listPage = list.getWindow().getDecorView();
        assertNotNull(waitShown(listPage, "Phonics in 30 Days"));
        assertNotNull(shown(listPage, "Phonics Starter"));
        assertNotNull(shown(listPage, "Daily Talk"));
        assertNotNull(shown(listPage, "Talk About Food"));
        // The first category's courses are asked for by its id.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/light/courseList") && "31".equals(r.params.get("cate_id"))));

        row(shown(listPage, "Phonics in 30 Days")).performClick();
        Activity course = AppSteps.opened(LessonHomeActivity.class);
        View coursePage = course.getWindow().getDecorView();
        assertNotNull(waitShown(coursePage, "Letter A"));
        assertNotNull(shown(coursePage, "Letter B"));
        assertNotNull(shown(coursePage, "Day 2"));

        row(shown(coursePage, "Letter B")).performClick();
        Activity lesson = AppSteps.opened(CourseDetailActivity.class);
        assertNotNull(waitShown(lesson.getWindow().getDecorView(), "Letter B"));
        assertEquals("77002", server.last("/light/lessonList").params.get("class_id"));
        assertEquals("5501", server.last("/light/lessonList").params.get("course_id"));
    }

    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View waitShown(View page, String text) {
        AppSteps.waitWhile(() -> shown(page, text) == null);
        return shown(page, text);
    }

    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
