/*
 * Plays short answer-feedback sounds, three correct-answer variants and one wrong-answer sound,
 * through one shared SoundPool. The lazily created singleton needs load before any play or stop
 * call, because those use soundPool and the ids that load fills in. release frees the pool. Each
 * play first stops the stream this helper last started, so its feedback sounds do not overlap.
 */
package com.fz.module.evaluation.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 答对
     */
    private int correct1SoundId;
    /**
     * Further correct-answer sound ids, set by load; they stay 0 until then.
     */
    private int correct2SoundId;
    private int correct3SoundId;
    /**
     * 答错
     */
    private int wrongSoundId;


    /**
     * Created in load and null until then.
     */
    private SoundPool soundPool;
    /**
     * Stream id of the last play. 0 means nothing was started yet, and stopPlaying uses that to
     * skip the stop call.
     */
    private int currentStreamId;

    private SoundHelper() {
    }

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SoundHelper instance;

    public static SoundHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6584, new Class[0], SoundHelper.class);
        if (result.isSupported)
            return (SoundHelper) result.result;

        if (instance == null) {
            synchronized (SoundHelper.class) {
                // Checked again inside the lock so two threads that both passed the first check
                // create only one instance.
                if (instance == null) {
                    instance = new SoundHelper();
                }
            }
        }
        return instance;
    }

    public void load(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6585, new Class[]{Context.class}, Void.TYPE).isSupported) return;

        // Allows up to three simultaneous streams on the music audio stream, with quality 0.
        // SoundPool loads asynchronously, so a play right after load may be silent until loading
        // finishes.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        correct1SoundId = soundPool.load(context, R.raw.module_evaluation_correct_1, 1);
        correct2SoundId = soundPool.load(context, R.raw.module_evaluation_correct_2, 1);
        correct3SoundId = soundPool.load(context, R.raw.module_evaluation_correct_3, 1);
        wrongSoundId = soundPool.load(context, R.raw.module_evaluation_wrong, 1);
    }

    private void play(int soundId) {
        if (PatchProxy.proxy(new Object[]{soundId}, this, changeQuickRedirect, false, 6586, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) return;

        // Stopping first cuts off the previous feedback sound when answers come in quickly.
        stopPlaying();
        // play returns the stream id that stop() expects
        currentStreamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void playCorrect1() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6587, new Class[0], Void.TYPE).isSupported) return;

        play(correct1SoundId);
    }

    public void playCorrect2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6588, new Class[0], Void.TYPE).isSupported) return;

        play(correct2SoundId);
    }

    public void playCorrect3() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6589, new Class[0], Void.TYPE).isSupported) return;

        play(correct3SoundId);
    }

    public void playWrong() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6590, new Class[0], Void.TYPE).isSupported) return;

        play(wrongSoundId);
    }


    public void stopPlaying() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6591, new Class[0], Void.TYPE).isSupported) return;

        if (currentStreamId != 0) {
            soundPool.stop(currentStreamId);
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6592, new Class[0], Void.TYPE).isSupported) return;

        // The null check lets release run even if load never did.
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
