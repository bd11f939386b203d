/*
 * Runnable that captures an activity, two strings and a TestPaperEntity. On run() it hands them,
 * in the same order, to TestPaperActivity.lambda$showDialog$86.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final /* synthetic */class TestPaperActivity$$Lambda$68 implements Runnable {
    private final TestPaperActivity arg$1;
    private final String arg$2;
    private final String arg$3;
    private final TestPaperEntity arg$4;

    private TestPaperActivity$$Lambda$68(TestPaperActivity testPaperActivity, String str, String str2, TestPaperEntity testPaperEntity) {
        this.arg$1 = testPaperActivity;
        this.arg$2 = str;
        this.arg$3 = str2;
        this.arg$4 = testPaperEntity;
    }

    /**
     * The two String parameters share a type, so the compiler cannot catch them being swapped. The
     * order given here is the order lambda$showDialog$86 receives.
     */
    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity, String str, String str2, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$68(testPaperActivity, str, str2, testPaperEntity);
    }

    @Override
    public void run() {
        TestPaperActivity.lambda$showDialog$86(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
    }
}
