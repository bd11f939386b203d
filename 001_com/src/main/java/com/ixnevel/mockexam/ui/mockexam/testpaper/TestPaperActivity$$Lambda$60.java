/*
 * Wraps a TestPaperActivity as a Runnable that calls dismissLoading each time it runs. The thread
 * depends on whoever executes it.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$60 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$60(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$60(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.dismissLoading();
    }
}
