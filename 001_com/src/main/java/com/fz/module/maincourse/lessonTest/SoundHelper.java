/*
 * Plays short correct, error and finish sounds from one shared SoundPool held by a lazily created
 * singleton. loadSounds must be called first: it builds the pool and stores the id of each loaded
 * clip. The play methods use those ids and remember the last stream they started. release stops
 * only that last stream and frees the pool, after which loadSounds is needed again before any
 * play.
 */
package com.fz.module.maincourse.lessonTest;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SoundHelper {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * volatile together with the second null check inside the lock keeps two threads from each
   * building an instance.
   */
  private static volatile SoundHelper instance;
  private SoundPool soundPool;
  private int correctSoundId;
  private int errorSoundId;
  private int finishSoundId;
  private int streamId;

  private SoundHelper() {
  }

  public static SoundHelper getInstance() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11661, new Class[0], SoundHelper.class);
      if (proxy.isSupported) {
          return (SoundHelper) proxy.result;
      }
    if (instance == null) {
      synchronized (SoundHelper.class) {
        if (instance == null) {
          instance = new SoundHelper();
        }
      }
    }
    return instance;
  }

  public void loadSounds(Context context) {
      if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11662, new Class[]{Context.class}, Void.TYPE).isSupported) {
          return;
      }
    // At most 3 streams play at once, on the music stream; loading is asynchronous, so a play call
    // right after load may stay silent until the clip is ready.
    soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    correctSoundId = soundPool.load(context, R.raw.maincourse_correct, 1);
    errorSoundId = soundPool.load(context, R.raw.maincourse_error, 1);
    finishSoundId = soundPool.load(context, R.raw.maincourse_finish, 1);
  }

  public void playCorrect() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11663, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    // Stores the stream ID returned by play in streamId.
    streamId = soundPool.play(correctSoundId, 1, 1, 0, 0, 1);
  }

  public void playError() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11664, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    // The arguments are full left and right volume, priority 0, no loop (0) and normal rate (1).
    streamId = soundPool.play(errorSoundId, 1, 1, 0, 0, 1);
  }

  public void playFinish() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11665, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    streamId = soundPool.play(finishSoundId, 1, 1, 0, 0, 1);
  }

  public void release() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11666, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    // play returns 0 when it fails, so a zero streamId means there is nothing to stop.
    if (streamId != 0) {
      soundPool.stop(streamId);
    }
    soundPool.release();
  }
}
