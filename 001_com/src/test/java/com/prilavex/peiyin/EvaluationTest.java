/*
 * Drives a signed-in user through the served evaluation, from the deep link to the report page, by
 * way of the AppSteps helpers and the AppServer they start. Each step polls with waitWhile until
 * page() returns the fragment type it expects. answer and say first wait for their question to
 * show. They then act and wait until the shown view is replaced, so the next step cannot act on
 * the page that is leaving. Once the last line is read, the report's posted answers JSON is parsed
 * and checked part by part with results and score.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.evaluation.databinding.ModuleEvaluationActivityEvaluationTimeBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationDialogBreakEvaluationBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationPartFinishBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationWarmUpBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentWarmUpFinishBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionFollowUpBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationActivity;
import com.fz.module.evaluation.evaluationTime.EvaluationPartFinishFragment;
import com.fz.module.evaluation.evaluationTime.EvaluationWarmUpFinishFragment;
import com.fz.module.evaluation.evaluationTime.EvaluationWarmUpFragment;
import com.fz.module.evaluation.question.fillBlank.FillBlankQuestionFragment;
import com.fz.module.evaluation.question.followUp.FollowUpQuestionFragment;
import com.fz.module.evaluation.question.pickOption.PicOptionFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.business.webview.ui.FZWebViewFragment;
import server.AppServer;

/**
 * J15: a signed-in user follows englishtalk://start_evaluate: the served warm-up, word, hearing and speaking questions
 * show one after another; the options picked and the lines read (one said, one not) go to the server in the report, and
 * the served report page opens. On the way the close control pauses on the break dialog, whose continue goes on
 * with the question (its submit: EvaluationBreakTest).
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    @Test
    public void answersGiveTheReportPage() {
        AppServer server = AppSteps.start("EvaluationTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://start_evaluate");
        FragmentActivity evaluation = (FragmentActivity) AppSteps.opened(EvaluationActivity.class);
        // The warm-up fragment arrives only after the served evaluation has loaded. Until then
        // page() returns another fragment or null, and instanceof is false for both.
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof EvaluationWarmUpFragment));
        // The microphone permission is granted before the warm-up is started, so the recording
        // steps in say run with it allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationFragmentEvaluationWarmUpBinding>getBinding(page(evaluation).getView()).actionButton);
        // The close control pauses on the break dialog; continuing closes it and the question stays to be answered.
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof PicOptionFragment));
        // The question view is kept before pausing so that, after continuing, the test can check
        // that this same view is still on screen.
        View question = page(evaluation).getView();
        ModuleEvaluationDialogBreakEvaluationBinding pause = pause(evaluation);
        assertTrue(AppSteps.shows(pause.getRoot(), "继续测评"));
        AppSteps.tap(pause.tvLeft);
        // The latest dialog is the break dialog that pause() opened, so continuing has dismissed
        // it rather than opened another.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(question.isShown());

        // The arguments are the question, the two served options and the one to pick. These
        // warm-up answers are not among the report's exercises checked below.
        answer(evaluation, "Which one is a fruit?", "apple", "chair", "apple");
        answer(evaluation, "Which one can say meow?", "cat", "car", "car");
        // the third warm-up, a fill-blank: its three options lie above the row with 不会 (none under it), and the right one
        // is picked
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof FillBlankQuestionFragment));
        View blank = page(evaluation).getView();
        ViewGroup options = blank.findViewById(R.id.layout_option);
        // One location buffer is reused; at[1] is the top edge in window coordinates.
        int[] at = new int[2];
        find(blank, evaluation.getString(R.string.eval_fill_dont_know)).getLocationInWindow(at);
        int bottomRow = at[1];
        assertEquals(3, options.getChildCount());
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).getLocationInWindow(at);
            // An option's bottom edge (its top plus its height) must not pass below the top of the
            // 不会 row, which puts all three options above it.
            assertTrue("option " + i + " above 不会", at[1] + options.getChildAt(i).getHeight() <= bottomRow);
        }
        AppSteps.tap(find(options, "pen"));
        // Waits until the fill-blank's view is gone: either no fragment is visible during the
        // change, or a different view is shown.
        AppSteps.waitWhile(() -> page(evaluation) != null && page(evaluation).getView() == blank);
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof EvaluationWarmUpFinishFragment));
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationFragmentWarmUpFinishBinding>getBinding(page(evaluation).getView()).warmUpView);
        // These picks set the vocabularies part: "dog" right gives word-401 = 1, "run" instead of
        // "red" gives word-402 = 0, and "$5" below gives word-403 = 1.
        answer(evaluation, "Which word means 狗?", "dog", "desk", "dog");
        answer(evaluation, "Which word means 红色?", "red", "run", "run");
        // a word fill-blank whose answer is a price: picking "$5" puts it in the sentence (counted right in the report)
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof FillBlankQuestionFragment));
        View price = page(evaluation).getView();
        AppSteps.tap(find(price.findViewById(R.id.layout_option), "$5"));
        assertEquals("It costs $5.", ((TextView) price.findViewById(R.id.tv_fill_blank)).getText().toString());
        AppSteps.waitWhile(() -> page(evaluation) != null && page(evaluation).getView() == price);
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof EvaluationPartFinishFragment));
        // leftLabel on the part-finish page moves on to the next part, here hearing and then
        // speaking.
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationFragmentEvaluationPartFinishBinding>getBinding(page(evaluation).getView()).leftLabel);
        // "milk" is right, so hear-501 = 1. "boat" below is the other option, so hear-502 = 0.
        answer(evaluation, "Which word do you hear?", "milk", "mask", "milk");
        answer(evaluation, "Which thing do you hear?", "book", "boat", "boat");
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof EvaluationPartFinishFragment));
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationFragmentEvaluationPartFinishBinding>getBinding(page(evaluation).getView()).leftLabel);
        // The voiced "Good morning" becomes speak-601 = 1 and the silent "Thank you" speak-602 =
        // 0.
        say(evaluation, "Good morning", true);
        say(evaluation, "Thank you", false);

        // The report opens in the web view activity's fragment, and its WebView's last loaded URL
        // is the served result page.
        WebView report = AppSteps.opened(FZWebViewActivity.class, FZWebViewFragment.class).findViewById(R.id.web_view);
        assertEquals("https://wap.dubbing.example/evaluation/result?id=7001", shadowOf(report).getLastLoadedUrl());
        assertTrue(evaluation.isFinishing());
        // The report request carries its answers as one JSON string parameter, split into
        // vocabularies, listens and speakings objects.
        JsonObject answers = JsonParser.parseString(server.last("/evaluate/report").params.get("answers")).getAsJsonObject();
        // Map.of compared with equals demands exactly these ids and no others in the part.
        assertEquals(Map.of("word-401", 1, "word-402", 0, "word-403", 1), results(answers.getAsJsonObject("vocabularies")));
        assertEquals(Map.of("hear-501", 1, "hear-502", 0), results(answers.getAsJsonObject("listens")));
        assertEquals(Map.of("speak-601", 1, "speak-602", 0), results(answers.getAsJsonObject("speakings")));
        // Both scores come from the same speakings array, so the silent line's lower score is
        // checked against the voiced one.
        assertTrue("the silent line scores lower", score(answers.getAsJsonObject("speakings"), "speak-602") < score(answers.getAsJsonObject("speakings"), "speak-601"));
    }

    /** Taps the evaluation's close control and returns the break dialog it shows. */
    private static ModuleEvaluationDialogBreakEvaluationBinding pause(FragmentActivity evaluation) {
        // The first child of the content frame is the root of the activity's layout, the view its
        // data binding is attached to.
        View screen = ((ViewGroup) evaluation.findViewById(android.R.id.content)).getChildAt(0);
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationActivityEvaluationTimeBinding>getBinding(screen).imgNext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's binding is found the same way, through the first child of its own content
        // frame.
        return DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Waits for the question, checks that it shows the served options and picks one. */
    private static void answer(FragmentActivity evaluation, String question, String option1, String option2, String pick) {
        // Consecutive questions are all PicOptionFragments, so the type alone could match the
        // previous question. The question text must also be present.
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof PicOptionFragment) || find(page(evaluation).getView(), question) == null);
        View shown = page(evaluation).getView();
        assertTrue(question + " shown", find(shown, question) != null);
        RecyclerView options = shown.findViewById(R.id.rv_option);
        // getChildCount counts the laid-out rows, here the two served options.
        assertEquals(2, options.getChildCount());
        assertTrue(option1 + " offered", find(options, option1) != null);
        assertTrue(option2 + " offered", find(options, option2) != null);
        View picked = find(options, pick);
        // The match is the inner TextView. The loop climbs to the RecyclerView's direct child so
        // the tap goes to the whole row.
        while (picked.getParent() != options) {
            picked = (View) picked.getParent();
        }
        AppSteps.tap(picked);
        AppSteps.waitWhile(() -> page(evaluation) != null && page(evaluation).getView() == shown);
    }

    /** Waits for the line to read after the recording, says it (a tone) or stays silent, then stops the recording. */
    private static void say(FragmentActivity evaluation, String line, boolean voiced) {
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof FollowUpQuestionFragment) || find(page(evaluation).getView(), line) == null);
        View shown = page(evaluation).getView();
        assertTrue(line + " shown", find(shown, line) != null);
        // heard[0] counts the bytes the microphone has delivered. At 16 kHz and 16 bit that is
        // 32000 per second, as the waits below use.
        int[] heard = AppSteps.microphoneHears(16000, Integer.MAX_VALUE, voiced);
        // The follow-up controls share one binding, found from the parent of img_point.
        ModuleEvaluationViewQuestionFollowUpBinding answer = DataBindingUtil.getBinding((View) shown.findViewById(R.id.img_point).getParent());
        AppSteps.tap(answer.imgPoint);
        // a second of the microphone (16 kHz, 16 bit), then the user stops
        AppSteps.waitWhile(() -> heard[0] < 32000);
        // waveformView is tapped after about one second (32000 bytes) to stop the take.
        AppSteps.tap(answer.waveformView);
        AppSteps.waitWhile(() -> page(evaluation) != null && page(evaluation).getView() == shown);
        // the tap ended the take, not the page's 5 s countdown (which stops it after some 150,000 bytes)
        assertTrue("the tap stopped the take: heard " + heard[0], heard[0] < 16000 * 2 * 3);
    }

    /**
     * Returns the visible fragment that comes last in the manager's list, or null when none is
     * visible. Callers' instanceof checks and null checks handle that null.
     */
    private static Fragment page(FragmentActivity activity) {
        Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A later visible fragment replaces an earlier one, so the last match wins.
            page = fragment.isVisible() ? fragment : page;
        }
        return page;
    }

    /**
     * Depth-first search in child order for a TextView whose text equals the given string exactly.
     * It returns the first match, or null when no view in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the score of the first exercise with this id in the part. It fails the test with an
     * AssertionError if the id was not reported.
     */
    private static int score(JsonObject part, String exercise) {
        for (JsonElement answer : part.getAsJsonArray("exercises")) {
            if (exercise.equals(answer.getAsJsonObject().get("exercise_id").getAsString())) {
                return answer.getAsJsonObject().get("score").getAsInt();
            }
        }
        throw new AssertionError(exercise + " not reported");
    }

    /** The answer result (1 right, 0 wrong) of each exercise of a part of the report. */
    private static Map<String, Integer> results(JsonObject part) {
        // A repeated exercise_id would keep only its last answer_result, and the comparison with
        // Map.of would still pass on the survivor.
        Map<String, Integer> results = new HashMap<>();
        for (JsonElement exercise : part.getAsJsonArray("exercises")) {
            results.put(exercise.getAsJsonObject().get("exercise_id").getAsString(), exercise.getAsJsonObject().get("answer_result").getAsInt());
        }
        return results;
    }
}
