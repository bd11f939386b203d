/*
 * Consumer for TestPaperActivity.lambda$doOnNextQuestionTypeAB$15. It captures the activity, a
 * View and a TestPaperEntity in that order and passes the emitted Integer last.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$19 implements Consumer {
  private final TestPaperActivity arg$1;
  private final View arg$2;
  private final TestPaperEntity arg$3;

  /**
   * The View comes before the entity in both create and the fields, so callers must supply the
   * arguments in that order; the two types differ, so a swap would not compile.
   */
  private TestPaperActivity$$Lambda$19(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = view;
    arg$3 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$19(testPaperActivity, view, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$15(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
