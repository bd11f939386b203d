/*
 * Turns each H5 audio recording, evaluation and playback step into a debug log line tagged
 * Countly, named after the method that reported it. The Context arguments are not used.
 */
package com.ixnevel.corelib.utils;

import android.content.Context;

/**
 * The H5 browser's usage events for Countly analytics. No analytics service runs here: each
 * event is only written to the debug log.
 */
public class CountlyUtils {
    private static final String TAG = "Countly";

    /**
     * With no detail the line is just the event name; otherwise it reads "event: detail", so
     * appBeforeAudioPlay with /a.mp3 logs "appBeforeAudioPlay: /a.mp3".
     */
    private static void record(String event, String detail) {
        LogUtils.debug(TAG, detail == null ? event : event + ": " + detail);
    }

    public static void appRecivedAudioRecordRequest(Context context, String info) {
        record("appRecivedAudioRecordRequest", info);
    }

    public static void appBeforeAudioRecord(Context context) {
        record("appBeforeAudioRecord", null);
    }

    public static void appStartedAudioRecord(Context context) {
        record("appStartedAudioRecord", null);
    }

    public static void appRecivedStopAudioRecordRequest(Context context) {
        record("appRecivedStopAudioRecordRequest", null);
    }

    public static void appAfterAudioRecord(Context context) {
        record("appAfterAudioRecord", null);
    }

    public static void appBeforeAudioEvaluation(Context context) {
        record("appBeforeAudioEvaluation", null);
    }

    public static void appAudioEvaluationFailed(Context context, String message) {
        record("appAudioEvaluationFailed", message);
    }

    public static void appAudioEvaluationSuccessed(Context context, String recordId) {
        record("appAudioEvaluationSuccessed", recordId);
    }

    public static void appAudioEvaluationTransferdToH5(Context context, String result, String detail) {
        // Result and detail are joined with one space, and a null part appears as "null".
        record("appAudioEvaluationTransferdToH5", result + " " + detail);
    }

    public static void appRecivedAudioPlayRequest(Context context, String urls) {
        // The requested URLs are logged as a single piece of text, just as the page sent them.
        record("appRecivedAudioPlayRequest", urls);
    }

    public static void appBeforeAudioPlay(Context context, String path) {
        record("appBeforeAudioPlay", path);
    }

    public static void appAfterAudioPlay(Context context, String path) {
        record("appAfterAudioPlay", path);
    }
}
