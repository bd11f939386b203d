/*
 * Records microphone audio and plays audio sources through one shared instance that owns a
 * MediaRecorder and a MediaPlayer. startRecording starts the recorder and a 200 ms Timer, whose
 * ticks add to elapsedMillis and pass a volume level to onRecordProgress. That method feeds the
 * amplitude callback or, past 51 seconds, the message callback. stopRecording, also reached from
 * the recorder's error listener, stops the timer before releasing the recorder. startPlaying and
 * stopPlaying share the playing flag, and the caller's completion listener fires from stopPlaying
 * on both natural end and manual stop.
 */
package com.prilavex.peiyin.hotRank.commont;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import com.prilavex.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音文件管理类
 */
public class AudioFileManager {
    private IAudioAmplitudeCallback amplitudeCallback;

    private IAudioMesageCallback messageCallback;

    private static AudioFileManager instance;

    private MediaRecorder recorder = null;

    private MediaPlayer player;

    private boolean recording = false;

    /**
     * Written only by startPlaying and stopPlaying: true from a successful start until stopPlaying
     * runs.
     */
    public boolean playing = false;
    //录音时长（毫秒）
    private int elapsedMillis = 0;

    public String playPath = "";

    private Timer timer;

    private TimerTask timerTask;

    /**
     * Logs the error and stops the recording, so the timer and its updates stop with it.
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            CLog.logVerbose("AudioFileManager", "OnErrorListener onError");
            stopRecording();
        }
    };

    /**
     * Set by startPlaying but not given to the player; stopPlaying calls it with a null argument.
     */
    private MediaPlayer.OnCompletionListener completionListener;

    public View view;

    private int timeMount;

    private AudioFileManager() {

    }

    public static synchronized AudioFileManager getInstance() {
        if (instance == null) {
            instance = new AudioFileManager();
        }
        return instance;
    }

    /**
     * -1 matches no level, so the first level of a new recording is not filtered out as unchanged.
     */
    private int lastAmplitude = -1;
    /**
     * Ticks run on the Timer's own thread, first immediately and then every 200 ms. A cancelled
     * Timer takes no new tasks, which is why stopTimer nulls it and this method creates a fresh
     * one.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                float amplitude = 0.3926991F;
                // The local copy keeps the null check and the call on one object even if
                // stopRecording clears the field; an IllegalStateException from a stopped recorder
                // leaves the base value.
                MediaRecorder currentRecorder = recorder;
                if (currentRecorder != null) {
                    try {
                        amplitude = 0.3926991F + currentRecorder.getMaxAmplitude() * 2.3561947F / 32768.0F;
                    } catch (IllegalStateException exception) {
                    }
                }
                amplitude = Math.min(2.7488937F, amplitude > 0 ? amplitude : Math.max(amplitude, -0.18F));
                // Example: a peak of 0 gives 0.3926991, and 7 × 0.3927 / 3 ≈ 0.92 rounds up to 1;
                // a peak of 32767 gives about 2.7488, and 7 × 2.7488 / 3 ≈ 6.41 rounds up to 7.
                int result = amplitude > 0 ? (int) Math.ceil(7 * amplitude / 3.0F) : 0;
                elapsedMillis += 200;
                onRecordProgress(elapsedMillis, result);
            }
        };
        timer.schedule(timerTask, 0, 200);

    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Acts only while playing and clears the flag first, so the caller's listener is notified once
     * per playback.
     */
    public synchronized void stopPlaying() {
        if(playing){
            playing = false;
            playPath = "";
            if (player != null) {
                try {
                    // Any IllegalStateException from stop/reset is swallowed, and the player is
                    // still released and cleared.
                    player.stop();
                    player.reset();
                } catch (IllegalStateException error) {
                } finally {
                    player.release();
                }
                player = null;

                if (completionListener != null) {
                    completionListener.onCompletion(null);
                }
            }
        }
    }

    /**
     * Also runs when idle: the timer is stopped, the flag cleared and success logged either way.
     */
    public synchronized void stopRecording() {
        stopTimer();
        if (recording && recorder != null) {
            try {
                recorder.stop();
                recorder.reset();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Exceptions here are only logged, and the recorder is released and dropped
                // whether or not it stopped cleanly.
                recorder.release();
            }
            recorder = null;
        }
        recording = false;
        CLog.logInfo("AudioFileManager", "stopRecordAudioFile success");

    }

    public View getView() {
        return view;
    }

    public void setAmplitudeCallback(IAudioAmplitudeCallback audioAmplitudeCallback) {
        this.amplitudeCallback = audioAmplitudeCallback;
    }

    public void setMessageCallback(IAudioMesageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public int getElapsedSeconds() {
        return toSeconds(elapsedMillis);
    }

    /**
     * Rounds to the nearest second with exact halves going down: 1500 ms gives 1, 1501 ms gives 2.
     */
    private int toSeconds(int millis) {
        int result = millis / 1000;
        int fraction = millis % 1000;
        if (fraction > 500) {
            result += 1;
        }
        return result;
    }

    /**
     * A null or empty path returns false before the recorder is touched. An existing recorder is
     * reset and reconfigured. Counters are reset and the timer started only after start()
     * succeeds; if a step throws, the method returns false and recording keeps its value.
     */
    public synchronized boolean startRecording(String audioPath, boolean isWav) {
        if (audioPath == null || audioPath.isEmpty()) {
            return false;
        }
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }

        if (audioPath == null || audioPath.isEmpty()) {
            CLog.logInfo("AudioFileManager", "startRecordAudioFile audioPath == null");
            return false;
        }
        CLog.logInfo("AudioFileManager", "startRecordAudioFile audioPath:" + audioPath);
        CLog.logVerbose("AudioFileManager", "isIm" + isWav);
        try {
            // isWav selects AMR-NB at 8000 Hz mono; otherwise a 3GPP file with AAC at the
            // recorder's default rate and channels.
            if (isWav) {
                recorder.setAudioSamplingRate(8000);
                recorder.setAudioEncodingBitRate(7950);
                recorder.setAudioChannels(1);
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
        elapsedMillis = 0;
        lastAmplitude = -1;
        startTimer();

        recording = true;
        CLog.logInfo("AudioFileManager", "startRecordAudioFile success");
        return true;
    }

    /**
     * Runs on the timer thread. From 51000 ms, with a message callback set, it sends message 1
     * with the seconds past 50, once per new value: 51000 ms gives 1, 51200 ms gives 1 again and
     * is skipped, and 51600 ms gives 2. Before that, or with no message callback, only changed
     * levels go to amplitudeCallback.
     */
    private void onRecordProgress(int elapsedMillis, int amplitude) {
        if (recording) {
            if (elapsedMillis >= 51000 && messageCallback != null) {
                int tmp = toSeconds(elapsedMillis) - 50;
                if (timeMount != tmp) {
                    CLog.logInfo("AudioFileManager", "onAudioMesageCallback timeMount：" + timeMount);
                    messageCallback.onMessage(1, tmp);
                    timeMount = tmp;
                }
            } else if (amplitudeCallback != null) {
                if (lastAmplitude != amplitude) {
                    lastAmplitude = amplitude;
                    amplitudeCallback.onAmplitude(amplitude);
                }

            }
        }

    }

    /**
     * Refuses to start while already playing. On failure playPath keeps finalUrl, playing stays
     * false, and the player is kept and reset by the next call.
     */
    public synchronized boolean startPlaying(String finalUrl, MediaPlayer.OnCompletionListener completionListener, View v) {
        if (playing){
            CLog.logVerbose("AudioFileManager", "startPlayFile is playing");
            return false;
        }else {
            this.completionListener = completionListener;
            if (player == null) {
                player = new MediaPlayer();
            } else {
                player.reset();
            }

            try {
                playPath = finalUrl;
                player.setDataSource(finalUrl);
                // Natural completion goes through stopPlaying, which releases the player and then
                // calls the stored listener.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlaying();
                    }
                });
                // This is the blocking prepare(), so the calling thread waits until the source is
                // ready.
                player.prepare();
                player.start();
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
            view = v;
            playing = true;
            return true;
        }

    }
}
