/*
 * Captures a TestPaperActivity and a TestPaperEntity in an RxJava Consumer that passes each
 * emitted value, cast to Integer, to clearItem along with the stored entity.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$45 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;

    private TestPaperActivity$$Lambda$45(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$45(testPaperActivity, testPaperEntity);
    }

    /**
     * The entity is fixed by create, so every item clears against the same entity. A non-Integer
     * item throws ClassCastException, and errors from clearItem propagate.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.clearItem(this.entity, (Integer) obj);
    }
}
