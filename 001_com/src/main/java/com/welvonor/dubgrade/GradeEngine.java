package com.welvonor.dubgrade;

import android.content.Context;

/**
 * Common contract for every engine that GradeEngineFactory can return.
 */
public interface GradeEngine {
    /**
     * 初始化
     */
    boolean init(Context context, GradeConfig config);

    /**
     * 设置评分监听类
     */
    void setResultListener(ResultListener resultListener);

    /**
     * 设置待评分的语句
     */
    void setReference(String text);

    void feedAudio(byte[] buffer, int rd);

    /**
     * 评分
     *
     * @param path     wav的路径
     * @param category 1:单词 2:句子 3:段落
     * @param sequence 时序标记
     */
    int grade(String path, int category, String sequence);

    /**
     * 停止
     */
    void stop();

    void reset();

    /**
     * Receives the final result for a graded sequence and any per-word progress reported along the
     * way.
     */
    interface ResultListener {

        void onResult(GradeResult result, int sequence);

        void onProgress(int orginId, String word, int score);
    }
}
