/*
 * Adapts a fixed TestPaperActivity, TestPaperEntity and View into an RxJava Consumer. Each value
 * it receives is forwarded to setItemAnswer with that entity and view.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$42 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;
    private final View view;

    private TestPaperActivity$$Lambda$42(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
        this.view = view;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        return new TestPaperActivity$$Lambda$42(testPaperActivity, testPaperEntity, view);
    }

    /**
     * A non-Integer item throws ClassCastException. Exceptions from setItemAnswer are not handled
     * here and reach the caller through the declared throws Exception.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.setItemAnswer(this.entity, this.view, (Integer) obj);
    }
}
