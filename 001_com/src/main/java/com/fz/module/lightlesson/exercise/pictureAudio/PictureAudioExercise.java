/*
 * Holds the data for one picture-and-audio exercise: a content text plus parallel arrays of
 * picture URLs and audio paths. It always reports three stars, a score of 100 and that an answer
 * is required.
 */
package com.fz.module.lightlesson.exercise.pictureAudio;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

public class PictureAudioExercise extends BaseExercise {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;
    private String[] audios;
    private String[] pictures;

    /**
     * Pictures come before audios in the argument list. The view holder reads both arrays by the
     * same position, so audios[i] is the sound for pictures[i].
     */
    public PictureAudioExercise(String content, String[] pictures, String[] audios) {
        this.content = content;
        this.pictures = pictures;
        this.audios = audios;
    }
    public String getContent() {
        return content;
    }
    public String[] getAudios() {
        return audios;
    }
    public String[] getPictures() {
        return pictures;
    }

    /**
     * Fixed values, not derived from how the learner performed.
     */
    @Override public int getStarCount() {
        return 3;
    }

    @Override public int getScore() {
        return 100;
    }

    @Override public boolean isAnswerRequired() {
        return true;
    }
}
