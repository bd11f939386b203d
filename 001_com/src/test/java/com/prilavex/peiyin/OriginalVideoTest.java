package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.media.video.FZVideoActionView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoActivity;
import com.fz.module.dub.originalVideo.single.SingleOriginalVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import refactor.business.webview.ui.FZWebViewActivity;
import server.AppServer;

/**
 * J3: the app's link englishtalk://play_course?couserId=.. opens that course's original video: the served title,
 * description and editors (the description shows its first line and opens in full through its expand control), the
 * works dubbed on it (rank avatars, whose see-more opens the ranking) and the related courses; for a signed-in user, collecting opens the folders popup,
 * whose add-folder dialog clears a typed name through its clear control; after the day's mobile-data prompt is answered, the served video address goes to the player, whose play control pauses and plays it and whose
 * whole-screen control turns the page; its more control opens the menu, whose 反馈 opens the FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginalVideoTest {

    @Test
    public void linkOpensTheOriginalVideoAndPlaysIt() {
        AppServer server = AppSteps.start("OriginalVideoTest");
        AppSteps.link("englishtalk://play_course?couserId=4096");
        FragmentActivity video = AppSteps.opened(SingleOriginalVideoActivity.class, SingleOriginalVideoFragment.class);
        assertEquals("4096", video.getIntent().getStringExtra("videoId"));

        RecyclerView detail = ((SwipeRefreshRecyclerView) video.findViewById(R.id.srv_course_detail)).getRecyclerView();
        AppSteps.waitWhile(() -> detail.getAdapter().getItemCount() < 3);
        assertEquals("4096", server.last("/course/detail_new").params.get("course_id"));
        assertShown(detail, "Kung Fu Panda: Inner Peace", "Po learns to find inner peace.", "Lucy", "Tom", "相关课程");

        // The course info shows the description's first line; its expand control opens the description in full.
        TextView description = inRow(detail, R.id.tvDescription);
        assertEquals(1, description.getMaxLines());
        int folded = description.getHeight();
        AppSteps.tap(inRow(detail, R.id.imgExpand));
        TextView opened = inRow(detail, R.id.tvDescription);
        assertTrue("the whole description shows", opened.getMaxLines() > 1 && opened.getHeight() > folded);

        // The works dubbed on the course, shown as the rank's avatars, and the related courses.
        RecyclerView works = inRow(detail, R.id.rv_avatar_rank);
        AppSteps.waitWhile(() -> works.getAdapter() == null || works.getAdapter().getItemCount() < 2);
        assertTrue(works.isShown());
        assertEquals(2, works.getAdapter().getItemCount());
        assertEquals("4096", server.last("/studyShow/courseHotShow").params.get("course_id"));
        // The rank's see-more, with its word, opens the full ranking, which its close closes.
        AppSteps.tap(AppSteps.scrolledTo(inRow(detail, R.id.tv_see_more_rank)));
        assertTrue("the ranking opened", video.findViewById(R.id.layout_rank).isShown());
        AppSteps.tap(video.findViewById(R.id.img_rank_close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        RecyclerView related = (RecyclerView) nested(detail, "相关课程");
        assertShown(related, "Kung Fu Panda: Skadoosh", "Kung Fu Panda: Legend");

        // Signed in, the user collects the course: the folders popup opens; its add-folder opens the new-folder dialog,
        // whose clear control (shown once a name is typed) empties the name.
        AppSteps.signIn("13800138000", "1234");
        AppSteps.tap(video.findViewById(R.id.view_collect));
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the folders popup shown", folders != null && folders.isShowing());
        AppSteps.tap(folders.getContentView().findViewById(R.id.layout_add_folder));
        Dialog addFolder = ShadowDialog.getLatestDialog();
        EditText name = addFolder.findViewById(R.id.et_name);
        name.setText("Panda lines");
        AppSteps.tap(addFolder.findViewById(R.id.iv_clear));
        assertEquals("", name.getText().toString());
        addFolder.dismiss();
        folders.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        View useMobileData = video.findViewById(R.id.tv_continue_play);
        assertTrue(useMobileData.isShown());
        AppSteps.tap(useMobileData);
        VideoView player = video.findViewById(R.id.viewVideo);
        AppSteps.waitWhile(() -> shadowOf(player).getVideoPath() == null);
        assertEquals("https://cdn.media.example/video/4096.mp4", shadowOf(player).getVideoPath());

        // The media reports it is ready: the video plays and the prompt is gone. On the player's bottom bar, the play
        // control pauses the video and plays it again, the whole-screen control turns the page to landscape.
        shadowOf(player).getOnPreparedListener().onPrepared(new MediaPlayer());
        AppSteps.waitWhile(() -> !player.isPlaying());
        assertFalse(useMobileData.isShown());
        FZVideoActionView controls = video.findViewById(R.id.actionView);
        AppSteps.tap(controls.playControlButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.module_common_ic_video_play, shadowOf(controls.playControlButton.getDrawable()).getCreatedFromResId());
        AppSteps.tap(controls.playControlButton);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.module_common_ic_video_pause, shadowOf(controls.playControlButton.getDrawable()).getCreatedFromResId());
        // The top bar's more control opens the menu: its three rows read in the window; 反馈 opens the FAQ page.
        AppSteps.tap(controls.rightAction1Button);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : new int[] {R.id.tv_eye_protect, R.id.tv_feedback, R.id.tv_learn_mode}) {
            TextView row = menu.findViewById(id);
            assertTrue(row.getText() + " shown", row.getText().length() > 0 && row.getGlobalVisibleRect(new Rect()));
        }
        AppSteps.tap(menu.findViewById(R.id.tv_feedback));
        assertEquals("https://wap.dubbing.example/faq", AppSteps.opened(FZWebViewActivity.class).getIntent().getStringExtra("url"));
        AppSteps.tap(controls.wholeScreenButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        assertEquals(R.drawable.fz_lib_media_shrink, shadowOf(controls.wholeScreenButton.getDrawable()).getCreatedFromResId());
    }

    /** The view of the id in the first row that holds one. */
    private static <T extends View> T inRow(RecyclerView list, int id) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            T view = row(list, i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no row holds " + id);
    }

    /** The list inside the row that shows the text. */
    private static View nested(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            List<String> texts = new ArrayList<>();
            texts(row, texts);
            if (texts.contains(text)) {
                List<View> lists = new ArrayList<>();
                find(row, RecyclerView.class, lists);
                return lists.get(0);
            }
        }
        throw new AssertionError(text + " not shown");
    }

    /** Scrolls along the list, as the user does, until its rows have shown all the texts. */
    private static void assertShown(RecyclerView list, String... expected) {
        List<String> shown = new ArrayList<>();
        List<String> missing = new ArrayList<>(List.of(expected));
        for (int i = 0; i < list.getAdapter().getItemCount() && !missing.isEmpty(); i++) {
            texts(row(list, i), shown);
            missing.removeIf(text -> shown.stream().anyMatch(s -> s.contains(text)));
        }
        assertTrue(missing + " not in " + shown, missing.isEmpty());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        return row.itemView;
    }

    private static void texts(View view, List<String> texts) {
        List<View> found = new ArrayList<>();
        find(view, TextView.class, found);
        for (View text : found) {
            if (text.isShown()) {
                texts.add(((TextView) text).getText().toString());
            }
        }
    }

    private static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
