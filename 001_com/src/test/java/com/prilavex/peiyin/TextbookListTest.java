/*
 * Starts the app under this test's name, opens grade 3 of school 77 through the router, waits for
 * the textbook list, and checks that both served volumes show and that the album request named
 * school 77.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.AppRouter;
import refactor.business.main.home.textbook.TextbookListActivity;
import refactor.business.main.home.textbook.TextbookListFragment;
import server.AppServer;

/** J2: the textbook list of a school's grade (AppRouter.openSchoolAlbum) shows the served textbooks. */
@RunWith(RobolectricTestRunner.class)
public class TextbookListTest {

    @Test
    public void schoolGradeShowsTheServedTextbooks() {
        AppServer server = AppSteps.start("TextbookListTest");
        AppRouter.openSchoolAlbum("77", "3", "Grade 3");
        FragmentActivity list = AppSteps.opened(TextbookListActivity.class, TextbookListFragment.class);
        View page = list.getWindow().getDecorView();
        // Waits until Volume 2 shows before asserting, so the checks below do not run against a
        // list that is still empty.
        AppSteps.waitWhile(() -> !AppSteps.shows(page, "PEP English Grade 3 Volume 2"));
        assertTrue(AppSteps.shows(page, "PEP English Grade 3 Volume 1"));
        assertTrue(AppSteps.shows(page, "PEP English Grade 3 Volume 2"));
        // The last album request must carry the "77" given to openSchoolAlbum above.
        assertEquals("77", server.last("/home/index/schoolAlbum").params.get("schoolId"));
    }
}
