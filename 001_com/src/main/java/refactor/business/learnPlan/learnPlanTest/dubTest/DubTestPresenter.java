/*
 * Runs a dubbing test over a list of courses. For the course at courseIndex it fetches the video
 * and subtitle into one directory, shows the first subtitle sentence, then records the learner's
 * voice into a PCM file while streaming the same audio to the grading engine, and finally shows
 * the score and chooses a retake, the end of the test or the subclass's next step. subscribe()
 * must run first: it registers the grading listener and sets the paths that loadCurrentCourse,
 * startRecord and unsubscribe rely on. currentSrt, currentSentence, pcmFile, retryCount and the
 * two flags are shared between the download chain, the recording stream and the grading callback.
 * Subclasses supply the course list, the retry rule, score adjustment and the step after a
 * finished course.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.bugtags.library.Bugtags;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

import refactor.AppException;
import refactor.business.FZAppConstants;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.dub.view.FZIVideoView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZUtils;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;

import rx.Subscriber;
import rx.functions.Func1;

public abstract class DubTestPresenter extends FZBasePresenter implements DubTestContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected DubTestContract.View view;
    protected FZIVideoView videoView;
    protected FZLearnPlanModel learnPlanModel;
    protected TestQuestionData questionData;
    protected List<TestQuestionData.TestCourse> courses;
    /**
     * Retakes used on the current course. onGradeResult raises it, nextCourse resets it to 0, and
     * it is passed to hasRetryLeft and showGradeResult.
     */
    protected int retryCount;
    /**
     * Zero-based index into courses of the course being tested. getCourseNumber shows it plus one,
     * and loadCurrentCourse reads courses.get(courseIndex) with no bound check.
     */
    protected int courseIndex;
    private GradeEngine gradeEngine;

    /**
     * First subtitle entry of the current course, set inside the subtitle chain of
     * downloadCourseFiles. startRecord and the download completion read its beginTime and endTime,
     * so it must be set before either runs.
     */
    private FZSrt currentSrt;

    private DubService dubService;
    /**
     * One PCM file reused by every take. It is set by initPaths and lives inside courseDir.
     */
    private String recordPath;
    private String courseDir;
    /**
     * Non-null while a take is recording; releaseRecording closes it and sets it back to null.
     */
    private RandomAccessFile pcmFile;
    /**
     * Set by unsubscribe and never cleared, so grading results that arrive afterwards are dropped.
     */
    private boolean unsubscribed;
    /**
     * True from a recording error until the next take completes; while it is true, grading results
     * are ignored.
     */
    private boolean recordFailed;
    private Disposable recordDisposable;
    /**
     * Text the grading engine is started with for each take: the first line of currentSrt's body.
     */
    private String currentSentence;
    /**
     * Three score bands. Index 0 is the pass mark onGradeResult compares against, and the
     * question's score range can overwrite them.
     */
    private int[] scoreThresholds = new int[]{30, 60, 80};

    public DubTestPresenter(DubTestContract.View view, FZIVideoView videoView, FZLearnPlanModel learnPlanModel,
                            TestQuestionData questionData, DubService dubService, GradeEngine engine) {
        this.videoView = videoView;
        this.view = view;
        this.learnPlanModel = learnPlanModel;
        this.dubService = dubService;
        this.view.setPresenter(this);

        this.questionData = questionData;
        // createCourseList runs inside this constructor, so a subclass implementation runs before
        // that subclass's own field initialisers.
        this.courses = createCourseList();
        this.gradeEngine = engine;

        // Only the first three range values are used, and a shorter range replaces only the
        // leading bands. For example, a range of [40, 70] gives {40, 70, 80}.
        if (FZUtils.isNotEmpty(questionData.getScoreRange())) {
            for (int i = 0; i < scoreThresholds.length; i++) {
                if (i < questionData.getScoreRange().size()) {
                    scoreThresholds[i] = questionData.getScoreRange().get(i);
                }
            }
        }
    }

    /**
     * Supplies the test's courses once, from the constructor. An empty or null result makes
     * subscribe report an error and load nothing.
     */
    public abstract List<TestQuestionData.TestCourse> createCourseList();

    /**
     * Called on the main thread when the recording stream fails, after the view has been reset and
     * before the recording is released.
     */
    public abstract void onRecordError(Throwable throwable);

    /**
     * Decides whether a score below the pass mark may be retaken, given the retakes already used
     * on this course.
     */
    public abstract boolean hasRetryLeft(int retryCount);

    /**
     * Called when a course that is not the last is done, either passed or out of retakes.
     */
    public abstract void onTestCompleted();

    /**
     * Lets a subclass change the result after the view's values are filled in and before it is
     * shown.
     */
    public abstract void adjustGrade(GradeResult result);

    /**
     * Turns a zero-based index into the number shown to the user, e.g. 0 becomes 1.
     */
    public int indexToNumber(int position) {
        return position + 1;
    }

    /**
     * Removes the whole directory of downloads and recordings. Because unsubscribe calls it,
     * nothing downloaded is kept between sessions.
     */
    private void deleteCourseDir() {
        // As in most methods here, a supported patch-proxy result replaces the body and the method
        // returns early.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFileManager.deleteFile(this.courseDir);
    }

    private void initPaths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.courseDir = FZAppConstants.APP_DIR + "DubTest/";
        // The directory must exist before any file path inside it is used.
        FZFileManager.ensureDirectory(this.courseDir);
        this.recordPath = this.courseDir + "test_course_record.pcm";
    }

    private void setCoursePaths() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (TestQuestionData.TestCourse testCourse : this.courses) {
            // Paths are keyed by course id. Two courses with the same id share files, and the
            // second finds them already on disk and skips its downloads.
            testCourse.setSrtPath(this.courseDir + testCourse.getId() + ".srt");
            testCourse.setVideoPath(this.courseDir + testCourse.getId() + ".mp4");
        }
    }

    private void loadCurrentCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TestQuestionData.TestCourse currentCourse = this.courses.get(this.courseIndex);
        this.videoView.setVideoPath(currentCourse.getPic());
        // Starts the current course's downloads. A file already on disk is not fetched again.
        downloadCourseFiles(currentCourse.getVideo(), currentCourse.getVideoPath(), currentCourse.getSrt(), currentCourse.getSrtPath());
        // The next course is fetched in the background, so moving on can find its files ready. The
        // last course has no next one, so nothing is prefetched.
        if (!isLastCourse()) {
            TestQuestionData.TestCourse nextCourse = this.courses.get(this.courseIndex + 1);
            prefetchNextCourse(nextCourse.getVideo(), nextCourse.getVideoPath(), nextCourse.getSrt(), nextCourse.getSrtPath());
        }
    }

    @Override // refactor.common.base.FZBasePresenter
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // With no courses nothing is loaded; the problem is reported and the view shows an error.
        if (FZUtils.isNotEmpty(this.courses)) {
            // The listener is registered before any take, so results produced after startSentence
            // reach submitGrade.
            this.gradeEngine.setResultListener(new GradeEngine.ResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.fz.lib.lib_grade.GradeEngine.ResultListener
                public void onError(int code, String msg, int index) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(index)}, this, changeQuickRedirect, false, 34217, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A grading error only shows a toast made of the message with the code
                    // appended.
                    DubTestPresenter.this.view.showToast(msg + code);
                }

                @Override // com.fz.lib.lib_grade.GradeEngine.ResultListener
                public void onResult(GradeResult result, int index) {
                    if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 34216, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Results after unsubscribe or after a failed recording are dropped, so a
                    // stale score is never shown.
                    if (!DubTestPresenter.this.unsubscribed && !DubTestPresenter.this.recordFailed) {
                        DubTestPresenter.this.submitGrade(result);
                    }
                }
            });
            // Order matters: courseDir must be set before course paths are built from it, and
            // those paths must be set before the downloads read them.
            initPaths();
            setCoursePaths();
            loadCurrentCourse();
            return;
        }
        Bugtags.sendException(new AppException("mTestCourseList is empty"));
        this.view.showError();
    }

    public boolean isLastCourse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34206, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True for the last index and beyond. With 3 courses, index 2 counts as last; an empty
        // list gives -1, so index 0 already counts as last.
        if (this.courseIndex >= this.courses.size() - 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public int getCourseNumber() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34205, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        return indexToNumber(this.courseIndex);
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // currentSrt must already be set by the download chain, or reading beginTime throws.
        this.videoView.setLoading(true);
        FZIVideoView videoView = this.videoView;
        FZSrt srt = this.currentSrt;
        videoView.updateProgress(srt.beginTime, srt.endTime, false);
        // When the file cannot be opened the error is reported, loading is cleared and pcmFile
        // staying null keeps the recording from starting.
        // An earlier take's file is deleted, so the new take starts from an empty file.
        FZFileManager.deleteFile(this.recordPath);
        try {
            this.pcmFile = new RandomAccessFile(this.recordPath, "rw");
        } catch (FileNotFoundException e) {
            FZLog.logError(e.getMessage());
            Bugtags.sendException(e);
            this.videoView.setLoading(false);
            this.view.resetUi();
        }
        if (this.pcmFile != null) {
            // The engine is started with the sentence before any audio flows, so every chunk
            // written below is graded against it.
            this.gradeEngine.startSentence(this.currentSentence, new GradeStartConfig());
            // Each recorded AudioData chunk is appended to the PCM file and also streamed to the
            // grading engine.
            this.dubService.startRecord(16000, 16, 2).flatMap(new Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ObservableSource<Integer> apply(AudioData audioData) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 34235, new Class[]{AudioData.class}, ObservableSource.class);
                    if (proxyResult.isSupported) {
                        return (ObservableSource) proxyResult.result;
                    }
                    try {
                        // A failed file write is only printed. The chunk still goes to the engine,
                        // so grading can go on while the file misses data.
                        DubTestPresenter.this.pcmFile.write(audioData.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    DubTestPresenter.this.gradeEngine.writeAudio(audioData.getData(), audioData.getLength());
                    // Emits the chunk length, which the observer does nothing with.
                    return Observable.just(Integer.valueOf(audioData.getLength()));
                }

                @Override // io.reactivex.functions.Function
                public Object apply(Object obj) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34236, new Class[]{Object.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    return apply((AudioData) obj);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // io.reactivex.Observer
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 34230, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Kept so unsubscribe can stop a take that is in progress.
                    DubTestPresenter.this.recordDisposable = d;
                }

                // Common end of a take, after success or failure. It stops the recorder and
                // engine, pauses the video, and closes and nulls the PCM file so the next take
                // opens a new one.
                void releaseRecording() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34233, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    DubTestPresenter.this.stopRecord();
                    DubTestPresenter.this.videoView.pause();
                    try {
                        if (DubTestPresenter.this.pcmFile != null) {
                            DubTestPresenter.this.pcmFile.close();
                            DubTestPresenter.this.pcmFile = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                public void handleValue(Integer value) {
                }

                @Override // io.reactivex.Observer
                public void onNext(Integer value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 34234, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleValue(value);
                }

                @Override // io.reactivex.Observer
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34231, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLog.logError(e.getMessage());
                    // Setting the flag first makes any result the engine still delivers for this
                    // take be ignored.
                    DubTestPresenter.this.recordFailed = true;
                    DubTestPresenter.this.view.resetUi();
                    DubTestPresenter.this.onRecordError(e);
                    releaseRecording();
                }

                @Override // io.reactivex.Observer
                public void onComplete() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34232, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZLog.logDebug("record onCompleted");
                    // A completed take clears an earlier failure, so its grading result is
                    // accepted.
                    DubTestPresenter.this.recordFailed = false;
                    // The engine also gets the path of the recorded file. This happens before
                    // releaseRecording closes that file.
                    DubTestPresenter.this.gradeEngine.writeAudio(DubTestPresenter.this.recordPath);
                    releaseRecording();
                }
            });
        }
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public TestQuestionData getQuestionData() {
        return this.questionData;
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public void nextCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // courseIndex is raised without a size check, so callers must make sure the current course
        // is not the last.
        this.courseIndex++;
        this.videoView.stop();
        // The retake count is per course, so it restarts at 0.
        this.retryCount = 0;
        loadCurrentCourse();
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This also runs from releaseRecording and unsubscribe, so recorder and engine can be
        // stopped more than once.
        this.dubService.stopRecord();
        this.gradeEngine.stop();
        this.videoView.setLoading(false);
    }

    @Override // refactor.common.base.FZBasePresenter
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // The flag is set before teardown, so a grading result arriving during it is dropped.
        this.unsubscribed = true;
        Disposable disposable = this.recordDisposable;
        if (disposable != null) {
            // After dispose, the recording observer's onError and onComplete no longer run, so
            // releaseRecording is skipped and the file is closed here instead.
            disposable.dispose();
        }
        this.gradeEngine.stop();
        stopRecord();
        try {
            // pcmFile is closed but not nulled; the directory that holds it is deleted next.
            if (this.pcmFile != null) {
                this.pcmFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Downloaded videos, subtitles and the recording all go, so a later session downloads
        // again.
        deleteCourseDir();
        this.videoView.stop();
    }

    @Override // refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract.Presenter
    public int getScoreThreshold(int index) {
        // index must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        return this.scoreThresholds[index];
    }

    /**
     * Downloads the next course's video and subtitle to their paths without parsing or showing
     * anything; outcomes are only logged. A file already on disk yields 100 at once instead of a
     * download.
     */
    private void prefetchNextCourse(final String url, final String path, final String srtUrl, final String srtPath) {
        if (PatchProxy.proxy(new Object[]{url, path, srtUrl, srtPath}, this, changeQuickRedirect, false, 34214, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZNetManager instance = FZNetManager.getInstance();
        // fileExists is evaluated here, when the chain is built, not when it is subscribed.
        rx.Observable videoObservable = rx.Observable.just(Boolean.valueOf(FZFileManager.fileExists(path))).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34223, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Boolean) obj);
            }

            public rx.Observable<Float> call(Boolean fileExist) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileExist}, this, changeQuickRedirect, false, 34222, new Class[]{Boolean.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                if (fileExist.booleanValue()) {
                    return rx.Observable.just(Float.valueOf(100.0f));
                } else {
                    // downloadFile emits progress values; the last() that follows keeps only the
                    // final one, so the log below runs once per file.
                    return instance.downloadFile(url, path);
                }
            }
        }).last().flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34221, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Float) obj);
            }

            public rx.Observable<Integer> call(Float aFloat) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 34220, new Class[]{Float.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                FZLog.logDebug("video download " + aFloat);
                // 1 and 2 only tag which file finished; the subscriber ignores them.
                return rx.Observable.just(1);
            }
        });
        rx.Observable srtObservable = rx.Observable.just(Boolean.valueOf(FZFileManager.fileExists(srtPath))).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34227, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Boolean) obj);
            }

            public rx.Observable<Float> call(Boolean fileExist) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileExist}, this, changeQuickRedirect, false, 34226, new Class[]{Boolean.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                if (fileExist.booleanValue()) {
                    return rx.Observable.just(Float.valueOf(100.0f));
                } else {
                    return instance.downloadFile(srtUrl, srtPath);
                }
            }
        }).last().flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34225, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Float) obj);
            }

            public rx.Observable<Integer> call(Float aFloat) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 34224, new Class[]{Float.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                FZLog.logDebug("srt download " + aFloat);
                return rx.Observable.just(2);
            }
        });
        // merge runs both downloads at the same time. The subscription is added to subscriptions
        // with the presenter's other work.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(rx.Observable.merge(srtObservable, videoObservable), new FZDefaultSubscriber<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34228, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onCompleted();
                FZLog.logDebug("next download completed");
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34229, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed prefetch is only logged. When that course is loaded later, its file
                // checks run again.
                super.onError(e);
                FZLog.logError(e.toString());
            }
        }));
    }

    /**
     * Overwrites each score of the engine's result with the view's value when that string is
     * non-empty. For example, a total of "85" sets 85, while an empty fluency keeps the engine's
     * fluency. A non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    private void fillScores(GradeResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34209, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        String total = this.view.getScore();
        String integrity = this.view.getIntegrity();
        String accuracy = this.view.getAccuracy();
        String fluency = this.view.getFluency();
        if (!FZStringUtils.isEmpty(total)) {
            result.setTotalScore(Integer.parseInt(total));
        }
        if (!FZStringUtils.isEmpty(integrity)) {
            result.setIntegrityScore(Integer.parseInt(integrity));
        }
        if (!FZStringUtils.isEmpty(accuracy)) {
            result.setAccuracyScore(Integer.parseInt(accuracy));
        }
        if (!FZStringUtils.isEmpty(fluency)) {
            result.setFluencyScore(Integer.parseInt(fluency));
        }
    }

    public void submitGrade(final GradeResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34207, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order: the view's values fill the result, the subclass adjusts it, and only then is it
        // shown with the current retake count.
        fillScores(result);
        adjustGrade(result);
        this.view.showGradeResult(result, this.retryCount);
        // Each tick of FZUtils.countdown(1) is shown on the view. The retry-or-continue decision
        // waits until the countdown completes, so the score stays visible until then.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(FZUtils.countdown(1), new FZDefaultSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.Observer
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34238, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onCompleted();
                DubTestPresenter.this.onGradeResult(result);
            }

            public void showCountdown(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 34237, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onNext(aLong);
                DubTestPresenter.this.view.showCountdown(aLong);
            }

            @Override // rx.Observer
            public void onNext(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34239, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                showCountdown((Long) obj);
            }
        }));
    }

    public void onGradeResult(GradeResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34208, new Class[]{GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example with the default bands: a total of 25 is below 30, so with a retake left
        // retryCount rises and the view resets for another take. A 25 with none left, or a 45,
        // moves on to the end of the test or to onTestCompleted.
        if (result.getTotalScore() < getScoreThreshold(0) && hasRetryLeft(this.retryCount)) {
            this.retryCount++;
            this.view.resetUi();
        } else if (isLastCourse()) {
            this.view.showTestFinished();
        } else {
            // The subclass's step after a course that is not the last: the next course, or the
            // warm-up panel whose continue button moves on.
            onTestCompleted();
        }
    }

    /**
     * Fetches and parses the current course. The subtitle branch stores the first entry in
     * currentSrt and shows its sentence; once both branches finish, the video view is set up for
     * the first take.
     */
    private void downloadCourseFiles(final String url, final String path, final String srtUrl, final String srtPath) {
        if (PatchProxy.proxy(new Object[]{url, path, srtUrl, srtPath}, this, changeQuickRedirect, false, 34213, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final FZNetManager instance = FZNetManager.getInstance();
        // As in the prefetch, the existence check runs when the chain is built. A missing video is
        // downloaded, and last() keeps only its final progress value.
        rx.Observable videoObservable = rx.Observable.just(Boolean.valueOf(FZFileManager.fileExists(path))).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34243, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Boolean) obj);
            }

            public rx.Observable<Float> call(Boolean fileExist) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileExist}, this, changeQuickRedirect, false, 34242, new Class[]{Boolean.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                if (fileExist.booleanValue()) {
                    return rx.Observable.just(Float.valueOf(100.0f));
                } else {
                    return instance.downloadFile(url, path);
                }
            }
        }).last().flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34241, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Float) obj);
            }

            public rx.Observable<Integer> call(Float aFloat) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 34240, new Class[]{Float.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                FZLog.logDebug("video download " + aFloat);
                return rx.Observable.just(1);
            }
        });
        // The subtitle branch goes through DubTestSrtLoader, which downloads only when the file is
        // missing and then emits the parsed subtitle list.
        rx.Observable srtObservable = rx.Observable.just(Boolean.valueOf(FZFileManager.fileExists(srtPath)))
                .flatMap(new DubTestSrtLoader(this, srtPath, instance, srtUrl)).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34247, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((List) obj);
            }

            public rx.Observable<Integer> call(final List<FZSrt> srtList) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srtList}, this, changeQuickRedirect, false, 34246, new Class[]{List.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                return rx.Observable.create(new rx.Observable.OnSubscribe() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // rx.functions.Action1
                    public void call(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34249, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        emitSrt((Subscriber) obj);
                    }

                    public void emitSrt(Subscriber<? super Integer> subscriber) {
                        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 34248, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the first entry is used. An empty or null list fails the merged
                        // stream with "srt is empty", so onCompleted below never sets up a take.
                        if (FZUtils.isNotEmpty(srtList)) {
                            DubTestPresenter.this.currentSrt = srtList.get(0);
                            subscriber.onNext(2);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Throwable("srt is empty"));
                        }
                    }
                });
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Object call(Object obj) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 34245, new Class[]{Object.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
                return call((Integer) obj);
            }

            public rx.Observable<Integer> call(Integer integer) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 34244, new Class[]{Integer.class}, rx.Observable.class);
                if (proxyResult.isSupported) {
                    return (rx.Observable) proxyResult.result;
                }
                // This step runs on the main thread because of the observeOn before it, since it
                // updates the view. It fails the chain if no entry was stored.
                if (DubTestPresenter.this.currentSrt != null) {
                    String srtLine1 = "";
                    String srtLine2 = "";
                    // the first subtitle line is the sentence that gets graded
                    String[] srtLines = DubTestPresenter.this.currentSrt.srtBody.split("\n");
                    // Example: a body of "Hello\nWorld" shows "Hello" and "World" and grades
                    // "Hello"; a one-line body leaves the second line empty.
                    if (srtLines.length >= 1) {
                        srtLine1 = srtLines[0];
                        DubTestPresenter.this.currentSentence = srtLines[0];
                    }
                    if (srtLines.length >= 2) {
                        srtLine2 = srtLines[1];
                    }
                    DubTestPresenter.this.view.showSentence(srtLine1, srtLine2, DubTestPresenter.this.currentSrt.timeLen);
                    return rx.Observable.just(integer);
                } else {
                    return rx.Observable.error(new AppException("mCurrentSrt is null"));
                }
            }
        });
        // merge completes only after both the subtitle and video streams complete, so the view is
        // reset for a take only when both files are ready.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(rx.Observable.merge(srtObservable, videoObservable), new FZDefaultSubscriber<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34218, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onCompleted();
                DubTestPresenter.this.videoView.setTitle(path);
                DubTestPresenter.this.view.resetUi();
                FZIVideoView videoView = DubTestPresenter.this.videoView;
                FZSrt srt = DubTestPresenter.this.currentSrt;
                // Reads the currentSrt stored by the subtitle branch, which has finished before
                // merge completes.
                videoView.updateProgress(srt.beginTime, DubTestPresenter.this.currentSrt.endTime, true);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34219, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A download or parse error is reported and logged. onCompleted does not run, so
                // the view is not reset for a take on this course.
                super.onError(e);
                Bugtags.sendException(new AppException(e.getMessage()));
                FZLog.logError(e.toString());
            }
        }));
    }
}
