package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import refactor.business.circle.main.SquareFragment;
import refactor.business.circle.main.ui.FZTabCircleFragment;
import refactor.business.circle.rank.FZCircleRankActivity;
import refactor.business.circle.topic.FZTopicDetailActivity;
import refactor.business.circle.topic.FZTopicListActivity;
import server.AppServer;

/**
 * J8: the app's link englishtalk://group_index?index=1 brings the main screen to the square's groups page, which shows
 * the circle's hot topics and groups the server holds and its group ranking row, whose title opens the ranking; a topic opens on its page with the posts served for it, under
 * its own header: the served topic with its picture and, as it is a debate, its two sides with their supporters; a tap
 * on a side supports it; the signed-in user's publish button on the topic offers to publish a work or a post there; the
 * hot topics' Show more lists the topics, the ones the user joined with their pictures, each opening the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    @Test
    public void groupsPageShowsTopicsAndGroupsAndATopicItsPosts() throws Exception {
        AppServer server = AppSteps.start("SquareTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.link("englishtalk://group_index?index=1");
        assertEquals(2, AppSteps.tabShownAfterLink(main));
        RecyclerView circle = groupsPage(main).getView().findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> !listed(circle, "美剧配音社"));
        for (String served : new String[] {"热门话题", "我最爱的电影台词", "一起练口语", "动画配音挑战", "英语角小组", "美剧配音社"}) {
            assertTrue(served, listed(circle, served));
        }

        // The groups' rank row takes its tap on its content (lay_item holds it), no worded band beside it: its title opens the ranking.
        View rank = AppSteps.row(circle, "小组排行榜");
        AppSteps.tap(rank.findViewById(R.id.tv_title));
        AppSteps.opened(FZCircleRankActivity.class);

        circle.scrollToPosition(0);
        AppSteps.waitWhile(() -> main.findViewById(R.id.lay_topic_left) == null);
        AppSteps.tap(main.findViewById(R.id.lay_topic_left));
        Activity topic = AppSteps.opened(FZTopicDetailActivity.class);
        RecyclerView posts = topic.findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> !listed(posts, "Life is like a box of chocolates."));
        for (String served : new String[] {"May the force be with you.", "I'll be back.", "Life is like a box of chocolates."}) {
            assertTrue(served, listed(posts, served));
        }
        assertEquals("301", server.last("/topic/index").params.get("topic_id"));

        for (String served : new String[] {"我最爱的电影台词", "说说你最爱的一句台词", "主持人：话题君", "经典台词一字不改", "12人支持", "台词可以改得更好", "8人支持"}) {
            assertTrue(served, listed(posts, served));
        }
        posts.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView cover = posts.findViewById(R.id.img_cover);
        AppSteps.waitWhile(() -> cover.getDrawable() == null);
        assertNotNull("the header shows the topic's served picture", cover.getDrawable());
        assertEquals("img.media.example", server.last("/topic/301-banner.png").host);
        // the user scrolls past the picture to the two sides
        posts.scrollBy(0, cover.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(posts.findViewById(R.id.tv_positive));
        AppSteps.waitWhile(() -> server.last("/topic/support") == null);
        JSONObject vote = new JSONObject(server.last("/topic/support").body);
        assertEquals("301", vote.getString("topic_id"));
        assertEquals("1", vote.getString("type"));
        assertTrue(listed(posts, "13人支持（已支持）"));

        // The topic's publish button offers a signed-in user to publish a work or a post on it.
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(topic.findViewById(R.id.touch_view));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("the publish menu offers a work", AppSteps.shows(menu, topic.getString(R.string.people_publish_work)));
        assertTrue("and a post", AppSteps.shows(menu, topic.getString(R.string.people_publish_trends)));

        // The hot topics' Show more opens the topic list, its title bar's divider hidden; the topics the user joined show
        // their served pictures at the top of their rows, and a tap on one's picture opens it; a listed topic shows its
        // title and description, and a tap on its row opens it.
        circle.scrollToPosition(0);
        AppSteps.tap(circle.findViewById(R.id.tv_show_more));
        Activity topics = AppSteps.opened(FZTopicListActivity.class);
        assertEquals(View.GONE, topics.findViewById(R.id.divider_toolbar).getVisibility());
        View joinedRow = AppSteps.row(topics.findViewById(R.id.layout_content), "我最爱的电影台词");
        assertEquals("the joined topic's row is layout_root_hasjoin_item, no band above its picture", R.id.layout_root_hasjoin_item, joinedRow.getId());
        ImageView joined = joinedRow.findViewById(R.id.img_cover);
        AppSteps.waitWhile(() -> joined.getDrawable() == null);
        AppSteps.tap(joined);
        assertEquals("我参与过的话题", AppSteps.opened(FZTopicDetailActivity.class).getIntent().getStringExtra("key_from_intent"));
        View listedRow = AppSteps.row(topics.findViewById(R.id.layout_content), "一起练口语");
        assertTrue("the listed topic's description", AppSteps.shows(listedRow, "每天一句口语"));
        AppSteps.tap(listedRow);
        assertEquals("302", AppSteps.opened(FZTopicDetailActivity.class).getIntent().getStringExtra("id"));
    }

    private static Fragment groupsPage(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab instanceof SquareFragment ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (page instanceof FZTabCircleFragment) {
                    return page;
                }
            }
        }
        throw new AssertionError("no groups page");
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
