/*
 * Extends Vocabulary and passes the same nine word fields both to super and to its own private
 * copies, which its getters read. It adds a pronunciation grade: a new head is ungraded, and
 * setGradeResult stores a GradeResult and marks the head graded.
 */
package com.fz.module.wordbook.vocabulary.learn;

import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.lib.lib_grade.GradeResult;

/**
 * Head row of the vocabulary learning list: the word and its example sentence.
 */
public class VocabularyLearnHead extends Vocabulary {
    /**
     * These fields are set once in the constructor, and the getters in this class return them
     * rather than any state of the superclass.
     */
    private String wordId;
    private String word;
    private String translate;
    private String fullTranslate;
    private String phonetic;
    private String audio;
    private String sentence;
    private String sentenceTranslate;
    private String sentenceAudio;
    /**
     * False until setGradeResult is called. Nothing in this class sets it back to false.
     */
    private boolean graded;
    private GradeResult gradeResult;

    public VocabularyLearnHead(String wordId, String word, String translate, String fullTranslate, String phonetic,
                               String audio, String sentence, String sentenceTranslate, String sentenceAudio) {
        super(wordId, word, translate, fullTranslate, phonetic, audio, sentence, sentenceTranslate, sentenceAudio);
        this.wordId = wordId;
        this.word = word;
        this.translate = translate;
        this.fullTranslate = fullTranslate;
        this.phonetic = phonetic;
        this.audio = audio;
        this.sentence = sentence;
        this.sentenceTranslate = sentenceTranslate;
        this.sentenceAudio = sentenceAudio;
    }

    public String getWord() {
        return word;
    }

    public String getFullTranslate() {
        return fullTranslate;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentenceTranslate() {
        return sentenceTranslate;
    }

    public boolean isGraded() {
        return graded;
    }

    public GradeResult getGradeResult() {
        return gradeResult;
    }

    /**
     * Sets graded to true even when gradeResult is null, so isGraded() can be true while
     * getGradeResult() returns null.
     */
    public void setGradeResult(GradeResult gradeResult) {
        this.gradeResult = gradeResult;
        this.graded = true;
    }
}
