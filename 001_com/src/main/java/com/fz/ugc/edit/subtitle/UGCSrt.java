package com.fz.ugc.edit.subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * One subtitle of a video being edited: its time span (ms) and its lines, English first and the
 * translation second.
 */
public class UGCSrt {
    public int startTime;
    public int endTime;
    public List<String> subtitles = new ArrayList<>();
    public boolean selected;
}
