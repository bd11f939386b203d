/*
 * Packages a later call to TestPaperActivity.lambda$null$47 as a Runnable; the activity given to
 * create is the only argument passed when run executes.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$100 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$100(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$100(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$47(this.arg$1);
  }
}
