/*
 * Keeps one process-wide SoundPool of short lesson effect clips. init must run before any play,
 * stop or release call, because soundPool is null until then. isLoaded tells only whether init has
 * run, since SoundPool keeps decoding clips after load returns. Each play method stops the stream
 * started by the previous one, so effects played through this class do not overlap.
 */
package com.fz.module.lightlesson.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fz.module.lightlesson.R;

public class SoundHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static SoundHelper instance;

    private SoundPool soundPool;
    /**
     * Stays 0 until something has played; SoundPool.play also returns 0 when it fails, and in that
     * case stopCurrent skips the stop.
     */
    private int currentStreamId;
    private int candy1SoundId, candy2SoundId, candy3SoundId;
    private int excellentSoundId, goodJobSoundId, niceTrySoundId;
    private int beginSoundId, tryAgainSoundId;

    private SoundHelper() {
    }

    public static SoundHelper getInstance() {
        if (instance == null) {
            synchronized (SoundHelper.class) {
                if (instance == null) {
                    instance = new SoundHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Allows at most three streams at once, on the music audio stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(context, R.raw.lightlesson_correct, 1);
        soundPool.load(context, R.raw.lightlesson_error, 1);
        soundPool.load(context, R.raw.lightlesson_finish, 1);

        beginSoundId = soundPool.load(context, R.raw.begin, 1);
        soundPool.load(context, R.raw.lightlesson_learn_result, 1);

        excellentSoundId = soundPool.load(context, R.raw.lightlesson_excellent, 1);
        goodJobSoundId = soundPool.load(context, R.raw.lightlesson_good_job, 1);
        tryAgainSoundId = soundPool.load(context, R.raw.lightlesson_try_again, 1);

        soundPool.load(context, R.raw.lightlesson_good, 1);
        niceTrySoundId = soundPool.load(context, R.raw.lightlesson_nice_try, 1);

        soundPool.load(context, R.raw.lightlesson_encourage_awesome, 1);
        soundPool.load(context, R.raw.lightlesson_encourage_really_not_bad, 1);
        soundPool.load(context, R.raw.lightlesson_encourage_very_good, 1);

        candy1SoundId = soundPool.load(context, R.raw.lightlesson_candy1, 1);
        candy2SoundId = soundPool.load(context, R.raw.lightlesson_candy2, 1);
        candy3SoundId = soundPool.load(context, R.raw.lightlesson_candy3, 1);
    }

    public boolean isLoaded() {
        return soundPool != null;
    }

    public void playCandy1() {
        playSound(candy1SoundId);
    }

    public void playCandy2() {
        playSound(candy2SoundId);
    }

    public void playCandy3() {
        playSound(candy3SoundId);
    }

    public void playExcellent() {
        playSound(excellentSoundId);
    }

    public void playGoodJob() {
        playSound(goodJobSoundId);
    }

    public void playNiceTry() {
        playSound(niceTrySoundId);
    }

    public void playBegin() {
        playSound(beginSoundId);
    }

    public void playTryAgain() {
        playSound(tryAgainSoundId);
    }

    public void stopCurrent() {
        if (currentStreamId != 0) {
            soundPool.stop(currentStreamId);
        }
    }

    private void playSound(int soundId) {
        stopCurrent();
        // Full volume on both channels, lowest priority, no loop and normal rate.
        currentStreamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * soundPool stays non-null afterwards, so isLoaded still returns true; init has to run again
     * to get a pool that can play.
     */
    public void release() {
        soundPool.release();
    }
}
