/*
 * Display data for the warm-up list: the music video URL plus one flat list that joins words, then
 * sentences, then paragraphs, and skips any list that FZUtils.isEmpty reports as empty.
 */
package com.fz.module.lightlesson.lessonWarmUp;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpSentence;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpWord;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 课前热身展示数据
 */
public class WarmUpData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String musicVideo;
    /**
     * Holds mixed element types, so readers must check each element's type. For example, 2 words,
     * no sentences and 1 paragraph give [word, word, paragraph].
     */
    private List<Object> items;

    public WarmUpData(List<WarmUpWord> words, List<WarmUpSentence> sentences, List<WarmUpParagraph>paragraphs, String musicVideo) {
        this.musicVideo = musicVideo;
        this.items = new ArrayList<>();
        if (!FZUtils.isEmpty(words))
            items.addAll(words);
        if (!FZUtils.isEmpty(sentences))
            items.addAll(sentences);
        if (!FZUtils.isEmpty(paragraphs))
            items.addAll(paragraphs);
    }

    public String getMusicVideo() {
        return musicVideo;
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this object's items.
     */
    public List<Object> getItems() {
        return items;
    }
}
