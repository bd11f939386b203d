package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.originalVideo.base.BaseOriginalVideoContract;
import com.fz.module.dub.originalVideo.base.BaseOriginalVideoFragment;
import com.fz.module.dub.originalVideo.single.syncPractice.SyncPracticeOriginalVideoActivity;
import com.fz.module.syncpractice.bookMain.TextBookMainActivity;
import com.fz.module.syncpractice.bookManager.BookManageActivity;
import com.fz.module.syncpractice.booklist.TextBookListActivity;
import com.fz.module.syncpractice.followUp.sentence.SentenceFollowUpActivity;
import com.fz.module.syncpractice.practiceDetail.PracticeDetailActivity;
import com.fz.module.syncpractice.unitPractice.UnitPracticeActivity;
import com.prilavex.peiyin.databinding.ActivityDubBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import refactor.business.FZAppConstants;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.dub.complete.DubCompleteActivity;
import refactor.business.dub.dub.DubActivity;
import refactor.business.dub.dub.DubViewModel;
import refactor.business.dub.dub.Srt;
import refactor.business.dub.dubPreview.DubPreviewActivity;
import refactor.business.dub.dubPreview.DubPreviewFragment;
import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import server.AppServer;

/**
 * J14: the link englishtalk://textbook opens a served textbook with its units; a unit shows its lessons and a lesson
 * its sentences; a sentence read aloud is graded; a lesson's dubbing practice is recorded, graded and posted with its
 * part; the unit's 学习报告 row opens its report; leaving the textbook adds it to the user's books; the Me tab's 我的教材
 * row opens the textbook page with the user's books and the recommended ones, pulled up it adds the next ones, each with
 * its unit, and one of them is added; its 查看更多 lists the user's books; its book manager
 * shows the served books and removes the one the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncBookManageTest {

    @Test
    public void textbookPracticeAndBookManager() throws Exception {
        AppServer server = AppSteps.start("SyncBookManageTest");
        Activity main = ((IShowDubbingApplication) RuntimeEnvironment.getApplication()).getCurrentActivity();
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://textbook?book_id=901");
        Activity book = AppSteps.opened(PracticeDetailActivity.class);
        AppSteps.waitWhile(() -> !texts(book.getWindow().getDecorView()).contains("Unit 2 Colours"));
        assertEquals(List.of("English Grade 3 (Volume 1)", "Unit 1 Hello!", "Unit 2 Colours"), texts(list(book), R.id.tv_title, R.id.tv_unit_title));

        AppSteps.tap(list(book).getChildAt(1));
        Activity unit = AppSteps.opened(UnitPracticeActivity.class);
        AppSteps.waitWhile(() -> !texts(unit.getWindow().getDecorView()).contains("Lesson 2 My Friends"));
        assertEquals(List.of("Lesson 1 Greetings", "Lesson 2 My Friends"), texts(list(unit), R.id.tv_part_title));
        assertEquals("9011", server.last("/textbook/lessonList").params.get("unit_id"));
        assertEquals("the unit page's title", "Unit 1 Hello!", ((TextView) unit.findViewById(R.id.tv_unit_title)).getText().toString());

        AppSteps.tap(list(unit).getChildAt(1).findViewById(R.id.tv_sentence_strengthen));
        Activity practice = AppSteps.opened(SentenceFollowUpActivity.class);
        AppSteps.waitWhile(() -> !texts(practice.getWindow().getDecorView()).contains("Nice to meet you."));
        assertEquals(List.of("Hello, I am Sam.", "Nice to meet you."), texts(practice.getWindow().getDecorView(), R.id.tv_sentence));

        // the user reads the first sentence aloud; the page ends the take itself when its 15 s ring is full (the ring's
        // frames run the page's clock on), and grades what it heard: no second tap
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int[] heard = AppSteps.microphoneHears(16000, 32000, true);
        long tapped = SystemClock.uptimeMillis();
        AppSteps.tap(practice.findViewById(R.id.record_view));
        for (int i = 0; i < 1500 && heard[0] == 0; i++) {
            Thread.sleep(10); // the take hears its first sound before the page's clock runs on (its stop needs a recorder)
        }
        View next = practice.findViewById(R.id.tv_next_step);
        AppSteps.waitWhile(() -> next.getVisibility() != View.VISIBLE);
        assertEquals("graded, the next sentence is offered", View.VISIBLE, next.getVisibility());
        assertTrue("the take ran its 15 s", SystemClock.uptimeMillis() - tapped >= 15000);
        practice.finish();

        // the lesson's dubbing practice: its video is dubbed (as in J4), graded and posted with the practice part
        AppSteps.tap(list(unit).getChildAt(1).findViewById(R.id.tv_dub_practice));
        Activity original = AppSteps.opened(SyncPracticeOriginalVideoActivity.class);
        AppSteps.waitWhile(() -> !texts(original.getWindow().getDecorView()).contains("My Friends: Say Hello"));
        // Dubbing starts once the course's status has loaded too (it answers after the detail; before it the tap only shows
        // the course's title): the user waits for it.
        BaseOriginalVideoContract.Presenter video = ((FragmentActivity) original).getSupportFragmentManager().getFragments().stream()
                .filter(BaseOriginalVideoFragment.class::isInstance).map(page -> ((BaseOriginalVideoFragment) page).presenter).findFirst().get();
        AppSteps.waitWhile(() -> !video.isFavorited());
        AppSteps.tap(original.findViewById(R.id.tv_start_dub));
        ShadowMediaMetadataRetriever.addMetadata(FZAppConstants.COURSE_DIR + "9015/9015_bg.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        AppSteps.opened(FZDubbingActivity.class);
        DubActivity dub = (DubActivity) AppSteps.opened(DubActivity.class);
        DubViewModel dubbing = new ViewModelProvider(dub).get(DubViewModel.class);
        ActivityDubBinding screen = DataBindingUtil.getBinding(((ViewGroup) dub.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.waitWhile(() -> dubbing.videoPath.getValue() == null);
        heard[0] = 0;
        AppSteps.tap(screen.waveformView);
        AppSteps.waitWhile(() -> !Boolean.TRUE.equals(dubbing.isRecording.getValue()));
        AppSteps.waitWhile(() -> Boolean.TRUE.equals(dubbing.isRecording.getValue()));
        Srt line = dubbing.srtList.getValue().get(0);
        AppSteps.waitWhile(() -> line.getGradeResult() == null);
        AppSteps.tap(screen.actionText);
        AppSteps.tap(AppSteps.opened(DubPreviewActivity.class, DubPreviewFragment.class).findViewById(R.id.tv_publish_share));
        AppSteps.waitWhile(() -> server.last("/show/add") == null);
        JSONObject work = new JSONObject(server.last("/show/add").body);
        assertEquals("9015", work.getString("course_id"));
        assertEquals("901125", work.getString("textbook_part_id"));
        assertEquals(line.getGradeResult().getTotalScore(), new JSONObject(new JSONArray(work.getString("evalue_original_json")).getJSONObject(0).getString("gradeResult")).getInt("overall"));
        // the published work's page shows; the user leaves it
        AppSteps.opened(DubCompleteActivity.class).finish();
        // the unit's 学习报告 row opens its served report
        AppSteps.tap(AppSteps.row(unit.getWindow().getDecorView(), unit.getString(R.string.sync_study_report)));
        Activity report = AppSteps.opened(FZWebViewActivity.class);
        assertEquals("https://wap.app.example/textbook/report/9011", report.getIntent().getStringExtra("url"));
        report.finish();
        // a unit test served with its power-up part alone shows no base-test bar
        View unitTest = AppSteps.row(unit.getWindow().getDecorView(), unit.getString(R.string.bg_up_test));
        for (int id : new int[]{R.id.view_bg_base_test, R.id.tv_base_test, R.id.tv_book_base_knowledge}) {
            assertFalse(unit.getResources().getResourceEntryName(id) + " not shown", unitTest.findViewById(id).isShown());
        }
        // the unit's 句型复习 asks for the unit's review sentences by the unit's id
        AppSteps.tap(AppSteps.scrolledTo(unit.findViewById(R.id.layout_sentence_review)));
        Activity review = AppSteps.opened(SentenceFollowUpActivity.class);
        AppSteps.waitWhile(() -> server.last("/textbook/sentenceReview") == null);
        assertEquals("9011", server.last("/textbook/sentenceReview").params.get("unit_id"));
        review.finish();
        unit.finish();

        // leaving a textbook not yet among the user's books offers to add it
        book.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog is laid out
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppSteps.waitWhile(() -> server.last("/myalbum/myalbum_add") == null);
        assertEquals("901", server.last("/myalbum/myalbum_add").params.get("album_id"));

        // the Me tab's 我的教材 row opens the textbook page: the user's three books, each with its word to learn it, and
        // the recommended books, each with its add control; the user adds one
        AppSteps.tap(main.findViewById(R.id.layout_me));
        AppSteps.tap(AppSteps.row(main.getWindow().getDecorView(), "我的教材"));
        AppSteps.opened(FZPressListActivity.class); // it hands on to the textbook page and closes
        Activity page = AppSteps.opened(TextBookMainActivity.class);
        RecyclerView mine = page.findViewById(R.id.text_book_recycle_view);
        RecyclerView recommended = page.findViewById(R.id.recommend_recycle_view);
        AppSteps.waitWhile(() -> !texts(recommended, R.id.tv_book_title).contains("English Grade 6 (Volume 2)"));
        assertEquals(List.of("English Grade 3 (Volume 1)", "English Grade 4 (Volume 2)", "English Grade 5 (Volume 1)"), texts(mine, R.id.tv_book_title));
        assertEquals(Collections.nCopies(3, page.getString(R.string.sync_practice_learn_now)), texts(mine, R.id.tv_learn_right_now));
        // drawn up to its end, the page adds the next recommendations, each with its unit as on the first page
        AppSteps.pushUp(page.findViewById(R.id.swipe_refresh_layout));
        AppSteps.waitWhile(() -> texts(recommended, R.id.tv_book_title).size() < 4);
        assertEquals("each recommendation shows its unit", texts(recommended, R.id.tv_book_title).size(), texts(recommended, R.id.sub_title).size());
        View other = AppSteps.row(recommended, "English Grade 6 (Volume 2)");
        AppSteps.tap(AppSteps.scrolledTo(other.findViewById(R.id.add_book)));
        AppSteps.waitWhile(() -> !"添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("952", server.last("/myalbum/myalbum_add").params.get("album_id"));

        // its 查看更多 opens the list of the user's books, which shows the served books
        AppSteps.tap(AppSteps.scrolledTo(page.findViewById(R.id.find_more)));
        Activity books = AppSteps.opened(TextBookListActivity.class);
        AppSteps.waitWhile(() -> !texts(books.getWindow().getDecorView(), R.id.tv_book_title).contains("English Grade 5 (Volume 1)"));
        assertEquals(List.of("English Grade 3 (Volume 1)", "English Grade 4 (Volume 2)", "English Grade 5 (Volume 1)"), texts(books.getWindow().getDecorView(), R.id.tv_book_title).stream().distinct().collect(Collectors.toList()));
        books.finish();

        // its edit control opens the book manager; the remove control shows its word and waits for a pick
        AppSteps.tap(AppSteps.scrolledTo(page.findViewById(R.id.edit_text_book)));
        Activity manager = AppSteps.opened(BookManageActivity.class);
        // While the list's end is on the screen it asks for the next page (start=20, 40, ...), which the stand-in answers
        // with the same books: the user looks and taps once the pages asked for have filled the screen.
        AppSteps.waitWhile(() -> list(manager) == null || list(manager).getChildCount() == list(manager).getAdapter().getItemCount());
        assertEquals(List.of("English Grade 3 (Volume 1)", "English Grade 4 (Volume 2)", "English Grade 5 (Volume 1)"), texts(list(manager), R.id.tv_book_title).stream().distinct().collect(Collectors.toList()));
        TextView remove = manager.findViewById(R.id.tv_remove_selected);
        assertTrue(AppSteps.shows(remove, manager.getString(R.string.module_sync_practice_remove_selected)));
        assertFalse("nothing picked, remove disabled", remove.isEnabled());
        // the user picks the second book through its check (the touch goes to its row) and removes it
        View picked = list(manager).getChildAt(1);
        ImageView check = picked.findViewById(R.id.img_check);
        assertTrue("the check shows", check.isShown() && check.getWidth() > 0 && check.getHeight() > 0 && check.getDrawable() != null && !check.isSelected());
        AppSteps.tap(check);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list hands a tap on after a moment
        assertTrue("picked", list(manager).getChildAt(1).findViewById(R.id.img_check).isSelected());
        AppSteps.tap(manager.findViewById(R.id.tv_remove_selected));
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppSteps.waitWhile(() -> server.last("/myalbum/myalbum_move") == null);
        assertEquals("5502", server.last("/myalbum/myalbum_move").params.get("album_id"));
    }

    /** A textbook whose first page holds one unit pages on to the next unit. */
    @Test
    public void oneUnitTextbookPagesOn() {
        AppSteps.start("SyncBookOneUnitTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://textbook?book_id=901");
        Activity book = AppSteps.opened(PracticeDetailActivity.class);
        AppSteps.waitWhile(() -> !texts(book.getWindow().getDecorView()).contains("Unit 2 Colours"));
        assertEquals(List.of("Unit 1 Hello!", "Unit 2 Colours"), texts(list(book), R.id.tv_unit_title).stream().distinct().collect(Collectors.toList()));
    }

    private static RecyclerView list(Activity activity) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        for (View view : found) {
            if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
                return (RecyclerView) view;
            }
        }
        return null;
    }

    /** The texts the screen shows, in order. */
    private static List<String> texts(View root, int... ids) {
        List<View> found = new ArrayList<>();
        collect(root, found);
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            boolean wanted = ids.length == 0;
            for (int id : ids) {
                wanted |= view.getId() == id;
            }
            if (wanted && view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private static void collect(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
