/*
 * Sets the letter-spelling screen's intro transition and picks the explain variants of the
 * sentence and word follow-up exercise holders; the rest of the exercise flow comes from
 * BaseLessonExerciseFragment.
 */
package com.fz.module.lightlesson.lessonExercise.letterSpelling;

import android.os.Bundle;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainSentenceFollowUpExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.explain.ExplainWordFollowUpExerciseVH;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseFragment;

public class LetterSpellingFragment extends BaseLessonExerciseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupViews() {
        // The transition pairs the title string with an image and a raw sound resource.
        lessonTransition = new LessonTransitionVH.LessonTransition(getString(R.string.module_lightlesson_detail_letter_click), R.drawable.img_transition_abc, R.raw.lightlesson_transition_abc);
    }

    @Override
    public ExerciseVH createSentenceFollowUpVH() {
        // Both follow-up holders share the dubService and gradeEngine fields inherited from the
        // base fragment.
        return new ExplainSentenceFollowUpExerciseVH(dubService, gradeEngine);
    }

    @Override
    public ExerciseVH createWordFollowUpVH() {
        return new ExplainWordFollowUpExerciseVH(dubService, gradeEngine);
    }

}
