/*
 * Plain holder for one teacher clip: audio, head image, text, duration and name, plus whether to
 * play the encouraging audio. Unlike the response models it has no SerializedName bindings, and
 * audioDuration is kept as a String rather than a number.
 */
package com.fz.module.lightlesson.lessonExercise.showOral.data;

import com.fz.module.lightlesson.data.IKeep;

public class TeachAudioEntity implements IKeep {

    private String audio;
    private String headImage;
    private String text;
    private String audioDuration;
    private String teachName;
    /**
     * Starts false, so encouragement plays only after setPlayEncourage(true).
     */
    private boolean playEncourage = false;

    public String getAudio() {
        return audio;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getText() {
        return text;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getTeachName() {
        return teachName;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setTeachName(String teachName) {
        this.teachName = teachName;
    }

    public boolean isPlayEncourage() {
        return playEncourage;
    }

    public void setPlayEncourage(boolean playEncourage) {
        this.playEncourage = playEncourage;
    }
}
