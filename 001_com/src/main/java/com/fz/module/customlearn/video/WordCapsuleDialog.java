/*
 * Shows a word card: a video from vocabulary.getVideo() loops without playback controls, and a
 * second player can play the word's audio from vocabulary.getAudio(). Both players come from the
 * caller and are shared with it; the dialog only attaches listeners, prepares sources and stops
 * the players on dismiss. The constructor must inject mVideoCacheService before onCreate runs,
 * because onCreate resolves the video address through it. The word player's listener pauses the
 * video whenever the audio starts, and the play button resumes the video and pauses the audio, so
 * starting either one from the dialog pauses the other.
 */
package com.fz.module.customlearn.video;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogWordCapsuleBinding;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;

public class WordCapsuleDialog extends AlertDialog implements View.OnClickListener {
    private ModuleCustomlearnDialogWordCapsuleBinding binding;
    /**
     * Owned by the caller: the dismiss listener stops both players but does not release them.
     */
    private SimpleExoPlayer mainPlayer, wordPlayer;
    private Vocabulary vocabulary;
    /**
     * Filled by Router.getInstance().inject(this) in the constructor through the generated ARouter
     * injector; onCreate needs it to be non-null.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Held in fields so the dismiss listener can remove the exact instances that onCreate added.
     */
    private Player.EventListener mainPlayerListener, wordPlayerListener;

    public WordCapsuleDialog(Context context, Vocabulary vocabulary, SimpleExoPlayer mainPlayer, SimpleExoPlayer wordPlayer) {
        super(context, R.style.module_customlearn_dialog);
        this.mainPlayer = mainPlayer;
        this.wordPlayer = wordPlayer;
        this.vocabulary = vocabulary;
        // Must stay in the constructor, ahead of onCreate, because onCreate calls
        // mVideoCacheService.getCachedUrl.
        Router.getInstance().inject(this);
    }

    @Override
    public void onClick(View v) {
        // imgNext closes the dialog, and the dismiss listener set in onCreate then detaches the
        // listeners and stops both players.
        if (v == binding.imgNext) {
            dismiss();
        } else if (v == binding.imgPrevious) {
            // imgPrevious toggles the word audio: a click while it plays pauses it, and any other
            // click starts it from the beginning, preparing it first if needed.
            if (wordPlayer.isPlaying()) {
                wordPlayer.setPlayWhenReady(false);
            } else {
                // A non-idle player with a positive duration means the audio was already prepared, so
                // a seek is enough; otherwise the clip is built and prepared from vocabulary.getAudio().
                if (wordPlayer.getPlaybackState() != Player.STATE_IDLE && wordPlayer.getDuration() > 0) {
                    wordPlayer.seekTo(0);
                } else {
                    DefaultDataSourceFactory factory = new DefaultDataSourceFactory(getContext(), "" + getContext().getPackageName());
                    MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(vocabulary.getAudio()));
                    wordPlayer.prepare(mediaSource);
                }
                // Starting the audio fires onIsPlayingChanged(true), which pauses the main video
                // and starts the frame animation on imgPrevious.
                wordPlayer.setPlayWhenReady(true);
            }
        } else if (v == binding.imgPlay) {
            // imgPlay, which is visible only while the video is not playing, resumes the video and
            // pauses the audio.
            mainPlayer.setPlayWhenReady(true);
            wordPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnDialogWordCapsuleBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Width scales with the screen width at 327/375; for a width of 750 px this gives 654
        // px.
        int w = FZUtils.getScreenWidth(getContext()) * 327 / 375;
        if (window != null) {
            window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
        // Keeps the video at a 327:184 width-to-height ratio; with w = 654 the height is 654 * 184
        // / 327 = 368.
        params.height = w * 184 / 327;
        binding.playerView.setLayoutParams(params);
        binding.playerView.setUseController(false);
        binding.playerView.setPlayer(mainPlayer);

        // With both flags set, the back key and touches outside do not close the dialog, so it
        // closes through dismiss(), as on imgNext.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The listeners are removed before stop(), so the state changes that stop() causes no
        // longer reach this dialog's views.
        setOnDismissListener(dialog -> {
            mainPlayer.removeListener(mainPlayerListener);
            wordPlayer.removeListener(wordPlayerListener);
            mainPlayer.stop();
            wordPlayer.stop();
        });

        binding.setClickListener(this);
        binding.setVocabulary(vocabulary);

        mainPlayerListener = new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The play overlay is visible exactly when the video is not playing.
                binding.imgPlay.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                binding.playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_ALWAYS : PlayerView.SHOW_BUFFERING_NEVER);
            }
        };

        wordPlayerListener = new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    CustomLearnUtils.startFrameAnimation(binding.imgPrevious);
                    mainPlayer.setPlayWhenReady(false);
                } else {
                    CustomLearnUtils.stopFrameAnimation(binding.imgPrevious);
                }
            }
        };
        // The listeners are attached before prepare, so the video's first playing-state change
        // already updates imgPlay.
        wordPlayer.addListener(wordPlayerListener);
        mainPlayer.addListener(mainPlayerListener);
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(getContext(), "" + getContext().getPackageName());
        // The video address goes through mVideoCacheService.getCachedUrl before parsing, unlike
        // the audio in onClick, which is parsed from vocabulary.getAudio() directly.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(vocabulary.getVideo())));
        // LoopingMediaSource built without a count repeats the clip indefinitely, so the card
        // video keeps playing until paused or stopped.
        LoopingMediaSource loopingMediaSource = new LoopingMediaSource(mediaSource);
        mainPlayer.prepare(loopingMediaSource);
        mainPlayer.setPlayWhenReady(true);

    }
}
