package com.fz.module.maincourse.lessonTest;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Plain model for one test item. It may point to a parent test and keeps its position in the list.
 */
public class LessonTest {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * A new test is enabled unless setEnabled(false) is called.
   */
  private boolean enabled = true;
  private String testId;
  protected String answer;
  protected String cover;
  private boolean paid;
  protected String audioUrl;
  protected int recordDuration;

  /**
   * Null for a top-level test.
   */
  private LessonTest parentTest;
  /**
   * Defaults to 0 until setPosition is called.
   */
  private int position;
  public LessonTest() {
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setTestId(String testId) {
    this.testId = testId;
  }


  public int getPosition() {
    return position;
  }

  public String getTestId() {
    return testId;
  }

  public String getAnswer() {
    return answer;
  }

  public String getCover() {
    return cover;
  }

  public boolean isPaid() {
    return paid;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String getAudioUrl() {
    return audioUrl;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }


  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setAudioUrl(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  public LessonTest getParentTest() {
    return parentTest;
  }

  public void setPaid(boolean paid) {
    this.paid = paid;
  }

  public void setParentTest(LessonTest parentTest) {
    this.parentTest = parentTest;
  }

  /**
   * Seconds the user may record for this test.
   */
  public void setRecordDuration(int recordDuration) {
    this.recordDuration = recordDuration;
  }
}
