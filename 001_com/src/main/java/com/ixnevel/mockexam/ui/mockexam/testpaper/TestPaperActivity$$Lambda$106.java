/*
 * Provides a Runnable whose run calls TestPaperActivity.lambda$null$53 with the single activity
 * reference captured at construction.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$106 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$106(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$106(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$53(this.arg$1);
  }
}
