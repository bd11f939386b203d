/*
 * Shows a finished light-lesson dub to the user and publishes it in two chained network steps. The
 * constructor binds this presenter to the view and reads the logged-in user once. start shows the
 * preview. submit first uploads the local audio file with the user's upload token, then passes the
 * upload's result string into dubModel.uploadDub together with the preview's course, task and
 * score data and the location last given through setLocation. An uploading flag is set in submit
 * and cleared in either subscriber callback, so repeated submits are dropped while one is running.
 */
package refactor.business.dub.lightLessonPreview;

import com.bugtags.library.Bugtags;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.AppException;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.bean.FZUploadDubRet;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LightLessonPreviewPresenter extends FZBasePresenter implements LightLessonPreviewContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LightLessonPreviewContract.View view;
    /**
     * True from the start of a submit until its request chain ends in success or failure.
     */
    private boolean uploading;
    private FZUser user;
    private FZDubModel dubModel;
    private DubPreview dubPreview;
    /**
     * The location fields stay 0.0, 0.0 and null until setLocation is called, and submit sends
     * whatever they hold when the dub request is built.
     */
    private double latitude;
    private double longitude;
    private String address;

    public LightLessonPreviewPresenter(LightLessonPreviewContract.View view,
                                       FZDubModel dubModel, DubPreview dubPreview) {
        this.view = view;
        this.dubModel = dubModel;
        this.dubPreview = dubPreview;
        this.view.setPresenter(this);
        // The user is read only here, so submit uses this user's uid and upload token even if the
        // login changes later.
        this.user = FZLoginManager.getInstance().getUser();
    }

    @Override
    public void start() {
        // When a loaded patch supports this method, PatchProxy runs the patch and the original
        // body is skipped; the same guard opens each method and callback in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31213, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.start();
        this.view.showPreview(dubPreview);
    }

    @Override
    public void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31214, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A second tap while an upload is running is ignored; only the two subscriber callbacks
        // below clear the flag.
        if (uploading) return;
        uploading = true;

        view.showProgress();

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The name is a date folder, a separator and a millisecond timestamp, and the uid is
        // appended with no separator. For example, a timestamp of 1000 and uid 42 give a name
        // ending in 100042.aac.
        String time = simpleDateFormat.format(date) + File.separator + System.currentTimeMillis();
        String filePath = time + user.uid;

        final String fileName = filePath + ".aac";
        String token = user.upload_token;


        // The upload runs on a new thread. flatMap turns each string it emits into the audio
        // argument of uploadDub, so the dub record is requested only after the audio upload
        // succeeds, and an upload error skips that request.
        subscriptions.add(FZNetBaseSubscription.subscribe(uploadAudio(dubPreview.audioPath, token, fileName)
                .subscribeOn(Schedulers.newThread())
                .flatMap(s -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 31217, new Class[]{String.class}, Observable.class);
                    if (result.isSupported) {
                        return (Observable<FZResponse<FZUploadDubRet>>) result.result;
                    }

                    // dubDuration is divided by 1000 and sent twice, once as a number and once as
                    // a string, next to fixed empty-string and zero arguments. address, latitude
                    // and longitude are read now, after the upload finishes, not when submit was
                    // called.
                    return dubModel.uploadDub("", "" + dubPreview.courseId,
                            dubPreview.groupId, dubPreview.taskId, dubPreview.contestId,
                            address, latitude, longitude, s, dubPreview.role, dubPreview.cooperationId, dubPreview.cooperationUid,
                            dubPreview.userPlanId,
                            dubPreview.scoreResult.getScore(), 0, "", dubPreview.dubDuration / 1000, dubPreview.gradeType, dubPreview.gradeResult,"", dubPreview.classGroupId, dubPreview.classTaskId, "" + (dubPreview.dubDuration / 1000));
                }),
                new FZNetBaseSubscriber<FZResponse<FZUploadDubRet>>() {

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31219, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // On failure the progress is hidden and the flag cleared, so the user can
                        // submit again.
                        super.showToast(msg);
                        view.hideProgress();
                        uploading = false;
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZUploadDubRet> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31218, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The server's show_id is stored on the preview before the preview is
                        // passed to the result screen.
                        dubPreview.showId = "" + response.data.show_id;
                        view.hideProgress();
                        view.showPublishResult(dubPreview);
                        uploading = false;
                    }
                }
        ));
    }

    @Override
    public void setLocation(double latitude, double longitude, String address) {
        // The values are only stored here; they are read when the next dub request is built.
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /**
     * Wraps FZNetManager's callback-based upload in an Observable. It emits the upload result JSON
     * as a string and completes, or it fails with the error text.
     */
    private Observable<String> uploadAudio(final String path, final String uploadToken, final String fileName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, uploadToken, fileName}, this, changeQuickRedirect, false, 31215, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable<String>) result.result;
        }

        return Observable.create(subscriber -> {
            if (PatchProxy.proxy(new Object[]{path, uploadToken, fileName, subscriber}, this, changeQuickRedirect, false, 31216, new Class[]{String.class, String.class, String.class, Subscriber.class}, Void.TYPE).isSupported) {
                return;
            }

            // The upload is started inside the create body, so it runs again for every
            // subscription to the returned Observable.
            FZNetManager.getInstance().upload(path, uploadToken, fileName,
                    new FZNetManager.UploadCallback() {
                        @Override
                        public void onSuccess(JSONObject uploadResult) {
                            if (PatchProxy.proxy(new Object[]{uploadResult}, this, changeQuickRedirect, false, 31221, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            subscriber.onNext(uploadResult.toString());
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onError(String error) {
                            if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 31220, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }

                            // A failure is logged and sent to Bugtags before it becomes an Rx
                            // error, which ends the chain before uploadDub is called.
                            FZLogger.error(error);
                            Bugtags.sendException(new AppException(error));
                            subscriber.onError(new Throwable(error));
                        }

                        // Upload progress is not passed to the view.
                        @Override
                        public void onProgress(double progress) {

                        }
                    });

        });
    }

}
