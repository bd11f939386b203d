/*
 * Consumer that forwards each emitted value to TestPaperActivity.lambda$null$28, preceded by the
 * activity, entity and view stored by create.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */ class TestPaperActivity$$Lambda$30 implements Consumer {
  private final TestPaperActivity arg$1;
  private final TestPaperEntity arg$2;
  private final View arg$3;

  private TestPaperActivity$$Lambda$30(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    arg$1 = testPaperActivity;
    arg$2 = testPaperEntity;
    arg$3 = view;
  }

  public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
    return new TestPaperActivity$$Lambda$30(testPaperActivity, testPaperEntity, view);
  }

  @Override // io.reactivex.functions.Consumer
  public void accept(Object obj) throws Exception {
    // Every emission reuses the same three captured references; only the Integer argument changes
    // from call to call.
    TestPaperActivity.lambda$null$28(this.arg$1, this.arg$2, this.arg$3, (Integer) obj);
  }
}
