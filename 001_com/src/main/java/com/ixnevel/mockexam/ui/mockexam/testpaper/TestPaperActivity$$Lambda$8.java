/*
 * Consumer capturing an activity and a TestPaperEntity but no View. accept casts the emitted value
 * to Integer and calls TestPaperActivity.lambda$initHolder$8 with all three.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */class TestPaperActivity$$Lambda$8 implements Consumer {
    private final TestPaperActivity arg$1;
    private final TestPaperEntity arg$2;

    private TestPaperActivity$$Lambda$8(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        arg$1 = testPaperActivity;
        arg$2 = testPaperEntity;
    }

    public static Consumer lambdaFactory$(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$8(testPaperActivity, testPaperEntity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Integer emission fails here with ClassCastException, and the handler is skipped.
        TestPaperActivity.lambda$initHolder$8(arg$1, arg$2, (Integer) obj);
    }
}
