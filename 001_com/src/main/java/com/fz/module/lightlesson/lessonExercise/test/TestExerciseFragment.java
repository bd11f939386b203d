/*
 * Adapts the base lesson exercise fragment to the explain stage. setupViews chooses the explain
 * transition's title, image and sound. The two factory methods supply the view holders for
 * sentence and word follow-up exercises. Both holders are built from the inherited dubService and
 * gradeEngine, so those fields must be set before either factory is called.
 */
package com.fz.module.lightlesson.lessonExercise.test;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.lessonTransition.LessonTransitionVH;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.knowledge.ExplainKnowledgeSentenceFollowUpExerciseVH;
import com.fz.module.lightlesson.exercise.followUp.practice.PracticeWordFollowUpExerciseVH;
import com.fz.module.lightlesson.lessonExercise.BaseLessonExerciseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestExerciseFragment extends BaseLessonExerciseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stored in the inherited lessonTransition field as a string, a drawable and a raw sound
        // resource, all for the explain stage.
        lessonTransition = new LessonTransitionVH.LessonTransition(
                getString(R.string.module_lightlesson_detail_explain),
                R.drawable.img_transition_explain,
                R.raw.lightlesson_transition_explain);
    }

    @Override
    public ExerciseVH createSentenceFollowUpVH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10133, new Class[0], ExerciseVH.class);
        if (result.isSupported) {
            return (ExerciseVH) result.result;
        }
        // Sentence follow-ups get the knowledge-explain holder, and word follow-ups get the
        // practice holder below.
        return new ExplainKnowledgeSentenceFollowUpExerciseVH(dubService, gradeEngine);
    }

    @Override
    public ExerciseVH createWordFollowUpVH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10134, new Class[0], ExerciseVH.class);
        if (result.isSupported) {
            return (ExerciseVH) result.result;
        }
        return new PracticeWordFollowUpExerciseVH(dubService, gradeEngine);
    }
}
