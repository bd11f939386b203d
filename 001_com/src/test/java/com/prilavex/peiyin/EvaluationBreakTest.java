/*
 * Drives the evaluation's break flow end to end against the served test data: sign in, open the
 * evaluation by link, start it from the warm-up page, then tap the screen's imgNext control on the
 * first question twice. The first tap's dialog is dismissed with the back key and the pause flag
 * checked both ways. The second tap's dialog gets a reason picked and confirmed, after which the
 * posted feedback and the activity finishing are awaited. The page helper tells which fragment is
 * in view, which each wait relies on.
 */
package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fz.module.evaluation.databinding.ModuleEvaluationActivityEvaluationTimeBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationDialogBreakEvaluationBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationWarmUpBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationActivity;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.evaluationTime.EvaluationWarmUpFragment;
import com.fz.module.evaluation.question.pickOption.PicOptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * J15: a signed-in user leaves the evaluation (englishtalk://start_evaluate) at its first question through the close
 * control's break dialog: the back key closes the dialog and resumes; the reason picked goes to the server and the
 * evaluation closes. (Its own class: the sign-in
 * of EvaluationTest's user can't be done twice in one run.)
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationBreakTest {

    @Test
    public void breakSendsTheReasonPickedAndCloses() {
        AppServer server = AppSteps.start("EvaluationBreakTest");
        AppSteps.signIn("13800138000", "1234");
        AppSteps.link("englishtalk://start_evaluate");
        FragmentActivity evaluation = (FragmentActivity) AppSteps.opened(EvaluationActivity.class);
        // The binding cast two lines down only fits the warm-up page's view, so the test waits
        // until that page is the one visible.
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof EvaluationWarmUpFragment));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationFragmentEvaluationWarmUpBinding>getBinding(page(evaluation).getView()).actionButton);
        AppSteps.waitWhile(() -> !(page(evaluation) instanceof PicOptionFragment));

        // The activity's binding root is the first child of the content frame; getBinding returns
        // null for any other view.
        View screen = ((ViewGroup) evaluation.findViewById(android.R.id.content)).getChildAt(0);
        AppSteps.tap(DataBindingUtil.<ModuleEvaluationActivityEvaluationTimeBinding>getBinding(screen).imgNext);
        // The back key closes the break dialog and resumes the evaluation, as its close button does.
        EvaluationViewModel viewModel = EvaluationActivity.obtainViewModel(evaluation);
        // The tap must have paused the evaluation before the back key is tried, or the later false
        // would prove nothing.
        assertTrue(viewModel.getIsPauseEvaluation().getValue());
        ShadowDialog.getLatestDialog().onBackPressed();
        // Idling the main looper lets the dialog's dismissal and the pause flag's update run
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(viewModel.getIsPauseEvaluation().getValue());

        AppSteps.tap(DataBindingUtil.<ModuleEvaluationActivityEvaluationTimeBinding>getBinding(screen).imgNext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ModuleEvaluationDialogBreakEvaluationBinding pause = DataBindingUtil.getBinding(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        // The first entry of the feedback string array is the reason expected in the request's
        // content parameter.
        String reason = evaluation.getResources().getStringArray(R.array.module_evaluation_feedback)[0];
        AppSteps.tap(AppSteps.row(pause.recyclerView, reason));
        AppSteps.tap(pause.tvRight);
        AppSteps.waitWhile(() -> server.last("/evaluate/feedback") == null);
        assertEquals(reason, server.last("/evaluate/feedback").params.get("content"));
        // Finishing follows the feedback request asynchronously, so the test waits for it rather
        // than asserting at once.
        AppSteps.waitWhile(() -> !evaluation.isFinishing());
    }

    /**
     * Keeps the last visible fragment in the manager's order, or null when none is visible, so the
     * instanceof waits simply keep waiting.
     */
    private static Fragment page(FragmentActivity activity) {
        Fragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            page = fragment.isVisible() ? fragment : page;
        }
        return page;
    }
}
