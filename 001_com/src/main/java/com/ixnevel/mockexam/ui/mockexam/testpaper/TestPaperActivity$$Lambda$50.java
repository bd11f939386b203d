/*
 * Wraps a TestPaperActivity as a Runnable that calls saveProgress each time it runs. The thread is
 * decided by whatever executes it.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$50 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$50(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$50(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.saveProgress();
    }
}
