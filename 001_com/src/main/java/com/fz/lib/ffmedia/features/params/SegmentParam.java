package com.fz.lib.ffmedia.features.params;

/**
 * One piece to cut out of a video: start and end time (milliseconds) and the file to write.
 */
public class SegmentParam {
    public long startTime;
    public long endTime;
    public String outputPath;

    public SegmentParam(long startTime, long endTime, String outputPath) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.outputPath = outputPath;
    }
}
