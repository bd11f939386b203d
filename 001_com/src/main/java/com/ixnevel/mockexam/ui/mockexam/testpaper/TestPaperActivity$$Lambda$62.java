/*
 * Captures an activity, two strings and an int when lambdaFactory$ is called. It replays them
 * unchanged to TestPaperActivity.lambda$showItem$74 each time run() executes.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$62 implements Runnable {
    private final TestPaperActivity arg$1;
    private final String arg$2;
    private final int arg$3;
    private final String arg$4;

    private TestPaperActivity$$Lambda$62(TestPaperActivity testPaperActivity, String str, int i, String str2) {
        this.arg$1 = testPaperActivity;
        this.arg$2 = str;
        this.arg$3 = i;
        this.arg$4 = str2;
    }

    /**
     * Argument order matters here. Both String parameters share a type, so swapping them at a call
     * site still compiles but hands them to lambda$showItem$74 in the wrong slots.
     */
    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity, String str, int i, String str2) {
        return new TestPaperActivity$$Lambda$62(testPaperActivity, str, i, str2);
    }

    @Override
    public void run() {
        TestPaperActivity.lambda$showItem$74(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
    }
}
