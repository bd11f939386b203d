/*
 * Wraps TestPaperActivity.lambda$null$23 in a Runnable that is bound to the one activity instance
 * given to create.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$27 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$27(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$27(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$23(this.arg$1);
  }
}
