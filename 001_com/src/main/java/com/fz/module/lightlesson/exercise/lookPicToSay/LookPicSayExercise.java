/*
 * Holds the data for a look-at-a-picture-and-speak exercise: a word list, title, cover, video and
 * audio URLs, answer text and hint. It reuses the follow-up recording flow from its parent. Its
 * own getters expose these values.
 */
package com.fz.module.lightlesson.exercise.lookPicToSay;

import com.fz.module.lightlesson.common.ui.RecordView;
import com.fz.module.lightlesson.exercise.followUp.FollowUpExercise;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 描述：看图说话 练习
 */
public class LookPicSayExercise extends FollowUpExercise {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> words;
    private String title;
    private String videoUrl;
    private String cover;
    private String audioUrl;
    private String answer;
    private String hint;

    /**
     * Only title, the record duration (lessonType) and recordText reach the parent; content and cyWord are accepted but not stored,
     * and the record view is always set to the key-match type.
     */
    public LookPicSayExercise(int lessonType, String title, String content, List<String> words, String cover, String videoUrl, String audioUrl, String recordText, boolean cyWord, String answer, String hint) {
        super(RecordView.RecordInfo.keyMatchType, lessonType, title, recordText);
        // The title is also passed to the parent, but getTitle below returns this local copy.
        this.title = title;
        this.words = words;
        this.cover = cover;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.answer = answer;
        this.hint = hint;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getWords() {
        return words;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getHint() {
        return hint;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns false for every instance regardless of score, unlike the other exercises here, which
     * derive it from getScore().
     */
    @Override
    public boolean isAnswerRequired() {
        return false;
    }

}
