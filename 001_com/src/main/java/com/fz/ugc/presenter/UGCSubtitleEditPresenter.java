/*
 * Presenter for the subtitle editing screen, driving two server flows. Loading gets an upload
 * token for a WAV key, uploads the audio, asks for a recognition job id by that key, then polls
 * the job through requestSrt until srts is filled. Saving uploads the cover, then the video, then
 * submits the record between showProgress and hideProgress. Every subscription joins the inherited
 * subscriptions.
 */
package com.fz.ugc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCSubtitleEditContract;
import com.fz.ugc.edit.subtitle.UGCSrt;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.UGCIdentityAudioSrtBean;
import com.fz.ugc.model.bean.UGCUploadTokenBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONObject;

public class UGCSubtitleEditPresenter extends FZBasePresenter implements UGCSubtitleEditContract.Presenter {
    UGCSubtitleEditContract.View view;
    UGCModel model;
    /**
     * The status subscriber clears and refills this list, and getSubtitles returns this same list
     * object.
     */
    List<UGCSrt> srts = new ArrayList<>();
    /**
     * A single timer for the presenter, on which the status subscriber schedules each retry five
     * seconds later.
     */
    Timer timer = new Timer();
    /**
     * Set by the Router injection in the constructor. The save steps read the uid and both upload
     * tokens from it.
     */
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    @Override
    public List<UGCSrt> getSubtitles() {
        return srts;
    }

    public UGCSubtitleEditPresenter(UGCSubtitleEditContract.View view, UGCModel model) {
        // Injection runs first so that mUGCDependence is set before any save call reads it.
        Router.getInstance().inject(this);
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void loadSubtitles(String audioFileName) {
        // The key is the date folder, the separator, the current millis and the fixed suffix
        // ugcdev.wav. The token request, the upload and the identity lookup all use this same key.
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())
                + File.separator + System.currentTimeMillis() + "ugcdev.wav";
        FZLogger.log(FZLogger.formatTag(tag), "get srt by audio:" + key);
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUploadToken(key, "1", "1"),
                new FZNetBaseSubscriber<FZResponse<UGCUploadTokenBean>>() {
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        view.showSaveError();
                    }

                    @Override
                    public void onSuccess(FZResponse<UGCUploadTokenBean> response) {
                        super.onSuccess(response);
                        // The upload uses the locally built key, so the identity lookup that
                        // follows can find the file.
                        uploadFile(audioFileName, response.data.uploadToken, key);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showSaveError();
                    }
                }));
    }

    private void uploadFile(final String audioFileName, String token, final String resourceKey) {
        FZNetManager.getInstance().upload(audioFileName, token, resourceKey, new FZNetManager.UploadCallback() {
            @Override
            public void onProgress(double ratio) {

            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                requestSrtByIdentity(resourceKey);
            }

            @Override
            public void onError(String s) {
                view.showSaveError();
            }
        });
    }


    private void requestSrtByIdentity(String identity) {
        FZLogger.log(FZLogger.formatTag(tag), "get srt by audio start identity");
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getIdentityAudioSrt(identity),
                new FZNetBaseSubscriber<FZResponse<UGCIdentityAudioSrtBean>>() {
                    @Override
                    public void showMessage(String msg) {
                        super.showMessage(msg);
                        view.showSaveError();
                    }

                    @Override
                    public void onSuccess(FZResponse<UGCIdentityAudioSrtBean> identityAudioSrtBeanFZResponse) {
                        super.onSuccess(identityAudioSrtBeanFZResponse);
                        // The job id arrives as a string and must parse as a decimal integer.
                        // Polling starts from it.
                        requestSrt(Integer.parseInt(identityAudioSrtBeanFZResponse.data.id));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showSaveError();
                    }
                }));
    }

    /**
     * Called once from the identity step and again on each timer retry. Each call adds a new
     * subscription.
     */
    final void requestSrt(final int id) {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getAudioSrt(id),
                new UGCSubtitleEditPresenter$4(this, id)));
    }

    @Override
    public void saveSubtitle(final String videoPath, final String coverPath, final String title, final String extra, final int type) {
        view.showProgress();

        // Uses the same date and millis key scheme as the video, with the uid before .jpg. The
        // cover is uploaded with the picture token.
        final String coverKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())
                + File.separator + System.currentTimeMillis()
                + mUGCDependence.getUid() + ".jpg";
        uploadFileWithCallback(coverPath, mUGCDependence.getUploadPicToken(), coverKey,
                new UGCSubtitleEditPresenter$5(this, videoPath, coverKey, title, type, extra));
    }

    /**
     * Shared by the cover and video upload steps. Any file path, token and key pass straight to
     * FZNetManager.
     */
    final void uploadFileWithCallback(String coverPath, String upload_token, String coverKey, FZNetManager.UploadCallback uploadCallback) {
        FZNetManager.getInstance().upload(coverPath, upload_token, coverKey, uploadCallback);
    }
}
