/*
 * A single shared recorder that writes microphone audio to a file with MediaRecorder and, while
 * recording, polls it every 200 ms on a Timer thread to report a loudness level and the elapsed
 * time. startRecording configures the recorder, resets the counters and starts the timer. Each
 * tick adds 200 ms and passes through dispatchRecordingUpdate, which sends amplitude callbacks
 * until 51 s and message callbacks after that. stopRecording, which the recorder's error listener
 * also calls, cancels the timer and releases the recorder. stopPlayer separately tears down a
 * MediaPlayer and reports completion to the stored listener.
 */
package com.fz.module.minivideo.common;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.fz.lib.logger.FZLogger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFileManager {

    private static final String TAG = "AudioFileManager";
    /**
     * From this many milliseconds on, ticks send seconds past 50 through the message callback
     * instead of amplitude levels.
     */
    private static final int MAXIMUM_RECORDING_DURATION = 51000;
    /**
     * Checked by stopPlayer, which only tears down the player while this is true.
     */
    public boolean playing = false;


    private MediaRecorder recorder = null;

    private MediaPlayer mediaPlayer;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static com.fz.module.minivideo.common.AudioFileManager instance;

    /**
     * 录制音频文件已用时长（毫秒）
     */
    private int elapsedMillis = 0;

    private MediaPlayer.OnCompletionListener completionListener;
    private boolean recording = false;
    private com.fz.module.minivideo.common.IAudioAmplitudeCallback amplitudeCallback;
    private com.fz.module.minivideo.common.IAudioMesageCallback messageCallback;
    private TimerTask timerTask;
    private Timer timer;

    private AudioFileManager() {
    }

    public static synchronized com.fz.module.minivideo.common.AudioFileManager getInstance() {
        if (instance == null) {
            instance = new com.fz.module.minivideo.common.AudioFileManager();
        }
        return instance;
    }

    public void setAmplitudeCallback(com.fz.module.minivideo.common.IAudioAmplitudeCallback amplitudeCallback) {
        this.amplitudeCallback = amplitudeCallback;
    }

    public void setMessageCallback(com.fz.module.minivideo.common.IAudioMesageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public int getElapsedSeconds() {
        return millisToSeconds(elapsedMillis);
    }
    /**
     * Rounds to the nearest second, with exactly half rounding down: 1500 gives 1, 1501 gives 2
     * and 999 gives 1.
     */
    private int millisToSeconds(int millis) {
        int s = millis / 1000;
        if (millis % 1000 > 500) {
            s++;
        }
        return s;
    }

    /**
     * Returns false on a null or empty path, or when configuring, prepare or start throws.
     * Synchronized with stopRecording so the two cannot interleave on the recorder.
     */
    public synchronized boolean startRecording(String audioPath, boolean isIm) {
        if (audioPath == null || audioPath.isEmpty()) {
            return false;
        }

        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            // Returns a reused recorder to its initial state so it can be configured again.
            recorder.reset();
        }
        if (audioPath != null && !audioPath.isEmpty()) {
            FZLogger.e(TAG, "startRecordAudioFile audioPath:" + audioPath);
            FZLogger.debug(TAG,"isIm"+isIm);
            try {
                if (isIm) {
                    recorder.setAudioSamplingRate(8000);
                    recorder.setAudioEncodingBitRate(7950);
                    recorder.setAudioChannels(1);
                    // Source, then output format, then encoder, then output file and prepare:
                    // MediaRecorder throws IllegalStateException when calls come out of this
                    // order.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                } else {
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                }
                recorder.setOutputFile(audioPath);
                recorder.setOnErrorListener(errorListener);
                recorder.prepare();
                recorder.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            // lastAmplitude is reset to -1, outside the 0–7 level range, so the first level after
            // a start always reaches the callback.
            this.elapsedMillis = 0;
            lastAmplitude = -1;
            startAmplitudeTimer();
            // The timer's first tick can run before this line; it still adds 200 ms but reports
            // nothing, because dispatch checks this flag.
            recording = true;
            FZLogger.e(TAG, "startRecordAudioFile success");
            return true;
        } else {
            FZLogger.e(TAG, "startRecordAudioFile audioPath == null");
            return false;
        }
    }

    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            FZLogger.debug(TAG, "OnErrorListener onError");
            stopRecording();
        }
    };


    /**
     * Reuses the Timer if one exists and schedules a new task with no delay and a 200 ms period,
     * so callbacks run on the Timer's thread, not the caller's.
     */
    private void startAmplitudeTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                float amplitude = 0.3926991f;
                // A local copy keeps the null check and the call on the same object if
                // stopRecording clears the field meanwhile. If a released recorder throws, the
                // base value is used.
                MediaRecorder currentRecorder = recorder;
                if (currentRecorder != null) {
                    try {
                        // getMaxAmplitude gives the peak since the last call, 0 to 32767, which
                        // maps to about 0.393 through 2.749.
                        amplitude = 0.3926991f + currentRecorder.getMaxAmplitude() * 2.3561947f / 32768.0f;
                    } catch (IllegalStateException ex) {
                    }
                }
                // Map the max amplitude onto a level between 0 and 7
                amplitude = Math.min(2.7488937f, amplitude > 0 ? amplitude : Math.max(amplitude, -0.18f));
                // Example: a peak of 16384 gives 0.393 + 1.178 = 1.571, then 7 × 1.571 / 3 = 3.67,
                // which is ceiled to 4. Silence gives 0.393, which becomes 1, and full scale
                // becomes 7.
                int calibratedAmplitude = amplitude <= 0 ? 0 : (int) Math.ceil(7 * amplitude / 3.0f);
                // Counts ticks rather than reading a clock, so timer delays stretch real time
                // without changing this value.
                elapsedMillis += 200;
                dispatchRecordingUpdate(elapsedMillis, calibratedAmplitude);
            }
        };
        timer.schedule(timerTask, 0, 200);
    }

    /**
     * Ticks come five per second, so this keeps each second-past-50 value from being sent more
     * than once.
     */
    private int lastReportedSecond;
    private int lastAmplitude = -1;

    /**
     * Example: 51000 ms sends (1, 1), 51400 rounds to 51 and is suppressed, and 51600 sends (1,
     * 2). With no message callback set, late ticks fall through to the amplitude branch.
     */
    private void dispatchRecordingUpdate(int millis, int amplitude) {
        if (recording) {
            if (millis >= MAXIMUM_RECORDING_DURATION && messageCallback != null) {
                int second = millisToSeconds(millis) - 50;
                if (lastReportedSecond != second) {
                    FZLogger.e(TAG, "onAudioMesageCallback timeMount：" + lastReportedSecond);
                    messageCallback.onMessage(1, second);
                    lastReportedSecond = second;
                }
            } else if (amplitudeCallback != null && lastAmplitude != amplitude) {
                lastAmplitude = amplitude;
                amplitudeCallback.onAmplitude(amplitude);
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so it is dropped here and the next start creates a
     * new one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * When not recording, this only cancels the timer and clears the flag. stop can throw when
     * almost no audio has been captured; release runs regardless.
     */
    public synchronized void stopRecording() {
        cancelTimer();
        if (recording && recorder != null) {
            try {
                recorder.stop();
                recorder.reset();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                recorder.release();
            }
            recorder = null;
        }
        recording = false;
        FZLogger.e(TAG, "stopRecordAudioFile success");
    }

    /**
     * Does nothing unless playing. The completion listener receives null rather than the released
     * player.
     */
    public synchronized void stopPlayer() {
        if (playing) {
            playing = false;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                } catch (IllegalStateException e) {
                }
                mediaPlayer = null;
                if (completionListener != null) {
                    completionListener.onCompletion(null);
                }
            }
        }
    }

}
