/*
 * Drives the small-video upload screen. It loads box details and a cached nature tree through
 * UGCModel, and it saves drafts or submissions in three steps: upload a cover, then upload a
 * video, then post the metadata. Each network subscription is added to the inherited
 * subscriptions, and results go back to the View by callbacks. The constructor must run first,
 * because it injects mUGCDependence through the router, and saveDraft and submit read the user id
 * and upload tokens from it. Only submit is guarded by the submitting flag, so saveDraft can start
 * several chains at once.
 */
package com.fz.ugc.presenter;

import android.annotation.SuppressLint;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCSmallVideoUploadContract;
import com.fz.ugc.event.SubmitSuccessEvent;
import com.fz.ugc.event.UploadSuccessEvent;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.model.UGCModel;
import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.SubmitBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.net.FZNetBaseSubscriber;
import com.fz.ugc.net.FZNetBaseSubscription;
import com.fz.ugc.net.FZNetManager;
import com.fz.ugc.net.FZResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UGCSmallVideoUploadPresenter extends FZBasePresenter implements UGCSmallVideoUploadContract.Presenter {

    /**
     * The router fills this in the constructor; saveDraft and submit call getUid and the token
     * getters on it, so a null here would throw a NullPointerException there.
     */
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;

    UGCSmallVideoUploadContract.View view;
    UGCModel model;
    /**
     * Caches the nature tree after its first successful load and stays null until then.
     */
    private List<NatureListBean> natureList;

    /**
     * Injection runs first so mUGCDependence is set before any upload method; setPresenter then
     * hands this instance to the view.
     */
    public UGCSmallVideoUploadPresenter(UGCSmallVideoUploadContract.View view, UGCModel model) {
        Router.getInstance().inject(this);
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void loadDetail(int id, final int type) {
        view.showProgress();
        if (type == 1){
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getBoxDetail(id), new FZNetBaseSubscriber<FZResponse<UGCBoxDetailBean>>() {
                @Override
                public void onSuccess(FZResponse<UGCBoxDetailBean> uploadSmallVideoCover) {
                    super.onSuccess(uploadSmallVideoCover);
                    // Progress is hidden only in onSuccess; neither subscriber in this method
                    // overrides onError.
                    view.showDetail(uploadSmallVideoCover.data);
                    view.hideProgress();
                }
            }));
        }else if (type == 2){
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getBoxDetailByNature(id), new FZNetBaseSubscriber<FZResponse<UGCBoxDetailBean>>() {
                @Override
                public void onSuccess(FZResponse<UGCBoxDetailBean> uploadSmallVideoCover) {
                    super.onSuccess(uploadSmallVideoCover);
                    view.showDetail(uploadSmallVideoCover.data);
                    view.hideProgress();
                }
            }));
        }

    }

    @Override
    public void loadNatureList() {
        // The first call fetches and stores the list; later calls show the cached list with no
        // request and no progress indicator. If the fetch never succeeds, natureList stays null
        // and the next call fetches again.
        if (natureList == null) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getNatureTree(), new FZNetBaseSubscriber<FZResponse<List<NatureListBean>>>() {
                @Override
                public void onSuccess(FZResponse<List<NatureListBean>> listFZResponse) {
                    super.onSuccess(listFZResponse);
                    natureList = listFZResponse.data;
                    view.showNatureList(natureList);
                    view.hideProgress();
                }
            }));
        }else {
            view.showNatureList(natureList);
        }
    }

    /**
     * Guards submit against overlapping runs; it is set true on entry and reset in every success
     * and error branch of the three-step chain.
     */
    boolean submitting;

    @Override
    public void saveDraft(final String videoPath, final String coverPath,
                                     final String title,
                                     final String description,
                                     final String tags,
                                     final String natureId,
                                     final String activityId,
                                     final String boxId,
                                     final String classId,
                                     final String subjectId,
                                     final String sourceType,
                                     final String width,
                                     final String height,
                                     final String duration,
                                     final String extra) {
        view.showProgress();
        // The object key is a date folder, then the millisecond time with the uid appended
        // directly, e.g. millis 1000 and uid 7 give "<yyyy-MM-dd>/10007.jpg". It is final so the
        // nested callbacks can pass it on.
        @SuppressLint("SimpleDateFormat") final String coverKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + mUGCDependence.getUid() + ".jpg";

        //上传封面
        uploadFile(coverPath, mUGCDependence.getUploadPicToken(), coverKey, new FZNetManager.UploadCallback() {
            @Override
            public void onProgress(double progress) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                // The video key is built only after the cover finishes, so its timestamp is later
                // than the cover's; it ends in "v_1.mp4".
                String videoKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + mUGCDependence.getUid() + "v_1.mp4";
                //上传视频
                uploadFile(videoPath, mUGCDependence.getUploadToken(), videoKey, new FZNetManager.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Sends the storage keys rather than local paths, and passes duration
                        // before width and height, unlike the parameter order.
                        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitVideo(title, coverKey, videoKey, description, tags, natureId, activityId, boxId, classId, subjectId, sourceType, duration, width, height, extra, 2),
                                new FZNetBaseSubscriber<FZResponse>() {
                                    @Override
                                    public void onSuccess(FZResponse fzResponse) {
                                        super.onSuccess(fzResponse);
                                        view.onSaveSuccess();
                                        view.hideProgress();
                                        EventBus.getDefault().post(new UploadSuccessEvent());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        view.hideProgress();
                                    }
                                })
                        );
                    }

                    @Override
                    public void onError(String message) {
                        view.hideProgress();
                    }
                });
            }

            @Override
            public void onError(String message) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void submit(final String videoPath, final String coverPath,
                                     final String title,
                                     final String description,
                                     final String tags,
                                     final String natureId,
                                     final String activityId,
                                     final String boxId,
                                     final String classId,
                                     final String subjectId) {
        // A second call while a submission is running returns here with no feedback to the view.
        if (submitting)return;
        submitting = true;
        view.showProgress();
        // Same key scheme as in saveDraft: date folder, millis, uid, ".jpg".
        @SuppressLint("SimpleDateFormat") final String coverKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + mUGCDependence.getUid() + ".jpg";

        //上传封面
        uploadFile(coverPath, mUGCDependence.getUploadPicToken(), coverKey, new FZNetManager.UploadCallback() {
            @Override
            public void onProgress(double progress) {

            }

            @Override
            public void onSuccess(JSONObject response) {
                String videoKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + mUGCDependence.getUid() + "v_1.mp4";
                //上传视频
                uploadFile(videoPath, mUGCDependence.getUploadToken(), videoKey, new FZNetManager.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // Only title, both keys, description and the box, class and subject ids go
                        // to submitUgcShort.
                        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitUgcShort(title, coverKey, videoKey, description, boxId, classId, subjectId),
                                new FZNetBaseSubscriber<FZResponse<SubmitBean>>() {
                                    @Override
                                    public void onSuccess(FZResponse<SubmitBean> fzResponse) {
                                        super.onSuccess(fzResponse);
                                        view.hideProgress();
                                        // A data code of "30000001" is shown as an expired
                                        // activity, and then neither onSubmitSuccess nor the event
                                        // happens.
                                        if (fzResponse.data != null && "30000001".equals(fzResponse.data.code)){
                                            view.showActivityExpired();
                                        }else {
                                            view.onSubmitSuccess();
                                            SubmitSuccessEvent successEvent = new SubmitSuccessEvent();
                                            // Listeners of SubmitSuccessEvent receive type 2 from
                                            // this path.
                                            successEvent.type = 2;
                                            EventBus.getDefault().post(successEvent);
                                        }
                                        // Reset after either branch so a later submit can proceed.
                                        submitting = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Clears the guard on network or server failure.
                                        // super.onError may also report the error, and progress
                                        // is hidden here on this path.
                                        view.hideProgress();
                                        submitting = false;
                                    }
                                })
                        );
                    }

                    @Override
                    public void onError(String message) {
                        // The video upload failed after the cover was stored under coverKey, and
                        // no record is sent.
                        view.hideProgress();
                        submitting = false;
                    }
                });
            }

            @Override
            public void onError(String message) {
                // The cover upload failed, so no video upload or submission starts.
                view.hideProgress();
                submitting = false;
            }
        });
    }

    /**
     * Both flows reach FZNetManager's shared instance here; the callers pass the token getters'
     * results as bucketName and the built keys as objectName.
     */
    final void uploadFile(String localFilePath, String bucketName, String objectName, FZNetManager.UploadCallback callback) {
        FZNetManager.getInstance().upload(localFilePath, bucketName, objectName, callback);
    }
}
