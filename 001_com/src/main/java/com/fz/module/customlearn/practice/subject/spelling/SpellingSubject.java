/*
 * Holds one spelling question's data: its display mode, text, answer and URL, all taken from the
 * constructor.
 */
package com.fz.module.customlearn.practice.subject.spelling;

import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.video.SrtMode;
import com.meituan.robust.ChangeQuickRedirect;

public class SpellingSubject extends BaseSubject {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SrtMode mode;
    private String text;
    private String answer;
    private String url;

    /**
     * Of the six arguments, only mode, text, url and answer are kept in fields.
     */
    public SpellingSubject(SrtMode mode, String text, String url, long startTime, long endTime, String answer) {
        this.mode = mode;
        this.text = text;
        this.url = url;
        this.answer = answer;
    }

    /**
     * This is the only setter, so mode is the one field that can change after construction.
     */
    public void setMode(SrtMode mode) {
        this.mode = mode;
    }

    public String getUrl() {
        return url;
    }

    public SrtMode getMode() {
        return mode;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }

}
