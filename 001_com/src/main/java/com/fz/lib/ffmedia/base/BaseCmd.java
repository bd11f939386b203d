package com.fz.lib.ffmedia.base;

/**
 * One ffmpeg command: its arguments and the duration (milliseconds) of the input it reads.
 */
public class BaseCmd {
    public String[] args;
    public long duration;
}
