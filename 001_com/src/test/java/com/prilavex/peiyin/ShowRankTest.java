package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.BaseRefreshRecyclerView;
import com.fz.module.dub.databinding.ModuleDubActivityRankShowBinding;
import com.fz.module.dub.databinding.ModuleDubFragmentRankShowBinding;
import com.fz.module.dub.rank.RankShowActivity;
import com.fz.module.dub.rank.RankShowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.business.main.activity.FZRankActivity;
import server.AppServer;

/**
 * J5: the app's link englishtalk://show_top opens the works ranking on the served categories and periods; the first
 * category lists the works ranked for the latest period; a tap on the period opens the list of the served periods,
 * another closes it; an earlier period chosen there is shown and its works fetched. The link popular_top opens the
 * ranking page with its levels and lists, its first three side by side; the hot list, read to its end, asks its next
 * page and appends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowRankTest {

    @Test
    public void linkOpensTheRankingOfTheLatestPeriod() {
        AppServer server = AppSteps.start("ShowRankTest");
        AppSteps.link("englishtalk://show_top");
        FragmentActivity rank = (FragmentActivity) AppSteps.opened(RankShowActivity.class);
        View page = rank.findViewById(android.R.id.content);
        AppSteps.waitWhile(() -> !shown(page, "童声小百灵"));
        for (String served : new String[] {"童声榜", "搞笑榜", "第12期 03.18-03.24"}) {
            assertTrue(served, shown(page, served));
        }
        RecyclerView ranked = firstCategory(rank).getRecyclerView();
        for (String served : new String[] {"童声小百灵", "小猪佩奇 - 泥坑跳跳", "糖果", "冰雪奇缘 - 雪人"}) {
            assertTrue(served, listed(ranked, served));
        }
        AppServer.Request shows = server.received().stream()
                .filter(request -> request.path.equals("/topNature/topList") && "1".equals(request.params.get("nature_id"))).findFirst().get();
        assertEquals("2024", shows.params.get("year"));
        assertEquals("12", shows.params.get("week"));

        ModuleDubActivityRankShowBinding screen = DataBindingUtil.getBinding(((ViewGroup) page).getChildAt(0));
        AppSteps.tap(screen.viewTime);
        assertTrue("the period list opens", screen.cvTime.isShown() && listed(screen.rvRankTimes, "第11期 03.11-03.17"));
        screen.rvRankTimes.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a second period shows", shown(screen.rvRankTimes, "第12期 03.18-03.24") && shown(screen.rvRankTimes, "第11期 03.11-03.17"));
        AppSteps.tap(screen.viewTime);
        assertFalse("the period list closes", screen.cvTime.isShown());

        // the earlier period is chosen: the list closes, the period shows and the shown category's works of it are fetched
        AppSteps.tap(screen.viewTime);
        AppSteps.tap(AppSteps.row(screen.rvRankTimes, "第11期 03.11-03.17"));
        AppSteps.waitWhile(() -> screen.cvTime.isShown());
        assertFalse("the period list closes", screen.cvTime.isShown());
        AppSteps.waitWhile(() -> !"11".equals(server.last("/topNature/topList").params.get("week")));
        assertEquals("11", server.last("/topNature/topList").params.get("week"));
        assertTrue(shown(page, "第11期 03.11-03.17"));

        // J5: popular_top opens the ranking page, which asks its levels once and shows them and its lists; the first
        // three share the header's row in the window.
        AppSteps.link("englishtalk://popular_top");
        View ranking = AppSteps.opened(FZRankActivity.class).findViewById(android.R.id.content);
        AppSteps.playWhile(() -> !shown(ranking, "小丽"));
        assertTrue("the levels and the lists show", shown(ranking, "入门") && shown(ranking, "小丽"));
        assertEquals(1, server.received().stream().filter(request -> request.path.equals("/basic/levelList")).count());
        ViewGroup places = ranking.findViewById(R.id.layout_info);
        for (int i = 0; i < 3; i++) {
            Rect at = new Rect();
            assertTrue(i + " at " + at, places.getChildAt(i).getGlobalVisibleRect(at) && at.width() == places.getChildAt(i).getWidth()
                    && shown(places.getChildAt(i), new String[] {"小红", "小明", "小刚"}[i]));
        }
        // The hot list's served first page is full (10: three in the header, seven listed): read to its end, it asks the
        // next page (start=10) and appends it.
        RecyclerView hot = (RecyclerView) AppSteps.row(ranking, "小丽").getParent();
        int listed = hot.getAdapter().getItemCount();
        AppSteps.pushUp(hot);
        AppSteps.waitWhile(() -> hot.getAdapter().getItemCount() != listed + 10);
        assertTrue("the hot list asks start=10", server.received().stream().anyMatch(request -> request.path.equals("/top/shownews_top")
                && "0".equals(request.params.get("ranking_type")) && "10".equals(request.params.get("start"))));
        assertEquals("the hot list's rows after its second page", listed + 10, hot.getAdapter().getItemCount());
    }

    /** The list of the first category's page. */
    private static BaseRefreshRecyclerView firstCategory(FragmentActivity rank) {
        for (Fragment page : rank.getSupportFragmentManager().getFragments()) {
            if (page instanceof RankShowFragment && "1".equals(page.requireArguments().getString("category_id"))) {
                return ((ModuleDubFragmentRankShowBinding) DataBindingUtil.getBinding(page.getView())).recyclerView;
            }
        }
        throw new AssertionError("no page of the first category");
    }

    /** Whether a row of the list, scrolled to each in turn, shows the given text. */
    private static boolean listed(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shown(list, text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a text the screen shows under the view reads the given text. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shown(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
