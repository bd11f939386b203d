/*
 * Unlike its neighbours, run here calls the instance method performPendingAction directly on the
 * captured activity rather than going through a static helper.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$26 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$26(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$26(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    this.arg$1.performPendingAction();
  }
}
