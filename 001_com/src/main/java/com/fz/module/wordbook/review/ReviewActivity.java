/*
 * Hosts a word review session. It reads its launch arguments, builds one ReviewViewModel with an
 * audio player and a sound helper, and shows one question fragment for each question the view
 * model emits. The question fragments get the same view model instance from this activity's
 * ViewModelStore, so answers and progress flow back through it. Loading states drive a placeholder
 * view. When the view model reports completion, the activity routes on to new-word learning or the
 * completion screen and closes. The time between each resume and pause is reported as learn
 * duration.
 */
package com.fz.module.wordbook.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.Injection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestion;
import com.fz.module.wordbook.common.question.BaseQuestionFragment;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestion;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestion;
import com.fz.module.wordbook.common.question.spell.SpellQuestion;
import com.fz.module.wordbook.databinding.ModuleWordbookActivityReviewBinding;
import com.fz.module.wordbook.utils.SoundHelper;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

@Route(path = "/wordbook/review")
public class ReviewActivity extends BaseActivity implements View.OnClickListener {
    @Autowired
    String bookId;
    @Autowired
    String bookTitle;
    @Autowired
    int learnGroupCount;
    @Autowired
    boolean isHaveNewWordLearn;
    @Autowired
    int reviewCount;
    @Autowired
    int reviewTotal;

    private ModuleWordbookActivityReviewBinding binding;
    private ReviewViewModel viewModel;
    private PlaceHolderView placeHolderView;
    private SimpleExoPlayer player;
    private SoundHelper soundHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, ContextCompat.getColor(this, R.color.module_wordbook_common_bg), 0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Fills the @Autowired fields from the intent extras. It has to run before bookId and the
        // review counts are used below.
        Router.getInstance().inject(this);
        binding = ModuleWordbookActivityReviewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // The placeholder's retry action simply repeats the review fetch.
        placeHolderView = Injection.createPlaceHolderView(this, v -> {
            viewModel.fetchData();
        });
        binding.container.addView(placeHolderView.getView());

        //actionImage显示在最上层
        binding.actionImage.bringToFront();

        // The player and the sound helper are owned here. They are handed to the view model,
        // paused in onPause and released in onDestroy.
        player = new SimpleExoPlayer.Builder(this).build();
        soundHelper = new SoundHelper(this);

        // Scoped to this activity's store so that the question fragments, which ask that same
        // store for ReviewViewModel, receive this same instance.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(ReviewViewModel.class);
        viewModel.setAudioPlayer(player);
        viewModel.setSoundHelper(soundHelper);
        //setting the book id to view model, for fetching review data.
        viewModel.setBookId(bookId);

        binding.setGoal(reviewTotal);
        binding.setOffset(reviewCount);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        viewModel.currentQuestion.observe(this, this::showQuestion);
        viewModel.loadingState.observe(this, loadingState -> {
            // Only these four states are handled; any other LoadingState value leaves the screen
            // unchanged. The summary text becomes visible only once content is shown.
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case EMPTY:
                    placeHolderView.showEmpty();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.summaryText.setVisibility(View.VISIBLE);
                    break;
            }
        });
        viewModel.complete.observe(this, complete -> {
            // Completion is acted on only when true. isHaveNewWordLearn picks the next screen,
            // which receives bookId, bookTitle and, for new-word learning, learnGroupCount. finish
            // then closes the review.
            if (complete) {
                if (isHaveNewWordLearn) {
                    WordBookRouter.openNewWordLearn(bookId, bookTitle, learnGroupCount);
                } else {
                    WordBookRouter.openLearnComplete(bookId, bookTitle);
                }

                finish();
            }
        });
        viewModel.fetchData();
    }

    @Override
    public void onClick(View v) {
        // Only the action image reacts, and it goes through the same leave confirmation as the
        // back key instead of closing directly.
        if (binding.actionImage == v) onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never invoked, so leaving always goes through this dialog.
        // The left button finishes the activity, and the right button gets no listener here.
        MainDialog.Builder builder = new MainDialog.Builder(this);
        builder.setContentResId(R.string.module_wordbook_leave_new_word_learn_tip);
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.module_wordbook_leave, v
                -> finish());
        builder.setLeftColor(Color.parseColor("#888888"));
        builder.setRightColor(Color.parseColor("#2ACF6F"));
        builder.setRightButton(R.string.module_wordbook_continue_learn, null);
        builder.build().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
        soundHelper.release();
    }

    /**
     * Wall-clock time of the latest onResume, used as the start of each duration report.
     */
    private long startTime;
    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
        soundHelper.stop();
        // Reports whole seconds since the last resume, truncated by integer division. Resuming at
        // 10,000 ms and pausing at 75,500 ms reports 65.
        viewModel.reportLearnDuration((int) ((System.currentTimeMillis() - startTime) / 1000));
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    private void showQuestion(BaseQuestion baseQuestion) {
        BaseQuestionFragment fragment = null;
        // Picks the fragment subclass that matches the question type. Each of these subclasses
        // fetches ReviewViewModel from this activity.
        if (baseQuestion instanceof PickOptionQuestion) {
            fragment = new ReviewPickOptionQuestionFragment();
        } else if (baseQuestion instanceof SpellQuestion) {
            fragment = new ReviewSpellQuestionFragment();
        } else if (baseQuestion instanceof FillBlankQuestion) {
            fragment = new ReviewFillBlankQuestionFragment();
        }

        if (fragment != null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left,
                    R.anim.module_wordbook_slide_in_right, R.anim.module_wordbook_slide_out_left);
            // Replacing rather than adding keeps a single question fragment in the container. The
            // slide animations cover both entering and popping.
            transaction.replace(R.id.layoutQuestion, fragment);
            transaction.commit();

            TrackHelper.getInstance().trackPageBrowse(ReviewViewModel.PAGE_REVIEW, null, null, baseQuestion.getExerciseType());
        } else {
            // A question of any other type gets no screen and is skipped by moving straight on to
            // the next one.
            viewModel.nextQuestion();
        }
    }
}
