/*
 * Holds a TestPaperActivity, a TestPaperEntity and a View, fixed by create, as an RxJava Consumer.
 * Each emitted value is forwarded to onItemClick with that entity and view.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final class TestPaperActivity$$Lambda$5 implements Consumer {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;
    private final View view;

    private TestPaperActivity$$Lambda$5(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
        this.view = view;
    }

    public static Consumer create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        return new TestPaperActivity$$Lambda$5(testPaperActivity, testPaperEntity, view);
    }

    /**
     * The item must be an Integer, or the cast throws ClassCastException. Anything onItemClick
     * throws propagates to whoever invoked accept.
     */
    @Override
    public void accept(Object obj) throws Exception {
        this.activity.onItemClick(this.entity, this.view, (Integer) obj);
    }
}
