package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.recommend.RecommendOriginalVideoActivity;
import com.fz.module.service.router.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.bottomsheet.BottomSheet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.commonPay.fm.FmPayActivity;
import refactor.business.learn.activity.FZFmCourseAudioDetailActivity;
import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.learn.view.FZFmCourseContentFragment;
import refactor.business.learn.view.FZFmCourseDetailFragment;
import server.AppServer;

/**
 * J17: an audio (FM) course opens from the router's course postcard: the served course and its lessons show (the lessons
 * failing once, 'No net' tapped asks them again); the lesson
 * that may be heard before buying goes to the player when tapped, and its lesson page opens, where the go-dub control
 * opens the course's dub category, 分享 the share sheet, and the title bar's pause (the page pushed up) pauses the playing
 * lesson and its play plays it again; a
 * lesson that must be bought shows its lock, and on the lesson page its buy control, which opens the course's payment:
 * it shows the course and its price, and paying posts the order and pays nothing (J18).
 */
@RunWith(RobolectricTestRunner.class)
public class FmCourseDetailTest {

    @Test
    public void audioCourseShowsItsLessonsAndPlaysOne() throws Exception {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300000, 0);
        });
        bindAudioService();
        AppServer server = AppSteps.start("FmCourseDetailTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.serve("FmCourseDetailTest/noLessons"); // the course, its lessons failing once
        Router.getInstance().buildCourseDetailPostcard().withString("id", "512").navigation();
        FragmentActivity course = AppSteps.opened(FZFmCourseDetailActivity.class, FZFmCourseDetailFragment.class);
        Fragment detail = fragment(course, FZFmCourseDetailFragment.class);
        // The course's pages join its pager once its detail has come (bindDetail).
        AppSteps.waitWhile(() -> course.getSupportFragmentManager().getFragments().stream().noneMatch(FZFmCourseContentFragment.class::isInstance));
        RecyclerView lessons = fragment(course, FZFmCourseContentFragment.class).getView().findViewById(R.id.recycler_view);
        View noNet = fragment(course, FZFmCourseContentFragment.class).getView().findViewById(R.id.btn_no_net);
        AppSteps.waitWhile(() -> !noNet.isShown());
        assertEquals("512", server.last("/audioLesson/audio").params.get("audio_id"));
        // 'No net' tapped once the lessons are served shows them, asked once.
        AppSteps.serve("FmCourseDetailTest");
        AppSteps.tap(scrolledTo(course, noNet));
        AppSteps.waitWhile(() -> lessons.getChildCount() == 0);
        assertEquals(1, server.received().stream().filter(r -> r.path.equals("/audioLesson/lessons")).count());
        assertEquals("512", server.last("/audioLesson/lessons").params.get("audio_id"));
        assertEquals("Morning English Radio", ((TextView) detail.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, lessons.getAdapter().getItemCount());

        lessons.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lesson 2: At the shop", row(lessons, 1).<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals(View.VISIBLE, row(lessons, 1).findViewById(R.id.img_lock).getVisibility());
        lessons.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lesson 1: Greetings", row(lessons, 0).<TextView>findViewById(R.id.tv_title).getText().toString());
        AppSteps.tap(scrolledTo(course, row(lessons, 0)));
        AppSteps.waitWhile(played::isEmpty);
        assertEquals(List.of(DataSource.toDataSource("https://cdn.media.example/audio/fm/9001.mp3")), played);
        Activity audio = AppSteps.opened(FZFmCourseAudioDetailActivity.class);

        // Once the lesson's comments have loaded (none), the header's go-dub control opens the dub category of the lesson's
        // course: the recommended original videos for its id.
        AppSteps.waitWhile(() -> audio.findViewById(R.id.tv_go_dub) == null);
        AppSteps.tap(audio.findViewById(R.id.tv_go_dub));
        Intent[] dub = {null};
        AppSteps.waitWhile(() -> (dub[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null);
        assertEquals(RecommendOriginalVideoActivity.class.getName(), dub[0].getComponent().getClassName());
        assertEquals("512", dub[0].getStringExtra("videoId"));

        // The page's 分享 opens the share sheet; a finger drawn up the list (from its first row) folds the cover into the
        // title bar, whose pause pauses the playing lesson and whose play then plays it again, showing pause again; the
        // cover then unfolds again.
        AppSteps.tap(audio.findViewById(R.id.tv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue("the share sheet shown", share instanceof BottomSheet && share.isShowing());
        share.dismiss();
        AppSteps.pushUp(audio.findViewById(R.id.tv_go_dub));
        AppSteps.playWhile(() -> !FZAudioPlayManager.getInstance().isPlaying());
        AppSteps.tap(audio.findViewById(R.id.img_title_play));
        AppSteps.playWhile(FZAudioPlayManager.getInstance()::isPlaying);
        assertFalse("the lesson paused", FZAudioPlayManager.getInstance().isPlaying());
        AppSteps.tap(audio.findViewById(R.id.img_title_play));
        AppSteps.playWhile(() -> !FZAudioPlayManager.getInstance().isPlaying());
        assertEquals(List.of(played.get(0), true),
                List.of(played.get(played.size() - 1), FZAudioPlayManager.getInstance().isPlaying()));
        assertEquals("played again: the title bar shows pause", R.drawable.fm_pause_icon,
                shadowOf(audio.<ImageView>findViewById(R.id.img_title_play).getDrawable()).getCreatedFromResId());
        ((AppBarLayout) audio.findViewById(R.id.appbar)).setExpanded(true, false);

        // The next lesson must be bought: its buy view shows the buy control, which opens the course's payment.
        AppSteps.tap(audio.findViewById(R.id.img_play_forward));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSteps.shows(audio.findViewById(R.id.layout_buy), audio.getString(R.string.course_detail_buy)));
        View buy = audio.findViewById(R.id.layout_buy);
        assertTrue(AppSteps.shows(buy, audio.getString(R.string.fm_audio_detail_tip)));
        assertTrue(AppSteps.shows(buy, audio.getString(R.string.fm_audio_detail_open_vip_tip)));
        AppSteps.tap(audio.findViewById(R.id.tv_buy));
        Activity pay = AppSteps.opened(FmPayActivity.class);

        // The payment loads as it opens: the course and its price, with the served pay ways; paying with the default
        // (WeChat) posts the order, and with no WeChat client on the device nothing is paid and the page stays.
        TextView name = pay.findViewById(R.id.tv_album_name);
        AppSteps.waitWhile(() -> !"Morning English Radio".contentEquals(name.getText()));
        assertEquals("Morning English Radio", name.getText().toString());
        assertEquals("19.9", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString().replaceAll(".* ", ""));
        int toasts = ShadowToast.shownToastCount();
        AppSteps.tap(pay.findViewById(R.id.tv_pay));
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        assertEquals(pay.getString(R.string.fz_wx_pay_toast), ShadowToast.getTextOfLatestToast());
        JSONObject order = new JSONObject(server.last("/funds/audioBuy").body);
        assertEquals("512", order.getString("audio_id"));
        assertEquals("19.9", order.getString("amount"));
        assertEquals("3", order.getString("type"));
        assertFalse(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    /** A lesson longer than an hour shows its length on the lesson page as hours, minutes and seconds. */
    @Test
    public void lessonOverAnHourShowsItsLength() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3700000, 0));
        bindAudioService();
        AppSteps.start("FmCourseDetailTest");
        AppSteps.signIn("13800138000", "1234");
        Router.getInstance().buildCourseDetailPostcard().withString("id", "512").navigation();
        FragmentActivity course = AppSteps.opened(FZFmCourseDetailActivity.class, FZFmCourseDetailFragment.class);
        AppSteps.waitWhile(() -> course.getSupportFragmentManager().getFragments().stream().noneMatch(FZFmCourseContentFragment.class::isInstance));
        RecyclerView lessons = fragment(course, FZFmCourseContentFragment.class).getView().findViewById(R.id.recycler_view);
        AppSteps.waitWhile(() -> lessons.getChildCount() == 0);
        AppSteps.tap(scrolledTo(course, row(lessons, 0)));
        Activity audio = AppSteps.opened(FZFmCourseAudioDetailActivity.class);
        TextView end = audio.findViewById(R.id.tv_end_time);
        AppSteps.playWhile(() -> !end.getText().toString().endsWith("01:40"));
        assertEquals("01:01:40", end.getText().toString());
    }

    /** A course whose detail fails to load (none served) shows no 订阅 (its tap would read the missing detail). */
    @Test
    public void courseWithoutDetailShowsNoSubscribe() {
        AppSteps.start();
        int toasts = ShadowToast.shownToastCount();
        Router.getInstance().buildCourseDetailPostcard().withString("id", "640").navigation();
        FragmentActivity course = AppSteps.opened(FZFmCourseDetailActivity.class, FZFmCourseDetailFragment.class);
        AppSteps.waitWhile(() -> ShadowToast.shownToastCount() == toasts);
        assertFalse("订阅 shown", course.findViewById(R.id.layout_subscribe).isShown());
    }

    /** Android creates the bound audio service and hands its binder to whoever binds it. */
    private static void bindAudioService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FZAudioPlaysevice.class);
        FZAudioPlaysevice service = Robolectric.buildService(FZAudioPlaysevice.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row once the course's pages have scrolled over to the lessons (the course opens on them): the frames a device
     * draws move that scroll, Robolectric draws none, so it is run to its end.
     */
    private static View scrolledTo(Activity course, View row) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        course.findViewById(R.id.view_pager).computeScroll();
        return row;
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
