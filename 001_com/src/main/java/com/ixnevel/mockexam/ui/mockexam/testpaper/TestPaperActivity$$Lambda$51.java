/*
 * Adapts a TestPaperActivity, a TestPaperEntity and a View into an RxJava Consumer. Each received
 * value is routed to markItem together with the stored entity and view.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$51 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;
    private final View view;

    private TestPaperActivity$$Lambda$51(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
        this.view = view;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        return new TestPaperActivity$$Lambda$51(testPaperActivity, testPaperEntity, view);
    }

    /**
     * A non-Integer item throws ClassCastException. Exceptions from markItem are not caught here
     * and pass out through the declared throws Exception.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.markItem(this.entity, this.view, (Integer) obj);
    }
}
