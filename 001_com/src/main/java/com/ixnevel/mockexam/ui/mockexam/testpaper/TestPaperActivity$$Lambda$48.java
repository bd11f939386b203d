/*
 * Wraps a TestPaperActivity as a Runnable that calls resetTimer each time it runs. Its executor
 * decides which thread that happens on.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final class TestPaperActivity$$Lambda$48 implements Runnable {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$48(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$48(testPaperActivity);
    }

    @Override
    public void run() {
        this.activity.resetTimer();
    }
}
