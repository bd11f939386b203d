package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.space.message.comment.CommentMessageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.me.activity.FZVisitorActivity;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.message.activity.FZNewFansActivity;
import refactor.business.message.msg_center.FZMsgCenterFragment;
import refactor.business.message.view.FZNewFansFragment;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J23: the message icon on a signed-in user's Me tab opens the message centre, which shows the served unread count of
 * each kind; opening the comments lists the served comments and reads them (their count goes, the others stay); a
 * reply shows in its own row only, and a tapped comment opens its work at it; a served visitor's detail control opens
 * the work they saw. The new fans' row opens the new fans, served on their own, and reads them; a fan is followed back
 * (fans/add), a followed fan unfollowed once confirmed (fans/delete), and 全部关注 follows the fans not followed
 * (fans/batchAdd).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void centreCountsEachKindAndOpeningOneReadsIt() {
        AppServer server = AppSteps.start("MessageCentreTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");

        Activity centre = openedCentre(main);
        TextView comments = centre.findViewById(R.id.tvCommentCount);
        AppSteps.waitWhile(() -> !comments.isShown());
        assertEquals("3", comments.getText().toString());
        assertEquals("5", ((TextView) centre.findViewById(R.id.tvSuportCount)).getText().toString());
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_count_new_fans)).getText().toString());
        assertEquals("4", ((TextView) centre.findViewById(R.id.tv_count_visitor)).getText().toString());

        AppSteps.tap(centre.findViewById(R.id.layout_comment));
        Activity list = AppSteps.opened(CommentMessageActivity.class);
        View page = list.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !texts(page).contains("配得真像原声"));
        assertTrue(texts(page).containsAll(List.of("晚风朗读者", "回复 小配音:", "雪球配音员", "配得真像原声")));
        assertEquals("comments", server.last("/messages/msglist").params.get("type"));
        assertTrue(!comments.isShown() && centre.findViewById(R.id.tvSuportCount).isShown());
        // Scrolled down, the last comment's row (the first one's, reused) shows no other row's reply; tapped, it opens
        // its work at it.
        ListView rows = list.findViewById(android.R.id.list);
        rows.scrollListBy(rows.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        int at = rows.getLastVisiblePosition();
        View row = rows.getChildAt(at - rows.getFirstVisiblePosition());
        assertTrue(texts(row).containsAll(List.of("小熊嗓音", "语调再慢一点更好")) && !texts(row).toString().contains("结尾那句"));
        AppSteps.tap(row);
        AppSteps.waitWhile(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        assertEquals("3302", server.last("/show/comment_rank_row").params.get("comment_id"));
        assertEquals(9102, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("DubbingArt_id", 0));
        // Back in the centre, the visitors' control (its count under its word) opens the user's visitors and reads them.
        list.finish();
        AppSteps.tap(centre.findViewById(R.id.layout_visitor));
        Activity visitors = AppSteps.opened(FZVisitorActivity.class);
        assertEquals("52001", visitors.getIntent().getStringExtra("uid"));
        assertTrue(!centre.findViewById(R.id.tv_count_visitor).isShown());
        // A served visitor's row shows who came and what they saw; its detail control opens the work they saw.
        AppSteps.waitWhile(() -> !texts(visitors.getWindow().getDecorView()).contains("晨读小鹿 看了你的作品"));
        assertEquals("52001", server.last("/member/visitor").params.get("member_id"));
        // The page lifts its loading view 800 ms after the visitors came: the clock runs on while the user looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(visitors.findViewById(R.id.iv_to_detail));
        assertEquals(9105, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("DubbingArt_id", 0));
    }

    @Test
    public void newFansFollowBackUnfollowAndFollowAll() throws Exception {
        AppSteps.start("MessageCentreTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        // The process keeps a login: after the other test of this class the user is still signed in.
        if (FZLoginManager.getInstance().isGuest()) {
            AppSteps.signIn("13800138000", "1234");
        }
        Activity centre = openedCentre(main);
        TextView count = centre.findViewById(R.id.tv_count_new_fans);
        AppSteps.waitWhile(() -> !count.isShown());
        assertEquals("2", count.getText().toString());

        // The new fans' row opens their page, which lists the served fans, and reads them (their count goes).
        AppServer server = AppSteps.serve("MessageCentreTest/newFans");
        AppSteps.tap(centre.findViewById(R.id.layout_new_fans));
        Activity fans = AppSteps.opened(FZNewFansActivity.class, FZNewFansFragment.class);
        assertTrue(!count.isShown());
        View page = fans.getWindow().getDecorView();
        AppSteps.waitWhile(() -> !texts(page).contains("小橘子配音"));
        assertEquals("fans", server.last("/messages/msglist").params.get("type"));
        // The page lifts its loading view 800 ms after the fans came: the clock runs on while the user looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A fan not followed is followed back.
        AppSteps.tap(fanRow(page, "早起的配音员").findViewById(R.id.btn_follow));
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertNotNull("fans/add sent, not " + server.last("/fans/delete"), server.last("/fans/add"));
        assertEquals("62001", new JSONObject(server.last("/fans/add").body).getString("fans_uid"));
        AppSteps.waitWhile(() -> !AppSteps.shows(fanRow(page, "早起的配音员"), fans.getString(R.string.fz_follow_view_tv_follow_2b6)));
        // A followed fan asks before it unfollows; confirmed, it is unfollowed.
        AppSteps.tap(fanRow(page, "月光朗读").findViewById(R.id.btn_follow));
        AppSteps.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppSteps.waitWhile(() -> server.last("/fans/delete") == null);
        assertEquals("62002", new JSONObject(server.last("/fans/delete").body).getString("fans_uid"));
        AppSteps.waitWhile(() -> !AppSteps.shows(fanRow(page, "月光朗读"), fans.getString(R.string.fz_follow_view_tv_follow)));
        // 全部关注 follows every fan not followed.
        TextView all = fans.findViewById(R.id.tv_title_right);
        assertEquals("全部关注", all.getText().toString());
        AppSteps.tap(all);
        AppSteps.waitWhile(() -> server.last("/fans/batchAdd") == null);
        assertEquals("62002,62003", new JSONObject(server.last("/fans/batchAdd").body).getString("fans_uid"));
    }

    /** A full page of comments shows the loading footer; pulled down, the list comes again with that one footer. */
    @Test
    public void pulledDownFullPageKeepsOneLoadingFooter() {
        AppSteps.start("MessageCentreTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        if (FZLoginManager.getInstance().isGuest()) {
            AppSteps.signIn("13800138000", "1234");
        }
        Activity centre = openedCentre(main);
        AppSteps.waitWhile(() -> !centre.findViewById(R.id.tvCommentCount).isShown());
        AppServer server = AppSteps.serve("MessageCentreTest/fullPage");
        AppSteps.tap(centre.findViewById(R.id.layout_comment));
        ListView rows = AppSteps.opened(CommentMessageActivity.class).findViewById(android.R.id.list);
        AppSteps.waitWhile(() -> rows.getFooterViewsCount() == 0);
        // A finger drawn down from the list's top pulls it past its header: the list is loaded again.
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        View root = rows.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 10, 0));
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 10 + step * 15, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 310, 0));
        TextView header = (TextView) ((ViewGroup) rows.getParent()).getChildAt(0);
        assertEquals("正在刷新...", header.getText().toString());
        AppSteps.waitWhile(() -> header.getLayoutParams().height != 0);
        assertEquals(2, server.received().stream().filter(r -> r.path.equals("/messages/msglist")).count());
        assertEquals(1, rows.getFooterViewsCount());
    }

    /** The message control on the Me tab of the main screen opens the message centre. */
    private static Activity openedCentre(FragmentActivity main) {
        AppSteps.tap(main.findViewById(R.id.layout_me));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyCenterFragment) {
                AppSteps.tap(((FragmentMyCenterBinding) DataBindingUtil.getBinding(tab.getView())).avatarButton);
            }
        }
        return AppSteps.opened(FZMsgCenterActivity.class, FZMsgCenterFragment.class);
    }

    /** The row of the list that shows the fan's name. */
    private static View fanRow(View page, String name) {
        for (View row = text(page, name); row != null; row = (View) row.getParent()) {
            if (row.getParent() instanceof ListView) {
                return row;
            }
        }
        throw new AssertionError(name + " shown in a list");
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
