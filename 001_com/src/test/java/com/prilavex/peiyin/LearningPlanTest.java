package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.fz.module.learn.learnPlan.planDetail.LearnPlanDetailActivity;
import com.fz.module.learn.learnPlan.report.LearnPlanReportActivity;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.book.list.BookListActivity;
import com.fz.module.wordbook.learn.NewWordLearnActivity;

import refactor.business.main.studyReport.StudyReportActivity;
import refactor.business.plan.AddPlanActivity;
import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.plan.PlanRecommendListFragment;
import refactor.testReady.SelectResultActivity2;
import server.AppServer;

/**
 * J9: a signed-in user's link englishtalk://study_index brings the main screen to the plan tab, which shows the served
 * record and today's plans, done and not done; its re-evaluate control opens the level choice; its "添加计划" row opens the recommended plans, and adding one posts it.
 * Its toggle shows the plan that waits behind it; that words plan's menu opens its sheet, whose "更换词书" opens the word books.
 * The plan done today opens its sheet through its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningPlanTest {

    @Test
    public void planTabShowsTodaysPlansAndAddsARecommendedOne() {
        AppServer server = AppSteps.start("LearningPlanTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://study_index");
        assertEquals(1, AppSteps.tabShownAfterLink(main));

        Fragment tab = page(main, HomeTabPlanFragment.class);
        RecyclerView plans = tab.getView().findViewById(R.id.recycle_view);
        // The tab rebuilds its list off the main thread while it loads: the user scrolls once the served plans show.
        AppSteps.waitWhile(() -> !AppSteps.shows(plans, "Level 3"));
        // The tab loads its plans more than once as it is built and shown; a later load lays the list out anew, folded
        // again. The user reads it once it has settled.
        settled(server, "/learnPlan/planIndex");
        // The record's counters open the study report: its two pages' tabs show, not the no-network pane.
        AppSteps.tap(tab.getView().findViewById(R.id.layoutElementWrapper));
        FragmentActivity report = (FragmentActivity) AppSteps.opened(StudyReportActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(report.findViewById(R.id.tabs), "学习档案"));
        assertTrue("report tabs", AppSteps.shows(report.findViewById(R.id.tabs), "课堂报告") && AppSteps.shows(report.findViewById(R.id.tabs), "学习档案"));
        report.finish();
        // The served level offers a re-evaluation: it opens the level test's choice of levels.
        AppSteps.tap(scrolledTo(plans, "重新测评"));
        Intent[] levels = {null};
        AppSteps.waitWhile(() -> (levels[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(SelectResultActivity2.class.getName(), levels[0].getComponent().getClassName());
        for (String served : new String[]{"Level 3", "Toy Story Album", "Toy Story Part 1", "还剩4天学完", "Bedtime Story One"}) {
            assertNotNull(served, scrolledTo(plans, served));
        }
        // Two plans are not done today: one shows, the other waits behind the toggle.
        assertNotNull(scrolledTo(plans, "展开全部(2)"));

        // The toggle shows the waiting plan, the words plan.
        AppSteps.tap(scrolledTo(plans, "展开全部(2)"));
        View words = rowOf(scrolledTo(plans, "Primary Words"));
        assertTrue(words.getHeight() > 0);

        // The words plan's menu opens its sheet; "更换词书" there opens the word books to change to.
        // The row is tall (its cover above): the user scrolls its menu into view first.
        AppSteps.tap(AppSteps.scrolledTo(words.findViewById(R.id.imgMediaMenu)));
        Fragment[] sheet = {null};
        AppSteps.waitWhile(() -> (sheet[0] = tab.getChildFragmentManager().findFragmentByTag("WordPlanBottomSheetDialog")) == null
                || sheet[0].getView() == null || !sheet[0].getView().isShown());
        assertNotNull(shown(sheet[0].getView(), "删除计划"));
        AppSteps.tap(shown(sheet[0].getView(), "更换词书"));
        Intent[] books = {null};
        AppSteps.waitWhile(() -> (books[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(BookListActivity.class.getName(), books[0].getComponent().getClassName());
        assertTrue(books[0].getBooleanExtra("isChange", false));
        ((DialogFragment) sheet[0]).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The plan done today keeps its menu, which opens its sheet.
        AppSteps.tap(AppSteps.scrolledTo(rowOf(scrolledTo(plans, "Bedtime Story One")).findViewById(R.id.imgMenu)));
        AppSteps.waitWhile(() -> (sheet[0] = tab.getChildFragmentManager().findFragmentByTag("CommonPlanBottomSheetFragment")) == null
                || sheet[0].getView() == null || !sheet[0].getView().isShown());
        assertTrue(sheet[0].getView().isShown());
        ((DialogFragment) sheet[0]).getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        AppSteps.tap(scrolledTo(plans, "添加计划"));
        FragmentActivity addPlan = (FragmentActivity) AppSteps.opened(AddPlanActivity.class);
        RecyclerView recommended = page(addPlan, PlanRecommendListFragment.class).getView().findViewById(R.id.recycler_view);
        assertNotNull(scrolledTo(recommended, "Speaking Albums"));
        assertNotNull(scrolledTo(recommended, "Frozen Songs"));
        View album = scrolledTo(recommended, "Peppa Pig Daily");
        AppSteps.tap(((View) album.getParent()).findViewById(R.id.tvAdd));
        AppSteps.waitWhile(() -> server.last("/learnPlan/addPlan") == null);
        AppServer.Request added = server.last("/learnPlan/addPlan");
        assertEquals("album", added.params.get("type"));
        assertEquals("7002", added.params.get("tyid"));
    }

    /** A word book among the recommended plans shows in the list, and its add control posts it as a words plan. */
    @Test
    public void recommendedWordBookIsShownAndAdded() {
        AppServer server = AppSteps.start("LearningPlanTestWordBook");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://plan_recommend?type=2");
        FragmentActivity addPlan = (FragmentActivity) AppSteps.opened(AddPlanActivity.class);
        RecyclerView recommended = page(addPlan, PlanRecommendListFragment.class).getView().findViewById(R.id.recycler_view);
        AppSteps.tap(rowOf(scrolledTo(recommended, "Primary Words")).findViewById(R.id.tvAdd));
        AppSteps.waitWhile(() -> server.last("/learnPlan/addPlan") == null);
        assertEquals("words", server.last("/learnPlan/addPlan").params.get("type"));
        assertEquals("4101", server.last("/learnPlan/addPlan").params.get("tyid"));
    }

    /**
     * A plan that ran from December over the new year into February: its report's calendar has a page for each of the
     * three months, and February 2026, which begins on a Sunday, shows six blank cells before its day 1.
     */
    @Test
    public void planReportShowsEachMonthOfAPlanOverTheNewYear() {
        AppSteps.start("LearningPlanTestReport");
        AppSteps.signIn("13800138000", "1234");
        Router.getInstance().openReport("9001", "Winter Plan");
        Activity report = AppSteps.opened(LearnPlanReportActivity.class);
        ViewPager months = report.findViewById(R.id.vp_completion);
        AppSteps.waitWhile(() -> months.getAdapter() == null);
        assertNotNull("the report's calendar", months.getAdapter());
        assertEquals("calendar pages", 3, months.getAdapter().getCount());
        months.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView february = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            february = months.getChildAt(i).getLeft() == months.getScrollX() ? (RecyclerView) months.getChildAt(i) : february;
        }
        View firstDay = february.getLayoutManager().findViewByPosition(6);
        assertEquals("day 1 under Sunday", "1", ((TextView) firstDay.findViewById(R.id.tv_day)).getText().toString());
        assertTrue(firstDay.findViewById(R.id.tv_day).isShown());
    }

    /** Leaving a joined plan's detail at once, before its list has scrolled to today, closes it without a crash. */
    @Test
    public void planDetailLeftAtOnceClosesQuietly() {
        AppServer server = AppSteps.start("LearningPlanTestReport");
        AppSteps.signIn("13800138000", "1234");
        Router.getInstance().openLearnPlanDetail("Winter Plan", "5001", "", true);
        Activity detail = AppSteps.opened(LearnPlanDetailActivity.class);
        AppSteps.waitWhile(() -> !AppSteps.shows(detail.getWindow().getDecorView(), "Ten minutes a day"));
        assertEquals("5001", server.last("/plan/userPlan").params.get("user_plan_id"));
        AppSteps.close(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(detail.isDestroyed());
    }

    /**
     * A words plan's row opens its learning with the plan's counts (HomeTabPlanFragment: learned, daily plan, group size):
     * seven learned in groups of five, the served five words finish the group begun and start the next; the first shows.
     */
    @Test
    public void wordsPlanResumedInsideAGroupShowsItsWords() {
        AppSteps.start("LearningPlanTestWords");
        AppSteps.signIn("13800138000", "1234");
        WordBookRouter.openNewWordLearn("41", "Primary Words", 7, 20, false, 5);
        View learn = AppSteps.opened(NewWordLearnActivity.class).getWindow().getDecorView();
        AppSteps.waitWhile(() -> !AppSteps.shows(learn, "cat"));
        assertTrue("the first served word shown", AppSteps.shows(learn, "cat"));
    }

    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(fragment) ? fragment : page;
        }
        return page;
    }

    /** Waits until the app has asked for the path and then not again for three seconds. */
    private static void settled(AppServer server, String path) {
        long[] asked = {0, -1};
        AppSteps.waitWhile(() -> {
            long count = server.received().stream().filter(request -> path.equals(request.path)).count();
            if (count != asked[1]) {
                asked[0] = System.currentTimeMillis();
                asked[1] = count;
            }
            return count == 0 || System.currentTimeMillis() - asked[0] < 3000;
        });
    }

    private static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Waits for the list to show the text, scrolling it row by row as the user does; the text's view, or null. */
    static View scrolledTo(RecyclerView list, String text) {
        View[] found = new View[1];
        AppSteps.waitWhile(() -> {
            for (int position = 0; found[0] == null && list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                found[0] = shown(list, text);
            }
            return found[0] == null;
        });
        return found[0];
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
