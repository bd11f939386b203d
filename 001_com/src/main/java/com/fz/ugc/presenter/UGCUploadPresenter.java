/*
 * Drives the school-box upload screen: it loads option lists and box details into the view, and
 * turns form input into file uploads followed by a server request. Network requests go through
 * UGCModel observables wrapped by FZNetBaseSubscription, each added to the inherited subscriptions
 * collection, while files go through FZNetManager via uploadFile. The constructor injects
 * mUGCDependence, which supplies the user id and upload tokens that both submit and saveDraft
 * need. Submitting and saving chain three steps in order: cover upload, then video upload, then
 * the model request, each started only from the previous step's success callback. natureList is a
 * cache shared by loadDetail and loadNatureList.
 */
package com.fz.ugc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.ugc.base.FZBasePresenter;
import com.fz.ugc.contract.UGCUploadContract;
import com.fz.ugc.ependenced.UGCDependence;
import com.fz.ugc.event.SubmitSuccessEvent;
import com.fz.ugc.event.UploadSuccessEvent;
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

public class UGCUploadPresenter extends FZBasePresenter implements UGCUploadContract.Presenter {
    UGCUploadContract.View view;
    UGCModel model;
    @Autowired(name = "/dependenceUgc/Ugc")
    UGCDependence mUGCDependence;
    /**
     * Guards submit against re-entry: set before the cover upload starts and cleared on each
     * terminal callback of the chain, whether success or error.
     */
    boolean submitting;
    /**
     * Null until a nature-list request succeeds, then replaced by each later success in loadDetail
     * or loadNatureList.
     */
    List<NatureListBean> natureList;

    public UGCUploadPresenter(UGCUploadContract.View view, UGCModel model) {
        // Injection runs first so that mUGCDependence is set before the view can call back into
        // submit or saveDraft after setPresenter.
        Router.getInstance().inject(this);
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    /**
     * Fetches the nature list first and only then the box detail, so showDetail gets the list just
     * stored; type 1 looks the box up with getBoxDetail and type 2 with getBoxDetailByNature, both
     * keyed by schoolId, while any other type only stores the list.
     */
    @Override
    public void loadDetail(int schoolId, int type) {
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getNatureList(), new FZNetBaseSubscriber<FZResponse<List<NatureListBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<NatureListBean>> listFZResponse) {
                super.onSuccess(listFZResponse);
                natureList = listFZResponse.data;
                if (type == 1) {
                    subscriptions.add(FZNetBaseSubscription.subscribe(model.getBoxDetail(schoolId), new FZNetBaseSubscriber<FZResponse<UGCBoxDetailBean>>() {
                        @Override
                        public void onSuccess(FZResponse<UGCBoxDetailBean> ugcBoxDetailBeanFZResponse) {
                            super.onSuccess(ugcBoxDetailBeanFZResponse);
                            // Progress is hidden only after the second request, so the indicator
                            // spans both round trips.
                            view.showDetail(ugcBoxDetailBeanFZResponse.data, natureList);
                            view.hideProgress();
                        }
                    }));
                } else if (type == 2) {
                    subscriptions.add(FZNetBaseSubscription.subscribe(model.getBoxDetailByNature(schoolId), new FZNetBaseSubscriber<FZResponse<UGCBoxDetailBean>>() {
                        @Override
                        public void onSuccess(FZResponse<UGCBoxDetailBean> ugcBoxDetailBeanFZResponse) {
                            super.onSuccess(ugcBoxDetailBeanFZResponse);
                            view.showDetail(ugcBoxDetailBeanFZResponse.data, natureList);
                            view.hideProgress();
                        }
                    }));
                }
            }
        }));

    }

    /**
     * Sends a request only when nothing is cached; with a cached list the view is filled at once
     * without touching the progress indicator.
     */
    @Override
    public void loadNatureList() {
        if (natureList == null) {
            view.showProgress();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getNatureList(), new FZNetBaseSubscriber<FZResponse<List<NatureListBean>>>() {
                @Override
                public void onSuccess(FZResponse<List<NatureListBean>> listFZResponse) {
                    super.onSuccess(listFZResponse);
                    natureList = listFZResponse.data;
                    view.showNatureList(natureList);
                    view.hideProgress();
                }
            }));
        } else {
            view.showNatureList(natureList);
        }
    }

    /**
     * Runs the upload chain for a final submission; a second call while one is in flight returns
     * at once with no effect.
     */
    @Override
    public void submit(final String video_url, String cover, final String school_name, String school_location,
                       String school_image, String cdate, String edate, String student_step, String student_from,
                       String student_life, String websites, String receiver_name, String receiver_phone,
                       String receiver_wechat, String worldKeys) {
        if (submitting) return;
        else {
            submitting = true;
        }
        view.showProgress();
        // 上传封面图
        final String key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date()) + File.separator +
                System.currentTimeMillis() + mUGCDependence.getUid() + ".jpg";
        // The cover key built above is a yyyy-MM-dd folder plus the current millisecond time and
        // the user id joined as text, so for time 1000 and uid 42 the file name is "100042.jpg";
        // it is final so the later request can send it.
        uploadFile(cover, mUGCDependence.getUploadPicToken(), key, new FZNetManager.UploadCallback() {

            @Override
            public void onProgress(double progress) {

            }

            @Override
            public void onSuccess(JSONObject response) {

                // 上传视频
                final String v_key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .format(new Date()) + File.separator +
                        System.currentTimeMillis() + mUGCDependence.getUid() + "v_1.mp4";
                // The video goes up only after the cover succeeds, using the video token rather
                // than the picture token; its key follows the same scheme but reads the clock
                // again and ends in v_1.mp4.
                uploadFile(video_url, mUGCDependence.getUploadToken(), v_key, new FZNetManager.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {

                    }

                    // The server request carries both storage keys rather than local paths, so it
                    // can run only once both uploads have finished.
                    @Override
                    public void onSuccess(JSONObject response) {
                        // 提交
                        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitUgc(school_name, key, v_key, school_location,
                                school_image, cdate, edate, student_step, student_from, student_life, websites, receiver_name, receiver_phone,
                                receiver_wechat, worldKeys), new FZNetBaseSubscriber<FZResponse<SubmitBean>>() {
                            @Override
                            public void onSuccess(FZResponse<SubmitBean> fzResponse) {
                                super.onSuccess(fzResponse);
                                view.hideProgress();
                                // A response whose data is non-null with code "30000001" shows the
                                // expired-activity dialog instead of reporting success; any other
                                // response, including null data, counts as success and posts
                                // SubmitSuccessEvent.
                                if (fzResponse.data != null && "30000001".equals(fzResponse.data.code)) {
                                    view.showActivityExpiredDialog();
                                } else {
                                    view.onSubmitSuccess();
                                    EventBus.getDefault().post(new SubmitSuccessEvent());
                                }
                                // Clearing the flag last means a new submit is accepted only after
                                // the outcome has been shown.
                                submitting = false;
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On a request error the flag is cleared and progress is hidden
                                // after the base subscriber's handling.
                                super.onError(throwable);
                                view.hideProgress();
                                submitting = false;
                            }
                        }));
                    }

                    // A failed video upload ends the chain before the request is sent, and
                    // clearing the flag lets the user retry.
                    @Override
                    public void onError(String err) {
                        view.hideProgress();
                        submitting = false;
                    }
                });
            }

            // A failed cover upload stops the chain before the video upload starts.
            @Override
            public void onError(String err) {
                view.hideProgress();
                submitting = false;
            }
        });
    }

    /**
     * Follows the same three-step chain as submit but ends in model.submitVideo with a trailing 1,
     * and has no in-flight guard, so repeated calls each start their own uploads.
     */
    @Override
    public void saveDraft(String video_url, String cover, final String school_name, String school_location,
                         String school_image, String cdate, String edate, String student_step, String student_from,
                         String student_life, String websites, String receiver_name, String receiver_phone,
                         String receiver_wechat, String worldKeys) {
        view.showProgress();
        // 上传封面图
        final String key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date()) + File.separator +
                System.currentTimeMillis() + mUGCDependence.getUid() + ".jpg";
        uploadFile(cover, mUGCDependence.getUploadPicToken(), key, new FZNetManager.UploadCallback() {

            @Override
            public void onProgress(double progress) {

            }

            @Override
            public void onSuccess(JSONObject response) {

                // 上传视频
                final String v_key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        .format(new Date()) + File.separator +
                        System.currentTimeMillis() + mUGCDependence.getUid() + "v_1.mp4";
                // Keys are rebuilt on each call, so every draft save uploads fresh copies under
                // new keys.
                uploadFile(video_url, mUGCDependence.getUploadToken(), v_key, new FZNetManager.UploadCallback() {
                    @Override
                    public void onProgress(double progress) {

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // 提交
                        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitVideo(school_name, key, v_key, school_location,
                                school_image, cdate, edate, student_step, student_from, student_life, websites, receiver_wechat,
                                receiver_name, receiver_phone, worldKeys, 1), new FZNetBaseSubscriber<FZResponse>() {
                            // Both the success path and a request error hide progress.
                            @Override
                            public void onSuccess(FZResponse response) {
                                super.onSuccess(response);
                                // The view is told of success before UploadSuccessEvent is posted
                                // to the default EventBus.
                                view.onSaveSuccess();
                                view.hideProgress();
                                EventBus.getDefault().post(new UploadSuccessEvent());
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                view.hideProgress();
                            }
                        }));
                    }

                    @Override
                    public void onError(String err) {
                        view.hideProgress();
                    }
                });
            }

            // Upload failures in a draft save only hide progress; nothing else reaches the view.
            @Override
            public void onError(String err) {
                view.hideProgress();
            }
        });
    }

    /**
     * Delegates to the FZNetManager singleton; the next step lives in the callback, so callers
     * chain work from onSuccess rather than from the return of this call.
     */
    final void uploadFile(final String local_file_path, final String token, final String key,
                    final FZNetManager.UploadCallback uploadCallback) {
        FZNetManager.getInstance().upload(local_file_path, token, key, uploadCallback);
    }

}
