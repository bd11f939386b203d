package com.fz.module.lightlesson.exercise.followUp;

import com.meituan.robust.ChangeQuickRedirect;

public class PictureWordFollowUpExercise extends WordFollowUpExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean showPicture;

    /**
     * The second argument of the superclass constructor is always the empty string for this
     * exercise.
     */
    public PictureWordFollowUpExercise(String word, String phonetic, String translation, String url, int type, String audio, boolean showPicture) {
        super(word, "", phonetic, translation, url, type, audio);
        this.showPicture = showPicture;
    }

    public boolean isShowPicture() {
        return this.showPicture;
    }
}
