/*
 * Stores the activity and, on run, passes it to TestPaperActivity.lambda$null$21 as the handler's
 * only argument.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$25 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$25(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$25(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$21(this.arg$1);
  }
}
