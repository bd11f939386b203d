/*
 * RxJava Consumer keeping an activity, an entity and a View. For each value it receives, it calls
 * the static TestPaperActivity.lambda$null$103 with those three and the value as an Integer.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */class TestPaperActivity$$Lambda$81 implements Consumer {
    private final TestPaperActivity arg$1;
    private final TestPaperEntity arg$2;
    private final View arg$3;

    private TestPaperActivity$$Lambda$81(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        arg$1 = testPaperActivity;
        arg$2 = testPaperEntity;
        arg$3 = view;
    }

    /**
     * Each call builds a fresh instance, so separate subscriptions never share captured entities
     * or views.
     */
    public static Consumer lambdaFactory$(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        return new TestPaperActivity$$Lambda$81(testPaperActivity, testPaperEntity, view);
    }

    @Override
    public void accept(Object obj) throws Exception {
        TestPaperActivity.lambda$null$103(arg$1, arg$2, arg$3, (Integer) obj);
    }
}
