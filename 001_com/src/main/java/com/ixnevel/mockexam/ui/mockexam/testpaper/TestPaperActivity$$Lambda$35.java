/*
 * Wraps a TestPaperActivity as an RxJava Consumer that casts each emitted value to Integer and
 * passes it to showPage.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$35 implements Consumer {
    private final TestPaperActivity activity;

    private TestPaperActivity$$Lambda$35(TestPaperActivity testPaperActivity) {
        this.activity = testPaperActivity;
    }

    public static Consumer create(TestPaperActivity testPaperActivity) {
        return new TestPaperActivity$$Lambda$35(testPaperActivity);
    }

    /**
     * A non-Integer item makes the cast throw ClassCastException before showPage runs.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.showPage((Integer) obj);
    }
}
