package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prilavex.peiyin.databinding.FragmentMyCenterBinding;
import com.prilavex.peiyin.space.message.comment.CommentMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.me.activity.FZVisitorActivity;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.message.msg_center.FZMsgCenterFragment;
import server.AppServer;

/**
 * J23: the message icon on a signed-in user's Me tab opens the message centre, which shows the served unread count of
 * each kind; opening the comments lists the served comments and reads them (their count goes, the others stay); a
 * reply shows in its own row only, and a tapped comment opens its work at it; a served visitor's detail control opens
 * the work they saw.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void centreCountsEachKindAndOpeningOneReadsIt() {
        AppServer server = AppSteps.start("MessageCentreTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(main.findViewById(R.id.layout_me));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyCenterFragment) {
                AppSteps.tap(((FragmentMyCenterBinding) DataBindingUtil.getBinding(tab.getView())).avatarButton);
            }
        }

        Activity centre = AppSteps.opened(FZMsgCenterActivity.class, FZMsgCenterFragment.class);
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
