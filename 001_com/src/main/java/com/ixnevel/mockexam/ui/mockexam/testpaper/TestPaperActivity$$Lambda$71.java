/*
 * Runnable whose run() calls finishPaper() directly on the captured TestPaperActivity. finishPaper
 * must therefore stay accessible from this package for the class to compile.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

final /* synthetic */class TestPaperActivity$$Lambda$71 implements Runnable {
    private final TestPaperActivity arg$1;

    private TestPaperActivity$$Lambda$71(TestPaperActivity testPaperActivity) {
        arg$1 = testPaperActivity;
    }

    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$71(testPaperActivity);
    }

    @Override
    public void run() {
        this.arg$1.finishPaper();
    }
}
