/*
 * Consumer capturing an activity, a TestPaperEntity and a View. Each emitted value is cast to
 * Integer and handed, after the three captured objects, to TestPaperActivity.lambda$initHolder$9.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import android.view.View;

import com.ixnevel.mockexam.entity.testpager.TestPaperEntity;

import io.reactivex.functions.Consumer;

final /* synthetic */class TestPaperActivity$$Lambda$9 implements Consumer {
    private final TestPaperActivity arg$1;
    private final TestPaperEntity arg$2;
    private final View arg$3;

    private TestPaperActivity$$Lambda$9(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        arg$1 = testPaperActivity;
        arg$2 = testPaperEntity;
        arg$3 = view;
    }

    public static Consumer lambdaFactory$(TestPaperActivity testPaperActivity, TestPaperEntity testPaperEntity, View view) {
        return new TestPaperActivity$$Lambda$9(testPaperActivity, testPaperEntity, view);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Values of any type other than Integer fail this cast with ClassCastException, and the
        // handler does not run.
        TestPaperActivity.lambda$initHolder$9(arg$1, arg$2, arg$3, (Integer) obj);
    }
}
