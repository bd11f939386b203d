/*
 * Holds one puzzle exercise's data as public fields: content, picture URL, audio path, translation
 * and answer3. Like the other exercises it reports three stars, a score of 100 and a required
 * answer.
 */
package com.fz.module.lightlesson.exercise.puzzle;

import com.fz.module.lightlesson.exercise.BaseExercise;
import com.meituan.robust.ChangeQuickRedirect;

public class PuzzleExercise extends BaseExercise {


    public static ChangeQuickRedirect changeQuickRedirect;
    public String content;
    public String pictureUrl;
    public String audioPath;
    public String translation;
    public String answer3;

    public PuzzleExercise(int type, String content, String pictureUrl, String audioPath, String answer2,  String translation, String answer3) {
        this.content = content;
        this.pictureUrl = pictureUrl;
        this.audioPath = audioPath;
        this.translation = translation;
        this.answer3 = answer3;
    }

    /**
     * Constant, independent of how the puzzle was solved.
     */
    @Override
    public int getStarCount() {
        return 3;
    }

    @Override
    public int getScore() {
        return 100;
    }

    @Override
    public boolean isAnswerRequired() {
        return true;
    }
}
