/*
 * Adapter that calls TestPaperActivity.lambda$doOnNextQuestionTypeAB$17 for every emitted value.
 * The activity, a View and a TestPaperEntity are stored at creation and passed in that order.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$21 implements Consumer {
  private final TestPaperActivity arg$1;
  private final View arg$2;
  private final TestPaperEntity arg$3;

  private TestPaperActivity$$Lambda$21(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
    arg$1 = testPaperActivity;
    arg$2 = view;
    arg$3 = testPaperEntity;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
    return new TestPaperActivity$$Lambda$21(testPaperActivity, view, testPaperEntity);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // The view is passed before the entity, matching the field order, and the emitted item is cast
    // to Integer and given as the final argument.
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$17(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
