/*
 * Question type that supplies a SpellingSubject to SpellQuestionFragment, with no extra members of
 * its own.
 */
package com.fz.module.customlearn.practice.question.spell;

import com.fz.module.customlearn.practice.question.BaseQuestion;

public class SpellQuestion extends BaseQuestion {
}
