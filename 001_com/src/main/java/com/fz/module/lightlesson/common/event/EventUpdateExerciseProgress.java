/*
 * Event carrying a single exercise id, set at construction in a public mutable field.
 */
package com.fz.module.lightlesson.common.event;

public class EventUpdateExerciseProgress {

    public String exerciseId;

    public EventUpdateExerciseProgress(String exerciseId) {
        this.exerciseId = exerciseId;
    }
}
