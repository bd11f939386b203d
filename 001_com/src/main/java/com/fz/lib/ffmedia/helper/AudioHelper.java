/*
 * Checks that both paths are non-empty before passing the request to an Audio instance; on a
 * failed check it only logs and returns, so the listener is never called.
 */
package com.fz.lib.ffmedia.helper;

import android.text.TextUtils;
import android.util.Log;

import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.features.Audio;

public class AudioHelper extends BaseHelper {

    private static String TAG = "AudioHelper";
    /**
     * One Audio per helper; Audio keeps no fields, so reusing it across calls carries no state.
     */
    Audio audio = new Audio();

    /**
     * 提取视频中的音频文件
     *
     * @param inputFilePath  输入音频文件路径
     * @param outputFilePath 输出文件路径
     */
    public void extractAudio(String inputFilePath, String outputFilePath, BaseExecutor.OnExecuteListener listener) {
        if (TextUtils.isEmpty(inputFilePath)) {
            Log.e(TAG, "input is Empty");
            return;
        }
        if (TextUtils.isEmpty(outputFilePath)) {
            Log.e(TAG, "output is Empty");
            return;
        }
        audio.extractAudio(inputFilePath, outputFilePath, listener);
    }
}
