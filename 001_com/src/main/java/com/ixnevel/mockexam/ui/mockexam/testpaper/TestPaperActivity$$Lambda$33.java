/*
 * Consumer that calls TestPaperActivity.lambda$null$31 with the stored activity and
 * TestPaperEntity plus each emitted value cast to Integer.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$33 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$33(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  /**
   * create is the only way to build this adapter because the constructor is private.
   */
  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$33(testPaperActivity, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    TestPaperActivity.lambda$null$31(this.arg$1, this.arg$2, (Integer) obj);
  }
}
