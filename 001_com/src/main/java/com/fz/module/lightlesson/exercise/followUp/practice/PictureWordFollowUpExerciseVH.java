/*
 * Drives one picture-word follow-up exercise in which the word, translation and play button stay
 * hidden until a weak attempt reveals them. startExercise stores the exercise and lets the parent
 * bind the views. The parent then calls showPlaybackReady, which here either plays a bundled guide
 * video or goes straight to recording. After grading, showScore waits one second on the main
 * thread, then either reveals the answer and replays the reference audio or moves on. The pending
 * delay and the video player are the state that destroy releases.
 */
package com.fz.module.lightlesson.exercise.followUp.practice;

import android.net.Uri;
import android.view.View;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.PictureWordFollowUpExercise;
import com.fz.module.lightlesson.exercise.followUp.WordFollowUpExercise;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 单词跟读练习viewHolder
 */
public class PictureWordFollowUpExerciseVH extends PictureWordMainFollowUpExerciseVH<PictureWordFollowUpExercise> {

    /**
     * Kept apart from the parent's private copy, and set before the parent's startExercise runs,
     * because that call reaches the showPlaybackReady override below, which reads it.
     */
    private PictureWordFollowUpExercise exercise;
    /**
     * Holds the subscription of the latest one-second delay from showScore so destroy can cancel
     * it.
     */
    private Disposable delayDisposable;
    //引导视频
    private SimpleExoPlayer exoPlayer;

    public PictureWordFollowUpExerciseVH(DubService dubService, GradeEngine gradeEngine) {
        super(dubService, gradeEngine);
    }

    @Override
    public void refreshUi() {

    }

    /**
     * Phonetic text is left as the parent set it while these three are hidden.
     */
    private void hideViews() {
        wordText.setVisibility(View.GONE);
        translationText.setVisibility(View.GONE);
        playAudioView.setVisibility(View.GONE);
    }


    /**
     * Cancelling the delay keeps nextExercise or audio playback from running after teardown, and
     * the player is stopped and released.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
    }

    /**
     * Replaces the parent's immediate audio playback. With a guide video, recording waits for the
     * video to finish; otherwise recording begins at once.
     */
    @Override
    public void showPlaybackReady() {
        if (exercise.hasGuideVideo()) {
            playGuideVideo();
        } else {
            startRecording();
        }
    }


    @Override
    public void showScore(int score) {
        super.showScore(score);

        // Scores below 60 count as a miss: 59 reveals the word and translation and replays the
        // audio, while 60 or more advances.
        if (score < 60) {
            wordText.setVisibility(View.VISIBLE);
            translationText.setVisibility(View.VISIBLE);
            if (!FZUtils.isNullOrEmpty(exercise.getAudioUrl())) {
                playAudioView.setVisibility(View.VISIBLE);
            }
            // The wait is subscribed on the IO scheduler and the callback runs on the main
            // scheduler. An error still plays the audio, so the learner hears it either way.
            Single.just(1).delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulerProvider2.getIoScheduler()).observeOn(schedulerProvider2.getMainScheduler())
                    .subscribe(new SingleObserver<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            delayDisposable = d;
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            onDelayFinished(integer);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDelayFinished(1);
                        }

                        private void onDelayFinished(Integer integer) {
                            audioHelper.play(exercise.getAudioUrl());
                        }
                    });
        } else {
            // On success the next exercise opens one second after the score. onError is empty, so
            // a failed timer leaves the learner on this exercise.
            Single.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(schedulerProvider2.getIoScheduler()).observeOn(schedulerProvider2.getMainScheduler())
                    .subscribe(new SingleObserver<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            delayDisposable = d;
                        }

                        @Override
                        public void onSuccess(Long integer) {
                            nextExercise();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

    }





    public void startExercise(PictureWordFollowUpExercise exercise, int position) {
        this.exercise = exercise;
        // The parent's startExercise calls showPlaybackReady, so this.exercise must already be set
        // when this line runs.
        super.startExercise(exercise, position);
        // Runs after the parent has bound the views, so the three views begin hidden on every new
        // exercise.
        hideViews();
    }


    @Override
    public void onRecordStart() {
        // A new attempt hides any answer revealed by a low score, and stops the guide video
        // without releasing it; destroy or the next playGuideVideo releases it.
        super.onRecordStart();
        hideViews();
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
    }


    //播放引导视频
    private void playGuideVideo() {
        // A new player is built on each call. An earlier instance is released first.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context);
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
        ExtractorMediaSource mediaSource;
        ExtractorMediaSource.Factory videoFactory = new ExtractorMediaSource.Factory(factory);

        // The guide clip is read from the app's raw resources through a rawresource URI built from
        // its resource id.
        String url = "rawresource:///" + R.raw.lightlesson_pictrue_word_guide;
        mediaSource = videoFactory.createMediaSource(Uri.parse(url));
        // Position and state are reset, so the clip starts from its beginning once buffered.
        exoPlayer.prepare(mediaSource, true, true);
        exoPlayer.setPlayWhenReady(true);

        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Recording begins when the video ends. On an error it is logged and recording
                // starts from onPlayerError.
                if (playbackState == Player.STATE_ENDED) {//播放完毕
                    startRecording();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.error(FZLogger.tag(ExerciseVH.logTag),
                        decorateLog(error.getMessage()));
                startRecording();
            }
        });


    }
}
