/*
 * Wraps a TestPaperActivity and a TestPaperEntity as a Runnable. Each run calls updateEntity with
 * the entity captured at creation.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final class TestPaperActivity$$Lambda$46 implements Runnable {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;

    private TestPaperActivity$$Lambda$46(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$46(testPaperActivity, testPaperEntity);
    }

    /**
     * It takes no input, so the same entity is passed each time it runs, on whatever thread
     * executes it.
     */
    @Override
    public void run() {
        this.activity.updateEntity(this.entity);
    }
}
