/*
 * Runs one sentence practice question. It plays the sentence's clip on the view model's shared
 * player, shows the English and Chinese text according to a subtitle mode and a difficulty, and
 * raises the difficulty from grading results. initView must run first, because it creates the
 * binding and registers as a player listener. bindSentenceSubject then stores the subject in the
 * binding, starts playback, resets mode and difficulty, and observes the view model's tip flag and
 * grade result. Clicks, score updates and playback callbacks all work through the subject held in
 * the binding, and release stops the end-of-clip poll and removes the listener.
 */
package com.fz.module.customlearn.practice.subject.sentence;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectSentenceBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.customlearn.video.SrtMode;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SentenceSubjectView extends BaseSubjectView implements View.OnClickListener, Player.EventListener {


    /**
     * Assigned by the router injection in the constructor, which needs this field to stay
     * non-private.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    private ModuleCustomlearnViewSubjectSentenceBinding binding;
    /**
     * Interval subscription that pauses the clip at its end time; each playSentence call replaces
     * it.
     */
    private Disposable disposable;
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * Mirrors viewModel.isInitTip; while it is true, grade results leave the difficulty unchanged.
     */
    private boolean tipShown;

    public SentenceSubjectView(PracticeViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(viewModel);
        this.lifecycleOwner = lifecycleOwner;
        // Assigns mVideoCacheService through the router's @Autowired injection.
        Router.getInstance().inject(this);
    }


    @Override
    public void bindSubject(BaseSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        bindSentenceSubject((SentenceSubject) subject, parent);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    /**
     * Acts only at SECONDARY, where it shows the translation instead of the English sentence;
     * hideSecondaryViews reverses this. Both read the bound subject, so they need a prior bind.
     */
    public void showSecondaryViews() {
        if (binding.getSubject().getDifficulty() == Difficulty.SECONDARY) {
            binding.tvTranslation.setVisibility(View.VISIBLE);
            binding.tvSentence.setVisibility(View.INVISIBLE);
        }
    }

    public void hideSecondaryViews() {
        if (binding.getSubject().getDifficulty() == Difficulty.SECONDARY) {
            binding.tvTranslation.setVisibility(View.INVISIBLE);
            binding.tvSentence.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // imgFirst toggles playback: pausing keeps the position, and playing again restarts the
        // clip from its start time.
        if (v == binding.imgFirst) {
            if (viewModel.getPlayer().isPlaying()) {
                viewModel.getPlayer().setPlayWhenReady(false);
            } else {
                playSentence(binding.getSubject());
            }
        } else if (v == binding.imgSecond) {
            // Steps to the next SrtMode by ordinal, and the last value wraps to index 0.
            int ordinal = binding.getSubject().getSrtMode().ordinal() + 1;
            if (ordinal >= SrtMode.values().length) {
                ordinal = 0;
            }
            binding.getSubject().setSrtMode(SrtMode.values()[ordinal]);
            updateSrtModeView(binding.getSubject().getSrtMode());
        } else if (v == binding.tvThree) {
            // The difficulty buttons set a level directly, replacing any level a score has set.
            binding.getSubject().setDifficulty(Difficulty.SIMPLE);
            updateDifficultyView(binding.getSubject().getDifficulty());
        } else if (v == binding.tvTip) {
            binding.getSubject().setDifficulty(Difficulty.SECONDARY);
            updateDifficultyView(binding.getSubject().getDifficulty());
        } else if (v == binding.tvTwo) {
            binding.getSubject().setDifficulty(Difficulty.SENIOR);
            updateDifficultyView(binding.getSubject().getDifficulty());
        }

    }


    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Follows the shared player's real state, so the animation also reacts to playback started
        // or paused elsewhere.
        if (isPlaying) { //设置动画
            CustomLearnUtils.startFrameAnimation(binding.imgFirst);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgFirst);
        }
    }

    @Override
    public void initView(Context context, ViewGroup container) {
        this.context = context;
        binding = ModuleCustomlearnViewSubjectSentenceBinding.inflate(LayoutInflater.from(context),
                container, false);

        // Holds the screen width in pixels, which the formula below uses.
        int displayHeight = FZUtils.getScreenWidth(context);
        // Screen width minus 64 dp is split into thirds, then scaled by 28/104; 1080 px minus 128
        // px gives 952 / 3 * 28 / 104 = 85 px at density 2.
        int width = (displayHeight - FZUtils.dpToPx(context, 64)) / 3 * 28 / 104;

        // All three difficulty buttons get the same computed height, and the layout keeps their
        // widths.
        ViewGroup.LayoutParams layoutParams = binding.tvThree.getLayoutParams();
        layoutParams.height = width;
        binding.tvThree.setLayoutParams(layoutParams);

        layoutParams = binding.tvTip.getLayoutParams();
        layoutParams.height = width;
        binding.tvTip.setLayoutParams(layoutParams);

        layoutParams = binding.tvTwo.getLayoutParams();
        layoutParams.height = width;
        binding.tvTwo.setLayoutParams(layoutParams);

        // Listens on the shared player for isPlaying changes; release removes this listener, so
        // each initView needs a matching release.
        viewModel.getPlayer().addListener(this);

    }

    /**
     * Raises the difficulty one level when the total score is 60 or more and keeps it otherwise,
     * then puts a matching tip in tvFour. A score of 75 at SIMPLE gives SECONDARY with the
     * simple_2 tip, and 40 keeps SIMPLE with simple_1. SENIOR never changes. setText comes after
     * updateDifficultyView because at SIMPLE that method writes its own tip to tvFour.
     */
    private void updateDifficultyByScore(GradeResult gradeResult) {
        if (gradeResult == null) {
            return;
        }
        int totalScore = gradeResult.getTotalScore();
        Difficulty difficulty = binding.getSubject().getDifficulty();
        switch (difficulty) {
            case SIMPLE: {
                if (totalScore < 60) {
                    binding.getSubject().setDifficulty(Difficulty.SIMPLE);
                    updateDifficultyView(binding.getSubject().getDifficulty());
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_simple_1);
                } else {
                    binding.getSubject().setDifficulty(Difficulty.SECONDARY);
                    updateDifficultyView(binding.getSubject().getDifficulty());
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_simple_2);
                }
                break;
            }
            case SECONDARY: {
                if (totalScore < 60) {
                    binding.getSubject().setDifficulty(Difficulty.SECONDARY);
                    updateDifficultyView(binding.getSubject().getDifficulty());
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_secondary_1);
                } else {
                    binding.getSubject().setDifficulty(Difficulty.SENIOR);
                    updateDifficultyView(binding.getSubject().getDifficulty());
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_secondary_2);
                }
                break;
            }
            case SENIOR: {
                binding.getSubject().setDifficulty(Difficulty.SENIOR);
                updateDifficultyView(binding.getSubject().getDifficulty());
                if (totalScore < 60) {
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_senior_1);
                } else {
                    binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_senior_2);
                }
                break;
            }
        }
    }

    public void bindSentenceSubject(SentenceSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        // The subject goes into the binding first because every later step reads it back from
        // there.
        binding.setSubject(subject);
        binding.setClickListener(this);
        // playSentence reads only the URL and times, so resetting mode and difficulty afterwards
        // does not affect playback.
        playSentence(subject);

        // Each bind resets the subject to show both texts at SIMPLE, replacing the mode and
        // difficulty given to the constructor.
        binding.getSubject().setSrtMode(SrtMode.ALL);
        binding.getSubject().setDifficulty(Difficulty.SIMPLE);

        updateSrtModeView(subject.getSrtMode());
        updateDifficultyView(subject.getDifficulty());

        // Each call adds fresh observers tied to lifecycleOwner; LiveData keeps them until that
        // owner is destroyed.
        viewModel.isInitTip.observe(lifecycleOwner, aBoolean -> {
            tipShown = aBoolean;
        });
        viewModel.mGradeResult.observe(lifecycleOwner, result -> {
            // A result changes the difficulty only when it is non-null and no tip is showing.
            if (result != null && !tipShown) {
                updateDifficultyByScore(result);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        // disposable stays null until the first playSentence, hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
        viewModel.getPlayer().removeListener(this);
    }

    /**
     * Marks one difficulty button as selected and sets what is visible. SIMPLE shows the subtitle
     * switch and follows its mode, SECONDARY shows only the English sentence, and SENIOR hides
     * both texts and shows the play button.
     */
    private void updateDifficultyView(Difficulty difficulty) {
        binding.tvThree.setSelected(difficulty == Difficulty.SIMPLE);
        binding.tvTip.setSelected(difficulty == Difficulty.SECONDARY);
        binding.tvTwo.setSelected(difficulty == Difficulty.SENIOR);
        switch (difficulty) {
            case SIMPLE: {
                binding.imgFirst.setVisibility(View.GONE);
                binding.imgSecond.setVisibility(View.VISIBLE);
                // Reapplies the subtitle mode, so returning to SIMPLE restores the texts a harder
                // level hid.
                updateSrtModeView(binding.getSubject().getSrtMode());
                binding.tvFour.setText(R.string.module_customlearn_tip_difficulty_simple);
                break;
            }
            case SECONDARY: {
                binding.imgFirst.setVisibility(View.GONE);
                binding.imgSecond.setVisibility(View.INVISIBLE);
                binding.tvTranslation.setVisibility(View.INVISIBLE);
                binding.tvSentence.setVisibility(View.VISIBLE);
                break;
            }
            case SENIOR: {
                binding.imgFirst.setVisibility(View.VISIBLE);
                binding.imgSecond.setVisibility(View.INVISIBLE);
                binding.tvTranslation.setVisibility(View.INVISIBLE);
                binding.tvSentence.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Sets the mode icon and the text visibility: ALL shows both texts, EN only the English
     * sentence, and HIDE neither.
     */
    private void updateSrtModeView(SrtMode srtMode) {
        switch (srtMode) {
            case ALL: {
                binding.imgSecond.setImageResource(R.drawable.module_customlearn_ic_change_all);
                binding.tvTranslation.setVisibility(View.VISIBLE);
                binding.tvSentence.setVisibility(View.VISIBLE);
                break;
            }
            case EN: {
                binding.imgSecond.setImageResource(R.drawable.module_customlearn_ic_change_en);
                binding.tvTranslation.setVisibility(View.INVISIBLE);
                binding.tvSentence.setVisibility(View.VISIBLE);
                break;
            }
            case HIDE: {
                binding.imgSecond.setImageResource(R.drawable.module_customlearn_ic_change_hide);
                binding.tvTranslation.setVisibility(View.INVISIBLE);
                binding.tvSentence.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    private void playSentence(SentenceSubject subject) {

        // With no URL, nothing plays and no end-of-clip poll starts.
        if (FZUtils.isNullOrEmpty(subject.getUrl())) {
            return;
        }
        // ExoPlayer reports zero or a negative unset value when no media is loaded, so the source
        // is prepared only then; later calls only seek within the media already loaded.
        long duration = viewModel.getPlayer().getDuration();
        if (duration <= 0) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Constant-bitrate seeking lets seekTo work in progressive files that have no seek
            // index.
            extractorsFactory.setConstantBitrateSeekingEnabled(true);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource
                    .Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(subject.getUrl()));
            viewModel.getPlayer().prepare(mediaSource);
        }
        // Each play starts at the clip's start time, whether playback was paused or had run past
        // the end.
        viewModel.getPlayer().seekTo(subject.getStartTime());
        viewModel.getPlayer().setPlayWhenReady(true);

        // stop the previous position check before starting a new one
        if (disposable != null) {
            disposable.dispose();
        }
        // pause once the sentence's end position is reached
        disposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    // observeOn runs this check on the main thread, where the player is used; with
                    // a 100 ms poll, the pause can land up to about one tick past the end time.
                    if (viewModel.getPlayer().getCurrentPosition() >= subject.getEndTime()) {
                        viewModel.getPlayer().setPlayWhenReady(false);
                        // Without this, the poll would pause the player again on every tick after
                        // the end time.
                        disposable.dispose();
                    }
                }).subscribe();
    }

}
