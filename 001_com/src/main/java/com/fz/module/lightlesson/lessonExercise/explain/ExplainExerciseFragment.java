/*
 * Supplies the explain-specific parts of the shared lesson exercise fragment: the transition card
 * with the explain title, image and sound, and the knowledge sentence and word follow-up view
 * holders. ExplainExerciseActivity casts it to BaseLessonExerciseContract.View when it builds the
 * presenter.
 */
package com.fz.module.lightlesson.lessonExercise.explain;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.knowledge.ExplainKnowledgeSentenceFollowUpExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.knowledge.ExplainKnowledgeWordFollowUpExerciseVH;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseFragment;

public class ExplainExerciseFragment extends BaseLessonExerciseFragment {

    @Override
    public void setupViews() {
        lessonTransition = new LessonTransitionVH.LessonTransition(
                getString(R.string.module_lightlesson_detail_explain),
                R.drawable.img_transition_explain,
                R.raw.lightlesson_transition_explain);
    }

    /**
     * Both knowledge follow-up holders share the base fragment's dubService and gradeEngine
     * instances.
     */
    @Override
    public ExerciseVH createSentenceFollowUpVH() {
        return new ExplainKnowledgeSentenceFollowUpExerciseVH(dubService, gradeEngine);
    }

    @Override
    public ExerciseVH createWordFollowUpVH() {
        return new ExplainKnowledgeWordFollowUpExerciseVH(dubService, gradeEngine);
    }
}
