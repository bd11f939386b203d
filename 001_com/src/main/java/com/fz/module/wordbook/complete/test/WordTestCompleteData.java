/*
 * Carries one word test's results from the route's JSON extra into the view model and the
 * completion screen. Counts, duration, record and book identity are fixed at construction. The
 * beat rate, share cover and wrong-word list have setters and stay at their default or null until
 * set.
 */
package com.fz.module.wordbook.complete.test;

import com.fz.module.common.data.IKeep;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WordTestCompleteData implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment only passes this on to the share page.
     */
    private float beatRate;

    /**
     * May be null or empty; the fragment then hides the add-wrong-words button and builds no list.
     */
    private List<Vocabulary> vocabularyList;

    private final int testCount;

    private final int correctCount;

    /**
     * The fragment splits it with /60 and %60 into minutes and seconds.
     */
    private final long duration;

    private String shareCover;

    private final String recordId;

    private final String bookName;

    public WordTestCompleteData(String recordId, String bookName, String bookId, int testCount, int correctCount, long duration) {
        this.recordId = recordId;
        this.bookName = bookName;
        this.bookId = bookId;
        this.testCount = testCount;
        this.correctCount = correctCount;
        this.duration = duration;
    }

    public float getBeatRate() {
        return this.beatRate;
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getBookName() {
        return this.bookName;
    }

    public int getCorrectCount() {
        return this.correctCount;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getShareCover() {
        return this.shareCover;
    }

    public int getTestCount() {
        return this.testCount;
    }

    public List<Vocabulary> getVocabularyList() {
        return this.vocabularyList;
    }

    private final String bookId;

    public void setBeatRate(float beatRate) {
        this.beatRate = beatRate;
    }

    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    public void setVocabularyList(List<Vocabulary> vocabularyList) {
        this.vocabularyList = vocabularyList;
    }
}
