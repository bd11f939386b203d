/*
 * Hosts the evaluation screen and hands all data work to a shared EvaluationViewModel. onCreate
 * injects the router fields, passes the services and launch values into the view model, and then
 * subscribes to its LiveData streams. Those streams swap fragments into layout_content, drive a
 * loading dialog and placeholder, and track a streak of correct answers with sound, vibration and
 * animation. Lifecycle callbacks pause and resume the evaluation. The back key either opens a
 * break dialog or closes the screen, depending on the current page.
 */
package com.fz.module.evaluation.evaluationTime;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.EvaluationConfig;
import com.fz.module.evaluation.EvaluationDependence;
import com.fz.module.evaluation.Injection;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.common.ViewModelFactory;
import com.fz.module.evaluation.common.ViewOperateState;
import com.fz.module.evaluation.databinding.ModuleEvaluationActivityEvaluationTimeBinding;
import com.fz.module.evaluation.evaluationTime.factory.QuestionFragmentProvider;
import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.fz.module.evaluation.utils.EvaluationUtils;
import com.fz.module.evaluation.utils.SoundHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import java.util.HashMap;
import java.util.Map;

@Route(extras = 1, path = "/evaluation/doEvaluation")
public class EvaluationActivity extends BaseActivity implements View.OnClickListener {
    private ModuleEvaluationActivityEvaluationTimeBinding binding;

    @Autowired(name = "/dependenceEvaluation/evaluation")
    EvaluationDependence mEvaluationDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;

    @Autowired
    boolean isContinue;

    @Autowired
    String evaluationLevel;

    @Autowired
    String from;

    /**
     * Taken from this activity's ViewModelStore, so fragments that call obtainViewModel with the
     * same activity get this same instance.
     */
    private EvaluationViewModel viewModel;
    private PlaceHolderView placeHolderView;
    /**
     * Counts consecutive FINISH_RESULT_CORRECT states and goes back to 0 on any other operate
     * state.
     */
    private int correctStreak;
    private QuestionFragmentProvider questionFragmentProvider;
    private WaitDialog waitDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleEvaluationActivityEvaluationTimeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Must run before the view model setters below, because it fills the @Autowired fields
        // they read; until then those fields hold null or false.
        Router.getInstance().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // push the top bar below the translucent status bar
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.progressBarTotal.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);
            binding.progressBarTotal.setLayoutParams(layoutParams);
            // The top progress bar is made visible here only on KitKat and later, together with
            // its status-bar margin.
            binding.progressBarTotal.setVisibility(View.VISIBLE);
        }
        waitDialog = new WaitDialog(this);
        // The dialog cannot be cancelled by the user; only a MODAL_DISMISS loading state closes
        // it.
        waitDialog.setCancelable(false);
        questionFragmentProvider = new QuestionFragmentProvider(new QuestionFragmentProvider.CommonFactory());
        viewModel = obtainViewModel(this);
        viewModel.setEvaluationDependence(mEvaluationDependence);
        viewModel.setSerializationService(mSerializationService);
        viewModel.setTrackService(mTrackService);
        viewModel.setUserService(mUserService);
        viewModel.setFrom(from);
        // The evaluation directory is created before its path is handed to the view model.
        FZUtils.makeDirs(EvaluationUtils.getEvaluationDir(this));
        viewModel.setEvaluationRootPath(EvaluationUtils.getEvaluationDir(this));
        viewModel.setContinue(isContinue);
        // An empty or absent level leaves the view model's own current level in place. A value
        // that is not the exact name of an EvaluationLevel constant makes Enum.valueOf throw
        // IllegalArgumentException.
        if (!FZUtils.isNullOrEmpty(evaluationLevel)) {
            viewModel.setCurrentLevel(Enum.valueOf(EvaluationLevel.class, evaluationLevel));
        }
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        setupPlaceHolder();

        // Every question the view model emits replaces the fragment in layout_content.
        viewModel.getCurrentQuestionData().observe(this, question -> EvaluationActivity.this.showQuestion(question));
        viewModel.getEvaluationPage().observe(this, evaluationPage -> {
            switch (evaluationPage) {
                case WARM_UP:
                    showWarmUp();
                    break;
                case WARM_UP_FINISH:
                    showWarmUpFinish();
                    break;
                case EVALUATION_FINISH:
                    showEvaluationFinish();
                    break;
                // DO_EVALUATION swaps no fragment; it only shows the top group.
                case DO_EVALUATION:
                    binding.groupTop.setVisibility(View.VISIBLE);
                    break;
                case EVALUATION_PART_FINISH:
                    showPartFinish();
                    break;
            }
        });
        // The loading state has two observers, this one and the one in setupPlaceHolder, and both
        // see every value. MODAL_LOADING also pauses the evaluation while the dialog is up.
        viewModel.getLoadingState().observe(this, loadingState -> {
            if (loadingState == LoadingState.MODAL_LOADING) {
                waitDialog.show();
                viewModel.pauseEvaluation();
            } else if (loadingState == LoadingState.MODAL_DISMISS) {
                waitDialog.dismiss();
            }
        });

        // Trace: correct, correct, error, correct gives streaks 1, 2, 0, 1. Only
        // FINISH_RESULT_ERROR plays the wrong-answer feedback. Other non-correct states reset the
        // streak silently, but still pass 0 to showCorrectStreak, which shows the come-on image.
        viewModel.getViewOperateStatetate().observe(this, viewOperateState -> {
            // any state other than a correct answer resets the streak
            boolean isCorrect = viewOperateState == ViewOperateState.FINISH_RESULT_CORRECT;
            if (isCorrect) {
                correctStreak++;
            } else {
                correctStreak = 0;
            }
            if (viewOperateState == ViewOperateState.FINISH_RESULT_ERROR) {
                playAnswerFeedback(false, correctStreak);
            } else if (viewOperateState == ViewOperateState.FINISH_RESULT_CORRECT) {
                playAnswerFeedback(true, correctStreak);
            }
            showCorrectStreak(correctStreak);
        });
        // A break request reloads the dependence and then closes the screen; a false value does
        // nothing.
        viewModel.getIsBreakEvaluation().observe(this, aBoolean -> {
            if (aBoolean) {
                mEvaluationDependence.reload();
                finish();
            }
        });
        viewModel.fetchEvaluationData();
        // The sounds are loaded once here and released in onDestroy.
        SoundHelper.getInstance().load(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        SoundHelper.getInstance().release();
    }

    @Override public void onClick(View v) {
        // The next image goes through the same page-dependent handling as the back key.
        if (v == binding.imgNext) {
            onBackPressed();
        }
    }

    /**
     * super is never called, so the back key does nothing on pages other than DO_EVALUATION and
     * EVALUATION_FINISH, such as the warm-up pages. During the evaluation it opens the break
     * dialog and pauses; on the finish page it closes the screen.
     */
    @Override public void onBackPressed() {
        EvaluationPage page = viewModel.getEvaluationPage().getValue();
        if (page == EvaluationPage.DO_EVALUATION) {
            new BreakEvaluationDialog(this, viewModel).show();
            viewModel.pauseEvaluation();
        } else if (page == EvaluationPage.EVALUATION_FINISH) {
            finish();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the evaluation in step with the screen's
        // visibility. onResume also runs right after onCreate.
        viewModel.pauseEvaluation();
    }

    @Override public void onResume() {
        super.onResume();
        viewModel.resumeEvaluation();
    }

    private void setupPlaceHolder() {
        // The placeholder's retry action simply fetches the evaluation data again.
        placeHolderView = Injection.createPlaceHolderView(this, v -> {
            viewModel.fetchEvaluationData();
        });
        binding.layoutRoot.addView(placeHolderView.getView());
        viewModel.getLoadingState().observe(this, loadingState -> {
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                // SHOW_CONTENT hides the placeholder and reveals the content area and the top
                // group, which both start out hidden.
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.layoutContent.setVisibility(View.VISIBLE);
                    binding.groupTop.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    /**
     * Each page-switch method hides the streak effects before swapping the fragment. This one also
     * hides the top group and logs a tracking step.
     */
    private void showEvaluationFinish() {
        binding.layoutCorrectEffect.setVisibility(View.GONE);
        binding.imgComeOn.setVisibility(View.GONE);
        binding.groupTop.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left,
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left);
        transaction.replace(R.id.layout_content, new EvaluationFinishFragment());
        transaction.commit();
        trackStep("测完");
    }

    /**
     * Uses the same slide animations as the finish page, but logs no tracking step.
     */
    private void showPartFinish() {
        binding.layoutCorrectEffect.setVisibility(View.GONE);
        binding.imgComeOn.setVisibility(View.GONE);
        binding.groupTop.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left,
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left);
        transaction.replace(R.id.layout_content, new EvaluationPartFinishFragment());
        transaction.commit();
    }

    /**
     * Swaps in the warm-up fragment without custom animations.
     */
    private void showWarmUp() {
        binding.layoutCorrectEffect.setVisibility(View.GONE);
        binding.imgComeOn.setVisibility(View.GONE);
        binding.groupTop.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, new EvaluationWarmUpFragment());
        transaction.commit();
        trackStep("热身");
    }

    /**
     * Leaves the top group as it was, unlike the other page switches.
     */
    private void showWarmUpFinish() {
        binding.layoutCorrectEffect.setVisibility(View.GONE);
        binding.imgComeOn.setVisibility(View.GONE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.layout_content, new EvaluationWarmUpFinishFragment());
        transaction.commit();
        trackStep("热身结束");
    }

    /**
     * A streak of 0 shows the come-on image and a streak of 1 shows nothing. A streak of 2 or more
     * shows the correct effect with the count, so a streak of 3 displays "3". Each view is pushed
     * 100px down, then animated back by -100 while fading in over 300ms, so it ends at its
     * starting offset.
     */
    private void showCorrectStreak(int correctStreak) {
        if (correctStreak == 0) {
            FZLogger.debug("Come on");
            binding.imgComeOn.setVisibility(View.VISIBLE);
            binding.imgComeOn.setAlpha(0);
            binding.imgComeOn.setTranslationY(binding.imgComeOn.getTranslationY() + 100);
            binding.imgComeOn.animate().alpha(1).setDuration(300).setInterpolator(new DecelerateInterpolator())
                    .translationYBy(-100).start();
        } else if (correctStreak > 1) {
            FZLogger.debug("Great x" + correctStreak);
            binding.layoutCorrectEffect.setVisibility(View.VISIBLE);
            binding.layoutCorrectEffect.setAlpha(0);
            binding.layoutCorrectEffect.setTranslationY(binding.layoutCorrectEffect.getTranslationY() + 100);
            binding.layoutCorrectEffect.animate().alpha(1).setDuration(300).setInterpolator(new DecelerateInterpolator())
                    .translationYBy(-100).start();
            binding.tvCorrectCount.setText(String.valueOf(correctStreak));
        }
    }

    /**
     * Correct answers pick a sound by streak (1, 2, then 3 or more) and vibrate for 100ms; wrong
     * answers vibrate for 500ms. A correct answer with a streak of 0 vibrates but plays no sound,
     * which cannot happen from the observer because it increments the streak first.
     */
    public void playAnswerFeedback(boolean isCorrect, int correctStreak) {
        if (isCorrect) {
            if (correctStreak == 1) {
                SoundHelper.getInstance().playCorrect1();
            } else if (correctStreak == 2) {
                SoundHelper.getInstance().playCorrect2();
            } else if (correctStreak >= 3) {
                SoundHelper.getInstance().playCorrect3();
            }
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } else {
            SoundHelper.getInstance().playWrong();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }
    }

    private void showQuestion(BaseQuestion question) {
        QuestionFragment fragment = questionFragmentProvider.createFragment(question);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left,
                R.anim.module_evaluation_slide_in_right, R.anim.module_evaluation_slide_out_left);
        transaction.replace(R.id.layout_content, fragment);
        transaction.commit();
        // The test label is shown only when EvaluationConfig.enabled is set.
        if (EvaluationConfig.enabled) {
            binding.tvId.setVisibility(View.VISIBLE);
            binding.tvId.setText(viewModel.getTestMessage());
        }
        // A new question clears any streak effect still shown from the previous answer.
        binding.layoutCorrectEffect.setVisibility(View.GONE);
        binding.imgComeOn.setVisibility(View.GONE);
    }

    /**
     * Every page view is logged under one event key, with the page told apart by the step value.
     */
    private void trackStep(String step) {
        Map<String, Object> map = new HashMap<>();
        map.put("step", step);
        mTrackService.track("test_test_browse", map);
    }

    /**
     * Keyed on the activity's ViewModelStore, so repeat calls for one activity return the same
     * view model instance.
     */
    public static EvaluationViewModel obtainViewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity.getViewModelStore(), ViewModelFactory.getInstance())
                .get(EvaluationViewModel.class);
    }
}
