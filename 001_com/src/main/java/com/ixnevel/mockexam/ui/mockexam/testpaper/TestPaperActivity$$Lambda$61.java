/*
 * Wraps one TestPaperActivity as a Runnable. run() does no work of its own and passes the activity
 * to the static lambda$loadPaper$70.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$61 implements Runnable {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$61(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$61(testPaperActivity);
    }

    @Override
    public void run() {
        // Executes on whichever thread calls run(). This class adds no thread switching of its
        // own.
        TestPaperActivity.lambda$loadPaper$70(arg$1);
    }
}
