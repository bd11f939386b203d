/*
 * Consumer that passes the captured activity and TestPaperEntity, plus each emitted Integer, to
 * TestPaperActivity.lambda$doOnNextQuestionTypeAB$18.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$22 implements Consumer {
  private final TestPaperActivity arg$1;
  /**
   * The entity reference is stored once, so every emission sees the same object, including any
   * changes made to that object in the meantime.
   */
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$22(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$22(testPaperActivity, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$18(this.arg$1, this.arg$2, (Integer) obj);
  }
}
