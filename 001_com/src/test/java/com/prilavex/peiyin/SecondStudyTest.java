package com.prilavex.peiyin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.secondstudy.SecondStudyRouter;
import com.fz.module.secondstudy.home.SecondStudyHomeFragment;
import com.fz.module.secondstudy.homeRoll.SecondStudyRollActivity;
import com.fz.module.secondstudy.service.SecondStudyUnPublish;
import com.fz.module.secondstudy.share.SecondStudyShareActivity;
import com.fz.module.secondstudy.share.SecondStudyShareFragment;
import com.fz.module.secondstudy.show.SecondStudyShowActivity;
import com.fz.module.secondstudy.show.SecondStudyShowExtra;
import com.fz.module.secondstudy.show.SecondStudyShowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import server.AppServer;

/**
 * J16: the app's link englishtalk://play_secondLearn opens the second-study pager on the linked course: the served
 * course's subtitles, video and background audio are fetched; its title and first subtitle line show and its video goes
 * to the player; while it loads, its loading cover lies over the original sound; once the player is ready, the original
 * sound's picture plays the video from its start; a tap on the video pauses and plays it; 分享 opens the course's share
 * page, which stays, showing its line, its channels and back in the window; its 'Share url' shares the link with no
 * poster; back closes it, and 配音 (a guest) opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondStudyTest {

    @Test
    public void linkShowsTheServedCourse() throws Exception {
        AppServer server = AppSteps.start("SecondStudyTest");
        AppSteps.link("englishtalk://play_secondLearn?couserId=1024");
        FragmentActivity roll = AppSteps.opened(SecondStudyRollActivity.class, SecondStudyHomeFragment.class);
        VideoView player = roll.findViewById(R.id.video_view);
        // FileDownloader hands its results to the main thread at an interval of the main looper's clock (10 ms).
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(player).getVideoPath() == null || !"火车站在哪里？".equals(text(roll, R.id.tv_srt_zh));
        });
        assertEquals("1024", server.last("/course/detail_new").params.get("course_id"));
        assertArrayEquals(served("video/1024.mp4"), Files.readAllBytes(new File(shadowOf(player).getVideoPath()).toPath()));
        assertEquals(roll.getString(R.string.module_secondstudy_course_title, "Find the train station"), text(roll, R.id.tv_course_title));
        assertEquals("Where is the train station?", text(roll, R.id.tv_srt_en));
        assertEquals("火车站在哪里？", text(roll, R.id.tv_srt_zh));

        // While the course loads, its loading cover lies over the original sound: a tap reaches the cover (no player yet).
        AssertionError covered = assertThrows(AssertionError.class, () -> AppSteps.tap(roll.findViewById(R.id.img_original_sound)));
        assertTrue(covered.getMessage(), covered.getMessage().startsWith("img_original_sound takes a touch at the centre of what shows of it, not "));

        // The player reports the video ready, as a device's does; the original sound's picture (a frame animation, which
        // the page starts as the sound plays) plays the video again from its start.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        // A device's player then lays itself out for the video, the layout pass the page waits for to lift its loading cover.
        player.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        player.seekTo(5000);
        AppSteps.tap(roll.findViewById(R.id.img_original_sound));
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertEquals(0, player.getCurrentPosition());

        // The video fills the page under its controls: a tap on its picture pauses it, a second plays it on.
        AppSteps.touchCentre(player);
        assertEquals("a tap on the video pauses it", ShadowVideoView.PAUSE, shadowOf(player).getCurrentVideoState());
        AppSteps.touchCentre(player);
        assertEquals("a second tap plays it", ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        // 分享 opens the course's share page, which stays (a course's share plays no dub's audio); 配音, for a guest, the login.
        AppSteps.tap(roll.findViewById(R.id.tv_share));
        FragmentActivity share = AppSteps.opened(SecondStudyShareActivity.class, SecondStudyShareFragment.class);
        assertFalse("the share page stays", share.isFinishing());
        assertEquals("Where is the train station?", text(share, R.id.tv_srt_en));
        // The page lies in the window over the poster it draws into its picture: its channels (微信 first, as a course
        // offers no download) and back. With 'Share url' chosen, a channel shares the link at once, drawing no poster (no
        // progress shows); WeChat, not installed here, fails it. Back closes the page.
        View wechat = AppSteps.row(share.findViewById(R.id.rv_share), share.getString(R.string.module_secondstudy_wechat));
        assertTrue("the channels' 微信 inside the window", AppSteps.whollyShown(wechat));
        // The five channels stand side by side, all inside the window.
        RecyclerView channels = share.findViewById(R.id.rv_share);
        assertEquals("the channels laid out", 5, channels.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertTrue("channel " + i + " inside the window", AppSteps.whollyShown(channels.getChildAt(i)));
        }
        assertTrue("back inside the window", AppSteps.whollyShown(share.findViewById(R.id.img_back)));
        AppSteps.tap(share.findViewById(R.id.layout_share_url));
        AppSteps.tap(wechat);
        String failed = share.getString(R.string.module_secondstudy_share_fail);
        AppSteps.waitWhile(() -> !ShadowToast.showedToast(failed));
        assertTrue("the link's share fails", ShadowToast.showedToast(failed));
        assertFalse("no poster drawn", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        AppSteps.tap(share.findViewById(R.id.img_back));
        assertTrue("back closes the share page", share.isFinishing());
        AppSteps.tap(roll.findViewById(R.id.tv_dub));
        assertEquals(NoPasswordLoginActivity.class.getName(), startedNext());
    }

    /**
     * J16, a guided course's dub, once encoded, opens its show page (as the course's page does); 跳过 hands back the
     * unpublished draft, whose recording is copied into the course's folder, beside the course's fetched video.
     */
    @Test
    public void skippedDubKeepsItsDraftInTheCourseFolder() throws Exception {
        AppSteps.start("SecondStudyTest");
        AppSteps.link("englishtalk://play_secondLearn?couserId=1024");
        FragmentActivity roll = AppSteps.opened(SecondStudyRollActivity.class, SecondStudyHomeFragment.class);
        VideoView player = roll.findViewById(R.id.video_view);
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return shadowOf(player).getVideoPath() == null;
        });
        File audio = File.createTempFile("dub", ".aac"), cover = File.createTempFile("cover", ".jpg");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        SecondStudyShowExtra extra = new SecondStudyShowExtra();
        extra.courseId = "1024";
        extra.video = shadowOf(player).getVideoPath();
        extra.audio = audio.getPath();
        extra.smallCover = cover.getPath();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SecondStudyRouter.openShowForResult(roll, extra, 2, true);
        FragmentActivity show = AppSteps.opened(SecondStudyShowActivity.class, SecondStudyShowFragment.class);
        // The player, whose video has no size here, fills the window above 跳过: it is clicked as its listener takes it.
        View skip = show.findViewById(R.id.tv_skip);
        assertTrue("跳过 shown", skip.isShown());
        skip.performClick();
        SecondStudyUnPublish draft = (SecondStudyUnPublish) shadowOf(show).getResultIntent().getSerializableExtra("unPublish");
        assertEquals("the draft in the course's folder", new File(extra.video).getParent(), new File(draft.videoPath).getParent());
        assertArrayEquals(served("video/1024.mp4"), Files.readAllBytes(new File(draft.videoPath).toPath()));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(draft.audioPath).toPath()));
        assertTrue("the draft's cover", new File(draft.coverPath).isFile());
    }

    /** The class of the screen the app starts next (the router may start it from a worker thread). */
    private static String startedNext() {
        Intent[] started = {null};
        AppSteps.waitWhile(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertNotNull("a screen started", started[0]);
        return started[0].getComponent().getClassName();
    }

    private static String text(FragmentActivity activity, int id) {
        // a subtitle line keeps the carriage return of the line break the app joins the lines with
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static byte[] served(String path) throws Exception {
        return Files.readAllBytes(new File(SecondStudyTest.class.getResource("/server/SecondStudyTest/" + path).getPath()).toPath());
    }
}
