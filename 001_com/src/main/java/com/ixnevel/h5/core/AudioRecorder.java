package com.ixnevel.h5.core;

import android.media.MediaPlayer;

import com.ixnevel.h5.callback.AudioStateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the audio files of H5 pages, one file or a list one after the other, and tells its
 * listeners when each starts (with its length), ends, and when all have ended.
 */
public class AudioRecorder {
    private static final AudioRecorder instance = new AudioRecorder();
    private final List<AudioStateCallback> callbacks = new ArrayList<>();
    private MediaPlayer player;
    private List<String> queue = new ArrayList<>();

    public static AudioRecorder getInstance() {
        return instance;
    }

    public void addAudioStateCallback(AudioStateCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeAudioStateCallback(AudioStateCallback callback) {
        callbacks.remove(callback);
    }

    /** play true: plays path; false: stops what plays. */
    public void playFile(boolean play, String path) {
        List<String> list = new ArrayList<>();
        if (path != null) {
            list.add(path);
        }
        playList(play, list);
    }

    /** play true: plays the files in order; false: stops what plays. */
    public void playList(boolean play, List<String> paths) {
        stop();
        if (play && paths != null && !paths.isEmpty()) {
            queue = new ArrayList<>(paths);
            playNext();
        }
    }

    private void stop() {
        queue = new ArrayList<>();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void playNext() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (queue.isEmpty()) {
            for (AudioStateCallback callback : new ArrayList<>(callbacks)) {
                callback.onPlaybackFinished();
            }
            return;
        }
        String path = queue.remove(0);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    for (AudioStateCallback callback : new ArrayList<>(callbacks)) {
                        callback.onPlayComplete();
                    }
                    playNext();
                }
            });
            mp.prepare();
            mp.start();
            for (AudioStateCallback callback : new ArrayList<>(callbacks)) {
                callback.onPlayStart();
                callback.onDurationReady(mp.getDuration());
            }
        } catch (Exception e) {
            // A file that can't be played is skipped.
            playNext();
        }
    }
}
