package com.fz.module.lightlesson.exercise.followUp;

import com.meituan.robust.ChangeQuickRedirect;

public class PictureWordFollowUpExercise extends WordFollowUpExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean guideVideo;

    /**
     * The phonetic argument of the superclass constructor is always the empty string for this
     * exercise. guideVideo is true for the first picture-word exercise of a lesson.
     */
    public PictureWordFollowUpExercise(String word, String translation, String imageUrl, String audioUrl, int recordDuration, String recordPath, boolean guideVideo) {
        super(word, "", translation, imageUrl, audioUrl, recordDuration, recordPath);
        this.guideVideo = guideVideo;
    }

    public boolean hasGuideVideo() {
        return this.guideVideo;
    }
}
