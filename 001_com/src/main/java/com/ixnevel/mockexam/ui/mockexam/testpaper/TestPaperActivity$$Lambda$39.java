/*
 * Captures a TestPaperActivity and a TestPaperEntity in an RxJava Consumer, which forwards each
 * emitted value, cast to Integer, to refreshItem with that entity. No view is involved.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$39 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;

    private TestPaperActivity$$Lambda$39(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$39(testPaperActivity, testPaperEntity);
    }

    /**
     * The entity is set once by create, so every item refreshes against the same entity.
     * Non-Integer items throw ClassCastException.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.refreshItem(this.entity, (Integer) obj);
    }
}
