/*
 * Adapts TestPaperActivity.lambda$jumpDo$8 into a Consumer. The activity and one TestPaperEntity
 * are stored at creation, and each value the stream delivers is forwarded as an Integer.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

/**
 * Instances come only from create because the constructor is private, so every instance has both
 * fields set at once.
 */
final /* synthetic */ class TestPaperActivity$$Lambda$12 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$12(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$12(testPaperActivity, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    TestPaperActivity.lambda$jumpDo$8(this.arg$1, this.arg$2, (Integer) obj);
  }
}
