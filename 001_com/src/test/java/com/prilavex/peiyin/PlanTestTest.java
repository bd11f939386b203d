package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import refactor.business.FZAppConstants;
import refactor.business.learnPlan.learnPlanTest.customPlan.CustomPlanActivity;
import refactor.business.learnPlan.learnPlanTest.TestStartActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.formalTest.FormalTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest.WarmUpTestActivity;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportActivity;
import refactor.business.learnPlan.learnPlanTest.warmUp.WarmUpBeginActivity;
import refactor.business.learnPlan.learnPlanTest.warmUp.WarmUpEndActivity;
import server.AppServer;

/**
 * J9: a signed-in user's link englishtalk://dubTest opens the plan test; starting it loads the served questions, the
 * warm-up shows the served warm-up sentences and the test its served question sentences (their videos handed to the
 * player), each read aloud and graded; the report posts the level and the served achievement keys the grades pick,
 * and its create-plan button opens the custom plan with the served levels (it shows no My-plan control).
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTestTest {

    @Test
    public void planTestShowsServedQuestionsAndPostsTheResult() throws Exception {
        AppServer server = AppSteps.start("PlanTestTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://dubTest");
        Activity start = AppSteps.opened(TestStartActivity.class);
        AppSteps.tap(textButton(start.getWindow().getDecorView()));

        Activity begin = AppSteps.opened(WarmUpBeginActivity.class);
        ViewGroup overlay = begin.findViewById(R.id.layout_root);
        AppSteps.waitWhile(() -> overlay.getChildAt(0).getVisibility() == View.VISIBLE);
        AppSteps.tap(begin.findViewById(R.id.tv_warm_up));

        Activity warmUp = AppSteps.opened(WarmUpTestActivity.class);
        shows(warmUp, "601", "I like apples.", "我喜欢苹果。");
        read(warmUp);
        View panel = (View) warmUp.findViewById(R.id.btn_warm_up_continue).getParent();
        tick(() -> panel.getVisibility() != View.VISIBLE);
        AppSteps.tap(warmUp.findViewById(R.id.btn_warm_up_continue));
        shows(warmUp, "602", "She reads books.", "她读书。");
        read(warmUp);

        Activity end = AppSteps.opened(WarmUpEndActivity.class);
        AppSteps.tap(end.findViewById(R.id.tv_start));
        Activity test = AppSteps.opened(FormalTestActivity.class);
        shows(test, "611", "Dogs run fast.", "狗跑得快。");
        read(test);
        shows(test, "612", "We sing songs.", "我们唱歌。");
        read(test);

        Activity report = AppSteps.opened(DubTestReportActivity.class);
        AppSteps.waitWhile(() -> server.last("/rate/result") == null);
        JSONObject posted = new JSONObject(server.last("/rate/result").body);
        int level = posted.getInt("rateLevel");
        assertTrue("level " + level, level == 1 || level == 2);
        int[] scores = {posted.getInt("speed"), posted.getInt("integrity"), posted.getInt("fluency"), posted.getInt("accuracy")};
        // Served keys: a1-a4 are 11-14, b1-b4 21-24, ... f1-f4 61-64; scoreRange is 60, 70, 80.
        assertEquals(20 + level, posted.getInt("b"));
        assertEquals(31 + band(scores[1]), posted.getInt("c"));
        assertEquals(41 + band(scores[2]), posted.getInt("d"));
        assertEquals(51 + band(scores[3]), posted.getInt("e"));
        int weakest = 0;
        int strongest = 0;
        for (int type = 1; type < scores.length; type++) {
            weakest = scores[type] < scores[weakest] ? type : weakest;
            strongest = scores[type] >= scores[strongest] ? type : strongest;
        }
        assertEquals(11 + strongest, posted.getInt("a"));
        assertEquals(61 + weakest, posted.getInt("f"));

        // The report offers no My-plan control that does nothing.
        assertFalse("no My-plan control", AppSteps.shows(report.getWindow().getDecorView(), report.getString(R.string.my_plan)));
        AppSteps.tap(AppSteps.scrolledTo(report.findViewById(R.id.tv_create_my_learn_plan)));
        // The custom plan shows the served levels in its pager, not the no-network pane over them.
        Activity plan = AppSteps.opened(CustomPlanActivity.class);
        View levels = plan.findViewById(R.id.vp_level);
        AppSteps.waitWhile(() -> !AppSteps.shows(levels, "Level 3"));
        assertTrue("levels shown", levels.isShown() && levels.getHeight() > 0 && AppSteps.shows(levels, "Level 3"));
        assertFalse("no-network pane", plan.findViewById(R.id.btn_no_net).isShown());
    }

    /** The test screen opened without its questions closes itself, and leaving it does not crash. */
    @Test
    public void testScreenWithoutQuestionsCloses() {
        AppSteps.start("PlanTestTest");
        ActivityController<FormalTestActivity> test = Robolectric.buildActivity(FormalTestActivity.class).setup();
        assertTrue(test.get().isFinishing());
        test.pause().stop().destroy();
    }

    private static int band(int score) {
        return score < 60 ? 0 : score < 70 ? 1 : score < 80 ? 2 : 3;
    }

    /** Waits for the course's files, then checks its served sentence and that its video went to the player. */
    private static void shows(Activity screen, String course, String en, String zh) {
        View result = screen.findViewById(R.id.layout_result);
        TextView sentence = screen.findViewById(R.id.tv_srt_en);
        // The line as the user sees it: the app's sentence ends in the '\r' of the subtitle's "\r\n".
        AppSteps.waitWhile(() -> result.getVisibility() == View.VISIBLE || !en.equals(sentence.getText().toString().trim()));
        assertEquals(en, sentence.getText().toString().trim());
        assertEquals(zh, ((TextView) screen.findViewById(R.id.tv_srt_zh)).getText().toString().trim());
        VideoView player = screen.findViewById(R.id.video_view);
        assertEquals(FZAppConstants.APP_DIR + "DubTest/" + course + ".mp4", shadowOf(player).getVideoPath());
    }

    /**
     * Reads the sentence: the microphone hears two seconds of a voice (a tone), then the line's time runs. The screen's
     * frames wait meanwhile: Robolectric runs the line's whole bar, which ends the take, in one idle of the main looper.
     */
    private static void read(Activity screen) throws InterruptedException {
        int total = 16000 * 2 * 2;
        int[] position = AppSteps.microphoneHears(16000, total, true);
        AppSteps.tap(screen.findViewById(R.id.tv_start_record));
        for (int i = 0; i < 1500 && position[0] < total; i++) {
            Thread.sleep(10);
        }
        View result = screen.findViewById(R.id.layout_result);
        tick(() -> result.getVisibility() != View.VISIBLE);
    }

    /** Lets the screen's clock run (the line's progress, the grade's countdown) while the condition holds. */
    private static void tick(java.util.function.BooleanSupplier pending) {
        AppSteps.waitWhile(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pending.getAsBoolean();
        });
    }

    /** The start screen's button: its text view that runs the layout's click handler. */
    private static View textButton(View view) {
        if (view instanceof TextView && view.getId() == View.NO_ID && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
