/*
 * Second upload callback of the save flow, run once the video file has been uploaded under
 * val$videoKey. Its onSuccess submits the video record through the model with the cover key, video
 * key and title that the enclosing callback captured. It routes val$extra by type: type 1 sends it
 * in the first extra slot, type 2 in the second, and any other type sends neither. The submit
 * subscription is added to the presenter's subscriptions, and an upload error only hides the
 * progress.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.model.UGCModel;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class UGCSubtitleEditPresenter$5$1 implements FZNetManager.UploadCallback {
    final UGCSubtitleEditPresenter$5 this$1;
    final String val$videoKey;

    UGCSubtitleEditPresenter$5$1(final UGCSubtitleEditPresenter$5 this$1, final String val$videoKey) {
        this.this$1 = this$1;
        this.val$videoKey = val$videoKey;
    }

    @Override
    public void onProgress(final double n) {
    }

    @Override
    public void onSuccess(final JSONObject jsonObject) {
        final CompositeSubscription subscriptions = this.this$1.this$0.subscriptions;
        final UGCModel model = this.this$1.this$0.model;
        final String coverKey = this.this$1.val$coverKey;
        final String videoKey = this.val$videoKey;
        final String title = this.this$1.val$title;
        String extraForType2 = null;
        String extraForType1;
        if (this.this$1.val$type == 1) {
            extraForType1 = this.this$1.val$extra;
        } else {
            extraForType1 = null;
        }
        if (this.this$1.val$type == 2) {
            extraForType2 = this.this$1.val$extra;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitVideo(null, coverKey, videoKey, null, null, null, null, null, null, null, null, title, extraForType1, extraForType2, null, 1), new UGCSubtitleEditPresenter$5$1$1(this)));
    }

    @Override
    public void onError(final String s) {
        this.this$1.this$0.view.hideProgress();
    }
}
