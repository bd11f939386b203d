/*
 * Subscriber for the final video submit call in the save flow. On success it hides the progress
 * and posts an UploadSuccessEvent on the default EventBus, so the progress that saveSubtitle
 * showed is taken down whichever way the call ends.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.event.UploadSuccessEvent;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZResponse;

import org.greenrobot.eventbus.EventBus;

public class UGCSubtitleEditPresenter$5$1$1 extends FZNetBaseSubscriber<FZResponse> {
    final UGCSubtitleEditPresenter$5$1 this$2;

    UGCSubtitleEditPresenter$5$1$1(final UGCSubtitleEditPresenter$5$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onSuccess(final FZResponse fzResponse) {
        super.onSuccess(fzResponse);
        this.this$2.this$1.this$0.view.hideProgress();
        EventBus.getDefault().post(new UploadSuccessEvent());
    }

    @Override
    public void showMessage(String message) {
        // A failed save shows its message and takes the progress down.
        super.showMessage(message);
        this.this$2.this$1.this$0.view.hideProgress();
    }
}
