/*
 * Plays one audio URL at a time through a single shared MediaPlayer and tells registered listeners
 * when playback starts, stops or fails. initPlayer must run before play, which uses the player
 * without a null check. play hands a URL to prepare, which resets the player and prepares it
 * asynchronously; the prepared callback then starts playback and reports onStart. stop and natural
 * completion report onStop for the last played URL. release clears every listener and drops the
 * player, so initPlayer is needed again afterward.
 */
package com.fz.module.maincourse.lessonTest;

import android.media.MediaPlayer;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayerHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * volatile so the double-checked lock in getInstance never hands another thread a half-built
   * instance.
   */
  private volatile static AudioPlayerHelper instance;
  private MediaPlayer mediaPlayer;
  /**
   * Last URL passed to play. It is kept after stopping, so stop and completion can name it and
   * play can detect a repeat.
   */
  private String currentAudio;

  /**
   * Listeners only leave this list when release clears it all; adding the same one twice makes it
   * hear each event twice.
   */
  private List<AudioPlayListener> listeners = new ArrayList<>();


  private AudioPlayerHelper() {
  }

  public static AudioPlayerHelper getInstance() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11553, new Class[0], AudioPlayerHelper.class);
    if (result.isSupported) {
      return (AudioPlayerHelper) result.result;
    }
    // Double-checked: the unlocked test skips the lock once the instance exists, and the locked
    // test stops two racing threads from each creating one.
    if (instance == null) {
      synchronized (AudioPlayerHelper.class) {
        if (instance == null) {
          instance = new AudioPlayerHelper();
        }
      }
    }
    return instance;
  }

  public void play(String audio) {
    if (PatchProxy.proxy(new Object[]{audio}, this, changeQuickRedirect, false, 11555, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    if (!FZUtils.isEmpty(audio)) {
      // Playing the same audio again while it is playing only stops it
      if (mediaPlayer.isPlaying()) {
        stop();
        // A different URL while playing switches to it: stop reports onStop for the old one, then
        // prepare loads the new one.
        if (!audio.equals(currentAudio)) {
          prepare(audio);
        }
      } else {
        prepare(audio);
      }
      // Updated even when the call only stopped playback. A third call with the same URL then
      // starts it again, because the player is no longer playing.
      currentAudio = audio;
    } else {
      FZLogger.log("audio is empty");
    }

  }

  public void initPlayer() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11554, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    mediaPlayer = new MediaPlayer();
    mediaPlayer
        .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onPrepared(MediaPlayer mp) {
            if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 11560, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
              return;
            }
            // Runs only after prepareAsync has finished loading, so onStart marks the real start
            // of sound.
            mediaPlayer.start();
            for (AudioPlayListener listener : listeners) {
              listener.onStart(currentAudio);
            }
          }
        });

    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onCompletion(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 11561, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
          return;
        }
        // Completion reports onStop just as a manual stop does, so listeners get one signal for
        // both ways playback ends.
        if (currentAudio != null) {
          for (AudioPlayListener listener : listeners) {
            listener.onStop(currentAudio);
          }
        }
      }
    });

  }

  public void stop() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11556, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Listeners are told onStop whenever any URL has been played, even if nothing is playing at
    // the moment.
    if (mediaPlayer != null )mediaPlayer.stop();
    if (currentAudio != null) {
      for (AudioPlayListener listener : listeners) {
        listener.onStop(currentAudio);
      }
    }
  }

  private void prepare(String url) {
    if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11557, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    try {
      // reset returns the player to its idle state, which setDataSource needs after earlier
      // playback.
      mediaPlayer.reset();
      mediaPlayer.setDataSource(url);
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      // Only IOException is reported through onError; other exceptions from the player propagate
      // to play's caller.
      e.printStackTrace();
      for (AudioPlayListener listener : listeners) {
        listener.onError(url);
      }
    }
  }

  public void addListener(AudioPlayListener listener) {
    if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 11558, new Class[]{AudioPlayListener.class}, Void.TYPE).isSupported) {
      return;
    }
    listeners.add(listener);
  }

  public void release() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11559, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Clears listeners first and calls the player's own stop rather than this class's stop, so
    // release notifies no one.
    listeners.clear();
    mediaPlayer.stop();
    mediaPlayer.release();
    mediaPlayer = null;
  }

  public interface AudioPlayListener {
    void onStart(String audio);

    void onStop(String audio);

    void onError(String audio);
  }
}
