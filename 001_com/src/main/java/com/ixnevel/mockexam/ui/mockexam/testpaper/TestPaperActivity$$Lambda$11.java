/*
 * Adapts TestPaperActivity.lambda$jumpLookAnswer$7 to RxJava's Consumer interface. The activity,
 * entity and view are captured once by create, and each emitted value becomes the fourth argument.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$11 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;

  private TestPaperActivity$$Lambda$11(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    return new TestPaperActivity$$Lambda$11(testPaperActivity, testPaperEntity, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // The Integer cast is unchecked against the stream's type, so a source that emits a
    // non-Integer value throws ClassCastException here instead of reaching the handler.
    TestPaperActivity.lambda$jumpLookAnswer$7(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
