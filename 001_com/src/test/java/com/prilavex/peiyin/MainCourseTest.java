package com.prilavex.peiyin;

import static com.prilavex.peiyin.AppSteps.close;
import static com.prilavex.peiyin.AppSteps.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.maincourse.coursePoster.MainCoursePosterActivity;
import com.fz.module.maincourse.introduce.MainCourseIntroduceActivity;
import com.fz.module.maincourse.lessonTest.LessonTestActivity;
import com.fz.module.maincourse.lessonVideo.LessonVideoActivity;
import com.fz.module.maincourse.lessonVideo.LessonVideoNewFragment;
import com.fz.module.maincourse.mainJump.MainCourseJumpActivity;
import com.fz.module.maincourse.mainCourseHome.MainCourseHomeActivity;
import com.fz.module.maincourse.videoQuestion.VideoQuestionActivity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import refactor.business.payDetail.mainCourse.MainCoursePayActivity;
import server.AppServer;

/**
 * J13: a signed-in user's link englishtalk://main_course opens the served course's home with its units; a unit shows
 * its lessons, its video lesson opens its video page, and its quiz shows the served questions; a right answer and a
 * wrong one are graded, and the grades are posted; a course not bought shows its price on its introduction's buy bar,
 * which opens its payment. The quiz served as a read-aloud question with audio plays it and takes a graded recording;
 * served as a match, it is matched and graded; a unit whose feedback is done offers no stars, and its video question
 * has its replay and recorder in the window after the clip.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCourseTest {

    @Test
    public void courseHomeUnitLessonsAndAGradedQuiz() {
        AppServer server = AppSteps.start("MainCourseTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://main_course?main_course_id=61");
        Activity home = AppSteps.opened(MainCourseHomeActivity.class);
        View page = home.getWindow().getDecorView();
        assertNotNull(waitShown(page, "Unit 1 Hello"));
        // Unit 1's done lesson bears its mark on its cover, so the lesson strip is as tall as for unit 2, none done.
        RecyclerView lessons = home.findViewById(R.id.rv_lesson);
        View done = row(lessons, 0);
        assertTrue("the done lesson's mark on its cover", within(done.findViewById(R.id.img_complete), done.findViewById(R.id.img_cover)));
        int strip = lessons.getHeight();
        // Unit 1's quiz served as a read-aloud question with audio: the audio plays (its original voice picture
        // animates), a tap on the recorder takes a recording, and the take is graded and my voice shows.
        AppSteps.serve("MainCourseTest/readAloud");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSteps.tap(row(lessons, 1));
        Activity readAloud = AppSteps.opened(LessonTestActivity.class);
        TextView original = readAloud.findViewById(R.id.tv_original_voice);
        AppSteps.waitWhile(() -> shown(readAloud.getWindow().getDecorView(), "Hello") == null
                || !(original.getCompoundDrawables()[1] instanceof AnimationDrawable && ((AnimationDrawable) original.getCompoundDrawables()[1]).isRunning()));
        assertTrue("the original voice animates", ((AnimationDrawable) original.getCompoundDrawables()[1]).isRunning());
        int[] heard = AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
        AppSteps.tap(readAloud.findViewById(R.id.view_record));
        AppSteps.waitWhile(() -> heard[0] == 0);
        View myVoice = readAloud.findViewById(R.id.tv_my_voice);
        pass(() -> !myVoice.isShown() || !readAloud.findViewById(R.id.layout_score).isShown());
        assertTrue("a take heard, graded, and my voice shown", heard[0] > 0 && myVoice.isShown());
        close(readAloud);
        // Served as a match: the three pictures and words lie in the window; matched, the test is done and graded 100.
        AppSteps.serve("MainCourseTest/match");
        AppSteps.tap(row(lessons, 1));
        Activity match = AppSteps.opened(LessonTestActivity.class);
        AppSteps.waitWhile(() -> shown(match.getWindow().getDecorView(), "pig") == null);
        assertFalse("no Next before the first answer", match.findViewById(R.id.tv_next).isShown());
        for (int id : new int[]{R.id.img_match_1, R.id.tv_match_2, R.id.img_match_2, R.id.tv_match_3, R.id.img_match_3, R.id.tv_match_1}) {
            AppSteps.tap(match.findViewById(id));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        pass(() -> server.last("/main/lessonExercise") == null);
        assertTrue(server.last("/main/lessonExercise").body.contains("\\\"exercise_type\\\":18,\\\"grasp_score\\\":100"));
        AppSteps.waitWhile(() -> shadowOf(match.getApplication()).getNextStartedActivity() == null);
        AppSteps.serve("MainCourseTest");

        RecyclerView units = home.findViewById(R.id.rv_unit);
        AppSteps.tap(row(units, 1));
        assertNotNull(waitShown(page, "Unit 2 Colours"));
        assertNotNull(waitShown(page, "Red and Blue"));
        assertEquals("the lesson strip's height with no lesson done", strip, lessons.getHeight());
        // A video lesson opens its video page (its scrub bar is the app's VideoTimeBar, in the player's controller).
        AppSteps.tap(row(home.findViewById(R.id.rv_lesson), 0));
        AppSteps.opened(LessonVideoActivity.class, LessonVideoNewFragment.class);
        View quizRow = row(home.findViewById(R.id.rv_lesson), 1);
        assertNotNull(shown(quizRow, "Colour Quiz"));

        AppSteps.tap(quizRow);
        Activity quiz = AppSteps.opened(LessonTestActivity.class);
        View quizPage = quiz.getWindow().getDecorView();
        AppSteps.waitWhile(() -> shown(quizPage, "Which one is red?") == null);
        assertFalse("no loading spinner over the question", quiz.findViewById(R.id.pb_waiting).isShown());
        assertNotNull(shown(quizPage, "apple"));
        assertNotNull(shown(quizPage, "sky"));
        // Right: "apple".
        answer(quizPage, "apple", () -> shown(quizPage, "Which one is blue?") == null);
        assertNotNull(shown(quizPage, "grass"));
        // Wrong: "grass". The last question waits for the user to finish the test.
        View finish = quiz.findViewById(R.id.tv_next);
        answer(quizPage, "grass", () -> !finish.isShown() || !quiz.getString(R.string.module_maincourse_complete_test).contentEquals(((TextView) finish).getText()));
        AppSteps.tap(finish);
        AppSteps.waitWhile(() -> !server.last("/main/lessonExercise").body.contains("\\\"id\\\":\\\"72\\\""));
        // Finishing the test opens the lesson's poster (the first time a day), as the router starts it.
        android.content.Intent[] poster = {null};
        AppSteps.waitWhile(() -> (poster[0] = shadowOf(quiz.getApplication()).getNextStartedActivity()) == null);
        assertEquals(MainCoursePosterActivity.class.getName(), poster[0].getComponent().getClassName());

        // Each answer is posted with its grade: 100 for the right one, 0 for the wrong one.
        AppServer.Request posted = server.last("/main/lessonExercise");
        assertTrue(posted.body, posted.body.contains("\"lesson_id\":\"6122\""));
        assertTrue(posted.body, posted.body.contains("\\\"id\\\":\\\"71\\\",\\\"grasp_type\\\":1,\\\"exercise_type\\\":3,\\\"grasp_score\\\":100"));
        assertTrue(posted.body, posted.body.contains("\\\"id\\\":\\\"72\\\",\\\"grasp_type\\\":1,\\\"exercise_type\\\":3,\\\"grasp_score\\\":0"));

        // A course not bought opens its introduction: its price on the buy bar opens the payment for it (its coupons asked for).
        AppSteps.link("englishtalk://main_introduce?main_course_id=62");
        AppSteps.opened(MainCourseJumpActivity.class);
        Activity introduce = AppSteps.opened(MainCourseIntroduceActivity.class);
        assertNotNull(waitShown(introduce.getWindow().getDecorView(), introduce.getString(R.string.module_maincourse_s_yuan, "199")));
        assertNotNull(shown(introduce.getWindow().getDecorView(), introduce.getString(R.string.module_maincourse_s_vip_price, "99")));
        AppSteps.tap(introduce.findViewById(R.id.layout_price));
        AppSteps.opened(MainCoursePayActivity.class);
        AppSteps.waitWhile(() -> server.last("/funds/useMyCoupon") == null);
        assertEquals("62", server.last("/funds/useMyCoupon").params.get("object_id"));

        // A unit whose feedback is done: its feedback dialog shows no stars. Its video question, once the clip has
        // played, has its recorder and replay in the window.
        AppSteps.serve("MainCourseTest/feedbackDone");
        AppSteps.link("englishtalk://main_course?main_course_id=61");
        Activity again = AppSteps.opened(MainCourseHomeActivity.class);
        assertNotNull(waitShown(again.getWindow().getDecorView(), "Video Talk"));
        RecyclerView unitLessons = again.findViewById(R.id.rv_lesson);
        AppSteps.tap(row(unitLessons, unitLessons.getAdapter().getItemCount() - 1));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) == null);
        Dialog suggest = ShadowDialog.getLatestDialog();
        assertTrue(suggest.findViewById(R.id.tv_submit).isShown());
        assertFalse("no stars for done feedback", suggest.findViewById(R.id.rv_learn_effect).isShown());
        suggest.dismiss();
        AppSteps.tap(row(unitLessons, 0));
        Activity question = AppSteps.opened(VideoQuestionActivity.class);
        VideoView video = question.findViewById(R.id.video_view);
        AppSteps.waitWhile(() -> shadowOf(video).getOnCompletionListener() == null || shadowOf(video).getVideoPath() == null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        View replay = question.findViewById(R.id.tv_replay);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("tv_replay inside the window", replay.isShown() && replay.getHeight() > 0 && replay.getGlobalVisibleRect(new Rect()));
        AppSteps.tap(question.findViewById(R.id.view_record));
    }


    /**
     * In a match, a pair already matched stays out of play while the next pair is matched. A picture question whose
     * picture is saved on the phone shows the saved copy: only the other picture is fetched. A paid user's remembered
     * unit (unit 2, the last one chosen) gone from the served course: the first unit's lessons show.
     */
    @Test
    public void matchedPairStaysMatchedAndRememberedUnitGone() throws Exception {
        AppServer server = AppSteps.start("MainCourseTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://main_course?main_course_id=61");
        Activity home = AppSteps.opened(MainCourseHomeActivity.class);
        assertNotNull(waitShown(home.getWindow().getDecorView(), "Unit 1 Hello"));
        AppSteps.serve("MainCourseTest/match");
        AppSteps.tap(row(home.findViewById(R.id.rv_lesson), 1));
        Activity match = AppSteps.opened(LessonTestActivity.class);
        AppSteps.waitWhile(() -> shown(match.getWindow().getDecorView(), "pig") == null);
        for (int id : new int[]{R.id.img_match_1, R.id.tv_match_2, R.id.img_match_2, R.id.tv_match_3}) {
            AppSteps.tap(match.findViewById(id));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertFalse("the first matched picture takes no tap", match.findViewById(R.id.img_match_1).isEnabled());
        assertFalse("the first matched word takes no tap", match.findViewById(R.id.tv_match_2).isEnabled());
        close(match);
        String saved = ((AppConstantsService) Router.getInstance().navigateByPath("/serviceConstants/constants")).getStorageDir() + "apple.png";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(saved)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppSteps.serve("MainCourseTest/pickPicture");
        AppSteps.tap(row(home.findViewById(R.id.rv_lesson), 1));
        Activity pictures = AppSteps.opened(LessonTestActivity.class);
        AppSteps.waitWhile(() -> server.last("/mc/sky.png") == null);
        assertNotNull(server.last("/mc/sky.png"));
        assertNull("the saved picture is not fetched", server.last("/mc/apple.png"));
        close(pictures);

        AppSteps.serve("MainCourseTest");
        AppSteps.tap(row(home.findViewById(R.id.rv_unit), 1));
        assertNotNull(waitShown(home.getWindow().getDecorView(), "Red and Blue"));
        close(home);
        AppSteps.serve("MainCourseTest/feedbackDone");
        AppSteps.link("englishtalk://main_course?main_course_id=61");
        Activity again = AppSteps.opened(MainCourseHomeActivity.class);
        assertNotNull("the first unit's lesson shown", waitShown(again.getWindow().getDecorView(), "Video Talk"));
        close(again);
    }

    /**
     * A unit's feedback: the user holds its record area and the touch is cancelled (the system takes the gesture), so
     * the recording ends: its tip goes and the area asks for a press again. Video questions left after the first one is
     * answered go on from the second when reopened, and the first one's grade is posted with the finished test.
     */
    @Test
    public void feedbackRecordingEndsWhenItsTouchIsCancelled() {
        AppServer server = AppSteps.start("MainCourseTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.serve("MainCourseTest/feedbackDone");
        AppSteps.link("englishtalk://main_course?main_course_id=61");
        Activity home = AppSteps.opened(MainCourseHomeActivity.class);
        assertNotNull(waitShown(home.getWindow().getDecorView(), "Video Talk"));
        RecyclerView lessons = home.findViewById(R.id.rv_lesson);
        AppSteps.tap(row(lessons, lessons.getAdapter().getItemCount() - 1));
        AppSteps.waitWhile(() -> ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.bg_record) == null);
        Dialog suggest = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
        View area = suggest.findViewById(R.id.bg_record);
        int[] at = new int[2];
        area.getLocationOnScreen(at);
        float x = at[0] + area.getWidth() / 2f;
        float y = at[1] + area.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        View root = area.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TextView tip = suggest.findViewById(R.id.tv_record_tip);
        assertTrue("the recording's tip while held", tip.isShown());
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse("the cancelled recording's tip is gone", tip.isShown());
        assertEquals(home.getString(R.string.module_maincourse_press_record), ((TextView) suggest.findViewById(R.id.tv_record)).getText().toString());
        suggest.dismiss();

        AppSteps.serve("MainCourseTest/videoQuestions");
        AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
        AppSteps.tap(row(lessons, 0));
        Activity first = AppSteps.opened(VideoQuestionActivity.class);
        answerVideoQuestion(first);
        close(first);
        AppSteps.tap(row(lessons, 0));
        Activity again = AppSteps.opened(VideoQuestionActivity.class);
        String second = again.getString(R.string.module_maincourse_lesson_progress, 2, 2);
        assertNotNull("reopened at the second question", waitShown(again.getWindow().getDecorView(), second));
        AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
        answerVideoQuestion(again);
        pass(() -> server.last("/main/lessonExercise") == null);
        String posted = server.last("/main/lessonExercise").body;
        String graded = "\\\"id\\\":\\\"96\\\",\\\"grasp_type\\\":1,\\\"exercise_type\\\":1,\\\"grasp_score\\\":";
        assertTrue(posted, posted.contains(graded) && !posted.contains(graded + "0"));
    }

    /** Plays the question's video three times, records an answer and goes on once it is graded. */
    private static void answerVideoQuestion(Activity question) {
        VideoView video = question.findViewById(R.id.video_view);
        AppSteps.waitWhile(() -> shadowOf(video).getOnCompletionListener() == null || shadowOf(video).getVideoPath() == null);
        for (int i = 0; i < 3; i++) {
            shadowOf(video).getOnCompletionListener().onCompletion(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        AppSteps.tap(question.findViewById(R.id.view_record));
        View next = question.findViewById(R.id.tv_next);
        pass(() -> !next.isShown());
        AppSteps.tap(next);
    }

    /** Taps the option, then lets the quiz go on (it shows the grade for a while) until it has got there. */
    private static void answer(View page, String option, java.util.function.BooleanSupplier pending) {
        View text = shown(page, option);
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppSteps.tap(row);
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pending.getAsBoolean();
        });
    }

    /** Whether the view is shown inside the other's bounds in the window. */
    private static boolean within(View view, View bounds) {
        int[] v = new int[2];
        int[] b = new int[2];
        view.getLocationInWindow(v);
        bounds.getLocationInWindow(b);
        return view.isShown() && v[0] >= b[0] && v[1] >= b[1]
                && v[0] + view.getWidth() <= b[0] + bounds.getWidth() && v[1] + view.getHeight() <= b[1] + bounds.getHeight();
    }

    private static View waitShown(View page, String text) {
        AppSteps.waitWhile(() -> shown(page, text) == null);
        return shown(page, text);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.getLayoutManager().findViewByPosition(position);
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
