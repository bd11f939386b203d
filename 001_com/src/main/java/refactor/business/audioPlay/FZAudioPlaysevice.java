/*
 * Runs a bound Android service that plays a list of audio episodes through one FZAudioPlayer and
 * reports each state change to registered listeners, to EventBus and to analytics. Clients bind
 * through AudioBinder, call playAudioList to set the list and the current item, and then drive
 * playback with togglePlay, pause, resume, seek and stop. Player callbacks arrive in onEvent,
 * which maps them to service states and, on completion, moves to the next item through playNext.
 * While audio plays, UpdateProgressRunnable dispatches state 3 once a second, which refreshes the
 * position and duration that saveRecord writes. onCreate takes wake and Wi-Fi locks, and onDestroy
 * releases them.
 */
package refactor.business.audioPlay;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.plan.service.FMReportService;
import refactor.common.baseUi.video.player.FZAudioPlayer;
import refactor.common.baseUi.video.player.FZIPlayer;
import refactor.service.db.bean.FZFmAudioRecord;
import refactor.service.db.dao.FZFmAudioRecordDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class FZAudioPlaysevice extends Service implements FZIPlayer.PlayerCallBack {

    /**
     * Passed to every PatchProxy.proxy call; when that call reports isSupported, the method
     * returns the proxied result, or returns at once, and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only in startPlay, so it stays null until the first playAudioList; togglePlay,
     * resume and dispatchState use it without a null check, so they need that first call.
     */
    FZAudioPlayer player;
    FZIAudio currentAudio;
    /**
     * Last duration read on a state-3 tick; playAudioList zeroes it for each new list.
     */
    private int duration;
    /**
     * 当前音频播放的卡点
     */
    private int position;
    /**
     * Replaced by reference in playAudioList; playNext finds the current item in it with indexOf,
     * which compares with equals.
     */
    List<FZIAudio> playList = new ArrayList<>();
    CompositeSubscription subscriptions;
    /**
     * Created when the service object is built, so progress ticks run on that thread's looper.
     */
    Handler handler = new Handler();
    UpdateProgressRunnable progressRunnable;
    PowerManager.WakeLock wakeLock;
    WifiManager.WifiLock wifiLock;
    /**
     * Holds the system Wi-Fi sleep policy read before acquireLocks overwrites it, so releaseLocks
     * can restore it.
     */
    int savedWifiSleepPolicy;

    /**
     * Zero means no timed play span; the first state-3 dispatch sets it, and state 4 or 10 ends
     * the span and resets it.
     */
    private long playStartTime;

    /**
     * Each run dispatches state 3 and reposts itself after 1000 ms, so ticks continue until
     * stopProgressUpdate removes it; scheduleProgress is what starts the chain.
     */
    public class UpdateProgressRunnable implements Runnable {

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28052, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (player != null) {
                dispatchState(3, "正在播放");
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 28031, new Class[]{Intent.class}, IBinder.class);
        if (result.isSupported) {
            return (IBinder) result.result;
        }
        // Returns a binder whose getService hands back this instance, so callers must run in the
        // same process.
        return new AudioBinder();
    }

    private CompositeSubscription getSubscriptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28049, new Class[0], CompositeSubscription.class);
        if (result.isSupported) {
            return (CompositeSubscription) result.result;
        }
        // Created on first use; onDestroy unsubscribes only if some request ever created it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        // scheduleProgress and stopProgressUpdate do nothing while this is null, so it must exist
        // before any playback.
        progressRunnable = new UpdateProgressRunnable();
        FZLog.logError(FZAudioPlaysevice.class.getSimpleName(), "onCreate");
        acquireLocks();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exceptions from any cleanup step are swallowed so that super.onDestroy still runs; a
        // failure also skips the steps after it.
        try {
            FMReportService.getInstance().stopReport();
            stopProgressUpdate();
            if (subscriptions != null) {
                subscriptions.unsubscribe();
            }
            // If no audio was ever played, player is null and there is nothing to release.
            if (player != null) {
                player.release();
            }
            releaseLocks();
        } catch (Exception e) {
        }
        super.onDestroy();

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 28032, new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        FZLog.logError(FZAudioPlaysevice.class.getSimpleName(), "onStartCommand");
        // START_STICKY asks the system to recreate the service after it kills it.
        return START_STICKY;
    }

    /**
     * 保存音频记录,播放、暂停时进行
     *
     * @param flag whether the audio has been played to the end
     */
    private void saveRecord(FZIAudio audio, boolean flag) {
        if (PatchProxy.proxy(new Object[]{audio, new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 28033, new Class[]{FZIAudio.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only bought audio is recorded. When finished is true, position is set to duration, so a
        // 180000 duration with 120000 position is stored as 180000 of 180000.
        if (audio != null && audio.isBuy()) {

            if (flag) {
                position = duration;
            }
            FZFmAudioRecord record = new FZFmAudioRecord(audio.getAlbumId(), audio.getAudioId(), flag, position, System.currentTimeMillis(), duration);
            FZFmAudioRecordDao.getInstance().saveRecord(record);
        }
    }

    public void playAudioList(FZIAudio audio, List<FZIAudio> list) {
        if (PatchProxy.proxy(new Object[]{audio, list}, this, changeQuickRedirect, false, 28034, new Class[]{FZIAudio.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        playList = list;
        // Saves progress for the outgoing audio before currentAudio is replaced. position and
        // duration are then cleared, so the new audio's record does not carry the old values.
        saveRecord(currentAudio, false);
        currentAudio = audio;
        position = 0;
        duration = 0;
        // Writes a fresh record for the new audio with position and duration both 0, if it is
        // bought.
        saveRecord(currentAudio, false);
        startPlay();
    }

    /**
     * Needs currentAudio to be set; it opens the stream and starts the reporting and history for
     * that item.
     */
    private void startPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FMReportService fmReportService = FMReportService.getInstance();
        fmReportService.setIds(currentAudio.getLearnPlanId(), currentAudio.getAudioId());
        fmReportService.startReport();
        // The history entry for this audio starts again at position 0.
        FZAudioHistory.insertOrUpdate(currentAudio, 0);
        if (player == null) {
            player = new FZAudioPlayer(getApplicationContext(), "ZYPlayService");
            player.setWakeLock(true);
            player.setCallBack(this);
        }
        // Stops the previous stream and its ticks before opening, so events from the old audio do
        // not keep updating progress.
        player.stop();
        stopProgressUpdate();
        dispatchState(1, "播放器初使化中");
        // Always opens from position 0; the item's saved position is not used here.
        player.open(currentAudio.getAudioUrl(), 0);
        reportAudioPlay();
        // The network check runs after open, so with no network state 1 is followed at once by
        // state 0.
        if (!FZNetManager.isNetworkAvailable(this)) {
            stopProgressUpdate();
            dispatchState(0, "播放出错");
        }
    }

    public void togglePlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (player.isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Starts only when paused and the network is up; scheduleProgress(0) posts the first
            // tick to run on the next loop pass, not inline.
            if (!player.isPlaying() && FZNetManager.isNetworkAvailable(this)) {
                scheduleProgress(0);
                player.start(true);
                dispatchState(3, "正在播放");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // History gets the live player position, but saveRecord stores the position field from the
        // last state-3 tick, which can lag by up to a second.
        if (player != null && player.isPlaying()) {
            FZAudioHistory.insertOrUpdate(currentAudio, player.getCurrentPosition());
            saveRecord(currentAudio, false);
            stopProgressUpdate();
            player.pause();
            dispatchState(4, "暂停播放");

        }
        // Reporting is stopped even when nothing was playing.
        FMReportService.getInstance().stopReport();
    }

    /**
     * Stops the current audio; a later play opens it again from the start.
     */
    public void stop() {
        if (player != null) {
            stopProgressUpdate();
            player.stop();
        }
        FMReportService.getInstance().stopReport();
    }

    public void seek(int current, int total) {
        if (PatchProxy.proxy(new Object[]{new Integer(current), new Integer(total)}, this, changeQuickRedirect, false, 28039, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (player != null) {
            // Scales the fraction current/total to the player's duration: 30 of 100 on a 200000
            // duration seeks to 60000. With total 0 and current 0 the float result is NaN and
            // casts to 0.
            player.seekTo((int) ((((float) current) / ((float) total)) * ((float) player.getDuration())));
        }
    }

    @Override
    public boolean onEvent(String tag, int state, String message, FZIPlayer player) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag, new Integer(state), message, player}, this, changeQuickRedirect, false, 28040, new Class[]{String.class, Integer.TYPE, String.class, FZIPlayer.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZLog.logError(FZAudioPlaysevice.class.getSimpleName(), "FZAudioPlaysevice-onCallBack: " + state + ":" + message);
        // player callback codes are mapped to the playback states sent to listeners
        switch (state) {
            // Buffering start pauses ticks, and 101, buffering end, restarts them.
            case 102:
                stopProgressUpdate();
                dispatchState(6, "缓冲开始-等待播放");
                break;
            case 108:
                scheduleProgress(0);
                dispatchState(2, "准备播放");
                break;
            // State 10 is dispatched before ticks stop and before playNext changes currentAudio,
            // so listeners see the finished item.
            case 106:
                dispatchState(10, "播放完成");
                stopProgressUpdate();
                playNext();
                break;
            case 103:
            case 104:
            case 105:
                stopProgressUpdate();
                dispatchState(0, "播放出错");
                break;
            case 101:
                scheduleProgress(0);
                dispatchState(7, "缓冲结束-开始播放");
                break;
        }
        return true;
    }

    private void playNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // indexOf gives -1 if the current item is not in the list; with a non-empty list, -1 is
        // less than size - 1, so the first item plays next, and with an empty list state 9 is
        // sent.
        int index = playList.indexOf(currentAudio);
        // Marks the finished item as played to the end before currentAudio moves on.
        saveRecord(currentAudio, true);
        if (index < playList.size() - 1) {
            dispatchState(8, "准备播放下一集");
            currentAudio = playList.get(index + 1);
            // An item that needs buying, or that is neither bought nor an audition, stops the
            // player with state 5; currentAudio has already advanced, so the event names the
            // locked item.
            if (currentAudio.needBuy() || (!currentAudio.isBuy() && !currentAudio.isAudition())) {
                player.stop();
                dispatchState(5, "暂停播放,收费视频");

            } else {
                startPlay();
            }
        } else {
            dispatchState(9, "列表播放完成");
        }
    }

    /**
     * Called from onCreate; an exception at any step is logged and the later steps are skipped, so
     * the sleep policy may be left unchanged.
     */
    void acquireLocks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.wakeLock = ((PowerManager) IShowDubbingApplication.getInstance().getApplicationContext().getSystemService("power")).newWakeLock(536870913, FZAudioPlaysevice.class.getName());
            if (this.wakeLock != null) {
                this.wakeLock.acquire();
            }
            this.wifiLock = ((WifiManager) IShowDubbingApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).createWifiLock(1, FZAudioPlaysevice.class.getName());
            if (this.wifiLock != null) {
                this.wifiLock.acquire();
            }
            // The current policy is saved before the new value is written, so releaseLocks can put
            // it back.
            this.savedWifiSleepPolicy = Settings.System.getInt(getContentResolver(), "wifi_sleep_policy", 0);
            Settings.System.putInt(getContentResolver(), "wifi_sleep_policy", 2);
        } catch (Exception e) {
            FZLog.logError(FZAudioPlaysevice.class.getSimpleName(), "wifiLock-error: " + e.getMessage());
        }
    }

    void releaseLocks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any exception, for example from a lock that was never created, is ignored, and the
            // steps after it are skipped.
            this.wifiLock.release();
            this.wakeLock.release();
            Settings.System.putInt(getContentResolver(), "wifi_sleep_policy", this.savedWifiSleepPolicy);
        } catch (Exception e) {
        }
    }

    private void stopProgressUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    public void removeListener(AudioPlayListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28043, new Class[]{AudioPlayListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the first equal entry only.
        listeners.remove(listener);
    }

    public void addListener(AudioPlayListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 28042, new Class[]{AudioPlayListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Duplicates are allowed; a listener added twice is notified twice per dispatch.
        listeners.add(listener);
    }

    private List<AudioPlayListener> listeners = new ArrayList<>();

    /**
     * 音频播放状态监听接口
     * dispatch播放状态改变为监听的方法中
     */
    public interface AudioPlayListener {
        /**
         * Called on every dispatch, including each once-a-second tick in state 3.
         */
        void onStateChanged(FZIAudio audio, int state, String message);

        /**
         * Called only for state 3, right after onStateChanged.
         */
        void onProgress(FZIAudio audio, int position, int duration);
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28044, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return player != null && player.isPlaying();
    }


    /**
     * Removes any pending tick first so only one chain runs; a positive value delays the first
     * tick by that many milliseconds, otherwise it is posted at once.
     */
    private void scheduleProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 28045, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (progressRunnable == null) {
            return;
        }

        stopProgressUpdate();
        if (progress > 0) {
            handler.postDelayed(progressRunnable, progress);
        } else {
            handler.post(progressRunnable);
        }
    }

    private void dispatchState(int state, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(state), message}, this, changeQuickRedirect, false, 28048, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event is built from the player before position and duration are refreshed below.
        FZAudionPlayEvent event = new FZAudionPlayEvent(currentAudio, state, message, player.getCurrentPosition(), player.getCurrentPosition());
        // 3: playing, 4: paused, 10: completed
        if (state == 3) {
            if (playStartTime == 0) {
                playStartTime = System.currentTimeMillis();
            }
        } else if (state == 4 || state == 10) {
            // Elapsed play time in whole seconds: a span started at 1000000 ms and ended at
            // 1065500 ms reports 65.
            long playTime = (System.currentTimeMillis() - playStartTime) / 1000;
            playStartTime = 0;
            Map<String, Object> mapHash = new HashMap<>();
            mapHash.put("teacher_name", currentAudio.getTeacherName());
            mapHash.put("teacher_id", currentAudio.getTeacherId());
            mapHash.put("chapter_title", currentAudio.getAudioName());
            mapHash.put("chapter_id", currentAudio.getAudioId());
            mapHash.put("course_id", currentAudio.getAlbumId());
            mapHash.put("course_name", currentAudio.getCourseName());
            mapHash.put("play_time", playTime);
            mapHash.put("course_type", "FM");
            FZSensorsTrack.trackEventMap("course_play_end", mapHash);
        }
        EventBus.getDefault().post(event);
        // position and duration are refreshed on every playing tick, whether or not listeners
        // are registered, so saveRecord stores current numbers.
        if (state == 3) {
            position = player.getCurrentPosition();
            duration = player.getDuration();
        }
        // Each listener gets onStateChanged before onProgress; history is written once per
        // listener on each tick.
        for (AudioPlayListener listener : listeners) {
            if (listener != null) {
                listener.onStateChanged(currentAudio, state, message);
                if (state == 3) {
                    listener.onProgress(currentAudio, player.getCurrentPosition(), player.getDuration());
                    FZAudioHistory.insertOrUpdate(currentAudio, player.getCurrentPosition());
                }
            }
        }
    }

    /**
     * Sends a view count for the album and lesson ids; the subscription is kept so onDestroy can
     * cancel it, and the empty showToast keeps its messages from being shown.
     */
    private void reportAudioPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("audio_id", this.currentAudio.getAlbumId());
        map.put("audio_lesson_id", this.currentAudio.getAudioId());
        getSubscriptions().add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().audioLessonViews(map), new FZNetBaseSubscriber() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
            }
        }));
    }

    public class AudioBinder extends Binder {

        public FZAudioPlaysevice getService() {
            return FZAudioPlaysevice.this;
        }
    }
}
