/*
 * Schedules nothing itself; it only wraps a call to TestPaperActivity.lambda$null$19 with the
 * captured activity so that another component can run it later.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$23 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$23(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$23(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$19(this.arg$1);
  }
}
