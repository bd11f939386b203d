/*
 * Consumer for TestPaperActivity.lambda$doOnNextQuestionTypeAB$14. It stores the activity, then an
 * entity, then a view, and calls the handler with those in the same order followed by the emitted
 * Integer.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$18 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;

  private TestPaperActivity$$Lambda$18(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    return new TestPaperActivity$$Lambda$18(testPaperActivity, testPaperEntity, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // The order here is entity then view, which is the reverse of the neighbouring adapters for
    // $15 and $17, so each create call must match its own handler's order.
    TestPaperActivity.lambda$doOnNextQuestionTypeAB$14(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
