/*
 * Holds one word from the target vocabulary list: its text, phonetic, translation, audio link and
 * hint, plus grasp, intensify and fuxi as ints.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

/**
 * 英音单词库 single word Entity
 */

public class TargetVocabularyEntity implements IKeep{
    /**
     * "id":"877",
     * "mixture_id":"1000001",
     * "word":"horrid",
     * "grasp":"0",
     * "phonetic":"[ˈhɒrɪd]",
     * "translate":"令人毛骨悚然的；极讨厌的",
     * "audio":"http:\/\/translate.google.cn\/translate_tts?ie=UTF-8&q=horrid&tl=en&total=1&idx=0&textlen=6&client=t&prev=input"
     */

    public String id;
    public String mixture_id;
    public String word;
    public String phonetic;
    public String translate;
    public String audio;
    //多级掌握度
    public int grasp;
    public String hint;
    public int intensify;
    public int fuxi;
}
