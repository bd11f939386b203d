/*
 * Plays MP3 audio from local files or from URLs, decoding through NativeLib into an AudioTrack and
 * optionally changing speed through Sonic. For a URL with no cache file, AudioDownloadThread
 * streams the response into a timestamped temp file. It starts playback from that partial file
 * once more than 20 KB has arrived, then copies the finished file to the per-URL cache file. Each
 * start of playback cancels the current AudioPlaybackThread and launches a new one. The static
 * playbackLock makes the new thread wait until the old one has released the shared audioTrack.
 * Both worker threads report only by posting messages to a Handler on the main looper, whose
 * handleMessage turns them into Callback calls. Audio focus is requested before each playback
 * start and abandoned in release.
 */
package com.velvalix.booksdk.ui;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.jni.NativeLib;
import com.velvalix.booksdk.jni.Sonic;
import com.velvalix.booksdk.stream.FileStreamWrapper;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implementing Handler.Callback lets the main-looper handler built in the constructor send worker
 * messages into handleMessage.
 */
public class AudioPlayer implements Handler.Callback {
    private static final String TAG = "AudioPlayer";
    /**
     * pause and resume compare AudioTrack.getPlayState() against these values, so they rely on 1,
     * 2 and 3 matching AudioTrack's own PLAYSTATE_STOPPED, PLAYSTATE_PAUSED and PLAYSTATE_PLAYING.
     */
    public static final int PLAYSTATE_STOPPED = 1;
    public static final int PLAYSTATE_PAUSED = 2;
    public static final int PLAYSTATE_PLAYING = 3;
    /**
     * Held for the whole of AudioPlaybackThread.run, so a newly started thread blocks until the
     * cancelled one has stopped and released audioTrack; being static, it also serializes playback
     * across AudioPlayer instances.
     */
    private static final Object playbackLock = new Object();
    /**
     * Serializes copyFile across all download threads, so two finishing downloads never copy at
     * the same time.
     */
    private static final Object copyLock = new Object();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * May stay null; every dispatch in handleMessage and the focus listener checks it first.
     */
    private Callback callback;

    public interface Callback {
        void playStateChange(int state);

        void playUpdate(int current, int total);

        void bufferUpdate(int buffer);

        void playError(String msg);

        void playComplete();

        void focusChange(boolean hasFocus);
    }

    private Context context;
    private Handler handler;
    private AudioTrack audioTrack;
    private int bufferSize;
    private AudioPlaybackThread playThread;
    private AudioDownloadThread downloadThread;
    private File cacheDir;
    private boolean hasAudioFocus;
    private AudioManager audioManager;

    /**
     * A permanent loss stops playback and clears the flag; any other change except AUDIOFOCUS_GAIN
     * leaves the flag unchanged, but the callback still receives its current value.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.i(TAG, "audio focus change: " + focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                stop();
                hasAudioFocus = false;
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                hasAudioFocus = true;
            }

            if (callback != null) {
                callback.focusChange(hasAudioFocus);
            }
        }
    };

    /**
     * The handler is bound to the main looper, so every Callback method reached through
     * handleMessage runs on the main thread, whichever thread posted the message.
     */
    public AudioPlayer(Context context, File cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir;
        handler = new Handler(context.getMainLooper(), this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The flag is set only when the request is granted; callers start playback whether or not
     * focus was obtained.
     */
    private void requestAudioFocus() {
        if (!hasAudioFocus) {
            int ret = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            Log.i(TAG, "requestFocus:" + ret);

            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    /**
     * The flag is cleared only if the system reports the abandon as granted.
     */
    private void abandonAudioFocus() {
        if (hasAudioFocus) {
            int ret = audioManager.abandonAudioFocus(focusListener);
            Log.i(TAG, "abandonAudioFocus:" + ret);

            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = false;
            }
        }
    }

    /**
     * Message codes posted by the worker threads; MSG_PAUSE is the only one handled internally and
     * is sent delayed to stop at pauseAtMs.
     */
    private static final int MSG_ERROR = 0;
    private static final int MSG_STATE_CHANGE = 1;
    private static final int MSG_PLAY_UPDATE = 2;
    private static final int MSG_BUF_UPDATE = 3;
    private static final int MSG_PLAY_FINISHED = 4;
    private static final int MSG_PAUSE = 5;

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_ERROR:
                if (callback != null) {
                    callback.playError((String) message.obj);
                }
                return true;
            case MSG_STATE_CHANGE:
                if (callback != null) {
                    callback.playStateChange(message.arg1);
                }
                return true;
            case MSG_PLAY_UPDATE:
                if (callback != null) {
                    callback.playUpdate(message.arg1, message.arg2);
                }
                return true;
            case MSG_BUF_UPDATE:
                if (callback != null) {
                    callback.bufferUpdate(message.arg1);
                }
                return true;
            case MSG_PLAY_FINISHED:
                if (callback != null) {
                    callback.playComplete();
                }
                return true;
            case MSG_PAUSE:
                Log.i(TAG, "MSG_PAUSE");
                // This pauses whichever AudioTrack is current; each new playback run removes
                // pending MSG_PAUSE messages first, so an old schedule cannot pause a later
                // session.
                pause();
                return true;
            default:
                return false;
        }
    }

    /**
     * Downloads one URL on its own thread. playUrl reads its fields tempFile, contentLength and
     * notifiedPlay from another thread without locking.
     */
    private class AudioDownloadThread extends Thread {
        private String url;
        /**
         * Checked once per 2048-byte chunk, so cancelling takes effect at the next read.
         */
        private boolean cancelled;
        File tempFile;
        private long contentLength;
        private int progress;
        /**
         * True until this download has handed a file to playback; playUrl reads it to tell whether
         * the temp file is already being played.
         */
        boolean notifiedPlay = true;

        AudioDownloadThread(String url) {
            super("DownloadThread");
            this.url = url;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            // A random number prefixes this download's log lines so that overlapping downloads can
            // be told apart.
            String logTag = "[" + new Random().nextInt(10000) + "]";
            Log.i(TAG, logTag + "***download start***");
            final long startTime = System.currentTimeMillis();
            File cacheFile = getCacheFile(url);
            // The start time in the name keeps two downloads of the same URL from writing to one
            // temp file.
            tempFile = new File(cacheFile.getAbsolutePath() + "_tmp_" + startTime);
            // FORCE_NETWORK makes OkHttp skip its response cache and fetch from the server.
            final Request request = new Request.Builder().url(RJUtils.encodeString(url)).cacheControl(CacheControl.FORCE_NETWORK).build();
            OkHttpClient client = BookSdkManager.getInstance().getOkHttpClient();
            InputStream is = null;
            FileOutputStream os = null;
            Response response = null;
            try {
                if (tempFile.exists()) {
                    if (tempFile.delete()) {
                        Log.w(TAG, logTag + "delete tmp file");
                    }
                }
                response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("Response is not successful.");
                }

                is = response.body().byteStream();
                contentLength = response.body().contentLength();
                Log.i(TAG, logTag + "write tmp, totalLength=" + contentLength);
                // OkHttp reports -1 when the length is unknown; the percentage and the final
                // length check both need it, so such responses are treated as failures.
                if (contentLength == -1) {
                    throw new IllegalStateException("invalid contentLength");
                }
                os = new FileOutputStream(tempFile);
                int read;
                byte[] bytes = new byte[2048];
                long current = 0L;
                // The loop ends on cancel or when read returns 0 or -1.
                while (!cancelled && (read = is.read(bytes)) > 0) {
                    os.write(bytes, 0, read);
                    current += read;
                    // Multiplying before dividing keeps the percentage from truncating to 0:
                    // 51,200 of 204,800 bytes gives 100*51200/204800 = 25.
                    progress = (int) (100 * current / contentLength);
                    // playThread is read once into a local because playback starts replace it from
                    // other threads. prepareFile keeps the original file while it is shorter than
                    // fileLength, so a thread playing the partial download still has file equal to
                    // tempFile.
                    AudioPlaybackThread playing = playThread;
                    if (playing != null && playing.file.equals(tempFile)) {
                        Message msg = handler.obtainMessage(MSG_BUF_UPDATE);
                        msg.arg1 = progress;
                        handler.sendMessage(msg);
                    }

                    // start playing the partial file once enough data has arrived
                    if (notifiedPlay && !cancelled && current > 20 * 1024) {
                        Log.i(TAG, logTag + "needNotifyPlay, current=" + current);
                        notifiedPlay = false;
                        playFileFromPosition(tempFile, 0, contentLength);
                    }
                }
                // Skipped on cancel because a cancelled file is partial by design.
                if (!cancelled && contentLength != tempFile.length()) {
                    throw new IllegalStateException("contentLength != file length");
                }

                Log.i(TAG, logTag + "write finished, copy: tmp -> cache");
                // The cancel flag is passed by value, so a cancel arriving after this call no
                // longer stops the copy.
                copyFile(tempFile, cacheFile, cancelled);
                // A download of 20 KB or less never started playback in the loop, so it starts
                // here, using the cache copy if the copy produced one.
                if (notifiedPlay && !cancelled) {
                    Log.i(TAG, logTag + "needNotifyPlay");
                    File notifyFile = cacheFile.exists() ? cacheFile : tempFile;
                    playFileFromPosition(notifyFile, 0, contentLength);
                }
                is.close();
                os.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Failures after a cancel are not reported, so superseded downloads stay silent.
                if (!cancelled) {
                    Message msg = handler.obtainMessage(MSG_ERROR);
                    msg.obj = "音频下载失败";
                    handler.sendMessage(msg);
                }
            } finally {
                closeQuietly(is);
                closeQuietly(os);
                if (response != null) {
                    closeQuietly(response.body());
                }
            }

            // Only a cancelled download deletes its temp file; a completed one stays, since a
            // playback thread started mid-download may still be reading it.
            if (cancelled && tempFile.exists()) {
                tempFile.delete();
            }
            Log.i(TAG, logTag + "***download end***");
        }

        /**
         * Returns false if the source is missing or an exception occurs, and then deletes any
         * partial target. Returns true otherwise, including when cancelled, in which case the
         * empty target it created is deleted.
         */
        boolean copyFile(File from, File to, boolean cancelled) {
            synchronized (copyLock) {
                Log.i(TAG, "start copyFile");
                FileInputStream is = null;
                FileOutputStream os = null;
                try {
                    if (!from.exists()) {
                        return false;
                    }
                    is = new FileInputStream(from);
                    os = new FileOutputStream(to);
                    byte[] bytes = new byte[1024];
                    int i;
                    // The cancelled parameter cannot change during the call, so the loop copies
                    // either the whole file or nothing.
                    while (!cancelled) {
                        if (((i = is.read(bytes)) != -1)) {
                            os.write(bytes, 0, i);
                        } else {
                            break;
                        }
                    }
                    os.flush();
                    os.close();
                    is.close();
                    if (cancelled && to.exists()) {
                        to.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(is);
                    closeQuietly(os);
                    if (to.exists()) {
                        to.delete();
                    }
                    return false;
                }
                Log.i(TAG, "stop copyFile");
                return true;
            }
        }
    }

    /**
     * One playback session. Position fields are set by the constructor and completed in run. seek
     * and seekTo read durationMs, playedMs, file and fileLength from other threads.
     */
    private class AudioPlaybackThread extends Thread {
        private File file;
        /**
         * Byte offset to start decoding from. When it is 0 and startTimeMs is not, run derives it
         * from startTimeMs; otherwise run derives startTimeMs from it.
         */
        private long startPos;
        private int startTimeMs;
        /**
         * If later than startTimeMs, run schedules a delayed MSG_PAUSE for this position.
         */
        private int pauseAtMs;
        private boolean cancelled;
        private long fileLength;
        private int sampleRate;
        private long bitrate;
        private int channels;
        private float speed = 1f;
        private int durationMs;
        private int playedMs;

        AudioPlaybackThread(File file, long fileLength, int startTimeMs, int pauseAtMs,
                            float speed) {
            super("AudioThread");
            this.fileLength = fileLength;
            this.file = prepareFile(file);
            this.startTimeMs = startTimeMs;
            this.pauseAtMs = pauseAtMs;
            this.speed = speed;
        }

        /**
         * Plays from a private copy under the app cache so the source can be replaced or deleted
         * meanwhile; a source shorter than fileLength, still being written, or any failure uses
         * the original file instead.
         */
        File prepareFile(File file) {
            try {
                if (file.length() < fileLength) {
                    return file;
                }
                String parent = context.getCacheDir() + "audio_d_temp";
                File f = new File(parent);
                if (!f.exists()) f.mkdirs();
                // An existing copy with the same name is reused only when its length matches the
                // source; otherwise it is copied again.
                File newCopiedFile = new File(parent, file.getName());
                {
                    // Runs before the reuse check, so older copies are pruned on every prepared
                    // playback.
                    cleanOldTempFiles(f, newCopiedFile);

                    if (newCopiedFile.exists() && newCopiedFile.length() == file.length()) {
                        return newCopiedFile;
                    } else {
                        FileStreamWrapper wrapper = new FileStreamWrapper(new FileInputStream(file));
                        RJUtils.inputStreamToFile(wrapper, newCopiedFile);
                        Logger.i(TAG, "file size is" + newCopiedFile.length());
                        return newCopiedFile;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        /**
         * Does nothing until the directory holds more than 3 entries. Then it deletes every entry
         * whose name differs, ignoring case, from the file about to be used; with 4 entries
         * including the target, 3 are deleted.
         */
        void cleanOldTempFiles(File dir, File file) {
            if (dir.listFiles() != null) {
                if (dir.listFiles().length > 3) {
                    for (File item : dir.listFiles()) {
                        if (!item.getName().equalsIgnoreCase(file.getName())) {
                            item.delete();
                        }
                    }
                }
            }

        }


        /**
         * Position-based start used by URL playback and seekTo. Speed stays 1 and pauseAtMs 0, so
         * no Sonic instance and no scheduled pause.
         */
        AudioPlaybackThread(File file, long startPos, long fileLength) {
            this.fileLength = fileLength;
            this.file = prepareFile(file);
            this.startPos = startPos;
        }

        @Override
        public void run() {
            synchronized (playbackLock) {
                Log.i(TAG, "***audio thread start****");
                NativeLib lib = new NativeLib();
                Log.i(TAG, "startPos=" + startPos + ", startTimeMs=" + startTimeMs);

                int ret;
                try {
                    // isValidAudioFile checks only the size and the first bytes, so a file can
                    // pass here and still fail in lib.init.
                    boolean isValid = isValidAudioFile(file);
                    if (!isValid) {
                        Log.e(TAG, "invalid file");
                        Message msg = handler.obtainMessage(MSG_ERROR);
                        msg.obj = "无效的音频文件";
                        handler.sendMessage(msg);
                        return;
                    }

                    Log.i(TAG, "file length=" + file.length());
                    // lib.init reports failure as -1; an exception is mapped to the same value
                    // below.
                    ret = lib.init(file.getAbsolutePath(), startPos);
                } catch (Exception e) {
                    Log.e(TAG, "can't init NativeMP3Decoder");
                    ret = -1;
                }
                if (ret == -1) {
                    Log.e(TAG, "can't open file '" + file + "'");
                    Message msg = handler.obtainMessage(MSG_ERROR);
                    msg.obj = "无法播放文件";
                    handler.sendMessage(msg);
                    // Deletes this.file, which is the private cache copy when prepareFile made one
                    // and otherwise the file that was passed in.
                    if (file.exists()) {
                        if (file.delete()) {
                            Log.e(TAG, "delete file");
                        }
                    }
                    return;
                }
                sampleRate = lib.getAudioSamplerate();
                final int mode = lib.getMode();
                final int extMode = lib.getExtMode();
                // getChannelCount maps the decoder's mode pair to 1 or 2 output channels.
                channels = getChannelCount(mode, extMode);
                bitrate = lib.getAudioBitrate();
                Log.i(TAG, "sampleRate=" + sampleRate + ", bitrate=" + bitrate + ", channels=" + channels);
                // A zero bitrate would divide by zero in bytePosToTime, so playback ends here.
                if (bitrate == 0) {
                    lib.closeAudioFile();
                    Message msg = handler.obtainMessage(MSG_ERROR);
                    msg.obj = "播放失败请重试";
                    handler.sendMessage(msg);
                    if (file.exists()) {
                        if (file.delete()) {
                            Log.e(TAG, "bitrate = 0, delete file");
                        }
                    }
                    return;
                }
                // Estimated as for a constant bitrate: a 4,000,000-byte file at bitrate 128000
                // gives 4,000,000*8000/128000 = 250,000 ms.
                durationMs = bytePosToTime(fileLength, bitrate);
                if (startPos == 0 && startTimeMs != 0) {
                    // The first init opened at offset 0 only to read the bitrate. The decoder is
                    // reopened at the derived offset: 60,000 ms at 128000 gives 60000*128000/8000
                    // = 960,000 bytes.
                    startPos = timeToBytePos(startTimeMs, bitrate);
                    Log.i(TAG, "startPos=" + startPos);
                    // Compared with the file's current length, which is smaller than fileLength
                    // while a download is still writing it.
                    if (startPos >= file.length()) {
                        lib.closeAudioFile();
                        Message msg = handler.obtainMessage(MSG_ERROR);
                        msg.obj = "文件出错，请重试";
                        handler.sendMessage(msg);
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.e(TAG, "file error, delete file");
                            }
                        }
                        return;
                    }
                    lib.closeAudioFile();
                    ret = lib.init(file.getAbsolutePath(), startPos);
                    if (ret == -1) {
                        Log.e(TAG, "can't open file '" + file + "'");
                        Message msg = handler.obtainMessage(MSG_ERROR);
                        msg.obj = "无法播放文件";
                        handler.sendMessage(msg);
                        return;
                    }
                } else {
                    // Gives the session's start time for progress reports; a start at byte 0
                    // yields 0.
                    startTimeMs = bytePosToTime(startPos, bitrate);
                    Log.i(TAG, "startTimeMs=" + startTimeMs);
                }

                try {
                    // Writes the outer fields bufferSize and audioTrack, which pause, resume and
                    // getPlayState read from other threads.
                    initAudioTrack(sampleRate, channels);
                } catch (Exception e) {
                    e.printStackTrace();
                    lib.closeAudioFile();
                    Message msg = handler.obtainMessage(MSG_ERROR);
                    msg.obj = "初始化播放失败";
                    handler.sendMessage(msg);
                    return;
                }

                Sonic sonic = null;
                // At speed 1 the decoded shorts are written to the track directly in the loop
                // below.
                if (speed != 1f) {
                    Log.i(TAG, "init sonic");
                    sonic = new Sonic(sampleRate, channels);
                    sonic.b(speed);
                    sonic.a(1f);
                    sonic.c(1f);
                    sonic.d(1.5f);
                }

                // bufferSize is in bytes and each sample is two bytes, so it is halved to a count
                // of shorts, with at least 1024: a minimum buffer of 7,104 bytes gives 3,552
                // shorts and a 7,104-byte byteBuf.
                int size = bufferSize / 2;
                if (size < 1024) {
                    size = 1024;
                }
                short[] shortBuf = new short[size];
                byte[] byteBuf = new byte[shortBuf.length * 2];

                Log.i(TAG, "start play..., size=" + size);
                Message msg = handler.obtainMessage(MSG_STATE_CHANGE);
                msg.arg1 = PLAYSTATE_PLAYING;
                handler.sendMessage(msg);

                int len = 0;
                // Clears a pause scheduled by an earlier session before scheduling this one.
                handler.removeMessages(MSG_PAUSE);
                if (pauseAtMs > startTimeMs) {
                    Message pauseMsg = handler.obtainMessage(MSG_PAUSE);
                    // The wait is in real time, so it is divided by speed: pausing at 90,000 ms
                    // from a start at 60,000 ms at speed 1.5 gives a 20,000 ms delay.
                    long delay = (long) ((pauseAtMs - startTimeMs) / speed);
                    Log.i(TAG, "will pause after " + delay);
                    handler.sendMessageDelayed(pauseMsg, delay);
                }
                do {
                    // pause() only pauses the AudioTrack, and this thread notices it here.
                    // continue jumps to the while test, which still sees the previous chunk's len,
                    // so the loop keeps polling every 100 ms.
                    if (getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        try {
                            Log.i(TAG, "paused, sleep 100");
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // len is the number of shorts decoded; 0 or less ends the loop after this
                    // pass.
                    len = lib.getAudioBuf(shortBuf, shortBuf.length);
                    int shortLen = len > 0 ? len : 0;
                    // getTime counts from where the decoder was opened, so startTimeMs is added to
                    // get the position in the whole file.
                    int playTimeMs = lib.getTime();

                    if (sonic != null) {
                        if (len > 0)
                            sonic.a(shortBuf, shortLen);
                        else
                            sonic.b();

                        int byteLen = sonic.c();
                        if (byteLen > 0) {
                            // byteBuf grows whenever Sonic reports more output than it holds, and
                            // is never shrunk.
                            if (byteBuf.length < byteLen) {
                                byteBuf = new byte[byteLen];
                            }
                            sonic.a(byteBuf, byteLen);
                            audioTrack.write(byteBuf, 0, byteLen);
                        }
                    } else {
                        audioTrack.write(shortBuf, 0, shortLen);
                    }

                    // Starting at 60,000 ms with 5,000 ms decoded gives playedMs 65,000, sent as
                    // arg1 with durationMs as arg2.
                    playedMs = startTimeMs + playTimeMs;
                    // After cancel no further progress is posted; cancel has already removed the
                    // queued updates.
                    if (!cancelled) {
                        Message update = handler.obtainMessage(MSG_PLAY_UPDATE);
                        update.arg1 = playedMs;
                        update.arg2 = durationMs;
                        handler.sendMessage(update);
                    }
                } while (!cancelled && len > 0);
                // This is still this thread's track: the next session waits on playbackLock and
                // cannot create its own until this block ends.
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                lib.closeAudioFile();

                Log.i(TAG, "stop play..., canceled=" + cancelled);
                msg = handler.obtainMessage(MSG_STATE_CHANGE);
                msg.arg1 = PLAYSTATE_STOPPED;
                handler.sendMessage(msg);

                // Completion is reported only for a natural end, not for a cancel.
                if (!cancelled) {
                    msg = handler.obtainMessage(MSG_PLAY_FINISHED);
                    handler.sendMessage(msg);
                }
                Log.i(TAG, "***audio thread end****");
            }
        }

        /**
         * Playback stops at the next chunk boundary. Removing queued updates keeps a superseded
         * session's position from reaching the callback.
         */
        void cancel() {
            cancelled = true;
            handler.removeMessages(MSG_PLAY_UPDATE);
        }
    }

    private int getChannelConfig(int channelCount) {
        if (channelCount == 1) {
            return AudioFormat.CHANNEL_OUT_MONO;
        } else {
            return AudioFormat.CHANNEL_OUT_STEREO;
        }
    }

    private void initAudioTrack(int sampleRate, int channels) {
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Only a count of exactly 1 gives mono; every other count is played as stereo.
        int channelConfig = getChannelConfig(channels);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate,
                channelConfig, audioFormat);
        Log.i(TAG, "initAudioTrack, minSize=" + bufferSize);
        // getMinBufferSize returns a negative error code for unsupported parameters; 1024 bytes is
        // used instead.
        if (bufferSize < 1) {
            bufferSize = 1024;
        }
        if (audioTrack != null) {
            audioTrack.release();
        }
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        // The track plays before any data is written; in stream mode each write then feeds it.
        audioTrack.play();
    }

    public void playFile(File file) {
        // Uses the position-based path, so unlike the other overloads it shows no low-volume
        // warning.
        playFileFromPosition(file, 0, file.length());
    }

    public void playFile(File file, int startTimeMs, int pauseAtMs) {
        playFile(file, startTimeMs, pauseAtMs, 1f);
    }

    /**
     * Synchronized with the other start and stop methods, so playThread is replaced atomically
     * even when a download thread starts playback at the same moment.
     */
    public synchronized void playFile(File file, int startTimeMs, int pauseAtMs, float speed) {
        Log.i(TAG, "playFile: " + startTimeMs + "->" + pauseAtMs);
        warnLowVolume();
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }

        // The length at this moment is used for the duration, so a file still growing gets a
        // shorter estimate.
        long fileLength = file.length();
        requestAudioFocus();
        playThread = new AudioPlaybackThread(file, fileLength, startTimeMs, pauseAtMs, speed);
        playThread.start();
    }

    /**
     * Also called from AudioDownloadThread, so it must be synchronized with the public start
     * methods.
     */
    private synchronized void playFileFromPosition(File file, long pos, long fileLength) {
        Log.i(TAG, "playFileFromPosition: " + pos);
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
        requestAudioFocus();
        playThread = new AudioPlaybackThread(file, pos, fileLength);
        playThread.start();
    }

    private void warnLowVolume() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Warns below 15 percent: 2 of 15 gives 2*100/15 = 13, which warns; 3 of 15 gives 20,
        // which does not. The maxVolume check avoids dividing by zero.
        if (maxVolume > 0 && (currentVolume * 100 / maxVolume) < 15) {
            Toast.makeText(context.getApplicationContext(), "音量偏小，请调节", Toast.LENGTH_SHORT).show();
        }
    }

    public File getCacheFile(String url) {
        // CacheKeys.toFileName turns the URL into the file name, so the same URL always maps to
        // the same cache file.
        return new File(cacheDir, CacheKeys.toFileName(url));
    }

    /**
     * A cached file plays at once and cancels any download. Otherwise, when a network is
     * available, a new download starts and takes over playback; with no network, playback stops
     * and a toast is shown.
     */
    public synchronized void playUrl(String url) {
        Log.d(TAG, "playUrl: " + url);
        warnLowVolume();
        File file = getCacheFile(url);
        if (file.exists()) {
            Log.i(TAG, "play cached file");
            if (downloadThread != null) {
                Log.w(TAG, "cancel: " + downloadThread.url);
                downloadThread.cancel();
                downloadThread = null;
            }
            playFileFromPosition(file, 0, file.length());
        } else {
            if (RJUtils.isNetworkConnected(context)) {
                if (downloadThread != null) {
                    // For the same URL still downloading, nothing restarts. If playback from its
                    // temp file has begun, that file is replayed from the start; otherwise the
                    // download will start playback itself.
                    if (downloadThread.isAlive() && downloadThread.url.equals(url)) {
                        Log.w(TAG, "the same url is downloading");
                        if (!downloadThread.notifiedPlay) {
                            Log.w(TAG, "replay tmp file");
                            playFileFromPosition(downloadThread.tempFile, 0,
                                    downloadThread.contentLength);
                        }
                        return;
                    } else {
                        // A different URL or a finished thread is cancelled; the field is
                        // overwritten just below.
                        Log.w(TAG, "cancel: " + downloadThread.url);
                        downloadThread.cancel();
                    }
                }
                // Current playback stops while the new URL buffers; the download starts playback
                // later.
                if (playThread != null) {
                    playThread.cancel();
                    playThread = null;
                }
                Log.i(TAG, "download: " + url);
                downloadThread = new AudioDownloadThread(url);
                downloadThread.start();
            } else {
                if (playThread != null) {
                    playThread.cancel();
                    playThread = null;
                }
                Toast.makeText(context.getApplicationContext(), "无法播放，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void pause() {
        AudioTrack track = audioTrack;
        // The track is read once into a local because the playback thread sets audioTrack to null
        // when it finishes.
        if (track != null && track.getPlayState() == PLAYSTATE_PLAYING && track.getState() == AudioTrack.STATE_INITIALIZED) {
            try {
                // Only the track is paused; the playback thread sees the paused state and sleeps
                // until resume.
                track.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = handler.obtainMessage(MSG_STATE_CHANGE);
            msg.arg1 = PLAYSTATE_PAUSED;
            handler.sendMessage(msg);
        }
    }

    public void resume() {
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == PLAYSTATE_PAUSED && track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.play();
            Message msg = handler.obtainMessage(MSG_STATE_CHANGE);
            msg.arg1 = PLAYSTATE_PLAYING;
            handler.sendMessage(msg);
        }
    }

    public synchronized void stop() {
        // A running download is not cancelled; if it has not yet started playback, it still will.
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
    }

    public synchronized void release() {
        if (downloadThread != null) {
            downloadThread.cancel();
            downloadThread = null;
        }
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
        // Focus is abandoned only here; stop keeps it.
        abandonAudioFocus();
    }

    public void seekTo(int progress) {
        if (playThread != null) {
            long fileLength = playThread.fileLength;
            // progress is a percentage of the expected full length: 40 of 5,000,000 bytes gives
            // 2,000,000.
            long pos = progress * fileLength / 100;

            // Rejects offsets within 128 bytes of the end of the data present now, which is less
            // than fileLength while downloading.
            if (pos >= playThread.file.length() - 128) {
                return;
            }
            if (pos <= 0 || pos >= fileLength - 128) {
                return;
            }

            // Restarts on the file the current thread plays, which may be its private copy or the
            // download's temp file.
            playFileFromPosition(playThread.file, pos, fileLength);
        }
    }

    public void seek(int seconds, boolean isForward) {
        // Gives up before the first progress update, since playedMs is still 0 then.
        if (playThread == null || playThread.durationMs == 0 || playThread.playedMs == 0) {
            return;
        }
        if (downloadThread != null && downloadThread.isAlive()) {
            return;
        }

        // The amount is added to or subtracted from playedMs as given: playedMs 30,000 forward by
        // 15,000 gives 45,000.
        int seekTo = isForward ? playThread.playedMs + seconds : playThread.playedMs - seconds;

        if (seekTo < 0) {
            seekTo = 0;
        }
        if (seekTo >= playThread.durationMs) {
            return;
        }

        // Goes through the 1× playFile overload, so any speed change is dropped. durationMs is
        // passed as pauseAtMs, so the scheduled pause falls at the end.
        playFile(playThread.file, seekTo, playThread.durationMs);
    }


    public int getPlayState() {
        // With no track, reports stopped, which differs from AudioTrack.PLAYSTATE_PAUSED, so the
        // playback loop does not wait.
        return audioTrack != null ? audioTrack.getPlayState() : AudioTrack.PLAYSTATE_STOPPED;
    }

    // accepts an MP3 frame sync byte or an ID3 tag header
    private static boolean isValidAudioFile(File mp3File) {
        // Files under 100 bytes are rejected before reading. Only the first byte is checked for
        // the frame sync value.
        if (!mp3File.exists() || mp3File.length() < 100) {
            return false;
        }
        FileInputStream in = null;
        boolean valid = false;
        try {
            in = new FileInputStream(mp3File);
            byte[] head = new byte[3];
            if (in.read(head, 0, head.length) == -1) {
                return false;
            }
            if ((head[0] & 0xFF) == 0xFF) {
                valid = true;
            } else if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                valid = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return valid;
    }

    /**
     * Close failures are only printed, so cleanup never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static long timeToBytePos(int timeMs, long bitrate) {
        // Assumes a constant bitrate: 1,000 ms at 128000 gives 1000*128000/8000 = 16,000 bytes.
        // The int is widened to long before multiplying, so it does not overflow.
        return timeMs * bitrate / 8000;
    }

    private static int bytePosToTime(long pos, long bitrate) {
        // Inverse of timeToBytePos: 16,000 bytes at 128000 gives 16000*8000/128000 = 125 ms; the
        // caller must ensure bitrate is not 0.
        return (int) (pos * 1000L * 8 / bitrate);
    }

    private static int getChannelCount(int mode, int extMode) {
        // Mode 1 gives 2 channels, mode 3 gives 2 when extMode is nonzero, and every other
        // combination, including unknown modes, gives 1.
        int channels;
        switch (mode) {
            case 0:
                channels = 1;
                break;
            case 1:
                channels = 2;
                break;
            case 2:
                channels = 1;
                break;
            case 3:
                channels = (extMode == 0) ? 1 : 2;
                break;
            default:
                channels = 1;
        }
        return channels;
    }
}
