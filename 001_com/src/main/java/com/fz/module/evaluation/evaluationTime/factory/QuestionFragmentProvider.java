/*
 * Chooses the fragment that shows a question. The provider holds a Factory and hands each
 * createFragment call to it, while CommonFactory picks a fragment by the question's runtime type.
 * A caller can pass another Factory to change the mapping without touching the provider.
 */
package com.fz.module.evaluation.evaluationTime.factory;

import com.fz.module.evaluation.question.BaseQuestion;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.evaluation.question.TestQuestionFragment;
import com.fz.module.evaluation.question.fillBlank.FillBlankQuestion;
import com.fz.module.evaluation.question.fillBlank.FillBlankQuestionFragment;
import com.fz.module.evaluation.question.followUp.FollowUpQuestion;
import com.fz.module.evaluation.question.followUp.FollowUpQuestionFragment;
import com.fz.module.evaluation.question.pickOption.PicOptionFragment;
import com.fz.module.evaluation.question.pickOption.PickOptionQuestion;

public class QuestionFragmentProvider {
    private Factory factory;

    public QuestionFragmentProvider(Factory factory) {
        this.factory = factory;
    }

    public QuestionFragment<?> createFragment(BaseQuestion question) {
        return factory.createFragment(question);
    }

    public interface Factory {
        QuestionFragment<?> createFragment(BaseQuestion question);
    }

    public static class CommonFactory implements Factory {

        @Override
        public QuestionFragment<?> createFragment(BaseQuestion question) {
            // The checks run in order, so a question that is an instance of more than one of these
            // types gets the first matching fragment.
            if (question instanceof PickOptionQuestion) {
                return new PicOptionFragment();
            } else if (question instanceof FollowUpQuestion) {
                return new FollowUpQuestionFragment();
            } else if (question instanceof FillBlankQuestion) {
                return new FillBlankQuestionFragment();
            } else {
                // Any other question falls back to TestQuestionFragment, and so does a null one,
                // since instanceof is false for null.
                return new TestQuestionFragment();
            }
        }
    }
}
