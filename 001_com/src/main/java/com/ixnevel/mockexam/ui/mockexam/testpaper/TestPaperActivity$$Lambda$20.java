/*
 * Wraps TestPaperActivity.lambda$doOnNextQuestionTypeAB$16 as a Consumer over the activity and one
 * TestPaperEntity, forwarding each emitted item as an Integer third argument.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$20 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;

  private TestPaperActivity$$Lambda$20(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$20(testPaperActivity, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // A non-Integer item fails the cast here, so accept throws and the handler is never reached.
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$16(this.arg$1, this.arg$2, (Integer) obj);
  }
}
