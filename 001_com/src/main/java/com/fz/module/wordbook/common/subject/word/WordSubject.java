/*
 * Holds the data for one word question subject: the word, an audio location string, phonetic
 * notation, a translation and a flag for showing that translation. All fields are final and set
 * only by the constructor, so the getters always return the constructor's values.
 */
package com.fz.module.wordbook.common.subject.word;

import com.fz.module.wordbook.common.subject.BaseSubject;
import com.meituan.robust.ChangeQuickRedirect;

public class WordSubject extends BaseSubject {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * word
     */
    private final String word;
    /**
     * 单词音频流
     */
    private final String audio;
    /**
     * 音标
     */
    private final String phonetic;
    /**
     * 翻译
     */
    private final String translate;

    /**
     * 是否显示单词汉译
     */
    private final boolean isShowTranslate;

    /**
     * Arguments are stored as given, with no null or empty checks.
     */
    public WordSubject(String word, String audio, String phonetic, String translate,boolean isShowTranslate) {
        this.word = word;
        this.audio = audio;
        this.phonetic = phonetic;
        this.translate = translate;
        this.isShowTranslate = isShowTranslate;
    }

    public String getAudio() {
        return audio;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getTranslate() {
        return translate;
    }

    public String getWord() {
        return word;
    }

    public boolean isShowTranslate() {
        return isShowTranslate;
    }
}
