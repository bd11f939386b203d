/*
 * Base view holder for one lesson exercise. Subclasses report a score through onAnswered, which
 * stores it, tells the host and plays a correct or wrong sound. They then call scheduleNext, which
 * either advances or opens an explanation panel showing the explain text, the correct answer when
 * present, and an audio player driven through the AudioPlayListener callbacks. Advancing goes to
 * the host's next exercise, or to the next lesson when the exercise is the last one. onDestroy
 * releases the player and cancels any pending delayed advance.
 */
package com.fz.module.lightlesson.exercise;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseExerciseVH<D extends BaseExercise> extends BaseViewHolder<D>
        implements View.OnClickListener, AudioPlayerHelper.AudioPlayListener {
    // view
    private TextView correctText;

    private ImageView playButton;
    private ImageView pauseButton;
    private TextView audioTimeText;
    private SeekBar seekBar;
    private TextView explainText;

    private Group explainGroup;

    private Group correctAnswerGroup;
    private TextView continueButton;
    private Group nextLessonGroup;

    private View explainBackground;

    /**
     * Set by bindData; clicks, audio callbacks and the explain steps all read it, so none of them
     * may run before the first bind.
     */
    private D exercise;

    private ExerciseHost host;

    private AudioPlayerHelper audioPlayer;

    /**
     * Holds only the delayed-advance timer from scheduleNext, so onDestroy can cancel it.
     */
    private Disposable disposable;

    /**
     * Set by onDestroy and never reset in this class; left for subclasses to check.
     */
    protected boolean destroyed;

    /**
     * Each holder owns its own audio player, which onDestroy releases.
     */
    public BaseExerciseVH(ExerciseHost host) {
        this.host = host;
        audioPlayer = new AudioPlayerHelper();
    }

    @Override
    public void initView(View view) {
        correctText = view.findViewById(R.id.tv_correct_text);
        playButton = view.findViewById(R.id.img_explain_play);
        pauseButton = view.findViewById(R.id.img_explain_pause);
        audioTimeText = view.findViewById(R.id.tv_audio_time);
        seekBar = view.findViewById(R.id.seek_bar);
        explainText = view.findViewById(R.id.tv_explain);
        explainGroup = view.findViewById(R.id.group_explain);
        correctAnswerGroup = view.findViewById(R.id.group_correct_answer);
        continueButton = view.findViewById(R.id.tv_continue);
        nextLessonGroup = view.findViewById(R.id.group_start_next_lesson);
        explainBackground = view.findViewById(R.id.view_bg_explain_complete);

        continueButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        explainBackground.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag ends, not on every progress change. Progress shares the
            // player's position units because onAudioProgress sets the bar's max to the duration.
            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                audioPlayer.seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    @Override
    public void bindData(D d, int position) {
        exercise = d;
        // Registers this holder as the player's listener again on every bind.
        audioPlayer.setAudioPlayListener(this);
    }

    /**
     * Play restarts the explain audio by its URL, and continue and the explain background both
     * advance. Subclasses call super first and then handle their own views.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (playButton == v) {
            audioPlayer.play(exercise.getExplainAudioUrl());

        } else if (pauseButton == v) {
            audioPlayer.pause();

        } else if (continueButton == v || explainBackground == v) {
            goNext();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAudioProgress(String id, int position, int duration) {
        // Callbacks for any audio other than this exercise's explain audio are ignored. Example:
        // duration 30000 and position 12000 give max 30000, progress 12000 and the time text from
        // formatTime(30000, 12000).
        if (isCurrentAudio(id)) {
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            audioTimeText.setText(LightLessonUtils.formatTime(duration, position));
        }
    }

    @Override
    public void onAudioStateChanged(String id, int state) {
        // States 0 and 4 both return the controls to the idle play state, and state 1 shows the
        // pause button; every other state changes nothing.
        switch (state) {
            case 0:
                if (isCurrentAudio(id)) {
                    showPlayState();
                }
                break;

            case 1:
                if (isCurrentAudio(id)) {
                    showPauseState();
                }
                break;

            case 4:
                if (isCurrentAudio(id)) {
                    showPlayState();
                }
                break;

            default:
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Audio
    ////////////////////////////////////////////////////////////////////////////
    private boolean isCurrentAudio(String id) {
        return id.equals(exercise.getExplainAudioUrl());
    }

    private void showPauseState() {
        // Does nothing while the explain panel is hidden, so audio events before showExplain leave
        // the controls untouched.
        if (explainGroup.getVisibility() == View.VISIBLE) {
            playButton.setVisibility(View.INVISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            seekBar.setEnabled(true);
        }
    }

    private void showPlayState() {
        // Resets to progress 0 with seeking disabled. The time text is rebuilt from the bar's last
        // max; for example, max 30000 gives formatTime(30000, 0).
        if (explainGroup.getVisibility() == View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.INVISIBLE);
            seekBar.setProgress(0);
            seekBar.setEnabled(false);
            audioTimeText.setText(LightLessonUtils.formatTime(seekBar.getMax(), 0));
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // 答题解释
    ////////////////////////////////////////////////////////////////////////////
    protected void showExplain() {
        explainText.setText(exercise.getExplainText());
        explainGroup.setVisibility(View.VISIBLE);

        continueButton.setVisibility(View.VISIBLE);

        // The last exercise swaps the continue button for the next-lesson group, matching the
        // last-exercise check in goNext.
        if (exercise.isLastExercise()) {
            nextLessonGroup.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.INVISIBLE);
        } else {
            continueButton.setVisibility(View.VISIBLE);
            nextLessonGroup.setVisibility(View.GONE);
        }

        // An empty correct answer hides the whole answer row.
        if (FZUtils.isEmpty(exercise.getCorrectAnswer())) {
            correctAnswerGroup.setVisibility(View.GONE);
        } else {
            correctAnswerGroup.setVisibility(View.VISIBLE);
            correctText.setText(exercise.getCorrectAnswer());
        }

        // Without explain audio all audio controls are hidden. With it, the play button, bar and
        // time text show, and playback starts at once; the pause button is left to the state
        // callbacks.
        if (FZUtils.isEmpty(exercise.getExplainAudioUrl())) {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            audioTimeText.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            seekBar.setVisibility(View.VISIBLE);
            audioTimeText.setVisibility(View.VISIBLE);
            playAudio(exercise.getExplainAudioUrl());
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // 答题
    ////////////////////////////////////////////////////////////////////////////
    protected void onAnswered(int score) {
        // The score is set before the host is told, so the host receives the exercise with its
        // score already stored.
        exercise.setScore(score);

        host.onAnswered(exercise);

        updateBackgroundSound(exercise.isCorrect());
    }

    private void goNext() {
        // This check decides between the two host calls; the same isLastExercise flag chose which
        // button showExplain displayed.
        if (exercise.isLastExercise()) {
            host.startNextLesson();
        } else {
            host.nextExercise();
        }
    }

    protected void scheduleNext(int delayTime) {
        // Check order matters: an exercise flagged to show its explanation shows it even when
        // correct. Otherwise a correct answer advances and a wrong one shows the explanation.
        // Example: scheduleNext(1500) on a correct, unflagged exercise advances 1500 ms later, and
        // scheduleNext(0) advances at once.
        if (exercise.isShowExplain()) {
            showExplain();

        } else if (exercise.isCorrect()) {
            if (delayTime > 0) {
                // The timer runs on the computation scheduler and is observed on the provider's
                // main scheduler, so goNext touches views from there.
                Single.just(1).delay(delayTime, TimeUnit.MILLISECONDS)
                        .subscribeOn(DataInjection.provideSchedulerProvider().getComputationScheduler())
                        .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                        .subscribe(new SingleObserver<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                goNext();
                            }

                            @Override
                            public void onError(Throwable e) {
                                goNext();
                            }
                        });

            } else {
                goNext();
            }

        } else {
            showExplain();
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // 背景音播放
    ////////////////////////////////////////////////////////////////////////////
    private void updateBackgroundSound(boolean correct) {
        if (correct) {
            SoundHelper.getInstance().playCorrect();
        } else {
            SoundHelper.getInstance().playWrong();
        }
    }

    protected void playAudio(String audioPath) {
        audioPlayer.play(audioPath);
    }

    protected void pauseAudio() {
        audioPlayer.pause();
    }

    protected void startFrameAnimation(ImageView imageView) {
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    protected void stopFrameAnimation(ImageView imageView) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.stop();
        // Rewinds to frame 0 so the stopped animation rests on its first frame.
        animationDrawable.selectDrawable(0);
    }

    public void onDestroy() {
        destroyed = true;
        audioPlayer.release();
        // Disposing here keeps a pending delayed goNext from reaching the host after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void onPause() {
        audioPlayer.pause();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onResume() {
    }
}
