/*
 * Consumer that forwards each emitted value, cast to Integer, to
 * TestPaperActivity.lambda$setQuestion$10, together with the activity and the one TestPaperEntity
 * stored by create.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$14 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$14(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$14(testPaperActivity, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // A non-Integer emission fails the cast and surfaces as an exception thrown from accept.
    TestPaperActivity.lambda$setQuestion$10(this.arg$1, this.arg$2, (Integer) obj);
  }
}
