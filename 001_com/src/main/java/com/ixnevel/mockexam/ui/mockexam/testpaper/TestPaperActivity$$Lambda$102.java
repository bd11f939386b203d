/*
 * Defers a call to TestPaperActivity.lambda$null$49 behind a Runnable, holding only the activity
 * instance that was supplied to create.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$102 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$102(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$102(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$49(this.arg$1);
  }
}
