package com.fz.module.customlearn.practice.question;

import com.fz.module.customlearn.practice.question.fillBlank.FillBlankQuestion;
import com.fz.module.customlearn.practice.question.fillBlank.FillBlankQuestionFragment;
import com.fz.module.customlearn.practice.question.followUp.FollowUpQuestion;
import com.fz.module.customlearn.practice.question.followUp.FollowUpQuestionFragment;
import com.fz.module.customlearn.practice.question.pickOption.PickOptionQuestion;
import com.fz.module.customlearn.practice.question.pickOption.PickOptionQuestionFragment;
import com.fz.module.customlearn.practice.question.spell.SpellQuestion;
import com.fz.module.customlearn.practice.question.spell.SpellQuestionFragment;

/**
 * Maps a question to the fragment that displays it, delegating to a swappable Factory.
 */
public class QuestionFragmentProvider {

	private Factory factory;

	public interface Factory {
		BaseQuestionFragment<?> createFragment(BaseQuestion question);
	}

	public QuestionFragmentProvider(Factory factory) {
		this.factory = factory;
	}

	public BaseQuestionFragment<?> createFragment(BaseQuestion question) {
		return factory.createFragment(question);
	}

	public static class CommonFactory implements Factory {

		/**
		 * Checks run in order, so a question class that subclasses more than one listed type gets
		 * the first match.
		 */
		@Override
		public BaseQuestionFragment<?> createFragment(BaseQuestion question) {
			if (question instanceof PickOptionQuestion) {
				return new PickOptionQuestionFragment();
			}
			else if (question instanceof FollowUpQuestion) {
				return new FollowUpQuestionFragment();
			}
			else if (question instanceof FillBlankQuestion) {
				return new FillBlankQuestionFragment();
			}
			else if (question instanceof SpellQuestion) {
				return new SpellQuestionFragment();
			}
			// Unknown question types fall through to a placeholder page instead of failing.
			return new TestQuestionFragment(); // 能走到这说明出现了新的题类型，先用临时页展示
		}
	}
}
