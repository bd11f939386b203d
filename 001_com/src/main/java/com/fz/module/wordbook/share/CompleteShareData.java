/*
 * Carries the texts, cover and counts for one completion share card, marked with IKeep. Each
 * public constructor calls the private one for the shared strings and then fills one group of
 * numbers. The all-book and today constructors differ only in whether the third number is a float
 * or an int. So passing (10, 3, 5) picks the today variant and sets isAllBook to false, while (10,
 * 3, 5f) picks the all-book variant and sets it to true. Setters exist only for the share texts
 * and the cover, which CompleteShareViewModel overwrites with server values on this same object.
 */
package com.fz.module.wordbook.share;

import com.fz.module.common.data.IKeep;

public class CompleteShareData implements IKeep {
    private String shareEn;
    private String shareZh;

    private String message;
    private String shareCover;
    private String bookTitle;
    /**
     * The all-book constructor sets these three fields. Other instances leave them at zero.
     */
    private int masterCount;
    private int learnDay;
    private float learnTime;
    private boolean isAllBook;
    /**
     * The today constructor sets these three fields. Other instances leave them at zero.
     */
    private int todayNew;
    private int todayReview;
    private int clockInDay;

    /**
     * These public fields are set only by the nine-argument constructor. That constructor leaves
     * isAllBook false, so the activity binds such an instance through its today branch.
     */
    public int finishTime;
    public int learnDuration;
    public int openCount;
    public boolean isLearnPlan;

    public String getBookTitle() {
        return bookTitle;
    }

    public int getClockInDay() {
        return clockInDay;
    }

    public int getLearnDay() {
        return learnDay;
    }

    public float getLearnTime() {
        return learnTime;
    }

    public String getMessage() {
        return message;
    }

    public int getMasterCount() {
        return masterCount;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getShareEn() {
        return shareEn;
    }

    public String getShareZh() {
        return shareZh;
    }

    public int getTodayNew() {
        return todayNew;
    }

    public int getTodayReview() {
        return todayReview;
    }

    public boolean isAllBook() {
        return isAllBook;
    }

    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    public void setShareEn(String shareEn) {
        this.shareEn = shareEn;
    }

    public void setShareZh(String shareZh) {
        this.shareZh = shareZh;
    }

    /**
     * This sets only the strings shared by every variant. The counts and isAllBook keep their
     * defaults until the calling constructor assigns them.
     */
    private CompleteShareData(String bookTitle, String message, String shareEn, String shareZh, String shareCover){
        this.message = message;
        this.shareEn = shareEn;
        this.shareZh = shareZh;
        this.shareCover = shareCover;
        this.bookTitle = bookTitle;
    }

    public CompleteShareData(String bookTitle, String message, String shareEn, String shareZh, String shareCover,
                             int masterCount, int learnDay, float learnTime) {
        this(bookTitle, message, shareEn, shareZh, shareCover);
        this.masterCount = masterCount;
        this.learnDay = learnDay;
        this.learnTime = learnTime;
        isAllBook = true;
    }

    public CompleteShareData(String bookTitle, String message, String shareEn, String shareZh, String shareCover,
                             int finishTime, int learnDuration, int openCount, boolean isLearnPlan) {
        this(bookTitle, message, shareEn, shareZh, shareCover);
        this.finishTime = finishTime;
        this.learnDuration = learnDuration;
        this.openCount = openCount;
        this.isLearnPlan = isLearnPlan;
    }

    public CompleteShareData(String bookTitle, String message, String shareEn, String shareZh, String shareCover,
                             int todayNew, int todayReview, int clockInDay) {
        this(bookTitle, message, shareEn, shareZh, shareCover);
        this.todayNew = todayNew;
        this.todayReview = todayReview;
        this.clockInDay = clockInDay;
        isAllBook = false;
    }
}
