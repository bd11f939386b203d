package com.fz.module.customlearn.practice.question.fillBlank;

import com.fz.module.customlearn.practice.question.BaseQuestion;
import com.fz.module.customlearn.practice.question.pickOption.TextPickOption;

import java.util.List;

/**
 * A blank-filling question: the words to show and the text options to choose from, both kept as
 * the caller's lists without copying.
 */
public class FillBlankQuestion extends BaseQuestion {
  private List<TextPickOption> options;
  private List<Word> words;

  public FillBlankQuestion(List<TextPickOption> options, List<Word> words) {
    this.options = options;
    this.words = words;
  }

  public List<Word> getWords() {
    return words;
  }

  public List<TextPickOption> getOptions() {
    return options;
  }

  /**
   * One word of the question text; selected is a mutable flag on this object that starts false.
   */
  public static class Word {
    private boolean selected;
    private String text;

    public Word(String text) {
      this.text = text;
    }

    public String getText() {
      return text;
    }

    public boolean isSelected() {
      return selected;
    }

    public void setSelected(boolean selected) {
      this.selected = selected;
    }
  }
}
