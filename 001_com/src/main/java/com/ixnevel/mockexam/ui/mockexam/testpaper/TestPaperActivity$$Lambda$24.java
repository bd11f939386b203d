/*
 * Runnable that calls TestPaperActivity.lambda$null$20 with the activity and a TestPaperEntity,
 * both bound when create is called.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final /* synthetic */ class TestPaperActivity$$Lambda$24 implements Runnable {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$24(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  public static Runnable create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$24(testPaperActivity, testPaperEntity);
  }

  @Override // java.lang.Runnable
  public void run() {
    // Each call to run passes the same two references, so running this Runnable more than once
    // repeats the handler with the same arguments.
    TestPaperActivity.lambda$null$20(this.arg$1, this.arg$2);
  }
}
