/*
 * Runs one knowledge-sentence follow-up exercise: a looping video of the sentence plays, then the
 * learner records it and the graded score becomes a star count. The constructor injects the cache
 * service, initView finds the views and creates the player, and startExercise stores the exercise
 * and prepares the video, so the other methods assume those three have already run. Scores call
 * back into showHighScore, showMidScore or showLowScore, which lead through resetProgress,
 * onPlayFinished or a timer to showKnowSubjectDialog and then nextExercise. pause and resume keep
 * the player in step with the screen, and destroy releases the player.
 */
package com.fz.module.lightlesson.exercise.followUp.knowledge;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.followUp.SentenceFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.dialog.KnowSubjectDialog;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainFollowUpExerciseVH;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExplainKnowledgeSentenceFollowUpExerciseVH extends ExplainFollowUpExerciseVH<SentenceFollowUpExercise> {

    /**
     * Set by Router.inject in the constructor through the route path. startExercise uses it to
     * turn the video URL into a cached URL before playback.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    /**
     * Created in initView and released in destroy, so any call that touches it must come between
     * those two.
     */
    private SimpleExoPlayer player;
    private SentenceFollowUpExercise exercise;

    private ImageView videoCoverView;
    private TextView seeKeyWordView;
    private ImageView lowSpeedView;
    private TextView sentenceView;
    private TextView transformView;
    private ImageView playVideoButton;
    private ImageView playVoiceView;
    private TextView descriptionView;
    /**
     * Read by onPlayClicked, so the record-view setup runs only while this is still false.
     */
    private boolean sentenceShown = false;
    private boolean keyWordShown;
    private boolean lowSpeedEnabled;

    /**
     * Only showHighScore and showMidScore set this. It lets onPlayFinished open the closing
     * dialog.
     */
    private boolean answerSubmitted = false;
    private boolean pausedByUser;
    private boolean playingBeforePause;
    /**
     * Set once the player is ready but not told to play. After that, reaching the end of the video
     * rewinds it without auto-playing again.
     */
    private boolean videoEnded;
    private PlayerView playerView;
    private Player.EventListener playerListener;

    public ExplainKnowledgeSentenceFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
        // Fills mVideoCacheService here, before startExercise needs it.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_knowledge_sentence;
    }

    /**
     * Taps myVoiceImage in code, then disables it so the learner can't tap it again.
     */
    private void resetProgress() {
        myVoiceImage.performClick();
        myVoiceImage.setEnabled(false);
    }

    /**
     * An optional exercise waits until the learner finishes the dialog before nextExercise runs.
     * Any other exercise moves on straight away.
     */
    private void showKnowSubjectDialog() {
        if (exercise.isOptional()) {
            new KnowSubjectDialog(context,
                    exercise.getText(),
                    exercise.getPickOptions(),
                    exercise.getIndex(), new KnowSubjectDialog.KnowDialogListener() {
                @Override
                public void onFinish() {
                    nextExercise();
                }
            }).show();
        } else {
            nextExercise();
        }
    }

    @Override
    public void onPlayFinished() {
        super.onPlayFinished();
        // Low scores never set answerSubmitted, so this path only follows a high or mid score. The
        // isDestroyed check keeps a dialog from opening on a torn-down holder.
        if (answerSubmitted && !isDestroyed) {
            showKnowSubjectDialog();
        }
    }


    @Override
    public void showRetry() {
        super.showRetry();
        // The retry tip stays up for 2000 ms and is then hidden.
        runAfterDelay(2000, (Runnable) ExplainKnowledgeSentenceFollowUpExerciseVH.this::showPlaybackReady);
    }

    private void showPlaybackReady() {
        // Null check because the delayed call may run when tipText is not set.
        if (tipText != null) {
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHighScore() {
        // Marks the answer as submitted, so onPlayFinished can later lead on to the dialog.
        answerSubmitted = true;
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(3);
        FZCandyReportUtil.showThreeStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        // After 1600 ms, resetProgress replays through myVoiceImage; the same delay and step
        // appear in showMidScore.
        runAfterDelay(1600, (Runnable) ExplainKnowledgeSentenceFollowUpExerciseVH.this::resetProgress);
    }

    @Override
    public void showMidScore() {
        answerSubmitted = true;
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(2);
        FZCandyReportUtil.showTwoStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        runAfterDelay(1600, (Runnable) ExplainKnowledgeSentenceFollowUpExerciseVH.this::resetProgress);
    }

    /**
     * Unlike the high and mid paths, this does not set answerSubmitted. Instead it goes straight
     * to the dialog on its own 1600 ms timer.
     */
    @Override
    public void showLowScore() {
        tipText.setVisibility(View.GONE);
        exercise.setStarCount(1);
        FZCandyReportUtil.showOneStarResult(context);
        dubGroup.setVisibility(View.VISIBLE);
        isFirstAttempt = false;
        recordView.setEnabled(false);
        runAfterDelay(1600, (Runnable)ExplainKnowledgeSentenceFollowUpExerciseVH.this::showKnowSubjectDialog);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The player is released after the parent cleanup and must not be used afterwards.
        player.release();
    }

    @Override
    public void onPlayClicked() {
        // Only the first play click opens the record view; once sentenceShown is true, the click
        // does nothing here.
        if (!sentenceShown) {
            showRecordView();
        }
    }

    @Override
    public void showRecordView() {
        sentenceShown = true;
        showPlayVoiceIfAudio();
        videoCoverView.setEnabled(true);
        lowSpeedView.setVisibility(View.VISIBLE);
        recordView.setVisibility(View.VISIBLE);
        // The scroll view's bottom margin becomes 101 dp, converted to pixels for the screen
        // density.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = FZUtils.dpToPx(context, 101);
        scrollView.setLayoutParams(layoutParams);
    }

    private void showPlayVoiceIfAudio() {
        // The play-voice button appears only when the exercise has a non-empty audio URL.
        if (!FZUtils.isNullOrEmpty(exercise.getAudioUrl())) {
            playVoiceView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRecordStart() {
        // Stops the reference audio and pauses the video before recording starts, so neither keeps
        // playing during recording.
        audioHelper.stop();
        super.onRecordStart();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onSeekFull() {
        showRecordView();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        playerView = view.findViewById(R.id.player_view);
        videoCoverView = view.findViewById(R.id.img_video_cover);
        seeKeyWordView = view.findViewById(R.id.tv_see_key_word);
        lowSpeedView = view.findViewById(R.id.tv_low_speed);
        sentenceView = view.findViewById(R.id.tv_sentence);
        transformView = view.findViewById(R.id.tv_transform);
        playVideoButton = view.findViewById(R.id.img_video_play);
        playVoiceView = view.findViewById(R.id.play_voice);
        view.findViewById(R.id.view_line);
        descriptionView = view.findViewById(R.id.tv_description);
        seeKeyWordView.setOnClickListener(this);
        lowSpeedView.setOnClickListener(this);
        videoCoverView.setOnClickListener(this);
        playVoiceView.setOnClickListener(this);
        // This is the only place the player is created, which is why initView must run before
        // startExercise, pause or resume.
        player = ExoPlayerFactory.newSimpleInstance(context);
        final ViewGroup.LayoutParams layoutParams = videoCoverView.getLayoutParams();
        // The width is the screen width less 32 dp. The height keeps a 346:195 ratio; for example,
        // a 1036 px width gives 1036 * 195 / 346 = 583 by integer division.
        layoutParams.width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        layoutParams.height = layoutParams.width * 195 / 346;
        videoCoverView.setLayoutParams(layoutParams);
    }

    @Override
    public void resume() {
        super.resume();
        // Restarts the video on resume only if it was playing when the screen paused, so a video
        // the learner paused stays paused.
        if (playingBeforePause) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        super.pause();
        // Saves whether the video was meant to play before forcing it to pause, so resume can
        // restore it.
        playingBeforePause = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (seeKeyWordView == view) {
            // When the key word is shown, this restores the label, shows transformView and puts
            // the plain sentence back.
            if (keyWordShown) {
                keyWordShown = false;
                seeKeyWordView.setText(R.string.module_lightlesson_see_key_word);
                transformView.setVisibility(View.VISIBLE);
                sentenceView.setText(exercise.getSentence());
            }
        } else if (lowSpeedView == view) {
            // Toggles between half and normal speed, and the background image shows which one is
            // active.
            if (lowSpeedEnabled) {
                lowSpeedEnabled = false;
                lowSpeedView.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_normal);
                setPlaybackSpeed(1f);
            } else {
                lowSpeedEnabled = true;
                lowSpeedView.setBackgroundResource(R.drawable.ic_light_lesson_shaokou_know_low);
                setPlaybackSpeed(0.5f);
            }
        } else if (videoCoverView == view) {
            // The play button's visibility stands for whether the video is paused; the player
            // listener keeps it up to date.
            if (playVideoButton.getVisibility() == View.VISIBLE) {
                //not playing currently, let us play!
                player.setPlayWhenReady(true);
                audioHelper.stop();
                pausedByUser = false;
            } else {
                player.setPlayWhenReady(false);
                // Remembers that the learner paused the video themselves.
                pausedByUser = true;
            }

        } else if (playVoiceView == view) {
            // The reference audio plays only when no recording is in progress.
            if (!recordView.isRecording()) {
                String audioUrl = exercise.getAudioUrl();
                audioHelper.play(audioUrl);
            }
        }
    }

    private void setPlaybackSpeed(float speed) {
        // Only the speed is changed here, through a new PlaybackParameters.
        PlaybackParameters params = new PlaybackParameters(speed);
        player.setPlaybackParameters(params);
    }

    public void startExercise(SentenceFollowUpExercise exercise, int index) {
        super.startExercise(exercise, index);
        this.exercise = exercise;
        // The description row is shown only for a non-empty description and is hidden otherwise.
        if (!FZUtils.isNullOrEmpty(exercise.getDescription())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(exercise.getDescription());
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        if (FZUtils.isNullOrEmpty(exercise.getAudioUrl())) {
            playVoiceView.setVisibility(View.INVISIBLE);
        }
        refreshUi();
        sentenceView.setText(exercise.getSentence());
        transformView.setText(exercise.getTransform());
        seeKeyWordView.setVisibility(View.INVISIBLE);
        // The listener from an earlier bind is removed before a new one is added, so a holder that
        // is bound again gets one set of callbacks.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        playerListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(final TrackGroupArray trackGroups, final TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The buffering indicator shows only while the player is loading.
                playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // In the ready state the button follows playWhenReady. Being ready while paused
                // sets videoEnded, which stops the auto-replay below.
                if (playbackState == Player.STATE_READY) {
                    if (!playWhenReady) {
                        videoEnded = true;
                    }
                    playVideoButton.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                } else if (playbackState == Player.STATE_ENDED) {
                    playVideoButton.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(false);
                    player.seekTo(0);
                    if (!videoEnded) {
                        autoPlay();
                    }
                }

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }
        };
        player.addListener(playerListener);
        // Playback starts as soon as prepare makes the source ready.
        player.setPlayWhenReady(true);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        // The package name is passed as the data source's user-agent string.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(exercise.getVideoUrl())));
        // Both flags are true, so the player resets its position and state for the new source.
        player.prepare(videoSource, true,true);
        // Until showRecordView runs, the slow-speed and voice buttons stay hidden and the cover
        // ignores taps; showRecordView undoes all three.
        lowSpeedView.setVisibility(View.GONE);
        playVoiceView.setVisibility(View.INVISIBLE);
        videoCoverView.setEnabled(false);
    }

    @Override
    public void onStateChanged(String id, int state) {
        super.onStateChanged(id, state);
        // State 1 pauses the video whatever id reports it. The branch below handles it again only
        // for this exercise's audio.
        if (state == 1) {
            player.setPlayWhenReady(false);
        }
        // id must not be null, or equals throws NullPointerException.
        if (id.equals(exercise.getAudioUrl())) {
            switch (state) {
                case 1:
                    showVoiceAnimation();
                    player.setPlayWhenReady(false);
                    break;
                case 4:
                    hideVoiceAnimation();
                    break;
            }
        }
    }

    private void showVoiceAnimation() {
        playVoiceView.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(playVoiceView);
    }

    private void hideVoiceAnimation() {
        playVoiceView.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(playVoiceView);
    }


    private void startAnimation(ImageView imageView) {
        // The cast requires the drawable set just before to be an AnimationDrawable; otherwise it
        // throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    private void stopAnimation(ImageView imageView) {
        // The instanceof check lets this run on a plain image. selectDrawable(0) returns the
        // animation to its first frame.
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }
}
