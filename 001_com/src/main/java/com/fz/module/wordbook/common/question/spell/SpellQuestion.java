/*
 * Marks a word-spelling question type; it adds nothing to BaseQuestion.
 */
package com.fz.module.wordbook.common.question.spell;

import com.fz.module.wordbook.common.question.BaseQuestion;

public class SpellQuestion extends BaseQuestion {
}
