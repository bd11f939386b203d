/*
 * First upload callback of the save flow, invoked after the cover image upload. On success it
 * builds the storage key for the video, uploads the video file with the upload token from
 * mUGCDependence, and hands that key to a second callback so the submit call can refer to it. On
 * error it hides the progress that saveSubtitle showed.
 */
package com.fz.ugc.presenter;

import com.fz.ugc.net.FZNetManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class UGCSubtitleEditPresenter$5 implements FZNetManager.UploadCallback {
    final UGCSubtitleEditPresenter this$0;
    final String val$videoPath;
    final String val$coverKey;
    final String val$title;
    final int val$type;
    final String val$extra;

    UGCSubtitleEditPresenter$5(final UGCSubtitleEditPresenter this$0, final String val$videoPath, final String val$coverKey, final String val$title, final int val$type, final String val$extra) {
        this.this$0 = this$0;
        this.val$videoPath = val$videoPath;
        this.val$coverKey = val$coverKey;
        this.val$title = val$title;
        this.val$type = val$type;
        this.val$extra = val$extra;
    }

    @Override
    public void onProgress(final double n) {
    }

    @Override
    public void onSuccess(final JSONObject jsonObject) {
        final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        final String separator = File.separator;
        final StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(this.this$0.mUGCDependence.getUid());
        sb.append(".mp4");
        // The key is the date folder and separator, followed by millis and uid joined with no
        // separator. For example, millis 1000 and uid 42 give the file part 100042.mp4.
        final String key = date + separator + sb.toString();
        final UGCSubtitleEditPresenter presenter = this.this$0;
        presenter.uploadFileWithCallback(this.val$videoPath, presenter.mUGCDependence.getUploadToken(), key, new UGCSubtitleEditPresenter$5$1(this, key));
    }

    @Override
    public void onError(final String s) {
        this.this$0.view.hideProgress();
    }
}
