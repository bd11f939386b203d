/*
 * Callback an exercise view holder invokes when its exercise finishes.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise;

public interface VideoExerciseHost {
    void onComplete();
}
