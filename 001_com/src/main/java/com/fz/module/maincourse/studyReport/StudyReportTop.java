/*
 * Holds the four counters of the report header as plain ints, set one at a time through setters.
 * There is no constructor, so each counter stays 0 until its setter runs.
 */
package com.fz.module.maincourse.studyReport;

/**
 * Header row of the study report: finished and total lesson counts, total training time and days.
 */
public class StudyReportTop {
    /**
     * The finished and total counts are independent fields. Nothing here keeps finishedNum at or
     * below lessonsNum.
     */
    private int finishedNum;
    private int lessonsNum;
    private int trainTotalTime;
    private int trainDays;

    public int getFinishedNum() {
        return finishedNum;
    }

    public void setFinishedNum(int finishedNum) {
        this.finishedNum = finishedNum;
    }

    public int getLessonsNum() {
        return lessonsNum;
    }

    public void setLessonsNum(int lessonsNum) {
        this.lessonsNum = lessonsNum;
    }

    public int getTrainTotalTime() {
        return trainTotalTime;
    }

    public void setTrainTotalTime(int trainTotalTime) {
        this.trainTotalTime = trainTotalTime;
    }

    public int getTrainDays() {
        return trainDays;
    }

    public void setTrainDays(int trainDays) {
        this.trainDays = trainDays;
    }
}
