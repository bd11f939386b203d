/*
 * Drives a word-learning screen. It pages word lists from FZNewWordsModel into an inner Data
 * pager, records the learner saying a word into a per-position WAV file, and can feed the same
 * audio to a GradeEngine whose results are stored in recordBeans. subscribe must run before any
 * recording, because it builds the grade engine and the record directory; unsubscribe closes any
 * open record file and destroys the engine. A recording runs as one Rx chain: file and grader
 * writes happen on the io scheduler, while counters and list refreshes happen on the main thread.
 * Every view call casts to WordsLearnFragment, so any other view type fails with
 * ClassCastException.
 */
package refactor.business.nwords.presenter;

import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.DubbingSrt;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.videoSubtitle.VideoSubtitleContract;
import refactor.business.main.videoSubtitle.VideoSubtitlePresenter;
import refactor.business.nwords.WordsLearnFragment;
import refactor.business.nwords.model.FZNewWordsModel;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.ListRecordBean;
import refactor.common.media.FZAudioData;
import refactor.common.media.FZMediaHelper;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.GradeEngineHelper;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FZWordsLearnPresenter extends VideoSubtitlePresenter {
    /**
     * Redirect handle passed to every PatchProxy.proxy call here. When a call reports isSupported,
     * the proxied result is returned and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by FZWordsLearnPresenter$$ARouter$$Autowired.inject from /serviceUser/user.
     * startRecord reads uid and VIP state from it, so it has to be set before any recording.
     */
    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;
    /**
     * Per-position recording state keyed by list position. startRecord creates each entry on first
     * use and stores the WAV path in text and the captured byte count in count; onGradeResult
     * stores the parsed grade in gradeResult.
     */
    public HashMap<Integer, ListRecordBean> recordBeans = new HashMap<>();
    /**
     * Highest total score from grade results reported with index -1; results for real list
     * positions never raise it.
     */
    public int bestScore;
    /**
     * Incremented once for each recording whose Rx chain completes without error.
     */
    public int completedCount;
    FZNewWordsModel wordsModel;
    Data<FZNewWordsBean> wordsData;
    private String recordDir;
    /**
     * File of the recording in progress. closeRecordFile and the chain's final step clear this
     * field only if it still points to their own file, so a newer recording's file is not dropped.
     */
    private RandomAccessFile recordFile;
    /**
     * Together with recordingIndex this answers isRecording; stopRecord, onError and onCompleted
     * clear it.
     */
    private boolean recording;
    private int recordingIndex;
    /**
     * Set by startRecord when the user is not VIP and today's free graded recordings are used up;
     * the view reads it through isVipRequired.
     */
    private boolean vipRequired;
    /**
     * startRecord resets it to false, and startGrading sets it. Both the io write stage and the
     * finishing stage check it before sending audio to gradeEngine.
     */
    private boolean gradeStarted;
    private GradeEngine gradeEngine;
    /**
     * Read from preferences when the engine is created. startGrading chooses its start calls from
     * this value (1, or 2 and 3), so the choice matches the engine that was built.
     */
    private int gradeEngineType;
    /**
     * Set only by the wordType constructor. appendItems calls onWordsLoaded for a refresh only
     * while this is true.
     */
    private boolean firstPage;

    /**
     * Pages words by wordType. wordType 1 calls getWordList with 0 and null; any other wordType
     * calls it with -1 and the wordType. This request never reads the pager's own type (-1), so
     * switchMode does not change what it fetches.
     */
    public FZWordsLearnPresenter(VideoSubtitleContract.View view, FZMainModel model, int wordType) {
        super(view, model);
        // Injection runs in the constructor so mUserService is set before any method that reads
        // it.
        Router.getInstance().inject(this);
        firstPage = true;
        wordsModel = new FZNewWordsModel();
        wordsData = new Data<FZNewWordsBean>(-1) {
            @Override
            public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42741, new Class[0], Observable.class);
                if (proxy.isSupported) {
                    return (Observable) proxy.result;
                }
                if (wordType == 1) {
                    return wordsModel.getWordList(0, null,
                            offset,
                            pageSize);
                }
                return wordsModel.getWordList(-1, wordType,
                        offset,
                        pageSize);
            }
        };
        wordsData.offset = 0;
    }

    /**
     * Pages by the Data type field, starting at the given offset. createRequest reads this.type
     * and this.offset on each call, so switchMode and paging change later requests. firstPage
     * stays false here, so onWordsLoaded is never triggered.
     */
    public FZWordsLearnPresenter(VideoSubtitleContract.View view, FZMainModel model, int offset, int type) {
        super(view, model);
        Router.getInstance().inject(this);
        wordsModel = new FZNewWordsModel();
        wordsData = new Data<FZNewWordsBean>(type) {
            @Override
            public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42742, new Class[0], Observable.class);
                if (proxy.isSupported) {
                    return (Observable) proxy.result;
                }
                return wordsModel.getWordList(this.type, null,
                        this.offset,
                        this.pageSize);
            }
        };
        wordsData.offset = offset;
    }

    /**
     * Creates the engine and routes its callbacks. Non-null results go to onGradeResult with the
     * index grading was started with; errors are only logged. It also sets recordDir, which
     * startRecord uses for every file path.
     */
    private void setupGradeEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gradeEngine = createGradeEngine();
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int index) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 42743, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (result != null) {
                    onGradeResult(result, index);
                }
            }

            @Override
            public void onError(int errorId, String error, int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorId), error, new Integer(index)}, this, changeQuickRedirect, false, 42744, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.makeTag(TAG), errorId + error);
            }
        });
        initRecordDir();
    }

    /**
     * Stores the preferred dub grade type in gradeEngineType before building the engine, so
     * startGrading later dispatches on the same type the engine was made for.
     */
    private GradeEngine createGradeEngine() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42718, new Class[0], GradeEngine.class);
        if (proxy.isSupported) {
            return (GradeEngine) proxy.result;
        }
        FZLogger.info(FZLogger.makeTag(TAG), "initGradeEngine");
        gradeEngineType = FZPreferenceHelper.getInstance().getDubGradeType();
        return GradeEngineHelper.createEngineOfType(((WordsLearnFragment) view).getContext(), gradeEngineType);
    }

    private void initRecordDir() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: the directory is ROOT_DIR + "nword/original/", and startRecord appends position
        // + ".wav", so position 3 records to .../nword/original/3.wav.
        recordDir = FZAppConstants.ROOT_DIR + "nword" + File.separator + "original" + File.separator;
        FZUtils.isDirectory(recordDir);
    }

    /**
     * Closes the given file, and clears recordFile only when it is that same object.
     */
    private void closeRecordFile(RandomAccessFile file) {
        FZUtils.closeQuietly(file);
        if (recordFile == file) {
            recordFile = null;
        }
    }

    public void stopMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMediaHelper.stopPlayback();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setupGradeEngine runs after the parent's subscribe, and every call builds a new engine
        // and listener.
        super.subscribe();
        setupGradeEngine();
    }

    /**
     * Reloads from the first page. refresh ignores the call while an earlier refresh is still
     * pending.
     */
    public void loadHead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wordsData.refresh();
    }

    /**
     * Returns the pager's live list, not a copy; refreshes clear it and later pages add to it in
     * place.
     */
    public ArrayList<FZNewWordsBean> getWords() {
        return wordsData.items;
    }

    public void loadMoreWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        wordsData.loadMore();
    }

    /**
     * Toggles the pager between types 0 and 2. Type 0 becomes 2; any other value except 1 becomes
     * 0, so -1 also becomes 0; type 1 is left as it is. Offset and paging flags are reset, but no
     * request starts and items is kept until a later loadHead, whose first page replaces the list.
     */
    public void switchMode() {
        int i = wordsData.type;
        if (i == 1) {
            return;
        }
        wordsData.type = (i == 0 ? 2 : 0);
        wordsData.offset = 0;
        this.wordsData.needReset = true;
        this.wordsData.refreshing = false;
        this.wordsData.hasMore = true;
        this.wordsData.requesting = false;
    }

    public boolean isVipRequired() {
        return vipRequired;
    }

    public ListRecordBean getRecordBean(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 42720, new Class[]{Integer.TYPE}, ListRecordBean.class);
        if (proxy.isSupported) {
            return (ListRecordBean) proxy.result;
        }
        return recordBeans.get(position);
    }

    /**
     * Returns the WAV path kept in the bean's text, or null if that position was never recorded.
     */
    public String getRecordPath(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 42721, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ListRecordBean bean = recordBeans.get(position);
        if (bean != null) {
            return bean.text;
        }
        return null;
    }

    /**
     * True only for the position passed to the latest startRecord, and only while recording is
     * set.
     */
    public boolean isRecording(int position) {
        if (position == this.recordingIndex) {
            return this.recording;
        }
        return false;
    }

    /**
     * Stops the media recorder only when a recording is active. The flag is cleared either way, so
     * calling this again does nothing more.
     */
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recording) {
            FZMediaHelper.stopRecording();
        }
        recording = false;
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the parent cleans up, this closes a still-open record file and destroys the
        // engine; gradeEngine is null if subscribe never ran.
        super.unsubscribe();
        closeRecordFile(recordFile);
        if (gradeEngine != null) {
            gradeEngine.destroy();
        }
    }

    /**
     * Records the word at position into its own WAV file and, when allowed, grades it as it is
     * spoken. Playback and any earlier recording are stopped first. Grading starts only when the
     * engine exists, the view reports network, englishStr is non-null, and the user is VIP or has
     * made fewer than two graded recordings today. The audio is recorded even without grading. If
     * opening the file throws, the error is logged and recording stays false.
     */
    public void startRecord(int position, String englishStr) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), englishStr}, this, changeQuickRedirect, false, 42719, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        stopMedia();
        stopRecord();
        ListRecordBean recordBean = recordBeans.get(position);
        if (recordBean == null) {
            recordBean = new ListRecordBean();
            recordBeans.put(position, recordBean);
        }
        gradeStarted = false;
        if (gradeEngine != null) {
            if (((WordsLearnFragment) this.view).isNetworkAvailable()) {
                if (englishStr != null) {
                    String uid = mUserService.getUid();
                    // Today's count is used only when the stored time falls on the same day as
                    // now; otherwise it counts as 0. Example: a count of 1 stored yesterday reads
                    // as 0, so canRecord is true.
                    long newWordsRecordTime = FZPreferenceHelper.getInstance().getNewWordsRecordTime(uid);
                    int temp = 0;
                    if (FZUtils.isSameDay(newWordsRecordTime, System.currentTimeMillis())) {
                        temp = FZPreferenceHelper.getInstance().getNewWordsRecordNumber(uid);
                    }
                    // non-VIP users get two graded recordings per day
                    boolean canRecord = temp < 2;
                    // Time and counter are updated on every attempt that reaches this point,
                    // whether the user is VIP or not and whether grading is allowed or not.
                    FZPreferenceHelper.getInstance().setNewWordsRecordTime(uid, System.currentTimeMillis());
                    FZPreferenceHelper.getInstance().incrementNewWordsRecordNumber(uid);
                    if (mUserService.isVip() || canRecord) {
                        vipRequired = false;
                        // startGrading reports success through gradeStarted; its return value is
                        // not used here.
                        startGrading(gradeEngine, englishStr, position);
                        if (!gradeStarted) {
                            ToastUtils.show("评分引擎启动失败");
                        }
                    } else {
                        vipRequired = true;
                    }
                } else {
                    FZLogger.warn(FZLogger.makeTag(TAG), "englishStr is null");
                }
            } else {
                gradeStarted = false;
                ToastUtils.show("网络不可用！");
            }
        } else {
            gradeStarted = false;
        }
        try {
            // Each position reuses one path. The old file is deleted first because "rw" mode does
            // not truncate, and a shorter new recording would otherwise keep stale bytes at its
            // end.
            recordBean.text = recordDir + position + ".wav";
            FZUtils.deleteFile(recordBean.text);
            recordFile = new RandomAccessFile(recordBean.text, "rw");
            // Kept in a local so every later stage writes to and closes this file, even if a newer
            // startRecord replaces recordFile.
            final RandomAccessFile recordingFile = recordFile;
            // leave room for the 44-byte WAV header written when recording ends
            recordFile.seek(44);
            recordBean.count = 0;
            recording = true;
            recordingIndex = position;
            // The chain waits this stored delay before opening the microphone stream; the
            // main-thread stage below raises the delay when the first chunk arrives too soon.
            final int delay = FZPreferenceHelper.getInstance().getDubbingRecordDelay();
            final long startTime = System.currentTimeMillis();
            final ListRecordBean recordingBean = recordBean;
            subscriptions.add(FZNetBaseSubscription.subscribe(Observable.timer(delay,
                    TimeUnit.MILLISECONDS).flatMap(new Func1<Long, Observable<FZAudioData>>() {
                @Override
                public Observable<FZAudioData> call(Long aLong) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{aLong}, null, changeQuickRedirect, true, 42738, new Class[]{Long.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // onBackpressureBuffer(100) holds up to 100 chunks while the io stage falls
                    // behind. A larger backlog fails the chain with a backpressure error, which
                    // reaches onError.
                    return FZMediaHelper.recordAudio(44100, 16, 2).onBackpressureBuffer(
                            100L);
                }
            }).observeOn(Schedulers.io()).flatMap(new Func1<FZAudioData, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(FZAudioData fzAudioData) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recordingBean, fzAudioData}, FZWordsLearnPresenter.this, changeQuickRedirect, false, 42737, new Class[]{ListRecordBean.class, FZAudioData.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // Chunks that arrive before count reaches 5120 (1024 * 5) are neither saved
                    // nor graded. count is raised on the main thread, so this check sees whatever
                    // that stage has added so far.
                    if (recordingBean.count >= 1024 * 5) {
                        // Audio is resampled from 44100 to 16000 before writing, matching the
                        // 16000 rate updateWavHeader later puts into the header.
                        final byte[] resampledData = FZMergerHelper.resample(fzAudioData.data, 44100, 16000);
                        try {
                            recordingFile.write(resampledData);
                        } catch (IOException exception) {
                            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(exception));
                        }
                        if (gradeStarted && gradeEngine != null) {
                            gradeEngine.writeAudio(resampledData, resampledData.length);
                        }
                    }
                    // Turns volume into the view's wave amplitude. The offset from 50 is doubled,
                    // or quadrupled once it reaches 20, then divided by 100. Example: volume 80
                    // gives 30 * 4 / 100 = 1.2, volume 60 gives 0.2, and volume 40 gives -0.2.
                    double amplitude = (fzAudioData.volume - 50.0) * (fzAudioData.volume - 50.0 >= 20 ? 4 : 2);
                    amplitude = (float) (amplitude * 1 / 100.0);
                    ((WordsLearnFragment) view).setWaveAmplitude(
                            (float) amplitude);
                    // Only the chunk size moves on, feeding the byte count on the main thread.
                    return Observable.just(fzAudioData.size);
                }
            }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<Integer, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(Integer integer) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recordingBean, new Long(startTime), integer}, null, changeQuickRedirect, true, 42736, new Class[]{ListRecordBean.class, Long.TYPE, Integer.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // On the first chunk, if it came less than 280 ms after startRecord (delay
                    // included), the stored delay grows by the shortfall. Example: with delay 100
                    // and the first chunk at 200 ms, the stored delay becomes 180 for the next
                    // recording.
                    if (recordingBean.count == 0) {
                        long timeSpent = System.currentTimeMillis() - startTime;
                        if (timeSpent < 280) {
                            FZPreferenceHelper.getInstance().setDubbingRecordDelay((int) (FZPreferenceHelper.getInstance().getDubbingRecordDelay() + 280 - timeSpent));
                        }
                    }
                    recordingBean.count += integer;
                    return Observable.just(integer);
                }
            }).last().observeOn(Schedulers.io()).flatMap(new Func1<Integer, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(Integer integer) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recordingBean, integer}, FZWordsLearnPresenter.this, changeQuickRedirect, false, 42735, new Class[]{ListRecordBean.class, Integer.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // The header is written only now because its lengths come from the final file
                    // size. The grader then gets the whole file path before it is stopped.
                    updateWavHeader(recordingFile, 16000);
                    try {
                        recordingFile.close();
                        if (recordFile == recordingFile) {
                            recordFile = null;
                        }
                    } catch (IOException exception) {
                        FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(exception));
                    }
                    if (gradeStarted && gradeEngine != null) {
                        gradeEngine.writeAudio(recordingBean.text);
                        gradeEngine.stop();
                    }
                    return Observable.just(integer);
                }
            }), new FZDefaultSubscriber<Integer>() {
                void resetRecording() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42748, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    recording = false;
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 42747, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZWordsLearnPresenter.this.TAG, e.getMessage());
                    closeRecordFile(recordingFile);
                    resetRecording();
                }

                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42745, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.info(FZWordsLearnPresenter.this.TAG, "record onCompleted");
                    resetRecording();
                    completedCount++;
                    ((WordsLearnFragment) FZWordsLearnPresenter.this.view).refreshList();
                }

                @Override
                public void onNext(Integer integer) {
                    if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 42746, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onNext(integer);
                }
            }));
        } catch (Exception e) {
            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
        }
    }

    /**
     * Stores the result in the bean for the index given to GradeStartConfig at start. An index
     * without a bean is skipped, but the list is refreshed either way.
     */
    private void onGradeResult(final GradeResult result, int index) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 42725, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ListRecordBean bean = recordBeans.get(index);
        if (bean != null) {
            bean.selected = false;
            bean.gradeResult = gradeEngine.parseCommonResult(result.getOriginalResult());
        }
        if (bestScore < result.getTotalScore() && index == -1) {
            bestScore = result.getTotalScore();
        }
        ((WordsLearnFragment) this.view).refreshList();
    }

    /**
     * Starts grading englishStr with the start call that fits gradeEngineType and the text's score
     * type, stores success in gradeStarted and returns it. For types 2 and 3, a start call
     * returning 1 counts as success; for type 1, any value other than 888 does. For other engine
     * types, or type 1 text that is neither blended nor of score type "3", no start call is made
     * and gradeStarted keeps the false that startRecord set.
     */
    private boolean startGrading(GradeEngine mGradeEngine, String englishStr, int pos) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mGradeEngine, englishStr, new Integer(pos)}, this, changeQuickRedirect, false, 42726, new Class[]{GradeEngine.class, String.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        int gradeEngineType = this.gradeEngineType;
        FZLogger.info(FZLogger.makeTag(TAG), "startGradeEngine " + gradeEngineType);
        if (2 == gradeEngineType
                || 3 == gradeEngineType) {

            // Types 2 and 3 grade the extracted score body rather than the raw text; an empty body
            // returns false here.
            String phrase = DubbingSrt.getScoreBody(englishStr);
            if (FZUtils.isNullOrEmpty(phrase)) {
                FZLogger.warn(FZLogger.makeTag(TAG), "englishStr is null");
                return false;
            }
            GradeStartConfig gradeScoreParam = new GradeStartConfig.Builder().setIndex(pos).setOpenSymbol(
                    false).create();
            if ("1".equals(
                    DubbingSrt.getScoreType(phrase))) {
                gradeStarted = (mGradeEngine.startSentence(phrase,
                        gradeScoreParam) == 1);

            } else if ("2".equals(DubbingSrt.getScoreType(phrase))) {
                gradeStarted = (mGradeEngine.startWord(phrase, gradeScoreParam) == 1);

            } else if ("3".equals(DubbingSrt.getScoreType(phrase))) {
                // Example: a score type "3" body "a,b,c" is sent as "a b c".
                if (phrase.contains(",")) {
                    String phonetic = phrase.replaceAll(",", " ");
                    FZLogger.debug(TAG, "phonetic == " + phonetic);
                    gradeStarted = (mGradeEngine.startPhonetic(phonetic,
                            gradeScoreParam) == 1);
                } else
                    gradeStarted = (mGradeEngine.startPhonetic(phrase,
                            gradeScoreParam) == 1);

            } else if ("4".equals(
                    DubbingSrt.getScoreType(phrase)) || "5".equals(
                    DubbingSrt.getScoreType(phrase))) {
                // Score types "4" and "5" go to startWord with the body prefixed by "reftext:";
                // any other score type falls back to startSentence.
                gradeStarted = (mGradeEngine.startWord(
                        "reftext:" + phrase, gradeScoreParam) == 1);

            } else {
                gradeStarted = (mGradeEngine.startSentence(phrase,
                        gradeScoreParam) == 1);
            }
            FZLogger.debug(TAG, "打分词汇:" + phrase + ", 宽松度为：默认宽松度" +
                    ",打分类型:" + DubbingSrt.getScoreType(phrase));

        } else if (1 == gradeEngineType) {
            if (FZUtils.isNullOrEmpty(englishStr)) {
                FZLogger.warn(FZLogger.makeTag(TAG), "englishStr is null");
                return false;
            }
            int result;
            // Blended text is split into a custom word part and a phonics part. Otherwise only
            // score type "3" starts phonetic grading, with setChiYinPhonics(true).
            if (DubbingSrt.isBlend(englishStr)) {
                GradeStartConfig gradeScoreParam = new GradeStartConfig.Builder().setIndex(pos).create();
                result = mGradeEngine.startCustomSentence(
                        DubbingSrt.getCustomWord(englishStr),
                        DubbingSrt.getCustomPhonics(englishStr), gradeScoreParam);
                gradeStarted = result != 888;

            } else {
                String phrase = DubbingSrt.getScoreBody(englishStr);
                if ("3".equals(DubbingSrt.getScoreType(phrase))) {
                    GradeStartConfig gradeScoreParam = new GradeStartConfig.Builder().setIndex(pos).setChiYinPhonics(true).create();
                    result = mGradeEngine.startPhonetic(
                            DubbingSrt.getPhonicsToString(phrase),
                            gradeScoreParam);
                    gradeStarted = result != 888;
                }
            }

        }
        FZLogger.info(FZLogger.makeTag(TAG), "startGradeEngine " + gradeStarted);
        return gradeStarted;
    }

    private void updateWavHeader(RandomAccessFile file, int freq) {
        if (PatchProxy.proxy(new Object[]{file, new Integer(freq)}, this, changeQuickRedirect, false, 42727, new Class[]{RandomAccessFile.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses rate 16000 and passes 1 as the channel argument, matching the resampled data the io
        // stage wrote.
        writeWavHeader(file, freq, 1);
    }

    private void writeWavHeader(RandomAccessFile file, int freq, int channel) {
        if (PatchProxy.proxy(new Object[]{file, new Integer(freq), new Integer(channel)}, this, changeQuickRedirect, false, 42728, new Class[]{RandomAccessFile.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Seeks to 0 because the pointer sits at the end after recording, then overwrites the 44
        // reserved bytes. Example: a 32044-byte file gives audio length 32000 and 36 + 32000 =
        // 32036. A null file is ignored, and IO errors are only printed.
        long totalAudioLen = 0;
        long totalDir = 0;
        if (file != null) {
            try {
                file.seek(0); // to the beginning
                totalAudioLen = file.getChannel().size() - 44;
                totalDir = 36 + totalAudioLen;
                byte[] header = FZMergerHelper.createWavHeader(totalAudioLen, totalDir, freq, channel, 32000L);
                file.write(header);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void submitWord(final int position, String keyResources) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), keyResources}, this, changeQuickRedirect, false, 42731, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // showMiniToastDialog acts as the success callback here and updates the grasp icon for
        // position; errors appear as a toast.
        subscriptions.add(FZNetBaseSubscription.subscribe(wordsModel.updateGrasp(position, keyResources),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 42751, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ((WordsLearnFragment) FZWordsLearnPresenter.this.view).updateGraspIcon(
                                position);
                    }

                    @Override
                    public void showToast(String err) {
                        if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 42752, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show(err);
                    }
                }));
    }

    public void submitWordInfo(String position, String wordType, String english, String score) {
        if (PatchProxy.proxy(new Object[]{position, wordType, english, score}, this, changeQuickRedirect, false, 42734, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Submits a learning record; success is ignored and only errors are shown.
        subscriptions.add(FZNetBaseSubscription.subscribe(wordsModel.submitLearnRecord(
                position, wordType, english, score),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                    }

                    @Override
                    public void showToast(String err) {
                        if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 42753, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show(err);
                    }
                }));
    }

    /**
     * Offset pager. refresh restarts from offset 0 and replaces items, while loadMore appends the
     * next page as long as more remain and no request is in flight.
     */
    public abstract class Data<D> {
        protected ArrayList<D> items = new ArrayList<>();
        protected int offset;
        protected int pageSize = 20;
        protected boolean refreshing = false;
        protected boolean hasMore = true;
        int type;
        protected boolean needReset;
        /**
         * True while a page request is in flight; completion or error clears it, and loadMore does
         * nothing while it is set.
         */
        boolean requesting;

        public Data(int type) {
            this.type = type;
        }

        abstract public Observable<FZResponse<List<D>>> createRequest();

        public boolean isRefreshing() {
            return refreshing;
        }

        /**
         * Starts one request built by createRequest. Success moves offset forward before
         * appending, and both completion and error clear requesting and refreshing so the next
         * load can start.
         */
        public void loadPage() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42756, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            requesting = true;
            FZWordsLearnPresenter.this.subscriptions.add(FZNetBaseSubscription.subscribe(createRequest(),
                    new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<List<D>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 42759, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(response);
                            // Example: with pageSize 20, offset goes from 0 to 20 after the first
                            // page, so the next createRequest asks for items from 20.
                            offset += pageSize;
                            appendItems(response.data);
                        }

                        @Override
                        public void showToast(String err) {
                            if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 42760, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            Data.this.showToast(err);
                        }

                        @Override
                        public void onCompleted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42761, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            super.onCompleted();
                            requesting = false;
                            refreshing = false;
                        }
                    }));
        }

        public void loadMore() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42755, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (hasMore && !requesting) {
                loadPage();
            }
        }

        public void refresh() {
            // Returns early while a refresh is already running; otherwise it resets offset and
            // hasMore and marks refreshing, so appendItems replaces the list.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42754, new Class[0], Void.TYPE).isSupported || refreshing) {
                return;
            }
            offset = 0;
            hasMore = true;
            refreshing = true;
            loadPage();
        }

        public void showToast(String err) {
            if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 42758, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Error path for loadPage: clears both flags so refresh and loadMore can try again,
            // then shows the message.
            requesting = false;
            refreshing = false;
            ToastUtils.show(err);
        }

        public void appendItems(final List<D> list) {
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42757, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // A refresh replaces the list even when its page is empty; a load-more appends.
            if (isRefreshing()) {
                items.clear();
            }
            // An empty or short page ends paging. Example: with pageSize 20, a page of 13 items is
            // appended and hasMore becomes false, so loadMore does nothing until the next refresh.
            if (list == null || list.isEmpty()) {
                hasMore = false;
            } else {
                items.addAll(list);
                if (list.size() < pageSize) {
                    hasMore = false;
                }
                // onWordsLoaded fires only for a non-empty page that a refresh of the wordType
                // pager delivered.
                if (firstPage && refreshing) {
                    ((WordsLearnFragment) FZWordsLearnPresenter.this.view).onWordsLoaded();
                }

            }
            if (FZWordsLearnPresenter.this.view == null) {
                return;
            }

        }
    }
}
