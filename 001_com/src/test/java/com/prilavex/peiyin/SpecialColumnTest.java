package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;

import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.specialColumn.view.FZSpeColDetailFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import server.AppServer;

/**
 * J17: a special column opens from the app's link englishtalk://weeklyColumn_detail: the served column shows with its
 * author, date and views, its article page loads, and its served comments follow (pulled down, each once); Follow follows the author (fans/add);
 * its Share offers the share targets; its reward users show and Reward opens the reward view. A column whose load
 * failed shows 'No net', whose tap loads it. Signed in, the comment panel's emoji (表情) shows a page of emoji pictures, a
 * tap on one puts its text in the comment, and a served comment's emoji text shows its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialColumnTest {

    @Test
    public void linkShowsTheServedColumn() throws Exception {
        AppServer server = AppSteps.start("SpecialColumnTest");
        AppSteps.link("englishtalk://weeklyColumn_detail?id=88");
        Activity column = AppSteps.opened(FZSpeColDetailActivity.class, FZSpeColDetailFragment.class);
        RecyclerView list = column.findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> text(list, "Phrase three saved my trip.") == null);
        assertEquals("88", server.last("/WeeklyColumn/detail").params.get("column_id"));
        assertEquals("Five Phrases for Your First Day Abroad", ((TextView) column.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Teacher Anna", ((TextView) column.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("2024-05-01", ((TextView) column.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("1200", ((TextView) column.findViewById(R.id.tv_views)).getText().toString());
        assertEquals("https://wap.dubbing.example/column/88", shadowOf((WebView) column.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Mia", ((TextView) ((View) text(list, "Phrase three saved my trip.").getParent()).findViewById(R.id.textName)).getText().toString());

        // Follow posts fans/add with the author's uid, and the author then shows as followed (no Follow)
        AppSteps.tap(column.findViewById(R.id.tv_follow));
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertNotNull("fans/add posted", server.last("/fans/add"));
        assertEquals("6001", new JSONObject(server.last("/fans/add").body).getString("fans_uid"));
        assertEquals(View.GONE, column.findViewById(R.id.tv_follow).getVisibility());

        // Share opens the share targets; the group target, in their second row, takes the touch and opens the group list
        AppSteps.tap(column.findViewById(R.id.textShare));
        RecyclerView targets = ShadowDialog.getLatestDialog().findViewById(R.id.rv_share);
        AppSteps.waitWhile(() -> targets.getChildCount() < 6);
        AppSteps.tap(targets.getChildAt(5));
        AppSteps.waitWhile(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        assertEquals(GroupListShareActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The column takes rewards: its reward users (served before the list made the header) show, and Reward opens the reward view
        assertEquals(2, ((ViewGroup) column.findViewById(R.id.layout_avatars)).getChildCount());
        AppSteps.tap(column.findViewById(R.id.tv_reward));
        AppSteps.waitWhile(() -> server.last("/funds/my_account") == null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.reward_bt).isShown());
    }

    @Test
    public void noNetTappedLoadsTheColumn() {
        AppSteps.start();
        AppSteps.link("englishtalk://weeklyColumn_detail?id=88");
        Activity column = AppSteps.opened(FZSpeColDetailActivity.class, FZSpeColDetailFragment.class);
        View noNet = column.findViewById(R.id.btn_no_net);
        AppSteps.waitWhile(() -> !noNet.isShown());

        // With the column served again, 'No net' asks for it once and the column shows
        AppServer server = AppSteps.serve("SpecialColumnTest");
        AppSteps.tap(noNet);
        RecyclerView list = column.findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> text(list, "Phrase three saved my trip.") == null);
        assertNotNull("the column's comment after 'No net'", text(list, "Phrase three saved my trip."));
        assertEquals("Five Phrases for Your First Day Abroad", ((TextView) column.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, server.received().stream().filter(r -> r.path.equals("/WeeklyColumn/detail")).count());
    }

    @Test
    public void pulledDownCommentsShowEachCommentOnce() {
        AppSteps.start("SpecialColumnTest");
        AppSteps.link("englishtalk://weeklyColumn_detail?id=88");
        Activity column = AppSteps.opened(FZSpeColDetailActivity.class, FZSpeColDetailFragment.class);
        RecyclerView list = column.findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> text(list, "Phrase three saved my trip.") == null);
        CommonRecyclerAdapter<?> rows = (CommonRecyclerAdapter<?>) list.getAdapter();
        int shown = rows.getItemCount();
        Object firstRow = rows.getItem(rows.getHeaderCount());
        View refreshView = list;
        while (!(refreshView instanceof FZSwipeRefreshRecyclerView)) {
            refreshView = (View) refreshView.getParent();
        }
        ((FZSwipeRefreshRecyclerView) refreshView).onRefresh();
        AppSteps.waitWhile(() -> rows.getItem(rows.getHeaderCount()) == firstRow);
        assertEquals("the reloaded comments replace the shown ones", shown, rows.getItemCount());
    }

    @Test
    public void commentPanelShowsEmojiAndATapInsertsIt() {
        AppSteps.start("SpecialColumnTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://weeklyColumn_detail?id=88");
        Activity column = AppSteps.opened(FZSpeColDetailActivity.class, FZSpeColDetailFragment.class);
        RecyclerView list = column.findViewById(R.id.recycler_view);
        Spanned served = (Spanned) ((TextView) AppSteps.row(list, "So useful [大笑]").findViewById(R.id.textComment)).getText();
        assertEquals("the served emoji shows its picture", 1, served.getSpans(0, served.length(), ImageSpan.class).length);
        AppSteps.tap(((View) column.findViewById(R.id.textShare).getParent()).findViewById(R.id.textComment));
        AppSteps.tap(column.findViewById(R.id.emoji_btn));
        ViewPager pages = column.findViewById(R.id.face_viewpager);
        // The page the pager shows: the grid at its scroll.
        GridView[] shown = {null};
        AppSteps.waitWhile(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                shown[0] = pages.getChildAt(i).getLeft() == pages.getScrollX() && pages.getChildAt(i) instanceof GridView ? (GridView) pages.getChildAt(i) : shown[0];
            }
            return shown[0] == null || shown[0].getChildCount() < 21;
        });
        GridView emoji = shown[0];
        for (int i = 0; i < 20; i++) {
            ImageView cell = emoji.getChildAt(i).findViewById(R.id.emoji);
            assertTrue("emoji " + i + " shows a picture", cell.isShown() && cell.getHeight() > 0 && cell.getDrawable() != null);
        }
        AppSteps.tap(emoji.getChildAt(1));
        assertEquals("[大笑]", ((EditText) column.findViewById(R.id.content)).getText().toString());
    }

    /** The text view in the list that shows the text, or null. */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
