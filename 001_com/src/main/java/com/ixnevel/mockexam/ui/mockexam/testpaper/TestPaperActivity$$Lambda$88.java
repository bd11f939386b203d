/*
 * Captures a TestPaperActivity as a dialog click listener. onClick passes it, the dialog and the
 * which value to the static TestPaperActivity.lambda$showDialog$116.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final /* synthetic */class TestPaperActivity$$Lambda$88 implements OnClickListener {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$88(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static OnClickListener lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$88(testPaperActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog argument is the one that raised the click, so the target can dismiss or
        // inspect that exact dialog.
        TestPaperActivity.lambda$showDialog$116(arg$1, dialogInterface, i);
    }
}
