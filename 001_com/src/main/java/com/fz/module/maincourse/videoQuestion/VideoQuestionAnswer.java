/*
 * Pairs one answer's fixed identity (owner flag, audio, author name and picture) with three
 * playback fields that setters change in place. playing starts false, and progress and duration
 * start at 0.
 */
package com.fz.module.maincourse.videoQuestion;

/**
 * One recorded answer in the answer list: the user's own or another learner's, with its playing
 * state for the list.
 */
public class VideoQuestionAnswer {
    private boolean mine;
    private String audioUrl;
    private String nickname;
    private String avatar;
    private boolean playing;
    /**
     * progress and duration are plain ints with no check that progress stays within duration or
     * that either is non-negative.
     */
    private int progress;
    private int duration;

    /**
     * This short form leaves nickname and avatar null, so anything showing such an answer has to
     * cope with an author that has no name or picture.
     */
    public VideoQuestionAnswer(String audioUrl, boolean mine) {
        this.audioUrl = audioUrl;
        this.mine = mine;
    }

    public VideoQuestionAnswer(boolean mine, String audioUrl, String nickname, String avatar) {
        this.mine = mine;
        this.audioUrl = audioUrl;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public boolean isMine() {
        return mine;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
