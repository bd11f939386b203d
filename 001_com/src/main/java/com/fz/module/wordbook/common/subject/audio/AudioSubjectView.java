/*
 * Shows a clickable audio icon for an AudioSubject and plays its sound through the view model's
 * shared player. initView must run before bindSubject, because it sets the context and inflates
 * the binding that playAudio and the play-state callback rely on. bindSubject stores the subject
 * and starts playback at once. The view listens to the player to animate the icon while sound
 * plays, and it stops listening in release.
 */
package com.fz.module.wordbook.common.subject.audio;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.common.utils.CommonUtil;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.subject.BaseSubjectView;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectAudioBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Objects;

/**
 * 音频播放题目
 */
public class AudioSubjectView<S extends AudioSubject> extends BaseSubjectView<S> implements Player.EventListener {

    private ModuleWordbookViewSubjectAudioBinding binding;

    private AudioSubject subject;

    private Context context;

    public AudioSubjectView(BaseQuestionViewModel questionViewModel) {
        super(questionViewModel);

    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        this.context = context;
        binding = ModuleWordbookViewSubjectAudioBinding.inflate(LayoutInflater.from(context), parent, false);

        // Tapping the icon toggles playback: if the player is playing it is paused, and otherwise
        // the bound subject is played from the start.
        binding.audioImage.setOnClickListener(v -> {
            if (questionViewModel.getAudioPlayer().isPlaying()) {
                questionViewModel.getAudioPlayer().setPlayWhenReady(false);
            } else {
                playAudio(subject);
            }
        });

        questionViewModel.getAudioPlayer().addListener(this);
    }

    @Override
    public void bindSubject(S subject, ModuleWordbookFragmentBaseSubjectQuestionBinding finishBinding) {
        this.subject = subject;
        playAudio(subject);
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public void release() {
        super.release();
        questionViewModel.getAudioPlayer().removeListener(this);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CommonUtil.startPlayAnim(binding.audioImage);
        } else {
            CommonUtil.stopPlayAnim(binding.audioImage);
        }
    }

    private void playAudio(AudioSubject subject) {
        // A positive duration means media is already loaded, so playback restarts at position 0
        // instead of building a new source. Otherwise the audio string is parsed as a URI and
        // prepared as a progressive stream.
        if (questionViewModel.getAudioPlayer().getDuration() > 0) {
            questionViewModel.getAudioPlayer().seekTo(0);
        } else {
            DataSource.Factory selfDataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
            MediaSource mVideoSource = new ProgressiveMediaSource.Factory(selfDataSourceFactory)
                    .createMediaSource(Uri.parse(subject.getAudio()));
            questionViewModel.getAudioPlayer().prepare(mVideoSource);
        }
        questionViewModel.getAudioPlayer().setPlayWhenReady(true);
        // Every play, automatic or tapped, is logged with the current question's exercise type. If
        // there is no current question, requireNonNull throws.
        TrackHelper.getInstance().trackPageClick(questionViewModel.getPage(), Objects.requireNonNull(questionViewModel.currentQuestion.getValue()).getExerciseType(), "icon", "单词播放", null);
    }
}
