package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import com.fz.module.dub.follow.HomeFollowFragment;
import com.fz.module.dub.works.WorksMainFragment;
import com.fz.module.dub.works.detail.WorkDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.iShow.IShowMainActivity;

import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.message.msg_center.FZMsgCenterFragment;
import refactor.common.login.FZLoginManager;
import server.AppServer;

/**
 * J1: the home tab from the app's link englishtalk://home_index asks for its course tabs; when the server has none for it
 * (the stand-in has no document: HTTP 404) it shows its error view, which retries on a tap (an empty list of tabs
 * served then shows an empty tab strip); its message icon opens
 * the message centre. J5: a work of the square's works feed played to its end shares through a row that scrolls to its
 * last target. A recently seen album (the home's served 最近在看) shows its not-interested buttons only once its Edit
 * asks for them; signed in as an IShow user, the IShow row opens the IShow page from its title. Signed in, 圈子 shows the
 * Works page's tabs, whose 关注 opens the follow feed: its recommended users card shows two served users side by side,
 * each with + 关注, whose tap shows 已关注 and follows the user (fans/add); swiped to its end and back, each user cell
 * shows its own user's follow state; a like on a work of the feed names the work's owner. A home channel served without
 * a module opens nothing when tapped.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the signed-in step last: the works feed step runs as a guest
public class HomeFeedTest {

    @Test
    public void channelWithoutModuleOpensNothing() {
        AppSteps.start("HomeFeedTestChannel");
        View home = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity().getWindow().getDecorView();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the pages the start opened are set aside
        }
        // A served channel that names no module opens nothing when tapped, and the home tab stays.
        View channel = AppSteps.row(home, "新栏目");
        AppSteps.tap(channel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list hands a tap on after a delay
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue("the channel still shown", channel.isShown());
    }

    @Test
    public void linkOpensTheHomeTabWhichRetriesAfterAnError() {
        AppSteps.start();
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.link("englishtalk://home_index?index=1");
        assertEquals(0, AppSteps.tabShownAfterLink(main));

        View home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            home = fragment instanceof FZTabHomeFragment ? fragment.getView() : home;
        }
        TextView placeHolder = home.findViewById(R.id.rl_content_mainhome).findViewById(R.id.tv_text);
        String error = main.getString(R.string.lib_ui_place_hold_error);
        waitFor(placeHolder, error);
        AppSteps.tap((View) placeHolder.getParent().getParent());
        assertEquals(main.getString(R.string.lib_ui_place_hold_load), placeHolder.getText().toString());
        waitFor(placeHolder, error);
        // Retried when the server sends an empty list of course tabs, the home tab shows its tab strip, empty.
        AppSteps.serve("HomeFeedTest/noTabs");
        AppSteps.tap((View) placeHolder.getParent().getParent());
        TabLayout tabs = home.findViewById(R.id.home_tab);
        AppSteps.waitWhile(() -> !tabs.isShown());
        assertTrue("tab strip shown", tabs.isShown());
        assertEquals(0, tabs.getTabCount());

        // The message icon of the search bar opens the message centre.
        AppSteps.tap(home.findViewById(R.id.tv_msg_icon));
        AppSteps.opened(FZMsgCenterActivity.class, FZMsgCenterFragment.class);

        // J5: the user drags the square's works feed a little: the work that settles plays (past the mobile-data prompt)
        // to its end, whose share row scrolls to its last target, which takes the tap.
        AppSteps.serve("HomeFeedTest");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppSteps.link("englishtalk://group_index");
        AppSteps.tabShownAfterLink(main);
        AppSteps.waitWhile(() -> worksPage(main.getSupportFragmentManager().getFragments()) == null
                || shown(worksPage(main.getSupportFragmentManager().getFragments()), R.id.video) == null);
        View screen = worksPage(main.getSupportFragmentManager().getFragments());
        View works = shown(screen, R.id.video);
        while (!(works instanceof RecyclerView)) {
            works = (View) works.getParent();
        }
        ((RecyclerView) works).smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppSteps.tap(shown(screen, R.id.tv_continue_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppSteps.tap(shown(screen, R.id.share_layout));
        Dialog share = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GridView targets = share.findViewById(R.id.gv_share);
        AppSteps.tap(AppSteps.scrolledTo(targets.getChildAt(targets.getChildCount() - 1)));
        assertFalse("the target taken", share.isShowing());
    }

    @Test
    public void recentAlbumAsksBeforeNotInterestedAndIShowRowOpens() {
        AppSteps.start("HomeFeedTest/modules");
        View home = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity().getWindow().getDecorView();
        View album = AppSteps.row(home, "Peppa Pig Season 1");
        assertFalse("no not-interested buttons until asked", album.findViewById(R.id.tv_confirm).isShown());
        AppSteps.tap(album.findViewById(R.id.img_edit));
        assertTrue(album.findViewById(R.id.tv_cancel).isShown() && album.findViewById(R.id.tv_confirm).isShown());
        // Signed in as an IShow user, the IShow row's title opens the IShow page.
        AppSteps.signIn("13800138000", "1234");
        AppSteps.waitWhile(album::isAttachedToWindow);
        AppSteps.tap(AppSteps.row(home, "美配秀").findViewById(R.id.tv_title));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IShowMainActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void signedInSquareShowsWorksTabsAndFollowFeedUsers() {
        AppServer server = AppSteps.start("HomeFeedTestFollow");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        // The process keeps a login: after the other signed-in step of this class the user is still signed in.
        if (FZLoginManager.getInstance().isGuest()) {
            AppSteps.signIn("13800138000", "1234");
        }
        // 圈子: the Works page fills its tab strip, the signed-in user's 推荐 among its tabs.
        AppSteps.tap(main.findViewById(R.id.layout_msg));
        AppSteps.waitWhile(() -> fragment(main.getSupportFragmentManager().getFragments(), WorksMainFragment.class) == null);
        View works = fragment(main.getSupportFragmentManager().getFragments(), WorksMainFragment.class).getView();
        TabLayout tabs = works.findViewById(R.id.magic_indicator);
        AppSteps.waitWhile(() -> tabs.getTabCount() == 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.append(tabs.getTabAt(i).getText()).append(' ');
        }
        assertEquals("关注 推荐 高手秀场 小编精选 最新作品 ", names.toString());
        // Its 关注 tab opens the follow feed, whose recommended users card shows its first two users side by side, each with + 关注.
        AppSteps.tap(tabs.getTabAt(0).view);
        // The pages scroll over to the tab's page, which the frames a device draws move on (Robolectric draws none).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        works.findViewById(R.id.view_pager).computeScroll();
        View first = AppSteps.row(fragment(main.getSupportFragmentManager().getFragments(), HomeFollowFragment.class).getView(), "英语小达人");
        RecyclerView users = (RecyclerView) first.getParent();
        View second = users.getChildAt(1);
        assertTrue("two users side by side", second != null && AppSteps.shows(second, "Lily配音")
                && second.getLeft() > first.getLeft() && second.getRight() <= users.getWidth());
        String follow = main.getString(R.string.showdetail_follow);
        assertTrue("+ 关注 on both", AppSteps.shows(first, follow) && AppSteps.shows(second, follow));
        // A tap on it shows 已关注 and follows the user.
        AppSteps.tap(AppSteps.scrolledTo(first.findViewById(R.id.follow)));
        assertTrue("已关注", AppSteps.shows(first, "已关注"));
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertEquals("61001", server.last("/fans/add").params.get("fans_uid"));
        // The card holds more users than the window: swiped to its end and back, its cells are reused for other users,
        // 更多's among them, and each user cell shows follow with its own user's state.
        int plain = ((TextView) second.findViewById(R.id.follow)).getCurrentTextColor();
        users.scrollBy(users.computeHorizontalScrollRange(), 0);
        View more = AppSteps.row(users, "更多");
        assertFollowOfEachUser(users, follow, plain);
        users.scrollBy(-users.computeHorizontalScrollRange(), 0);
        assertTrue("更多's cell shows a user", more.getParent() == users && !AppSteps.shows(more, "更多"));
        assertFollowOfEachUser(users, follow, plain);
        // A like on the feed's work (course 5001) names its owner, Tom配音, to the server.
        View work = AppSteps.row(fragment(main.getSupportFragmentManager().getFragments(), HomeFollowFragment.class).getView(), "Frozen: Let It Go");
        AppSteps.tap(AppSteps.scrolledTo(work.findViewById(R.id.zan_layout)));
        AppSteps.waitWhile(() -> server.last("/show/support") == null);
        assertEquals("61003", server.last("/show/support").params.get("show_uid"));
    }

    /** Each shown user cell of the card shows follow: 已关注 in grey for the followed 英语小达人, the others + 关注 as at first. */
    private static void assertFollowOfEachUser(RecyclerView users, String follow, int plain) {
        for (int i = 0; i < users.getChildCount(); i++) {
            String name = ((TextView) users.getChildAt(i).findViewById(R.id.name_text)).getText().toString();
            TextView button = users.getChildAt(i).findViewById(R.id.follow);
            String expected = "更多".equals(name) ? "none" : "英语小达人".equals(name) ? "已关注 " + Color.GRAY : follow + " " + plain;
            assertEquals(name, expected, button.isShown() ? button.getText() + " " + button.getCurrentTextColor() : "none");
        }
    }

    /** The fragment of the type among the fragments and theirs (null: none). */
    private static Fragment fragment(List<Fragment> fragments, Class<? extends Fragment> type) {
        Fragment found = null;
        for (int i = 0; found == null && i < fragments.size(); i++) {
            found = type.isInstance(fragments.get(i)) ? fragments.get(i) : fragment(fragments.get(i).getChildFragmentManager().getFragments(), type);
        }
        return found;
    }

    /** The page of works that the square's works feed shows (null: none yet). */
    private static View worksPage(List<Fragment> fragments) {
        View page = null;
        for (int i = 0; page == null && i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            page = fragment instanceof WorkDetailFragment && fragment.getUserVisibleHint() ? fragment.getView()
                    : worksPage(fragment.getChildFragmentManager().getFragments());
        }
        return page;
    }

    /** The first view of the id under the view that the screen shows. */
    private static View shown(View view, int id) {
        View found = view.getId() == id && view.isShown() ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shown(((ViewGroup) view).getChildAt(i), id);
        }
        return found;
    }

    private static void waitFor(TextView view, String text) {
        AppSteps.waitWhile(() -> !text.contentEquals(view.getText()));
        assertEquals(text, view.getText().toString());
    }
}
