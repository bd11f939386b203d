/*
 * Wraps a TestPaperActivity as a Runnable that calls onTimeUp each time it runs. Its executor
 * decides the thread.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$58 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$58(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$58(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.onTimeUp();
    }
}
