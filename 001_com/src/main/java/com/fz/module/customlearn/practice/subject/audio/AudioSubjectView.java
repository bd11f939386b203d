/*
 * Shows a listening subject as a button that plays the subject's audio through the view model's
 * shared player, plus the subject text. initView inflates the layout and registers this view as a
 * player listener, and bindSubject starts playback at once. Each isPlaying change reported by the
 * player starts or stops the button's frame animation. release runs on lifecycle destroy and
 * unregisters the listener, so the shared player no longer calls this view.
 */
package com.fz.module.customlearn.practice.subject.audio;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectAudioBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class AudioSubjectView extends BaseSubjectView<AudioSubject> implements Player.EventListener {

    private Context context;
    private AudioSubject subject;
    private ModuleCustomlearnViewSubjectAudioBinding binding;

    public AudioSubjectView(PracticeViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CustomLearnUtils.startFrameAnimation(binding.imgAudio);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgAudio);
        }
    }

    @Override
    public void initView(Context context, ViewGroup viewGroup) {
        this.context = context;
        binding = ModuleCustomlearnViewSubjectAudioBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        // Tapping while audio plays only pauses it; otherwise the bound subject is replayed from
        // the start, which needs bindSubject to have run first.
        binding.imgAudio.setOnClickListener(v -> {
            if (viewModel.getPlayer().isPlaying()) {
                viewModel.getPlayer().setPlayWhenReady(false);
            } else {
                play(subject);
            }
        });

        viewModel.getPlayer().addListener((Player.EventListener) this);
    }

    @Override
    public void bindSubject(AudioSubject subject, ModuleCustomlearnFragmentQuestionBinding binding) {
        this.subject = subject;
        play(subject);
        // The text goes to this view's own layout, which the parameter named binding shadows; with
        // null or empty text the word view is left as it is, and showAnswerResult never shows the
        // tip.
        if (!FZUtils.isNullOrEmpty(subject.getText())) {
            this.binding.tvWord.setText(subject.getText());
        }
    }

    @Override
    public void release() {
        super.release();
        viewModel.getPlayer().removeListener(this);
    }

    @Override
    public void showAnswerResult(boolean focus) {
        super.showAnswerResult(focus);
        // The tip appears only when focus is false and the subject has text; subject must already
        // be bound, or this dereferences null.
        if (!focus && !FZUtils.isNullOrEmpty(subject.getText())) {
            binding.layoutTip.setVisibility(View.VISIBLE);
        }
    }

    private void play(AudioSubject subject) {
        // A positive duration means the player already holds loaded media, so it is rewound to 0
        // instead of preparing the URL again; ExoPlayer reports an unknown duration as a negative
        // constant, which takes the prepare branch.
        if (viewModel.getPlayer().getDuration() > 0) {
            viewModel.getPlayer().seekTo(0);
        } else {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName());
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(subject.getUrl()));
            viewModel.getPlayer().prepare(videoSource);
        }
        // Either branch ends here, so playback starts as soon as the player is ready.
        viewModel.getPlayer().setPlayWhenReady(true);
    }


}
