/*
 * Describes one fill-in-the-blank subject: a clip URL with start and end times, its text, a
 * translation that contains the keyword to underline, and the display mode. mode is the only field
 * that can change after construction; FillBlankSubjectView flips it between EN and ALL when the
 * user taps the mode button.
 */
package com.fz.module.customlearn.practice.subject.fillBlank;

import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.video.SrtMode;

public class FillBlankSubject extends BaseSubject {

    private SrtMode mode;
    private String text;
    private String url;
    private String translation;
    /**
     * startTime and endTime are player positions in milliseconds, because the view passes them to
     * seekTo and compares them with getCurrentPosition.
     */
    private long startTime;
    private long endTime;
    private String keyword;

    public FillBlankSubject(SrtMode mode, String text, String url, String translation, long startTime, long endTime,
                            String keyword) {
        this.mode = mode;
        this.text = text;
        this.url = url;
        this.translation = translation;
        this.startTime = startTime;
        this.endTime = endTime;
        this.keyword = keyword;
    }

    public void setMode(SrtMode mode) {
        this.mode = mode;
    }

    public String getUrl() {
        return url;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTranslation() {
        return translation;
    }

    public SrtMode getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public String getKeyword() {
        return keyword;
    }

}
