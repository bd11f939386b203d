/*
 * Plays four short sound effects from raw resources through one shared SoundPool. init must run
 * before playSound: it loads the sounds and maps keys 0 to 3 to their pool IDs. release frees the
 * pool until init runs again.
 */
package com.sylanix.lib_common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sylanix.library.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {

    private Map<Integer, Integer> soundIds;
    private SoundPool soundPool;
    public static SoundPlayer instance;


    private SoundPlayer() {

    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }


    public void init(Context context) {
        // Calling init again replaces the map and releases the old pool first, so no ID points
        // into a released pool.
        soundIds = new HashMap<>();
        context = context.getApplicationContext();
        release();
        // Up to 10 streams play at once on the music stream; load is asynchronous, so a sound
        // played right after init may not be ready yet.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        int backId = soundPool.load(context, R.raw.back, 1);
        int recorderId = soundPool.load(context, R.raw.recorder, 1);
        int rightId = soundPool.load(context, R.raw.right, 1);
        int wrongId = soundPool.load(context, R.raw.wrong, 1);

        soundIds.put(0, backId);
        soundIds.put(1, recorderId);
        soundIds.put(2, rightId);
        soundIds.put(3, wrongId);
    }

    // 0: back, 1: recorder, 2: right, 3: wrong
    public void playSound(int sound) {
        // After release, soundIds stays set while soundPool is null, so playing without calling
        // init again has no effect.
        if (soundPool != null && soundIds != null && soundIds.containsKey(sound)) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(soundIds.get(sound), 1, 1, 1, 0, 1);
        }
    }

}
