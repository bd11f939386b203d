/*
 * Plays short answer-feedback sounds, one wrong cue and three correct cues, through a single
 * SoundPool loaded at construction. Each play first stops the stream started last, so only the
 * newest cue is heard; release frees the pool when the helper is no longer needed.
 */
package com.fz.module.wordbook.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fz.module.wordbook.R;

public class SoundHelper {
    private SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    private int wrongSoundId;
    private int correctSoundId;
    private int correctSoundTwoId;
    private int correctSoundThreeId;
    private int streamId;

    public SoundHelper(Context context) {
        // SoundPool loads asynchronously, so a play call made before loading finishes may produce
        // no sound.
        correctSoundId = soundPool.load(context, R.raw.module_common_question_correct, 1);
        correctSoundTwoId = soundPool.load(context, R.raw.module_common_question_correct_2, 1);
        correctSoundThreeId = soundPool.load(context, R.raw.module_common_question_correct_3, 1);
        wrongSoundId = soundPool.load(context, R.raw.module_common_question_wrong, 1);
    }

    private void playSound(int soundId) {
        stop();
        // Full volume on both channels, priority 0, no loop, normal rate; play returns 0 on
        // failure, which stop treats as nothing playing.
        streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void playCorrectTwo() {
        playSound(correctSoundTwoId);
    }

    public void playCorrectThree() {
        playSound(correctSoundThreeId);
    }

    public void playCorrect() {
        playSound(correctSoundId);
    }

    public void playWrong() {
        playSound(wrongSoundId);
    }

    public void stop() {
        if (streamId != 0) {
            soundPool.stop(streamId);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
