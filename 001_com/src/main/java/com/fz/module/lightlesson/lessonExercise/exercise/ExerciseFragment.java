/*
 * Supplies the practice-specific parts of the shared lesson exercise fragment: the transition card
 * with the practice title, image and sound, and the sentence and word follow-up view holders. It
 * also acts as ExerciseContract.View, which ExerciseActivity relies on when it casts the fragment
 * for the presenter.
 */
package com.fz.module.lightlesson.lessonExercise.exercise;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.practice.PracticeSentenceFollowUpExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.practice.PracticeWordFollowUpExerciseVH;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseFragment;

public class ExerciseFragment extends BaseLessonExerciseFragment implements ExerciseContract.View {

    @Override
    public void setupViews() {
        lessonTransition = new LessonTransitionVH.LessonTransition(
                getString(R.string.module_lightlesson_detail_exercise),
                R.drawable.img_transition_exercise,
                R.raw.lightlesson_transition_exercise);
    }

    /**
     * Both follow-up holders receive the same dubService and gradeEngine instances that the base
     * fragment holds.
     */
    @Override
    public ExerciseVH createSentenceFollowUpVH() {
        return new PracticeSentenceFollowUpExerciseVH(dubService, gradeEngine);
    }

    @Override
    public ExerciseVH createWordFollowUpVH() {
        return new PracticeWordFollowUpExerciseVH(dubService, gradeEngine);
    }
}
