package com.fz.module.lightlesson.videoStudy.videoExercise;

/**
 * Choice exercise of a video: two picture options in server order (left is index 0, right is
 * index 1), the index of the right one and the prompt audio.
 */
public class VideoChooseExercise extends BaseVideoExercise {
    private int rightIndex;
    private String audioUrl;
    private String leftImageUrl;
    private String rightImageUrl;

    public VideoChooseExercise(int rightIndex, String audioUrl, String leftImageUrl, String rightImageUrl) {
        this.rightIndex = rightIndex;
        this.audioUrl = audioUrl;
        this.leftImageUrl = leftImageUrl;
        this.rightImageUrl = rightImageUrl;
    }

    public boolean isCorrect(int index) {
        return index == rightIndex;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getLeftImageUrl() {
        return leftImageUrl;
    }

    public String getRightImageUrl() {
        return rightImageUrl;
    }
}
