/*
 * Routes playback commands from the app to a bound FZAudioPlaysevice through one process-wide
 * instance. Every command first calls getAudioService, which starts and binds the service when no
 * reference is held. The reference is filled only when the ServiceConnection callback arrives, so
 * a command made before that is skipped rather than queued. The history lookups do not go through
 * the service and read FZAudioHistory directly.
 */
package refactor.business.audioPlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.plan.service.FMReportService;
import refactor.thirdParty.FZLog;

public class FZAudioPlayManager {
    /**
     * Set by onServiceConnected and cleared by onServiceDisconnected; while it is null, every
     * command does nothing.
     */
    private FZAudioPlaysevice audioService;//定义服务

    private static FZAudioPlayManager instance;

    private final static Object lock = new Object();

    private FZAudioPlayManager() {

    }

    public static FZAudioPlayManager getInstance() {

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FZAudioPlayManager();
                }
            }
        }

        return instance;
    }


    /**
     * 播放单个或者电台
     */
    public void play(FZIAudio audio, List<FZIAudio> audios) {

        if (getAudioService() != null) {

            // Report timing starts only when a service is present, so a skipped play does not
            // start the timer.
            FMReportService.getInstance().startReport(); //开启计时

            audioService.playAudioList(audio, audios);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {

        if (getAudioService() != null) {
            audioService.pause();
        }
    }


    /**
     * 恢复播放
     */
    public void resume() {

        if (getAudioService() != null) {
            audioService.resume();
        }
    }

    public void stop() {
        if (getAudioService() != null) {
            audioService.stop();
        }
    }

    /**
     * 更新进度
     */
    public void updateProgress(int duration, int currentPosition) {

        if (getAudioService() != null) {
            audioService.seek(duration, currentPosition);
        }
    }

    /**
     * 添加监听
     */
    public void addListener(FZAudioPlaysevice.AudioPlayListener listener) {

        if (getAudioService() != null) {
            audioService.addListener(listener);
        }
    }

    /**
     * 移除监听
     */
    public void removeListener(FZAudioPlaysevice.AudioPlayListener listener) {

        if (getAudioService() != null) {
            audioService.removeListener(listener);
        }
    }

    /**
     * 是否是播放状态
     */
    public boolean isPlaying() {

        // Reports false while unbound instead of waiting for the connection.
        if (getAudioService() == null) {

            return false;
        } else {

            return audioService.isPlaying();
        }
    }

    public void bindPlayService() {

        try {
            Intent playIntent = new Intent();
            playIntent.setClass(FZApplicationCompat.getAppContext(), FZAudioPlaysevice.class);

            // Starting the service before binding keeps it running after the binding ends, because
            // a started service runs until it is stopped.
            FZApplicationCompat.getAppContext().startService(playIntent);
            FZApplicationCompat.getAppContext().bindService(playIntent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            FZLog.logError(ServiceConnection.class.getSimpleName(), "onServiceConnected");
            try {

                // If the cast or the lookup fails, the exception is swallowed and audioService
                // stays null, so the next command tries binding again.
                FZAudioPlaysevice.AudioBinder binder = (FZAudioPlaysevice.AudioBinder) service;
                audioService = binder.getService();

            } catch (Exception e) {
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes the next getAudioService call start and bind the
            // service again.
            audioService = null;
        }

    };

    public FZAudioPlaysevice getAudioService() {

        // Binding is asynchronous: bindPlayService returns before onServiceConnected runs, so the
        // call that triggers binding usually gets null back.
        if (audioService == null) {
            bindPlayService();
        }

        return audioService;
    }

    public FZAudioHistory getLastPlay() {

        return FZAudioHistory.queryLastPlay();
    }

    public FZAudioHistory queryHistoryByAlbumId(String albumId) {

        return FZAudioHistory.queryByAlbumId(albumId);
    }
}
