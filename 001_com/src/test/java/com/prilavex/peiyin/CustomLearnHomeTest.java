package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.module.customlearn.learnhome.LearnHomeActivity;
import com.fz.module.customlearn.learnhome.LearnHomeFragment;
import com.fz.module.customlearn.video.VideoHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import refactor.business.webview.intercept.CustomLearnHomeIntercept;
import server.AppServer;

/**
 * J11: a signed-in user's link englishtalk://custom_learning starts the custom-learning service, whose home shows the
 * served course with today's counts and its learning videos; starting to learn opens the video lesson of the course's
 * next task, which asks for that task.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLearnHomeTest {

    @Test
    public void homeShowsTheCourseAndItsTasks() {
        AppServer server = AppSteps.start("CustomLearnHomeTest");
        AppSteps.signIn("13800138000", "1234");
        new CustomLearnHomeIntercept().intercept(RuntimeEnvironment.getApplication(), "englishtalk://custom_learning", new HashMap<>());
        Activity home = AppSteps.opened(LearnHomeActivity.class, LearnHomeFragment.class);
        View homePage = home.getWindow().getDecorView();
        assertNotNull(waitShown(homePage, "Grade 4 Vocabulary Route"));
        assertNotNull(shown(homePage, "Words of grade four"));
        // Today's new words of the plan's daily target, and the reviews.
        assertNotNull(shown(homePage, "10/30词"));
        assertNotNull(shown(homePage, "0/0词"));
        assertNotNull(shown(homePage, "Zootopia: Dreams"));
        assertEquals("301", server.last("/customLearning/userHasPlan").params.get("routeIds"));

        shown(homePage, "开始学习").performClick();
        AppSteps.opened(VideoHostActivity.class);
        AppSteps.waitWhile(() -> server.last("/customLearning/courseDetail") == null);
        AppServer.Request lesson = server.last("/customLearning/courseDetail");
        assertEquals("301", lesson.params.get("route_id"));
        assertEquals("3201", lesson.params.get("course_id"));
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
