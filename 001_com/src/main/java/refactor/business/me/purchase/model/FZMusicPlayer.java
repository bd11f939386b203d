/*
 * Plays a single audio source through one Android MediaPlayer, created in the constructor and
 * reused until release. Callers set the prepared, error and completion listeners, then call
 * changeRecord (or prepareSource on an idle player). They start playback with startPlay only after
 * the prepared callback fires. Exceptions thrown while the source is being set up are turned into
 * posted calls on the same error listener. As a result, one handler covers both setup failures and
 * the player's own errors. pausePlay, stopPlay and reset act on the same instance, and release
 * frees it for good.
 */
package refactor.business.me.purchase.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.welvonor.publicutils.log.AppLog;

import java.io.IOException;

public class FZMusicPlayer {

    private MediaPlayer mediaPlayer = null;
    private Context context;
    /**
     * Kept here because MediaPlayer offers no way to read back its error listener, and notifyError
     * needs it.
     */
    private MediaPlayer.OnErrorListener errorListener;

    public FZMusicPlayer(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    /**
     *
     * @param listener 准备好间听器
     */
    public void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener);
    }

    /**
     *
     * @param listener 错误间听器
     */
    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
        mediaPlayer.setOnErrorListener(listener);
    }

    /**
     * Posted like the player's own errors, so the caller has finished its play step (and set its
     * current item) before the listener runs.
     */
    private void notifyError(final int extra) {
        if (errorListener != null) {
            // The what code is always MEDIA_ERROR_UNKNOWN; only extra tells the failure kinds
            // apart.
            new Handler(Looper.getMainLooper()).post(() -> errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, extra));
        }
    }

    /**
     * 设置播放完成监听器
     * @param listener 播放完成
     */
    public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    /**
     * 得到播放完成比例（当前位置 / 总时长）
     * @return 播放完成度
     */
    public double getProgress() {
        int currentPosition = mediaPlayer.getCurrentPosition();
        int totalPosition = mediaPlayer.getDuration();
        // Position and duration are in milliseconds, e.g. 30000 / 120000 gives 0.25. Because the
        // division is in double, a duration of 0 yields NaN or infinity instead of throwing.
        return currentPosition / (double)totalPosition;
    }

    public void changeRecord (boolean isFilePath, String course) {
        if (mediaPlayer == null) {
            return;
        }

        AppLog.debug("FZMusicPlayer", "changeRecord...");
        // setDataSource is only legal in the Idle state, and reset returns the player to Idle from
        // any state, including after an earlier playback or error.
        mediaPlayer.reset();
        prepareSource(isFilePath, course);
    }

    /**
     * Preparation is asynchronous, so playback must wait for the prepared listener. Failures here
     * are printed and reported to the error listener.
     */
    public void prepareSource(boolean isFilePath, String course) {
        try {
            AppLog.debug("FZMusicPlayer", "setDataSource..." + course);
            if (isFilePath) {
                mediaPlayer.setDataSource(course);
            } else {
                // Strings that are not file paths are parsed as a Uri and resolved through the
                // context, so content and network URIs both go this way.
                Uri uri = Uri.parse(course);
                mediaPlayer.setDataSource(context,uri);
            }
            AppLog.debug("FZMusicPlayer", "prepare...");
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            notifyError(MediaPlayer.MEDIA_ERROR_MALFORMED);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // An IllegalStateException means the player was in the wrong state for setDataSource
            // or prepareAsync, and it is reported with extra 0.
            notifyError(0);
        } catch (IOException e) {
            e.printStackTrace();
            notifyError(MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void startPlay() {
        // The isPlaying check makes a repeated startPlay a no-op instead of calling start on a
        // running player.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            AppLog.debug("FZMusicPlayer", "startPlay...");
            mediaPlayer.start();
        }
    }

    public void pausePlay() {
        // Pausing only while playing avoids calling pause in a state where it is not allowed.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            AppLog.debug("FZMusicPlayer", "pause...");
            mediaPlayer.pause();
        }
    }

    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }

        AppLog.debug("FZMusicPlayer", "stopPlay...");
        mediaPlayer.stop();
    }

    public void reset() {
        if (mediaPlayer == null) {
            return;
        }

        AppLog.debug("FZMusicPlayer", "reset...");
        mediaPlayer.reset();
    }

    public void release() {
        if (mediaPlayer == null) {
            return;
        }

        AppLog.debug("FZMusicPlayer", "release...");
        mediaPlayer.release();
    }
}
