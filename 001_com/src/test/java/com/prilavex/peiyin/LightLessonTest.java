package com.prilavex.peiyin;

import static com.prilavex.peiyin.AppSteps.close;
import static com.prilavex.peiyin.AppSteps.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.CandyStarResultDialog;
import com.fz.module.lightlesson.common.ui.dialog.QuqiStarCollectView;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceActivity;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceVideoActivity;
import com.fz.module.lightlesson.detail.CourseDetailActivity;
import com.fz.module.lightlesson.learnResult.LearnResultActivity;
import com.fz.module.lightlesson.learnResult.StarRuleActivity;
import com.fz.module.lightlesson.lessonExercise.exercise.ExerciseActivity;
import com.fz.module.lightlesson.lessonExercise.showOral.ShowOralActivity;
import com.fz.module.lightlesson.lessonHome.LessonHomeActivity;
import com.fz.module.lightlesson.lessonStudyProgress.LessonProgressActivity;
import com.fz.module.lightlesson.lessonWarmUp.LessonWarmUpActivity;
import com.fz.module.lightlesson.moreLightlesson.MoreLightLessonActivity;
import com.fz.module.lightlesson.myCreation.MyCreationActivity;
import com.fz.module.lightlesson.workWall.LessonWorkWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import refactor.business.dub.LessonWorkDetail.LessonWorkDetailActivity;
import refactor.business.feedback.lightmain.LessonMainFeedBackActivity;
import server.AppServer;

/**
 * J12: a signed-in user's link englishtalk://light_course_list opens the light-lesson list with the served categories
 * and courses; a bought course opens its served lessons (dated with their weekdays) and, through its learning-progress
 * picture, its learning progress, and a lesson its served parts; its
 * word follow-up is recorded, graded, played back and explained; exercises answered right and wrong show different results
 * and finishing them posts the answers and the follow-up's score; the end screen's Next
 * closes them as done. A warm-up served without a video shows its word pages at once, and next moves to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class LightLessonTest {

    @Test
    public void listCourseAndLessonShowServedContent() {
        AppServer server = AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        Activity list = AppSteps.opened(MoreLightLessonActivity.class);
        View listPage = list.getWindow().getDecorView();
        assertNotNull(waitShown(listPage, "Phonics in 30 Days"));
        assertNotNull(shown(listPage, "Phonics Starter"));
        assertNotNull(shown(listPage, "Daily Talk"));
        assertNotNull(shown(listPage, "Talk About Food"));
        // The first category's courses are asked for by its id, once: its first page fills the window.
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/light/courseList") && "31".equals(r.params.get("cate_id"))));
        assertEquals("course list requests", 1, server.received().stream().filter(r -> r.path.equals("/light/courseList")).count());

        // While its course has not arrived (none served) the course home shows no formal-course banner.
        AppSteps.serve(null);
        AppSteps.tap(row(shown(listPage, "Phonics in 30 Days")));
        Activity loading = AppSteps.opened(LessonHomeActivity.class);
        assertFalse("formal_class shown before the course", loading.findViewById(R.id.formal_class).isShown());
        loading.finish();
        AppSteps.serve("LightLessonTest");
        AppSteps.tap(row(shown(listPage, "Phonics in 30 Days")));
        Activity course = AppSteps.opened(LessonHomeActivity.class);
        View coursePage = course.getWindow().getDecorView();
        assertNotNull(waitShown(coursePage, "Letter A"));
        assertNotNull(shown(coursePage, "Letter B"));
        assertNotNull(shown(coursePage, "Day 2"));
        // Each lesson's served date shows with its weekday: Sunday 15 March and Monday 21 September 2026.
        assertDate(course, "Letter A", "03-15 周日");
        assertDate(course, "Letter B", "09-21 周一");
        // Served without wait-open data (and not to renew): the wait-open band (calendar, open time, add-teacher) is hidden.
        for (int id : new int[] {R.id.img_calender, R.id.tv_open_time, R.id.tv_add_teacher}) {
            assertFalse(course.getResources().getResourceEntryName(id) + " shown", course.findViewById(id).isShown());
        }

        AppSteps.tap(row(shown(coursePage, "Letter B")));
        Activity lesson = AppSteps.opened(CourseDetailActivity.class);
        assertNotNull(waitShown(lesson.getWindow().getDecorView(), "Letter B"));
        assertEquals("77002", server.last("/light/lessonList").params.get("class_id"));
        assertEquals("5501", server.last("/light/lessonList").params.get("course_id"));

        // The lesson's warm-up, served without a video: its pages show at once, the first word's page, and next moves on.
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail warm up")));
        Activity warmUp = AppSteps.opened(LessonWarmUpActivity.class);
        pass(() -> seen(warmUp, "bag") == null);
        assertNotNull(seen(warmUp, "bag"));
        assertEquals("880", server.last("/light/lesson/warmUp").params.get("lesson_id"));
        AppSteps.tap(warmUp.findViewById(R.id.img_next));
        pass(() -> {
            warmUp.findViewById(R.id.vp_content).computeScroll();
            return seen(warmUp, "bed") == null;
        });
        assertNotNull(seen(warmUp, "bed"));
        warmUp.finish();

        // The lesson's exercises: a right first answer earns 3 candies, two wrong answers 1; finishing posts both.
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail exercise")));
        Activity exercises = AppSteps.opened(ExerciseActivity.class);
        View exercise = exercises.getWindow().getDecorView();
        // First the word ball: a silent take is graded, asked again and played back by my voice; a second take, a voice
        // too short for the word (60 ms), is graded low (1 candy), and the served explanation shows with next, which moves on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int[] heard = AppSteps.microphoneHears(16000, 3 * 16000 * 2, false);
        pass(() -> seen(exercises, "ball") == null);
        AppSteps.tap(exercises.findViewById(R.id.record_view));
        speak(heard);
        pass(() -> seen(exercises, exercises.getString(R.string.module_lightlesson_try_again)) == null);
        int[] played = {0};
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played[0] += data.length);
        AppSteps.tap(exercises.findViewById(R.id.img_my_voice));
        pass(() -> played[0] < heard[0]);
        assertEquals(heard[0], played[0]);
        int[] voice = AppSteps.microphoneHears(16000, 3 * 16000 * 2 / 50, true);
        AppSteps.tap(exercises.findViewById(R.id.record_view));
        speak(voice);
        pass(() -> !(ShadowDialog.getLatestDialog() instanceof CandyStarResultDialog));
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) low.findViewById(R.id.tv_candy)).getText().toString());
        pass(() -> seen(exercises, "Ball starts with /b/.") == null);
        AppSteps.tap(exercises.findViewById(R.id.img_next));
        pass(() -> shown(exercise, "Which letter says /b/?") == null);
        AppSteps.tap(row(shown(exercise, "B")));
        pass(() -> ShadowDialog.getLatestDialog() == low);
        Dialog right = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) right.findViewById(R.id.tv_candy)).getText().toString());
        pass(() -> shown(exercise, "Which word starts with B?") == null);
        AppSteps.tap(row(shown(exercise, "Cat")));
        pass(() -> false);
        AppSteps.tap(row(shown(exercise, "Apple")));
        pass(() -> ShadowDialog.getLatestDialog() == right);
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_candy)).getText().toString());
        pass(() -> server.last("/light/exercise/report") == null);
        AppServer.Request report = server.last("/light/exercise/report");
        assertEquals("881", report.params.get("lesson_id"));
        String answers = report.params.get("answer_records");
        assertTrue(answers, answers.contains("{\"exercise_id\":\"9900\",\"grasp_type\":1,\"exercise_type\":1,\"answer_result\":0,\"grasp_score\":36,\"candy\":1,"));
        assertTrue(answers, answers.contains("{\"exercise_id\":\"9901\",\"grasp_type\":1,\"exercise_type\":2,\"answer_result\":1,"));
        assertTrue(answers, answers.contains("{\"exercise_id\":\"9902\",\"grasp_type\":1,\"exercise_type\":2,\"answer_result\":0,"));

        // The end screen: once its candies have flown, Next closes the exercises as done, back to the lesson.
        pass(() -> !(ShadowDialog.getLatestDialog() instanceof QuqiStarCollectView) || ShadowDialog.getLatestDialog().isShowing());
        AppSteps.tap(exercises.findViewById(R.id.layout_next));
        assertTrue(exercises.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exercises).getResultCode());

        // A served puzzle: its four pieces lie side by side inside the window. Look-and-say: its slow-play button (a picture
        // drawn as its background) lies inside the window and a touch on its centre turns slow play on.
        AppSteps.serve("LightLessonTestPuzzle");
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail exercise")));
        Activity puzzle = AppSteps.opened(ExerciseActivity.class);
        pass(() -> puzzle.findViewById(R.id.iv_move_4) == null || puzzle.findViewById(R.id.iv_move_4).getTag() == null);
        for (int id : new int[] {R.id.iv_move_1, R.id.iv_move_2, R.id.iv_move_3, R.id.iv_move_4}) {
            View piece = puzzle.findViewById(id);
            Rect seen = new Rect();
            boolean inside = piece.getGlobalVisibleRect(seen) && seen.width() == piece.getWidth();
            assertTrue("puzzle piece inside the window, not " + seen + " of its " + piece.getWidth() + " px", inside);
        }
        // Once the picture has broken into the pieces, a finger drags each piece onto its place in the 2x2 block (its
        // tag, 0-3, is its quarter of the picture): the finished puzzle shows its result.
        pass(() -> puzzle.findViewById(R.id.iv_img_4).getVisibility() == View.VISIBLE);
        View places = puzzle.findViewById(R.id.layout_four_local);
        Dialog before = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.iv_move_1, R.id.iv_move_2, R.id.iv_move_3, R.id.iv_move_4}) {
            View piece = puzzle.findViewById(id);
            int[] from = new int[2];
            int[] to = new int[2];
            piece.getLocationInWindow(from);
            places.getLocationInWindow(to);
            int place = (Integer) piece.getTag();
            float x = from[0] + piece.getWidth() / 2f, y = from[1] + piece.getHeight() / 2f;
            float dx = to[0] + (place % 2 + 0.5f) * places.getWidth() / 2 - x, dy = to[1] + (place / 2 + 0.5f) * places.getHeight() / 2 - y;
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float step = Math.min(i, 10) / 10f;
                piece.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x + dx * step, y + dy * step, 0));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        pass(() -> ShadowDialog.getLatestDialog() == before);
        assertTrue("puzzle finished, its result shown, not " + ShadowDialog.getLatestDialog(), ShadowDialog.getLatestDialog() instanceof CandyStarResultDialog);
        close(puzzle);
        AppSteps.serve("LightLessonTestLookSay");
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail exercise")));
        Activity lookSay = AppSteps.opened(ExerciseActivity.class);
        pass(() -> lookSay.findViewById(R.id.tv_low_speed) == null);
        View slow = lookSay.findViewById(R.id.tv_low_speed);
        Rect at = new Rect();
        boolean inside = slow.getGlobalVisibleRect(at) && at.width() == slow.getWidth();
        assertTrue("tv_low_speed inside the window, not " + at, inside);
        AppSteps.touchCentre(slow);
        assertEquals("slow play on", R.drawable.ic_light_lesson_shaokou_know_low, shadowOf(slow.getBackground()).getCreatedFromResId());
        close(lookSay);
        // A served sort, answered wrong twice, shows its explanation and under it the correct order: its audio (a minute
        // long) plays, and its pause, play and continue lie inside the window; continue moves on to the next exercise.
        AppSteps.serve("LightLessonTestSort");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail exercise")));
        Activity sort = AppSteps.opened(ExerciseActivity.class);
        pass(() -> seen(sort, "I see a bus.") == null);
        AppSteps.tap(sort.findViewById(R.id.tv_sort_complete));
        AppSteps.tap(sort.findViewById(R.id.tv_sort_complete));
        pass(() -> !sort.findViewById(R.id.img_explain_pause).isShown());
        assertTrue("explanation and correct order shown", seen(sort, "Say what you see first.") != null && seen(sort, "I see a bus. It is big. ") != null);
        AppSteps.tap(sort.findViewById(R.id.img_explain_pause));
        AppSteps.tap(sort.findViewById(R.id.img_explain_play));
        AppSteps.tap(sort.findViewById(R.id.img_continue));
        pass(() -> seen(sort, "Which letter says /b/?") == null);
        assertNotNull(seen(sort, "Which letter says /b/?"));
        sort.finish();
        AppSteps.serve("LightLessonTest");

        // The lesson's work wall entry opens the work wall of this lesson of the course.
        AppSteps.tap(lesson.findViewById(R.id.lv_work_wall));
        Activity wall = AppSteps.opened(LessonWorkWallActivity.class);
        assertEquals("5501", wall.getIntent().getStringExtra("mCourseId"));
        assertEquals("77002", wall.getIntent().getStringExtra("mClassId"));

        // The lesson served as done: its result's star rules open and show their explanation.
        lesson.finish();
        AppSteps.serve("LightLessonTestStarRule");
        AppSteps.tap(row(shown(course.getWindow().getDecorView(), "Letter B")));
        lesson = AppSteps.opened(CourseDetailActivity.class);
        AppSteps.tap(row(waitShown(lesson.getWindow().getDecorView(), "Lightlesson detail result")));
        Activity result = AppSteps.opened(LearnResultActivity.class);
        // Under its player the result lists the user's served recordings, a word's and a sentence's: each, scrolled to,
        // lies inside the window.
        View page = result.getWindow().getDecorView();
        pass(() -> shown(page, "I have a bag.") == null);
        for (String take : new String[] {"bag", "I have a bag."}) {
            View row = shown(page, take);
            assertTrue("the recording '" + take + "' inside the window", row != null && AppSteps.scrolledTo(row(row)).getGlobalVisibleRect(new Rect()));
        }
        AppSteps.tap(result.findViewById(R.id.tv_star_rule));
        Activity rules = AppSteps.opened(StarRuleActivity.class);
        assertNotNull(waitShown(rules.getWindow().getDecorView(), "Star rule explain every lesson"));
        // Its back picture closes the star rules.
        AppSteps.tap(rules.findViewById(R.id.img_title_left));
        assertTrue("the star rules' back closes them", rules.isFinishing());
        result.finish();
        AppSteps.serve("LightLessonTest");

        // The course's 遇到问题 (on its learning progress): a question held on the recorder's hint, the finger moving a
        // little, is kept though the recording tip shows meanwhile; it plays, and once discarded another is kept.
        // Served to renew, the course's band shows click-to-renew and the calendar, which opens the learning progress.
        lesson.finish();
        course.finish();
        AppSteps.serve("LightLessonTestRenew");
        AppSteps.tap(row(shown(listPage, "Phonics in 30 Days")));
        Activity renew = AppSteps.opened(LessonHomeActivity.class);
        assertNotNull(waitShown(renew.getWindow().getDecorView(), renew.getString(R.string.module_lightlesson_click_to_renew)));
        AppSteps.serve("LightLessonTest");
        AppSteps.tap(renew.findViewById(R.id.img_calender));
        Activity progressPage = AppSteps.opened(LessonProgressActivity.class);
        AppSteps.tap(AppSteps.scrolledTo(progressPage.findViewById(R.id.have_problems)));
        Activity feedback = AppSteps.opened(LessonMainFeedBackActivity.class);
        View recorder = feedback.findViewById(com.prilavex.peiyin.R.id.record_view);
        View hint = recorder.findViewById(com.prilavex.peiyin.R.id.tv_hint);
        int[] question = AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
        // Before a take only the hint shows: play, discard, the tools, progress and time come with a kept take.
        for (int id : new int[] {com.prilavex.peiyin.R.id.iv_record, com.prilavex.peiyin.R.id.iv_stop,
                com.prilavex.peiyin.R.id.ll_tools, com.prilavex.peiyin.R.id.progress, com.prilavex.peiyin.R.id.tv_time}) {
            assertFalse(recorder.getResources().getResourceEntryName(id) + " shown before a take", recorder.findViewById(id).isShown());
        }
        assertTrue(hint.isShown());
        hold(recorder);
        assertFalse("the take is kept: its play and discard show instead of the hint", hint.isShown());
        played[0] = 0;
        AppSteps.tap(recorder.findViewById(com.prilavex.peiyin.R.id.iv_record));
        pass(() -> played[0] < question[0]);
        assertEquals(question[0], played[0]);
        AppSteps.tap(recorder.findViewById(com.prilavex.peiyin.R.id.iv_stop));
        assertTrue(hint.isShown());
        hold(recorder);
        assertFalse("a take after a discard is kept", hint.isShown());
    }

    /**
     * J12, a lesson of an oral show: the step opens and its dialog reaches the user's turn, the record button inside the
     * window, retry hidden until the dialog ends; the lesson's result, without a dubbing video, shows no video cover; my
     * work, without a teacher comment, no comment audio bar.
     */
    @Test
    public void oralShowResultAndWork() {
        AppSteps.start("LightLessonTestOral");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        AppSteps.tap(row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days")));
        AppSteps.tap(row(waitShown(AppSteps.opened(LessonHomeActivity.class).getWindow().getDecorView(), "Letter B")));
        Activity lesson = AppSteps.opened(CourseDetailActivity.class);
        // The step opens once its transition has played; the intro and the teacher's line then play, a second each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppSteps.tap(row(waitShown(lesson.getWindow().getDecorView(), "Lightlesson detail show oral")));
        pass(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        Activity oral = AppSteps.opened(ShowOralActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View record = oral.findViewById(R.id.start_recording);
        pass(() -> !record.isShown());
        assertTrue("the user's turn, the record button inside the window", seen(oral, "Say: I have a cat.") != null && record.getGlobalVisibleRect(new Rect()));
        assertFalse("retry hidden until the dialog ends", oral.findViewById(R.id.retry).isShown());
        close(oral);
        AppSteps.tap(row(shown(lesson.getWindow().getDecorView(), "Lightlesson detail result")));
        Activity result = AppSteps.opened(LearnResultActivity.class);
        pass(() -> shown(result.getWindow().getDecorView(), "Lightlesson exceed percent 60") == null);
        assertTrue("the result without a video shows no video cover", shown(result.getWindow().getDecorView(), "Lightlesson exceed percent 60") != null
                && !result.findViewById(R.id.img_video_cover).isShown());
        result.finish();
        AppSteps.tap(lesson.findViewById(R.id.lv_work_wall));
        AppSteps.tap(waitShown(AppSteps.opened(LessonWorkWallActivity.class).getWindow().getDecorView(), "Letter B dub"));
        Activity work = AppSteps.opened(LessonWorkDetailActivity.class);
        pass(() -> shown(work.getWindow().getDecorView(), "小配音") == null);
        assertTrue("my work without a comment shows no comment audio bar", shown(work.getWindow().getDecorView(), "小配音") != null
                && !work.findViewById(R.id.view_bg_audio).isShown());
    }

    /**
     * J12, a course's learning progress opened from its calendar: the served minimum of days with stars (3) shows as the
     * rule of the reward; my works from there (查看我的作品): a work whose teacher comment is unread shows the
     * new-message badge, one already read shows none, and one without a comment shows no comment row.
     */
    @Test
    public void progressShowsPunchRuleAndMyWorksMarkUnreadComments() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        View course = row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days"));
        AppSteps.serve("LightLessonTestRenew");
        AppSteps.tap(course);
        Activity renew = AppSteps.opened(LessonHomeActivity.class);
        assertNotNull(waitShown(renew.getWindow().getDecorView(), renew.getString(R.string.module_lightlesson_click_to_renew)));
        AppSteps.serve("LightLessonTest");
        AppSteps.tap(renew.findViewById(R.id.img_calender));
        Activity progressPage = AppSteps.opened(LessonProgressActivity.class);
        assertNotNull("the reward's rule shown", waitShown(progressPage.getWindow().getDecorView(), "规则: 本课程结束前，已完成课程至少有3天获得星级包括当日与非当日星级"));
        AppSteps.serve("LightLessonTestMyWorks");
        AppSteps.tap(AppSteps.scrolledTo(progressPage.findViewById(R.id.go_to_my_works)));
        View works = AppSteps.opened(MyCreationActivity.class).getWindow().getDecorView();
        assertTrue("an unread comment shows the new-message badge", AppSteps.row(works, "Letter A dub").findViewById(R.id.new_message).isShown());
        assertFalse("a read comment shows no badge", AppSteps.row(works, "Letter B dub").findViewById(R.id.new_message).isShown());
        assertFalse("a work without a comment shows no comment row", AppSteps.row(works, "Letter C dub").findViewById(R.id.teach_comment_layout).isShown());
    }

    /**
     * J12, the course introduction from the course home's 课程介绍 card (LightLessonTestIntroduce: a course served with an
     * intro video): it opens with its title and the video row, not yet viewed; once the video is watched and the
     * introduction closed, the card opens it again with the video row marked viewed.
     */
    @Test
    public void courseIntroductionMarksItsWatchedVideo() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        View course = row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days"));
        AppSteps.serve("LightLessonTestIntroduce");
        AppSteps.tap(course);
        Activity home = AppSteps.opened(LessonHomeActivity.class);
        String card = home.getString(R.string.module_lightlesson_course_introduce_title);
        AppSteps.tap(row(AppSteps.scrolledTo(waitShown(home.getWindow().getDecorView(), card))));
        Activity intro = AppSteps.opened(CourseIntroduceActivity.class);
        View video = row(waitShown(intro.getWindow().getDecorView(), intro.getString(R.string.module_lightlesson_how_start_lesson)));
        assertNotNull("the introduction's title", shown(intro.getWindow().getDecorView(), card));
        assertFalse("the video row not yet marked viewed", video.findViewById(R.id.img_check).isShown());
        AppSteps.tap(video);
        close(AppSteps.opened(CourseIntroduceVideoActivity.class));
        close(intro);
        AppSteps.tap(row(waitShown(home.getWindow().getDecorView(), card)));
        Activity again = AppSteps.opened(CourseIntroduceActivity.class);
        View watched = row(waitShown(again.getWindow().getDecorView(), again.getString(R.string.module_lightlesson_how_start_lesson)));
        assertTrue("the watched video's row marked viewed on reopening", watched.findViewById(R.id.img_check).isShown());
    }

    /** The user holds 'Record hold' (the recorder's hint) for two seconds, the finger moving a little on it, and lets go. */
    private static void hold(View recorder) {
        View hint = recorder.findViewById(com.prilavex.peiyin.R.id.tv_hint);
        int[] at = new int[2];
        hint.getLocationOnScreen(at);
        float x = at[0] + hint.getWidth() / 2f;
        float y = at[1] + hint.getHeight() / 2f;
        View root = recorder.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 200, MotionEvent.ACTION_MOVE, x + i % 3, y + i % 2, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 2200, MotionEvent.ACTION_UP, x + 1, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }



    /**
     * The user speaks once the microphone has opened: it opens 300 ms after a take starts, on a worker's clock, while the
     * take's 3 seconds run on the page's clock; the page is not run meanwhile, so the take doesn't end before it hears.
     */
    private static void speak(int[] heard) {
        for (int i = 0; i < 1500 && heard[0] == 0; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A lesson row's date, or today / tomorrow / yesterday where the run's date is that close to it. */
    private static void assertDate(Activity course, String lesson, String date) {
        View row = row(shown(course.getWindow().getDecorView(), lesson));
        String shown = ((TextView) row.findViewById(R.id.tv_today_course)).getText().toString();
        assertTrue(shown, shown.equals(date) || List.of(course.getString(R.string.module_lightlesson_today_course),
                course.getString(R.string.module_lightlesson_tomorrow_course),
                course.getString(R.string.module_lightlesson_yesterday_course)).contains(shown));
    }

    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The text's view where the screen shows it: inside the window, not hidden or squeezed away. */
    private static View seen(Activity screen, String text) {
        View view = shown(screen.getWindow().getDecorView(), text);
        return view != null && view.getGlobalVisibleRect(new Rect()) ? view : null;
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

    /**
     * A served fill-blank of three blanks (LightLessonTestFillBlank): two filled wrong, the second taken back out of the
     * sentence and all then filled right but the first: that is a wrong answer (try again, the blanks emptied), not a
     * right one.
     */
    @Test
    public void fillBlankRefilledWithAWrongWordLeftIsWrong() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        AppSteps.tap(row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days")));
        View letter = row(waitShown(AppSteps.opened(LessonHomeActivity.class).getWindow().getDecorView(), "Letter A"));
        AppSteps.serve("LightLessonTestFillBlank");
        AppSteps.tap(letter);
        AppSteps.tap(row(waitShown(AppSteps.opened(CourseDetailActivity.class).getWindow().getDecorView(), "Lightlesson detail exercise")));
        Activity ex = AppSteps.opened(ExerciseActivity.class);
        pass(() -> seen(ex, "dog") == null);
        TextView sentence = ex.findViewById(R.id.tv_fill_blank);
        AppSteps.tap(seen(ex, "has"));
        AppSteps.tap(seen(ex, "dog"));
        assertEquals("I has a dog 2.", sentence.getText().toString());
        // A finger on the filled word dog takes it back out.
        int start = sentence.getText().toString().indexOf("dog");
        android.text.Layout layout = sentence.getLayout();
        int line = layout.getLineForOffset(start);
        float x = sentence.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + 3)) / 2;
        float y = sentence.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long time = SystemClock.uptimeMillis();
        sentence.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        sentence.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("I has a 1 2.", sentence.getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        AppSteps.tap(seen(ex, "big"));
        AppSteps.tap(seen(ex, "cat"));
        pass(() -> !"I 0 a 1 2.".equals(sentence.getText().toString()) && ShadowDialog.getLatestDialog() == before);
        assertEquals("has is still wrong: the blanks are emptied to try again, no result", "I 0 a 1 2.", sentence.getText().toString());
        assertTrue("no result shown", ShadowDialog.getLatestDialog() == before);
        close(ex);
    }

    /**
     * Served exercise types (LightLessonTestExerciseTypes), from the lesson's exercises: a fill-blank opens and is answered
     * (3 candies), a picture and an audio pick-one open and are answered; the video sentence's Next is a picture inside the
     * window and moves on; question-answer and repeat show Stop recording only while recording, and it stops the take
     * (the repeat's two sentences each have theirs);
     * find voice's speaker animates as its sound plays, and the right one dragged into the eat area makes the eater animate
     * and ends the lesson.
     */
    @Test
    public void exerciseTypesOpenAndMoveOn() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        AppSteps.tap(row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days")));
        // Letter A: the saved progress of Letter B's exercises (the other test's) would start these at their second.
        View letter = row(waitShown(AppSteps.opened(LessonHomeActivity.class).getWindow().getDecorView(), "Letter A"));
        AppSteps.serve("LightLessonTestExerciseTypes");
        AppSteps.tap(letter);
        View exercises = row(waitShown(AppSteps.opened(CourseDetailActivity.class).getWindow().getDecorView(), "Lightlesson detail exercise"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppSteps.tap(exercises);
        Activity ex = AppSteps.opened(ExerciseActivity.class);
        pass(() -> seen(ex, "have") == null);
        AppSteps.tap(seen(ex, "have"));
        pass(() -> !(ShadowDialog.getLatestDialog() instanceof CandyStarResultDialog));
        assertEquals("3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_candy)).getText().toString());
        pass(() -> seen(ex, "bus") == null);
        AppSteps.tap(row(seen(ex, "bus")));
        pass(() -> seen(ex, "dog") == null);
        AppSteps.tap(row(seen(ex, "dog")));
        pass(() -> ex.findViewById(R.id.img_next) == null);
        AppSteps.tap(ex.findViewById(R.id.img_next));
        // Question-answer, then the repeat's two sentences: the second's take starts by itself once the first's row has gone.
        for (int list : new int[] {R.id.rv_question_answer, R.id.rv_sentence, R.id.rv_sentence}) {
            pass(() -> ex.findViewById(list) == null);
            View stop = ex.findViewById(R.id.tv_click_stop_record);
            assertFalse("Stop recording shown before recording", stop.isShown());
            int[] heard = AppSteps.microphoneHears(16000, 2 * 16000 * 2, true);
            pass(() -> !stop.isShown());
            speak(heard);
            if (stop.isShown()) { // on a slow run the take may already have ended with the microphone's sound
                AppSteps.tap(stop);
            }
        }
        pass(() -> ex.findViewById(R.id.iv_left_img) == null);
        ImageView left = ex.findViewById(R.id.iv_left_img);
        pass(() -> !(left.getDrawable() instanceof AnimationDrawable && ((AnimationDrawable) left.getDrawable()).isRunning()));
        assertTrue("left speaker animates", left.isShown() && ((AnimationDrawable) left.getDrawable()).isRunning());
        // A finger drags the cat's voice (the left speaker, served correct) into the eat area: the eater animates, and
        // 1.6 s later the lesson moves on to its end.
        View eat = ex.findViewById(R.id.eat_area);
        int[] from = new int[2];
        int[] to = new int[2];
        left.getLocationInWindow(from);
        eat.getLocationInWindow(to);
        float x = from[0] + left.getWidth() / 2f, y = from[1] + left.getHeight() / 2f;
        float dx = to[0] + eat.getWidth() / 2f - x, dy = to[1] + eat.getHeight() / 2f - y;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            left.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x + dx * step, y + dy * step, 0));
        }
        ImageView eater = ex.findViewById(R.id.iv_eat);
        assertTrue("the eater animates", eater.isShown() && ((AnimationDrawable) eater.getDrawable()).isRunning());
        pass(() -> seen(ex, "Lightlesson congratulation finish") == null);
        assertNotNull("the lesson's end shown", seen(ex, "Lightlesson congratulation finish"));
        close(ex);
    }

    /**
     * J12, the course introduction (LightLessonTestIntroduce): its stars show what is earned, one for each part viewed
     * (its video row marked viewed or not, as an earlier run left it); the others are greyed.
     */
    @Test
    public void courseIntroductionGreysUnearnedStars() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        View course = row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days"));
        AppSteps.serve("LightLessonTestIntroduce");
        AppSteps.tap(course);
        Activity home = AppSteps.opened(LessonHomeActivity.class);
        String card = home.getString(R.string.module_lightlesson_course_introduce_title);
        AppSteps.tap(row(AppSteps.scrolledTo(waitShown(home.getWindow().getDecorView(), card))));
        Activity intro = AppSteps.opened(CourseIntroduceActivity.class);
        View video = row(waitShown(intro.getWindow().getDecorView(), intro.getString(R.string.module_lightlesson_how_start_lesson)));
        int viewed = video.findViewById(R.id.img_check).isShown() ? 1 : 0;
        int[] stars = {R.id.img_star_1, R.id.img_star_2, R.id.img_star_3};
        for (int i = 0; i < stars.length; i++) {
            assertEquals("star " + (i + 1) + " greyed, " + viewed + " part viewed", i >= viewed, ((ImageView) intro.findViewById(stars[i])).getColorFilter() != null);
        }
    }

    /**
     * J12, a course home whose course can't be had (nothing served): once its request has failed it shows the error view,
     * not a loading view that never ends.
     */
    @Test
    public void courseHomeThatFailsToLoadShowsTheError() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        View course = row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days"));
        AppSteps.serve(null);
        AppSteps.tap(course);
        Activity home = AppSteps.opened(LessonHomeActivity.class);
        String first = placeHolder(home);
        AppSteps.waitWhile(() -> placeHolder(home).equals(first));
        assertEquals("the failed load ends on the error view", home.getString(com.fz.lib.ui.R.string.lib_ui_place_hold_error), placeHolder(home));
    }

    /** J12, a done lesson's result (LightLessonTestStarRule): while it loads it shows no error view, then the result. */
    @Test
    public void lessonResultShowsNoErrorWhileItLoads() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        AppSteps.tap(row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days")));
        View letter = row(waitShown(AppSteps.opened(LessonHomeActivity.class).getWindow().getDecorView(), "Letter B"));
        AppSteps.serve("LightLessonTestStarRule");
        AppSteps.tap(letter);
        AppSteps.tap(row(waitShown(AppSteps.opened(CourseDetailActivity.class).getWindow().getDecorView(), "Lightlesson detail result")));
        Activity result = AppSteps.opened(LearnResultActivity.class);
        String loading = placeHolder(result);
        assertFalse("no error view while the result loads", loading.equals(result.getString(com.fz.lib.ui.R.string.lib_ui_place_hold_error)));
        assertNotNull(waitShown(result.getWindow().getDecorView(), "I have a bag."));
    }

    /** The loading or error text that the screen's own place-holder shows over its page, or "" while it shows none. */
    private static String placeHolder(Activity screen) {
        TextView text = AppSteps.ownPlaceHolder(screen.findViewById(R.id.layout_root));
        return text != null && text.isShown() ? text.getText().toString() : "";
    }

    /**
     * A served find voice (LightLessonTestFindVoice): the right speaker, the left one, dragged into the eat area stays
     * there and the other one goes.
     */
    @Test
    public void findVoiceKeepsTheDraggedSpeaker() {
        AppSteps.start("LightLessonTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://light_course_list?cate_id=3&title=Phonics");
        AppSteps.tap(row(waitShown(AppSteps.opened(MoreLightLessonActivity.class).getWindow().getDecorView(), "Phonics in 30 Days")));
        View letter = row(waitShown(AppSteps.opened(LessonHomeActivity.class).getWindow().getDecorView(), "Letter A"));
        AppSteps.serve("LightLessonTestFindVoice");
        AppSteps.tap(letter);
        View exercises = row(waitShown(AppSteps.opened(CourseDetailActivity.class).getWindow().getDecorView(), "Lightlesson detail exercise"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppSteps.tap(exercises);
        Activity ex = AppSteps.opened(ExerciseActivity.class);
        pass(() -> ex.findViewById(R.id.iv_left_img) == null || !ex.findViewById(R.id.iv_left_img).isShown());
        ImageView left = ex.findViewById(R.id.iv_left_img);
        drag(left, ex.findViewById(R.id.eat_area));
        assertTrue("the dragged speaker stays, the other goes", left.isShown() && !ex.findViewById(R.id.iv_right_img).isShown());
        close(ex);
    }

    /** A finger drags the view onto the centre of the other. */
    private static void drag(View view, View onto) {
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationInWindow(from);
        onto.getLocationInWindow(to);
        float x = from[0] + view.getWidth() / 2f, y = from[1] + view.getHeight() / 2f;
        float dx = to[0] + onto.getWidth() / 2f - x, dy = to[1] + onto.getHeight() / 2f - y;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = Math.min(i, 10) / 10f;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, action, x + dx * step, y + dy * step, 0));
        }
    }
}
