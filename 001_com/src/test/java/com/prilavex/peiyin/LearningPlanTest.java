package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import refactor.business.plan.AddPlanActivity;
import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.plan.PlanRecommendListFragment;
import refactor.testReady.SelectResultActivity2;
import server.AppServer;

/**
 * J9: a signed-in user's link englishtalk://study_index brings the main screen to the plan tab, which shows the served
 * record and today's plans, done and not done; its re-evaluate control opens the level choice; its "添加计划" row opens the recommended plans, and adding one posts it.
 * Its toggle shows the plan that waits behind it.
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

        RecyclerView plans = page(main, HomeTabPlanFragment.class).findViewById(R.id.recycle_view);
        // The tab rebuilds its list off the main thread while it loads: the user scrolls once the served plans show.
        AppSteps.waitWhile(() -> !AppSteps.shows(plans, "Level 3"));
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
        assertTrue(rowOf(scrolledTo(plans, "Primary Words")).getHeight() > 0);

        AppSteps.tap(scrolledTo(plans, "添加计划"));
        FragmentActivity addPlan = (FragmentActivity) AppSteps.opened(AddPlanActivity.class);
        RecyclerView recommended = page(addPlan, PlanRecommendListFragment.class).findViewById(R.id.recycler_view);
        assertNotNull(scrolledTo(recommended, "Speaking Albums"));
        assertNotNull(scrolledTo(recommended, "Frozen Songs"));
        View album = scrolledTo(recommended, "Peppa Pig Daily");
        AppSteps.tap(((View) album.getParent()).findViewById(R.id.tvAdd));
        AppSteps.waitWhile(() -> server.last("/learnPlan/addPlan") == null);
        AppServer.Request added = server.last("/learnPlan/addPlan");
        assertEquals("album", added.params.get("type"));
        assertEquals("7002", added.params.get("tyid"));
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = type.isInstance(fragment) ? fragment : page;
        }
        return page.getView();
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
