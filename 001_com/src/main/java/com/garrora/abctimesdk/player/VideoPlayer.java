package com.garrora.abctimesdk.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.garrora.abctimesdk.view.VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the live-room SDK's Aliyun player of the live screen. No video can be played here:
 * loading a video reports an error to the screen, as the SDK's player does when it can't reach
 * the video service, and the player stays in the Error state until it is reset.
 */
public class VideoPlayer {
    /** Error code given to the screen when the video can't be loaded. */
    public static final int ERROR_LOAD_FAILED = 4400;

    private final VideoActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAliyunVodPlayer.PlayerState state = IAliyunVodPlayer.PlayerState.Idle;
    private String quality = "LD";
    private int volume = 50;

    public VideoPlayer(VideoActivity activity) {
        this.activity = activity;
    }

    public void setSurface(Surface surface) {
    }

    public void loadAndPlay(AliyunVidSts vidSts) {
        state = IAliyunVodPlayer.PlayerState.Error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.onError(ERROR_LOAD_FAILED, 0, "video service not available");
            }
        });
    }

    public void start() {
        if (state == IAliyunVodPlayer.PlayerState.Prepared || state == IAliyunVodPlayer.PlayerState.Paused) {
            state = IAliyunVodPlayer.PlayerState.Started;
        }
    }

    public void pause() {
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            state = IAliyunVodPlayer.PlayerState.Paused;
        }
    }

    public void resume() {
        start();
    }

    public void stopPlay(boolean stop) {
        if (state != IAliyunVodPlayer.PlayerState.Idle && state != IAliyunVodPlayer.PlayerState.Error) {
            state = IAliyunVodPlayer.PlayerState.Stopped;
        }
    }

    public void reset() {
        state = IAliyunVodPlayer.PlayerState.Idle;
    }

    public void release() {
        state = IAliyunVodPlayer.PlayerState.Released;
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int position) {
    }

    public IAliyunVodPlayer.PlayerState getPlayState() {
        return state;
    }

    /** Position in milliseconds; nothing has played. */
    public long getCurrentPlaybackTime() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public String getQuality() {
        return quality;
    }

    /** The qualities of the loaded video; none is loaded. */
    public List<String> getQualitys() {
        return new ArrayList<>();
    }

    /** Asks for another quality; with no video loaded the change fails. */
    public void changeResolution(final String newQuality) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                activity.onChangeQualityFail(-1, "no video loaded: " + newQuality);
            }
        });
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
