/*
 * Wraps a TestPaperActivity as a Runnable that calls startTimer when run. The thread is chosen by
 * whoever executes it.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$59 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$59(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$59(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.startTimer();
    }
}
