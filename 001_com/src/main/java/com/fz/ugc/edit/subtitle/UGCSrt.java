package com.fz.ugc.edit.subtitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One subtitle of a video being edited: its time span (ms) and its lines, English first and the
 * translation second.
 */
public class UGCSrt {
    public int startTime;
    public int endTime;
    public List<String> subtitles = new ArrayList<>();
    public boolean selected;

    public String getStartTime() {
        return formatTime(startTime);
    }

    public String getEndTime() {
        return formatTime(endTime);
    }

    // As an srt file writes it: hh:mm:ss,mmm
    private static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }
}
