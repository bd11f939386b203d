/*
 * Runs one dubbing session for a course: it fetches the course detail, makes sure the video,
 * subtitles and audio tracks are on disk and decoded, records the user sentence by sentence,
 * optionally scores each take, and hands everything to a preview screen. subscribe leads to init,
 * which restores draft data, builds every file path, starts the preparation streams and the grade
 * engine; recordThenMix does nothing until those streams complete and set mIsInitOk. Each take is
 * written as a 16 kHz WAV for scoring and as a per-sentence PCM, while its chunks are also handed
 * to the mixer together with a shared decoded track opened at an offset proportional to the
 * sentence start. merge encodes that shared track to AAC and builds per-sentence JSON before
 * opening the preview, and saveToDraft stores scores, take counts and durations that init reads
 * back. The constructor's EventBus registration and subscribe's merger init are undone in
 * unsubscribe.
 */
package refactor.business.dub.dubbing;

import android.media.MediaMetadataRetriever;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.ui.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.util.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.AppException;
import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.contract.FZDubbingContract;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.model.CourseFrom;
import refactor.business.dub.model.FZDubModel;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.business.dub.model.bean.FZGradeResult;
import refactor.business.dub.model.bean.FZIDraftBoxCourse;
import refactor.business.dub.model.bean.FZIDubbingCourse;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.dub.view.FZIVideoView;
import refactor.business.event.FZEventFinishLightLessonDubTest;
import refactor.business.event.FZEventUpdateHighestScore;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZUploadSentence;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZMediaHelper;
import refactor.common.media.FZMergerHelper;
import refactor.common.translate.FZMyTranslateBean;
import refactor.common.translate.FZMyTranslateRequest;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZUtils;
import refactor.service.db.bean.FreeDubRecord;
import refactor.service.db.dao.FreeDubRecordDao;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 配音presenter
 */
public class FZDubbingPresenter extends FZBasePresenter implements FZDubbingContract.Presenter {
    private static final String TAG = "FZDubbingPresenter";

    //课程资源文件后缀
    private static final String AUDIO_SUFFIX = ".mp3";
    private static final String M4A_SUFFIX = ".m4a";
    private static final String WAV_SUFFIX = ".wav";
    /**
     * Per-sentence takes use this suffix after the subtitle index, e.g. the first sentence goes to
     * <root>0.pcm, while decoded tracks reuse the same suffix after the course id plus a tag, e.g.
     * <root>123bg.pcm.
     */
    private static final String RECORD_SUFFIX = ".pcm";
    private static final String DECODED_AUDIO_SUFFIX = ".pcm";
    /**
     * Suffix of the copy made from the decoded background; a file with this suffix marks decoding
     * as already done.
     */
    private static final String AUDIO_MIX_SUFFIX = ".pcm_compose_new";
    private static final String VIDEO_SUFFIX = ".mp4";
    private static final String SRT_SUFFIX = ".srt";
    private static final String AAC_SUFFIX = ".aac";
    //wav头占用的字节数
    private static final int WAV_HEADER_SIZE = 44;
    private static final int RECORD_SKIP_SIZE = 5120;//去除前面无效录音数据
    //rx消息
    private static final int DOWNLOAD_VIDEO_OK = 1;
    /**
     * These values are only passed on by the preparation streams; the subscriber in download
     * overrides just onCompleted and onError, so which value arrives does not matter.
     */
    private static final int DOWNLOAD_AUDIO_OK = 2;
    private static final int DOWNLOAD_SRT_OK = 3;
    private FZDubbingContract.View mView;
    private FZIVideoView mVideoView;
    /**
     * Read from preferences in initGradeEngine; it picks the engine, is written as evalueType for
     * every sentence in merge, and becomes the preview gradeType once any take was scored.
     */
    private int mGradeEngineType;
    private FZDubModel mModel;
    private FZCourseDetail mCourse;
    /**
     * Set true only when all preparation streams complete; until then recordThenMix returns at
     * once.
     */
    private boolean mIsInitOk;
    /**
     * Decided anew for each take: true only when the engine accepted start for that sentence, and
     * it gates every writeAudio call during and after recording.
     */
    private boolean mIsGradeEngineOk;
    private List<FZSrt> mSrtList = new ArrayList<>();
    /**
     * Subtitle indexes that have a take, each kept once; check compares its size with
     * mMaxDubSrtCount and saveToDraft stores the size as complete_srt.
     */
    private List<Integer> mDubbedPosition = new ArrayList<>();
    /**
     * Background mp3 duration in milliseconds; recordThenMix divides by it to turn a sentence
     * start time into a byte offset, so it must be above zero before recording.
     */
    private int mAudioTimeLen;
    private GradeEngine mGradeEngine;
    private boolean mIsRecording;
    private boolean mIsPlayingRecord;
    /**
     * Index of the sentence the user is on; only this sentence is enabled and playVideo plays its
     * time range.
     */
    private int mCurPosition;
    /**
     * Becomes true when a grade result arrives or draft scores are restored; createDubScoreResult
     * and the preview gradeType depend on it.
     */
    private boolean mIsScored;
    /**
     * Number of sentences the user must dub: the size of the chosen role's list in cooperation,
     * otherwise all subtitles.
     */
    private int mMaxDubSrtCount;
    private String mBgAudioPath;
    private String mDecodedPath;
    /**
     * Older file name for the decoded background; the audio stream moves any file found here to
     * mDecodedPath, and likewise mAudioMixPathOld to mAudioMixPath.
     */
    private String mDecodedPathOld;
    /**
     * Copy of the decoded background made once after decoding; solo takes pass it to the mixer and
     * merge encodes it.
     */
    private String mAudioMixPath;
    private String mAudioMixPathOld;
    private String mSrtPath;
    private String mVideoPath;
    private String mRootDir;
    private String mCourseId;
    private String mOriginalRecordDir;
    /**
     * These handles exist only while one take is recorded; finishRecord closes each non-null one
     * and sets it back to null.
     */
    private RandomAccessFile mRafOriginalRecord;
    private RandomAccessFile mRandomAccessFileOrigin;
    private RandomAccessFile mRandomAccessFileCooperation;
    private RandomAccessFile mRandomAccessFileBg;
    private RandomAccessFile mRandomAccessFileMix;
    private Course.Role mChooseRole;
    private boolean mIsCooperation;
    /**
     * True when a draft-box entry exists for the course; then decoded cooperation and origin
     * tracks already on disk are reused instead of decoded again.
     */
    private boolean mIsFromDraftBox;
    /**
     * Per-sentence take counts restored from the draft, matched to subtitles by index.
     */
    private List<Integer> mDubCount;
    /**
     * Per-sentence scores restored from the draft and matched by index; saveToDraft stores null
     * for unscored sentences so positions stay aligned.
     */
    private List<GradeResult> mGradeResultList = new ArrayList<>();
    private int mRole;
    private String mCooperationId;
    private String mCooperationUid;
    private String mCooperationAudioPath;
    private String mCooperationAudio;
    private String mAACPath;
    private FileOutputStream mFosRecordWithBg;
    /**
     * Takes graded as free in this session; checkHaveFreeGradeCount compares it with
     * mMaxFreeDubCount.
     */
    private int mFreeDubCount;
    private String mMergedPath;
    private String mCooperationDecodedPath;
    /**
     * Milliseconds restored from the draft and added to this session's time in the preview and in
     * the next draft.
     */
    private int mLastDubDuration;//上次配音的持续时间
    /**
     * Shared by createDubScoreResult, which only appends, and getErrorWords, which clears and
     * rebuilds it.
     */
    private List<String> errorWords = new ArrayList<>();
    private List<FZUploadSentence> sentences = new ArrayList<>();
    private boolean mHasBg = true;
    /**
     * Milliseconds of finished dubbing intervals; merge adds the running interval to it.
     */
    private long mDubDuration;
    /**
     * Wall-clock start of the running interval, set by the first take after a reset; 0 means no
     * interval is running.
     */
    private long mStartDubTime;
    /**
     * Base tracking parameters filled in init; checkGrade adds "from" to this map itself, and
     * getTrackParams returns the same map, so callers see later changes.
     */
    private Map<String, Object> mTrackParams = new HashMap<>();
    private FZMyTranslateRequest.FZTranslateRequestCallBack mTranslateRequestCallBack;
    private FZMyTranslateBean mTranslateBean;
    /**
     * Free graded takes allowed, taken from the user and then reduced by records still waiting to
     * be reported.
     */
    private int mMaxFreeDubCount;
    private FZUser mUser;
    /**
     * True when the partner uid is null or parses to 0, or the partner id is null; cooperation
     * dubbing then uses the course's role_audio instead of a partner's recording.
     */
    private boolean mIsWithOrigin;
    private String mOriginAudioPath;
    private String mOriginDecodedPath;
    private String mCooperationName;
    protected FZDubbingActivityExtra mExtra;
    private String mGradeResult;
    /**
     * Loaded lazily on the first phonetic lookup and kept for later lookups.
     */
    Map<String, GradePhonogram> mGradePhonograms;

    FZDubbingPresenter(FZDubbingContract.View view, FZIVideoView videoView, FZDubModel model, FZDubbingActivityExtra extra) {
        mView = FZUtils.checkNotNull(view);
        mVideoView = FZUtils.checkNotNull(videoView);
        mModel = FZUtils.checkNotNull(model);
        mView.setPresenter(this);
        mCourseId = extra.courseId;
        mRole = extra.role;
        mCooperationAudio = extra.cooperationAudio;
        mCooperationId = extra.cooperationId;
        mCooperationUid = extra.cooperationUid;
        mCooperationName = extra.cooperationName;
        this.mExtra = extra;
        // Example: uid "0" gives true; uid "57" with id "9" gives false, so the partner's audio is
        // downloaded and handed to the mixer.
        mIsWithOrigin = (mCooperationUid == null || Integer.parseInt(mCooperationUid) == 0) || mCooperationId == null;
        mUser = FZLoginManager.getInstance().getUser();
        // Starting value only; checkFreeDubCountNotReport subtracts pending records once the
        // course is loaded.
        mMaxFreeDubCount = mUser.getFreeDubCount();
        FZLog.d(TAG, "maxFreeDubCount=" + mMaxFreeDubCount);
        // Paired with unregister in unsubscribe; the two onEvent methods receive events only
        // between these calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Paired with FZMergerHelper.release in unsubscribe.
        FZMergerHelper.init();
        // A course already loaded by an earlier subscribe is reused, so init runs again without a
        // network call.
        if (mCourse != null) {
            mCourseId = mCourse.getId();
            init();
        } else {
            subscriptions.a(FZNetBaseSubscription.subscribe(mModel.getCourseDetail(mCourseId),
                    new FZNetBaseSubscriber<FZResponse<FZCourseDetail>>() {
                        @Override
                        public void showMiniToastDialog(FZResponse<FZCourseDetail> response) {
                            // This override forwards the response to super.onSuccess; a response
                            // without data does not call init.
                            super.onSuccess(response);
                            if (response.data != null) {
                                mCourse = response.data;
                                // A positive album id from the launching extra overrides the one
                                // in the response.
                                if (mExtra != null && mExtra.album_id > 0) {
                                    mCourse.album_id = (int)mExtra.album_id;
                                }
                                mCourseId = mCourse.getId();
                                init();
                            }
                        }

                        @Override
                        public void showToast(String msg) {
                            // Forwards to super.onFail; init never runs on this path, so recording
                            // stays unavailable.
                            super.onFail(msg);
                            mView.showError(1);
                        }
                    }));
        }
    }

    private void initRole() {
        // Role 1 and 2 pick the course's two roles; any other value means solo dubbing, because
        // init derives mIsCooperation from a non-null mChooseRole.
        if (mRole == 1) {
            mChooseRole = mCourse.rolea;
        } else if (mRole == 2) {
            mChooseRole = mCourse.roleb;
        } else {
            mChooseRole = null;
        }
    }

    private void init() {
        // The course fields are copied into the shared tracking map before any tracking call uses
        // it.
        mTrackParams.put("is_album", mCourse.isalbum == 1);
        mTrackParams.put("video_title", mCourse.title);
        mTrackParams.put("video_id", mCourse.id);
        mTrackParams.put("video_difficulty", mCourse.dif_level);
        mTrackParams.put("video_classify", mCourse.category);
        mTrackParams.put("event_attribute", mCourse.nature);
        trackStartDub(mCourse);
        // initRole must run before mIsCooperation is derived and before download, which chooses
        // its streams by that flag.
        initRole();
        mIsCooperation = mChooseRole != null;
        // Draft data is read before download because onGetSrtSuccess applies mGradeResultList and
        // mDubCount to subtitles by index; its null checks allow either list to be null.
        FZIDraftBoxCourse course = mModel.getDraftBoxCourse(mCourseId);
        if (course != null) {
            //草稿箱课程
            mIsFromDraftBox = true;
            Gson gson = new Gson();
            String scoreStr = course.getScoreList();
            mGradeResultList = gson.fromJson(scoreStr, new TypeToken<List<FZGradeResult>>() {
            }.getType());
            if (FZUtils.isNotEmpty(mGradeResultList)) {
                mIsScored = true;
            }
            mLastDubDuration = course.getDubDuration();

            mDubCount = gson.fromJson(course.getDubCountList(), new TypeToken<List<Integer>>() {
            }.getType());
        }
        // Paths must be set before download and before recording, which only read them.
        setPath();
        mVideoView.setCover(mCourse.getPic());
        download();
        initGradeEngine();
        // Runs last, after mUser is used for the engine, so pending free records reduce
        // mMaxFreeDubCount.
        checkFreeDubCountNotReport(mUser.getStringUid());
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Clearing the singleton's callback stops translation results from reaching this presenter
        // after it is detached.
        if (mTranslateRequestCallBack != null) {
            mTranslateRequestCallBack = null;
            FZMyTranslateRequest.getInstance().setCallBack((FZMyTranslateRequest.FZTranslateRequestCallBack) null);
        }
        FZMergerHelper.release();
        if (mGradeEngine != null) {
            // onResume recreates the engine when a course is loaded.
            mGradeEngine.destroy();
            mGradeEngine = null;
        }
        EventBus.getDefault().unregister(this);
    }

    boolean checkCanGrade() {
        // All must hold: a loaded course, grading rights through VIP, the launch extra or
        // remaining free count, and a course that scores outside cooperation. Example: a non-VIP
        // user who used all free takes fails unless the extra allows free grading.
        boolean canGrade = false;
        if (mCourse != null) {
            if (checkUserCanGrade() ||
                    checkHaveFreeGradeCount()) {
                if (checkCourseCanGrade()) {
                    canGrade = true;
                }
            }
        }
        return canGrade;
    }

    boolean checkCourseCanGrade() {
        // Cooperation dubbing is never graded, even when the course supports scoring.
        return mCourse.isCanScore() && !mIsCooperation;
    }

    boolean checkUserCanGrade() {
        return mUser.isVip() || mExtra.isCanFreeGrade;
    }

    private boolean checkHaveFreeGradeCount() {
        // Example: 5 allowed and 2 used this session gives true; at 5 used it gives false.
        return mMaxFreeDubCount > mFreeDubCount;
    }

    private void initGradeEngine() {
        // The provision file and a per-launch log file named with the current time in milliseconds
        // are handed to the engine config.
        File file = FZFileManager.getAssetFile(mView.getContext(), "aiengine.provision");
        String logName = "sdk." + new Date().getTime() + ".log";
        File sdcard = FZFileManager.getRootDir(mView.getContext());
        String logFilePath = sdcard.getPath() + "/" + logName;
        mGradeEngineType = FZPreferenceHelper.getInstance().getDubGradeType();
        // The stored engine type chooses both the engine created and which credential pair the
        // config uses.
        mGradeEngine = GradeEngineFactory.createGradeEngine(mGradeEngineType);
        GradeConfig config = new GradeConfig.Builder()
                .setAppKey(mGradeEngineType == 1 ? "YOUR_APP_KEY_1" : "YOUR_APP_KEY_2")
                .setSecretKey(mGradeEngineType == 1 ? "YOUR_SECRET_KEY_1" : "YOUR_SECRET_KEY_2")
                .setDebug(false)
                .setCoreType(mCourse.getCoreType())
                .setProvisionPath(file.getAbsolutePath())
                .setLogPath(logFilePath)
                .setUserId(mUser.uid + "")
                .build();
        mGradeEngine.init(mView.getContext(), config);
        mGradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int id) {
                if (result != null) {
                    FZLog.i(TAG, result.toString());
                    result.getTotalScore();
                    // id is the sentence position passed to start in recordThenMix, so the result
                    // lands on the same subtitle.
                    mSrtList.get(id).gradeResult = result;
                    mIsScored = true;
                    mView.showGradeResult(id, result);
                }
            }

            @Override
            public void onError(int id, String msg, int errorId) {
                FZLog.e(TAG, msg);
                // A grading error only notifies the view; the take itself is kept.
                mView.showGradeError(id);
            }
        });
    }

    private void setPath() {
        // Example with course id 123: the folder is DUB_DIR + "123/", the video 123/123.mp4, the
        // background 123/123_bg.mp3 and its decoded form 123/123bg.pcm, while mMergedPath lies
        // beside the folder as DUB_DIR + "123.mp4".
        mRootDir = FZAppConstants.DUB_DIR + mCourse.getId() + File.separator;
        mMergedPath = FZAppConstants.DUB_DIR + mCourse.getId() + VIDEO_SUFFIX;
        mVideoPath = mRootDir + mCourse.getId() + VIDEO_SUFFIX;
        mBgAudioPath = mRootDir + mCourse.getId() + "_bg" + AUDIO_SUFFIX;
        mOriginAudioPath = mRootDir + mCourse.getId() + "_origin" + AAC_SUFFIX;
        mCooperationAudioPath = mRootDir + mCourse.getId() + "_cooperation" + AAC_SUFFIX;
        mDecodedPath = mRootDir + mCourse.getId() + "bg" + DECODED_AUDIO_SUFFIX;
        mDecodedPathOld = mRootDir + mCourse.getId() + DECODED_AUDIO_SUFFIX;
        mOriginDecodedPath = mRootDir + mCourse.getId() + "_origin" + DECODED_AUDIO_SUFFIX;
        mCooperationDecodedPath = mRootDir + mCourse.getId() + "_cooperation" + DECODED_AUDIO_SUFFIX;
        mAudioMixPath = mRootDir + mCourse.getId() + AUDIO_MIX_SUFFIX;
        mAudioMixPathOld = mRootDir + mCourse.getId() + "bg" + AUDIO_MIX_SUFFIX;
        mSrtPath = mRootDir + mCourse.getId() + SRT_SUFFIX;
        mAACPath = mRootDir + mCourse.getId() + AAC_SUFFIX;
        // Folder for the per-sentence 16 kHz WAV takes used for scoring.
        mOriginalRecordDir = mRootDir + "original" + File.separator;
        com.fz.lib.utils.FZUtils.createDir(mOriginalRecordDir);
    }

    private void download() {
        FZNetManager netManager = FZNetManager.getInstance();
        // If the course folder cannot be created no stream starts and error 2 is shown.
        if (FZFileManager.createDir(mRootDir)) {
            //视频
            Observable<Integer> videoObservable = Observable.a(FZFileManager.isExists(mVideoPath))//file is exists ?
                    .b(isExist -> {//exist ? 100
                        // An existing file skips the network and returns a fixed 100f in place of
                        // download progress, so drafts and restarts reuse media already on disk.
                        if (isExist) {
                            return Observable.a(100f);
                        } else {
                            String videoSrc = IShowDubbingApplication.getProxy(null).getProxyUrl(mCourse.video_srt, false);
                            FZLog.d(TAG, "video download " + videoSrc);
                            return netManager.download(videoSrc, mVideoPath);
                        }
                    })
                    .f()
                    .b(progress -> {
                        // The progress value is only logged; the item passed on is
                        // DOWNLOAD_VIDEO_OK.
                        FZLog.d(TAG, "video download " + String.valueOf(progress));
                        return Observable.b(subscriber -> {
                            subscriber.onNext(DOWNLOAD_VIDEO_OK);
                            subscriber.onCompleted();
                        });
                    });
            //字幕
            Observable<Integer> srtObservable = Observable.a(FZFileManager.isExists(mSrtPath))//判断下载状态
                    .b(isExist -> {
                        // An existing subtitle file is parsed directly; otherwise it is downloaded
                        // first and then parsed from the same path.
                        if (isExist) {
                            return mModel.loadSrt(mSrtPath);
                        } else {
                            FZLog.d(TAG, "srt download " + mCourse.getSrt());
                            return netManager.download(mCourse.getSrt(), mSrtPath)
                                    .f()
                                    .b(progress -> {
                                        FZLog.d(TAG, "srt download " + String.valueOf(progress));
                                        return mModel.loadSrt(mSrtPath);
                                    });
                        }
                    })
                    .b(srtList -> Observable.a(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> subscriber) {
                            // Fills mSrtList before the following step hands that list to the
                            // view.
                            onGetSrtSuccess(srtList);
                            subscriber.onNext(DOWNLOAD_SRT_OK);
                            subscriber.onCompleted();
                        }
                    }))
                    .a(AndroidSchedulers.mainThread())
                    .b(integer -> {
                        mView.showSrtList(mSrtList);
                        return Observable.a(integer);
                    });
            //视频背景声音
            Observable audioObservable = Observable.a(FZFileManager.isExists(mBgAudioPath))
                    .b(isExist -> {
                        // Same reuse rule as the video: a background already on disk is not
                        // downloaded again.
                        if (isExist) {
                            return Observable.a(100f);
                        } else {
                            //mp3
                            String noiseSrc = IShowDubbingApplication.getProxy(null).getProxyUrl(mCourse.getAudio(), false);
                            FZLog.d(TAG, "audio download " + noiseSrc);
                            return netManager.download(noiseSrc, mBgAudioPath);
                        }
                    })
                    .f()
                    .b(progress -> {
                        FZLog.d(TAG, "audio download " + String.valueOf(progress));
                        // The duration check comes before decoding because every take's seek
                        // divides by mAudioTimeLen; a zero duration yields a Throwable instead of
                        // DOWNLOAD_AUDIO_OK.
                        if (getAudioTimeLen()) {
                            if (FZFileManager.isExists(mAudioMixPathOld)) {//旧路径数据迁移到新路径
                                FZFileManager.copyFile(mAudioMixPathOld, mAudioMixPath);
                                FZFileManager.delete(mAudioMixPathOld);
                            }
                            if (FZFileManager.isExists(mDecodedPathOld)) {//旧路径数据迁移到新路径
                                FZFileManager.copyFile(mDecodedPathOld, mDecodedPath);
                                FZFileManager.delete(mDecodedPathOld);
                            }
                            if (FZFileManager.isExists(mAudioMixPath)) {// 已解码
                                return Observable.a(DOWNLOAD_AUDIO_OK);
                            } else {
                                //背景音乐，解码
                                return FZMergerHelper.decode(mBgAudioPath, mDecodedPath)
                                        .c(i -> {
                                            FZFileManager.copyFile(mDecodedPath, mAudioMixPath);//记录已解码，避免重复执行解码
                                            return DOWNLOAD_AUDIO_OK;
                                        });
                            }
                        } else {
                            return Observable.a(new Throwable("mp3 duration <= 0"));
                        }
                    });
            //合作配音音频
            Observable<Integer> cooperationObservable = Observable.a(FZFileManager.isExists(mCooperationAudioPath))
                    .b(isExist -> {
                        if (isExist) {
                            return Observable.a(100f);
                        } else {
                            FZLog.d(TAG, "cooperationAudio download " + mCooperationAudioPath);
                            return netManager.download(mCooperationAudio, mCooperationAudioPath);
                        }
                    })
                    .f()
                    .b(progress -> {
                        FZLog.d(TAG, "cooperationAudio download " + String.valueOf(progress));
                        // The partner track is decoded again unless a decoded copy already exists
                        // and the course came from the draft box; both must hold to skip decoding.
                        if (FZFileManager.isExists(mCooperationDecodedPath) && mIsFromDraftBox) {
                            return Observable.a(DOWNLOAD_AUDIO_OK);
                        } else {
                            //合作音，解码
                            return FZMergerHelper.decode(mCooperationAudioPath, mCooperationDecodedPath)
                                    .c(i -> DOWNLOAD_AUDIO_OK);
                        }
                    });
            //跟读原音
            Observable<Integer> originObservable = Observable.a(FZFileManager.isExists(mOriginAudioPath))
                    .b(isExist -> {
                        if (isExist) {
                            return Observable.a(100f);
                        } else {
                            FZLog.d(TAG, "originAudio download " + mCourse.role_audio);
                            return netManager.download(mCourse.role_audio, mOriginAudioPath);
                        }
                    })
                    .f()
                    .b(progress -> {
                        FZLog.d(TAG, "originAudio download " + String.valueOf(progress));
                        //原音解码
                        if (FZFileManager.isExists(mOriginDecodedPath) && mIsFromDraftBox) {
                            return Observable.a(DOWNLOAD_AUDIO_OK);
                        } else {
                            return FZMergerHelper.decode(mOriginAudioPath, mOriginDecodedPath)
                                    .c(i -> DOWNLOAD_AUDIO_OK);
                        }
                    });
            //录音前准备和下载
            Observable<Integer> sourceObservable = null;
            // Cooperation adds one track to the three that solo needs: the original role audio
            // when mIsWithOrigin, otherwise the partner's recording.
            if (mIsCooperation) {
                if (mIsWithOrigin) {
                    sourceObservable = Observable.a(srtObservable, videoObservable, audioObservable, originObservable);
                } else {
                    sourceObservable = Observable.a(srtObservable, videoObservable, audioObservable, cooperationObservable);
                }
            } else {
                sourceObservable = Observable.a(srtObservable, videoObservable, audioObservable);
            }
            subscriptions.a(FZNetBaseSubscription.subscribe(sourceObservable,
                    new FZDefaultSubscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // mIsInitOk and each subtitle's isInitOk are set before takes are
                            // restored and the video starts, so later calls see a ready session.
                            mIsInitOk = true;
                            for (FZSrt srt : mSrtList) {
                                srt.isInitOk = true;
                            }
                            // Restores takes already on disk, such as those of a draft, before the
                            // user can record.
                            setRecordEnable();
                            mVideoView.setVideoPath(mVideoPath);
                            mVideoView.setCooperationPath(mCooperationAudioPath);
                            playVideo();
                            mView.onInitComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            FZLog.e(TAG, throwable.toString());
                            // A failure in the preparation streams ends here with error 10, and
                            // mIsInitOk stays false.
                            mView.showError(10);
                        }
                    }));
        } else {
            mView.showError(2);
        }
    }

    final void onGetSrtSuccess(List<FZSrt> srtList) {
        // Replaces instead of appending, so a repeated load does not duplicate subtitles.
        mSrtList.clear();
        mSrtList.addAll(srtList);
        if (mChooseRole != null) {
            //合作配音，根据选择的srt索引，设置是否可配音
            String roleSrt = mChooseRole.srt;
            // Role lists are comma-separated 1-based subtitle numbers, e.g. "1,3,5" marks indexes
            // 0, 2 and 4 and sets mMaxDubSrtCount to 3.
            String[] srtArray = roleSrt.split(",");
            mMaxDubSrtCount = srtArray.length;
            int i = 0;
            for (String aSrtArray : srtArray) {
                FZSrt srt = mSrtList.get(Integer.parseInt(aSrtArray) - 1);
                srt.isCanDub = true;
                srt.roleName = mChooseRole.name;
                srt.sex = mChooseRole.sex;
                //第一句可录音
                srt.isEnable = i == 0;
                i++;
            }
            Course.Role role = null;
            // The other role is found by reference comparison with rolea, and its sentences are
            // labelled with that role and marked not dubbable.
            if (mChooseRole == mCourse.rolea) {
                role = mCourse.roleb;
            } else {
                role = mCourse.rolea;
            }
            String roleBSrt = role.srt;
            String[] srtArrayB = roleBSrt.split(",");
            for (String aSrtArray : srtArrayB) {
                FZSrt srt = mSrtList.get(Integer.parseInt(aSrtArray) - 1);
                srt.isCanDub = false;
                srt.roleName = role.name;
                srt.sex = role.sex;
            }
        } else {
            mMaxDubSrtCount = mSrtList.size();
        }
        // Applied to every subtitle in both modes.
        for (FZSrt srt : mSrtList) {
            srt.adPic = mCourse.show_slider;
            // Grading rights are fixed per subtitle at load time.
            srt.isCanShowScore = checkCanGrade();
            // i is this subtitle's index, used to restore draft values and then advanced to
            // address the next subtitle.
            int i = mSrtList.indexOf(srt);
            if (mGradeResultList != null && mGradeResultList.size() > i) {
                srt.gradeResult = mGradeResultList.get(i);
            }
            srt.isCooperation = mIsCooperation;
            //第一句可录音
            srt.isEnable = mSrtList.indexOf(srt) == 0;
            if (mDubCount != null && mDubCount.size() > i) {
                srt.dubCount = mDubCount.get(i);
            }
            i++;
            if (i < mSrtList.size()) {
                FZSrt nextSrt = mSrtList.get(i);
                // The extra record time is the gap to the next subtitle, capped at 400 ms: a
                // sentence ending at 3000 with the next starting at 3250 gets 250, with the next
                // at 3600 it gets 400, and the last sentence gets 400.
                if (nextSrt.beginTime - srt.endTime >= 400) {
                    srt.recordExtendTime = 400;
                } else {
                    srt.recordExtendTime = nextSrt.beginTime - srt.endTime;
                }
            } else {
                srt.recordExtendTime = 400;
            }
            FZLog.d(TAG, "录音延长时间 = " + srt.recordExtendTime + " srt = " + srt.srtBody);
        }
    }

    /**
     * SneakyThrows lets checked exceptions from the retriever leave this method without a throws
     * clause.
     */
    @SneakyThrows
    private boolean getAudioTimeLen() {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(mBgAudioPath);
        // The platform reports the duration as a string of milliseconds.
        String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        FZLog.d(TAG, "audio duration = " + time);
        retr.release();
        // An empty value leaves mAudioTimeLen unchanged, 0 on the first run, so the method returns
        // false.
        if (!FZStringUtils.isEmpty(time)) {
            mAudioTimeLen = Integer.parseInt(time);
        }
        return mAudioTimeLen > 0;
    }

    private void setRecordEnable() {
        // i tracks the subtitle index, which is also the name of that sentence's take file.
        int i = 0;

        // 遍历每一句话
        for (final FZSrt srt : mSrtList) {
            String path = mRootDir + i + RECORD_SUFFIX;
            // A take file on disk, for example from a draft, restores the sentence as recorded:
            // its length in bytes becomes both data lengths and recordTime is set to timeLen.
            if (FZFileManager.isExists(path)) {
                srt.recordFilePath = path;
                // 原始录音数据长度
                srt.recordDataLen = (int) new File(path).length();
                srt.totalDataLen = (int)new File(path).length();
                srt.recordTime = srt.timeLen;
                // 可录音 和 已录制 。 这个列表用于标识用户是否已经为当前字幕录过音了
                if (srt.isCanDub) {
                    if (!mDubbedPosition.contains(i)) {
                        mDubbedPosition.add(i);
                    }
                }
            }
            i++;
        }
    }

    @Override
    public void setCurPosition(int curPosition) {
        // Exactly one subtitle, the one at curPosition, ends up enabled; an index outside the list
        // enables none.
        mCurPosition = curPosition;
        for (FZSrt srt : mSrtList) {
            srt.isEnable = mSrtList.indexOf(srt) == mCurPosition;
        }
        mView.refreshSrtList();
    }

    private void recordFreeDub() {
        // Only users without VIP and without the free-grading extra use up free takes; the stored
        // record holds the running session total for this course, e.g. the third free take writes
        // 3.
        if (!checkUserCanGrade()) {
            mFreeDubCount++;
            FreeDubRecordDao.getInstance().insert(new FreeDubRecord(mCourseId, mUser.getStringUid(), mFreeDubCount));
            FZLog.d(TAG, "recordFreeDub = " + mFreeDubCount);
        }
    }

    //检查保存但是未上报的免费配音
    private void checkFreeDubCountNotReport(String uid) {
        // Each pending record is reported and its count subtracted at once, whether or not the
        // report later succeeds. Example: 10 allowed with records of 2 and 3 leaves 5, which is
        // saved as the user's score_times.
        List<FreeDubRecord> freeDubRecordList = FreeDubRecordDao.getInstance().queryByUid(uid);
        if (freeDubRecordList != null) {
            //累计上报
            for (FreeDubRecord freeDubRecord : freeDubRecordList) {
                reportFreeDubCount(uid, freeDubRecord.courseId, freeDubRecord.dubCount);
                mMaxFreeDubCount = mMaxFreeDubCount - freeDubRecord.dubCount;
            }
            mUser.score_times = mMaxFreeDubCount;
            FZLoginManager.getInstance().saveCurrentUser();
        }
    }

    private void reportFreeDubCount(String uid, String courseId, int dubCount) {
        FZLog.i(TAG, "uid=" + uid + " courseId=" + courseId + " dubCount=" + dubCount);
        // The success override deletes the local record so it is not reported again; the failure
        // override keeps it and sends an exception report.
        FZNetBaseSubscription.subscribe(mModel.reportFreeDubCount(courseId, dubCount),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.onSuccess(response);
                        FreeDubRecordDao.getInstance().delete(courseId, uid);
                    }

                    @Override
                    public void showToast(String msg) {
                        Bugtags.sendException(new AppException(msg));
                    }
                });
    }

    @Override
    public void recordThenMix(final int position) {
        FZLog.d(TAG, "recordThenMix position : " + position);
        // Takes are refused until all media are prepared.
        if (!mIsInitOk) {
            return;
        }
        //点击录音
        FZSensorsTrack.trackEventWithPairs("record", new HashMap<>(mTrackParams));

        // Playback of a take is stopped first so playback and recording never run together.
        stopPlayRecord();
        // A second call while recording acts as a stop toggle and returns without starting a new
        // take.
        if (mIsRecording) {
            mIsRecording = false;
            stopRecord();
            return;
        }
        //统计逻辑
        trackClickRecord(mCourse);

        // The count rises even if the take is stopped again at once.
        mSrtList.get(position).dubCount = mSrtList.get(position).dubCount + 1;
        //首次开始录音时记录配音开始时间
        if (mStartDubTime == 0) {
            mStartDubTime = System.currentTimeMillis();
        }
        if (mGradeEngine != null && checkCanGrade()) {
            if (mView.isSupportGrade()) {
                // Only the first line of the subtitle body, before the newline, is sent to the
                // engine as the reference text.
                String englishStr = mSrtList.get(position).srtBody.split("\n")[0];
                String string = changeGradeStr(englishStr);
                if (string != null) {
                    // Any return other than 888 counts as started; only then is a free take
                    // consumed.
                    int ret = mGradeEngine.start(string, position, mCourseId);
                    mIsGradeEngineOk = ret != 888;
                    if (!mIsGradeEngineOk) {
                        mView.showError(8);
                    } else {
                        //套外评分的配音（扣除免费配音次数）
                        recordFreeDub();
                    }
                } else {
                    Bugtags.sendException(new AppException("englishStr is null"));
                }
            } else {
                // The view cannot grade, so no audio goes to the engine for this take.
                mIsGradeEngineOk = false;
                mView.showError(9);
            }
        } else {
            mIsGradeEngineOk = false;
        }
        // Marked dubbed as soon as recording starts, before any audio is written.
        if (!mDubbedPosition.contains(position)) {
            mDubbedPosition.add(position);
        }
        FZLog.d(TAG, "dubbed count = " + mDubbedPosition.size());

        //核心逻辑
        FZSrt srt = mSrtList.get(position);
        // Named by index, e.g. sentence 2 records to <root>2.pcm and <root>original/2.wav.
        srt.recordFilePath = mRootDir + position + RECORD_SUFFIX;
        srt.recordOriginalPath = mOriginalRecordDir + position + WAV_SUFFIX;
        srt.isShowTip = mCourse.isCanScore();
        // The video plays the sentence muted while the user speaks.
        mVideoView.setMute(true);
        mVideoView.play(srt.beginTime, srt.endTime, false);
        mIsRecording = true;
        mView.showRecordPrepare();
        try {
            // Background and mix tracks are always opened read-write; origin and partner tracks
            // only when their decoded files exist.
            mRandomAccessFileBg = new RandomAccessFile(mDecodedPath, "rw");
            mRandomAccessFileMix = new RandomAccessFile(mAudioMixPath, "rw");
            // 创建wav录音文件
            mRafOriginalRecord = new RandomAccessFile(srt.recordOriginalPath, "rw");
            // 跳过wav头部信息
            mRafOriginalRecord.seek(WAV_HEADER_SIZE);

            // 跟读原音和合作音
            if (FZFileUtils.isExists(mOriginDecodedPath)) {
                mRandomAccessFileOrigin = new RandomAccessFile(mOriginDecodedPath, "rw");
            }
            if (FZFileUtils.isExists(mCooperationDecodedPath)) {
                mRandomAccessFileCooperation = new RandomAccessFile(mCooperationDecodedPath, "rw");
            }
            // FileOutputStream truncates this sentence's previous PCM take.
            mFosRecordWithBg = new FileOutputStream(srt.recordFilePath);
            // 按16字节对齐
            long seek = (mSrtList.get(position).beginTime * mRandomAccessFileBg.length() / mAudioTimeLen / 16) * 16;
            // The byte offset is proportional to the start time and rounded down to a multiple of
            // 16, e.g. start 1234 ms in a 10000 ms track of 1764000 bytes gives 217677, then
            // 217664. Every opened track seeks to the same offset so they stay aligned.
            mRandomAccessFileBg.seek(seek);
            mRandomAccessFileMix.seek(seek);
            if (mRandomAccessFileOrigin != null) {
                mRandomAccessFileOrigin.seek(seek);
            }
            if (mRandomAccessFileCooperation != null) {
                mRandomAccessFileCooperation.seek(seek);
            }
            // 录制的数据量
            srt.recordDataLen = 0;
            // 延时300ms后开始录音
            Observable<Integer> recordObservable = Observable.b(300, TimeUnit.MILLISECONDS)
                    .b(delay -> {
                        // Runs after the 300 ms delay; the 44100 passed to startRecord matches the
                        // input rate of convert below.
                        mView.showRecordStart();
                        return FZMediaHelper.startRecord(44100, 16, 2);
                    })
                    .b(byteArrayData -> {
                        // The first chunks are counted but neither written nor mixed until 5120
                        // bytes have arrived.
                        boolean isSkipFinish = srt.recordDataLen >= RECORD_SKIP_SIZE;
                        if (!isSkipFinish) {
                            return Observable.a(byteArrayData.size);
                        }
                        // Each kept chunk is resampled to 16000 for the WAV file and the engine.
                        byte[] data = convert(byteArrayData.data, 44100, 16000);
                        try {
                            mRafOriginalRecord.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Audio reaches the engine only when start succeeded for this take.
                        if (mIsGradeEngineOk && mGradeEngine != null) {
                            mGradeEngine.writeAudio(data, data.length);
                        }
                        // Same choice of track as in merge: origin audio, partner audio or the
                        // solo mix, so the track given to the mixer here is the one merge encodes
                        // later.
                        RandomAccessFile mixFile = mIsCooperation ? (mIsWithOrigin ? mRandomAccessFileOrigin : mRandomAccessFileCooperation) : mRandomAccessFileMix;
                        return FZMergerHelper.mixRecord(byteArrayData, mFosRecordWithBg, mixFile, mRandomAccessFileBg, mHasBg);
                    });
            subscriptions.a(FZNetBaseSubscription.subscribe(recordObservable,
                    new FZDefaultSubscriber<Integer>() {

                        @Override
                        public void onCompleted() {
                            FZLog.d(TAG, "record onCompleted");
                            // The engine also receives the finished WAV path; without a working
                            // engine on a scoring course the old result is cleared and the VIP tip
                            // flags are set.
                            if (mIsGradeEngineOk && mGradeEngine != null) {
                                mGradeEngine.writeAudio(srt.recordOriginalPath);
                            } else if (checkCourseCanGrade()) {
                                srt.gradeResult = null;
                                setIsShowOpenVipTip(srt, position);
                            }
                            // The header must be written before finishRecord, which closes and
                            // nulls mRafOriginalRecord.
                            addWavHeader();
                            finishRecord();
                        }

                        @Override
                        public void onNext(Integer size) {
                            super.onNext(size);
                            // Sums the sizes passed on for each chunk, which also drives the
                            // 5120-byte skip above.
                            srt.recordDataLen += size;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            FZLog.e(TAG, throwable.getMessage());
                            // An error still releases the files and restores the video.
                            finishRecord();
                        }

                        void finishRecord() {
                            mIsRecording = false;
                            // The video stays muted while a take is being played back, since
                            // playRecord then unmutes it on its own completion.
                            if (!mIsPlayingRecord) {
                                mVideoView.setMute(false);
                                mVideoView.pause();
                            }
                            mView.showRecordFinish();
                            mView.refreshSrtList();
                            try {
                                if (mRandomAccessFileOrigin != null) {
                                    mRandomAccessFileOrigin.close();
                                    mRandomAccessFileOrigin = null;
                                }
                                if (mRandomAccessFileCooperation != null) {
                                    mRandomAccessFileCooperation.close();
                                    mRandomAccessFileCooperation = null;
                                }
                                if (mRandomAccessFileMix != null) {
                                    mRandomAccessFileMix.close();
                                    mRandomAccessFileMix = null;
                                }
                                if (mFosRecordWithBg != null) {
                                    mFosRecordWithBg.close();
                                    mFosRecordWithBg = null;
                                }
                                if (mRafOriginalRecord != null) {
                                    mRafOriginalRecord.close();
                                    mRafOriginalRecord = null;
                                }

                                if (mRandomAccessFileBg != null) {
                                    mRandomAccessFileBg.close();
                                    mRandomAccessFileBg = null;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void setIsShowOpenVipTip(FZSrt srt, int position) {
        // Only sets the sentence's two tip flags; position is not used.
        srt.isShowImgTip = true;
        srt.isShowTextTip = true;
    }

    private void addWavHeader() {
        try {
            // Recording skipped the first 44 bytes, so the header can be written in place once the
            // size is known.
            if (mRafOriginalRecord != null) {
                //写wav头
                mRafOriginalRecord.seek(0l);
                // Example: a 32044-byte file holds 32000 data bytes, and the header receives 32000
                // and 32036, with 16000 Hz, one channel and 32000, which is 16000 samples of 2
                // bytes each.
                long data1 = mRafOriginalRecord.getChannel().size() - WAV_HEADER_SIZE;
                byte[] header = FZMergerHelper.getWavHeader(data1, data1 + WAV_HEADER_SIZE - 8, 16000, 1, 32000);
                mRafOriginalRecord.write(header);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] convert(byte[] in, int sampleRateIn, int sampleRateOut) {
        // Treats every two bytes as one sample and picks, for each output sample, the nearest
        // input sample by relative position; the output length is scaled by the rate ratio and
        // made even, e.g. 8820 input bytes from 44100 to 16000 give 3200 bytes.
        byte[] out = new byte[(int) (in.length * 1.0 * sampleRateOut / sampleRateIn) / 2 * 2];
        int i0 = in.length / 2 - 1;
        int i1 = out.length / 2 - 1;
        // i only moves forward, so the scan across input samples stays linear over the whole loop.
        for (int i = 0, j = 0; j <= i1; j++) {
            while (i <= i0 - 1) {
                // Stops at the input interval that contains output position j/i1, measured from
                // i/i0 to (i+1)/i0.
                if (j * 1.0 / i1 >= i * 1.0 / i0 && j * 1.0 / i1 < (i + 1) * 1.0 / i0) {
                    break;
                }
                i++;
            }
            // Past the midpoint of that interval the later sample is taken, otherwise the earlier
            // one.
            if (j * 1.0 / i1 >= (i * 2 + 1) * 1.0 / 2 / i0) {
                out[j * 2] = in[(i + 1) * 2];
                out[j * 2 + 1] = in[(i + 1) * 2 + 1];
            } else {
                out[j * 2] = in[i * 2];
                out[j * 2 + 1] = in[i * 2 + 1];
            }
        }
        return out;
    }

    @Override
    public void stopRecord() {
        FZMediaHelper.stopRecord();
        if (mGradeEngine != null) {
            mGradeEngine.stop();
        }
    }

    @Override
    public void playRecord(final int position) {
        // Any running take is stopped before playback starts.
        stopRecord();
        // A second call during playback stops it and returns.
        if (mIsPlayingRecord) {
            mIsPlayingRecord = false;
            stopPlayRecord();
            mView.showPlayRecord(false);
            return;
        }
        FZSrt srt = mSrtList.get(position);
        mVideoView.setMute(true);
        mVideoView.play(srt.beginTime, srt.endTime, false);
        mView.showPlayRecord(true);
        srt.isPlayingRecord = true;
        mIsPlayingRecord = true;
        // Plays the same <root><position>.pcm file that recordThenMix writes for that sentence.
        subscriptions.a(FZNetBaseSubscription.subscribe(FZMediaHelper.playPcm(mRootDir + position + RECORD_SUFFIX, 44100, 12, 2),
                new FZDefaultSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        FZLog.d(TAG, "play onCompleted");
                        mIsPlayingRecord = false;
                        srt.isPlayingRecord = false;
                        mView.showPlayRecord(false);
                        // The video is unmuted and paused only if no take started meanwhile.
                        if (!mIsRecording) {
                            mVideoView.setMute(false);
                            mVideoView.pause();
                        }
                    }
                }));
    }

    @Override
    public void stopPlayRecord() {
        FZMediaHelper.stopPlay();
    }

    @Override
    public void playVideo() {
        // Nothing plays before subtitles are loaded, since the list is then empty.
        if (mCurPosition < mSrtList.size()) {
            FZSrt srt = mSrtList.get(mCurPosition);
            mVideoView.play(srt.beginTime, srt.endTime, true);
        }
    }

    @Override
    public void pauseVideo() {
        mVideoView.pause();
    }

    @Override
    public void merge() {
        // Closes the running interval and resets mStartDubTime so the next take starts a new one;
        // the total is kept in milliseconds and tracked in seconds, e.g. 95000 ms as 95.
        if (mStartDubTime != 0) {
            mDubDuration = mDubDuration + (System.currentTimeMillis() - mStartDubTime);
        }
        //重置
        mStartDubTime = 0;
        trackClickPreview(mCourse, mDubDuration / 1000);
        // Merging is refused until enough sentences are dubbed, though the duration is tracked
        // even then.
        if (!check()) {
            return;
        }
        FZLog.d(TAG, "start merge");
        // Playback, recording and video are stopped before the shared track is encoded.
        stopPlayRecord();
        stopRecord();
        mVideoView.pause();
        mView.showMerging();
        // Must match the mixer track chosen in recordThenMix.
        String merge = mIsCooperation ? (mIsWithOrigin ? mOriginDecodedPath : mCooperationDecodedPath) : mAudioMixPath;
        subscriptions.a(FZMergerHelper.encode(merge, mAACPath, 44100, 128000, 2)
                .c(result -> {
                    JSONArray array = new JSONArray();
                    for (FZSrt srt : mSrtList) {
                        JSONObject object = new JSONObject();
                        try {
                            // Each sentence becomes one JSON object with its index, take count,
                            // engine type, raw engine result or an empty string, and the first two
                            // subtitle lines as caption and captionZh.
                            object.put("index", mSrtList.indexOf(srt));
                            object.put("dubCount", srt.dubCount);
                            object.put("evalueType", "" + mGradeEngineType);
                            object.put("gradeResult", srt.gradeResult != null ? srt.gradeResult.getOriginalResult() : "");
                            String srtBody = mSrtList.get(mSrtList.indexOf(srt)).srtBody;
                            // A body without a newline gives only caption.
                            if(!com.fz.lib.utils.FZUtils.isEmpty(srtBody) && srtBody.split("\n").length > 0) {
                                String[] split = srtBody.split("\n");
                                object.put("caption", split[0]);
                                if(split.length >= 2) {
                                    object.put("captionZh", split[1]);
                                }
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                        array.put(object);
                    }
                    // Kept in a field because onMergeSuccess, called on completion, reads it.
                    mGradeResult = array.toString();
                    return "ok";
                })
                .b(Schedulers.newThread())
                .a(AndroidSchedulers.mainThread()).b(new FZDefaultSubscriber<String>() {

            @Override
            public void onCompleted() {
                onMergeSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mView.showError(3);
            }
        }));
    }

    private FZDubScoreResult createDubScoreResult() {
        FZDubScoreResult scoreResult = new FZDubScoreResult();
        // Without any score the result keeps its defaults, except accuracy for core type 2.
        if (mIsScored) {
            int srtSize = mSrtList.size();
            int totalScoreSum = 0;
            int accuracySum = 0;
            int fluencySum = 0;
            int integritySum = 0;
            int errorWordCount = 0;
            for (FZSrt srt : mSrtList) {
                GradeResult result = srt.gradeResult;
                if (result != null) {
                    totalScoreSum = totalScoreSum + result.getTotalScore();
                    accuracySum = accuracySum + result.getAccuracyScore();
                    fluencySum = fluencySum + result.getFluencyScore();
                    integritySum = integritySum + result.getIntegrityScore();
                    for (GradeResult.WordResult wordResult : result.getWordResultList()) {
                        // Words under 60 points count as errors.
                        if (wordResult.getScore() < 60) {
                            errorWords.add(wordResult.getWord());
                            errorWordCount++;
                        }
                    }
                }
            }
            if (srtSize != 0) {
                scoreResult.errorWordCount = errorWordCount;
                // Averages divide by all subtitles, scored or not, e.g. scores 80 and 90 on 2 of 4
                // sentences give (80+90)/4 = 42.
                scoreResult.totalScore = totalScoreSum / srtSize;
                scoreResult.accuracy = accuracySum / srtSize;
                scoreResult.fluency = fluencySum / srtSize;
                scoreResult.integrity = integritySum / srtSize;
                scoreResult.isOnlyTotalScore = isOnlyTotalScore();
            }
        }
        // Core type 2 reports accuracy as -1, also when nothing was scored.
        if (mCourse.getCoreType() == 2) {
            scoreResult.accuracy = -1;
        }
        return scoreResult;
    }


    private List<String> getErrorWords() {
        // Cleared first, so calling it again yields the same list instead of duplicates.
        errorWords.clear();
        for (int i = 0; i < mSrtList.size(); i++) {
            GradeResult result = mSrtList.get(i).gradeResult;
            if (result != null) {
                for (GradeResult.WordResult wordResult : result.getWordResultList()) {
                    if (wordResult.getScore() < 60) {
                        errorWords.add(wordResult.getWord());
                    }
                }
            }
        }
        return errorWords;
    }

    private List<FZUploadSentence> getUploadSentence() {
        sentences.clear();
        for (int i = 0; i < mSrtList.size(); i++) {
            GradeResult result = mSrtList.get(i).gradeResult;
            if (result != null) {
                FZUploadSentence sentence = new FZUploadSentence();
                // id is the subtitle index; unscored sentences are left out, so ids can have gaps.
                sentence.id = i;
                sentence.sentence = result.getText();
                sentence.score = "" + result.getTotalScore();
                sentences.add(sentence);
            }
        }
        return sentences;
    }

    private void onMergeSuccess() {
        FZLog.d(TAG, "merge onCompleted");
        DubPreview preview = null;
        // A non-empty light lesson id takes the light lesson preview path, which gets the score
        // result and duration but not the word and sentence lists.
        if (!com.fz.lib.utils.FZUtils.isEmpty(mExtra.lightLessonCourseId)) {
            preview = DubPreview.lightLessonDubPreview(mCourseId, mVideoPath, mAACPath, mCourse.pic,
                    mCourse.title, createDubScoreResult(), mExtra.lightLessonCourseId, mExtra.lightLessonDetailId,
                    mExtra.lightLessonId, mExtra.lightLessonHighestScore, (int) mDubDuration + mLastDubDuration,
                    false, mGradeEngineType, mGradeResult);
        } else {
            preview = new DubPreview();
            preview.videoPath = mVideoPath;
            preview.audioPath = mAACPath;
            preview.cooperationId = mCooperationId;
            preview.cooperationUid = mCooperationUid;
            preview.cooperationName = mCooperationName;
            preview.role = mRole;
            preview.isCooperation = mIsCooperation;
            preview.courseId = mCourseId;
            preview.courseTitle = mCourse.title;
            preview.cover = mCourse.pic;
            preview.course = mCourse;
            preview.scoreResult = createDubScoreResult();
            preview.userPlanId = mExtra.userPlanId;
            preview.groupId = mExtra.groupId;
            preview.groupName = mExtra.groupName;
            preview.contestId = mExtra.contestId;
            preview.skip_url = mExtra.skip_url;
            preview.taskId = mExtra.taskId;
            preview.groupLevel = mExtra.groupLevel;
            preview.matchType = mExtra.matchType;
            // Session time plus time restored from the draft, in milliseconds.
            preview.dubDuration = (int) mDubDuration + mLastDubDuration;
            // gradeType is the engine type when anything was scored; otherwise 0 for a scoring
            // course and -1 for one that cannot score.
            preview.gradeType = mIsScored ? mGradeEngineType : -1;
            preview.gradeType = preview.gradeType == -1 ? (mCourse.isCanScore() ? 0 : preview.gradeType) : preview.gradeType;
            preview.gradeResult = mGradeResult;
            preview.originalRecordDir = mOriginalRecordDir;
            preview.rootDir = mRootDir;
            preview.classGroupId = mExtra.classGroupId;
            preview.classTaskId = mExtra.classTaskId;
            preview.grade = mExtra.grade;
            preview.subtitle_en = mCourse.subtitle_en;
            preview.videoUrl = mExtra.videoUrl;
            preview.if_subtitle = mCourse.if_subtitle;
            preview.hasWordExercise = mExtra.hasWordExercise;
            preview.courseIdListStr = mExtra.courseIdListStr;
            preview.contestId = mExtra.contestId;
            // getErrorWords clears the list that createDubScoreResult filled above, so the words
            // appended there are replaced by a fresh list.
            preview.words = getErrorWords();
            preview.sentences = getUploadSentence();
            preview.from = mExtra.from;
        }

        mView.openPreview(preview);
    }

    private boolean check() {
        // The ternary binds looser than ||, so album or cooperation courses need
        // mDubbedPosition.size() >= mMaxDubSrtCount, while other courses need at least one take.
        // Example: cooperation with 3 required and 2 dubbed fails with error 11.
        boolean isCanMerge = !mSrtList.isEmpty() && (mCourse.isAlbum() || mIsCooperation ? mDubbedPosition.size() >= mMaxDubSrtCount : mDubbedPosition.size() > 0);
        if (!isCanMerge) {
            if (mIsCooperation) {
                mView.showError(11);
            } else if (mCourse.isAlbum()) {
                mView.showError(7);
            } else {
                mView.showError(6);
            }
        }
        return isCanMerge;
    }

    @Override
    public void saveToDraft() {
        // Nothing is saved before the course detail has loaded.
        if (mCourse == null) {
            return;
        }
        List<FZGradeResult> resultList = new ArrayList<>();
        List<Integer> dubCountList = new ArrayList<>();
        for (FZSrt srt : mSrtList) {
            FZGradeResult fzGradeResult = null;
            GradeResult gradeResult = srt.gradeResult;
            // Both lists get one entry per subtitle, with null for unscored ones, so init can
            // restore them by index.
            dubCountList.add(srt.dubCount);
            if (gradeResult != null) {
                fzGradeResult = new FZGradeResult();
                fzGradeResult.totalScore = gradeResult.getTotalScore();
                fzGradeResult.accuracyScore = gradeResult.getAccuracyScore();
                fzGradeResult.integrityScore = gradeResult.getIntegrityScore();
                fzGradeResult.fluencyScore = gradeResult.getFluencyScore();
                FZGradeResult.Word fzWord;
                List<FZGradeResult.Word> wordResultList = null;
                if (gradeResult.getWordResultList() != null) {
                    wordResultList = new ArrayList<>();
                    for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                        fzWord = new FZGradeResult.Word();
                        fzWord.score = wordResult.getScore();
                        fzWord.word = wordResult.getWord();
                        wordResultList.add(fzWord);
                    }
                }
                fzGradeResult.wordResultList = wordResultList;
                fzGradeResult.gradeResult = gradeResult.getOriginalResult();
            }
            resultList.add(fzGradeResult);
        }
        // An existing draft entry is updated, otherwise a new one is created.
        DraftBoxCourse draftBoxCourse = mModel.getDraftBoxCourse(mCourseId);
        if (draftBoxCourse == null) {
            draftBoxCourse = new DraftBoxCourse();
        }
        draftBoxCourse.album_id = mCourse.album_id;
        draftBoxCourse.id = mCourseId;
        draftBoxCourse.contestId = mExtra.contestId;
        draftBoxCourse.contestGroupId = mExtra.groupId;
        draftBoxCourse.title = mCourse.title;
        draftBoxCourse.complete_srt = mDubbedPosition.size();
        draftBoxCourse.max_srt = mMaxDubSrtCount;
        draftBoxCourse.add_time = Calendar.getInstance().getTimeInMillis();
        //保存课程pic
        draftBoxCourse.pic = mCourse.getPic();
        draftBoxCourse.scoreList = new Gson().toJson(resultList);

        draftBoxCourse.cooperationId = mCooperationId;
        draftBoxCourse.cooperationUid = mCooperationUid;
        // Any non-zero role is stored as 4 while show_role keeps the role chosen.
        draftBoxCourse.role = mRole == 0 ? 0 : 4;
        draftBoxCourse.show_role = mRole;
        // Includes a running interval without closing it, e.g. 20000 ms open, 30000 ms finished
        // and 10000 ms from the old draft give 60000.
        draftBoxCourse.dubDuration = mStartDubTime == 0 ?
                (int) (mDubDuration + mLastDubDuration) :
                (int) (System.currentTimeMillis() - mStartDubTime + mDubDuration + mLastDubDuration);
        draftBoxCourse.dubCount = new Gson().toJson(dubCountList);
        mModel.saveDraftBoxCourse(draftBoxCourse);
        mView.showSaveDraftSuccess();
    }

    @Override
    public void clear() {
        // Removes the draft record and the whole course folder, including downloads and takes.
        mModel.deleteDraftBoxCourse(mCourseId);
        FZFileManager.delete(mRootDir);
    }

    @Override
    public FZIDubbingCourse getCourseInfo() {
        return mCourse;
    }

    @Override
    public void onResume() {
        // Rebuilds the engine destroyed in unsubscribe, but only once the course is known, since
        // the config needs its core type.
        if (mGradeEngine == null && mCourse != null) {
            initGradeEngine();
        }
    }

    @Override
    public boolean isInitOk() {
        return mIsInitOk;
    }


    @Override
    public void translate(String content) {
        // The callback is installed once and kept until unsubscribe clears it.
        if (mTranslateRequestCallBack == null) {
            mTranslateRequestCallBack = (bean, word) -> {
                mTranslateBean = bean;
                mView.showTranslate(bean);
            };
            FZMyTranslateRequest.getInstance().setCallBack(mTranslateRequestCallBack);
        }
        FZMyTranslateRequest.getInstance().translate(content);
    }

    @Override
    public void addWordBook() {
        // Needs a word from an earlier translation result.
        if (mTranslateBean == null) {
            return;
        }
        final FZLoginManager loginManager = FZLoginManager.getInstance();

        // Tracking failures are ignored so they never block adding the word.
        try {
            Map<String, Object> params = new HashMap<>(mTrackParams);
            params.put("word", mTranslateBean.word);
            params.put("adding_source", "配音过程");
            FZSensorsTrack.track("join_word", params);
        } catch (Exception e) {

        }

        // A word already stored for this user is reported with true and is not uploaded again.
        final List<Word> wordList_db = DataBaseHelper.getInstance().findAllWordListByWordName(String.valueOf(loginManager.getUser().uid), mTranslateBean.word);
        if (wordList_db != null && wordList_db.size() != 0) {
            mView.showAddWordResult(true);
            return;
        }
        final Word word = new Word();
        word.word = mTranslateBean.word;
        word.uid = loginManager.getUser().uid;
        word.meaning = mTranslateBean.meaning;
        word.usphonetic = mTranslateBean.usphonetic;
        // Saved locally before the upload, so the local copy stays even if the upload fails.
        DataBaseHelper.getInstance().saveOrUpdateWord(word);
        final List<Word> wordList = new ArrayList<Word>();
        wordList.add(word);
        subscriptions.a(FZNetBaseSubscription.subscribe(Observable.a(new Observable.OnSubscribe<Result>() {

            @Override
            public void call(Subscriber<? super Result> subscriber) {
                Result result = null;
                try {
                    // An HttpException is passed to subscriber.onError and no result is emitted
                    // then.
                    result = NetInterface.getInstance().addWords(mView.getContext(), wordList, true, mExtra.userPlanId);
                    subscriber.onNext(result);
                } catch (HttpException e) {
                    subscriber.onError(e);
                }
            }
        }), new FZDefaultSubscriber<Result>() {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                // Reported with false once the upload returns, whatever the result contains.
                mView.showAddWordResult(false);
            }
        }));
    }

    @Override
    public void checkGrade() {
        // Adds "from" to the shared map itself, so later events built from mTrackParams carry it
        // too.
        mTrackParams.put("from", "" + FZSensorsTrack.getFrom());
        FZSensorsTrack.trackEventWithPairs("check_grade", mTrackParams);
    }

    @Override
    public void checkWord(String word) {
        Map<String, Object> params = new HashMap<>(mTrackParams);
        params.put("word", word);
        FZSensorsTrack.trackEventWithPairs("check_word", params);
    }

    @Override
    public Map<String, Object> getTrackParams() {
        return mTrackParams;
    }

    @Override
    public boolean setPhoneticeText(TextView tvfinishPhonetic, TextView tvErrorPhonetic, GradeResult result, String word) {
        try {
            // Only a low-scored word with known phones changes the views; every path returns
            // false.
            if (result != null&& !com.fz.lib.utils.FZUtils.isEmpty(word)) {
                List<GradeResult.WordResult> wordResultList = result.getWordResultList();
                if (!com.fz.lib.utils.FZUtils.isNotEmpty(wordResultList)) {
                    return false;
                }
                String realPhoneStr = "";
                boolean isConvert = false;
                List<String> phonemeErrorList = new ArrayList<>();
                for (GradeResult.WordResult wordResult : wordResultList) {
                    // The trimmed word must equal the engine's word exactly; the first match under
                    // 60 points ends the search.
                    if (word.trim().equals(wordResult.getWord())) {
                        if (wordResult.getScore() < 60) {
                            List<GradeResult.WordPhoneResult> phones = wordResult.getPhoneResults();
                            if (com.fz.lib.utils.FZUtils.isNotEmpty(phones)) {
                                for (GradeResult.WordPhoneResult phone: phones) {
                                    if (mGradePhonograms == null) {
                                        mGradePhonograms = GradeUtils.getGradePhonograms(IShowDubbingApplication.getInstance());
                                    }
                                    GradePhonogram gradePhonogram = mGradePhonograms.get(phone.getPhone());
                                    if (gradePhonogram != null) {
                                        // Phones missing from the map are skipped entirely.
                                        realPhoneStr = realPhoneStr + gradePhonogram.en;
                                        if (phone.getScore() < 60) {
                                            phonemeErrorList.add(gradePhonogram.en);
                                        }
                                    }
                                }
                            }
                            isConvert = true;
                            break;
                        }
                    }
                }
                if (com.fz.lib.utils.FZUtils.isNotEmpty(phonemeErrorList)) {
                    String phonetic = "/" + realPhoneStr + "/";
                    SpannableString ss = new SpannableString(phonetic);
                    for (String errorStr : phonemeErrorList) {
                        int begin = phonetic.indexOf(errorStr);
                        int end = begin + errorStr.length();
                        // Only the first occurrence of each weak phoneme is coloured; begin > 0
                        // and end < length keep the slashes uncoloured, e.g. in "/kæt/" a weak "æ"
                        // spans 2 to 3.
                        if (begin > 0 && begin < end && end < phonetic.length()) {
                            ss.setSpan(new ForegroundColorSpan(IShowDubbingApplication.getInstance().getResources().getColor(R.color.c10)), begin, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvErrorPhonetic.setText(ss);
                    tvErrorPhonetic.setVisibility(View.VISIBLE);
                    tvfinishPhonetic.setText("/" + realPhoneStr + "/");
                }
                if (isConvert) {
                    FZSensorsTrack.track("red_words", "word", "" + word, "user_status", FZLoginManager.getInstance().getUser().getUserStatus());
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    private String changeGradeStr(String word) {
        // Returns its input unchanged, so the engine gets the first subtitle line as it is.
        return word;
    }

    private boolean isOnlyTotalScore() {
        return false;
    }


    public void finish() {
        // Releases the video and stops playback and recording, leaving the grade engine and
        // subscriptions to unsubscribe.
        mVideoView.release();
        stopPlayRecord();
        stopRecord();
    }

    @Subscribe
    public void onEvent(FZEventUpdateHighestScore event) {
        // Keeps the extra current so a later light lesson preview receives the latest highest
        // score.
        mExtra.lightLessonHighestScore = event.highestScore;
    }

    @Subscribe
    public void onEvent(FZEventFinishLightLessonDubTest event) {
        // Deletes the draft and local files before closing the screen.
        clear();
        finish();
        mView.finish();
    }

    private void trackStartDub(FZCourseDetail detail) {
        Map<String, Object> params = getCourseParams(detail);
        // Difficulty is sent as a string here and in preview, but as the raw value for record_new.
        params.put("video_difficulty", "" + detail.dif_level);
        params.put("video_play_rate", mExtra.playProgress);
        FZSensorsTrack.track("start_dub_new", params);
    }

    private void trackClickRecord(FZCourseDetail detail) {
        Map<String, Object> params = getCourseParams(detail);
        params.put("video_difficulty", detail.dif_level);
        FZSensorsTrack.track("record_new", params);
    }

    private void trackClickPreview(FZCourseDetail detail, long dubDuration) {
        Map<String, Object> params = getCourseParams(detail);
        params.put("dub_time", dubDuration);
        params.put("video_difficulty", "" + detail.dif_level);
        FZSensorsTrack.track("preview", params);
    }

    /**
     * Returns an empty map for a null detail, so callers always get a map they can add to.
     */
    private Map<String, Object> getCourseParams(FZCourseDetail detail) {
        Map<String, Object> params = new HashMap<>();
        if (detail != null) {
            params.put("browse_video_source", CourseFrom.browseVideoSource);
            params.put("home_page_source", CourseFrom.homePageSource);
            params.put("course_list_source", CourseFrom.courseListSource);
            params.put("album_page_source", CourseFrom.albumPageSource);
            params.put("textbook_list_from", CourseFrom.textbookListFrom);
            params.put("video_id", detail.getId());
            params.put("video_title", detail.getTitle());
            params.put("is_cooperate", detail.isCooperation());
            params.put("is_vip", detail.isVipCourse());
            params.put("is_free", detail.isFreeCourse());
            params.put("video_classify", detail.category);
            params.put("is_teaching_materials", detail.isClassic());
            params.put("event_attribute", detail.nature);
            params.put("is_seconds", false);

            // Courses that must be bought are labelled paid first, then VIP courses, and all
            // others ordinary.
            String albumType = detail.isNeedBuy() ? "付费" : (detail.isVipCourse() ? "VIP" : "普通");
            params.put("is_album", detail.isAlbum());
            params.put("album_id", "" + detail.album_id);
            params.put("album_title", detail.album_title);
            params.put("album_type", albumType);
            params.put("album_classify", detail.category_name);
            params.put("album_tag", detail.album_tag);
            params.put("series_name", detail.series_name);
            params.put("teaching_material_press", detail.publish_name);
            params.put("teaching_material_grade", detail.dif_volume);
            params.put("from",mExtra.from);
        }
        return params;
    }
}
