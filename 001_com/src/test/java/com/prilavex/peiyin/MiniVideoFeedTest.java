package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.minivideo.album.MiniVideoAlbumActivity;
import com.fz.module.minivideo.album.MiniVideoAlbumFragment;
import com.fz.module.minivideo.all.MiniVideoActivity;
import com.fz.module.minivideo.all.MiniVideoFragment;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentAlbumBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCommentDetailBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentDetailBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoListBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoItemCommentReplayBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.module.minivideo.databinding.ModuleMinivideoPopDetailBinding;
import com.fz.module.minivideo.detail.MiniVideoDetailActivity;
import com.fz.module.minivideo.detail.MiniVideoDetailFragment;
import com.fz.module.minivideo.detail.comment.CommentDialog;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailActivity;
import com.fz.module.minivideo.detail.comment.detail.CommentDetailFragment;
import com.fz.module.minivideo.list.MiniVideoListFragment;
import com.fz.module.minivideo.list.MiniVideoListViewModel;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.google.android.exoplayer2.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * J6: the mini-video feed (route /miniVideo/all) shows the videos served for its first category; the first one opens
 * with its served address in the player, and liking it sends the like; the player's own controls stay hidden under the page's.
 * A comment's detail page (the module's /miniVideo/commentDetail, which the comment sheet opens at a comment's replies) shows
 * the comment and its served replies, and its reply bar switches between text and voice. Signed in on a video, the user
 * sees the line of the served subtitle file at the player's position inside the window as the video plays, follows and
 * unfollows its author, likes and un-likes it, collects it from more and opens its album from the album bar seen without
 * scrolling, whose share picture opens the share dialog once the served album shows; its comment count opens the comment
 * sheet with the served comments, a text comment is posted from it, the user's own reply is deleted from its menu and a
 * comment's replies open the comment detail.
 * An emoji tapped in the comment sheet or a comment's detail types its code; an album whose detail failed asks for it
 * again on the page's retry.
 */
@RunWith(RobolectricTestRunner.class)
// FileDownloader (which fetches the subtitle file) hands its results to the main thread through a Handler it keeps from the
// first test of the JVM that used it, whose queue Robolectric drops after that test: the signed-in method, which waits for
// the subtitle, runs before the feed method, which opens the same video (alphabetical order).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MiniVideoFeedTest {

    @Test
    public void feedShowsTheServedVideosAndTheFirstPlaysAndIsLiked() {
        AppServer server = AppSteps.start("MiniVideoFeedTest");
        ARouter.getInstance().build("/miniVideo/all").navigation(RuntimeEnvironment.getApplication());
        FragmentActivity feed = AppSteps.opened(MiniVideoActivity.class, MiniVideoFragment.class);
        AppSteps.waitWhile(() -> find(feed.getSupportFragmentManager().getFragments(), MiniVideoListFragment.class) == null);
        Fragment videos = find(feed.getSupportFragmentManager().getFragments(), MiniVideoListFragment.class);
        RecyclerView list = ((ModuleMinivideoFragmentMiniVideoListBinding) DataBindingUtil.getBinding(videos.getView())).swipeRefreshView.getRecyclerView();
        AppSteps.waitWhile(() -> !shown(list, "点咖啡的英语"));
        assertTrue(shown(list, "一分钟学会问路"));
        assertTrue(shown(list, "点咖啡的英语"));
        assertEquals("11", server.last("/miniCourse/getLists").params.get("category_id"));

        // The list asks for a further page once its rows show; a row's click that lands while that answer changes the list
        // is dropped (the row's position is read after it), so the user taps once the further page has come (the stand-in
        // serves the same two videos again).
        MiniVideoListViewModel feedModel = new ViewModelProvider(videos).get(MiniVideoListViewModel.class);
        AppSteps.waitWhile(() -> feedModel.dataList.getValue().size() < 4);
        AppSteps.tap(list.getChildAt(0));
        FragmentActivity detail = (FragmentActivity) AppSteps.opened(MiniVideoDetailActivity.class);
        AppSteps.waitWhile(() -> player(detail) == null || player(detail).getCurrentMediaItem() == null);
        assertEquals("https://cdn.media.example/mini/901.mp4", player(detail).getCurrentMediaItem().playbackProperties.uri.toString());

        AppSteps.tap(binding(detail).ivLike);
        AppSteps.waitWhile(() -> server.last("/miniCourse/support") == null);
        assertEquals("901", server.last("/miniCourse/support").params.get("course_id"));
        assertEquals("1", server.last("/miniCourse/support").params.get("type"));
        // The player's own controls, which the page's touch layer and texts cover, stay hidden: the page's are the ones shown.
        assertFalse(binding(detail).playerView.isControllerVisible());
    }

    @Test
    public void aCommentsDetailShowsItsRepliesAndSwitchesToAVoiceReply() {
        AppSteps.start("MiniVideoFeedTest");
        MiniVideoComment comment = new MiniVideoComment("5001", "", "", "小熊老师", "Great video!", "7101", "", false, false, 0,
                "3分钟前", 0, 2, 1, new ArrayList<>(), false, 1);
        // As MiniVideoRouter.openCommentDetail builds it, from this run's application.
        ARouter.getInstance().build("/miniVideo/commentDetail").withObject("miniVideoComment", comment).withString("courseId", "901")
                .withString("reportUrl", "https://wap.dubbing.example/report?id=901").withString("authorId", "7101")
                .navigation(RuntimeEnvironment.getApplication());
        FragmentActivity detail = AppSteps.opened(CommentDetailActivity.class, CommentDetailFragment.class);
        ModuleMinivideoFragmentCommentDetailBinding page = DataBindingUtil.getBinding(detail.findViewById(R.id.layout_root));
        assertTrue(shown(page.getRoot(), "Great video!"));
        AppSteps.row(page.getRoot(), "小鹿");

        // The voice button turns the reply box into the hold-to-speak recorder; the keyboard button turns it back.
        AppSteps.tap(page.fourthButton);
        assertTrue(page.audioRecorderView.isShown());
        assertFalse(page.emojiEditText.isShown());
        AppSteps.tap(page.secondButton);
        assertTrue(page.emojiEditText.isShown());
        assertFalse(page.audioRecorderView.isShown());
    }

    /**
     * Signed in on a video: its subtitle's current line shows inside the window as it plays; follow and unfollow its author,
     * like and un-like it, collect it from more, open its album; its comment sheet shows the served comments, posts a text
     * comment, deletes the user's own reply and opens a comment's replies.
     */
    @Test
    public void aSignedInUserFollowsLikesCollectsAndCommentsOnAVideoAndOpensItsAlbum() {
        AppServer server = AppSteps.start("MiniVideoFeedTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://mini_video_detail?id=901");
        FragmentActivity detail = (FragmentActivity) AppSteps.opened(MiniVideoDetailActivity.class);
        AppSteps.waitWhile(() -> binding(detail) == null || binding(detail).getDetail() == null);
        ModuleMinivideoFragmentDetailBinding page = binding(detail);

        // As the served video plays (the main looper's clock keeps pace with real time; the page reads the player's position every
        // 100 ms), the line of its served subtitle file at the player's position shows inside the window.
        Player player = page.playerView.getPlayer();
        String line = "Excuse me, where is the station?";
        AppSteps.playWhile(() -> !(player.isPlaying() && showing(page.getRoot(), line) != null));
        assertTrue("the video plays", player.isPlaying());
        assertTrue("the current line shows", showing(page.getRoot(), line) != null);
        assertTrue("the current line inside the window", showing(page.getRoot(), line).getGlobalVisibleRect(new Rect()));

        // The follow control (the binding's ivCover) follows the author, and a second tap unfollows.
        AppSteps.tap(page.ivCover);
        AppSteps.waitWhile(() -> !page.getDetail().isFollowed());
        assertEquals("7101", server.last("/fans/add").params.get("fans_uid"));
        AppSteps.tap(page.ivCover);
        AppSteps.waitWhile(() -> server.last("/fans/delete") == null);
        assertEquals("7101", server.last("/fans/delete").params.get("fans_uid"));

        // A second tap on the like withdraws it: support type 2, the count back to the served 15.
        AppSteps.tap(page.ivLike);
        AppSteps.waitWhile(() -> server.last("/miniCourse/support") == null);
        AppSteps.tap(page.ivLike);
        AppSteps.waitWhile(() -> !"2".equals(server.last("/miniCourse/support").params.get("type")));
        assertEquals("2", server.last("/miniCourse/support").params.get("type"));
        assertEquals("15", page.tvLike.getText().toString());

        // The comment count under the comment picture opens the comment sheet with the served comments.
        AppSteps.tap(page.tvDesc);
        AppSteps.waitWhile(() -> find(detail.getSupportFragmentManager().getFragments(), CommentDialog.class) == null);
        Fragment comments = find(detail.getSupportFragmentManager().getFragments(), CommentDialog.class);
        assertTrue("comment sheet shown", comments != null && comments.isVisible());
        ModuleMinivideoFragmentCommentBinding sheet = DataBindingUtil.getBinding(comments.getView());
        AppSteps.row(sheet.recyclerView, "Great video!");
        AppSteps.row(sheet.recyclerView, "Very clear, thanks");
        assertEquals("901", server.last("/miniCourse/commentList").params.get("course_id"));

        // A text comment is posted from the input bar, shows at the top of the newest comments and counts on the page.
        AppSteps.tap(sheet.actionTextView);
        sheet.emojiEditText.setText("Thanks for sharing");
        AppSteps.tap(sheet.thirdButton);
        AppSteps.waitWhile(() -> server.last("/miniCourse/commentAdd") == null);
        assertEquals("Thanks for sharing", server.last("/miniCourse/commentAdd").params.get("text"));
        assertEquals("901", server.last("/miniCourse/commentAdd").params.get("course_id"));
        AppSteps.row(sheet.recyclerView, "Thanks for sharing");
        assertEquals("4", page.tvDesc.getText().toString());

        // The user's own reply, long-pressed, offers delete; confirmed, the reply is deleted, not liked.
        View own = AppSteps.row(sheet.recyclerView, "小配音回复小鹿: Me first!");
        ((ModuleMinivideoItemCommentReplayBinding) DataBindingUtil.getBinding(own)).contentText.performLongClick();
        AppSteps.tap(((ModuleMinivideoPopCommentBinding) DataBindingUtil.getBinding(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())).replyText);
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppSteps.waitWhile(() -> server.last("/miniCourse/commentDel") == null && server.last("/miniCourse/commentSupport") == null);
        assertNull("not liked", server.last("/miniCourse/commentSupport"));
        assertEquals("6000", server.last("/miniCourse/commentDel").params.get("comment_id"));

        // A comment's replies open the comment detail.
        View served = AppSteps.row(sheet.recyclerView, "Great video!");
        AppSteps.tap(AppSteps.scrolledTo(((ModuleMinivideoItemCommentBinding) DataBindingUtil.getBinding(served)).replyCountText));
        FragmentActivity replies = AppSteps.opened(CommentDetailActivity.class, CommentDetailFragment.class);
        assertTrue(shown(replies.findViewById(R.id.layout_root), "Great video!"));
        // Back on the video, the sheet's close picture closes it.
        AppSteps.tap(sheet.imageView);

        // More opens its menu; collect sends the collect.
        AppSteps.tap(page.ivMore);
        ModuleMinivideoPopDetailBinding more = DataBindingUtil.getBinding(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        AppSteps.tap(more.collectText);
        AppSteps.waitWhile(() -> !page.getDetail().isCollected());
        assertEquals("901", server.last("/user/addCollect").params.get("tyid"));

        // The album bar (the binding's layoutContent), seen without scrolling, opens the video's album.
        AppSteps.tap(page.layoutContent);
        FragmentActivity album = (FragmentActivity) AppSteps.opened(MiniVideoAlbumActivity.class);
        AppSteps.waitWhile(() -> server.last("/miniAlbum/detail") == null);
        assertEquals("77", server.last("/miniAlbum/detail").params.get("album_id"));
        // Once the served album shows, its share picture opens the share dialog.
        View albumPage = album.findViewById(android.R.id.content);
        AppSteps.waitWhile(() -> !AppSteps.shows(albumPage, "旅行英语"));
        ModuleMinivideoFragmentAlbumBinding albumBinding = DataBindingUtil.getBinding(find(album.getSupportFragmentManager().getFragments(), MiniVideoAlbumFragment.class).getView());
        AppSteps.tap(albumBinding.imgShare);
        assertTrue("the album's share dialog shown", ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAlbumWhoseDetailFailedAsksForItAgainOnRetry() {
        AppServer server = AppSteps.start(null);
        ARouter.getInstance().build("/miniVideo/album").withString("id", "77").navigation(RuntimeEnvironment.getApplication());
        FragmentActivity album = AppSteps.opened(MiniVideoAlbumActivity.class, MiniVideoAlbumFragment.class);
        ModuleMinivideoFragmentAlbumBinding page = DataBindingUtil.getBinding(find(album.getSupportFragmentManager().getFragments(), MiniVideoAlbumFragment.class).getView());
        TextView placeHolder = AppSteps.ownPlaceHolder(page.contentLayout);
        AppSteps.waitWhile(() -> !album.getString(R.string.lib_ui_place_hold_error).contentEquals(placeHolder.getText()));
        AppSteps.tap((View) placeHolder.getParent().getParent());
        AppSteps.waitWhile(() -> server.received().stream().filter(r -> r.path.equals("/miniAlbum/detail")).count() < 2);
        assertEquals(2, server.received().stream().filter(r -> r.path.equals("/miniAlbum/detail")).count());
    }

    @Test
    public void anEmojiTappedOnACommentsDetailTypesItsCode() {
        AppSteps.start("MiniVideoFeedTest");
        MiniVideoComment comment = new MiniVideoComment("5001", "", "", "小熊老师", "Great video!", "7101", "", false, false, 0,
                "3分钟前", 0, 2, 1, new ArrayList<>(), false, 1);
        ARouter.getInstance().build("/miniVideo/commentDetail").withObject("miniVideoComment", comment).withString("courseId", "901")
                .withString("reportUrl", "https://wap.dubbing.example/report?id=901").withString("authorId", "7101")
                .navigation(RuntimeEnvironment.getApplication());
        FragmentActivity detail = AppSteps.opened(CommentDetailActivity.class, CommentDetailFragment.class);
        ModuleMinivideoFragmentCommentDetailBinding page = DataBindingUtil.getBinding(detail.findViewById(R.id.layout_root));
        AppSteps.tap(page.firstButton);
        AppSteps.waitWhile(() -> page.viewPager.getChildCount() == 0);
        AppSteps.tap(((GridView) page.viewPager.getChildAt(0)).getChildAt(0));
        assertEquals("[呲牙]", page.emojiEditText.getText().toString());
    }

    /** Opens the video as a guest; named to run after the signed-in method, which must be the first to fetch the subtitle. */
    @Test
    public void commentSheetsEmojiTypesItsCode() {
        AppSteps.start("MiniVideoFeedTest");
        AppSteps.link("englishtalk://mini_video_detail?id=901");
        FragmentActivity detail = (FragmentActivity) AppSteps.opened(MiniVideoDetailActivity.class);
        AppSteps.waitWhile(() -> binding(detail) == null || binding(detail).getDetail() == null);
        AppSteps.tap(binding(detail).tvDesc);
        AppSteps.waitWhile(() -> find(detail.getSupportFragmentManager().getFragments(), CommentDialog.class) == null);
        ModuleMinivideoFragmentCommentBinding sheet = DataBindingUtil.getBinding(find(detail.getSupportFragmentManager().getFragments(), CommentDialog.class).getView());
        AppSteps.tap(sheet.actionTextView);
        AppSteps.tap(sheet.firstButton);
        AppSteps.waitWhile(() -> sheet.vpEmoji.getChildCount() == 0);
        AppSteps.tap(((GridView) sheet.vpEmoji.getChildAt(0)).getChildAt(0));
        assertEquals("[呲牙]", sheet.emojiEditText.getText().toString());
    }

    private static ModuleMinivideoFragmentDetailBinding binding(FragmentActivity detail) {
        Fragment page = find(detail.getSupportFragmentManager().getFragments(), MiniVideoDetailFragment.class);
        return page == null || page.getView() == null ? null : DataBindingUtil.getBinding(page.getView());
    }

    private static Player player(FragmentActivity detail) {
        ModuleMinivideoFragmentDetailBinding binding = binding(detail);
        return binding == null ? null : binding.playerView.getPlayer();
    }

    /** The first fragment of the type among the fragments and their children. */
    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a text the screen shows under the view reads the given text. */
    private static boolean shown(View view, String text) {
        return showing(view, text) != null;
    }

    /** The text the screen shows under the view that reads the given text; null if none does. */
    private static View showing(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
