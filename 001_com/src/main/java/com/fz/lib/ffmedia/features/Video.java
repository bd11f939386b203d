/*
 * Turns cut, frame-grab and raw-command requests into ffmpeg argument arrays, each wrapped in a
 * BaseCmd with the input's duration in milliseconds, and passes them to the BaseExecutor
 * singleton. cutSegments builds one re-encoding command per segment and submits them all as one
 * batch through executeAll, while the other two methods submit a single command through execute.
 * Millisecond times become "HH:mm:ss" strings through formatHms.
 */
package com.fz.lib.ffmedia.features;

import com.fz.lib.ffmedia.base.BaseCmd;
import com.fz.lib.ffmedia.base.BaseExecutor;
import com.fz.lib.ffmedia.features.params.SegmentParam;
import com.fz.lib.ffmedia.utils.MUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Video {
    /**
     * 视频切割
     *
     * @param inputFilePath 输入文件路径
     * @param segments      段落列表
     */
    public void cutSegments(String inputFilePath, List<SegmentParam> segments, BaseExecutor.OnExecuteListener listener) {
        List<BaseCmd> cmds = new ArrayList<>();
        // Measured once and reused for every segment, so each segment command carries the whole
        // file's duration rather than its own length.
        long totalDuration = MUtils.getDuration(inputFilePath);


        for (Iterator<SegmentParam> iterator = segments.iterator(); iterator.hasNext(); ) {
            SegmentParam segment = iterator.next();
            BaseCmd cmd = new BaseCmd();
            cmd.duration = totalDuration;
            // Times are formatted as "HH:mm:ss", so sub-second precision is dropped; -t is the
            // segment length, endTime minus startTime.
            cmd.args = new String[]{
                    "-i", inputFilePath,
                    "-ss", formatHms(segment.startTime),
                    "-t", formatHms(segment.endTime - segment.startTime),
                    "-c:v", "libx264",
                    "-c:a", "aac",
                    "-max_muxing_queue_size", "1024",
                    "-y", segment.outputPath};
            cmds.add(cmd);
        }

        // The whole list goes to the executor in one executeAll call; an empty segments list
        // yields an empty list here.
        BaseExecutor.getInstance().executeAll(cmds, listener);
    }

    /**
     * 提取视频帧
     * 使用 -ss 命令选项后加上要截取的时间节点，就可以截取指定文件某个时间戳的帧
     *
     * @param inputFilePath  输入文件路径
     * @param outputFilePath 输出图片路径
     * @param ts             提取图片的时间点
     */
    public void extractFrame(String inputFilePath, String outputFilePath, long ts, BaseExecutor.OnExecuteListener listener) {
        BaseCmd cmd = new BaseCmd();
        cmd.duration = MUtils.getDuration(inputFilePath);
        // "-ss" comes before "-i", so ffmpeg seeks in the input before decoding, and "-vframes 1"
        // makes it write exactly one image.
        cmd.args = new String[]{
                "-ss", formatHms(ts),
                "-i", inputFilePath,
                "-f", "image2",
                "-vframes", "1",
                "-y", outputFilePath};
        BaseExecutor.getInstance().execute(cmd, listener);
    }

    /**
     * Drops the millisecond part and does not cap hours at 24: 3725500 ms gives 3725 s, printed
     * "01:02:05", and 90000000 ms gives "25:00:00"; Locale.US keeps the digits ASCII.
     */
    private static String formatHms(long millis) {
        long totalSeconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d",
                totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
    }

    /**
     * Runs caller-built arguments unchanged; the only thing read from them is the input path used
     * for the duration lookup.
     */
    public void executeCommands(String[] cmds, BaseExecutor.OnExecuteListener listener) {
        BaseCmd cmd = new BaseCmd();
        // cmds[1] 视为输入文件路径（紧跟在 "-i" 之后）
        cmd.duration = MUtils.getDuration(cmds[1]);
        cmd.args = cmds;
        BaseExecutor.getInstance().execute(cmd, listener);
    }
}
