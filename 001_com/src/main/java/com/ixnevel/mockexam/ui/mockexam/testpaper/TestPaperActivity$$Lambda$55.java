/*
 * Holds a TestPaperActivity and a TestPaperEntity in an RxJava Consumer whose accept hands each
 * emitted value, cast to Integer, to submitItem with that entity.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$55 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;

    private TestPaperActivity$$Lambda$55(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$55(testPaperActivity, testPaperEntity);
    }

    /**
     * The same entity is passed for every item. A non-Integer item throws ClassCastException, and
     * exceptions from submitItem propagate to the caller.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.submitItem(this.entity, (Integer) obj);
    }
}
