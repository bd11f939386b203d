/*
 * Holds one question's media urls, record time, pass mark and answers as values fixed by the
 * constructor. It also keeps the two results of the user's attempt, the recording path and the
 * score. These are the only fields with setters and stay null and 0 until set.
 */
package com.fz.module.maincourse.videoQuestion;

import java.util.List;

/**
 * One question of a video question lesson: the question video, the videos played for no answer, a
 * passing answer and a failing one, and the accepted answers the recording is graded against.
 */
public class VideoQuestion {
    private String id;
    private String videoUrl;
    private String remindVideoUrl;
    private String passVideoUrl;
    private String failVideoUrl;
    private int recordDuration;
    private int passScore;
    /**
     * The list is stored as passed, not copied. getAnswer and getGradeText both return this same
     * instance, so a change made through one shows through the other and through the caller's
     * original list.
     */
    private List<String> answers;
    private String recordPath;
    private int score;

    public VideoQuestion(String id, String videoUrl, String remindVideoUrl, String passVideoUrl, String failVideoUrl,
                         int recordDuration, int passScore, List<String> answers) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.remindVideoUrl = remindVideoUrl;
        this.passVideoUrl = passVideoUrl;
        this.failVideoUrl = failVideoUrl;
        this.recordDuration = recordDuration;
        this.passScore = passScore;
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRemindVideoUrl() {
        return remindVideoUrl;
    }

    public String getPassVideoUrl() {
        return passVideoUrl;
    }

    public String getFailVideoUrl() {
        return failVideoUrl;
    }

    public int getRecordDuration() {
        return recordDuration;
    }

    public int getPassScore() {
        return passScore;
    }

    public List<String> getAnswer() {
        return answers;
    }

    public List<String> getGradeText() {
        return answers;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    /**
     * Returns under this name the score stored by setScore. It is 0 before any score is set.
     */
    public int getState() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
