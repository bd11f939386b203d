/*
 * Holds a pick-option exercise driven by an audio clip: the parent keeps options, result, audio
 * and answer, and this class adds one type code.
 */
package com.fz.module.lightlesson.exercise.pickOption.audio;

import com.fz.module.lightlesson.exercise.pickOption.PickOptionExercise;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;

import java.util.List;

public class AudioPickOptionExercise extends PickOptionExercise {

    /**
     * Checked against 3, and only when the answer is empty, to choose which fixed prompt the view
     * holder shows.
     */
    public int exerciseType2;

    public AudioPickOptionExercise(List<PickOption> options,
                                   int result,
                                   String audio,
                                   String answer,
                                   int exerciseType2) {
        super(options, result, audio, answer);

        this.exerciseType2 = exerciseType2;
    }
}
