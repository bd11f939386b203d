/*
 * Value object for one warm-up sentence, holding the sentence text, its translation and its audio,
 * each read through a getter.
 */
package com.fz.module.lightlesson.lessonWarmUp.data;

import com.meituan.robust.ChangeQuickRedirect;

public class WarmUpSentence {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String sentence, translation, audio;

    /**
     * The parameter order matches the mapper's call: sentence, translation, analysis, audio, pic.
     */
    public WarmUpSentence(String sentence, String translation, String analysis, String audio, String pic) {
        this.sentence = sentence;
        this.translation = translation;
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public String getTranslation() {
        return translation;
    }

    public String getSentence() {
        return sentence;
    }
}
