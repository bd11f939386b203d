/*
 * Sentence form of a fill-in test; it adds nothing and passes all its arguments to the FillTest
 * constructor.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import java.util.List;

/**
 * Description    填词题题目布局实体类(句子)
 */
public class FillSentenceTest extends FillTest {

  public FillSentenceTest(List<Word> words, List<FillOption> options, List<String> answers,
      String test_title, int blankCount) {
    super(words, options, answers, test_title, blankCount);
  }
}
