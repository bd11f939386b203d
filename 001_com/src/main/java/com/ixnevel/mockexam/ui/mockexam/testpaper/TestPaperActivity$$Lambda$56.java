/*
 * Wraps a TestPaperActivity as a Runnable that calls showSubmitDialog when run. The code that
 * executes it picks the thread.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$56 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$56(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$56(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.showSubmitDialog();
    }
}
