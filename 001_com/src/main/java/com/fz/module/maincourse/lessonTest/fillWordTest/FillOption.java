/*
 * Holds one selectable option of a fill-in test: its text, and whether it is a correct choice,
 * which stays false until setCorrect is called.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description    填词题的选择项(字母)
 */
public class FillOption {
  public static ChangeQuickRedirect changeQuickRedirect;
  private String text;
  private boolean correct;

  public FillOption(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public boolean isCorrect() {
    return correct;
  }

  public void setCorrect(boolean correct) {
    this.correct = correct;
  }
}
