/*
 * Drives second-study dubbing: it resolves a course either from bundled guide assets or from the
 * repository, then fetches its subtitles, video and background audio into a per-course directory.
 * It then records the user's voice over the background track and exports the mix. subscribe starts
 * the flow and downloadCourse runs the three fetches in order; only after subtitles parse does it
 * hand the course to the view. startRecord and exportAudio read currentSrt and the paths set by
 * initPaths, so they rely on that having finished. Each microphone chunk goes three ways: a raw
 * copy, a resampled copy for the grading engine, and a mix with the background PCM through
 * DubService. Every Rx subscription and download task is held in shared fields so unsubscribe can
 * stop them together.
 */
package com.fz.module.secondstudy.home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.IGradeEngineFactory;
import com.fz.module.secondstudy.common.schedulers.BaseSchedulerProvider;
import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.data.ResponseObserver;
import com.fz.module.secondstudy.data.source.SecondStudyRepository;
import com.fz.module.secondstudy.guide.GuideData;
import com.fz.module.secondstudy.homeRoll.SecondStudyRollContract;
import com.fz.module.secondstudy.show.SecondStudyShowExtra;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscription;

public class SecondStudyHomePresenter implements SecondStudyHomeContract.Presenter {
    private static final String TAG = "SecondStudyHomePresenter";
    /**
     * Robust patch hook shared by the methods below: each PatchProxy.proxy call checks it, and
     * when a loaded patch claims the method (isSupported) the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the detail request, playback, export and recording subscriptions; clear in unsubscribe
     * disposes them but keeps the composite usable for a later subscribe.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private List<BaseDownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Captured in the download Flowable's onSubscribe so unsubscribe can cancel sources that have
     * not run yet.
     */
    private Subscription subscription;
    private SecondStudyHomeContract.View view;
    private SecondStudyRollContract.View rollView;
    private DubService dubService;
    private IGradeEngineFactory gradeEngineFactory;
    private SecondStudyRepository repository;
    private BaseSchedulerProvider schedulerProvider;

    /**
     * Every path below is built by initPaths from courseId and stays null until it runs;
     * downloadCourse, startRecord, exportAudio and deleteCourseDir all read them.
     */
    private String courseDir;
    private String videoPath;
    private String srtPath;
    private String bgMp3Path;
    private String bgPcmPath;
    private String recordPath;
    private String gradePath;
    private String originalPath;
    private String mixPath;
    private String audioPath;
    private String coverPath;
    private String smallCoverPath;

    /**
     * Set on the IO scheduler inside downloadCourse; currentSrt is its first entry and supplies
     * the sentence graded in startRecord and the two subtitle lines in exportAudio.
     */
    private List<Srt> srtList;
    private Srt currentSrt;
    private SecondStudyCourse course;
    private String courseId;
    private String cover;
    /**
     * courseLoaded turns true only when downloads finish with non-empty subtitles, letting a later
     * subscribe skip them; fromGuide marks a course built from bundled assets and decides which
     * tracking runs.
     */
    private boolean courseLoaded;
    private boolean fromGuide;
    private GuideData guideData;
    /**
     * Copied into the show extra by exportAudio; set from outside through setScore.
     */
    private int score;
    /**
     * Set by startRecord from the engine's start code; gates every engine write and grade-file
     * write during a take.
     */
    private boolean gradeStarted;
    private boolean browseTracked;

    /**
     * Open only during a take: opened by startRecord, closed and nulled by closeRecordFiles.
     */
    private RandomAccessFile bgPcmFile;
    private RandomAccessFile mixFile;
    private FileOutputStream recordStream;
    private FileOutputStream originalStream;
    private FileOutputStream gradeStream;
    /**
     * Filled by the generated $$ARouter$$Autowired syringe from these route names; null until
     * injection runs.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * The view receives this presenter through setPresenter before dubService is created and
     * before injection, so it should not call recording, playback or tracking methods from inside
     * setPresenter.
     */
    public SecondStudyHomePresenter(SecondStudyHomeContract.View view,
                             SecondStudyRollContract.View rollView,
                             SecondStudyRepository repository,
                             BaseSchedulerProvider schedulerProvider,
                             IGradeEngineFactory gradeEngineFactory,
                             String courseId,
                             String extra) {
        this.view = view;
        this.rollView = rollView;
        this.gradeEngineFactory = gradeEngineFactory;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.courseId = courseId;
        view.setPresenter(this);
        dubService = DubService.Factory.getInstance().create();
        dubService.init();
        // Injection comes last; the @Autowired services are first read later, by initPaths,
        // trackBrowse, trackOpenVideo and finishRecord, never in the constructor.
        Router.getInstance().inject(this);
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dubService.release();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setGuideData must run before subscribe for this branch; the guide's courseId replaces
        // the constructor's before initPaths builds paths from it.
        if (guideData != null) { // 新手引导课程
            boolean isPrepared = false;
            fromGuide = true;
            courseId = guideData.getCourseId();
            initPaths();
            FZUtils.makeDirs(courseDir);
            // Assets are copied into the very paths downloadCourse checks; the first IOException
            // stops later copies and leaves isPrepared false.
            try {
                view.copyAsset(guideData.getAudioFileName(), bgMp3Path); // .mp3
                view.copyAsset(guideData.getVideoFileName(), videoPath); // .mp4
                view.copyAsset(guideData.getSrtFileName(), srtPath); // .srt
                view.copyAsset(guideData.getCoverFileName(), coverPath); // .jpg
                view.copyAsset(guideData.getSmallCoverFileName(), smallCoverPath); // _small.jpg
                isPrepared = true;
            } catch (IOException e) {
                FZLogger.error(TAG, e.getMessage());
            }
            if (isPrepared) { // 引导资源准备成功
                // Only id, titles and local cover paths are set here, not the download URLs, so
                // downloadCourse relies on downloadFile finding each copied file and succeeding
                // before the URL is read. The audio step still decodes the copied mp3 into
                // bgPcmPath.
                course = new SecondStudyCourse();
                course.id = courseId;
                course.title = guideData.getTitle();
                course.sub_title = guideData.getTitle();
                course.bg_pic = coverPath;
                course.pic = smallCoverPath;
                view.showCoverFromFile(coverPath);
                downloadCourse();
            } else {
                // On failure, partly copied files are removed, error code 17 is shown and the
                // guide is skipped.
                deleteCourseDir();
                view.showErrorByCode(17);
                view.skipGuide();
            }
        } else { // 真实课程
            // A course kept from an earlier subscribe is reused: finished downloads are just shown
            // again, otherwise downloadCourse reruns and reuses any file already on disk.
            if (course != null) {
                view.showCover(course.bg_pic);
                if (courseLoaded) {
                    view.showSubtitles(srtList);
                    view.setCourse(course, fromGuide);
                } else {
                    downloadCourse();
                }
            } else {
                // First load: the detail is fetched on the IO scheduler and handled on the UI
                // scheduler. The cover field is set only in onData, so getCover stays null in
                // guide mode.
                repository.getCourseDetail(courseId)
                        .subscribeOn(schedulerProvider.getIoScheduler())
                        .observeOn(schedulerProvider.getUiScheduler())
                        .subscribe(new ResponseObserver<Response<SecondStudyCourse>>() {
                            @Override
                            public void onData(Response<SecondStudyCourse> response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 13970, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                course = response.data;
                                cover = course.bg_pic;
                                view.showCover(course.bg_pic);
                                // initPaths must precede downloadCourse; it uses the constructor's
                                // courseId, not the id inside the response.
                                initPaths();
                                downloadCourse();
                                // browseTracked keeps this automatic report to once per presenter;
                                // reportCourse can send more.
                                if (!browseTracked) {
                                    trackBrowse(course);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13971, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onError(e);
                                // Error code 16 is shown after ResponseObserver's own error
                                // handling.
                                view.showErrorByCode(16);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13969, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                disposables.add(d);
                            }
                        });
            }
        }
    }

    @Override
    public void deleteRecordFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Discards the recorded voice and resets the mix to the plain background PCM, so the next
        // export or take starts from the background track alone.
        FZUtils.deleteFile(recordPath);
        FZUtils.copyFile(bgPcmPath, mixPath);
    }

    @Override
    public void processOriginalAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Plays back the raw microphone PCM that startRecord writes to originalPath; completion
        // and error both end in onPlayFinished, so the view leaves its playing state either way.
        dubService.playPcm(originalPath, 44100, 4, 2)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13972, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13975, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleAudio((AudioData) o);
                    }

                    protected void handleAudio(AudioData audioData) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13973, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.onPlayFinished();
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13974, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        view.onPlayFinished();
                    }
                });
    }

    @Override
    public void exportAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Encodes the mix file to AAC at audioPath; a failure only shows the exception message,
        // and the show extra is built and opened only on completion.
        dubService.encodeToAac(mixPath, audioPath, 44100, 8 * 8000, 2)
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13976, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13979, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        handleResult(s);
                    }

                    protected void handleResult(String path) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 13977, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13978, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Needs course and currentSrt from a finished downloadCourse; score comes
                        // from setScore, and isMine and isCanDownload are always true here.
                        SecondStudyShowExtra extra = new SecondStudyShowExtra();
                        extra.title = course.title;
                        extra.sub_title = course.sub_title;
                        extra.audio = audioPath;
                        extra.video = videoPath;
                        extra.courseId = course.id;
                        // The first line of the subtitle body goes to srtEn and the second to
                        // srtZh. "Hi\n你好" splits into two parts and sets both; a one-line body
                        // sets only srtEn; a body made only of newlines splits to zero parts and
                        // sets neither.
                        String[] dubTwoLines = currentSrt.srtBody.split("\n");
                        if (dubTwoLines.length >= 1) {
                            extra.srtEn = dubTwoLines[0];
                        }
                        if (dubTwoLines.length >= 2) {
                            extra.srtZh = dubTwoLines[1];
                        }
                        extra.cover = course.bg_pic;
                        extra.smallCover = course.pic;
                        extra.score = score;
                        extra.isMine = true;
                        extra.isCanDownload = true;
                        extra.dif_level = course.dif_level;
                        extra.category = course.category;
                        extra.nature = course.nature;
                        view.openShow(extra);
                    }
                });
    }

    @Override
    public void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no engine from the factory, recording and mixing still run; every grading step
        // below also checks gradeEngine for null.
        GradeEngine gradeEngine = gradeEngineFactory.getGradeEngine();
        if (gradeEngine != null) {
            // Only the first subtitle line is passed to the engine; any start code other than 888
            // counts as started.
            int startCode = gradeEngine.start(currentSrt.srtBody.split("\n")[0], 0, courseId);
            gradeStarted = 888 != startCode;
            if (!gradeStarted) {
                FZLogger.warn("GradeEngine start fail");
            }
        }
        try {
            // Background and mix are opened read-write and rewound to offset 0 so mixing overlays
            // the background from its start. The three FileOutputStreams truncate the previous
            // take's record, original and grade files.
            bgPcmFile = new RandomAccessFile(bgPcmPath, "rw");
            mixFile = new RandomAccessFile(mixPath, "rw");
            recordStream = new FileOutputStream(recordPath);
            originalStream = new FileOutputStream(originalPath);
            gradeStream = new FileOutputStream(gradePath);
            bgPcmFile.seek(0);
            mixFile.seek(0);
            dubService.startRecord(44100, 16, 2)
                    .flatMap(new Function<AudioData, ObservableSource<AudioData>>() {
                        @Override
                        public ObservableSource<AudioData> apply(AudioData audioData) {
                            // Maps the chunk's volume to a waveform value: the distance from a
                            // threshold of 50 is doubled, or quadrupled once it reaches 20. Volume
                            // 60 gives 10*2 = 20, 75 gives 25*4 = 100, 40 gives -10*2 = -20. This
                            // runs upstream of observeOn, so showWaveform is called on whichever
                            // thread emits the recording.
                            double volumeDb = audioData.getVolume();
                            double adjustDb = 0;
                            double threshold = 50;
                            double delta = volumeDb - threshold;
                            double ratio = 2.0;
                            if (delta >= 20) {
                                ratio = 4.0;
                            }
                            adjustDb = delta * ratio;
                            view.showWaveform(adjustDb);
                            return Observable.just(audioData);
                        }
                    })
                    .flatMap(new Function<AudioData, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(AudioData audioData) throws IOException {
                            // When grading started, the chunk is resampled from 44100 to 16000,
                            // fed to the engine and saved to the grade file. It is always written
                            // raw to originalPath, then mixed by dubService into recordStream and
                            // mixFile against bgPcmFile; the Integer from mixAudio is only logged.
                            if (gradeStarted && gradeEngine != null) {
                                byte[] gradeData = resample(audioData.getData(), 44100, 16000);
                                gradeEngine.writeAudio(gradeData, gradeData.length);
                                gradeStream.write(gradeData);
                            }
                            originalStream.write(audioData.getData());
                            return dubService.mixAudio(audioData, recordStream, mixFile, bgPcmFile, true);
                        }
                    })
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .observeOn(schedulerProvider.getUiScheduler())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() {
                            // Disposal, for example unsubscribe clearing disposables mid-take,
                            // gets no onComplete or onError, so the engine is stopped and the
                            // files are released here instead.
                            if (gradeEngine != null) {
                                gradeEngine.stop();
                            }
                            closeRecordFiles();
                        }
                    })
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 13998, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 14003, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            logProgress(integer);
                        }

                        void logProgress(Integer interger) {
                            if (PatchProxy.proxy(new Object[]{interger}, this, changeQuickRedirect, false, 13999, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(TAG, "record " + interger);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 14000, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.error(TAG, t.getMessage());
                            finishRecord();
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14001, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Only a successful finish hands the grade file path to the engine
                            // before stopping it; the error path skips this.
                            if (gradeStarted && gradeEngine != null) {
                                gradeEngine.writeAudio(gradePath);
                            }
                            finishRecord();
                        }

                        void finishRecord() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14002, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // For non-VIP users, every finish, success or error, calls
                            // showScore(null); for VIP users nothing is shown here.
                            if (!mUserService.isVip()) {
                                view.showScore(null);
                            }
                            if (gradeEngine != null) {
                                gradeEngine.stop();
                            }
                            closeRecordFiles();
                        }
                    });
        } catch (FileNotFoundException e) {
            // If opening or seeking a file throws, the exception is only printed and no recording
            // subscription is made.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes each open handle and nulls its field, so repeated calls from the completion, error
     * and disposal paths do nothing more.
     */
    private void closeRecordFiles() {
        try {
            if (mixFile != null) {
                mixFile.close();
                mixFile = null;
            }
            if (recordStream != null) {
                recordStream.close();
                recordStream = null;
            }
            if (bgPcmFile != null) {
                bgPcmFile.close();
                bgPcmFile = null;
            }
            if (originalStream != null) {
                originalStream.close();
                originalStream = null;
            }
            if (gradeStream != null) {
                gradeStream.close();
                gradeStream = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPlayRecord() {
        dubService.stopPlay();
    }

    @Override
    public String getCover() {
        return cover;
    }

    /**
     * Only asks dubService to stop; the files are closed by the recording stream's completion,
     * error or disposal handlers set up in startRecord.
     */
    @Override
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dubService.stopRecord();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order: clearing disposables ends the request, playback, export and any take (running its
        // cleanup); then network downloads are paused and forgotten, the download subscription is
        // cancelled and dubService is released.
        disposables.clear();
        for (BaseDownloadTask task : downloadTasks) {
            if (task != null) {
                task.pause();
            }
        }
        downloadTasks.clear();
        if (subscription != null) {
            subscription.cancel();
        }
        dubService.release();
    }

    /**
     * Requires course and the paths from initPaths. Single.concat runs subtitles, then video, then
     * background audio, subscribing to each only after the previous succeeds. The first failure
     * stops the rest and is only logged, so the view sees no error and courseLoaded stays false.
     */
    private void downloadCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.makeDirs(courseDir)) {
            Single<String> videoSingle = downloadFile(course.video, videoPath, "download-course_video");
            // The mp3 is decoded on the IO scheduler into bgPcmPath, and last collapses the
            // decoder's emissions into one value, falling back to the default when it emits none.
            Single<String> audioSingle = downloadFile(course.audio, bgMp3Path, "download-audio")
                    .observeOn(schedulerProvider.getIoScheduler())
                    .flatMapObservable(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) {
                            return dubService.decodeAacToFile(bgMp3Path, bgPcmPath);
                        }
                    })
                    .last("download-audio")
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) {
                            // The mix is seeded with the background PCM only when missing, so a
                            // mix holding an earlier take survives a rerun; deleteRecordFiles
                            // resets it explicitly.
                            if (!FZUtils.isFileExists(mixPath)) {
                                FZUtils.copyFile(bgPcmPath, mixPath);
                            }
                            return "download-audio";
                        }
                    });
            // The repository parses the subtitle file on the IO scheduler, and the list is stored
            // before the tag is emitted so onComplete can read it.
            Single<String> srtSingle = downloadFile(course.subtitle_en, srtPath, "download-srt")
                    .observeOn(schedulerProvider.getIoScheduler())
                    .flatMap(new Function<String, Single<List<Srt>>>() {
                        @Override
                        public Single<List<Srt>> apply(String s) {
                            return repository.loadSrt(srtPath);
                        }
                    })
                    .flatMap(new Function<List<Srt>, SingleSource<? extends String>>() {
                        @Override
                        public SingleSource<? extends String> apply(List<Srt> srtList) {
                            SecondStudyHomePresenter.this.srtList = srtList;
                            return Single.just("download-srt");
                        }
                    });
            // Subscribing on the UI scheduler means each downloadFile body, including any file
            // copy, starts on that scheduler.
            Single.concat(srtSingle, videoSingle, audioSingle)
                    .subscribeOn(schedulerProvider.getUiScheduler())
                    .observeOn(schedulerProvider.getUiScheduler())
                    .subscribe(new FlowableSubscriber<String>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13993, new Class[]{Subscription.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            subscription = s;
                            // One request for three items, one per concatenated source.
                            subscription.request(3);
                        }

                        @Override
                        public void onNext(String s) {
                            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 13997, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            logMessage(s);
                        }

                        void logMessage(String message) {
                            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13994, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(TAG, message);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 13995, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(TAG, t.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13996, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            course.videoLocal = videoPath;
                            // Success needs a non-empty subtitle list: its first entry becomes
                            // currentSrt; otherwise error code 14 is shown and the files stay on
                            // disk.
                            if (FZUtils.isNotEmpty(srtList)) {
                                courseLoaded = true;
                                currentSrt = srtList.get(0);
                                view.showSubtitles(srtList);
                                view.setCourse(course, fromGuide);
                            } else {
                                view.showErrorByCode(14);
                            }
                        }
                    });
        } else {
            // Error code 13 when FZUtils.makeDirs reports failure; nothing is fetched.
            view.showErrorByCode(13);
        }
    }

    /**
     * Builds every per-course path under getSecondStudyDir() plus courseId. With base "base/" and
     * courseId 42: courseDir base/42/, video base/42/42.mp4, background base/42/42_bg.mp3 and
     * base/42/42_bg.pcm, mix base/42/42.pcm_mix, record base/42/record.pcm. The three record files
     * have fixed names, so each take overwrites the last one for that course.
     */
    private void initPaths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        courseDir = mAppConstantsService.getSecondStudyDir() + courseId + File.separator;
        videoPath = courseDir + courseId + ".mp4";
        bgMp3Path = courseDir + courseId + "_bg.mp3";
        bgPcmPath = courseDir + courseId + "_bg.pcm";
        srtPath = courseDir + courseId + ".srt";
        recordPath = courseDir + "record.pcm";
        originalPath = courseDir + "record_original.pcm";
        gradePath = courseDir + "record_grade.pcm";
        mixPath = courseDir + courseId + ".pcm_mix";
        audioPath = courseDir + courseId + ".aac";
        coverPath = courseDir + courseId + ".jpg";
        smallCoverPath = courseDir + courseId + "_small.jpg";
    }

    @Override
    public void setRollVisible(boolean visible) {
        // A null rollView is allowed and ignored; visibility maps to whether sliding is enabled.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13959, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (rollView != null) {
            rollView.setSlideEnabled(visible);
        }
    }

    public void deleteCourseDir() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // courseDir is null until initPaths runs, so this is meaningful only after a course has
        // paths.
        FZUtils.deleteFile(courseDir);
    }

    public void reportCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the automatic report in subscribe, this ignores browseTracked; trackBrowse itself
        // still sends nothing for guide courses.
        if (course != null) {
            trackBrowse(course);
        }
    }

    public SecondStudyCourse getCourse() {
        return course;
    }

    @Override
    public void trackOpenVideo(boolean open, boolean isSkip) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0), new Byte(isSkip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13963, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only guide courses report. open picks the event, Openvideo or Openvideo_grade, and
        // isSkip picks the click_type label, 跳过 for a skip. Any exception, such as one from a
        // missing track service, is swallowed so tracking never reaches the caller.
        try {
            if (fromGuide) {
                Map<String, Object> properties = new HashMap<>();
                if (open) {//打开视频 true
                    if (!isSkip) {    //开启配音
                        properties.put("click_type", "开启配音");
                        mTrackService.track("Openvideo", properties);
                    } else {   //跳过
                        properties.put("click_type", "跳过");
                        mTrackService.track("Openvideo", properties);
                    }
                } else {
                    if (!isSkip) {    //定制配音素材
                        properties.put("click_type", "定制配音素材");
                        mTrackService.track("Openvideo_grade", properties);
                    } else {      //跳过
                        properties.put("click_type", "跳过");
                        mTrackService.track("Openvideo_grade", properties);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must be set before subscribe for the guide branch to run.
     */
    public void setGuideData(GuideData guideData) {
        this.guideData = guideData;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Nearest-neighbour resampling that treats each 2-byte pair as one sample. Output length is
     * len*dst/src rounded down to even: 4410 bytes from 44100 to 16000 gives 1600 bytes, 800
     * samples. boundOfA and boundOfB are the last sample indexes, 2204 and 799 in that case.
     */
    private byte[] resample(byte[] data, int src, int dst) {
        int originLength = (int) (data.length * 1.0 * dst / src) / 2 * 2;
        byte[] resampleData = new byte[originLength];
        int a, b, boundOfA, boundOfB;
        int i = 0, j = 0;
        boundOfA = data.length / 2 - 1;
        boundOfB = resampleData.length / 2 - 1;
        while (j <= boundOfB) {        // 遍历新音频数据,确定插值位置
            // i only moves forward, so the scan is linear overall. It stops at boundOfA-1, which
            // keeps i+1 inside the source; for the final j the ratio 1.0 fits no half-open
            // interval and i halts there.
            while (i <= boundOfA - 1 && !(1.0 * j / boundOfB >= 1.0 * i / boundOfA && 1.0 * j / boundOfB < 1.0 * (i + 1) / boundOfA)) {   // 确定相邻两个点a, b
                i++;
            }
            // Picks i+1 once j lies past the midpoint of [i, i+1]. For j 0 the ratio 0 is below
            // 0.5/2204, so sample 0 is used; for j 799 with i 2203, 1.0 ≥ 4407/4408, so the last
            // sample 2204 is used.
            if (1.0 * j / boundOfB >= 1.0 * (2 * i + 1) / 2 / boundOfA) {  // 取相邻点中距离新音频点较近的点
                a = b = (i + 1) * 2;
            } else {
                a = b = i * 2;
            }
            // a and b name the same sample, so both of its bytes are copied together.
            resampleData[2 * j] = data[a];
            resampleData[2 * j + 1] = data[b + 1];
            j++;
        }
        return resampleData;
    }

    /**
     * Guide courses are never reported; real ones send category, nature, difficulty and title,
     * then set browseTracked.
     */
    private void trackBrowse(SecondStudyCourse course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 13961, new Class[]{SecondStudyCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!fromGuide) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("video_classify", course.category);
            properties.put("event_attribute", course.nature);
            properties.put("video_difficulty", course.dif_level);
            properties.put("video_title", course.title);
            properties.put("is_seconds", true);
            mTrackService.track("browse_video", properties);
            browseTracked = true;
        }
    }

    private Single<String> downloadFile(String fileUrl, String local, String success) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fileUrl, local, success}, this, changeQuickRedirect, false, 13962, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 13980, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (FZUtils.isFileExists(local)) {
                    emitter.onSuccess(success);
                } else if (fileUrl.startsWith("file://")) {
                    FZUtils.copyFile(fileUrl.replace("file://", ""), local);
                    emitter.onSuccess(success);
                } else {
                    BaseDownloadTask downloadTask = FileDownloader.getImpl().create(fileUrl)
                            .setPath(local)
                            .setListener(new FileDownloadLargeFileListener() {
                                @Override
                                public void pending(BaseDownloadTask baseDownloadTask, long soFarBytes, long totalBytes) {
                                }

                                @Override
                                public void progress(BaseDownloadTask baseDownloadTask, long soFarBytes, long totalBytes) {
                                    if (PatchProxy.proxy(new Object[]{baseDownloadTask, new Long(soFarBytes), new Long(totalBytes)}, this, changeQuickRedirect, false, 13981, new Class[]{BaseDownloadTask.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Disposal cannot reach the task directly, so the progress and
                                    // paused callbacks pause it once the emitter is disposed.
                                    if (emitter.isDisposed()) {
                                        baseDownloadTask.pause();
                                    }
                                }

                                @Override
                                public void paused(BaseDownloadTask baseDownloadTask, long totalBytes, long modifiedBytes) {
                                    if (PatchProxy.proxy(new Object[]{baseDownloadTask, new Long(totalBytes), new Long(modifiedBytes)}, this, changeQuickRedirect, false, 13982, new Class[]{BaseDownloadTask.class, Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (emitter.isDisposed()) {
                                        baseDownloadTask.pause();
                                    }
                                }

                                @Override
                                public void warn(BaseDownloadTask baseDownloadTask) {
                                }

                                @Override
                                public void completed(BaseDownloadTask baseDownloadTask) {
                                    if (PatchProxy.proxy(new Object[]{baseDownloadTask}, this, changeQuickRedirect, false, 13983, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Results after disposal are dropped; tryOnError keeps a late
                                    // error from going to RxJava's global error handler.
                                    if (!emitter.isDisposed()) {
                                        emitter.onSuccess(success);
                                    }
                                }

                                @Override
                                public void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{baseDownloadTask, e}, this, changeQuickRedirect, false, 13984, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (!emitter.isDisposed()) {
                                        emitter.tryOnError(e);
                                    }
                                }
                            });
                    // Registered before start so unsubscribe can pause it; only unsubscribe
                    // empties the list.
                    downloadTasks.add(downloadTask);
                    downloadTask.start();
                }
            }
        });
    }
}
