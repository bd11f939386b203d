/*
 * Holds one practice sentence: its English text, Chinese translation, video URL, and the start and
 * end positions of its clip in that video. It also holds a difficulty and a subtitle mode, which
 * the view changes as the learner works. Text, translation, URL and times are fixed by the
 * constructor; only difficulty and subtitle mode have setters.
 */
package com.fz.module.customlearn.practice.subject.sentence;

import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.video.SrtMode;

public class SentenceSubject extends BaseSubject {

    private String text;                //英文
    private String translation;         //中文翻译
    private String url;                 //样例句子的视频文件
    /**
     * Passed to the player's seekTo, so it uses the player's millisecond positions.
     */
    private long startTime;             //视频开始时间
    /**
     * The view pauses playback once the player's position reaches or passes this value.
     */
    private long endTime;               //视频结束时间
    private Difficulty difficulty;      //难易度
    /**
     * The view cycles through SrtMode values by ordinal, wrapping after the last.
     */
    private SrtMode srtMode;

    public SentenceSubject(String text, String translation, String url, long startTime, long endTime, SrtMode srtMode, Difficulty difficulty) {
        this.text = text;
        this.translation = translation;
        this.url = url;
        this.srtMode = srtMode;
        this.difficulty = difficulty;
        this.startTime = startTime;
        this.endTime = endTime;
    }


    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public void setSrtMode(SrtMode srtMode) {
        this.srtMode = srtMode;
    }

    public String getUrl() {
        return url;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public String getText() {
        return text;
    }

    public SrtMode getSrtMode() {
        return srtMode;
    }

    public String getTranslation() {
        return translation;
    }
}
