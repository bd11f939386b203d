/*
 * Plays short correct and wrong feedback sounds through one SoundPool. The constructor loads both
 * raw resources and keeps their sound ids. playCorrectSound and playWrongSound both go through
 * playSound, which stops the previous stream before starting the new one, so feedback sounds never
 * overlap. release frees the pool and must be the last call.
 */
package com.fz.module.customlearn.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Allows up to three simultaneous streams on the music stream type.
     */
    private SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    private int correctSoundId;
    private int wrongSoundId;
    private int currentStreamId;

    public SoundHelper(Context context) {
        // SoundPool.load is asynchronous, so a play request made before loading finishes may
        // produce no sound.
        correctSoundId = soundPool.load(context, R.raw.module_customlearn_correct, 1);
        wrongSoundId = soundPool.load(context, R.raw.module_customlearn_wrong, 1);
    }

    private void playSound(int soundId) {
        if (PatchProxy.proxy(new Object[]{soundId}, this, changeQuickRedirect, false, 3782, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        stopSound();
        // Plays at full volume on both channels with priority 0, no loop and normal rate. play
        // returns 0 on failure, which stopSound treats as nothing to stop.
        currentStreamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public void playWrongSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playSound(wrongSoundId);
    }

    public void playCorrectSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playSound(correctSoundId);
    }

    public void stopSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Zero is the value before any play, so stopSound does nothing until a stream has started.
        if (currentStreamId != 0) {
            soundPool.stop(currentStreamId);
        }
    }

    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
