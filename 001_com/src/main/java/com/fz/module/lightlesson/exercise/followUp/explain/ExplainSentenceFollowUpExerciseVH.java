/*
 * Drives one sentence follow-up exercise screen. An ExoPlayer with no on-screen controller plays
 * the exercise video, audioHelper plays an optional reference clip, and the text area switches
 * between the sentence with its translation and a line of key words. initView must run before
 * startExercise, because it finds the views and creates the player that startExercise prepares.
 * Video is paused when the reference audio reports state 1, when recording starts and when the
 * screen pauses, and the play icon follows the player state. destroy releases the player.
 */
package com.fz.module.lightlesson.exercise.followUp.explain;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.SentenceFollowUpExercise;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExplainSentenceFollowUpExerciseVH extends ExplainFollowUpExerciseVH<SentenceFollowUpExercise> {
    private PlayerView playerView;
    private ImageView videoCoverView, lowSpeedView, playVideoButton, playVoiceButton;
    private TextView seeKeyWordView, sentenceView, transformView;
    /**
     * sentenceShown is true while key words are shown instead of the sentence; finished, once
     * true, keeps the end of the video from calling autoPlay; shouldResume carries across pause
     * and resume whether the video was set to play.
     */
    private boolean sentenceShown, lowSpeed, shouldResume, finished;
    private SimpleExoPlayer player;
    /**
     * Holds the exercise from the last startExercise call; the click and audio-state handlers read
     * its URLs and texts, so they expect startExercise to have run.
     */
    private SentenceFollowUpExercise exercise2;
    /**
     * Filled by the Router injection in the constructor; startExercise asks it for the cached
     * address of the video URL.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    public ExplainSentenceFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
        Router.getInstance().inject(this);
    }

    /**
     * Swaps in the ripple drawable and starts it when the reference clip reports state 1;
     * startAnimation needs that drawable to be an AnimationDrawable.
     */
    private void resetProgress() {
        playVoiceButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceButton);
    }

    /**
     * Puts back the static voice icon; stopAnimation acts only if the drawable is still an
     * animation.
     */
    private void stopVoiceAnimation() {
        playVoiceButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceButton);
    }

    /**
     * Switches to key-word mode: the button now offers the sentence, and the translation goes
     * INVISIBLE so its space is kept. The key words are joined with two spaces, so
     * ["apple","tree"] shows as "apple  tree".
     */
    private void showPlaybackReady() {
        sentenceShown = true;
        seeKeyWordView.setText(R.string.module_lightlesson_see_sentence);
        transformView.setVisibility(View.INVISIBLE);
        StringBuilder sb = new StringBuilder();
        for(String s : exercise2.getKeyWords()) {
            sb.append(s);
            if(exercise2.getKeyWords().indexOf(s) != exercise2.getKeyWords().size() - 1) {
                sb.append("  ");
            }
        }
        sentenceView.setText(sb);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The player comes from initView; release comes after the parent's cleanup, and the player
        // must not be used after it.
        player.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_sentence;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The key-word button flips between the two text modes; this branch restores the sentence
        // and shows its translation again.
        if(seeKeyWordView == v) {
            if(sentenceShown) {
                sentenceShown = false;
                seeKeyWordView.setText(R.string.module_lightlesson_see_key_word);
                transformView.setVisibility(View.VISIBLE);
                sentenceView.setText(exercise2.getSentence());
            } else {
                showPlaybackReady();
            }
        } else if(lowSpeedView == v) {
            // Toggles between normal and half speed; the setting stays on the player for later
            // playback.
            if(lowSpeed) {
                lowSpeed = false;
                lowSpeedView.setBackgroundResource(R.drawable.module_lightlesson_switch_normal);
                setPlaybackSpeed(1f);
            } else {
                lowSpeed = true;
                lowSpeedView.setBackgroundResource(R.drawable.module_lightlesson_switch_low);
                setPlaybackSpeed(0.5f);
            }
        } else if(videoCoverView == v) {
            // The play icon is visible only while the player is ready and not set to play (see the
            // listener in startExercise), so a tap plays when it shows and pauses otherwise.
            // Starting the video also stops the reference audio.
            if(playVideoButton.getVisibility() == View.VISIBLE) {
                player.setPlayWhenReady(true);
                audioHelper.stop();
            } else {
                player.setPlayWhenReady(false);
            }
        } else if(playVoiceButton == v) {
            // The reference clip does not start while recordView is recording.
            if(!recordView.isRecording()) {
                audioHelper.play(exercise2.getAudioUrl());
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Records whether the video was set to play before forcing it off; resume reads the flag
        // back.
        shouldResume = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        super.resume();
        // Video restarts on resume only if it was playing when the screen paused, so a video the
        // user paused stays paused; pause always stops it.
        if(shouldResume) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        playerView = (PlayerView) view.findViewById(R.id.player_view);
        videoCoverView = (ImageView) view.findViewById(R.id.img_video_cover);
        seeKeyWordView = (TextView) view.findViewById(R.id.tv_see_key_word);
        lowSpeedView = (ImageView) view.findViewById(R.id.tv_low_speed);
        sentenceView = (TextView) view.findViewById(R.id.tv_sentence);
        transformView = (TextView) view.findViewById(R.id.tv_transform);
        playVideoButton = (ImageView) view.findViewById(R.id.img_video_play);
        playVoiceButton = (ImageView) view.findViewById(R.id.play_voice);

        seeKeyWordView.setOnClickListener(this);
        lowSpeedView.setOnClickListener(this);
        videoCoverView.setOnClickListener(this);
        playVoiceButton.setOnClickListener(this);

        // The player is created once per view holder here and is reused by every startExercise
        // call.
        player = ExoPlayerFactory.newSimpleInstance(context);

        // cover spans the screen width minus a 32dp margin and keeps a 346:195 ratio
        ViewGroup.LayoutParams lp = videoCoverView.getLayoutParams();
        lp.width = FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 32);
        // Example: a 1080px-wide screen at density 3 turns 32dp into 96px, giving width 984 and
        // height 984*195/346 = 554 after integer division.
        lp.height = lp.width * 195 / 346;
        videoCoverView.setLayoutParams(lp);
    }

    @Override
    public void onStateChanged(String id, int state) {
        super.onStateChanged(id, state);
        // State 1 from any audio id pauses the video; for this exercise's own clip, state 1 also
        // starts the voice animation and state 4 stops it.
        if(state == 1) {
            player.setPlayWhenReady(false);
        }
        if(id.equals(exercise2.getAudioUrl())) {
            switch (state) {
                case 1:
                    resetProgress();
                    player.setPlayWhenReady(false);
                    break;
                case 4:
                    stopVoiceAnimation();
                    break;
            }
        }
    }




    public void startExercise(final SentenceFollowUpExercise exercise, int index) {
        super.startExercise(exercise, index);
        exercise2 = exercise;
        // An empty audio URL hides the voice button as INVISIBLE, so its space stays; nothing here
        // shows it again.
        if(FZUtils.isEmpty(exercise.getAudioUrl())) {
            playVoiceButton.setVisibility(View.INVISIBLE);
        }

        refreshUi();

        sentenceView.setText(exercise.getSentence());
        transformView.setText(exercise.getSentenceTranslation());
        // With key words the screen opens in key-word mode; with none, the toggle button is hidden
        // and the sentence stays.
        if(FZUtils.isNotEmptyList(exercise.getKeyWords())) {
            showPlaybackReady();
        }
        seeKeyWordView.setVisibility(FZUtils.isEmptyList(exercise.getKeyWords()) ? View.INVISIBLE : View.VISIBLE);
        // The listener keeps the buffering spinner and play icon in step with the player, and
        // decides whether the end of the video leads to autoPlay.
        player.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if(playbackState == Player.STATE_READY) {
                    // Ready but not set to play marks finished, so a video that was paused at any
                    // point does not trigger autoPlay when it ends.
                    if(!playWhenReady) {
                        finished = true;
                    }
                    playVideoButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                } else if(playbackState == Player.STATE_ENDED) {
                    playVideoButton.setVisibility(View.VISIBLE);
                    // At the end the video is paused and rewound, and the play icon is shown. The
                    // rewind brings the player back to ready with play off, which sets finished,
                    // so only the first ending can reach autoPlay.
                    player.setPlayWhenReady(false);
                    player.seekTo(0);
                    if(!finished) {
                        autoPlay();
                    }
                }
            }
        });
        // Set to play before prepare, so the video starts as soon as it is ready.
        player.setPlayWhenReady(true);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(
                context, "" + context.getPackageName());
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(exercise.getVideoUrl())));
        // Both true flags reset position and state, so a reused player starts the new video from
        // the beginning.
        player.prepare(videoSource, true, true);
        // With no explanation, finished is set first so the end of the video will not call
        // autoPlay, and the record view appears at once while the video is still playing.
        if(!exercise.isHaveExplain()) {
            finished = true;
            showRecordView();
        }
    }

    /**
     * The caller must have just set an animation-list drawable; any other drawable fails this
     * cast.
     */
    private void startAnimation(ImageView img) {
        ((AnimationDrawable)img.getDrawable()).start();
    }

    private void stopAnimation(ImageView img) {
        if (img.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable ad1 = (AnimationDrawable)img.getDrawable();
            ad1.stop();
            // Selecting frame 0 after stopping leaves the icon on its first frame.
            ad1.selectDrawable(0);
        }
    }

    @Override
    public void onRecordStart() {
        super.onRecordStart();
        player.setPlayWhenReady(false);
    }

    private void setPlaybackSpeed(float speed) {
        // Only speed is passed, so 0.5 halves the playback rate.
        PlaybackParameters pp = new PlaybackParameters(speed);
        player.setPlaybackParameters(pp);
    }
}
