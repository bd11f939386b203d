/*
 * Holds the data of one lesson test question: its id, answer, cover image, audio, tip, record time
 * and list position. It also links to a parent test and to a follow-up test. Values are set one by
 * one through setters after the no-argument constructor. enabled and standalone start true, and
 * every other field starts at its Java default.
 */
package com.fz.module.maincourse.lessonTest;

import com.meituan.robust.ChangeQuickRedirect;

public class LessonTest {
  public static ChangeQuickRedirect changeQuickRedirect;

  private boolean enabled = true;
  private String id;
  /**
   * Protected so subclasses can read and fill these directly.
   */
  protected String answer;
  protected String cover;
  private boolean paid;
  protected String audioUrl;
  protected int recordDuration;

  private LessonTest parentTest;
  private String tip;
  private String tipAudioUrl;
  private boolean hasFollowUp;
  /**
   * The follow-up test shown right after this one; null when there is none.
   */
  private LessonTest followUpTest;
  /**
   * False for a follow-up that belongs to another test, whose score is not reported on its own.
   */
  private boolean standalone = true;
  private String subjectDescription;
  private String audioDesc;
  private int position;
  public LessonTest() {
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setId(String id) {
    this.id = id;
  }


  /**
   * Index of this test within its list as set by setPosition; 0 until set.
   */
  public int getPosition() {
    return position;
  }

  public String getId() {
    return id;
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

  public void setAudio(String audioUrl) {
    this.audioUrl = audioUrl;
  }

  /**
   * Reads the same field as getAudioUrl; both return the URL set through setAudio.
   */
  public String getAudio() {
    return audioUrl;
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

  public String getTip() {
    return tip;
  }

  public void setTip(String tip) {
    this.tip = tip;
  }

  public String getTipAudioUrl() {
    return tipAudioUrl;
  }

  public void setTipAudioUrl(String tipAudioUrl) {
    this.tipAudioUrl = tipAudioUrl;
  }

  public void setHasFollowUp(boolean hasFollowUp) {
    this.hasFollowUp = hasFollowUp;
  }

  /**
   * Returns the flag set by setHasFollowUp, not whether a follow-up object was set. Callers that
   * then call getNextTest need both setters kept in step.
   */
  public boolean hasNextTest() {
    return hasFollowUp;
  }

  public void setFollowUpTest(LessonTest followUpTest) {
    this.followUpTest = followUpTest;
  }

  public LessonTest getNextTest() {
    return followUpTest;
  }

  public void setStandalone(boolean standalone) {
    this.standalone = standalone;
  }

  /**
   * Returns the standalone flag, which is true unless setStandalone(false) was called.
   */
  public boolean isNeedReport() {
    return standalone;
  }

  public void setSubjectDescription(String subjectDescription) {
    this.subjectDescription = subjectDescription;
  }

  public void setAudioDesc(String audioDesc) {
    this.audioDesc = audioDesc;
  }
}
