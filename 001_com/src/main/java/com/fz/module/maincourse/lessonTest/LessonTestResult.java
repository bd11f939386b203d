/*
 * Holds the result of one answered test: its id, grasp type, exercise type and score, plus an
 * optional audio URL. The constructor sets everything but the audio, which stays null until
 * setAudio is called.
 */
package com.fz.module.maincourse.lessonTest;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class LessonTestResult implements IKeep {
  public static ChangeQuickRedirect changeQuickRedirect;

  private String id;
  private String audio;
  private int grasp_type;
  private int exercise_type;
  private int grasp_score;

  /**
   * Arguments map in order: type to grasp_type, testType to exercise_type and score to
   * grasp_score. For ("t1", 2, 5, 80), getGrasp_score returns 80 and getExercise_type returns 5.
   */
  public LessonTestResult(String id, int type, int testType, int score) {
    this.id = id;
    this.grasp_type = type;
    this.exercise_type = testType;
    this.grasp_score = score;
  }

  public String getAudio() {
    return audio;
  }

  public int getExercise_type() {
    return exercise_type;
  }

  public int getGrasp_score() {
    return grasp_score;
  }

  public int getGrasp_type() {
    return grasp_type;
  }

  public String getId() {
    return id;
  }

  public void setAudio(String audio) {
    this.audio = audio;
  }

  public void setExercise_type(int test_type) {
    this.exercise_type = test_type;
  }

  public void setGrasp_score(int grasp_score) {
    this.grasp_score = grasp_score;
  }

  public void setGrasp_type(int grasp_type) {
    this.grasp_type = grasp_type;
  }

  public void setId(String id) {
    this.id = id;
  }
}
