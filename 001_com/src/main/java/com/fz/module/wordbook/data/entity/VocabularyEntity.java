/*
 * Server form of a tested word. Vocabulary.mapper turns it into a Vocabulary when fetchData fills
 * the word list. It holds a score, the word, its phonetic, meaning, audio and an example.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class VocabularyEntity implements IKeep {
    public int score;
    public String word;
    /**
     * 音标
     */
    public String phonetic;
    /**
     * 汉语意思
     */
    public String meaning;
    /**
     * 发音音频链接
     */
    public String audio;
    public String example_en;
    public String example_audio;
    public String example_cn;

    /**
     * 单词id
     */
    public String word_id;

}
