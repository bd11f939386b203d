/*
 * Holds an activity and a double. run() calls TestPaperActivity.lambda$updateAmount$75 with both,
 * so the amount is fixed when the Runnable is built.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$63 implements Runnable {
    private final TestPaperActivity arg$1;
    private final double arg$2;

    private TestPaperActivity$$Lambda$63(TestPaperActivity testPaperActivity, double d) {
        arg$1 = testPaperActivity;
        // The primitive is copied into the field here, so later changes to the caller's variable
        // never reach run().
        arg$2 = d;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity, double d) {
        return new TestPaperActivity$$Lambda$63(testPaperActivity, d);
    }

    @Override
    public void run() {
        TestPaperActivity.lambda$updateAmount$75(arg$1, arg$2);
    }
}
