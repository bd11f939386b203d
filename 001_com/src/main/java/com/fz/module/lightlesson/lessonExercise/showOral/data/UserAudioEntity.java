/*
 * Holds one user recording for the show-oral exercise. ShowOralPresenter reads recordPath to find
 * the pcm file it encodes and uploads, and reads audioDuration for the reported audio_time.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.data;

import com.fz.module.lightlesson.data.IKeep;

public class UserAudioEntity implements IKeep {
    private String audio;
    /**
     * Divided by 1000 with integer division when reported, so 2500 is sent as 2.
     */
    private int audioDuration;
    /**
     * Path of the pcm recording; the presenter derives the aac path by replacing ".pcm" with
     * ".aac".
     */
    private String recordPath;
    private String headImage;
    private String text;
    private String audioDurationText;
    /**
     * Public as well as exposed through getTip and setTip, so it can be changed directly.
     */
    public String tip;//语音提示
    /**
     * Set from the clock when the object is built, so two entities created in the same millisecond
     * get the same value.
     */
    private long tempId = System.currentTimeMillis();
    private boolean playing;

    public String getAudio() {
        return audio;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getText() {
        return text;
    }

    public String getAudioDurationText() {
        return audioDurationText;
    }

    public String getTip() {
        return tip;
    }

    public long getTempId() {
        return tempId;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAudioDurationText(String audioDurationText) {
        this.audioDurationText = audioDurationText;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
