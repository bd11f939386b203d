package com.fz.module.lightlesson.videoStudy.videoExercise;

/**
 * Follow-reading exercise of a video: a picture, the text to read and its audio.
 */
public class VideoFollowExercise extends BaseVideoExercise {
    private String pic;
    private String text;
    private String audio;

    public VideoFollowExercise(String pic, String text, String audio) {
        this.pic = pic;
        this.text = text;
        this.audio = audio;
    }

    public String getPic() {
        return pic;
    }

    public String getText() {
        return text;
    }

    public String getAudio() {
        return audio;
    }
}
