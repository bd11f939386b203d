/*
 * Models a fill-in test as an ordered list of words, some of them marked as blanks, plus the
 * options to pick from. The blank count is given by the caller rather than counted from the words.
 * Word carries per-word state that changes while the test runs: its current text, the expected
 * answer, and the checked and correct flags.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import com.fz.module.maincourse.lessonTest.LessonTest;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class FillTest extends LessonTest {
  public static ChangeQuickRedirect changeQuickRedirect;
  private List<Word> words;
  private List<FillOption> options;
  // 总共有几个空
  private int blankCount;

  public FillTest(List<Word> words, List<FillOption> options, List<String> answers,
      String test_title, int blankCount) {
    // The words and options lists are held by reference, so later changes by the caller show
    // through the getters.
    this.words = words;
    this.options = options;
    this.blankCount = blankCount;
  }

  public List<FillOption> getOptions() {
    return options;
  }

  public int getBlankCount() {
    return blankCount;
  }

  public List<Word> getWords() {
    return words;
  }

  public static class Word {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean blank;
    private String text;
    private String answer;
    private boolean checked;
    private boolean correct;

    /**
     * text can be replaced through setText while answer stays fixed; checked and correct start
     * false.
     */
    public Word(String text, String answer, boolean blank) {
      this.text = text;
      this.answer = answer;
      this.blank = blank;
    }

    public void setText(String text) {
      this.text = text;
    }

    public void setCorrect(boolean correct) {
      this.correct = correct;
    }

    public boolean isChecked() {
      return checked;
    }

    public boolean isCorrect() {
      return correct;
    }

    public boolean isBlank() {
      return blank;
    }

    public String getAnswer() {
      return answer;
    }

    public String getText() {
      return text;
    }

    public void setChecked(boolean checked) {
      this.checked = checked;
    }
  }
}
