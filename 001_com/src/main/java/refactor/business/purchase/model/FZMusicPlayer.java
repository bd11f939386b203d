/*
 * Wraps one MediaPlayer, created in the constructor, to play either a local path or a URI. Callers
 * set listeners, then call prepare or changeSource. Preparation is asynchronous, so start belongs
 * after the prepared listener fires. start and pause act only when the playing state differs from
 * the request. After release, the same wrapper cannot play again.
 */
package refactor.business.purchase.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.welvonor.publicutils.log.FZLog;

import java.io.IOException;

/**
 * Function: 控制播放
 * <p/>
 */
public class FZMusicPlayer {
    private Context context;
    private MediaPlayer player = null;
    /**
     * Kept so notifyPrepareError can report failures thrown while the source is set.
     */
    private MediaPlayer.OnErrorListener errorListener;

    public FZMusicPlayer(Context context) {
        this.context = context;
        player = new MediaPlayer();
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        player.setOnPreparedListener(preparedListener);
    }

    public void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
        player.setOnErrorListener(errorListener);
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        player.setOnCompletionListener(completionListener);
    }

    //设置播放源并异步准备
    public void prepare(boolean isLocal, String playSource) {
        // Errors from setDataSource or prepareAsync are printed and reported to the error listener;
        // a bad source leaves the player unprepared.
        try {
            FZLog.debug("FZMusicPlayer", "setDataSource..." + playSource);
            if (isLocal) {
                // Local sources go in as a path string; others are parsed as a Uri and resolved
                // through the stored context.
                player.setDataSource(playSource);
            } else {
                Uri uri = Uri.parse(playSource);
                player.setDataSource(context, uri);
            }
            FZLog.debug("FZMusicPlayer", "prepare...");
            // Returns at once, and the prepared listener fires when the player is ready.
            player.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            notifyPrepareError();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            notifyPrepareError();
        } catch (IOException e) {
            e.printStackTrace();
            notifyPrepareError();
        }

    }

    /**
     * Reports MEDIA_ERROR_UNKNOWN with extra 0; it does nothing if no error listener was set.
     */
    private void notifyPrepareError() {
        if (errorListener != null) {
            errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        if (player != null && !player.isPlaying()) {
            FZLog.debug("FZMusicPlayer", "startPlay...");
            player.start();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            FZLog.debug("FZMusicPlayer", "pause...");
            player.pause();
        }

    }

    /**
     * 得到当前播放进度
     */
    public double getProgress() {
        // Position divided by duration in milliseconds: 30000 of 120000 gives 0.25.
        return (double) player.getCurrentPosition() / (double) player.getDuration();
    }

    //停止播放
    public void stop() {
        if (player != null) {
            FZLog.debug("FZMusicPlayer", "stopPlay...");
            // A stopped player must be prepared again before start; changeSource does this by
            // resetting and preparing.
            player.stop();
        }
    }

    public void changeSource(boolean isLocal, String playSource) {
        if (player != null) {
            FZLog.debug("FZMusicPlayer", "changeRecord...");
            // reset returns the player to idle, which setDataSource requires. Otherwise a second
            // source throws IllegalStateException, and prepare reports it as an error.
            player.reset();
            //设置播放源
            prepare(isLocal, playSource);
        }
    }

    /**
     * 清空播放重置
     */
    public void reset(){
        if (player != null ) {
            FZLog.debug("FZMusicPlayer", "reset...");
            player.reset();

        }
    }

    /**
     * 播放资源释放
     */
    public void release(){
        if (player != null ) {
            FZLog.debug("FZMusicPlayer", "release...");
            // The player is created only in the constructor, so after this a new FZMusicPlayer is
            // needed to play again.
            player.release();

        }
    }
}
