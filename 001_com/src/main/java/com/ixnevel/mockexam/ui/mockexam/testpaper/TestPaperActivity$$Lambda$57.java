/*
 * Captures a TestPaperActivity and a TestPaperEntity as a Runnable whose run calls loadEntity with
 * the entity stored by create.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

final class TestPaperActivity$$Lambda$57 implements Runnable {
    private final TestPaperActivity activity;
    private final TestPaperEntity entity;

    private TestPaperActivity$$Lambda$57(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        this.activity = testPaperActivity;
        this.entity = testPaperEntity;
    }

    public static Runnable create(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$57(testPaperActivity, testPaperEntity);
    }

    /**
     * There is no parameter, so every run loads the same entity, on whichever thread executes this
     * Runnable.
     */
    @Override
    public void run() {
        this.activity.loadEntity(this.entity);
    }
}
