/*
 * Holds the WordInfo shared by every practice subject; AudioSubject and FillBlankSubject extend it
 * with their own fields.
 */
package com.fz.module.customlearn.practice.subject;

import com.fz.module.customlearn.practice.WordInfo;

public class BaseSubject {

    private WordInfo wordInfo;

    public WordInfo getWordInfo() {
        return wordInfo;
    }

    public void setWordInfo(WordInfo wordInfo) {
        this.wordInfo = wordInfo;
    }

}
