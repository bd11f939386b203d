/*
 * Sentence difficulty levels, raised one step by a score of 60 or more.
 */
package com.fz.module.customlearn.practice.subject.sentence;

public enum Difficulty {
    SIMPLE,
    /**
     * 一般难度，只显示中文或英文字幕。
     */
    SECONDARY,
    /**
     * 高级难度，不显示句子内容。
     */
    SENIOR
}
