/*
 * Lazy singleton that streams PCM bytes to one AudioTrack: prepare opens and starts a track, write
 * feeds it, and stop releases it. All three lock the same instance, so a write never meets a
 * half-built track.
 */
package com.fz.lib.dub;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays PCM data written to it through one AudioTrack.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    private AudioTrack audioTrack;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * @param channelConfig AudioFormat.CHANNEL_OUT_*
     * @param sampleRate    e.g. 44100
     * @param audioFormat   AudioFormat.ENCODING_PCM_*
     */
    public synchronized void prepare(int channelConfig, int sampleRate, int audioFormat) {
        // Drops any previous track first, so a second prepare replaces it instead of leaking it.
        stop();
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // A negative error from getMinBufferSize is raised to 2048 as well; for example a minimum
        // of 1500 becomes 2048.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                Math.max(bufferSize, 2048), AudioTrack.MODE_STREAM);
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            audioTrack.release();
            audioTrack = null;
            throw new IllegalStateException("AudioTrack init failed");
        }
        audioTrack.play();
    }

    public synchronized boolean write(byte[] data, int length) {
        // False before prepare, after stop, or when the track returns an error code.
        return audioTrack != null && audioTrack.write(data, 0, length) >= 0;
    }

    public synchronized void stop() {
        if (audioTrack != null) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                audioTrack.stop();
            }
            audioTrack.release();
            audioTrack = null;
        }
    }
}
