/*
 * Runnable bound to one TestPaperActivity. Its run() calls the static
 * TestPaperActivity.lambda$clearRecords$89 with that activity.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$69 implements Runnable {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$69(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$69(testPaperActivity);
    }

    @Override
    public void run() {
        // The Runnable can be run more than once. Each run() repeats the same call with the same
        // activity.
        TestPaperActivity.lambda$clearRecords$89(arg$1);
    }
}
