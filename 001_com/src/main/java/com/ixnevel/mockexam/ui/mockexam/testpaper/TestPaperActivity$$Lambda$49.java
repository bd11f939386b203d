/*
 * Wraps a TestPaperActivity as a Runnable that calls startTimer when run. The code that executes
 * it chooses the thread.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$49 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$49(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$49(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.startTimer();
    }
}
