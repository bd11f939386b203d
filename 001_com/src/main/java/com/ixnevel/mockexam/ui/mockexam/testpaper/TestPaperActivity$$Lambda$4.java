/*
 * Turns a TestPaperActivity into a View.OnClickListener, so that a click on any view this listener
 * is attached to is handed to handleClick together with the clicked view itself.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

final class TestPaperActivity$$Lambda$4 implements View.OnClickListener {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$4(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static View.OnClickListener create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$4(testPaperActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick(view);
    }
}
