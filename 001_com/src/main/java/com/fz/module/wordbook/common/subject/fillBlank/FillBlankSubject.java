/*
 * Data for a fill-in-the-blank subject: the sentence with the blank, its translation, the audio
 * source and the answer word. Only the text mode can change, so the view can switch between
 * English-only and full display.
 */
package com.fz.module.wordbook.common.subject.fillBlank;

import com.fz.module.wordbook.common.subject.BaseSubject;
import com.fz.module.wordbook.test.SrtMode;

/**
 * 填空出题形式
 */
public class FillBlankSubject extends BaseSubject {
    public final static char FILL_FLAG = '_';//下划线作为填空标识

    private SrtMode srtMode;//文字模式
    private final String translate;//原意
    private final String audio;//音频url
    private final String fillBlankContent;//待填空的问题
    private final String word;

    public FillBlankSubject(SrtMode srtMode, String translate, String audio, String fillBlankContent, String word) {
        this.srtMode = srtMode;
        this.translate = translate;
        this.audio = audio;
        this.fillBlankContent = fillBlankContent;
        this.word = word;
    }

    public SrtMode getSrtMode() {
        return srtMode;
    }

    /**
     * The view's toggle button calls this, so the chosen mode stays with this subject object.
     */
    public void setSrtMode(SrtMode srtMode) {
        this.srtMode = srtMode;
    }

    public String getTranslate() {
        return translate;
    }

    public String getAudio() {
        return audio;
    }

    public String getFillBlankContent() {
        return fillBlankContent;
    }

    public String getWord() {
        return word;
    }
}
