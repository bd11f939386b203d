/*
 * Routes each value from an RxJava stream into TestPaperActivity.lambda$toggleAudioTranscribe$11.
 * The activity, a TestPaperEntity and a View are captured by create and passed ahead of the
 * emitted Integer on every call.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$15 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;

  private TestPaperActivity$$Lambda$15(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    return new TestPaperActivity$$Lambda$15(testPaperActivity, testPaperEntity, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // accept may be invoked many times, and each call reuses the same captured entity and view
    // references.
    TestPaperActivity.lambda$toggleAudioTranscribe$11(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
