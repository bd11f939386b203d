/*
 * Plays audio from local paths, android.resource URIs or http URLs, and reports start, pause,
 * completion, errors and progress to listeners. play or playFile records the source in dataSource,
 * attaches completion and error handlers, then prepares asynchronously. preparedListener hands off
 * to startPlayback, which starts the player and a ProgressTimer. An http source that is not yet
 * cached is downloaded on a worker thread, which posts message 1000 to handler so that preparation
 * happens back on the handler's thread. Every path shares dataSource; stop, errors, failed
 * downloads and interrupted playback set it to null, so the next call must prepare again.
 */
package com.sylanix.lib_common.utils.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.lib_common.utils.Logger2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Plays one source at a time, reusing a single MediaPlayer; replaying the current source when it is
 * not playing starts it again without preparing.
 */
public class AudioPlayer {

    /**
     * Replaced with a fresh instance after an error and set to null by release; prepare, pause,
     * stop and isPlaying check for null before using it.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Source last passed to play or playFile, and the value every listener callback receives; null
     * means the next call must prepare from scratch.
     */
    private String dataSource = "";
    /**
     * Created on the constructing thread, so download results are handled on that thread's looper.
     */
    private Handler handler = null;
    /**
     * Milliseconds between progress callbacks; read only when startPlayback builds a timer.
     */
    private int tickInterval;
    /**
     * Null after stop, pause, completion or error, so a resumed or new playback always gets a
     * freshly built timer.
     */
    private ProgressTimer progressTimer;
    private float volume = 1;
    private PlayerListeners listeners;
    private int playerId;

    AudioPlayer(int id) {
        mediaPlayer = new MediaPlayer();
        // new Handler(callback) uses the current thread's Looper, so the player must be created on
        // a thread that has one.
        handler = new Handler(handlerCallback);
        playerId = id;
        listeners = new PlayerListeners();
    }

    /**
     * 取消进度回调计时器
     */
    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // Clearing the field makes later cancels do nothing.
        progressTimer = null;
    }

    /**
     * 重置MediaPlayer实例
     */
    private void resetMediaPlayer() {
        if (mediaPlayer != null) {
            // The fresh player has no completion or error handler; play and playFile attach them
            // again when a new source arrives, which dataSource being cleared after an error
            // guarantees.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Same flow as play, but always prepares the argument as a local path and skips the scheme
     * checks.
     */
    public void playFile(String path) {

        if (isPlaying()) {
            mediaPlayer.stop();
            cancelProgressTimer();
            // Clearing dataSource makes the next check fail, so asking for the source that is
            // playing prepares it again from the start instead of resuming it.
            dataSource = null;
        }

        if (TextUtils.equals(dataSource, path)) {
            // Example: after a pause at 3000 ms, playFile with the same path resumes at 3000 ms
            // and the progress timer starts from there.
            startPlayback(mediaPlayer);
            return;
        }

        dataSource = path;

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinding lets a later replay of the same source start from zero without
                    // preparing; dataSource is kept so that the replay is recognised.
                    mp.seekTo(0);
                    if (listeners != null && listeners.completeListener != null) {
                        listeners.completeListener.onComplete(dataSource);
                    }
                    cancelProgressTimer();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // The broken player is swapped out before listeners run, and returning true
                    // marks the error as handled so MediaPlayer does not also call the completion
                    // handler.
                    resetMediaPlayer();
                    if (listeners != null && listeners.errorListener != null) {
                        listeners.errorListener.onError(dataSource);
                    }
                    // Cleared only after the callback, so the listener still receives the failing
                    // source.
                    dataSource = null;
                    cancelProgressTimer();
                    return true;
                }
            });
        }


        prepareFromPath(dataSource);
    }

    public void stop() {

        if (mediaPlayer != null) {
            // Completion is reported whenever a player exists, even if nothing was playing.
            mediaPlayer.stop();

            if (listeners != null && listeners.completeListener != null) {
                listeners.completeListener.onComplete(dataSource);
            }
        }

        cancelProgressTimer();

        // Null forces the next play of the same source to prepare again, because a stopped
        // MediaPlayer must be prepared before it can start.
        dataSource = null;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // Drops a pending download result, so a download that finishes later does not lead to
            // preparation on the released player.
            handler.removeMessages(1000);
        }
        PlayerPool.getInstance().removePlayer(this);

        // With listeners null, every listener setter and callback is skipped for the rest of this
        // object's life.
        listeners = null;
        cancelProgressTimer();
        dataSource = null;
    }

    public void setVolume(float v) {
        this.volume = v;
    }


    /**
     * The prefix of the source decides how it is prepared: file and unrecognised strings as local
     * paths, http through the download cache, android.resource as a URI.
     */
    public void play(String url) {

        if (isPlaying()) {
            mediaPlayer.stop();

            cancelProgressTimer();
            dataSource = null;
        }

        if (TextUtils.equals(dataSource, url)) {
            startPlayback(mediaPlayer);
            return;
        }

        dataSource = url;

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                    if (listeners != null && listeners.completeListener != null) {
                        listeners.completeListener.onComplete(dataSource);
                    }
                    cancelProgressTimer();
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    resetMediaPlayer();
                    if (listeners != null && listeners.errorListener != null) {
                        listeners.errorListener.onError(dataSource);
                    }
                    dataSource = null;
                    cancelProgressTimer();
                    return true;
                }
            });
        }

        if (dataSource.startsWith("file")) {
            prepareFromPath(dataSource);
        } else if (dataSource.startsWith("http")) {
            // Cached by a hash of the URL plus its file name, so URLs ending in the same name get
            // separate cache files.
            File file = new File(AppContext.getContext().getCacheDir(), "voice_cache");
            String fileName = Integer.toHexString(dataSource.hashCode()) + "_" + FileUtils2.getFileName(dataSource);
            File fileCache = new File(file, fileName);
            // A cached copy is prepared at once; otherwise the download runs on a worker thread
            // and preparation waits for handlerCallback.
            if (fileCache.exists() && fileCache.isFile()) {
                prepareFromPath(fileCache.getAbsolutePath());
            } else {
                downloadFile(dataSource, fileCache);
            }
        } else if (dataSource.startsWith("android.resource")) {
            prepareFromUri(dataSource);
        } else {
            prepareFromPath(dataSource);
        }
    }

    /**
     * 从文件路径准备MediaPlayer
     *
     * @param path 音频文件在本地的位置
     */
    private void prepareFromPath(String path) {
        // Does nothing after release.
        if (mediaPlayer == null) return;
        try {
            // reset returns the player to its idle state so a new data source can be set whatever
            // it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            // Preparation finishes later through a callback, and preparedListener then starts
            // playback.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(preparedListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件资源准备MediaPlayer
     *
     * @param uri format is : android.resource://packageName/id
     */
    private void prepareFromUri(String uri) {
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(AppContext.getContext(), Uri.parse(uri));
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(preparedListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            // The position is kept, so a later play of the same source resumes here; the cancelled
            // timer is rebuilt on resume.
            mediaPlayer.pause();
            if (listeners != null && listeners.pauseListener != null) {
                listeners.pauseListener.onPause(dataSource);
            }
        }

        cancelProgressTimer();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 设置进度回调
     * <p>
     * timerInterval 进度监听周期，毫秒为单位
     *
     * @param listener
     */
    public AudioPlayer setProgressListener(int timerInterval, OnProgressListener listener) {
        // The interval applies only to timers built after this call; a running timer keeps its old
        // interval.
        this.tickInterval = timerInterval;
        if (listeners != null) {
            listeners.progressListener = listener;
        }
        // Returns the player so setters can be chained.
        return AudioPlayer.this;
    }

    public AudioPlayer setOnCompleteListener(OnCompleteListener listener) {
        if (listeners != null) {
            listeners.completeListener = listener;
        }
        return AudioPlayer.this;
    }

    /**
     * Starts or resumes mp and notifies the start listener; only if a progress listener is set
     * does it start a timer covering the time left from the current position.
     */
    private void startPlayback(MediaPlayer mp) {
        mp.start();

        if (listeners != null && listeners.startListener != null) {
            listeners.startListener.onStart(dataSource);
        }

        if (listeners != null && listeners.progressListener != null) {
            int curPosition = mp.getCurrentPosition();
            int duration = mp.getDuration();
            // Example: duration 10000 ms, position 4000 ms and interval 500 ms give a 6000 ms
            // countdown whose first tick reports 4000 of 10000.
            progressTimer = new ProgressTimer(duration, tickInterval, curPosition, listeners.progressListener);
            progressTimer.start();
        }
    }

    //-------------------------------------------------------------------//

    /**
     * 音频读取完成，准备播放
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {

            // Runs once the preparation started by prepareFromPath or prepareFromUri has finished.
            startPlayback(mp);
        }
    };

    /**
     * 从网络路径下载音频文件到本地
     *
     * @param url 网络路径
     */
    private void downloadFile(final String url, final File path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Creates the cache directory on first use, and removes a directory occupying
                    // the file name before writing.
                    File parentFile = path.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (path.isDirectory()) {
                        path.delete();
                    }
                    if (!path.exists()) {
                        path.createNewFile();
                    }

                    URL u = new URL(url);
                    u.openConnection().connect();
                    try (InputStream is = new BufferedInputStream(u.openStream());
                         OutputStream os = new FileOutputStream(path)) {
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        byte data[] = new byte[1024];
                        int count;
                        while ((count = is.read(data)) != -1) {
                            os.write(data, 0, count);
                        }
                        os.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.logError(" error " + e.getMessage());
                    // Deleting the partial file keeps it from being taken as a complete cached
                    // copy on the next play.
                    path.delete();
                }

                // Sent even after a failed download, whose file has been removed; then nothing is
                // prepared and a later play downloads again.
                Message msg = handler.obtainMessage();
                // Code 1000 is the one handlerCallback checks and release removes.
                msg.what = 1000;
                msg.obj = path;
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Runs on the handler's thread after each download attempt and prepares the file only if it
     * exists.
     */
    Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000 && msg.obj instanceof File) {
                File path = (File) msg.obj;
                if (path.exists()) {
                    prepareFromPath(path.getAbsolutePath());
                } else {
                    dataSource = null;
                }
            }
            // Returning false lets the Handler also run its own handleMessage.
            return false;
        }
    };

    //-------------------------------------------------------------------//

    public static class ProgressTimer extends CountDownTimer {

        private OnProgressListener progressListener;
        private long totalDuration;

        /**
         * @param millisInFuture    进度条时长
         * @param countDownInterval 多久更新一次
         * @param position          初始进度位置
         */
        ProgressTimer(long millisInFuture, long countDownInterval, int position, OnProgressListener listener) {
            // Counts only the time left after the start position, while totalDuration keeps the
            // full length for reporting.
            super(millisInFuture - position, countDownInterval);

            totalDuration = millisInFuture;
            progressListener = listener;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (progressListener != null) {
                // Example: with a total of 10000 ms and 2500 ms left, it reports position 7500.
                progressListener.onProgress(totalDuration - millisUntilFinished, totalDuration);
            }
        }

        @Override
        public void onFinish() {
            if (progressListener != null) {
                // The last report always equals the total, even when the ticks never reached the
                // end.
                progressListener.onProgress(totalDuration, totalDuration);
            }
        }
    }

    public interface OnErrorListener {

        /**
         * 播放出错时回调
         *
         * @param dataSource 音频文件有可能是网络路径(http://)也有可能是文件路径(file://); 这里的dataSource是第一次传入进来那个
         */
        void onError(String dataSource);
    }

    public interface OnCompleteListener {

        /**
         * 播放完毕后回调
         *
         * @param dataSource 音频文件有可能是网络路径(http://)也有可能是文件路径(file://); 这里的dataSource是第一次传入进来那个
         */
        void onComplete(String dataSource);
    }

    public interface OnProgressListener {
        /**
         * 进度监听
         *
         * @param position 当前播放时间
         * @param total    音频总时长
         */
        void onProgress(long position, long total);
    }

    public interface OnPauseListener {
        void onPause(String dataSource);
    }

    public interface OnStartListener {
        void onStart(String dataSource);
    }

    /**
     * Holds every callback for one player; the private constructor means only AudioPlayer creates
     * it, and release drops it by setting the field to null.
     */
    public class PlayerListeners {
        private OnStartListener startListener;
        private OnPauseListener pauseListener;
        private OnCompleteListener completeListener;
        private OnErrorListener errorListener;
        private OnProgressListener progressListener;

        private PlayerListeners() {
        }
    }
}
