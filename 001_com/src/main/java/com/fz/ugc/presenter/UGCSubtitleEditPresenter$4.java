/*
 * Handles each reply to the subtitle-status request for one audio id, and uses the server's
 * progress code to choose between error, retry and success. Progress 0 or 1 schedules the same
 * request again on the presenter's shared timer. Progress 2 parses the returned SRT text into the
 * presenter's subtitle list. Progress 3 reports a save error, and any other code does nothing.
 */
package com.fz.ugc.presenter;

import com.fz.lib.logger.FZLogger;
import com.fz.ugc.edit.subtitle.UGCSrtUtil;
import com.fz.ugc.model.bean.UGCAudioSrtBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZResponse;

public class UGCSubtitleEditPresenter$4 extends FZNetBaseSubscriber<FZResponse<UGCAudioSrtBean>> {
    final UGCSubtitleEditPresenter this$0;
    final int id;

    UGCSubtitleEditPresenter$4(final UGCSubtitleEditPresenter this$0, final int n) {
        this.this$0 = this$0;
        this.id = n;
    }

    @Override
    public void showMessage(final String s) {
        super.showMessage(s);
        this$0.view.showSaveError();
    }

    @Override
    public void onSuccess(final FZResponse<UGCAudioSrtBean> fzResponse) {
        super.onSuccess(fzResponse);
        final UGCAudioSrtBean data = fzResponse.data;
        switch (data.progress) {
            case 3: {
                this$0.view.showSaveError();
                break;
            }
            case 0:
            case 1: {
                // Not finished yet: ask again after five seconds
                this$0.timer.schedule(new UGCSubtitleEditPresenter$4$1(this), 5000L);
                break;
            }
            case 2: {
                FZLogger.log(FZLogger.formatTag(this$0.tag), "get srt by audio success");
                // Clearing first makes a repeated success replace the earlier subtitles instead of
                // adding to them, so getSubtitles shows only the latest result.
                this$0.srts.clear();
                this$0.srts.addAll(UGCSrtUtil.parse(data.srt_content));
                this$0.view.showSaveSuccess();
                break;
            }
        }
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        this$0.view.showSaveError();
    }
}
