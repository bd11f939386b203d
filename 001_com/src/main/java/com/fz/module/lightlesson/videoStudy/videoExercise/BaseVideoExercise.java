/*
 * Holds the mutable result of one video exercise: an integer score and a dub count, each set and
 * read through plain getters and setters.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

public class BaseVideoExercise {
    public int score;

    public int dubCount;

    public int getDubCount() {
        return dubCount;
    }

    public void setDubCount(int dubCount) {
        this.dubCount = dubCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }


}
