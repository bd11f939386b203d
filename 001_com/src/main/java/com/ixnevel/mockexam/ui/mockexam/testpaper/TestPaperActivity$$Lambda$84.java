/*
 * Shared, stateless dialog click listener. lambdaFactory$ returns the same instance on every call,
 * and onClick passes the dialog and which value to TestPaperActivity.lambda$showDialog$109 without
 * any activity.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final /* synthetic */class TestPaperActivity$$Lambda$84 implements OnClickListener {
    private static final TestPaperActivity$$Lambda$84 instance = new TestPaperActivity$$Lambda$84();

    private TestPaperActivity$$Lambda$84() {
    }

    public static OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TestPaperActivity.lambda$showDialog$109(dialogInterface, i);
    }
}
