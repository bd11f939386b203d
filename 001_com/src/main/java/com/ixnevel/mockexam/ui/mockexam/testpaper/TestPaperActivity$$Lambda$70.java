/*
 * Runnable bound to one TestPaperActivity. run() calls the static
 * TestPaperActivity.lambda$clearRecords$90 with it.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$70 implements Runnable {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$70(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$70(testPaperActivity);
    }

    @Override
    public void run() {
        // Runs on the caller's thread. Scheduling is left entirely to whoever receives the
        // Runnable.
        TestPaperActivity.lambda$clearRecords$90(arg$1);
    }
}
