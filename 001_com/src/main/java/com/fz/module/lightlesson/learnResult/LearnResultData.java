/*
 * Carries one lesson's result figures to the report screen: scores, mastered counts, share text,
 * stars, flags and the recorded audio list, all taken by a seventeen-argument constructor. Work
 * type, the include flags, video, video title, audio, cover and the oral entity are not
 * constructor arguments and are filled later through setters, so they are null or false until set.
 * Many getters expose a field under another name, and some fields are read by two getters, so
 * callers may use either.
 */
package com.fz.module.lightlesson.learnResult;

import com.fz.module.lightlesson.learnResult.LearnResultAudioVH.LearnResultAudio;
import com.fz.module.lightlesson.learnResult.data.ResultShowOralEntity;

import java.util.List;

/**
 * 学习报告: the class report, the user's work and the recorded words/sentences of one lesson.
 */
public class LearnResultData {
    private int explainScore;//知识讲解得分
    private int challengeScore;//巩固练习得分
    private int dubScore;//配音得分
    /**
     * Read through getExerciseScore, not through a getter named for a percentage.
     */
    private int correctAnswerPercent;//答题正确率
    private int pronounceAvgScore;//发音平均分
    /**
     * Read by both getMasteredWordCount and getWordScore, which therefore always return the same
     * count.
     */
    private int graspVocabulary;//掌握词汇
    private int graspSentence;//掌握句子
    /**
     * The four share fields come only from the constructor; getShareContent returns
     * shareDescription and getShareImageUrl returns shareCover.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareCover;
    /**
     * Exposed only as isRuleNeedsLogin and has no setter, so it keeps the constructor value.
     */
    private boolean reviewLesson;
    /**
     * Kept as the text it was given; no number is parsed from it here.
     */
    private String beyondPercent;
    private int stars;
    /**
     * Exposed only as isRouteHome and fixed at construction.
     */
    private boolean level0;
    /**
     * Assigned directly rather than copied, so changes to the caller's list show through
     * getAudioList, and a null argument gives a null result.
     */
    private List<LearnResultAudio> audioList;
    /**
     * Public with no getter, so readers use the field directly; only the constructor sets it here.
     */
    public int speakCount;//口语输出
    /**
     * Read back through getResultType and null until setWorkType is called.
     */
    private String workType;
    /**
     * Both include flags start false and are read through hasSentenceScore and hasWordScore.
     */
    private boolean includeSentence;
    private boolean includeVocabulary;
    private String video;
    private String videoTitle;
    private String audio;
    private String cover;
    private ResultShowOralEntity showOralEntity;

    /**
     * Values are taken in a fixed order; the first seven are all ints, so the compiler will not
     * catch two of them passed in the wrong order.
     */
    public LearnResultData(int explainScore, int challengeScore, int dubScore, int correctAnswerPercent,
                           int pronounceAvgScore, int graspVocabulary, int graspSentence,
                           String shareUrl, String shareTitle, String shareDescription, String shareCover,
                           boolean reviewLesson, String beyondPercent, int stars, boolean level0,
                           List<LearnResultAudio> audioList, int speakCount) {
        this.explainScore = explainScore;
        this.challengeScore = challengeScore;
        this.dubScore = dubScore;
        this.correctAnswerPercent = correctAnswerPercent;
        this.pronounceAvgScore = pronounceAvgScore;
        this.graspVocabulary = graspVocabulary;
        this.graspSentence = graspSentence;
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
        this.shareCover = shareCover;
        this.reviewLesson = reviewLesson;
        this.beyondPercent = beyondPercent;
        this.stars = stars;
        this.level0 = level0;
        this.audioList = audioList;
        this.speakCount = speakCount;
    }

    public int getMainExplainScore() {
        return explainScore;
    }

    public int getConsolidationExerciseScore() {
        return challengeScore;
    }

    public int getDubScore() {
        return dubScore;
    }

    public int getExerciseScore() {
        return correctAnswerPercent;
    }

    public int getPronunciationScore() {
        return pronounceAvgScore;
    }

    public int getMasteredWordCount() {
        return graspVocabulary;
    }

    public int getWordScore() {
        return graspVocabulary;
    }

    public int getMasteredSentenceCount() {
        return graspSentence;
    }

    /**
     * Returns graspSentence, the same count as getMasteredSentenceCount.
     */
    public int getSentenceScore() {
        return graspSentence;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareContent() {
        return shareDescription;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getShareImageUrl() {
        return shareCover;
    }

    /**
     * The star rule page is opened with isReviewLesson.
     */
    public boolean isRuleNeedsLogin() {
        return reviewLesson;
    }

    public String getExceedPercent() {
        return beyondPercent;
    }

    public int getStarCount() {
        return stars;
    }

    /**
     * Level-0 lessons open the level-0 star rule page.
     */
    public boolean isRouteHome() {
        return level0;
    }

    public List<LearnResultAudio> getAudioList() {
        return audioList;
    }

    public String getResultType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public boolean hasSentenceScore() {
        return includeSentence;
    }

    public void setIncludeSentence(boolean includeSentence) {
        this.includeSentence = includeSentence;
    }

    public boolean hasWordScore() {
        return includeVocabulary;
    }

    public void setIncludeVocabulary(boolean includeVocabulary) {
        this.includeVocabulary = includeVocabulary;
    }

    /**
     * Returns the value given to setVideo, or null before that call.
     */
    public String getVideoUrl() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    /**
     * Returns the value given to setCover.
     */
    public String getVideoCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns the entity given to setShowOralEntity, or null before that call.
     */
    public ResultShowOralEntity getShowOral() {
        return showOralEntity;
    }

    public void setShowOralEntity(ResultShowOralEntity showOralEntity) {
        this.showOralEntity = showOralEntity;
    }
}
