/*
 * Shows a word question and plays its pronunciation through the player owned by PracticeViewModel,
 * so the player is shared rather than owned here. initView inflates the layout and registers this
 * view as a player listener. bindWordSubject stores the subject, binds it and starts playback when
 * an audio URL is present, and release removes the listener again. Play-state callbacks start or
 * stop the sound icon's frame animation, and taps on the icon toggle playback. initView must run
 * first because it sets context and binding.
 */
package com.fz.module.customlearn.practice.subject.word;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectWordBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;

public class WordSubjectView extends BaseSubjectView implements Player.EventListener, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ModuleCustomlearnViewSubjectWordBinding binding;
    private WordSubject subject;

    public WordSubjectView(PracticeViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void bindSubject(BaseSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        bindWordSubject((WordSubject) subject, parent);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the sound icon is handled; the layout gets this listener through setClickListener
        // in bindWordSubject.
        if (binding.soundIcon == v) {
            //播放发音
            if (viewModel.getPlayer().isPlaying()) {
                viewModel.getPlayer().setPlayWhenReady(false);
            } else {
                playAudio(subject);
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Driven by the shared player, so the icon animates whenever that player plays, whether
        // playback began from a tap or from auto-play on bind.
        if (isPlaying) {
            CustomLearnUtils.startFrameAnimation(binding.soundIcon);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.soundIcon);
        }
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        this.context = context;
        binding = ModuleCustomlearnViewSubjectWordBinding.inflate(LayoutInflater.from(context), parent, false);
        // Pairs with removeListener in release; without release the player keeps a reference to
        // this view.
        viewModel.getPlayer().addListener(this);
    }

    public void bindWordSubject(WordSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        this.subject = subject;
        binding.setSubject(subject);
        binding.setClickListener(this);
        // Auto-plays only when the URL is neither null nor empty; otherwise the icon can still
        // trigger playAudio on a tap.
        if (!FZUtils.isNullOrEmpty(subject.getAudioUrl())) {
            playAudio(subject);
        }
    }

    @Override
    public void release() {
        super.release();
        viewModel.getPlayer().removeListener(this);
    }

    //音频播放
    private void playAudio(WordSubject subject) {
        // A positive duration means the player already holds prepared media, so that media is
        // replayed from position 0 instead of being loaded again.
        if (viewModel.getPlayer().getDuration() > 0) {
            viewModel.getPlayer().seekTo(0);
        } else {
            // With no prepared media, a progressive source is built from the subject's audio URL
            // and the player is prepared with it; the package name serves as the user-agent
            // string.
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(context, "" + context.getPackageName());
            ProgressiveMediaSource mediaSource =
                    new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(subject.getAudioUrl()));
            viewModel.getPlayer().prepare(mediaSource);
        }
        // Set in both branches so that playback starts as soon as the player is ready.
        viewModel.getPlayer().setPlayWhenReady(true);
    }

}
