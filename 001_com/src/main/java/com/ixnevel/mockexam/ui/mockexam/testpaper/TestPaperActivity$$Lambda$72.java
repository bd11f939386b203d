/*
 * Runnable holding an activity, a View and a TestPaperEntity. run() passes them to
 * TestPaperActivity.lambda$showDialog$92 with the view before the entity.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final /* synthetic */class TestPaperActivity$$Lambda$72 implements Runnable {
    private final TestPaperActivity arg$1;
    private final View arg$2;
    private final TestPaperEntity arg$3;

    private TestPaperActivity$$Lambda$72(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
        arg$1 = testPaperActivity;
        arg$2 = view;
        arg$3 = testPaperEntity;
    }

    /**
     * The factory takes the View before the entity, the reverse of the Consumers that capture the
     * same two types. Callers must keep this order.
     */
    public static Runnable lambdaFactory$(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$72(testPaperActivity, view, testPaperEntity);
    }

    @Override
    public void run() {
        TestPaperActivity.lambda$showDialog$92(arg$1, arg$2, arg$3);
    }
}
