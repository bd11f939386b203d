/*
 * Timer task that runs when the timer fires and asks the outer presenter again, through
 * requestSrt, for the subtitle result of the stored id.
 */
package com.fz.ugc.presenter;

import java.util.TimerTask;

public class UGCSubtitleEditPresenter$4$1 extends TimerTask {
    final UGCSubtitleEditPresenter$4 this$1;

    UGCSubtitleEditPresenter$4$1(UGCSubtitleEditPresenter$4 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        this$1.this$0.requestSrt(this$1.id);
    }
}
