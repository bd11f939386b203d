package com.garrora.abctimesdk.SpeechEvaluation;

/**
 * What a live screen hears of a speech evaluation: the score with the recording and the grading
 * log, a failure, or the microphone volume while recording.
 */
public interface WCREvaluatorListener {
    void onResult(int score, String audioPath, String logContent);

    void onError(int code, String msg);

    void onVolumeChanged(int volume);
}
