/*
 * Immutable summary of a finished study session. fromReport copies a CompleteReportEntity into it:
 * days studied, new and reviewed word counts, the learned and total counts of the book, English
 * and Chinese share lines and a share picture. The getters only read these values.
 */
package com.fz.module.wordbook.complete.learn;

import com.fz.module.wordbook.data.entity.CompleteReportEntity;

/**
 * Summary of a finished study session, built from the report.
 */
public class LearnCompleteData {
    private final int learnDays;
    private final int newWordCount;
    private final int reviewWordCount;
    private final int learnedVocabularyCount;
    private final int totalVocabularyCount;
    private final String shareEn;
    private final String shareCn;
    private final String sharePic;

    public LearnCompleteData(int learnDays, int newWordCount, int reviewWordCount, int learnedVocabularyCount,
                             int totalVocabularyCount, String shareEn, String shareCn, String sharePic) {
        this.learnDays = learnDays;
        this.newWordCount = newWordCount;
        this.reviewWordCount = reviewWordCount;
        this.learnedVocabularyCount = learnedVocabularyCount;
        this.totalVocabularyCount = totalVocabularyCount;
        this.shareEn = shareEn;
        this.shareCn = shareCn;
        this.sharePic = sharePic;
    }

    /**
     * Copies the report's fields one to one, except the total, which is learned plus not learned.
     * For example, learn_num 120 and not_learn_num 380 give 500. A null entity throws
     * NullPointerException.
     */
    public static LearnCompleteData fromReport(CompleteReportEntity entity) {
        // The arguments follow the constructor's order, so swapping two int fields here would
        // still compile but would show the wrong counts.
        return new LearnCompleteData(entity.study_days, entity.today_new_num, entity.learn_review_num, entity.learn_num,
                entity.learn_num + entity.not_learn_num, entity.share_en, entity.share_cn, entity.share_pic);
    }

    public int getLearnDays() {
        return learnDays;
    }

    public int getNewWordCount() {
        return newWordCount;
    }

    public int getReviewWordCount() {
        return reviewWordCount;
    }

    public int getLearnedVocabularyCount() {
        return learnedVocabularyCount;
    }

    public int getTotalVocabularyCount() {
        return totalVocabularyCount;
    }

    public String getShareEn() {
        return shareEn;
    }

    public String getShareCn() {
        return shareCn;
    }

    public String getSharePic() {
        return sharePic;
    }
}
