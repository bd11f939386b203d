/*
 * Turns a click on a View into a call to TestPaperActivity.lambda$initToolBar$0, passing the
 * activity captured by create together with the view that was clicked.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

final /* synthetic */ class TestPaperActivity$$Lambda$1 implements View.OnClickListener {
  private final TestPaperActivity arg$1;

  private TestPaperActivity$$Lambda$1(TestPaperActivity testPaperActivity) {
    arg$1 = testPaperActivity;
  }

  public static View.OnClickListener create(TestPaperActivity testPaperActivity) {
    return new TestPaperActivity$$Lambda$1(testPaperActivity);
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View arg0) {
    TestPaperActivity.lambda$initToolBar$0(this.arg$1, arg0);
  }
}
