/*
 * Wraps TestPaperActivity.lambda$jumpLookAnswer$6 as an RxJava Consumer. The activity, a
 * TestPaperEntity and a View are fixed when create is called, and each emitted value is appended
 * as the last argument.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$10 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;

  private TestPaperActivity$$Lambda$10(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    return new TestPaperActivity$$Lambda$10(testPaperActivity, testPaperEntity, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // The emitted item is cast to Integer, so a source that emits any other type fails here with a
    // ClassCastException before the handler runs.
    TestPaperActivity.lambda$jumpLookAnswer$6(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
