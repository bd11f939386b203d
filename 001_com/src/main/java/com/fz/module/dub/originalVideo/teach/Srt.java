/*
 * Holds one subtitle cue's start and end times as integers.
 */
package com.fz.module.dub.originalVideo.teach;

public class Srt {
    public int startTime;//时间轴
    public int endTime;//时间轴
}
