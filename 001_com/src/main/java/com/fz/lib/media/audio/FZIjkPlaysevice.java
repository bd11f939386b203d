/*
 * An Android service that plays audio entries from a play list and reports their progress and
 * state changes to registered listeners. Events from the player arrive in onPlayerEvent, which
 * starts or stops two loops on the main handler. One loop polls every 500 ms, pushing the position
 * to listeners and saving it as history. The other adds 5 to a stored "play_time" count every 5 s.
 * When an item completes, playNext picks the following entry by play mode and restarts playback
 * through play(). Wake and Wi-Fi locks and the Wi-Fi sleep policy are set in onCreate and put back
 * in onDestroy.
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
import android.provider.Settings;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import refactor.business.audioPlay.FZIAudio;

/**
 * Implements PlayerListener because play() registers this service as the listener of the player it
 * creates, so all playback events come back through onPlayerEvent.
 */
public class FZIjkPlaysevice extends Service implements FZIPlayer.PlayerListener {


    WifiManager.WifiLock wifiLock; // 管理Wifi模块电源锁
    PowerManager.WakeLock wakeLock;
    FZIJKAudioPlayer player; // 音频播放器
    FZIAudio currentAudio;
    private List<AudioPlayListener> listeners = new ArrayList<AudioPlayListener>();
    /**
     * The system Wi-Fi sleep policy read in acquireLocks before it is overwritten; releaseLocks
     * writes it back.
     */
    int savedWifiSleepPolicy;
    List<FZIAudio> playList = new ArrayList<>();
    /**
     * Created lazily on the first startPlayTimeUpdate call and reused for every later post.
     */
    UpdatePlayTimeRunnable updatePlayTimeRunnable;
    SharedPreferences sharedPreferences;

    // 当前和最大时间用于记录音频播放记录
    private int currentDuration;
    /**
     * Set to the start offset by play(), refreshed by each progress poll, and forced to
     * currentDuration when a bought audio finishes; onDestroy saves it as history.
     */
    private int currentPosition;
    /**
     * Created without an explicit looper, so both runnables execute on the thread that constructs
     * the service.
     */
    Handler handler = new Handler();
    UpdateProgressRunnable updateProgressRunnable;
    //  播放模式
    public int playMode = FZMediaConstants.PLAY_MODE_LIST;
    private boolean loop = false;

    @Override
    public IBinder onBind(Intent intent) {
        // A new AudioBinder is returned on each bind, and it declares no members of its own.
        return new AudioBinder();
    }

    public class AudioBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        updateProgressRunnable = new UpdateProgressRunnable();
        FZMediaLog.logError(FZIjkPlaysevice.class.getSimpleName(), "onCreate");
        // The locks are taken once at creation and held until onDestroy releases them.
        acquireLocks();
        sharedPreferences = getSharedPreferences("audio_play_sevice", MODE_PRIVATE);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // itself is not read.
        return Service.START_STICKY;
    }

    /* 清楚资源 */
    @Override
    public void onDestroy() {
        try {
            // Before teardown, an unfinished play (status false) is reported and the last polled
            // position is stored.
            notifyAudioPlayed(currentAudio, false);
            saveHistory(currentAudio, currentPosition);
            // Everything runs in one try block; a player that was never created is skipped so the
            // lock release and the stopping of both updates below still run.
            if (player != null) {
                player.release();
            }
            releaseLocks();
            stopPlayTimeUpdate();
            stopProgressUpdate();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    void releaseLocks() {
        try {
            wifiLock.release(); // 释放Wifi模块电源锁
            wakeLock.release(); // 释放电源锁
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                    savedWifiSleepPolicy);
        } catch (Exception e) {

        }
    }

    void startPlayTimeUpdate() {
        try {
            // Removing any pending post first keeps a single tick chain alive, so repeated
            // PREPARED events cannot make play_time grow faster than 5 per 5 s.
            stopPlayTimeUpdate();
            if (updatePlayTimeRunnable == null) {
                updatePlayTimeRunnable = new UpdatePlayTimeRunnable();
            }
            handler.postDelayed(updatePlayTimeRunnable, 5000);
        } catch (Exception e) {

        }
    }

    void stopPlayTimeUpdate() {
        try {
            handler.removeCallbacks(updatePlayTimeRunnable);
        } catch (Exception e) {

        }
    }

    // 更新播放记录 每5s 从新更新
    public class UpdatePlayTimeRunnable implements Runnable {

        UpdatePlayTimeRunnable() {
        }

        @Override
        public void run() {
            try {
                // The runnable re-posts itself before writing, so the cycle continues even if the
                // write throws. For example, 60 s of playback gives 12 ticks, which adds 60 to
                // play_time.
                handler.postDelayed(updatePlayTimeRunnable, 5000);
                if(sharedPreferences != null){
                    sharedPreferences.edit().putInt("play_time",getPlayTime() + 5).commit();
                }
            } catch (Exception e) {

            }
        }

    }


    // 初始锁 唤醒等
    void acquireLocks() {
        try {
            PowerManager pm = (PowerManager) FZMediaSDK.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off, so playback survives
            // screen-off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, FZIjkPlaysevice.class.getName());

            if (wakeLock != null) {
                wakeLock.acquire(); // 电源锁
            }


            WifiManager wm = (WifiManager) FZMediaSDK.getInstance().getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, FZIjkPlaysevice.class.getName());
            if (wifiLock != null) {
                wifiLock.acquire(); // Wifi锁
            }

            // 设置Wifi睡眠时，保持网络连接策略
            savedWifiSleepPolicy = Settings.System.getInt(getContentResolver(),
                    Settings.System.WIFI_SLEEP_POLICY, 0);
            Settings.System.putInt(getContentResolver(), Settings.System.WIFI_SLEEP_POLICY,
                    Settings.System.WIFI_SLEEP_POLICY_NEVER);
        } catch (Exception e) {
            FZMediaLog.logError(FZIjkPlaysevice.class.getSimpleName(), "wifiLock-error: " + e.getMessage());
        }
    }


    @Override
    public boolean onPlayerEvent(int code, String message, FZIPlayer player) {
        FZMediaLog.logError(FZIjkPlaysevice.class.getSimpleName(), "FZIjkPlaysevice-onCallBack: " + code + ":" + message);
        if (code == FZMediaConstants.PREPARED) {
            // A delay of 0 makes progress polling start at once; play-time counting starts with
            // its first tick 5 s later.
            startProgressUpdate(0);
            startPlayTimeUpdate();
            notifyStatus(FZMediaConstants.STATE_READY, "准备播放");

        } else if (code == FZMediaConstants.BUFFER_FINISHED) {
            startProgressUpdate(0);
            notifyStatus(FZMediaConstants.BUFFER_END, "缓冲结束-开始播放");
        } else if (code == FZMediaConstants.BUFFER_START) {
            // Buffering pauses only the progress poll; the play-time counter keeps ticking.
            stopProgressUpdate();
            notifyStatus(FZMediaConstants.BUFFER_WAITING, "缓冲开始-等待播放");
        } else if (code == FZMediaConstants.PLAY_COMPLETE) {
            notifyStatus(FZMediaConstants.COMPLETED, "播放完成");
            stopProgressUpdate();
            // Both loops are stopped before playNext, and play() stops them again before
            // reopening.
            stopPlayTimeUpdate();
            playNext();
        } else if (code == FZMediaConstants.ERROR_DECODE || code == FZMediaConstants.ERROR_NETWORK || code == FZMediaConstants.ERROR_SOURCE) {

            stopProgressUpdate();
            stopPlayTimeUpdate();
            notifyStatus(FZMediaConstants.STATE_ERROR, "播放出错");

        }
        // Every event returns true, whatever its code.
        return true;
    }

    private void notifyAudioPlayed(FZIAudio audio, boolean status) {
        // Only purchased audios are reported. A finished play (status true) replaces the position
        // with the last known duration, so the reported time equals the full length.
        if (audio != null && audio.isBuy()) {
            if (status) {
                currentPosition = currentDuration;
            }
            for (AudioPlayListener temp : listeners) {
                temp.onAudioPlayed(audio, status, currentPosition);
            }
        }
    }


    private void playNext() {
        // indexOf returns -1 when currentAudio is not in the list; then position < size-1 holds
        // for a non-empty list and playback moves to index 0.
        int position = playList.indexOf(currentAudio);
        notifyAudioPlayed(currentAudio, true);
        if (playMode == FZMediaConstants.PLAY_MODE_SINGLE) {
            playFromStart();
        } else if (playMode == FZMediaConstants.PLAY_MODE_LIST) {
            // The last item stops with LAST_AUDIO_FINISHED only when loop is true; otherwise the
            // index wraps to 0 below.
            if (position == playList.size() - 1 && loop) {
                notifyStatus(FZMediaConstants.LAST_AUDIO_FINISHED, "播放完最后一个音频");
            } else {
                notifyStatus(FZMediaConstants.PREPARING_NEXT, "准备播放下一集");
                if (position < playList.size() - 1) {
                    currentAudio = playList.get(position + 1);
                } else {
                    currentAudio = playList.get(0);
                }

                // A paid gate: the item is blocked if it needs buying, or is neither bought nor an
                // audition. The player is stopped, and currentAudio stays on the blocked item.
                if (currentAudio.needBuy() || !(currentAudio.isBuy() || currentAudio.isAudition())) {
                    player.stop();
                    notifyStatus(FZMediaConstants.PAUSED_FOR_PAYMENT, "暂停播放,收费视频");
                } else {

                    playFromStart();
                }
            }

        } else {
            // The random pick can repeat the audio that just finished.
            int temp = new Random().nextInt(playList.size());
            notifyStatus(FZMediaConstants.PREPARING_NEXT, "准备播放下一集");

            currentAudio = playList.get(temp);
            if (currentAudio.needBuy() || !(currentAudio.isBuy() || currentAudio.isAudition())) {
                player.stop();
                notifyStatus(FZMediaConstants.PAUSED_FOR_PAYMENT, "暂停播放,收费视频");
            } else {
                playFromStart();
            }
        }
    }

    private void playFromStart() {
        play(0);
    }

    private void play(int progress) {
        // The chosen audio's history is reset to 0 first, and it is reported as not finished from
        // the requested offset.
        saveHistory(currentAudio, 0);
        currentPosition = progress;
        notifyAudioPlayed(currentAudio, false);
        // The player is built on the first play and reused afterwards; stopping it before open
        // ends any previous stream.
        if (player == null) {
            player = new FZIJKAudioPlayer(FZMediaSDK.getInstance().getApplication());
            player.setWakeMode(true);
            player.setListener(this);
        }
        player.stop();
        stopProgressUpdate();
        stopPlayTimeUpdate();
        notifyStatus(FZMediaConstants.STATE_INITIALIZING, "播放器初使化中");

        // The audio URL is mapped through the SDK before opening, and progress is the position to
        // start from.
        player.open(FZMediaSDK.getInstance().getPlayUrl(currentAudio.getAudioUrl()),progress);
        // The network check runs after open was issued, so when offline, listeners get STATE_ERROR
        // right after STATE_INITIALIZING.
        if (!FZMediaUtils.isNetworkConnected(this)) {
            stopProgressUpdate();
            notifyStatus(FZMediaConstants.STATE_ERROR, "播放出错");
        }
    }

    private void startProgressUpdate(int delay) {
        if (updateProgressRunnable == null) {
            return;
        }
        stopProgressUpdate();
        // A delay of zero or less posts immediately instead of delaying.
        if (delay > 0) {
            handler.postDelayed(updateProgressRunnable, delay);
        } else {
            handler.post(updateProgressRunnable);
        }

    }

    private void stopProgressUpdate() {
        if (updateProgressRunnable != null) {
            handler.removeCallbacks(updateProgressRunnable);
        }
    }

    // 更新播放的进度
    public class UpdateProgressRunnable implements Runnable {

        UpdateProgressRunnable() {
        }

        @Override
        public void run() {
            // Polls every 500 ms while a player exists, until stopProgressUpdate removes the
            // pending post.
            if (player != null) {

                notifyStatus(FZMediaConstants.PROGRESS_UPDATE, "正在播放");
                handler.postDelayed(updateProgressRunnable, 500);
            }
        }
    }

    private void notifyStatus(int state, String status) {
        for (AudioPlayListener temp : listeners) {
            if (temp != null) {
                temp.onPlayStatusChanged(currentAudio, state, status);
                // Position tracking and saving happen inside the listener loop. With no listeners,
                // currentPosition is not refreshed and no history is saved; with two listeners,
                // history is written twice per tick.
                if (state == FZMediaConstants.PROGRESS_UPDATE) {
                    currentPosition = player.getCurrentPosition();
                    currentDuration = player.getDuration();
                    temp.onProgressChanged(currentAudio, player.getCurrentPosition(), player.getDuration());
                    saveHistory(currentAudio, player.getCurrentPosition());
                }
            }
        }

    }


    private void saveHistory(FZIAudio audio, int currentTime) {
        FZAudioHistory.insertOrUpdate(FZMediaSDK.getInstance().getApplication(), audio, currentTime);
    }


    // 获取播放时长记录
    public int getPlayTime() {
        // Returns 0 before onCreate has set the preferences.
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("play_time", 0);
        }
        return 0;
    }

    /**
     * 播放接口回调
     */
    public interface AudioPlayListener {
        /**
         * 播放进度变化
         */
        void onProgressChanged(FZIAudio audio, int currentPosition, int duration);

        /**
         * 播放状态变化
         */
        void onPlayStatusChanged(FZIAudio audio, int status, String message);

        void onAudioPlayed(FZIAudio audio, boolean finished, int currentTime);

    }

}
