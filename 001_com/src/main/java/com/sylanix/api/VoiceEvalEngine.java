/*
 * Contract for a speech evaluation engine that the host app supplies through
 * ABCLibraryApi.setupSpeechEngine and that VoiceEvalEngineManager holds. Recording and evaluation
 * are started and stopped through its methods, and outcomes come back through the two listener
 * interfaces declared inside it.
 */
package com.sylanix.api;

import android.content.Context;

/**
 * 业务方自己提供的语音评测引擎，需要实现该接口
 */
public interface VoiceEvalEngine {
    interface OnRecordListener {
        /**
         * Receives a Throwable describing how the recording ended.
         */
        void onRecordStop(Throwable e);
    }

    interface OnVoiceEvalResultListener {
        /**
         * Receives the result text together with the path of the recording.
         */
        void onVoiceEvalResult(String resultJsonStr,String recordPath);
    }

    /**
     * 新建语音引擎
     */
    void newEngine(Context activity);

    /**
     * 是否可用
     */
    boolean isAvailable();

    /**
     * 设置录音结束回调
     *
     * @param listener 回调
     */
    void setOnRecordStopListener(OnRecordListener listener);

    /**
     * 设置语音评测结束回调
     *
     * @param listener 回调
     */
    void setOnVoiceEvalStopListener(OnVoiceEvalResultListener listener);

    /**
     * 结束录音
     */
    void stopRecord();

    /**
     * 是否正在录音
     */
    boolean isRecording();

    /**
     * 中断录音
     */
    void cancelRecord();

    /**
     * 删除当前录音评测内容
     */
    void deleteRecord();

    /**
     * 是否正在评测，录完音不代表评测完成
     */
    boolean isNetworking();

    /**
     * 开始语音评测
     */
    void startRecordEval(String idsStr);

    /**
     * 录音最短时长
     */
    int leastRecordMillisecond();
}
