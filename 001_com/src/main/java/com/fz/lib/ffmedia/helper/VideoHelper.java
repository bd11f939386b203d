/*
 * Guards each Video operation with input checks, logging under TAG and returning without calling
 * the listener when a check fails, then delegates to one Video instance held by the helper.
 */
package com.fz.lib.ffmedia.helper;

import android.text.TextUtils;
import android.util.Log;

import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.features.Video;
import com.fz.lib.ffmedia.features.params.SegmentParam;

import java.util.List;

public class VideoHelper extends BaseHelper {

    private static String TAG = "VideoHelper";
    Video video = new Video();

    /**
     * 视频切割
     *
     * @param inputFilePath 输入文件路径
     * @param segments      段落列表
     */
    public void cutSegments(String inputFilePath, List<SegmentParam> segments, BaseExecutor.OnExecuteListener listener) {
        // TextUtils.isEmpty treats null and a zero-length string alike, so both stop here.
        if (TextUtils.isEmpty(inputFilePath)) {
            Log.e(TAG, "input is Empty");
            return;
        }
        // Null is tested first so size() is never called on a null list.
        if (segments == null || segments.size() == 0) {
            Log.e(TAG, "segments is Empty");
            return;
        }
        video.cutSegments(inputFilePath, segments, listener);
    }

    /**
     * 提取视频帧
     *
     * @param inputFilePath  输入文件路径
     * @param outputFilePath 输出图片路径
     * @param ts             提取图片的时间点
     */
    public void extractFrame(String inputFilePath, String outputFilePath, long ts, BaseExecutor.OnExecuteListener listener) {
        // ts is passed through with no check; only the two paths are validated.
        if (TextUtils.isEmpty(inputFilePath)) {
            Log.e(TAG, "input is Empty");
            return;
        }
        if (TextUtils.isEmpty(outputFilePath)) {
            Log.e(TAG, "output is Empty");
            return;
        }
        video.extractFrame(inputFilePath, outputFilePath, ts, listener);
    }

    /**
     * 执行命令 - 用户自己拼命令
     */
    public void executeCommands(final String[] cmds, final BaseExecutor.OnExecuteListener listener) {
        // Null and empty are checked separately so each logs its own message; the array itself is
        // handed on, not copied.
        if (cmds == null) {
            Log.e(TAG, "cmds is null");
            return;
        }
        if (cmds.length == 0) {
            Log.e(TAG, "cmds is Empty");
            return;
        }
        video.executeCommands(cmds, listener);
    }
}
