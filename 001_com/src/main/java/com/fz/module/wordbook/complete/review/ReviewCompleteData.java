/*
 * Immutable counts of a finished review session, set once in the constructor: words reviewed,
 * words new today and words learned. Getters expose the review and learned counts.
 */
package com.fz.module.wordbook.complete.review;

/**
 * Summary of a finished review session.
 */
public class ReviewCompleteData {
    private final int reviewCount;
    private final int todayNewCount;
    private final int learnCount;

    public ReviewCompleteData(int reviewCount, int todayNewCount, int learnCount) {
        this.reviewCount = reviewCount;
        this.todayNewCount = todayNewCount;
        this.learnCount = learnCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getLearnCount() {
        return learnCount;
    }
}
