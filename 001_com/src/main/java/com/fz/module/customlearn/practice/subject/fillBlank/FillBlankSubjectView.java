/*
 * Plays one clip of a shared video for a fill-in-the-blank subject and shows its translation with
 * the keyword underlined. bindSubject hands the subject to the data-binding layout, applies the
 * mode, draws the plain underline and calls play. play seeks the shared player to startTime and
 * starts a 100 ms poll that pauses playback at endTime. A tap on imgFirst pauses or replays the
 * clip, a tap on imgSecond switches the mode, and showAnswerResult redraws the underline in its
 * answered form. release disposes the poll and unregisters the player listener.
 */
package com.fz.module.customlearn.practice.subject.fillBlank;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectFillBlankBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.question.fillBlank.BottomLineSpan;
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

public class FillBlankSubjectView extends BaseSubjectView<FillBlankSubject> implements View.OnClickListener, Player.EventListener {

    /**
     * Kept package-private so FillBlankSubjectView$$ARouter$$Autowired, in the same package, can
     * assign it in its inject method.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    private Context context;
    private ModuleCustomlearnViewSubjectFillBlankBinding binding;
    private Disposable disposable;

    public FillBlankSubjectView(PracticeViewModel viewModel) {
        super(viewModel);
        Router.getInstance().inject(this);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // imgSecond flips the mode on the subject object itself, so the choice stays with that
        // subject; any mode other than EN becomes EN.
        if (v == binding.imgSecond) {
            if (binding.getSubject().getMode() == SrtMode.EN) {
                binding.getSubject().setMode(SrtMode.ALL);
            } else {
                binding.getSubject().setMode(SrtMode.EN);
            }
            refreshModeView(binding.getSubject().getMode());
        } else if (v == binding.imgFirst) {
            // imgFirst pauses a playing clip; otherwise it replays the clip from startTime with a
            // new end-time poll.
            if (viewModel.getPlayer().isPlaying()) {
                viewModel.getPlayer().setPlayWhenReady(false);
            } else {
                play(binding.getSubject());
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CustomLearnUtils.startFrameAnimation(binding.imgFirst);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgFirst);
        }
    }

    @Override
    public void initView(Context context, ViewGroup viewGroup) {
        this.context = context;
        binding = ModuleCustomlearnViewSubjectFillBlankBinding.inflate(LayoutInflater.from(context), viewGroup, false);

        viewModel.getPlayer().addListener((Player.EventListener) this);
    }

    @Override
    public void bindSubject(FillBlankSubject subject, ModuleCustomlearnFragmentQuestionBinding binding) {
        this.binding.setClickListener(this);
        // The subject is kept only in the binding, so it must be set before applyUnderline and the
        // click handlers read it back through binding.getSubject().
        this.binding.setSubject(subject);
        refreshModeView(subject.getMode());
        // Draws the unanswered form of the underline before playback starts.
        applyUnderline(false);
        play(subject);
    }

    @Override
    public void showAnswerResult(boolean focus) {
        super.showAnswerResult(focus);
        // The answered underline is drawn whatever focus is.
        applyUnderline(true);
    }

    @Override
    public void release() {
        super.release();
        // Stops the end-time poll so it no longer pauses the shared player after this view is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        viewModel.getPlayer().removeListener(this);
    }

    private void applyUnderline(boolean answerRight) {
        // The search ignores case: translation "I Like it" with keyword "like" gives start 2 and
        // end 2 + 4 = 6, which covers "Like". Translation and keyword must both be non-null.
        int keywordStartIndex = binding.getSubject().getTranslation().toLowerCase().indexOf(binding.getSubject().getKeyword().toLowerCase());
        // When the keyword is absent, tvFirst is left unchanged and no underline is drawn.
        if (keywordStartIndex < 0) {
            return;
        }
        BottomLineSpan bottomLineSpan;
        if (answerRight) {
            bottomLineSpan = new BottomLineSpan(context, true, keywordStartIndex,
                    keywordStartIndex + binding.getSubject().getKeyword().length(), Color.WHITE,
                    CustomLearnUtils.spToPx(context, 18), 10);
        } else {
            bottomLineSpan = new BottomLineSpan(context, false, keywordStartIndex,
                    keywordStartIndex + binding.getSubject().getKeyword().length(), Color.WHITE);
        }
        // The span goes on the translation in its original case, using indices found in the
        // lowercased copies.
        SpannableString spannableString = new SpannableString(binding.getSubject().getTranslation());
        spannableString.setSpan(bottomLineSpan, bottomLineSpan.getStartIndex(), bottomLineSpan.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvFirst.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void refreshModeView(SrtMode mode) {
        // INVISIBLE rather than GONE keeps tvText's space, so the layout does not shift when the
        // mode toggles.
        binding.tvText.setVisibility(mode == SrtMode.EN ? View.INVISIBLE : View.VISIBLE);
        binding.imgSecond.setImageResource(mode == SrtMode.EN ? R.drawable.module_customlearn_ic_change_en : R.drawable.module_customlearn_ic_change_all);
    }

    private void play(FillBlankSubject subject) {
        // Without a URL there is no playback and no poll.
        if (FZUtils.isNullOrEmpty(subject.getUrl())) {
            return;
        }

        // A source is prepared only while no duration is known; once media is loaded, later calls
        // only seek.
        if (viewModel.getPlayer().getDuration() <= 0) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Lets the extractor seek by assuming a constant bitrate where a stream has no seek
            // table, so seekTo(startTime) can land inside such files.
            extractorsFactory.setConstantBitrateSeekingEnabled(true);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(Uri.parse(subject.getUrl()));
            viewModel.getPlayer().prepare(videoSource);
        }
        // Each call seeks to startTime, so a replay starts at the clip's beginning and not where
        // it was paused.
        viewModel.getPlayer().seekTo(subject.getStartTime());
        viewModel.getPlayer().setPlayWhenReady(true);

        // Poll the playback position and stop once the subject's end time is reached
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks are observed on the main thread, where the player is read and paused.
        disposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    // Polling every 100 ms means playback can stop up to about 100 ms past
                    // endTime. Each call to play disposes the previous disposable before
                    // replacing it.
                    if (viewModel.getPlayer().getCurrentPosition() >= subject.getEndTime()) {
                        // Example: with startTime 2000 and endTime 5000, the first tick whose
                        // position is 5000 or more pauses playback; if endTime is not after
                        // startTime, the first tick pauses it straight away.
                        viewModel.getPlayer().setPlayWhenReady(false);
                        disposable.dispose();
                    }
                }).subscribe();
    }


}
