/*
 * Callbacks a lesson test reports through: finishing, page changes, selected answers, results with
 * an all-correct flag, retry, sound toggle and word checks.
 */
package com.fz.module.maincourse.lessonTest;

public interface TestListener {
  void onFinish();

  void onPageChanged(int current);

  void onAnswerSelected(String answer, int index);

  void onResult(boolean correct);

  void onResultDetail(boolean correct, boolean allCorrect);

  void onRetry();

  void onSoundToggle(boolean on);

  void onWordChecked(boolean checked);
}
