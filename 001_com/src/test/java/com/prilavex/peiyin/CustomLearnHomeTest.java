package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogRecordBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnHomeBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentLearnPlanBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoHostBinding;
import com.fz.module.customlearn.intensifyreview.IntensifyReviewActivity;
import com.fz.module.customlearn.learnhome.LearnHomeActivity;
import com.fz.module.customlearn.learnhome.LearnHomeFragment;
import com.fz.module.customlearn.learnplan.ChangePathDialog;
import com.fz.module.customlearn.learnplan.LearnPlanActivity;
import com.fz.module.customlearn.learnplan.LearnPlanFragment;
import com.fz.module.customlearn.practice.PracticeActivity;
import com.fz.module.customlearn.practice.question.followUp.FollowUpQuestionFragment;
import com.fz.module.customlearn.practice.question.pickOption.PickOptionQuestionFragment;
import com.fz.module.customlearn.practice.question.spell.SpellQuestionFragment;
import com.fz.module.customlearn.video.RecordDialog;
import com.fz.module.customlearn.video.VideoHostActivity;
import com.fz.module.customlearn.video.WordCapsuleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

/**
 * J11: a signed-in user's link englishtalk://custom_learning starts the custom-learning service, whose home shows the
 * served course with today's counts and its learning videos, its strong-thesaurus card opens the route's review;
 * starting to learn opens the video lesson of the course's next task (with none served it shows no Practice, 去练习), which asks for that task, and the key word of the
 * sentence it plays opens its capsule; its 跟读's record dialog keeps the wave and countdown in the window while a take
 * records; the task's practice shows the served questions and posts each answer. Its plan
 * control opens the plan page, whose failed load shows the error place-holder that asks again, with the user's served plan; once a unit is picked, a daily time picked there and
 * confirmed is sent as the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLearnHomeTest {

    @Test
    public void homeShowsTheCourseAndItsTasks() {
        AppServer server = AppSteps.start("CustomLearnHomeTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://custom_learning");
        Activity home = AppSteps.opened(LearnHomeActivity.class, LearnHomeFragment.class);
        View homePage = home.getWindow().getDecorView();
        assertNotNull(waitShown(homePage, "Grade 4 Vocabulary Route"));
        assertNotNull(shown(homePage, "Words of grade four"));
        // Today's new words of the plan's daily target, and the reviews.
        assertNotNull(shown(homePage, "10/30词"));
        assertNotNull(shown(homePage, "0/0词"));
        assertNotNull(shown(homePage, "Zootopia: Dreams"));
        assertEquals("301", server.last("/customLearning/userHasPlan").params.get("routeIds"));
        // The tools' strong-thesaurus card opens the route's intensive review, which asks for its words; back on home.
        ModuleCustomlearnFragmentLearnHomeBinding homeViews = DataBindingUtil.getBinding(((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0).getView());
        AppSteps.tap(AppSteps.scrolledTo(homeViews.viewOptionB));
        Activity review = AppSteps.opened(IntensifyReviewActivity.class);
        AppSteps.waitWhile(() -> server.last("/customLearning/intensifyWords") == null);
        assertEquals("301", server.last("/customLearning/intensifyWords").params.get("route_id"));
        review.finish();

        // The plan control opens the plan page; a plan that fails to load (no server) shows the error place-holder, whose tap asks again.
        AppSteps.serve(null);
        AppSteps.tap(homeViews.tvPlanAction);
        FragmentActivity planPage = AppSteps.opened(LearnPlanActivity.class, LearnPlanFragment.class);
        View page = planPage.getWindow().getDecorView();
        View failed = waitShown(page, planPage.getString(R.string.lib_ui_place_hold_error));
        assertNotNull("error place-holder after a failed load", failed);
        AppSteps.serve("CustomLearnHomeTest");
        AppSteps.tap(failed);
        // Then it shows the user's served route, identity and grade; the three daily
        // times lie side by side, and the one picked is sent as the plan, which closes the page.
        assertNotNull(waitShown(page, "Grade 4 Vocabulary Route"));
        assertNotNull(shown(page, "小学"));
        assertNotNull(shown(page, "四年级"));
        ModuleCustomlearnFragmentLearnPlanBinding plan = DataBindingUtil.getBinding(planPage.getSupportFragmentManager().getFragments().get(0).getView());
        assertEquals(plan.tvPlanOne.getTop(), plan.tvPlanTwo.getTop());
        // The route asks for a unit of the served volume too: confirm waits until one is picked from the unit choice.
        assertFalse(plan.tvDetermine.isEnabled());
        AppSteps.tap(AppSteps.scrolledTo(plan.layoutUnit));
        AppSteps.tap(AppSteps.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Unit 2"));
        assertNotNull(waitShown(page, "Unit 2"));
        // The route choice closes without a choice.
        AppSteps.tap(plan.tvChangePath);
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof ChangePathDialog));
        Dialog routes = ShadowDialog.getLatestDialog();
        AppSteps.tap(routes.findViewById(R.id.img_close));
        assertFalse(routes.isShowing());
        AppSteps.tap(AppSteps.scrolledTo(plan.tvPlanTwo));
        AppSteps.tap(plan.tvDetermine);
        AppSteps.waitWhile(() -> server.last("/customLearning/setMyPlan") == null);
        AppServer.Request sent = server.last("/customLearning/setMyPlan");
        assertEquals("401", sent.params.get("id"));
        assertEquals("301", sent.params.get("route_id"));
        assertEquals("4", sent.params.get("school_age"));
        assertEquals("41", sent.params.get("grade"));
        assertEquals("411", sent.params.get("volume"));
        assertEquals("15", sent.params.get("time_plan_type"));
        AppSteps.waitWhile(() -> !planPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(planPage).getResultCode());

        // With no lesson served (no video loaded), the lesson shows no Practice (去练习), which would look for the video.
        AppSteps.serve(null);
        AppSteps.tap(shown(homePage, "开始学习"));
        FragmentActivity noVideo = (FragmentActivity) AppSteps.opened(VideoHostActivity.class);
        AppSteps.waitWhile(() -> server.last("/customLearning/courseDetail") == null);
        ModuleCustomlearnFragmentVideoHostBinding none = DataBindingUtil.getBinding(noVideo.getSupportFragmentManager().getFragments().get(0).getView());
        assertFalse("去练习 shown with no video", none.btnPractice.isShown());
        noVideo.finish();
        AppSteps.serve("CustomLearnHomeTest");
        AppSteps.tap(shown(homePage, "开始学习"));
        FragmentActivity video = (FragmentActivity) AppSteps.opened(VideoHostActivity.class);
        AppSteps.waitWhile(() -> server.last("/customLearning/courseDetail") == null);
        AppServer.Request lesson = server.last("/customLearning/courseDetail");
        assertEquals("301", lesson.params.get("route_id"));
        assertEquals("3201", lesson.params.get("course_id"));

        // As the video plays its first sentence, the sentence's key word shows under it (the pager scrolls over to the
        // video's page, which the frames a device draws move on; Robolectric draws none); the word opens its capsule.
        ModuleCustomlearnFragmentVideoHostBinding host = DataBindingUtil.getBinding(video.getSupportFragmentManager().getFragments().get(0).getView());
        AppSteps.playWhile(() -> {
            host.pagerVocabulary.computeScroll();
            return shown(host.getRoot(), "snow") == null || !shown(host.getRoot(), "snow").getGlobalVisibleRect(new Rect());
        });
        assertNotNull("the key word shows inside the window", shown(host.getRoot(), "snow"));
        AppSteps.tap(shown(host.getRoot(), "snow"));
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof WordCapsuleDialog));
        assertEquals("5101", server.last("/customLearning/mixtureCourse").params.get("mixture_id"));
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "n. 雪"));
        ShadowDialog.getLatestDialog().dismiss();

        // 跟读 opens the record dialog; while a take records, its countdown and the wave lie inside the window.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSteps.tap(host.btnFollowUp);
        AppSteps.waitWhile(() -> !(ShadowDialog.getLatestDialog() instanceof RecordDialog));
        Dialog record = ShadowDialog.getLatestDialog();
        ModuleCustomlearnDialogRecordBinding take = DataBindingUtil.getBinding(((ViewGroup) record.findViewById(android.R.id.content)).getChildAt(0));
        AppSteps.microphoneHears(16000, 64000, true);
        AppSteps.tap(take.imgPoint);
        AppSteps.waitWhile(() -> take.tvCountdown.length() == 0 || record.getWindow().getDecorView().isLayoutRequested());
        for (View recording : new View[] {take.tvCountdown, take.waveformView}) {
            assertTrue(recording.getResources().getResourceEntryName(recording.getId()) + " inside the window while recording",
                    AppSteps.whollyShown(recording));
        }
        record.dismiss();

        // The task's practice shows the served questions; each answer, right then wrong, is posted.
        AppSteps.tap(host.btnPractice);
        FragmentActivity practiceScreen = (FragmentActivity) AppSteps.opened(PracticeActivity.class);
        View practice = practiceScreen.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(practice, "snow") == null);
        assertNotNull(shown(practice, "n. 雪"));
        AppSteps.tap(row(shown(practice, "snow")));
        AppSteps.waitWhile(() -> server.last("/customLearning/reportExercise") == null);
        assertReport(server.last("/customLearning/reportExercise"), "8101", "1");
        // A right answer moves on after its countdown.
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shown(practice, "king") == null;
        });
        assertNotNull(shown(practice, "n. 女王"));
        AppSteps.tap(row(shown(practice, "king")));
        AppSteps.waitWhile(() -> "8101".equals(server.last("/customLearning/reportExercise").params.get("word_id")));
        assertReport(server.last("/customLearning/reportExercise"), "8102", "0");
        // The wrong answer's dialog moves on to the fill-blank question, whose option is picked and posted.
        AppSteps.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.next)));
        AppSteps.waitWhile(() -> shown(practice, "cold") == null);
        assertNotNull("fill-blank option", shown(practice, "cold"));
        AppSteps.tap(row(shown(practice, "cold")));
        AppSteps.waitWhile(() -> !"8103".equals(server.last("/customLearning/reportExercise").params.get("word_id")));
        assertEquals("8", server.last("/customLearning/reportExercise").params.get("exercise_type"));

        // The spelling question shows no Next before an answer, and every key and delete lie wholly inside the window;
        // 'jump' (keys from each row's right end) typed with taps shows in its slots and is posted as right.
        View spell = question(practiceScreen, SpellQuestionFragment.class);
        assertFalse("Next shown before an answer", spell.findViewById(R.id.tvNext).isShown());
        for (int line : new int[] {R.id.layoutLine1, R.id.layoutLine2, R.id.layoutLine3}) {
            for (int i = 0; i < ((ViewGroup) spell.findViewById(line)).getChildCount(); i++) {
                View key = ((ViewGroup) spell.findViewById(line)).getChildAt(i);
                Rect at = new Rect();
                assertTrue(key.getTag() + " inside the window", key.getGlobalVisibleRect(at) && at.width() == key.getWidth() && at.height() == key.getHeight());
            }
        }
        for (String letter : "jump".split("")) {
            AppSteps.tap(spell.findViewWithTag(letter));
        }
        View slots = spell.findViewById(R.id.rvSpell);
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return shown(slots, "p") == null;
        });
        for (String letter : "jump".split("")) {
            assertNotNull(letter + " in its slot", shown(slots, letter));
        }
        AppSteps.waitWhile(() -> !"8104".equals(server.last("/customLearning/reportExercise").params.get("word_id")));
        assertEquals("10", server.last("/customLearning/reportExercise").params.get("exercise_type"));
        assertEquals("1", server.last("/customLearning/reportExercise").params.get("status"));

        // The word follow-up shows its Next once a take is done, which moves on to the picture question, whose two
        // pictures lie side by side inside the window.
        View followUp = question(practiceScreen, FollowUpQuestionFragment.class);
        assertFalse("Next shown before a take", followUp.findViewById(R.id.tvNext).isShown());
        AppSteps.microphoneHears(16000, 16000, true);
        AppSteps.tap(AppSteps.scrolledTo(followUp.findViewById(R.id.module_customlearn_view_question_follow_up_row7)));
        AppSteps.tap(followUp.findViewById(R.id.module_customlearn_view_question_follow_up_row4));
        AppSteps.tap(followUp.findViewById(R.id.tvNext));
        ViewGroup pictures = question(practiceScreen, PickOptionQuestionFragment.class).findViewById(R.id.rv_option);
        AppSteps.waitWhile(() -> pictures.getChildCount() < 2);
        View first = pictures.getChildAt(0).findViewById(R.id.layout_root), second = pictures.getChildAt(1).findViewById(R.id.layout_root);
        int[] a = new int[2], b = new int[2];
        first.getLocationInWindow(a);
        second.getLocationInWindow(b);
        assertTrue("pictures at x " + a[0] + "-" + (a[0] + first.getWidth()) + " and " + b[0] + "-" + (b[0] + second.getWidth()),
                a[1] == b[1] && a[0] >= 0 && a[0] + first.getWidth() <= b[0] && b[0] + second.getWidth() <= pictures.getRootView().getWidth());
    }

    /** The question the practice shows once it has come to one of the type (the one before may still slide out). */
    private static View question(FragmentActivity practice, Class<?> type) {
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !type.isInstance(practice.getSupportFragmentManager().findFragmentById(R.id.layoutPractice)) || practice.getWindow().getDecorView().isLayoutRequested();
        });
        return practice.getSupportFragmentManager().findFragmentById(R.id.layoutPractice).getView();
    }

    private static void assertReport(AppServer.Request report, String wordId, String status) {
        assertEquals("301", report.params.get("route_id"));
        assertEquals("3201", report.params.get("course_id"));
        assertEquals(wordId, report.params.get("word_id"));
        assertEquals("5", report.params.get("exercise_type"));
        assertEquals(status, report.params.get("status"));
    }

    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static View waitShown(View page, String text) {
        AppSteps.waitWhile(() -> shown(page, text) == null);
        return shown(page, text);
    }

    private static View shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
