/*
 * Runnable that calls TestPaperActivity.lambda$queryAnalyze$12 with the activity, a
 * TestPaperEntity, a View and an int. All four are fixed at creation.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final /* synthetic */ class TestPaperActivity$$Lambda$16 implements Runnable {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;
  private final int arg$4;

  private TestPaperActivity$$Lambda$16(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view, int i) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
    // The int is copied by value when create is called, so later changes to the caller's variable
    // do not affect the number that run passes on.
    arg$4 = i;
  }

  public static Runnable create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view, int i) {
    return new TestPaperActivity$$Lambda$16(testPaperActivity, testPaperEntity, view, i);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$queryAnalyze$12(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
  }
}
