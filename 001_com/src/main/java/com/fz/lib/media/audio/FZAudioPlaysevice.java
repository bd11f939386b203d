/*
 * Android service that plays a list of FZIAudio items through one lazily created FZAudioPlayer and
 * reports to its AudioPlayListeners. startPlayer opens currentAudio at a seek offset, and the
 * player's callbacks arrive in onPlayerEvent. That method starts or stops two repeating tasks on
 * the service's main-thread Handler: a 500 ms progress tick that refreshes the position and saves
 * history, and a 5 s tick that adds to a play_time count in SharedPreferences. On completion,
 * playNext chooses the next item by playMode and may pause for payment instead. Wake and Wi-Fi
 * locks are taken in onCreate; onDestroy saves history, releases the player and the locks, and
 * cancels both tasks.
 */
package com.fz.lib.media.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import refactor.business.audioPlay.FZIAudio;

/**
 * Registers itself as the player's listener in startPlayer, so player events come back through
 * onPlayerEvent.
 */
public class FZAudioPlaysevice extends Service implements FZIPlayer.PlayerListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface AudioPlayListener {
        /**
         * The third argument receives the service's position field, which notifyAudioChanged sets
         * to duration when an item finishes.
         */
        void onPlayStateChanged(FZIAudio audio, boolean isPlaying, int duration);

        void onPlayEvent(FZIAudio audio, int event, String desc);

        void onProgressChanged(FZIAudio audio, int currentPosition, int duration);
    }

    /**
     * Its order drives LIST mode; currentAudio is located in it with indexOf, so equals decides
     * which entry is current.
     */
    List<FZIAudio> playList = new ArrayList<>();
    FZIAudio currentAudio;
    FZAudioPlayer player;
    UpdateProgressRunnable progressRunnable;
    private List<AudioPlayListener> listeners = new ArrayList<>();
    /**
     * position and duration are refreshed from the player on each progress tick while listeners
     * exist; startPlayer also sets position to the seek target.
     */
    private int position;
    private int duration;
    Handler handler = new Handler();
    public int playMode = FZMediaConstants.PLAY_MODE_LIST;
    /**
     * When true, LIST mode stops after the last item with LAST_AUDIO_FINISHED; when false, which
     * is the default, it wraps to the first item.
     */
    private boolean loopPlay;
    WifiManager.WifiLock wifiLock;
    PowerManager.WakeLock wakeLock;
    SharedPreferences preferences;
    UpdatePlayTimeRunnable playTimeRunnable;

    private void playCurrent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startPlayer(0);
    }


    private void playNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 547, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If currentAudio is not in the list, index is -1 and LIST mode moves to item 0.
        final int index = playList.indexOf(currentAudio);
        // Reports the finished item as played to its end before the next one is chosen.
        notifyAudioChanged(currentAudio, true);
        if (playMode == FZMediaConstants.PLAY_MODE_SINGLE) playCurrent();
        else if (playMode == FZMediaConstants.PLAY_MODE_LIST) {
            // Example with three items and index 2: with loopPlay true the method ends on
            // LAST_AUDIO_FINISHED and currentAudio is unchanged; with loopPlay false it selects
            // item 0.
            if (index == playList.size() - 1 && loopPlay) {
                dispatchPlayEvent(FZMediaConstants.LAST_AUDIO_FINISHED, "播放完最后一个音频");
            } else {
                dispatchPlayEvent(FZMediaConstants.PREPARING_NEXT, "准备播放下一集");
                currentAudio = index < playList.size() - 1 ? playList.get(index + 1) : playList.get(0);
                // currentAudio has already advanced, so a payment pause leaves the unpaid item as
                // current; the item plays only when needBuy is false and it is either bought or an
                // audition.
                if (currentAudio.needBuy() || (!currentAudio.isBuy() && !currentAudio.isAudition())) {
                    player.stop();
                    dispatchPlayEvent(FZMediaConstants.PAUSED_FOR_PAYMENT, "暂停播放,收费视频");
                } else playCurrent();
            }
        } else {//随机播放
            // A new Random on each call may pick the current item again; nextInt needs a non-empty
            // playList and throws IllegalArgumentException for size 0.
            int random = new Random().nextInt(playList.size());
            dispatchPlayEvent(FZMediaConstants.PREPARING_NEXT, "准备播放下一集");
            currentAudio = playList.get(random);

            if (currentAudio.needBuy() || (!currentAudio.isBuy() && !currentAudio.isAudition())) {
                player.stop();
                dispatchPlayEvent(FZMediaConstants.PAUSED_FOR_PAYMENT, "暂停播放,收费视频");
            } else playCurrent();
        }
    }

    private void cancelProgressUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
    }

    void releaseLocks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One try covers all three steps, so a failure on the Wi-Fi lock also skips the wake lock
        // release and the restore of the saved sleep policy.
        try {
            wifiLock.release();
            wakeLock.release();
            android.provider.Settings.System.putInt(getContentResolver(), "wifi_sleep_policy", savedWifiSleepPolicy);
        } catch (Exception e) {
        }
    }

    void startPlayTimeUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Removing any pending tick first keeps a single chain alive; posting without it could
            // start a second chain and double the count.
            stopPlayTimeUpdate();
            if (playTimeRunnable == null) playTimeRunnable = new UpdatePlayTimeRunnable();
            handler.postDelayed(playTimeRunnable, 5000);

        } catch (Exception e) {
        }
    }

    void stopPlayTimeUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            handler.removeCallbacks(playTimeRunnable);
        } catch (Exception e) {
        }
    }


    void acquireLocks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            PowerManager pm = (PowerManager) FZMediaSDK.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running with the screen off; the class name serves
            // as the lock tag.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, FZAudioPlaysevice.class.getName());
            if (wakeLock != null) wakeLock.acquire();

            WifiManager wm = (WifiManager) FZMediaSDK.getInstance().getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, FZAudioPlaysevice.class.getName());
            if (wifiLock != null) wifiLock.acquire();
            // The current sleep policy (0 if unset) must be read before it is overwritten with
            // NEVER, so that releaseLocks can write it back.
            savedWifiSleepPolicy = android.provider.Settings.System.getInt(getContentResolver(), "wifi_sleep_policy", 0);
            android.provider.Settings.System.putInt(getContentResolver(), "wifi_sleep_policy", android.provider.Settings.System.WIFI_SLEEP_POLICY_NEVER);
        } catch (Exception e) {
            // A failure is only logged, and any lock acquired before the failing step stays held.
            FZMediaLog.logError(FZAudioPlaysevice.class.getSimpleName(), "wifiLock-error: " + e.getMessage());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 534, new Class[]{Intent.class}, IBinder.class);
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        return new AudioBinder();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // startProgressUpdate returns early while progressRunnable is null, so progress ticks work
        // only after onCreate.
        progressRunnable = new UpdateProgressRunnable();
        FZMediaLog.logError(FZAudioPlaysevice.class.getSimpleName(), "onCreate");
        // The locks are held for the service's whole lifetime, not only while audio plays.
        acquireLocks();
        preferences = getSharedPreferences("audio_play_sevice", 0);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Steps run in order inside one try, so an exception in an early step skips every
            // later cleanup step.
            notifyAudioChanged(currentAudio, false);
            // The last known position is stored as the resume point before the player is released.
            saveHistory(currentAudio, position);
            if (player != null) player.release();
            releaseLocks();
            stopPlayTimeUpdate();
            cancelProgressUpdate();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public class AudioBinder extends Binder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    int savedWifiSleepPolicy;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The value 1 is START_STICKY: if the process is killed, the system recreates the service
        // and may call this method with a null intent.
        return 1;
    }


    private void notifyAudioChanged(FZIAudio audio, boolean isPlay) {
        if (PatchProxy.proxy(new Object[]{audio, new Byte(isPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 535, new Class[]{FZIAudio.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only bought items are reported. When isPlay is true, position is first set to duration,
        // so a duration of 180000 is reported as position 180000.
        if (audio != null && audio.isBuy()) {
            if (isPlay) position = duration;
            for (AudioPlayListener listener : listeners) {
                listener.onPlayStateChanged(audio, isPlay, position);
            }
        }
    }

    private void startProgressUpdate(int delayed) {
        if (PatchProxy.proxy(new Object[]{new Integer(delayed)}, this, changeQuickRedirect, false, 551, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // cancelProgressUpdate runs before posting so that only one 500 ms chain exists; a delay
        // of 0 or less posts the task at once.
        if (progressRunnable == null) return;
        cancelProgressUpdate();
        if (delayed > 0) handler.postDelayed(progressRunnable, delayed);
        else handler.post(progressRunnable);
    }

    /**
     * The duration parameter is the playback position to store.
     */
    private void saveHistory(FZIAudio audio, int duration) {
        if (PatchProxy.proxy(new Object[]{audio, new Integer(duration)}, this, changeQuickRedirect, false, 536, new Class[]{FZIAudio.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZAudioHistory.insertOrUpdate(FZMediaSDK.getInstance().getApplication(), audio, duration);
    }

    private void startPlayer(int seek) {
        if (PatchProxy.proxy(new Object[]{new Integer(seek)}, this, changeQuickRedirect, false, 539, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // History for the new item is saved with position 0 before playback starts, overwriting
        // any position stored earlier.
        saveHistory(currentAudio, 0);
        position = seek;
        notifyAudioChanged(currentAudio, false);
        if (player == null) {
            player = new FZAudioPlayer(FZMediaSDK.getInstance().getApplication());
            player.setWakeModeEnabled(true);
            player.setPlayerListener(this);
        }
        // The current playback and both tick loops are stopped before the INITIALIZING event, so
        // no stale progress reaches listeners for the new item.
        player.stop();
        cancelProgressUpdate();
        stopPlayTimeUpdate();
        dispatchPlayEvent(FZMediaConstants.STATE_INITIALIZING, "播放器初使化中");
        // currentAudio must be non-null here; the URL goes through FZMediaSDK.getPlayUrl, which
        // may route it through the local cache proxy.
        player.open(FZMediaSDK.getInstance().getPlayUrl(currentAudio.getAudioUrl()), seek);
        // The network check comes after open; when offline it cancels progress and reports
        // STATE_ERROR to listeners.
        if (!FZMediaUtils.isNetworkConnected(FZAudioPlaysevice.this)) {
            cancelProgressUpdate();
            dispatchPlayEvent(FZMediaConstants.STATE_ERROR, "播放出错");
        }
    }


    /**
     * Translates the player's codes into the service's events and manages the two tick loops to
     * match.
     */
    @Override
    public boolean onPlayerEvent(int what, String msg, FZIPlayer player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what), msg, player}, this, changeQuickRedirect, false, 546, new Class[]{Integer.TYPE, String.class, FZIPlayer.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZMediaLog.logError(FZAudioPlaysevice.class.getSimpleName(), "FZAudioPlaysevice-onCallBack: " + what + ":" + msg);

        // PREPARED starts both the 500 ms progress loop and the 5 s play-time counter.
        if (what == FZMediaConstants.PREPARED) {
            startProgressUpdate(0);
            startPlayTimeUpdate();
            dispatchPlayEvent(FZMediaConstants.STATE_READY, "准备播放");
        } else if (what == FZMediaConstants.BUFFER_FINISHED) {
            startProgressUpdate(0);
            dispatchPlayEvent(FZMediaConstants.BUFFER_END, "缓冲结束-开始播放");
        } else if (what == FZMediaConstants.BUFFER_START) {
            cancelProgressUpdate();
            dispatchPlayEvent(FZMediaConstants.BUFFER_WAITING, "缓冲开始-等待播放");
        } else if (what == FZMediaConstants.PLAY_COMPLETE) {
            dispatchPlayEvent(FZMediaConstants.COMPLETED, "播放完成");
            cancelProgressUpdate();
            stopPlayTimeUpdate();
            playNext();
        } else if (what == FZMediaConstants.ERROR_DECODE || what == FZMediaConstants.ERROR_NETWORK || what == FZMediaConstants.ERROR_SOURCE) {
            cancelProgressUpdate();
            stopPlayTimeUpdate();
            dispatchPlayEvent(FZMediaConstants.STATE_ERROR, "播放出错");
        }
        // Other codes, such as PLAY_PAUSE and SEEK_COMPLETE, are only logged, and true is returned
        // for every code.
        return true;
    }

    private void dispatchPlayEvent(int event, String desc) {
        if (PatchProxy.proxy(new Object[]{new Integer(event), desc}, this, changeQuickRedirect, false, 553, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null listeners are skipped. For PROGRESS_UPDATE, each listener also gets
        // onProgressChanged and triggers its own history save, so with no listeners position and
        // duration are not refreshed and nothing is saved.
        for (AudioPlayListener listener : listeners) {
            if (listener != null) {
                listener.onPlayEvent(currentAudio, event, desc);
                if (event == FZMediaConstants.PROGRESS_UPDATE) {
                    position = player.getCurrentPosition();
                    duration = player.getDuration();
                    listener.onProgressChanged(currentAudio, player.getCurrentPosition(), player.getDuration());
                    saveHistory(currentAudio, player.getCurrentPosition());
                }
            }
        }
    }

    public int getPlayTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 555, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // play_time grows by 5 on each 5 s tick, so it counts seconds of playing time; for
        // example, 24 ticks over two minutes give 120. It is kept in preferences, so it survives
        // restarts.
        return preferences != null ? preferences.getInt("play_time", 0) : 0;
    }

    public class UpdateProgressRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        UpdateProgressRunnable() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 562, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // A null player ends the chain because the runnable is not reposted; otherwise the
            // task repeats every 500 ms.
            if (player != null) {
                dispatchPlayEvent(FZMediaConstants.PROGRESS_UPDATE, "正在播放");
                handler.postDelayed(progressRunnable, 500);
            }
        }
    }

    public class UpdatePlayTimeRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        UpdatePlayTimeRunnable() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 561, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {
                // The next tick is posted before the write, so a failed write does not stop the
                // counter.
                handler.postDelayed(playTimeRunnable, 5000);
                if (preferences != null) preferences.edit().putInt("play_time", getPlayTime() + 5).commit();
            } catch (Exception e) {
            }
        }
    }
}
