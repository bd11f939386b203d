/*
 * Supplies a View.OnClickListener bound to one TestPaperActivity. Each click forwards that
 * activity and the clicked View to the static lambda$onCreate$78.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;
import android.view.View.OnClickListener;

final /* synthetic */class TestPaperActivity$$Lambda$64 implements OnClickListener {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$64(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static OnClickListener lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$64(testPaperActivity);
    }

    @Override
    public void onClick(View view) {
        // The View is the one Android reports as clicked. The same listener can therefore sit on
        // several views and the target still learns which one fired.
        TestPaperActivity.lambda$onCreate$78(arg$1, view);
    }
}
