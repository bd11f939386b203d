/*
 * Consumer that stores an activity, a View and a TestPaperEntity, the view before the entity. For
 * each emission it calls TestPaperActivity.lambda$null$95 with those three and the value as an
 * Integer.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */class TestPaperActivity$$Lambda$74 implements Consumer {
    private final TestPaperActivity arg$1;
    private final View arg$2;
    private final TestPaperEntity arg$3;

    private TestPaperActivity$$Lambda$74(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
        arg$1 = testPaperActivity;
        arg$2 = view;
        arg$3 = testPaperEntity;
    }

    /**
     * The parameter order here, activity then view then entity, differs from the sibling Consumers
     * that take the entity first. Both the factory call and the forwarded call follow it.
     */
    public static Consumer lambdaFactory$(TestPaperActivity testPaperActivity, View view, TestPaperEntity testPaperEntity) {
        return new TestPaperActivity$$Lambda$74(testPaperActivity, view, testPaperEntity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        TestPaperActivity.lambda$null$95(arg$1, arg$2, arg$3, (Integer) obj);
    }
}
