/*
 * Wraps a TestPaperActivity as a Runnable whose run calls checkAnswers. The thread it runs on is
 * set by whoever executes it.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$47 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$47(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$47(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.checkAnswers();
    }
}
