/*
 * Wraps one MediaPlayer and broadcasts its life cycle to registered listeners as integer state
 * codes, plus progress ticks every 50 ms while audio plays. play, switchAudio and playUri set
 * currentSource, reset the player and prepare it asynchronously. The prepared callback then starts
 * playback, reports 1 and starts the progress timer; stop, pause, completion and release dispose
 * that timer. Every notification carries currentSource, so listeners compare it with their own
 * source to tell which item changed. String sources first pass through the router-provided cache
 * service, while playUri gives the Uri straight to the player.
 */
package com.fz.module.lightlesson.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State codes passed to {@link AudioPlayListener#onStateChanged}:
 * 0 failed to load, 1 playing, 4 stopped, 5 completed.
 */
public class AudioPlayerHelper {
    private MediaPlayer player;
    private VideoCacheService videoCache;
    /**
     * Iterated directly by every notification loop, and null entries are skipped; a listener that
     * adds or removes listeners from inside a callback changes the ArrayList during a for-each
     * loop, which can throw ConcurrentModificationException.
     */
    private List<AudioPlayListener> listeners;

    /**
     * Holds the last requested source and is not cleared by stop, pause or completion; later 4 and
     * 5 reports name it, and switchAudio compares against it to detect a second tap on the same
     * item.
     */
    private String currentSource;
    private Disposable progressTimer;

    public AudioPlayerHelper() {
        // getCachedUrl on this service maps each string source to the URL actually handed to the
        // player in prepareSource.
        videoCache = (VideoCacheService) Router.getInstance().navigateByPath("/serviceHttpCache/httpCache");
        initPlayer();
    }

    private void initPlayer() {
        listeners = new ArrayList<>();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            player.start();
            for (AudioPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(currentSource, 1);
                }
            }

            // Disposing the previous timer keeps only one interval running when sources are
            // prepared in quick succession.
            if (progressTimer != null) {
                progressTimer.dispose();
            }
            // Ticks from time zero; onBackpressureDrop discards ticks the main thread cannot keep
            // up with, and the isPlaying check sends progress only while audio is running.
            progressTimer = Flowable.interval(0, 50, TimeUnit.MILLISECONDS)
                    .onBackpressureDrop()
                    .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                    .doOnNext(i -> {
                        if (player != null && player.isPlaying()) {
                            int currentPosition = player.getCurrentPosition();
                            int duration = player.getDuration();
                            for (AudioPlayListener listener : listeners) {
                                if (listener != null) {
                                    listener.onProgress(currentSource, currentPosition, duration);
                                }
                            }
                        }
                    })
                    .doOnError(throwable -> FZLogger.error(throwable.getMessage()))
                    .subscribe();
        });
        // Sends 4 before 5, so listeners that handle only 4, like the review word holder, also
        // reset their playing UI when a clip ends on its own.
        player.setOnCompletionListener(mp -> {
            if (progressTimer != null) progressTimer.dispose();
            if (currentSource != null) {
                for (AudioPlayListener listener : listeners) {
                    if (listener != null) {
                        listener.onStateChanged(currentSource, 4);
                        listener.onStateChanged(currentSource, 5);
                    }
                }
            }
        });
    }

    public void play(String audio) {
        if (!FZUtils.isNullOrEmpty(audio)) {
            // Stopping first sends 4 for the old source before currentSource moves to the new one.
            if (player.isPlaying()) {
                stop();
                this.currentSource = audio;
                prepareSource(audio);
            } else {
                this.currentSource = audio;
                prepareSource(audio);
            }
            // currentSource is set before prepareSource, so a load failure reports state 0 with
            // this source.
        } else {
            FZLogger.warn("audio is empty");
        }
    }

    private void prepareSource(String audio) {
        try {
            // reset returns the player to the Idle state, the only state in which setDataSource is
            // allowed, whatever state the previous clip left it in.
            player.reset();
            player.setDataSource(videoCache.getCachedUrl(audio));
            // Returns at once; playback begins in the prepared listener set up in initPlayer.
            player.prepareAsync();
        } catch (IOException e) {
            FZLogger.error(e.getMessage());
            for (AudioPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(currentSource, 0);
                }
            }
        }
    }

    /**
     * Toggle for list rows: with A playing, switchAudio(A) reports 4 for A and does not restart
     * it, while switchAudio(B) reports 4 for A and then prepares B; when nothing plays, the source
     * is prepared even if it equals currentSource.
     */
    public void switchAudio(String audio) {
        if (!FZUtils.isNullOrEmpty(audio)) {
            if (player.isPlaying()) {
                stop();
                if (!audio.equals(currentSource)) {
                    this.currentSource = audio;
                    prepareSource(audio);
                }
            } else {
                this.currentSource = audio;
                prepareSource(audio);
            }
        } else {
            FZLogger.warn("audio is empty");
        }
    }

    /**
     * Reports 4 for the last source whenever one has ever been set, even if nothing is playing, so
     * listeners must accept a 4 with no 1 before it.
     */
    public void stop() {
        if (player != null) {
            player.stop();
        }

        if (currentSource != null) {
            for (AudioPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(currentSource, 4);
                }
            }
        }

        if (progressTimer != null) {
            progressTimer.dispose();
        }
    }

    /**
     * Pauses the current source and reports it as stopped (4), so holders reset their playing
     * state; the next play starts the source again.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            if (progressTimer != null) {
                progressTimer.dispose();
            }
            for (AudioPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(currentSource, 4);
                }
            }
        }
    }

    /**
     * Stops playback only when the given source is the one playing.
     */
    public void stopAudio(String audio) {
        if (audio != null && audio.equals(currentSource)) {
            stop();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void playAudio(String audioUrl) {
        play(audioUrl);
    }

    public void removeListener(AudioPlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * Skips the cache service and the empty-source check of play; currentSource becomes
     * uri.toString(), which is the value listeners must match against.
     */
    public void playUri(Context context, Uri uri) {
        this.currentSource = uri.toString();
        try {
            player.reset();
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException e) {
            FZLogger.error(e.getMessage());
            for (AudioPlayListener listener : listeners) {
                if (listener != null) {
                    listener.onStateChanged(currentSource, 0);
                }
            }
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void addListener(AudioPlayListener listener) {
        listeners.add(listener);
    }

    /**
     * play, switchAudio, isPlaying and the prepare paths use player directly, so release must be
     * the last call on this helper; it also drops every listener.
     */
    public void release() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        listeners.clear();
    }

    public interface AudioPlayListener {
        void onStateChanged(String source, int state);

        void onProgress(String source, int currentPosition, int duration);
    }
}
