package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.dub.databinding.ModuleDubActivityShowDetailBinding;
import com.fz.module.dub.databinding.ModuleDubFragmentShowCommentBinding;
import com.fz.module.dub.databinding.ModuleDubItemShowHeadBinding;
import com.fz.module.dub.databinding.ModuleDubItemShowVideoBinding;
import com.google.android.exoplayer2.Player;
import com.fz.module.dub.showDetail.ShowDetailActivity;
import com.fz.module.dub.showDetail.comment.CommentFragment;
import com.fz.module.dub.showDetail.detail.ShowDetailFragment;
import com.fz.module.dub.works.detail.WorkDetailFragment;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import server.AppServer;

/**
 * J5: the square's works feed (englishtalk://group_index) lists the served works; a work's share control opens the
 * share dialog; its comment icon opens its page on its comments, which shows the work and the comments served for it;
 * past the mobile-data prompt its player loads the work's video and, when that fails, its play control, drawn over the cover, loads it again; a comment written there is
 * posted, an empty one is not, and the list reloaded after it still shows the hot comments; the work's comment count rises once the comment is sent, not when the box opens. While
 * the video plays, the player's bottom bar shows pause beside its time bar, and pause pauses; the work's tab shows its
 * author's follow, which, for a user not signed in, opens the login page, and for a signed-in user follows the author
 * (fans/add with their uid).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {

    @Test
    public void worksFeedOpensAWorkWhoseCommentsShowAndTakeAComment() {
        AppServer server = AppSteps.start("ShowDetailTest");
        FragmentActivity main = (FragmentActivity) ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.link("englishtalk://group_index");
        AppSteps.tabShownAfterLink(main);
        AppSteps.waitWhile(() -> shownWorks(main) == null);
        RecyclerView works = firstList(shownWorks(main).getView());
        AppSteps.waitWhile(() -> !listed(works, "冰雪奇缘 - 随它吧"));
        for (String served : new String[] {"小海豚", "狮子王 - 辛巴的誓言", "配音小王子", "冰雪奇缘 - 随它吧"}) {
            assertTrue(served, listed(works, served));
        }

        works.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A work's share control opens the share dialog.
        AppSteps.tap(works.getLayoutManager().findViewByPosition(0).findViewById(R.id.share_image));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue("the share dialog shown", share instanceof ShareDialog && share.isShowing());
        share.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(works.getLayoutManager().findViewByPosition(0).findViewById(R.id.comment_layout));
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FZShowDubActivity.class.getName(), entry.getComponent().getClassName());
        Robolectric.buildActivity(FZShowDubActivity.class, entry).setup();
        FragmentActivity show = (FragmentActivity) AppSteps.opened(ShowDetailActivity.class);
        ModuleDubActivityShowDetailBinding page = DataBindingUtil.getBinding(((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> !shown(page.vpShow, "第一次配狮子王"));
        assertEquals(1, page.vpShow.getCurrentItem());
        // The work's player: past the mobile-data prompt it loads the work's video; the stand-in has none, so the player
        // stops and shows its play control, which loads the video again.
        ModuleDubItemShowVideoBinding work = DataBindingUtil.getBinding(page.layoutContent.getChildAt(0));
        AppSteps.tap(work.continuePlayText);
        Player player = work.playerView.getPlayer();
        View play = work.playerView.findViewById(R.id.exo_play);
        playerRunsWhile(() -> !play.isShown());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        // The cover that shows after the failed load (and while the video loads) lies under the player's controls.
        assertTrue(work.coverImage.isShown() && drawnOver(play, work.coverImage));
        long loads = loads(server, "/video/501_srt.mp4");
        AppSteps.tap(play);
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        playerRunsWhile(() -> loads(server, "/video/501_srt.mp4") == loads);
        // (a failed load is tried again at once, so one or more loads may have come by now)
        assertTrue(loads(server, "/video/501_srt.mp4") > loads);
        // While the video plays, the bottom bar shows pause with the time bar beside it, not over it; pause pauses.
        View pause = work.playerView.findViewById(R.id.exo_pause);
        View timeBar = work.playerView.findViewById(R.id.exo_progress);
        laidOut(pause);
        assertTrue(pause.isShown() && !play.isShown());
        assertTrue("the time bar starts at pause's end", screenLeft(timeBar) >= screenLeft(pause) + pause.getWidth());
        AppSteps.tap(pause);
        assertFalse(player.getPlayWhenReady());
        laidOut(play);
        assertTrue(play.isShown() && !pause.isShown());
        for (String served : new String[] {"小海豚", "狮子王 - 辛巴的誓言", "第一次配狮子王"}) {
            assertTrue(served, shown(page.vpShow, served));
        }
        ModuleDubFragmentShowCommentBinding comments = DataBindingUtil.getBinding(find(show.getSupportFragmentManager().getFragments()).getView());
        RecyclerView list = comments.recyclerView.getRecyclerView();
        AppSteps.waitWhile(() -> !listed(list, "Hakuna Matata!"));
        assertTrue(listed(list, "配得太像了！"));
        assertTrue(listed(list, "Hakuna Matata!"));

        assertEquals("评论2", page.tvDesc.getText().toString());
        AppSteps.tap(comments.commentView);
        EditText input = comments.container.findViewById(R.id.et_input);
        AppSteps.waitWhile(() -> !input.isShown());
        assertTrue(input.isShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("opening the box adds no comment", "评论2", page.tvDesc.getText().toString());
        input.setText("  ");
        AppSteps.tap(comments.container.findViewById(R.id.btn_send));
        Object firstRow = ((CommonRecyclerAdapter<?>) list.getAdapter()).getItem(0);
        input.setText("Roar like Simba!");
        AppSteps.tap(comments.container.findViewById(R.id.btn_send));
        AppSteps.waitWhile(() -> server.last("/show/comment_add") == null);
        AppServer.Request posted = server.last("/show/comment_add");
        assertEquals("Roar like Simba!", posted.params.get("comment_text"));
        assertEquals("8192", posted.params.get("show_id"));
        assertEquals("6101", posted.params.get("show_uid"));
        assertEquals(1, server.received().stream().filter(request -> request.path.equals("/show/comment_add")).count());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a sent comment counts once", "评论3", page.tvDesc.getText().toString());
        // The list reloads once the comment is sent, and still shows the hot comments under their title.
        AppSteps.waitWhile(() -> ((CommonRecyclerAdapter<?>) list.getAdapter()).getItem(0) == firstRow);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the hot comments still head the list after the reload", shown(list.findViewHolderForAdapterPosition(0).itemView, "热门评论")
                && shown(list.findViewHolderForAdapterPosition(1).itemView, "配得太像了！"));

        // The work's tab: its head shows follow with its word; for a user not signed in, a tap on it opens the login
        // page, as the code asks before it follows.
        AppSteps.tap(page.tvTime);
        // The pages scroll over to the work's tab with the frames a device draws; Robolectric draws none: run it to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.vpShow.computeScroll();
        Fragment detail = find(show.getSupportFragmentManager().getFragments(), ShowDetailFragment.class);
        RecyclerView head = firstList(detail.getView());
        AppSteps.waitWhile(() -> head.findViewHolderForAdapterPosition(0) == null);
        ModuleDubItemShowHeadBinding author = DataBindingUtil.getBinding(head.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("+ 关注", author.followText.getText().toString());
        AppSteps.tap(author.followText);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoPasswordLoginActivity.class.getName(), login.getComponent().getClassName());

        // Signed in, the user opens the work again from the feed: on its tab, the author's follow follows the author.
        AppSteps.signIn("13800138000", "1234");
        show.finish();
        AppSteps.tap(works.getLayoutManager().findViewByPosition(0).findViewById(R.id.comment_layout));
        Robolectric.buildActivity(FZShowDubActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        FragmentActivity again = (FragmentActivity) AppSteps.opened(ShowDetailActivity.class);
        ModuleDubActivityShowDetailBinding pageAgain = DataBindingUtil.getBinding(((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> !shown(pageAgain.vpShow, "第一次配狮子王"));
        AppSteps.tap(pageAgain.tvTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pageAgain.vpShow.computeScroll();
        RecyclerView headAgain = firstList(find(again.getSupportFragmentManager().getFragments(), ShowDetailFragment.class).getView());
        AppSteps.waitWhile(() -> headAgain.findViewHolderForAdapterPosition(0) == null);
        AppSteps.tap(((ModuleDubItemShowHeadBinding) DataBindingUtil.getBinding(headAgain.findViewHolderForAdapterPosition(0).itemView)).followText);
        AppSteps.waitWhile(() -> server.last("/fans/add") == null);
        assertNotNull("fans/add sent, not " + server.last("/show/show_recommend"), server.last("/fans/add"));
        assertEquals("6101", server.last("/fans/add").params.get("fans_uid"));
    }

    /** Lets the screen take its layout pass, as it does before the user sees it. */
    private static void laidOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int frame = 0; frame < 100 && view.getRootView().isLayoutRequested(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Whether the control is drawn after the cover: its branch under the view that holds both is later in drawing order. */
    private static boolean drawnOver(View control, View cover) {
        List<View> coverLine = new java.util.ArrayList<>();
        for (Object v = cover; v instanceof View; v = ((View) v).getParent()) {
            coverLine.add((View) v);
        }
        View branch = control;
        while (!coverLine.contains((View) branch.getParent())) {
            branch = (View) branch.getParent();
        }
        ViewGroup common = (ViewGroup) branch.getParent();
        View coverBranch = coverLine.get(coverLine.indexOf(common) - 1);
        return branch.getZ() > coverBranch.getZ()
                || branch.getZ() == coverBranch.getZ() && common.indexOfChild(branch) > common.indexOfChild(coverBranch);
    }

    private static int screenLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    /** Lets the player's clock run, as time passes on a device, while it has not got there (up to a minute of it). */
    private static void playerRunsWhile(java.util.function.BooleanSupplier pending) {
        for (int i = 0; i < 1200 && pending.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static long loads(AppServer server, String path) {
        return server.received().stream().filter(request -> request.path.equals(path)).count();
    }

    /** The works page the square's works feed shows. */
    private static Fragment shownWorks(FragmentActivity main) {
        Fragment works = findWorks(main.getSupportFragmentManager().getFragments());
        return works != null && works.getView() != null ? works : null;
    }

    private static Fragment findWorks(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            Fragment found = fragment instanceof WorkDetailFragment && fragment.getUserVisibleHint() ? fragment
                    : findWorks(fragment.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Fragment find(List<Fragment> fragments) {
        return find(fragments, CommentFragment.class);
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The first list under the view. */
    private static RecyclerView firstList(View view) {
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list = firstList(((ViewGroup) view).getChildAt(i));
        }
        return list;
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
