/*
 * Runnable that stores an activity, an int and a String at creation. On run() it calls
 * TestPaperActivity.lambda$saveAnswer$123 with them in that order.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$93 implements Runnable {
    private final TestPaperActivity arg$1;
    private final int arg$2;
    private final String arg$3;

    private TestPaperActivity$$Lambda$93(TestPaperActivity testPaperActivity, int i, String str) {
        arg$1 = testPaperActivity;
        arg$2 = i;
        arg$3 = str;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity, int i, String str) {
        return new TestPaperActivity$$Lambda$93(testPaperActivity, i, str);
    }

    @Override
    public void run() {
        // The values are captured once. A run() executed later still sees the int and String given
        // to lambdaFactory$, not newer ones.
        TestPaperActivity.lambda$saveAnswer$123(arg$1, arg$2, arg$3);
    }
}
