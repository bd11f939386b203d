package com.prilavex.peiyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.dub.DubDependence;
import com.fz.module.service.router.Router;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.databinding.ActivityDubBinding;
import com.prilavex.peiyin.databinding.DialogQuitDubBinding;
import com.prilavex.peiyin.databinding.FragmentDubCompleteBinding;
import com.prilavex.peiyin.databinding.FzItemDubSrtBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Comparator;
import java.util.stream.Stream;

import refactor.business.FZAppConstants;
import refactor.business.dub.complete.DubCompleteActivity;
import refactor.business.dub.dub.DubActivity;
import refactor.business.dub.dub.DubViewModel;
import refactor.business.dub.dub.Srt;
import refactor.business.dub.dubPreview.DubPreviewActivity;
import refactor.business.dub.dubPreview.DubPreviewFragment;
import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.nwords.WordsLearnActivity;
import refactor.business.nwords.WordsLearnFragment;
import server.AppServer;

/**
 * J4: a signed-in user starts dubbing a served course (its video, background audio and subtitles fetched), records a
 * line spoken and a line silent, sees the graded score, previews the dub (its open-VIP control for the report reads its word) and publishes it with no share channel ticked;
 * the completion page shows, with the served related courses' covers under 猜你喜欢, and its 微信 draws the mini program
 * card and hands it to WeChat (no client: the app says so).
 * The current line's row shows its own-voice button inside the list; back while dubbing asks through the quit dialog;
 * after publishing, the report (the user is no VIP) opens the VIP page and "learn" the words to learn, the first served
 * word shown; past its audio, it is read once, 我的 plays that take back, and 下一个 reports it, read once, and shows the
 * second.
 * A course whose video the server doesn't have (404) isn't dubbed: its fetch ends in the error state, with no video to play.
 */
@RunWith(RobolectricTestRunner.class)
public class DubbingTest {
    private static final String COURSE = "7301";

    /** The served data copied for a case that serves only part of it. */
    @Rule
    public final TemporaryFolder copies = new TemporaryFolder();

    @Test
    public void dubRecordGradePreviewPublish() throws Exception {
        AppServer server = AppSteps.start("DubbingTest");
        AppSteps.signIn("13800138000", "1234");
        // the device's media framework reads the length (6 s) of the background track the course serves
        ShadowMediaMetadataRetriever.addMetadata(FZAppConstants.COURSE_DIR + COURSE + "/" + COURSE + "_bg.mp3",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");

        // "start dubbing" of a course (J3 -> J4): the app's dub dependence opens the dubbing entry
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ((DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub"))
                .openShare(main, COURSE, "0", "", "", false, "", "", "视频页");
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(FZDubbingActivity.class, entry).setup();
        DubActivity dub = (DubActivity) AppSteps.opened(DubActivity.class);
        DubViewModel dubbing = new ViewModelProvider(dub).get(DubViewModel.class);
        ActivityDubBinding screen = DataBindingUtil.getBinding(((ViewGroup) dub.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> dubbing.videoPath.getValue() == null);

        // the served video is what the player plays; the served subtitle lines are the screen's lines
        Player player = screen.playerView.getPlayer();
        File video = new File(player.getCurrentMediaItem().playbackProperties.uri.getPath());
        assertArrayEquals(served("video/7301.mp4"), Files.readAllBytes(video.toPath()));
        assertEquals(3, screen.dubRecyclerView.getAdapter().getItemCount());
        assertEquals("Good morning, little panda.", row(screen.dubRecyclerView, 0).tvNote.getText().toString());

        // the first line spoken, the second silent; each take ends when its line's time is over
        record(screen, true);
        AppSteps.tap(screen.nextImage);
        record(screen, false);
        Srt spoken = dubbing.srtList.getValue().get(0);
        Srt silent = dubbing.srtList.getValue().get(1);
        AppSteps.waitWhile(() -> spoken.getGradeResult() == null || silent.getGradeResult() == null);
        assertTrue("a silent line scores lower", silent.getGradeResult().getTotalScore() < spoken.getGradeResult().getTotalScore());
        // the current line (the second) shows its own-voice button inside the list; tapped, it plays the line's take
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View ownVoice = row(screen.dubRecyclerView, 1).ivVolume;
        assertTrue("own voice " + onScreen(ownVoice) + " inside the list " + onScreen(screen.dubRecyclerView),
                onScreen(screen.dubRecyclerView).contains(onScreen(ownVoice)));
        boolean[] played = {false};
        dubbing.isPlayingMyVoice.observe(dub, playing -> played[0] |= Boolean.TRUE.equals(playing));
        AppSteps.tap(ownVoice);
        AppSteps.waitWhile(() -> !played[0]);
        assertTrue("the own voice plays", played[0]);
        AppSteps.waitWhile(() -> Boolean.TRUE.equals(dubbing.isPlayingMyVoice.getValue()));
        // the silent take is deleted through its line's popup (a long press on the line's own-voice button), then taken again
        row(screen.dubRecyclerView, 1).ivVolume.performLongClick();
        AppSteps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvDelete));
        assertTrue("the take is deleted", silent.getGradeResult() == null && !silent.hasFile());
        record(screen, false);
        AppSteps.waitWhile(() -> silent.getGradeResult() == null);
        AppSteps.tap(screen.prevImage);
        AppSteps.waitWhile(() -> true);
        assertEquals(String.valueOf(spoken.getGradeResult().getTotalScore()), row(screen.dubRecyclerView, 0).tvHint.getText().toString());

        // back while dubbing (no draft): the quit dialog asks in words, with its exit and save buttons side by side;
        // its close button goes back to dubbing
        dub.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        DialogQuitDubBinding ask = DataBindingUtil.getBinding((View) quit.findViewById(R.id.tvTitle).getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the quit dialog asks", quit.isShowing() && AppSteps.shows(ask.getRoot(), "确定退出配音吗？"));
        assertTrue(AppSteps.shows(ask.titleText, "直接退出") && AppSteps.shows(ask.cancelButton, "保存并退出"));
        assertEquals("exit and save side by side", ask.titleText.getTop(), ask.cancelButton.getTop());
        AppSteps.tap(ask.closeImage);
        assertFalse("dubbing goes on", quit.isShowing() || dub.isFinishing());

        // the preview plays the course video with the dub
        AppSteps.tap(screen.actionText);
        FragmentActivity preview = AppSteps.opened(DubPreviewActivity.class, DubPreviewFragment.class);
        // the preview loads its sources once the dub's audio is prepared (on a loaded machine, after the page shows)
        PlayerView previewView = preview.findViewById(R.id.player_view);
        AppSteps.waitWhile(() -> previewView.getPlayer() == null || previewView.getPlayer().getCurrentMediaItem() == null);
        Player previewPlayer = previewView.getPlayer();
        assertEquals(video.getPath(), previewPlayer.getCurrentMediaItem().playbackProperties.uri.getPath());
        // the graded dub's scores offer a user who is no VIP the report through VIP: that control shows its word
        View seeReport = preview.findViewById(R.id.tv_open_vip_see_report);
        AppSteps.waitWhile(() -> !AppSteps.shows(seeReport, preview.getString(R.string.see_report)));
        assertTrue("the open-VIP control reads see report", AppSteps.shows(seeReport, preview.getString(R.string.see_report)));

        // the course is a normal one (served with its status), so its dub may be shared: the channel a new user has by
        // default is ticked; the user unticks it, and the publish shares nowhere
        View ticked = ((ViewGroup) preview.findViewById(R.id.gv_share)).getChildAt(0).findViewById(R.id.checked_533);
        assertEquals("朋友圈", ((TextView) ((View) ticked.getParent()).findViewById(R.id.tv_share_title)).getText().toString());
        AppSteps.tap(AppSteps.scrolledTo(ticked));
        AppSteps.waitWhile(ticked::isShown);
        assertFalse("the channel is unticked", ticked.isShown());

        // publishing uploads the dub and posts the work with its course and scores
        AppSteps.tap(preview.findViewById(R.id.tv_publish_share));
        Activity done = AppSteps.opened(DubCompleteActivity.class);
        assertEquals("Morning at the Zoo", ((TextView) done.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals("[file]", server.last("/").parts.toString());
        JSONObject work = new JSONObject(server.last("/show/add").body);
        assertEquals(COURSE, work.getString("course_id"));
        JSONArray lines = new JSONArray(work.getString("evalue_original_json"));
        assertEquals(spoken.getGradeResult().getTotalScore(), new JSONObject(lines.getJSONObject(0).getString("gradeResult")).getInt("overall"));
        assertEquals(silent.getGradeResult().getTotalScore(), new JSONObject(lines.getJSONObject(1).getString("gradeResult")).getInt("overall"));
        assertEquals(new JSONObject(new String(served("up.qiniu.com/.json"))).getString("key"), new JSONObject(work.getString("audio")).getString("key"));

        // the report, for a user who is no VIP, opens the VIP page; the words the silent line missed are to learn
        FragmentDubCompleteBinding page = DataBindingUtil.findBinding(done.findViewById(R.id.tv_course_title));
        AppSteps.waitWhile(() -> !page.tvOne.isShown() || !page.tvSix.isShown());
        // 猜你喜欢 lists the two served related courses, each with its served cover
        AppSteps.waitWhile(() -> page.recyclerView.getAdapter() == null || page.recyclerView.getAdapter().getItemCount() < 2);
        for (int i = 0; i < 2; i++) {
            ImageView cover = page.recyclerView.getLayoutManager().findViewByPosition(i).findViewById(R.id.img_cover);
            String picture = "/course/" + (7302 + i) + ".png";
            AppSteps.waitWhile(() -> server.last(picture) == null || cover.getDrawable() instanceof ColorDrawable);
            assertTrue(picture + " shown", server.last(picture) != null && AppSteps.scrolledTo(cover).getGlobalVisibleRect(new Rect())
                    && cover.getDrawable() != null && !(cover.getDrawable() instanceof ColorDrawable));
        }
        // 微信 sends the work to a friend as a mini program card drawn from the page: WeChat (no client) says it isn't installed
        int toasts = ShadowToast.shownToastCount();
        AppSteps.tap(AppSteps.scrolledTo(page.layoutTag));
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals(done.getString(R.string.wechat_isnot_install), ShadowToast.getTextOfLatestToast());
        AppSteps.tap(AppSteps.scrolledTo(page.tvOne));
        assertStarted(VipCenterActivity.class);
        AppSteps.tap(AppSteps.scrolledTo(page.tvSix));
        // the words page opens on the served words to learn, the first one shown
        Activity words = Robolectric.buildActivity(WordsLearnActivity.class, assertStarted(WordsLearnActivity.class)).setup().get();
        AppSteps.waitWhile(() -> !AppSteps.shows(words.getWindow().getDecorView(), "panda"));
        assertTrue("the first served word shows", AppSteps.shows(words.getWindow().getDecorView(), "panda"));
        assertEquals("0", server.last("/words/index").params.get("is_grasp"));
        // the word's audio plays past its end and the page stays; the word is read once (the page records for 3 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int[] heard = AppSteps.microphoneHears(44100, 44100 * 2 * 2, true);
        AppSteps.tap(words.findViewById(R.id.iv_btn_record));
        AppSteps.waitWhile(() -> heard[0] < 44100 * 2 * 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppSteps.waitWhile(() -> !AppSteps.shows(words.getWindow().getDecorView(), "已跟读 1 次，看过0个关联视频"));
        // 我的 plays the take just read back
        WordsLearnFragment wordsPage = (WordsLearnFragment) ((FragmentActivity) words).getSupportFragmentManager().getFragments().stream()
                .filter(WordsLearnFragment.class::isInstance).findFirst().get();
        String take = wordsPage.getLearnPresenter().getRecordPath(-1);
        assertTrue("the take is kept", take != null && new File(take).exists());
        AppSteps.tap(AppSteps.scrolledTo(words.findViewById(R.id.iv_btn_my_play)));
        AppSteps.waitWhile(() -> wordsPage.player.getCurrentMediaItem() == null
                || !take.equals(wordsPage.player.getCurrentMediaItem().playbackProperties.uri.getPath()));
        assertEquals(take, wordsPage.player.getCurrentMediaItem().playbackProperties.uri.getPath());
        assertTrue("the take plays", wordsPage.player.getPlayWhenReady());
        // 下一个 reports the word just read, with its read, and shows the second
        AppSteps.tap(words.findViewById(R.id.words_next));
        AppSteps.waitWhile(() -> server.last("/words/setStudyReport") == null);
        assertEquals("8101", server.last("/words/setStudyReport").params.get("word_id"));
        assertEquals("1", server.last("/words/setStudyReport").params.get("reads"));
        AppSteps.waitWhile(() -> !AppSteps.shows(words.getWindow().getDecorView(), "morning"));
        assertTrue("the second served word shows", AppSteps.shows(words.getWindow().getDecorView(), "morning"));
    }

    @Test
    public void courseWithoutServedVideoIsNotDubbed() throws Exception {
        AppSteps.start("DubbingTest");
        AppSteps.signIn("13800138000", "1234");
        ShadowMediaMetadataRetriever.addMetadata(FZAppConstants.COURSE_DIR + COURSE + "/" + COURSE + "_bg.mp3",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        // the course was never fetched on this phone, and the server has everything of it but its video (asked for, 404)
        File fetched = new File(FZAppConstants.COURSE_DIR + COURSE);
        if (fetched.exists()) {
            try (Stream<Path> files = Files.walk(fetched.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        File served = new File(DubbingTest.class.getResource("/server/DubbingTest").getPath());
        File data = copies.newFolder();
        try (Stream<Path> files = Files.walk(served.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = data.toPath().resolve(served.toPath().relativize(file));
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
        Files.delete(data.toPath().resolve("video/7301.mp4"));
        AppServer.serve(data);

        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        ((DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub"))
                .openShare(main, COURSE, "0", "", "", false, "", "", "视频页");
        Robolectric.buildActivity(FZDubbingActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DubActivity dub = (DubActivity) AppSteps.opened(DubActivity.class);
        DubViewModel dubbing = new ViewModelProvider(dub).get(DubViewModel.class);
        AppSteps.waitWhile(() -> dubbing.videoPath.getValue() == null && dubbing.loadingState.getValue() != LoadingState.ERROR);
        // the fetch fails: no video is played as if it had been fetched
        assertEquals(LoadingState.ERROR, dubbing.loadingState.getValue());
        assertNull(dubbing.videoPath.getValue());
    }

    /** Waits for the screen the app starts (through the router's worker thread), checks which it is and gives its intent. */
    private static Intent assertStarted(Class<? extends Activity> screen) {
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(screen.getName(), started[0] == null ? null : started[0].getComponent().getClassName());
        return started[0];
    }

    /** Where the view lies on the screen. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Records the current line: the microphone hears two seconds of a voice (a tone) or of silence. */
    static void record(ActivityDubBinding screen, boolean voiced) {
        AppSteps.microphoneHears(44100, 44100 * 2 * 2, voiced);
        DubViewModel dubbing = new ViewModelProvider((DubActivity) screen.getRoot().getContext()).get(DubViewModel.class);
        AppSteps.tap(screen.waveformView);
        AppSteps.waitWhile(() -> !Boolean.TRUE.equals(dubbing.isRecording.getValue()));
        AppSteps.waitWhile(() -> Boolean.TRUE.equals(dubbing.isRecording.getValue()));
    }

    private static FzItemDubSrtBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(new File(DubbingTest.class.getResource("/server/DubbingTest/" + path).getPath()).toPath());
    }
}
