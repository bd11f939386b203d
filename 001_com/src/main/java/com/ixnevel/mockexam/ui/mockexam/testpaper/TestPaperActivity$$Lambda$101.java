/*
 * Binds the activity, a TestPaperEntity, a boolean flag and a View into a Runnable. When run
 * executes, it calls TestPaperActivity.lambda$doOnNextQuestionTypeAB$48 with exactly those four
 * values in that order.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final /* synthetic */ class TestPaperActivity$$Lambda$101 implements Runnable {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final boolean arg$3;
  private final View arg$4;

  /**
   * The fields are final, so run always sees the references and the flag value that were passed to
   * create, even if the caller's variables change later.
   */
  private TestPaperActivity$$Lambda$101(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, boolean z, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = z;
    arg$4 = view;
  }

  public static Runnable create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, boolean z, View view) {
    return new TestPaperActivity$$Lambda$101(testPaperActivity, testPaperEntity, z, view);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$48(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
  }
}
