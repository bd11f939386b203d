/*
 * Holds the activity passed to create and, when run is invoked, hands it to
 * TestPaperActivity.lambda$null$52 as that method's sole argument.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */ class TestPaperActivity$$Lambda$105 implements Runnable {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$105(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$105(testPaperActivity);
  }

  @Override // java.lang.Runnable
  public void run() {
    TestPaperActivity.lambda$null$52(this.arg$1);
  }
}
