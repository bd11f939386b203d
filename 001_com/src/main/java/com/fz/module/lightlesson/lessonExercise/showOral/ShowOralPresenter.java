/*
 * Drives the show-oral exercise screen: subscribe fetches the exercise from the repository and
 * hands it to the view, and submitAudios turns the user's recordings into a report. Submission
 * runs in two phases that share pendingUploads and uploadFailed. First every pcm recording is
 * encoded to aac, and only after all encodings end does uploadAudios send each aac file to storage
 * through UploadManager. When every upload has completed without a failure, the storage keys and
 * durations are serialized with Gson and posted through reportWorks. onRecordFinished separately
 * reports elapsed minutes and the view's record duration through FZCandyReportUtil.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.Response;
import com.fz.module.lightlesson.data.ResponseObserver;
import com.fz.module.lightlesson.data.source.LightLessonRepository;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ReportUserAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ShowOralPresenter implements ShowOralContract.Presenter {

    private static final String TAG = "ShowOralPresenter";

    private final ShowOralContract.View view;
    private final LightLessonRepository repository;
    private final BaseSchedulerProvider schedulerProvider;
    private final CompositeDisposable disposables;
    private final UploadManager uploadManager;
    private final UserService userService;
    private final String lessonId, exerciseId, classId;
    /**
     * Taken when the presenter is built; onRecordFinished measures elapsed minutes from it.
     */
    private long startTime;
    // Counts down pending pcm->aac conversions, then counts up finished uploads
    private int pendingUploads = -1;
    // Set when a conversion or upload of the current submission fails
    private boolean uploadFailed;
    /**
     * The list from the latest submitAudios call; uploadAudios and its completion handlers read
     * it, and its size is the target count for finished uploads.
     */
    private List<UserAudioEntity> userAudios;

    ShowOralPresenter(ShowOralContract.View view, LightLessonRepository repository,
                             BaseSchedulerProvider schedulerProvider, String lessonId,
                             String exerciseId, String classId, boolean isShowtime, boolean isAb, String pageToken) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.exerciseId = exerciseId;
        this.lessonId = lessonId;
        this.classId = classId;
        disposables = new CompositeDisposable();
        // Registers this presenter with the view before any call uses the view.
        this.view.setPresenter(this);
        startTime = System.currentTimeMillis();
        uploadManager = new UploadManager();
        // Supplies the uid used in storage keys and the signature passed as the upload token.
        userService = (UserService) Router.getInstance().navigateByPath("/serviceUser/user");
        SerializationService jsonService = (SerializationService) Router.getInstance().navigateByPath("/serviceJson/json");
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        loadContent();
    }

    @Override
    public void unsubscribe() {
        // Disposes the subscriptions collected in disposables; in this class only the content
        // request from requestShowOral is added there.
        disposables.clear();
    }

    @Override
    public void onRecordFinished() {
        // Elapsed milliseconds are cast to int, divided into whole minutes, then 1 is added, so
        // 90,000 ms gives 1 + 1 = 2 and anything under a minute gives 1.
        FZCandyReportUtil.reportBasic(repository, schedulerProvider, lessonId,
                exerciseId, (int) (System.currentTimeMillis() - startTime) / (1000 * 60) + 1, 100, 3, view.getRecordDuration());
    }

    /**
     * Converts one recording next to its source; the aac path is the pcm path with its ".pcm"
     * extension replaced by ".aac".
     */
    private void convertPcmToAac(String path) {
        DubService dubService = view.getDubService();
        // replace swaps every ".pcm" in the path, so "a.pcm" becomes "a.aac"; uploadAudios
        // rebuilds the same aac path with the same replace, so the two must stay in step.
        String aacPath = path.replace(".pcm", ".aac");
        dubService.encodePcmToAac(path, aacPath, 16000, 64000, 1)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        onPathConverted((String) value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.error(FZLogger.makeTag(TAG), "pcmToAac error" + aacPath);
                        uploadFailed = true;
                        // An encoding ends in exactly one of onError or onComplete, so each
                        // decrements once; with three recordings the counter goes 3, 2, 1, 0 and
                        // uploadAudios runs on the last ending, whether it failed or not.
                        pendingUploads--;
                        if (pendingUploads == 0) uploadAudios();
                    }

                    @Override
                    public void onComplete() {
                        FZLogger.info(FZLogger.makeTag(TAG), "pcmToAac success" + aacPath);
                        pendingUploads--;
                        if (pendingUploads == 0) uploadAudios();
                    }

                    public void onPathConverted(String value) {

                    }
                });
    }


    private void loadContent() {
        requestShowOral();
    }

    private void uploadAudios() {
        ArrayList<ReportUserAudioEntity> reportList = new ArrayList<>();
        ReportUserAudioEntity report = new ReportUserAudioEntity();
        // Seed for the per-clip key numbers: with seed T the clips get T, T+1, T+2 in list order.
        long keyTime = System.currentTimeMillis();
        for (UserAudioEntity entity : userAudios) {
            // The storage key is date/millis plus uid plus ".aac"; the millis value advances per
            // clip so every clip gets its own key.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            String uid = date + File.separator + (keyTime++) + userService.getUid() + ".aac";
            ReportUserAudioEntity.DialogEntity dialogEntity = new ReportUserAudioEntity.DialogEntity();
            dialogEntity.audio = uid;
            // Integer division, so 2500 becomes 2.
            dialogEntity.audio_time = entity.getAudioDuration() / 1000;
            report.content.add(dialogEntity);
            // The file encoded by convertPcmToAac for this recording.
            String path = entity.getRecordPath().replace(".pcm", ".aac");
            // Uploads run in parallel; each completion updates the shared counter rather than
            // relying on the order of the calls.
            uploadManager.put(path, uid, userService.getSignature(), new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    FZLogger.log(TAG, key + "  -- " + info.path);
                    // Counts every completion, failed or not, starting from zero left by the
                    // conversion phase; the report fires when it equals the list size and
                    // nothing failed.
                    pendingUploads++;
                    if (!info.isOK()) {
                        uploadFailed = true;
                    }
                    // With three clips the completions count 1, 2, 3, and only the third reaches
                    // this branch, which either shows an error or sends the report.
                    if (userAudios.size() == pendingUploads) {
                        if (uploadFailed) {
                            FZLogger.error(FZLogger.makeTag(TAG), "upload audio failed");
                            view.showError("upload audio failed");
                            return;
                        }
                        // One report carries every clip, and it is wrapped in a list, so the JSON
                        // sent is an array holding a single object.
                        reportList.add(report);
                        Gson gson = new Gson();
                        String value = gson.toJson(reportList);
                        repository.reportWorks(lessonId, classId, exerciseId, value).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler())
                                .subscribe(new ResponseObserver<Response>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onDataReceived(Response response) {
                                        FZLogger.d("上报配音结果成功");
                                        view.showLoading(); // 上报成功
                                    }
                                });
                    }
                }
            }, null);
        }
    }

    @Override
    public void submitAudios(List<UserAudioEntity> list) {
        // The counter is set to the number of recordings before any encoding starts. An empty list
        // leaves it at zero and starts no encoding, so uploadAudios never runs and nothing is
        // reported.
        pendingUploads = list.size();
        // Cleared so a failure from an earlier submission does not block this one.
        uploadFailed = false;
        userAudios = list;
        for (UserAudioEntity entity : list) {
            convertPcmToAac(entity.getRecordPath());
        }
    }

    public void requestShowOral() {
        // The subscription is added to disposables so unsubscribe can cancel it.
        repository.getOralShow(lessonId, exerciseId).subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getMainScheduler()).subscribe(new ResponseObserver<Response<ShowOralEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onDataReceived(Response<ShowOralEntity> response) {
                view.showOralData(response.data);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling first, then shows the error text on the
                // view.
                super.onError(e);
                view.showError(e.toString());
            }
        });
    }

}
