/*
 * Feeds each emitted value into TestPaperActivity.lambda$setQuestion$9 along with four values
 * captured at creation: the activity, two TestPaperEntity objects and a View.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$13 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final TestPaperEntity arg$3;
  private final View arg$4;

  /**
   * Both entity parameters have the same type, so swapping them in a call to create would still
   * compile but would silently swap the second and third arguments of the handler.
   */
  private TestPaperActivity$$Lambda$13(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, TestPaperEntity testPaperEntity2, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = testPaperEntity2;
    arg$4 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, TestPaperEntity testPaperEntity2, View view) {
    return new TestPaperActivity$$Lambda$13(testPaperActivity, testPaperEntity, testPaperEntity2, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    TestPaperActivity.lambda$setQuestion$9(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (Integer) obj);
  }
}
