/*
 * Stateless Consumer kept as one shared instance. accept casts each value to Integer and passes
 * only that to the static TestPaperActivity.lambda$null$96, with no activity captured.
 */
package com.ixnevel.mockexam.ui.mockexam.testpaper;

import io.reactivex.functions.Consumer;

final /* synthetic */class TestPaperActivity$$Lambda$75 implements Consumer {
    private static final TestPaperActivity$$Lambda$75 instance = new TestPaperActivity$$Lambda$75();

    private TestPaperActivity$$Lambda$75() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        TestPaperActivity.lambda$null$96((Integer) obj);
    }
}
