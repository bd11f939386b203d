/*
 * Drives the second-study show screen in one of two modes chosen by the constructor. One mode
 * displays a published show fetched by id; the other reviews a local recording, described by an
 * extra, that can be uploaded and published or copied into an unpublished draft. For a published
 * show, subscribe fetches the details, reuses or downloads the English subtitle file, parses it
 * through the repository and hands the first cue to the view. Publishing first uploads the audio
 * to Qiniu, then sends the upload response to the repository and builds a share extra from the
 * result. unsubscribe cancels the upload, the tagged download and all Rx work, then deletes the
 * subtitle file.
 */
package com.fz.module.secondstudy.show;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.IUploadTask;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.data.ResponseObserver;
import com.fz.module.secondstudy.data.source.SecondStudyRepository;
import com.fz.module.secondstudy.home.Srt;
import com.fz.module.secondstudy.service.SecondStudyUnPublish;
import com.fz.module.secondstudy.share.SecondStudyShareExtra;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.LocationService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SecondStudyShowPresenter implements SecondStudyShowContract.Presenter {
    private SecondStudyShowContract.View view;
    /**
     * Set only by the id constructor; subscribe loads the show only when it is non-empty.
     */
    private String showId;
    /**
     * Assigned when the detail response arrives, then given srtEn and srtZh from the first
     * subtitle cue before it is rendered.
     */
    private SecondStudyShow show;
    private SecondStudyRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    @Autowired(name = "/serviceUser/user") UserService mUserService;
    @Autowired(name = "/serviceHttpCache/httpCache") VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceLocation/location") LocationService mLocationService;
    @Autowired(name = "/serviceConstants/constants") AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;
    /**
     * Kept only so unsubscribe can cancel an upload that is still running.
     */
    private IUploadTask uploadTask;
    /**
     * Collects every Rx subscription this presenter starts so unsubscribe can stop them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null in id mode; uploadDub and createUnPublish read it without a check, so they need the
     * extra constructor.
     */
    private SecondStudyShowExtra extra;
    /**
     * Stays null until the show detail arrives, which lets unsubscribe skip the delete when no
     * path was built.
     */
    private String srtPath;
    /**
     * Only the extra constructor sets this; in id mode it stays false.
     */
    private boolean enabled;

    /**
     * Id mode: extra stays null and enabled false, so subscribe takes the loading path.
     */
    SecondStudyShowPresenter(SecondStudyShowContract.View view, SecondStudyRepository repository, BaseSchedulerProvider schedulerProvider, String showId) {
        bind(view, repository, schedulerProvider);
        this.showId = showId;
    }

    /**
     * Local-recording mode: with a non-null extra, subscribe renders it and never loads by id.
     */
    SecondStudyShowPresenter(SecondStudyShowContract.View view, SecondStudyRepository repository, BaseSchedulerProvider schedulerProvider, SecondStudyShowExtra extra, boolean enable) {
        bind(view, repository, schedulerProvider);
        this.extra = extra;
        this.enabled = enable;
    }

    private void bind(SecondStudyShowContract.View view, SecondStudyRepository repository, BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        view.setPresenter(this);
        Router.getInstance().inject(this);
    }

    @Override
    public void subscribe() {
        // A local recording is shown directly; otherwise the show is loaded by its id
        if (extra != null) {
            view.renderExtra(extra);
        } else if (!FZUtils.isEmpty(showId)) {
            loadSrt();
        } else {
            // With neither an extra nor an id, the view gets state 1, the same code the load
            // failure path reports.
            view.onPublishState(1);
        }
    }

    /**
     * Chains three steps into one Single: fetch the show detail, obtain a local subtitle file, and
     * parse that file into cues.
     */
    private void loadSrt() {
        // The detail is observed on the UI scheduler, so the path check and download setup in the
        // first flatMap run there; the later subscribeOn only moves the initial subscription onto
        // the IO scheduler.
        repository.getShowDetail(showId)
                .observeOn(schedulerProvider.getUiScheduler())
                .flatMap(new Function<Response<SecondStudyShow>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Response<SecondStudyShow> showResponse) throws Exception {
                        show = showResponse.data;
                        // The cache file sits in the temporary directory and is named by the version
                        // name joined to the show id, e.g. a version name of "5.2" and id "88" give
                        // "5.288.srt". The same path is deleted in unsubscribe, so a file only
                        // outlives the screen if unsubscribe is never called.
                        srtPath = System.getProperty("java.io.tmpdir") + File.separator + mAppConstantsService.getVersionName() + show.id + ".srt";
                        if (FZUtils.isFileExists(srtPath)) {
                            return Single.just(srtPath);
                        }
                        // Wraps the callback-based downloader in a Single; only onComplete and
                        // onError end it, so after a pause or cancel the chain waits until it is
                        // disposed.
                        return Single.create(new SingleOnSubscribe<String>() {
                            @Override
                            public void subscribe(final SingleEmitter<String> e) throws Exception {
                                FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
                                builder.setUrl(show.subtitle_en);
                                builder.setSavePath(srtPath);
                                // unsubscribe cancels downloads by this same tag string.
                                builder.setTag("SecondStudyShowPresenter");
                                builder.setListener(new DownloadListener() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(float progress, int fileSize) {

                                    }

                                    @Override
                                    public void onComplete(String filePath) {
                                        // Emits srtPath rather than the listener's filePath, so
                                        // the parser reads the path that was requested.
                                        e.onSuccess(srtPath);
                                    }

                                    @Override
                                    public void onTotalSize(long totalSize) {

                                    }

                                    @Override
                                    public void onError(String msg) {
                                        e.onError(new Throwable(msg));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                builder.build().start();
                            }
                        });
                    }
                })
                .flatMap(new Function<String, SingleSource<List<Srt>>>() {
                    @Override
                    public SingleSource<List<Srt>> apply(String path) throws Exception {
                        // An exception here or in either earlier step ends in the observer's
                        // onError.
                        return repository.loadSrt(path);
                    }
                })
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new SingleObserver<List<Srt>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<Srt> srtList) {
                        // Only the first cue is used, as a two-line pair: for a body "Hello\n你好",
                        // srtEn becomes "Hello" and srtZh becomes "你好".
                        if (FZUtils.isNotEmpty(srtList)) {
                            Srt srt = srtList.get(0);
                            String[] split = srt.srtBody.split("\n");
                            // A body without a newline gives one part and sets only srtEn; a body
                            // of nothing but newlines gives zero parts and leaves both fields
                            // unchanged.
                            if (split.length >= 1) {
                                show.srtEn = split[0];
                            }
                            if (split.length >= 2) {
                                show.srtZh = split[1];
                            }
                            FZLogger.log(show.course_video);
                            view.renderShow(show);
                            // Browsing is tracked only after the show has been rendered.
                            trackBrowse(show);
                        } else {
                            // A parse that yields no cues reports state 2 and renders nothing.
                            view.onPublishState(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the detail fetch, the download or the parse fails; all
                        // three report state 1.
                        view.onPublishState(1);
                    }
                });
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void uploadDub() {
        // Uploads extra.audio under a key made of a day folder and a file name of the current
        // millis joined to the uid, e.g. millis 1000 and uid 7 give "<yyyy-MM-dd>/10007.aac".
        final Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String pathFolder = sdf.format(date);
        String key = pathFolder + File.separator + System.currentTimeMillis() + mUserService.getUid() + ".aac";
        QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(extra.audio, key, mUserService.getSignature());
        uploadTask.setListener(new IUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String key, ResponseInfo info, JSONObject response) {
                //提交
                final String city = mLocationService.getCityName();
                final double lat = mLocationService.getLatitude();
                final double lng = mLocationService.getLongitude();
                // The full Qiniu response JSON is passed as text to the publish call, together
                // with the current city and coordinates.
                repository.publishDub(extra.courseId, city, lat, lng, response.toString(), extra.score)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getUiScheduler())
                        .subscribe(new ResponseObserver<Response<DubPublishResult>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onData(Response<DubPublishResult> response) {
                                DubPublishResult result = response.data;
                                // This local name hides the field, which is why the recording's
                                // values are read through SecondStudyShowPresenter.this.extra.
                                SecondStudyShareExtra extra = new SecondStudyShareExtra();
                                extra.videoUrl = SecondStudyShowPresenter.this.extra.video;
                                extra.audioUrl = SecondStudyShowPresenter.this.extra.audio;
                                extra.coverUrl = SecondStudyShowPresenter.this.extra.cover;
                                extra.srtEn = SecondStudyShowPresenter.this.extra.srtEn;
                                extra.srtZh = SecondStudyShowPresenter.this.extra.srtZh;
                                extra.title = SecondStudyShowPresenter.this.extra.title;
                                extra.subTitle = SecondStudyShowPresenter.this.extra.sub_title;
                                extra.courseId = SecondStudyShowPresenter.this.extra.courseId;
                                // The last three values come from the server's publish result; the
                                // rest are copied from the recording.
                                extra.secondShare = result.second_share;
                                extra.showId = result.show_id;
                                extra.shows = result.shows;
                                extra.isMine = SecondStudyShowPresenter.this.extra.isMine;
                                extra.isCanDownload = SecondStudyShowPresenter.this.extra.isCanDownload;
                                extra.difLevel = SecondStudyShowPresenter.this.extra.dif_level;
                                extra.category = SecondStudyShowPresenter.this.extra.category;
                                extra.nature = SecondStudyShowPresenter.this.extra.nature;
                                SecondStudyShowPresenter.this.view.onPublishSuccess(extra);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base observer handles the error first, then the view is told
                                // publishing failed.
                                super.onError(e);
                                SecondStudyShowPresenter.this.view.onPublishState(3);
                            }
                        });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(ResponseInfo info) {
                // A failed upload reports state 3, the same code as a failed publish, so the view
                // cannot tell the two apart.
                view.onPublishState(3);
            }
        });
        this.uploadTask = uploadTask;
        uploadTask.start();
        // The publish event is tracked right after the upload starts, before its outcome is known.
        Map<String, Object> param = new HashMap<>();
        param.put("video_classify", extra.category);
        param.put("event_attribute", extra.nature);
        param.put("video_difficulty", extra.dif_level);
        param.put("video_title", extra.title);
        param.put("is_seconds", true);
        mTrackService.track("publish", param);
    }

    @Override
    public void unsubscribe() {
        if (this.uploadTask != null) {
            uploadTask.cancel();
        }
        // Matches the tag given to the subtitle download in loadSrt.
        FZFileDownloader.getInstance().cancel("SecondStudyShowPresenter");
        // clear disposes every held subscription but keeps the container usable, so later
        // subscriptions can still be added.
        disposables.clear();
        // This also removes a cached file that loadSrt reused, so the next load downloads it
        // again.
        if (srtPath != null) FZUtils.deleteFile(srtPath);   //移除字幕缓存
    }

    @Override
    public SecondStudyUnPublish createUnPublish() {
        // The course id is appended to the directory string with no separator, and one timestamp
        // names all three copies, e.g. course "12" and time 500 give files named "12_500.mp4",
        // "12_500.aac" and "12_500.jpg".
        String pathFolder = mAppConstantsService.getSecondStudyDir() + extra.courseId;
        long time = System.currentTimeMillis();
        String videoPath = pathFolder + File.separator + extra.courseId + "_" + time + ".mp4";
        String audioPath = pathFolder + File.separator + extra.courseId + "_" + time + ".aac";
        String coverPath = pathFolder + File.separator + extra.courseId + "_" + time + ".jpg";
        FZUtils.isDirectory(pathFolder);
        FZUtils.copyFile(extra.video, videoPath);
        FZUtils.copyFile(extra.audio, audioPath);
        FZUtils.copyFile(extra.smallCover, coverPath);
        // The draft points at the copies, not the source files.
        return new SecondStudyUnPublish(extra.courseId, audioPath, videoPath, coverPath, extra.title, extra.score);
    }

    /**
     * Sends a "works_browse" event with the show's category, nature, difficulty and title; loadSrt
     * calls it once the show is on screen.
     */
    public void trackBrowse(SecondStudyShow show) {
        Map<String, Object> param = new HashMap<>();
        param.put("video_classify", show.category);
        param.put("event_attribute", show.nature);
        param.put("video_difficulty", show.dif_level);
        param.put("video_title", show.course_title);
        param.put("is_seconds", true);
        mTrackService.track("works_browse", param);
    }
}
