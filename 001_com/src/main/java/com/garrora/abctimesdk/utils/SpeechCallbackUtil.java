package com.garrora.abctimesdk.utils;

import com.garrora.abctimesdk.SpeechEvaluation.WCREvaluatorListener;

/**
 * Passes what the host's evaluator reports (through LiveRoom) on to the live screen that is
 * listening.
 */
public class SpeechCallbackUtil {
    private static WCREvaluatorListener listener;

    public static void setSpeechCallback(WCREvaluatorListener callback) {
        listener = callback;
    }

    /**
     * A result only counts for an evaluation that runs. The speech-grading stand-in never starts
     * one (SpeechManager.startEvaluating fails), so a result arriving is only logged.
     */
    public static void setSpeechResult(int time_len, String content, String level) {
        LogUtils.d("speech result without an evaluation: " + time_len + " " + content + " " + level);
    }

    public static void setSpeechError(int code, String description) {
        if (listener != null) {
            listener.onError(code, description);
        }
    }

    public static void setSpeechVolume(int volume) {
        if (listener != null) {
            listener.onVolumeChanged(volume);
        }
    }
}
