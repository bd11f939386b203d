/*
 * Drives a dubbing session. It loads a course, either directly or from a zipped cloud draft, then
 * downloads and decodes the video, subtitles and audio tracks. It records the user line by line
 * against the background, grades the takes and mixes them into a preview. The host calls the
 * setters and then fetchData, which reaches fetchCourseDetail directly or through
 * downloadDraftFile and unzip; its success runs the init steps and ends in download, which sets
 * initOk. Each take flows startRecord → writeRecordChunk per chunk → finishRecord, with byte
 * offsets derived from line start time, background size and mAudioTimeLen. Results reach the UI
 * only through the MutableLiveData fields.
 */
package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import refactor.common.utils.FZViewUtils;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.surina.soundtouch.SoundTouch;
import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.DayFreeGradeCount;
import refactor.business.dub.model.bean.ExplainEvaluateResult;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.login.model.FZUser;
import refactor.business.schoolClass.model.bean.FZUploadSentence;
import refactor.common.login.FZLoginManager;
import refactor.service.db.bean.FreeDubRecord;
import refactor.service.db.dao.FreeDubRecordDao;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import com.prilavex.peiyin.database.DataBaseHelper;
import java.util.Calendar;
import java.util.Objects;
import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.business.dub.model.bean.FZGradeResult;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import com.fz.lib.logger.FZLogger;
import com.fz.module.common.ExceptionType;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import refactor.business.FZAppConstants;
import refactor.business.log.ExceptionLogHelper;
import refactor.common.media.FZAudioData;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.SrtHelper;
import refactor.service.file.FZFileManager;
import android.media.MediaMetadataRetriever;
import android.util.SparseArray;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Arrays;
import refactor.business.advert.VipAdHelper;
import refactor.business.dub.dubbing.IsMoonUser;
import refactor.common.utils.FZStringUtils;
import refactor.common.utils.FZZipUtil;
import com.bugtags.library.Bugtags;
import com.hjq.toast.ToastUtils;
import refactor.AppException;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import io.reactivex.annotations.NonNull;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.greenrobot.eventbus.EventBus;
import refactor.business.event.FZEventUpdateCloudDraftList;
import refactor.business.event.FZEventUpdateLocalDraftList;
import refactor.common.translate.FZMyTranslateBean;
import refactor.thirdParty.sensors.FZSensorsTrack;
import io.reactivex.Observer;
import org.json.JSONArray;
import org.json.JSONObject;
import refactor.business.dub.model.CourseFrom;
import com.fz.lib.dub.AudioData;
import com.fz.lib.lib_grade.GradeStartConfig;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import refactor.business.dub.dubbing.DubbingSrt;
import io.reactivex.BackpressureStrategy;
import org.reactivestreams.Publisher;

public class DubViewModel extends ViewModel {

    /**
     * Threshold of 5 × 1024 = 5120 bytes. finishRecord throws away a take whose counted size is at
     * most this, through deleteCurrentRecord, which also restores the previous take's backups.
     */
    private static final int RECORD_SKIP_SIZE = 5 * 1024;
    /**
     * Size of a canonical PCM WAV header. Writers seek past 44 bytes, write samples, and let
     * addWavHeader fill the header last, once the data length is known.
     */
    private static final int WAV_HEADER_SIZE = 44;
    private static final String TAG = "DubViewModel";
    /**
     * Hook for the Robust patch library. Methods below first ask PatchProxy whether an installed
     * patch replaces them; when isSupported is true they return the patched result instead of
     * running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Local subtitle file, set in initFilePath. download parses it when present and downloads it
     * first otherwise.
     */
    private String mSrtPath;

    /**
     * Launch parameters from the host, set through setExtra before fetchData. initRole overwrites
     * several of its cooperation and contest fields when a cloud draft was loaded.
     */
    private FZDubbingActivityExtra mExtra;
    /**
     * Working directory for this course. initFilePath points it at the cloud draft directory when
     * a cloud draft was parsed, and builds every per-course and per-line path under it, so clear
     * can drop the whole session by deleting this one directory.
     */
    private String mRootDir;
    /**
     * Video cache path ending in "_mp4" with no dot. download first moves a file stored under the
     * ".mp4" form of the same name onto this path, and only then checks whether the video still
     * needs downloading.
     */
    private String mVideoPath;
    private String mOriginAudioPath;//裁剪后原声wav文件路径
    private String mBgAudioPath;//裁剪后背景声aac文件路径
    private String mAudioWavPath;//裁剪后原声wav文件路径
    private String mBgWavPath;//裁剪后背景声wav文件路径
    /**
     * preview copies the chosen base track here and overwrites the span of each recorded line
     * before encoding the result into mAACPath.
     */
    private String mAudioOutPath;//混合后输出文件wav路径
    private String mDecodeTempDir;//解码临时路径文件夹
    private String mCooperationAudioPath;//合作配原声路径
    private String mCooperationDecodedPath;//合作配原声解码后路径
    private String mOriginDecodedPath;//原声解码后文件路径
    private String mBgDecodedPath;//背景声解码后文件路径
    /**
     * download copies a file found at this path to mBgDecodedPath and deletes it, so a background
     * decoded by an older session is reused rather than decoded again.
     */
    private String mBgDecodedPathOld;//老版本配音背景声解码后文件路径
    /**
     * AAC of the whole dub, written by preview or finishOneDubRecord and handed to the preview
     * screen as its audio path.
     */
    private String mAACPath;//配置背景声音dir文件夹中的aac文件

    /**
     * 0 means no role. initRole maps 1 to the course's rolea and 2 to roleb, and
     * createDraftBoxCourse stores 0 or 4 as the draft role.
     */
    private int mRole;//用户选择的第三方角色
    private boolean mIsAutoPlayOriginal;//是否自动播放原声
    private boolean mIsWithOrigin;//是否带原声录制
    /**
     * Wall-clock start of the current timed interval. startRecord sets it only while it is 0, and
     * preview adds the elapsed time to mDubDuration and sets it back to 0, so no interval is
     * counted twice.
     */
    private long mStartDubTime;//开始配音时间
    private Course.Role mChooseRole;//用户选择的角色对象，用于上传给服务器合作配音录音用，取role_id和role_name
    /**
     * Background track length in milliseconds, read by getAudioTimeLen. It is the divisor that
     * turns a line's start time into a byte offset, so download stops with an error until it is
     * positive.
     */
    private int mAudioTimeLen;
    /**
     * Set from the monthly flag returned by getIsMoonUser in fetchCourseDetail. It stays false
     * when that request fails, because the failure is replaced by a response carrying no data.
     */
    private boolean mIsMoonUser;

    //记录参与配音的用户id
    private String mCooperationUid;
    /**
     * These partner fields, together with mCooperationUid above, come from the cloud draft or from
     * the extra in initRole. They are copied into each saved draft and into the preview.
     */
    private String mCooperationId;
    private String mCooperationAudio;
    private String mCooperationName;
    /**
     * Takes started in this session over all lines. startRecord raises it on every call that
     * passes the double-click guard, and onMergeSuccess passes it to the preview.
     */
    private int mTotalRecordCount;
    //录制中断时在音频文件中起始录制的offset(即已录制的字节)
    private int mLastRecordPosition;
    //正在录制的句子索引
    private int mCurrentSrt;
    /**
     * Dubbing milliseconds restored from a local or cloud draft. It is added to this session's
     * time in createDraftBoxCourse and onMergeSuccess.
     */
    private int mLastDubDuration;
    //单句配音时长
    private long mDubDuration;
    //单句配音wav路径
    private String mOneDubOutPath;
    //单句配音无背景声路径
    private String mOneDubOriginalPath;
    //单句配音录音文件
    private RandomAccessFile mRafOneDub;
    //伴奏文件
    private RandomAccessFile mRafBg;
    //混合文件
    private RandomAccessFile mRafMix;
    //记录录音次数
    private int mRecordCount;


    /**
     * Goes to LOADING in fetchData and SHOW_CONTENT once the course detail is applied. It goes to
     * ERROR when the fetch or the download chain fails, and to MODAL_LOADING / MODAL_DISMISS
     * around blocking requests such as clear, explainEvaluate and publishEvaluation.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * Receives each step code emitted by download, FETCH_COURSE when the course detail fails, and
     * null when the download chain fails.
     */
    public final MutableLiveData<DubError> dubError = new MutableLiveData<>();
    /**
     * Subtitle lines of the course. initSrtList sets an empty list and download replaces it with
     * the parsed lines, so getValue is non-null once the course detail has loaded; before that,
     * the many Objects.requireNonNull reads would throw.
     */
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();

    /**
     * Dubbing mode taken from preferences in initExtendList. startRecord reads it without a null
     * check, so recording must not start before the course has loaded.
     */
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();
    public final MutableLiveData<String> modeTip = new MutableLiveData<>("可以在设置中选择模式");

    public final MutableLiveData<String> freeGradeTip = new MutableLiveData<>("视频限时免费评分，会员享无限次评分");
    public final MutableLiveData<String> showCover = new MutableLiveData<>();
    public final MutableLiveData<String> videoPath = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFreeGrade = new MutableLiveData<>();

    /**
     * Set to true when clear has finished deleting local files and, where needed, the draft
     * record.
     */
    public final MutableLiveData<Boolean> finish = new MutableLiveData<>();

    //初始化完成
    public final MutableLiveData<Boolean> initOk = new MutableLiveData<>();

    //正在播放我的录音
    public final MutableLiveData<Boolean> isPlayingMyVoice = new MutableLiveData<>();

    //正在播放原声
    public final MutableLiveData<Boolean> isPlayingOriginal = new MutableLiveData<>();

    //正在录音
    public final MutableLiveData<Boolean> isRecording = new MutableLiveData<>();

    //设置页面：录音开关检测
    public final MutableLiveData<Boolean> isRecordPrepared = new MutableLiveData<>(true);

    //自动下一句
    public final MutableLiveData<Boolean> isAutoNext = new MutableLiveData<>();
    //自动播放录音
    public final MutableLiveData<Boolean> isAutoPlayRecord = new MutableLiveData<>();
    //合作配音模式开关
    public final MutableLiveData<Boolean> isCooperateMode = new MutableLiveData<>();
    //是否是罗马化
    public final MutableLiveData<Boolean> isRoman = new MutableLiveData<>();
    //是否开启评分
    public final MutableLiveData<Boolean> isOpenGrade = new MutableLiveData<>();
    //是否隐藏译文
    public final MutableLiveData<Boolean> isHideTranslation = new MutableLiveData<>();
    //是否展示评分提示在开启评分后显示一次
    public final MutableLiveData<Boolean> showScoreTipDialog = new MutableLiveData<>();
    //评分滴音阐述得分
    public final MutableLiveData<ExplainEvaluateResult> showExplainFeedbackDialog = new MutableLiveData<>();
    //声波
    public final MutableLiveData<Float> waveValue = new MutableLiveData<>();
    //通知adapter刷新
    public final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>();
    //云草稿
    public final MutableLiveData<DraftBoxCourse> cloudDraft = new MutableLiveData<>();
    //显示配音预览
    public final MutableLiveData<DubPreview> showDubPreview = new MutableLiveData<>();
    //显示评分可以使用的卡片弹窗
    public final MutableLiveData<Boolean> showConsumeCard = new MutableLiveData<>();
    //课程详情
    public final MutableLiveData<FZCourseDetail> courseDetail = new MutableLiveData<>();
    //用户是有配音评分需求
    public final MutableLiveData<Boolean> userGradeInterests = new MutableLiveData<>();

    /**
     * The 3-second wait started by waitGradeTimeOut. The grade listener disposes it when a result
     * or an error arrives first, which stops the timeout flag from being set.
     */
    private Disposable mWaitGradeDisposable;
    /**
     * Course detail from fetchCourseDetail; null until that call succeeds. Many checks below read
     * it without a null test, so they must run after loading.
     */
    private FZCourseDetail mCourse;
    private final FZRequestApi mApi;
    /**
     * Holds the subscriptions of this view model. onCleared disposes it, which stops pending
     * downloads, recordings, playback and requests that were added here.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Timer that calls stopRecord once a line's allowed duration has passed. writeRecordChunk
     * starts it on the first chunk, and stopRecord disposes it.
     */
    private Disposable mRecordTimeOut;

    /**
     * Used only in finishRecord, to change the tempo of a take that ran longer than its line. It
     * must be set through setSoundTouch before recording.
     */
    private SoundTouch mSoundTouch;
    /**
     * Records, plays, decodes and encodes audio for every step here. It must be set through
     * setDubService before fetchData, since download already decodes with it.
     */
    private DubService mDubService;

    /**
     * Parsed JSON of a downloaded cloud draft, or null for a normal session. Paths, restored
     * grades, role data and the save behaviour all branch on whether it is null.
     */
    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    /**
     * Directory COURSE_DIR + courseId + "_cloud" + separator. The draft zip is unpacked here, and
     * initFilePath makes it the root directory.
     */
    private String mCloudDraftDir;
    private String mCloudDraftPath;

    /**
     * download sets it to true before building its streams. The original-audio step sets it to
     * false when that step fails, and in that case the chain continues with a failure code instead
     * of stopping.
     */
    private boolean mIsCanCooperate;//是否可以合作配音
    /**
     * Blocks a second finishOneDubRecord from encoding again. startOneDubRecord clears it.
     */
    private boolean mIsFinishOneDub;//是否完成一句配音


    /**
     * stopRecord sets it and startRecord clears it. writeRecordChunk ignores chunks that arrive
     * while it is set.
     */
    private boolean mIsStopRecord;
    /**
     * Set in saveToCloudDraft before it saves locally, so that saveToDraft keeps the working
     * directory instead of deleting it after copying.
     */
    private boolean mIsSaveToCloud;
    /**
     * Once true, onMergeSuccess marks the preview as "ktv" mode and sets isCanBack to false.
     */
    private boolean mIsStartedOneDub;//是否开始录制一句
    /**
     * Set in initRole when the extra carries a cooperationSentence list. It makes handleSrtList
     * split the lines between the user and the partner.
     */
    private boolean mIsCooperationNew;
    /**
     * True when initRole found a chosen role, so the user records only that role's lines.
     */
    private boolean mIsCooperation;
    private boolean mIsConsumeCard;//是否使用评分卡
    /**
     * When true, download reuses already decoded partner and original PCM files instead of
     * decoding them again.
     */
    private boolean mIsFromDraftBox;//是否是草稿箱中传过来的lid
    /**
     * pauseOneDub and resumeOneDub toggle it. The one-breath record stream writes and mixes only
     * while it is true.
     */
    private boolean mIsOneDubRecording;//单句是否开始录音

    /**
     * Course attributes for tracking, filled by addTrackParams. They are copied into the record
     * and join_word events.
     */
    private final Map<String, Object> mTrackParams = new HashMap<>();
    private GradeEngine mGradeEngine;
    /**
     * Words scored below 60. createDubScoreResult appends to it and getErrorWords clears and
     * refills it. The same list object is handed to the preview, so a later call changes what the
     * preview holds.
     */
    private final List<String> mErrorWordList = new ArrayList<>();
    private final List<FZUploadSentence> mUploadSentenceList = new ArrayList<>();
    /**
     * JSON conversion for drafts, grades and the preview's grade payload. It must be set through
     * setSerializationService before fetchData, because restoring a draft already uses it.
     */
    private SerializationService mSerializationService;
    /**
     * Free grades used in this session through the last branch of recordFreeDub.
     * checkHaveFreeGradeCount compares it with mMaxFreeDubCount.
     */
    private int mFreeDubCount;
    /**
     * Free grade allowance read from the user at construction. checkFreeDubCountNotReport lowers
     * it by the count of each record it reports.
     */
    private int mMaxFreeDubCount;
    /**
     * Grades restored from a draft, one slot per line with null where a line was not graded.
     * handleSrtList copies slot i into line i for lines the user records.
     */
    private List<GradeResult> mGradeResultList = new ArrayList<>();
    /**
     * Per-line counts restored from a draft. handleSrtList copies them into the lines, and in a
     * cloud session download decodes one recording per slot.
     */
    private List<Integer> mDubCount = new ArrayList<>();
    /**
     * Per-line no-background pcm and wav files live here, and mOriginalRecordDir holds the
     * per-line wav files. initFilePath creates both directories.
     */
    private String mNoBgRecordDir;
    private String mOriginalRecordDir;

    {
        // Runs before any setter, so the request API and the user's free grade allowance are read
        // at construction. A current user object must already exist.
        mApi = FZNetManager.getInstance().getRequestApi();
        mMaxFreeDubCount = FZLoginManager.getInstance().getUser().getFreeDubCount();
    }

    /**
     * Records that this course used the daily free grade. A missing record starts with this course
     * and count 1, and a course already listed is not counted again. Example: the record lists A
     * with count 1; grading B adds B and makes the count 2, while grading A again leaves it at 1.
     * Nothing is stored while the daily allowance is 0. recordFreeDub calls it only after
     * checkHaveDayFreeGradeCount, which has already cleared a record from an earlier day.
     */
    private void addDayFreeGradeCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        if (FZPreferenceHelper.getInstance().getDayFreeDubCount(user.getStringUid()) > 0) {
            DayFreeGradeCount dayFreeGradeCount = FZPreferenceHelper.getInstance().getDayFreeGradeCount(user.getStringUid());
            if (dayFreeGradeCount == null) {
                dayFreeGradeCount = new DayFreeGradeCount();
                List<String> courseIdList = new ArrayList<>();
                courseIdList.add(mExtra.courseId);
                dayFreeGradeCount.courseIdList = courseIdList;
                dayFreeGradeCount.time = System.currentTimeMillis();
                dayFreeGradeCount.gradeCourseCount = 1;
            } else {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                if (!courseIdList.contains(mExtra.courseId)) {
                    courseIdList.add(mExtra.courseId);
                    dayFreeGradeCount.gradeCourseCount = dayFreeGradeCount.gradeCourseCount + 1;
                }
            }

            FZPreferenceHelper.getInstance().setDayFreeGradeCount(user.getStringUid(), dayFreeGradeCount);
        }
    }

    /**
     * Adds reading spans (start, end, reading, word) for each dictionary word found in a line,
     * using only the first occurrence of the word. An existing span that starts or ends at the
     * same place is dropped when it is no longer than the new word; a longer one blocks the new
     * span. Example: span [0,2) exists and a 3-character key matches at 0, so [0,2) is removed and
     * [0,3) is added; if [0,4) existed instead, nothing is added.
     */
    private void addJapanSrt(List<Srt.JapanSrt> srtList, List<FZCourseDetail.KeyValue> japanWordList, String engText) {
        if (PatchProxy.proxy(new Object[]{srtList, japanWordList, engText}, this, changeQuickRedirect, false, 30663, new Class[]{List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (FZCourseDetail.KeyValue keyValue : japanWordList) {
            int startIndex = engText.indexOf(keyValue.k);
            if (startIndex >= 0) {
                boolean canAdd = true;
                // The Iterator allows removal while scanning. The continue after a removal skips
                // the end check, because calling remove twice on the same element would throw
                // IllegalStateException.
                for (Iterator<Srt.JapanSrt> iterator = srtList.iterator(); iterator.hasNext(); ) {
                    Srt.JapanSrt srt = iterator.next();
                    if (startIndex == srt.start) {
                        if (srt.getLength() <= keyValue.k.length()) {
                            iterator.remove();
                            continue;
                        } else {
                            canAdd = false;
                        }
                    }
                    if (startIndex + keyValue.k.length() == srt.end) {
                        if (srt.getLength() <= keyValue.k.length()) {
                            iterator.remove();
                        } else {
                            canAdd = false;
                        }
                    }
                }
                if (canAdd) {
                    srtList.add(new Srt.JapanSrt(startIndex, startIndex + keyValue.k.length(), keyValue.v, keyValue.k));
                }
            }
        }
    }

    /**
     * Needs mCourse. is_album becomes true only when isalbum equals 1, and the difficulty is cut
     * to an int.
     */
    private void addTrackParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTrackParams.put("is_album", mCourse.isalbum == 1);
        mTrackParams.put("video_title", mCourse.title);
        mTrackParams.put("video_id", mCourse.id);
        mTrackParams.put("video_difficulty", (int) mCourse.dif_level);
        mTrackParams.put("video_classify", mCourse.category);
        mTrackParams.put("event_attribute", mCourse.nature);
    }

    /**
     * Mono form of the header writer: it always passes one channel.
     */
    private void addWavHeader(RandomAccessFile pcmFile, int audioTime) {
        if (PatchProxy.proxy(new Object[]{pcmFile, audioTime}, this, changeQuickRedirect, false, 30688, new Class[]{RandomAccessFile.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        addWavHeader(pcmFile, audioTime, 1);
    }

    /**
     * Decides whether a take goes to the grade engine. Japanese courses (pronunciation 5) need the
     * daily Japanese free grade or a consumed card. Other courses need one of the user, session,
     * local or daily allowances. In both cases the course must allow scoring and the user's score
     * switch must be on. It returns false while the course detail is missing.
     */
    private boolean checkCanGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30673, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (mCourse != null) {
            if (mCourse.pronunciation == 5) {
                return (checkJapanCourseFreeGrade() || mIsConsumeCard) && checkCourseCanGrade() && getUserOpenScore();
            } else {
                return (checkUserCanGrade() || checkHaveFreeGradeCount() || checkHaveLocalFreeGradeCount() || checkHaveDayFreeGradeCount()) && checkCourseCanGrade() && getUserOpenScore();
            }
        }

        return false;
    }

    /**
     * Reports each free-grade record stored by recordFreeDub in earlier sessions and not yet
     * confirmed. It lowers the allowance by each record's count and saves the rest as score_times.
     * Example: allowance 5 with stored records of 1 and 2 leaves 2. A record is removed only when
     * its report succeeds, so a failed report is sent again the next time fetchData runs. Guests
     * are skipped.
     */
    private void checkFreeDubCountNotReport(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30666, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        if(FZLoginManager.getInstance().isGuest()){
            return ;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        List<FreeDubRecord> freeDubRecordList = FreeDubRecordDao.getInstance().findByUid(user.getStringUid());
        if(freeDubRecordList!=null){
            for(FreeDubRecord freeDubRecord : freeDubRecordList) {
                reportFreeDubCount(user.getStringUid(),freeDubRecord.courseId,freeDubRecord.dubCount);
                mMaxFreeDubCount = mMaxFreeDubCount - freeDubRecord.dubCount;
            }
            user.score_times = mMaxFreeDubCount;
            FZLoginManager.getInstance().saveCurrentUser();
        }

    }

    /**
     * Japanese courses look at the card even when the user could grade otherwise; other courses
     * look at it only when checkUserCanGrade fails. A mark privilege turns on mIsConsumeCard
     * silently. Otherwise, a positive card count asks the UI to offer a card through
     * showConsumeCard.
     */
    private void checkGradeCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseDetail.GradeCard gradeCard = mCourse.mark_card_info;

        if (mCourse.isJapan()) {
            if (gradeCard != null && getUserOpenScore() && checkCourseCanGrade()) {
                if (gradeCard.has_mark_privilege == 1) {
                    mIsConsumeCard = true;
                } else if (gradeCard.mark_card_num > 0) {
                    showConsumeCard.setValue(true);
                }
            }
        } else {
            if (gradeCard != null && !checkUserCanGrade() && getUserOpenScore() && checkCourseCanGrade()) {
                if (gradeCard.has_mark_privilege == 1) {
                    mIsConsumeCard = true;
                } else if (gradeCard.mark_card_num > 0) {
                    showConsumeCard.setValue(true);
                }
            }
        }
    }

    /**
     * True when the daily allowance is positive and one of these holds: there is no record yet,
     * the record is from an earlier day, fewer courses than the allowance were graded today, or
     * this course is already on today's list. Example: allowance 1 and today's record lists course
     * A, so A returns true and B returns false because 1 < 1 fails.
     */
    private boolean checkHaveDayFreeGradeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30676, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        int freeDubCount = FZPreferenceHelper.getInstance().getDayFreeDubCount(user.getStringUid());
        if (freeDubCount > 0) {
            DayFreeGradeCount dayFreeGradeCount = FZPreferenceHelper.getInstance().getDayFreeGradeCount(user.getStringUid());
            if (dayFreeGradeCount != null) {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                long preTime = dayFreeGradeCount.time;
                boolean isSameDay = FZUtils.isSameDay(preTime, System.currentTimeMillis());
                if (isSameDay) {
                    return dayFreeGradeCount.gradeCourseCount < freeDubCount || FZUtils.isNotEmpty(courseIdList) && courseIdList.contains(mExtra.courseId);
                } else {
                    // A record from an earlier day is cleared here, and the method then falls
                    // through to return true, since the new day's allowance is unused.
                    FZPreferenceHelper.getInstance().setDayFreeGradeCount(user.getStringUid(), null);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Example: allowance 3 with 2 used this session gives true; after one more use it gives false.
     */
    private boolean checkHaveFreeGradeCount() {
        return mMaxFreeDubCount > mFreeDubCount;
    }

    /**
     * Reads a per-user stored counter that recordFreeDub lowers by one each time it uses it.
     */
    private boolean checkHaveLocalFreeGradeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30674, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZPreferenceHelper.getInstance().getFreeDubCount(FZLoginManager.getInstance().getUser().getStringUid()) > 0;
    }

    /**
     * Daily free grading for Japanese courses. When the stored day is not today, the count and the
     * course list are reset and saved first. A course already on the list returns the inverse of
     * its isPublish flag; any other course is allowed while freeCount < freeMax. Example: max 2
     * and count 2 refuses a new course but still answers for the two listed ones from their flags.
     * Non-Japanese courses always get false.
     */
    private boolean checkJapanCourseFreeGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30677, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        if (mCourse.pronunciation == 5) {
            FreeGradeConfig freeGradeConfig = FZPreferenceHelper.getInstance().getFreeGradeConfig(user.getStringUid());
            boolean isSameDay = FZUtils.isSameDay(FZPreferenceHelper.getInstance().getFreeGradeJapanCourseTime(user.getStringUid()), System.currentTimeMillis());
            if (!isSameDay) {
                freeGradeConfig.setFreeCount(0);
                freeGradeConfig.setFreeGradeCourseList(null);
                FZPreferenceHelper.getInstance().setFreeGradeConfig(user.getStringUid(), freeGradeConfig);
            }
            List<FreeGradeConfig.FreeGradeCourse> list = freeGradeConfig.getFreeGradeCourseList();
            if (FZUtils.isNotEmpty(list)) {
                FreeGradeConfig.FreeGradeCourse gradeCourse = null;
                for (FreeGradeConfig.FreeGradeCourse gradeCourseBean : list) {
                    if (gradeCourseBean.getId().equals(mExtra.courseId)) {
                        gradeCourse = gradeCourseBean;
                        break;
                    }
                }
                if (gradeCourse != null) {
                    return !gradeCourse.isPublish();
                } else {
                    return freeGradeConfig.getFreeCount() < freeGradeConfig.getFreeMax();
                }
            } else {
                return freeGradeConfig.getFreeCount() < freeGradeConfig.getFreeMax();
            }
        }
        return false;
    }

    /**
     * Free grading for guests, taken from a preference that fetchData refreshes with this same
     * check before loading.
     */
    private boolean checkNoLoginFreeGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30670, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZLoginManager.getInstance().isGuest() && FZPreferenceHelper.getInstance().getNoLoginFreeGrade();
    }

    /**
     * Hides the free-grade banner for VIP users, for courses that cannot be scored, for Japanese
     * courses, and when the global counter is 0. A course with free evaluation time keeps the
     * default tip, and the daily allowance shows the banner with a daily tip. Otherwise the banner
     * stays hidden.
     */
    private void checkShowFreeGrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user.isVip() || !checkCourseCanGrade() || mCourse.pronunciation == 5 || FZApplicationGlobalData.getInstance().getCount() == 0) {
            showFreeGrade.setValue(false);
        } else {
            if (mCourse.free_eval_time > 0) {
                showFreeGrade.setValue(true);
            } else if (checkHaveDayFreeGradeCount()) {
                showFreeGrade.setValue(true);
                freeGradeTip.setValue("每日首个配音免费评分，会员享无限次评分");
            } else {
                showFreeGrade.setValue(false);
            }
        }
    }

    /**
     * Any one of these allows grading: free guest grading, course free time, VIP, the extra's free
     * flag, or a consumed card. handleSrtList uses the same test to lock the grade view on each
     * line.
     */
    private boolean checkUserCanGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30678, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (checkNoLoginFreeGrade())
                || mCourse.free_eval_time > 0
                || FZLoginManager.getInstance().getUser().isVip()
                || mExtra.isCanFreeGrade
                || mIsConsumeCard;
    }


    /**
     * Uses postValue, which may be called from any thread; here it runs on the main thread after
     * checkGradeCard may have set mIsConsumeCard.
     */
    private void checkUserGradeInterests() {
        userGradeInterests.postValue(checkUserCanGrade() || checkHaveFreeGradeCount() || checkHaveLocalFreeGradeCount()
                || checkHaveDayFreeGradeCount());

    }

    /**
     * Averages the line grades for the preview. Lines without a grade add nothing but still count
     * in the divisor, so 80 and 90 among four lines give a total of 170 / 4 = 42 by integer
     * division. Words below 60 are counted and appended to mErrorWordList. Results stay ungraded
     * when no line has a grade or the mode is ONE_DUB. The accuracy is set to -1 whenever the
     * course's core type is 2.
     */
    private FZDubScoreResult createDubScoreResult() {
        FZDubScoreResult dubScoreResult = new FZDubScoreResult();
        if (!isHaveGraded() || dubMode.getValue() == DubMode.ONE_DUB) {
            dubScoreResult.isGraded = false;
        } else {
            int errCount = 0, totalScore = 0, accuracy = 0, fluency = 0, integrity = 0;
            int all = Objects.requireNonNull(srtList.getValue()).size();
            GradeResult gradeResult;
            for (Srt srt : srtList.getValue()) {
                gradeResult = srt.getGradeResult();
                if (gradeResult == null) {
                    continue;
                }
                totalScore += gradeResult.getTotalScore();
                accuracy += gradeResult.getAccuracyScore();
                fluency += gradeResult.getFluencyScore();
                integrity += gradeResult.getIntegrityScore();
                if (gradeResult.getWordResultList() == null) {
                    continue;
                }
                for (GradeResult.WordResult result : gradeResult.getWordResultList()) {
                    if (result.getScore() < 60) {
                        mErrorWordList.add(result.getWord());
                        errCount++;
                    }
                }
            }
            if (all != 0) {
                dubScoreResult.errorWordCount = errCount;
                dubScoreResult.totalScore = totalScore / all;
                dubScoreResult.accuracy = accuracy / all;
                dubScoreResult.fluency = fluency / all;
                dubScoreResult.integrity = integrity / all;
                dubScoreResult.isOnlyTotalScore = false;
            }
            dubScoreResult.isGraded = true;
        }

        // coreType为2时不计准确度
        if (mCourse.getCoreType() == 2) {
            dubScoreResult.accuracy = -1;
        }
        return dubScoreResult;
    }

    /**
     * Snapshots srtList into a DraftBoxCourse. It reuses the stored row for this course when there
     * is one, so the later saveOrUpdate replaces it. Grades keep their line position with null for
     * lines that have none, and the list named dubCount collects each line's getScore(). max_srt
     * counts the lines the user records, with a minimum of 1.
     */
    private DraftBoxCourse createDraftBoxCourse() {
        List<FZGradeResult> fzGradeResults = new ArrayList<>();
        List<Integer> dubCount = new ArrayList<>();
        FZGradeResult fzGradeResult;
        GradeResult gradeResult;
        for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
            gradeResult = srt.getGradeResult();
            dubCount.add(srt.getScore());
            if (gradeResult != null) {
                fzGradeResult = new FZGradeResult();
                fzGradeResult.totalScore = gradeResult.getTotalScore();
                fzGradeResult.accuracyScore = gradeResult.getAccuracyScore();
                fzGradeResult.integrityScore = gradeResult.getIntegrityScore();
                fzGradeResult.fluencyScore = gradeResult.getFluencyScore();
                fzGradeResult.setWordResultList(gradeResult.getWordResultList());
                fzGradeResult.gradeResult = gradeResult.getOriginalResult();
                fzGradeResult.tokenId = gradeResult.getTokenId();
                fzGradeResult.audioUrl = gradeResult.getAudioUrl();
            } else {
                fzGradeResult = null;
            }
            fzGradeResults.add(fzGradeResult);
        }
        DraftBoxCourse draftBoxCourse = DataBaseHelper.getInstance().
                findDraftBoxCourseByCourseId(mExtra.courseId);
        if (draftBoxCourse == null) {
            draftBoxCourse = new DraftBoxCourse();
        }
        draftBoxCourse.album_id = mCourse.album_id;
        draftBoxCourse.id = mExtra.courseId;
        draftBoxCourse.contestId = mExtra.contestId;
        draftBoxCourse.contestGroupId = mExtra.groupId;
        draftBoxCourse.title = mCourse.title;
        draftBoxCourse.complete_srt = getDubbedCount();
        int sentenceCount = 0;
        for (Srt srt : srtList.getValue()) {
            if (srt.isRecording()) sentenceCount += 1;
        }
        draftBoxCourse.max_srt = Math.max(sentenceCount, 1);
        draftBoxCourse.add_time = Calendar.getInstance().getTimeInMillis();
        draftBoxCourse.pic = mCourse.getPic();
        draftBoxCourse.scoreList = mSerializationService.object2Json(fzGradeResults);
        draftBoxCourse.cooperationId = mCooperationId;
        draftBoxCourse.cooperationUid = mCooperationUid;
        draftBoxCourse.cooperationAudio = mCooperationAudio;
        draftBoxCourse.cooperationName = mCooperationName;
        draftBoxCourse.cooperationAvatar = mExtra.cooperationAvatar;
        draftBoxCourse.isCooperationOriginal = mExtra.isCooperationOriginal ? 1 : 0;
        // 合拍台词
        draftBoxCourse.cooperationSentence = mExtra.cooperationSentence;

        // 配音角色
        draftBoxCourse.role = mRole == 0 ? 0 : 4;
        // role above stores 0 without a chosen role and 4 with one, while show_role keeps mRole
        // itself.
        draftBoxCourse.show_role = mRole;

        // 配音时长
        if (mStartDubTime == 0) {
            // With no interval running, only the stored times count. Otherwise the running
            // interval is added: started 30 s ago, 45,000 ms stored and 20,000 ms from a draft
            // give 95,000.
            draftBoxCourse.dubDuration = (int) (mDubDuration + mLastDubDuration);
        } else {
            draftBoxCourse.dubDuration = (int) (System.currentTimeMillis() - mStartDubTime +
                    mDubDuration + mLastDubDuration);
        }

        // 配音得分
        draftBoxCourse.dubCount = mSerializationService.object2Json(dubCount);

        // 无背景音录音 数据版本2
        draftBoxCourse.version = isHaveNoBgRecord() ? 2 : 0;
        // Stores the grade engine type that the later restore in getDataFromDraftBox passes to
        // CommonGradeResult.change.
        draftBoxCourse.gradeEngineType = FZPreferenceHelper.getInstance().getDubGradeType();
        return draftBoxCourse;
    }

    /**
     * Builds one Single per resource, each emitting a DubError code, and concatenates them in an
     * order chosen by the cooperation flags, then subscribes once on the io scheduler. Each
     * emitted code is set on dubError. A failure sets null with LoadingState.ERROR and uploads the
     * stack trace. Completion sets initOk and the video path. Downloads try the first URL and, on
     * error, the same file path on the retry domain when one is configured.
     */
    private void download() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30657, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //迁移旧命名的视频缓存文件
        String sourcePath = mVideoPath.replace("_mp4", ".mp4");
        if (FZUtils.isFileExists(sourcePath)) {
            FZUtils.copyFile(sourcePath, mVideoPath);
            FZUtils.deleteFile(sourcePath);
        }

        // Single.just calls FZUtils.isFileExists while the chain is being built, not at
        // subscription, so each existence check reflects the disk before any step runs.
        Single<DubError> videoSingle = Single.just(FZUtils.isFileExists(mVideoPath))
                .flatMap((Function<Boolean, SingleSource<DubError>>) exist -> {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{exist}, this, changeQuickRedirect, false, 30711, new Class[]{Boolean.class}, SingleSource.class);
                    if (proxyResult.isSupported) {
                        return (SingleSource<DubError>) proxyResult.result;
                    }

                    if (exist) return Single.just(DubError.DOWNLOAD_VIDEO_SUCCESS);
                    String videoUrl = IShowDubbingApplication.getProxy(null).getProxyUrl(mCourse.video_srt, false);
                    String backupUrl = videoUrl;
                    String proxyUrl = FZPreferenceHelper.getInstance().getRetryDomain();
                    if (!FZUtils.isNullOrEmpty(proxyUrl)) {
                        backupUrl = proxyUrl + Uri.parse(mCourse.video_srt).getPath();
                    }

                    FZLogger.debug(FZLogger.tag(TAG), "video download");
                    // The fallback Single is built at once but, being Single.create, it contacts
                    // its URL only if the first attempt fails.
                    return rxDownload(videoUrl, mVideoPath, DubError.DOWNLOAD_VIDEO_SUCCESS, DubError.DOWNLOAD_VIDEO)
                            .onErrorResumeNext(rxDownload(backupUrl, mVideoPath, DubError.DOWNLOAD_VIDEO_SUCCESS, DubError.DOWNLOAD_VIDEO));
                });

        // Parses a cached subtitle file when it exists; otherwise it passes an empty list on,
        // which triggers the download below.
        Single<List<Srt>> srtFileSingle = Single.just(FZUtils.isFileExists(mSrtPath)).flatMap((Function<Boolean, SingleSource<List<Srt>>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30710, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<List<Srt>>) proxyResult.result;
            }
            List<Srt> srts = new ArrayList<>();

            if (aBoolean) srts.addAll(SrtHelper.loadSrt(mSrtPath));
            return Single.just(srts);
        });

        Single<DubError> srtSingle = srtFileSingle.flatMap((Function<List<Srt>, SingleSource<List<Srt>>>) srts -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 30708, new Class[]{List.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<List<Srt>>) proxyResult.result;
            }

            if (FZUtils.isNotEmpty(srts)) return Single.just(srts);
            String srtUrl = mCourse.getSrt();
            String proxyUrl = FZPreferenceHelper.getInstance().getRetryDomain();
            if (!FZUtils.isNullOrEmpty(proxyUrl)) {
                srtUrl = proxyUrl + Uri.parse(mCourse.getSrt()).getPath();
            }

            FZLogger.debug(FZLogger.tag(TAG), "srt download");
            // The first attempt uses the course's subtitle URL as given; the fallback uses the
            // retry domain with the same path, or the same URL when no retry domain is stored.
            return rxDownload(mCourse.getSrt(), mSrtPath, DubError.DOWNLOAD_SRT_SUCCESS, DubError.DOWNLOAD_SRT)
                    .onErrorResumeNext(rxDownload(srtUrl, mSrtPath, DubError.DOWNLOAD_SRT_SUCCESS, DubError.DOWNLOAD_SRT)).flatMap((Function<DubError, SingleSource<List<Srt>>>) dubError -> {
                        //解析下载好的字幕文件
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{dubError}, this, changeQuickRedirect, false, 30709, new Class[]{DubError.class}, SingleSource.class);
                        if (innerResult.isSupported)
                            return (SingleSource<List<Srt>>) innerResult.result;
                        else return Single.just(SrtHelper.loadSrt(mSrtPath));
                    });
        }).observeOn(AndroidSchedulers.mainThread()).map(srts -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 30707, new Class[]{List.class}, DubError.class);
            if (proxyResult.isSupported) {
                return (DubError) proxyResult.result;
            }

            // Runs on the main thread because of the observeOn above, as setValue on srtList
            // needs. An empty parse yields DOWNLOAD_SRT as a value, not an error, so the
            // concatenation continues to the next step.
            if (FZUtils.isNotEmpty(srts)) {
                handleSrtList(srts);
                for (Srt srt : srts) {
                    srt.setSelected(srt.getIndex() == mCurrentSrt);
                }
                srtList.setValue(srts);
                return DubError.DOWNLOAD_SRT_SUCCESS;
            }
            return DubError.DOWNLOAD_SRT;
        });

        Single<DubError> bgAudioSingle = Single.just(FZUtils.isFileExists(mBgAudioPath)).flatMap((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30706, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }
            if (aBoolean) return Single.just(DubError.DOWNLOAD_BG_SUCCESS);

            String bgPath = IShowDubbingApplication.getProxy(null).getProxyUrl(mCourse.getAudio(), false);
            String backupPath = bgPath;

            String proxyUrl = FZPreferenceHelper.getInstance().getRetryDomain();
            if (!FZUtils.isNullOrEmpty(proxyUrl))
                backupPath = proxyUrl + Uri.parse(mCourse.getAudio()).getPath();

            FZLogger.debug(FZLogger.tag(TAG), "audio download");
            return rxDownload(bgPath, mBgAudioPath, DubError.DOWNLOAD_BG_SUCCESS, DubError.DOWNLOAD_BG)
                    .onErrorResumeNext(rxDownload(backupPath, mBgAudioPath, DubError.DOWNLOAD_BG_SUCCESS, DubError.DOWNLOAD_BG));
        }).flatMap((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30704, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            // Every later byte offset divides by mAudioTimeLen, so a background whose length
            // cannot be read ends the whole chain with an error.
            if (!getAudioTimeLen()) {
                FZLogger.error(FZLogger.tag(TAG), "\u83b7\u53d6\u80cc\u666f\u97f3\u9891\u65f6\u957f\u51fa\u9519");
                return Single.error(new Throwable(DubError.DOWNLOAD_BG.getMsg()));
            }

            //转移旧音频文件
            if (FZFileManager.fileExists(mBgDecodedPathOld)) {
                FZFileManager.copyFile(mBgDecodedPathOld, mBgDecodedPath);
                FZFileManager.deleteFile(mBgDecodedPathOld);
            }

            //如果已经解码直接跳转下一步
            if (FZFileManager.fileExists(mBgDecodedPath)) return Single.just(error);

            // Decodes the background AAC into raw PCM once, then wraps a copy of that PCM as a WAV
            // at mBgWavPath for the preview. When the decoded PCM already exists, the step ends
            // with the incoming code.
            return mDubService.decodeAacToFile(mBgAudioPath, mBgDecodedPath).map(aBoolean -> {
                PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30705, new Class[]{String.class}, DubError.class);
                if (innerResult.isSupported) {
                    return (DubError) innerResult.result;
                }

                {
                    //PCM转WAV
                    RandomAccessFile fosWav = new RandomAccessFile(mBgWavPath, "rw");
                    // Reserves the 44-byte header; addWavHeader fills it after the copy, using the
                    // final file size.
                    fosWav.seek(44);

                    FileInputStream fisMp3 = new FileInputStream(mBgDecodedPath);
                    byte[] buff = new byte[5 * 1024];
                    int readLen;
                    while ((readLen = fisMp3.read(buff)) != -1) {
                        fosWav.write(buff, 0, readLen);
                    }
                    fisMp3.close();
                    // The background WAV is labelled 44100 Hz, two channels.
                    addWavHeader(fosWav, 44100, 2);
                    fosWav.close();
                    return DubError.DOWNLOAD_BG_SUCCESS;
                }
            }).lastElement().toSingle();//保存完成后返回下载成功
        });

        //解码云端草稿的aac录音，并与背景音合成
        Single<DubError> recordSingle = Observable.range(0, mDubCount == null ? 0 : mDubCount.size()).flatMap((Function<Integer, ObservableSource<Boolean>>) count -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 30702, new Class[]{Integer.class}, ObservableSource.class);
            if (proxyResult.isSupported) {
                return (ObservableSource<Boolean>) proxyResult.result;
            }

            //判断如果文件不存在，直接跳转下一步
            String decodeAacPath = mCloudDraftDir + String.valueOf(count) + ".aac";
            // A cloud draft stores the take of line i as i.aac in its directory. Counting over
            // mDubCount visits every slot, and a slot without a file yields true so the loop moves
            // on.
            if (!FZUtils.isFileExists(decodeAacPath)) return Observable.just(true);

            //判断aac文件不完整，直接判断音频帧长度
            if (new File(decodeAacPath).length() <= 7) {
                // A file of seven bytes or fewer is treated as holding no audio and is deleted
                // before decoding is tried.
                FZUtils.deleteFile(decodeAacPath);
                return Observable.just(true);
            }

            // srtList is filled by now, because this stage runs only after the whole
            // concatenation, whose order always includes srtSingle.
            Srt srt = Objects.requireNonNull(srtList.getValue()).get(count);

            // Four outputs per line: the voice-only file, the mix at the line's file path, the
            // background PCM read for mixing, and the 16 kHz grade WAV, whose first 44 bytes are
            // left for the header.
            final FileOutputStream fosOnlyVoice = new FileOutputStream(srt.getRecordPath());
            final FileOutputStream fos = new FileOutputStream(srt.getFilePath());

            // The background is positioned at the line start below: start 2500 ms, 1,764,000 bytes
            // for 10,000 ms gives 2500 × 1,764,000 / 10,000 = 441,000, then / 16 × 16 = 440,992.
            // Being a multiple of 16, the offset stays on a whole 16-bit stereo frame.
            final RandomAccessFile rafBgPcm = new RandomAccessFile(mBgDecodedPath, "rw");
            final RandomAccessFile rafRecordWav = new RandomAccessFile(srt.getGradeRecordPath(), "rw");
            rafRecordWav.seek(44);

            //设置开始的位置偏移量
            rafBgPcm.seek(srtList.getValue().get(count).getStartTime() * rafBgPcm.length() / mAudioTimeLen / 16 * 16);
            String decodePcmPath = mNoBgRecordDir + String.valueOf(count) + ".pcm";
            // iOS drafts decode into a temporary directory, which is created on first use, instead
            // of the no-background directory.
            if (mCloudDraft.isIos()) {
                if (!FZUtils.isFileExists(mDecodeTempDir)) FZUtils.makeDirs(mDecodeTempDir);
                decodePcmPath = mDecodeTempDir + String.valueOf(count) + ".pcm";
            }

            FZLogger.debug(FZLogger.tag(TAG), "\u5f00\u59cb\u89e3\u7801aac " + decodeAacPath);
            return mDubService.decodeAacToFile(decodeAacPath, decodePcmPath).map(aBoolean -> {
                PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{decodeAacPath, fosOnlyVoice, rafRecordWav, fos, rafBgPcm, aBoolean}, this, changeQuickRedirect, false, 30703, new Class[]{String.class, FileOutputStream.class, RandomAccessFile.class, FileOutputStream.class, RandomAccessFile.class, String.class}, Boolean.class);
                if (innerResult.isSupported) {
                    return (Boolean) innerResult.result;
                }

                // The AAC is deleted once decoded, so a later session does not decode the same
                // take again.
                FZUtils.deleteFile(decodeAacPath);
                byte[] pcm = new byte[4096];
                byte[] resampleBuffer = new byte[2048];
                FileInputStream fisPcm = new FileInputStream(aBoolean);
                int read;
                while ((read = fisPcm.read(pcm)) != -1) {

                    FZAudioData audioData = FZAudioData.obtain();
                    if (mCloudDraft.isIos()) {
                        // iOS chunks go through the buffer-based resample into resampleBuffer
                        // before use; other drafts pass the decoded bytes as read.
                        int bufferLen = FZMergerHelper.resample(pcm, read, resampleBuffer);
                        audioData.setData(resampleBuffer);
                        audioData.setSize(bufferLen);
                    } else {
                        audioData.setData(pcm);
                        audioData.setSize(read);
                    }

                    // 插值PCM数据
                    byte[] result = FZMergerHelper.resample(audioData.data, 44100, 16000);
                    // Only iOS drafts write the voice-only file. Each chunk is also converted from
                    // 44100 to 16000 Hz for the grade WAV and mixed with the background at
                    // rafBgPcm's current position into the line's mix file.
                    if (mCloudDraft.isIos()) fosOnlyVoice.write(audioData.data);
                    rafRecordWav.write(result);
                    // 合并
                    FZMergerHelper.mixPcm(audioData.data, audioData.size, fos, rafBgPcm);
                }

                // The grade WAV header is written last, at 16 kHz mono, once the data length is
                // known; then every stream is closed.
                addWavHeader(rafRecordWav, 16000);
                fisPcm.close();
                fosOnlyVoice.close();
                fos.close();
                rafBgPcm.close();
                rafRecordWav.close();
                return true;
            });
        }).lastElement().toSingle().map(b -> DubError.DECODE_AAC_RECORD_SUCCESS);

        // Partner track: it is downloaded once, then decoded to PCM and encoded back to AAC at the
        // same path. A draft session that already has the decoded PCM skips both steps.
        Single<DubError> cooperationSingle = Single.just(FZUtils.isFileExists(mCooperationAudioPath)).flatMap((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30701, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (aBoolean) return Single.just(DubError.DOWNLOAD_COOPERATION_SUCCESS);

            FZLogger.debug(FZLogger.tag(TAG), "cooperation audio download");
            return rxDownload(mCooperationAudio, mCooperationAudioPath, DubError.DOWNLOAD_COOPERATION_SUCCESS, DubError.DOWNLOAD_COOPERATION);
        }).flatMap((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30699, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            //合作配音解码后文件已经存在
            if (FZUtils.isFileExists(mCooperationDecodedPath) && mIsFromDraftBox) {
                return Single.just(DubError.DOWNLOAD_COOPERATION_SUCCESS);
            }

            //开始解码
            return mDubService.decodeAacToFile(mCooperationAudioPath, mCooperationDecodedPath)
                    .flatMap((Function<String, ObservableSource<String>>) aBoolean -> {
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30700, new Class[]{String.class}, ObservableSource.class);
                        if (innerResult.isSupported) {
                            return (ObservableSource<String>) innerResult.result;
                        }

                        // Re-encodes the decoded partner PCM at 44100 Hz, 128000 bit/s, two
                        // channels, overwriting the downloaded AAC.
                        return mDubService.encodePcmToAac(mCooperationDecodedPath, mCooperationAudioPath, 44100, 128000, 2); } ).lastElement().toSingle().map(b -> DubError.DOWNLOAD_COOPERATION_SUCCESS);
        });

        mIsCanCooperate = true;
        // Original-voice track for role-based and non-cooperation sessions. onErrorReturn turns
        // any failure into the DOWNLOAD_COOPERATION_ORIGINAL code and clears mIsCanCooperate, so a
        // missing original never stops the chain.
        Single<DubError> cooperationOriginSingle = Single.just(FZUtils.isFileExists(mOriginAudioPath)).flatMap((Function<Boolean, SingleSource<DubError>>) aBoolean -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30698, new Class[]{Boolean.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (aBoolean) return Single.just(DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);

            FZLogger.debug(FZLogger.tag(TAG), "original audio download");
            return rxDownload(mCourse.original_audio, mOriginAudioPath, DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS, DubError.DOWNLOAD_COOPERATION_ORIGINAL);
        }).flatMap((Function<DubError, SingleSource<DubError>>) error -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 30697, new Class[]{DubError.class}, SingleSource.class);
            if (proxyResult.isSupported) {
                return (SingleSource<DubError>) proxyResult.result;
            }

            if (FZUtils.isFileExists(mOriginDecodedPath) && mIsFromDraftBox) {
                return Single.just(DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);
            }

            //开始解码
            return mDubService.decodeAacToFile(mOriginAudioPath, mOriginDecodedPath)
                    .lastElement().toSingle().map(b -> DubError.DOWNLOAD_COOPERATION_ORIGINAL_SUCCESS);
        }).onErrorReturn(b -> {
            mIsCanCooperate = false;
            return DubError.DOWNLOAD_COOPERATION_ORIGINAL;
        });

        // Role-based sessions put the subtitles first; the others put video and background first.
        // The fourth step is the original voice either when a role is chosen and mIsWithOrigin is
        // true or when there is no role and no cooperationSentence, and the partner track in the
        // other two cases.
        Flowable<DubError> downloadFlowable;
        if (mIsCooperation) {
            if (mIsWithOrigin) downloadFlowable = Single.concat(srtSingle, videoSingle, bgAudioSingle, cooperationOriginSingle);
            else downloadFlowable = Single.concat(srtSingle, videoSingle, bgAudioSingle, cooperationSingle);
        } else {
            if (mIsCooperationNew) downloadFlowable = Single.concat(videoSingle, bgAudioSingle, srtSingle, cooperationSingle);
            else downloadFlowable = Single.concat(videoSingle, bgAudioSingle, srtSingle, cooperationOriginSingle);
        }

        //云端草稿在其余文件就绪后再解码录音
        if (mCloudDraft != null) {
            // lastOrError waits for the final step code, or fails when there is none, and only the
            // result of this final stage reaches dubError, not the earlier codes.
            downloadFlowable = downloadFlowable.lastOrError()
                    .flatMap(new DubErrorFunction(recordSingle))
                    .toFlowable();
        }

        mCompositeDisposable.add(downloadFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30696, new Class[]{DubError.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    dubError.setValue(result);
                    FZLogger.error(FZLogger.tag(TAG), result.getMsg());
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 30695, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    FZLogger.error(FZLogger.tag(TAG), throwable.getMessage());
                    // null on dubError marks a failed download; the error state is set right
                    // after.
                    dubError.setValue(null);
                    loadingState.setValue(LoadingState.ERROR);
                    ExceptionLogHelper.getInstance().uploadLog(ExceptionType.MEDIA.ordinal(), "\u914d\u97f3\u9875\u4e0b\u8f7d\u5931\u8d25\uff1a" + Log.getStackTraceString(throwable));
                }, () -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30694, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    // initOk gates saveToDraft, saveToCloudDraft and the draft deletion in clear,
                    // so those do nothing or exit early until this point.
                    initOk.setValue(true);
                    videoPath.setValue(mVideoPath);
                }));
    }

    /**
     * Downloads the cloud draft zip to COURSE_DIR/<courseId>_cloud/draft.zip with FileDownloader
     * and unpacks it when done. An error logs and starts the same download again.
     */
    private void downloadDraftFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30650, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZLogger.debug(FZLogger.tag(TAG), "downloadDraftFile");
        mCloudDraftDir = FZAppConstants.COURSE_DIR + mExtra.courseId + "_cloud" + File.separator;
        FZUtils.makeDirs(mCloudDraftDir);
        mCloudDraftPath = mCloudDraftDir + "draft.zip";

        FileDownloader.getImpl().create(mExtra.cloudDraftFile)
                .setPath(mCloudDraftPath)
                .setListener(new FileDownloadLargeFileListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void warn(BaseDownloadTask task) {
                    }

                    public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void completed(BaseDownloadTask task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 30760, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.debug(FZLogger.tag(TAG), "\u4e91\u7aef\u8349\u7a3f\u4e0b\u8f7d\u6210\u529f");
                        // Unpacking runs in unzip, which then loads the course detail.
                        unzip();
                    }

                    public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    public void error(BaseDownloadTask task, Throwable e) {
                        if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 30761, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FZLogger.error(FZLogger.tag(TAG), "\u4e91\u7aef\u8349\u7a3f\u4e0b\u8f7d\u5931\u8d25 " + e.getMessage());
                        downloadDraftFile();
                    }
                }).start();
    }

    private void unzip() {
        // The draft is unpacked and read before the course detail is fetched, since the file
        // paths and the restored grades depend on it; a broken draft starts the course afresh.
        mCompositeDisposable.add(Single.fromCallable(() -> {
            FZZipUtil.unzipFile(mCloudDraftPath, mCloudDraftDir);
            FZUtils.deleteFile(mCloudDraftPath);
            // The draft's JSON is named after the course id inside the unpacked directory. The
            // try-with-resources closes the reader before the file is deleted.
            String json = mCloudDraftDir + mExtra.courseId + ".json";
            try (FileReader reader = new FileReader(json)) {
                mCloudDraft = new Gson().fromJson(reader, SaveCloudDraftDialogFragment.CloudDraft.class);
            }
            FZUtils.deleteFile(json);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok -> fetchCourseDetail(), throwable -> {
            FZLogger.error(FZLogger.tag(TAG), throwable.getMessage());
            fetchCourseDetail();
        }));
    }

    /**
     * Asks whether the user is monthly and then requests the course detail, in that order on io,
     * delivering the outcome on the main thread. Success applies the course through the init
     * steps; a missing body is handled like a failure, setting FETCH_COURSE and
     * LoadingState.ERROR.
     */
    private void fetchCourseDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "fetchCourseDetail");
        mApi.getIsMoonUser().onErrorReturn(th -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 30715, new Class[]{Throwable.class}, Response.class);
            if (result.isSupported) {
                return (Response) result.result;
            }
            return new Response<>(0);  // 出现异常不影响后续流程
        }).flatMap(response -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30714, new Class[]{Response.class}, SingleSource.class);
            if (result.isSupported) {
                return (SingleSource) result.result;
            }
            if (((Response) response).data != null) {
                mIsMoonUser = ((IsMoonUser) ((Response) response).data).getIsMonthly();
            }
            // The course detail request is chained after the monthly check, so it runs even when
            // that check failed.
            return mApi.courseDetailNewSingle(mExtra.courseId);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<Response<FZCourseDetail>>(true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30757, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30759, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(th);
                dubError.setValue(DubError.FETCH_COURSE);
                loadingState.setValue(LoadingState.ERROR);
            }

            @Override
            public void onSuccessResponse(Response<FZCourseDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30758, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCourse = response.data;
                if (mCourse != null) {
                    FZLogger.info(FZLogger.tag(DubViewModel.TAG), "course = " + mCourse.title + " id = " + mCourse.id);
                    // An album id from the extra overrides the course's own album id.
                    if (mExtra.album_id > 0) {
                        mCourse.album_id = (int) mExtra.album_id;
                    }
                    showCover.setValue(mCourse.pic);
                    // Order matters: paths come first, since the draft readers and downloads use
                    // them. getDataFromDraftBox must run before download so handleSrtList finds
                    // the restored grades. initRole must run before download, whose stream order
                    // reads mIsCooperation, mIsWithOrigin and mIsCooperationNew.
                    // fetchDataFromCloudDraft runs asynchronously, so the following steps do not
                    // wait for it.
                    initFilePath();
                    fetchDataFromCloudDraft();
                    getDataFromDraftBox();
                    initBgAudio();
                    initSrtList();
                    initExtendList();
                    initCooperation();
                    initRole();
                    // Needs the engine given through setGradeEngine; without it this call throws.
                    initGradeEngine();
                    loadingState.setValue(LoadingState.SHOW_CONTENT);
                    courseDetail.setValue(mCourse);
                    // Score switches and card checks need courseDetail and the grade state set
                    // above; download starts last.
                    checkUserOpenScore();
                    download();
                    return;
                }
                // A success response with no data is sent to onError, so the screen shows
                // FETCH_COURSE as it would for a failed request.
                onError(new Throwable("empty"));
            }
        });
    }

    /**
     * The user's score switch as stored in preferences. checkCanGrade, checkGradeCard and the
     * grade lock read it.
     */
    private boolean getUserOpenScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30665, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZPreferenceHelper.getInstance().isChangeScore();
    }

    /**
     * Unpacks mCloudDraftPath into mCloudDraftDir and reads <courseId>.json into mCloudDraft on
     * io. A missing JSON, or any other exception from the body, reaches onError through
     * Single.create. Both outcomes end in getVipAdvert.
     */
    private void fetchDataFromCloudDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Single.create((SingleOnSubscribe<Boolean>) singleEmitter -> {
            if (!PatchProxy.proxy(new Object[]{singleEmitter}, this, changeQuickRedirect, false, 30713, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                FZLogger.info(FZLogger.tag(TAG), "开始解压云端草稿");
                FZZipUtil.unzipFile(mCloudDraftPath, mCloudDraftDir);
                FZUtils.deleteFile(mCloudDraftPath);
                FZLogger.info(FZLogger.tag(TAG), "开始读取json文件");
                String str = mCloudDraftDir + mExtra.courseId + ".json";
                try (FileReader reader = new FileReader(str)) {
                    mCloudDraft = new Gson().fromJson(reader, SaveCloudDraftDialogFragment.CloudDraft.class);
                    FZUtils.deleteFile(str);
                    singleEmitter.onSuccess(true);
                } catch (FileNotFoundException e) {
                    singleEmitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 30764, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.tag(TAG), th.getMessage());
                getVipAdvert();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30762, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(Boolean bool) {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 30763, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                getVipAdvert();
            }
        });
    }

    /**
     * Fetches the two vip_marketing advert slots only when either is not yet cached. Single.zip
     * needs both requests to succeed; the first entry of each non-empty list is then cached. A
     * failure of either request is dropped silently.
     */
    private void getVipAdvert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (VipAdHelper.getInstance().getAdvert(2) == null || VipAdHelper.getInstance().getAdvert(1) == null) {
            Single.zip(mApi.advertListsSingle("vip_marketing", 1), mApi.advertListsSingle("vip_marketing", 2), (response, response2) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response, response2}, null, changeQuickRedirect, true, 30712, new Class[]{Response.class, Response.class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (FZUtils.isNotEmpty(response.data)) {
                    VipAdHelper.getInstance().putAdvert(1, response.data.get(0));
                }
                if (FZUtils.isNotEmpty(response2.data)) {
                    VipAdHelper.getInstance().putAdvert(2, response2.data.get(0));
                }
                return true;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 30766, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(disposable);
                }

                @Override
                public void onSuccess(Boolean bool) {
                }

                @Override
                public void onError(Throwable th) {
                }
            });
        }
    }

    /**
     * Reads the background's duration metadata into mAudioTimeLen in milliseconds. Empty metadata
     * leaves the earlier value, which may come from initBgAudio. It returns true only for a
     * positive length. A parse or IO failure is rethrown unchanged through rethrow, so download's
     * chain receives it as an error.
     */
    private boolean getAudioTimeLen() {
        try {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30658, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(mBgAudioPath);
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            FZLogger.info(FZLogger.tag(TAG), "audio duration = " + extractMetadata);
            mediaMetadataRetriever.release();
            if (!FZStringUtils.isEmpty(extractMetadata)) {
                mAudioTimeLen = Integer.parseInt(extractMetadata);
            }
            return mAudioTimeLen > 0;
        } catch (Throwable thrown) {
            // passes any failure on unchanged, checked or not
            throw rethrow(thrown);
        }
    }

    /**
     * Counts lines that are both dubbed and recorded by this user, stored as the draft's
     * complete_srt.
     */
    private int getDubbedCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30685, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = 0;
        for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
            if (srt.isDubbed() && srt.isRecording()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Clears and refills the shared list with every word scored below 60, in line order, so
     * repeated words appear once per occurrence.
     */
    private List<String> getErrorWords() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30682, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        mErrorWordList.clear();
        for (int i = 0; i < srtList.getValue().size(); i++) {
            GradeResult gradeResult = srtList.getValue().get(i).getGradeResult();
            if (!(gradeResult == null || gradeResult.getWordResultList() == null)) {
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                    if (wordResult.getScore() < 60) {
                        mErrorWordList.add(wordResult.getWord());
                    }
                }
            }
        }
        return mErrorWordList;
    }

    /**
     * One entry per graded line: id is the 0-based line index, sentence is the graded text, and
     * score is the total as a string. The shared list is cleared first and returned itself.
     */
    private List<FZUploadSentence> getUploadSentence() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30683, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        mUploadSentenceList.clear();
        for (int i = 0; i < srtList.getValue().size(); i++) {
            GradeResult gradeResult = srtList.getValue().get(i).getGradeResult();
            if (gradeResult != null) {
                FZUploadSentence fZUploadSentence = new FZUploadSentence();
                fZUploadSentence.id = i;
                fZUploadSentence.sentence = gradeResult.getText();
                fZUploadSentence.score = gradeResult.getTotalScore() + "";
                mUploadSentenceList.add(fZUploadSentence);
            }
        }
        return mUploadSentenceList;
    }

    /**
     * The caller passes the course's roman list first and the kana list second. Fresh lists are
     * attached to the line before filling, so a line gets empty lists even when a word list is
     * empty.
     */
    private void handleJapanSrt(Srt srt, List<FZCourseDetail.KeyValue> list, List<FZCourseDetail.KeyValue> list2) {
        if (!PatchProxy.proxy(new Object[]{srt, list, list2}, this, changeQuickRedirect, false, 30662, new Class[]{Srt.class, List.class, List.class}, Void.TYPE).isSupported) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            srt.setJapanSrts(arrayList);
            srt.setOriginalJapanSrts(arrayList2);
            if (FZUtils.isNotEmpty(list)) {
                addJapanSrt(arrayList, list, srt.getContent());
            }
            if (FZUtils.isNotEmpty(list2)) {
                addJapanSrt(arrayList2, list2, srt.getContent());
            }
        }
    }

    /**
     * Prepares the parsed lines before they are published. It sets each line's index, paths,
     * cooperation visibility, restored grade and dub count, grade lock, Japanese spans and teacher
     * explanation. It then applies the role split: the chosen role's 1-based line numbers are
     * recorded by the user, and the other role's lines are played as theirs.
     */
    private void handleSrtList(List<Srt> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30661, new Class[]{List.class}, Void.TYPE).isSupported) {
            FZCourseDetail.Explain.Teacher teacher;
            List<FZCourseDetail.Explain> list2 = mCourse.explain;
            SparseArray sparseArray = new SparseArray();
            if (FZUtils.isNotEmpty(list2)) {
                for (FZCourseDetail.Explain explain : list2) {
                    // Explanations carry a 1-based sort number, so sort 3 attaches to line index
                    // 2.
                    sparseArray.put(explain.sort - 1, explain);
                }
            }
            List<String> list3 = null;
            if (!FZUtils.isNullOrEmpty(mExtra.cooperationSentence)) {
                // cooperationSentence is a comma list of 1-based line numbers, for example "2,4".
                list3 = Arrays.asList(mExtra.cooperationSentence.split(","));
            }
            FZUser user = FZLoginManager.getInstance().getUser();
            for (Srt srt : list) {
                int indexOf = list.indexOf(srt);
                srt.setRecording(true);
                if (mIsCooperationNew && FZUtils.isNotEmpty(list3)) {
                    if (mExtra.isCooperationOriginal) {
                        srt.setVisible(!list3.contains(String.valueOf(indexOf + 1)));
                    } else {
                        srt.setVisible(list3.contains(String.valueOf(indexOf + 1)));
                    }
                    srt.setRecording(srt.isVisible());
                    if (srt.isVisible()) {
                        srt.setAudioPath(user.nickname);
                        srt.setSourceUrl(user.avatar);
                    } else {
                        srt.setAudioPath(mExtra.cooperationName);
                        srt.setSourceUrl(mExtra.cooperationAvatar);
                    }
                }
                srt.setIndex(indexOf);
                srt.setUnlockKey(mExtra.courseId + ":" + srt.getId2());
                srt.setShowSlider(mCourse.show_slider);
                // Restored grades go only to lines the user records; a shorter or null list leaves
                // the remaining lines without a grade.
                if (!(mGradeResultList == null || mGradeResultList.size() <= indexOf || !srt.isRecording())) {
                    srt.setGradeResult(mGradeResultList.get(indexOf));
                }
                srt.setCooperation(mIsCooperation);
                srt.setCooperationNew(mIsCooperationNew);
                if (!(mDubCount == null || mDubCount.size() <= indexOf)) {
                    srt.setDubCount(mDubCount.get(indexOf).intValue());
                }
                // Per-line files: mix PCM in the root directory, WAV in the original directory,
                // and PCM and WAV in the no-background directory, all named by the 0-based index.
                srt.setFilePath(mRootDir + indexOf + ".pcm");
                srt.setWavPath(mOriginalRecordDir + indexOf + ".wav");
                srt.setNoBgPcmPath(mNoBgRecordDir + indexOf + ".pcm");
                srt.setNoBgWavPath(mNoBgRecordDir + indexOf + ".wav");
                // Locks the grade view unless the user can grade or a card has been consumed;
                // startRecord and finishRecord decide grading separately.
                srt.setGradeLocked(!(checkUserCanGrade() || this.mIsConsumeCard));
                FZCourseDetail fZCourseDetail = mCourse;
                if (fZCourseDetail.pronunciation == 5) {
                    handleJapanSrt(srt, fZCourseDetail.roman, fZCourseDetail.kana);
                }
                FZCourseDetail.Explain explain2 = (FZCourseDetail.Explain) sparseArray.get(list.indexOf(srt));
                if (explain2 != null && (teacher = explain2.teacher) != null) {
                    Srt.Explain explain3 = new Srt.Explain(explain2.id, teacher.avatar, teacher.name, teacher.description, explain2.explain_content, explain2.explain_audio, explain2.explain_audio_duration, explain2.isPraise(), explain2.isStepOn());
                    srt.setExplain(explain3);
                } else if (explain2 != null) {
                    srt.setExplain(new Srt.Explain(explain2.id, "", "", "", explain2.explain_content, explain2.explain_audio, explain2.explain_audio_duration, explain2.isPraise(), explain2.isStepOn()));
                }
                FZCourseDetail.ExplainConfig explainConfig = mCourse.explain_config;
                if (explainConfig != null) {
                    srt.setLimited(explainConfig.isNeedSvipShowExplain());
                    srt.setFreeLimit(explainConfig.not_svip_free_times);
                }
                srt.setPurchased(mCourse.albumIsBuy());
                srt.setJapanese(mCourse.pronunciation == 5);
            }
            if (this.mChooseRole != null) {
                // Role line lists are 1-based too, so "1,3" marks indexes 0 and 2.
                for (String sentenceIndex : this.mChooseRole.srt.split(",")) {
                    Srt chosenSrt = list.get(Integer.parseInt(sentenceIndex) - 1);
                    chosenSrt.setRecording(true);
                    chosenSrt.setAudioPath(this.mChooseRole.name);
                    chosenSrt.setSourceUrl(String.valueOf(this.mChooseRole.sex));
                }
                // The other role is rolea unless the chosen role is that same object, in which
                // case it is roleb. Its indexes beyond the list size are skipped.
                Course.Role otherRole = this.mCourse.rolea;
                if (this.mChooseRole == otherRole) {
                    otherRole = this.mCourse.roleb;
                }
                for (String sentenceIndex : otherRole.srt.split(",")) {
                    int parseInt = Integer.parseInt(sentenceIndex) - 1;
                    if (parseInt < list.size()) {
                        Srt otherSrt = list.get(parseInt);
                        otherSrt.setRecording(false);
                        otherSrt.setAudioPath(otherRole.name);
                        otherSrt.setSourceUrl(String.valueOf(otherRole.sex));
                    }
                }
            }
        }
    }

    /**
     * Restores grades, dub counts and duration from the cloud draft when one was parsed, or else
     * from the local draft row for this course. Either source sets mIsFromDraftBox. Cloud grades
     * are appended to the existing lists; local grades replace them. A session with neither leaves
     * everything empty.
     */
    private void getDataFromDraftBox() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "getDataFromDraftBox");
        if (mCloudDraft != null) {
            mIsFromDraftBox = true;
            mLastDubDuration = mCloudDraft.getDubDuration();
            if (FZUtils.isNotEmpty(mCloudDraft.getGradeResultList())) {
                for (SaveCloudDraftDialogFragment.CloudDraft.GradeResult gradeResult : mCloudDraft.getGradeResultList()) {
                    if (FZUtils.isNullOrEmpty(gradeResult.getGradeResult())) {
                        mGradeResultList.add(null);
                    } else if (mCloudDraft.getGradeEngineType() == 100) {
                        mGradeResultList.add(mSerializationService.parseObject(gradeResult.getGradeResult(), CommonGradeResult.class));
                    } else {
                        mGradeResultList.add(GradeEngineFactory.createGradeEngine(mCloudDraft.getGradeEngineType()).parseCommonResult(gradeResult.getGradeResult()));
                    }
                    mDubCount.add(Integer.valueOf(gradeResult.getDubCount()));
                }
            }
        } else {
            DraftBoxCourse findDraftBoxCourseByCourseId = DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(mExtra.courseId);
            if (findDraftBoxCourseByCourseId != null) {
                mIsFromDraftBox = true;
                List list = (List) mSerializationService.parseObject(findDraftBoxCourseByCourseId.getScoreList(), new TypeToken<List<FZGradeResult>>() {
                }.getType());
                if (FZUtils.isNotEmpty(list)) {
                    mGradeResultList = new ArrayList();
                    for (FZGradeResult fZGradeResult : (List<FZGradeResult>) list) {
                        if (fZGradeResult != null && !FZUtils.isNullOrEmpty(fZGradeResult.getOriginalResult())) {
                            // The raw engine result is converted first; when that yields null, the
                            // stored scores are converted using the draft's engine type.
                            CommonGradeResult change = CommonGradeResult.change(fZGradeResult.getOriginalResult());
                            if (change == null) {
                                change = CommonGradeResult.change(fZGradeResult, findDraftBoxCourseByCourseId.gradeEngineType);
                            }
                            mGradeResultList.add(change);
                        } else {
                            mGradeResultList.add(null);
                        }
                    }
                }
                mLastDubDuration = findDraftBoxCourseByCourseId.getDubDuration();
                // The parse may yield null; handleSrtList and the cloud record step both check
                // mDubCount for null before use.
                mDubCount = (List) mSerializationService.parseObject(findDraftBoxCourseByCourseId.getDubCountList(), new TypeToken<List<Integer>>() {
                }.getType());
            }
        }
    }


    /**
     * Builds every path under mRootDir. Example for course "42": video 42_mp4, background
     * 42_bg.mp3, decoded background 42bg.pcm, older decoded background 42pcm, subtitles 42.srt,
     * final audio 42.aac, plus the original/, nobg/ and decodeTemp/ directories. Only the root,
     * original and no-background directories are created here; decodeTemp is created by the cloud
     * record step when needed.
     */
    private void initFilePath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRootDir = FZAppConstants.COURSE_DIR + mExtra.courseId + File.separator;
        if (mCloudDraft != null) {
            mRootDir = mCloudDraftDir;
        }

        mVideoPath = mRootDir + mExtra.courseId + "_mp4";
        mBgAudioPath = mRootDir + mExtra.courseId + "_bg.mp3";
        mOriginAudioPath = mRootDir + mExtra.courseId + "_origin.aac";
        mCooperationAudioPath = mRootDir + mExtra.courseId + "_cooperation.aac";
        mBgDecodedPath = mRootDir + mExtra.courseId + "bg.pcm";
        mBgDecodedPathOld = mRootDir + mExtra.courseId + "pcm";
        mOriginDecodedPath = mRootDir + mExtra.courseId + "_origin.pcm";
        mCooperationDecodedPath = mRootDir + mExtra.courseId + "_cooperation.pcm";
        mOneDubOutPath = mRootDir + mExtra.courseId + "_one.pcm";
        mOneDubOriginalPath = mRootDir + mExtra.courseId + "_one_original.pcm";
        mAudioOutPath = mRootDir + mExtra.courseId + "_out.pcm";
        mSrtPath = mRootDir + mExtra.courseId + ".srt";
        mAACPath = mRootDir + mExtra.courseId + ".aac";
        mOriginalRecordDir = mRootDir + "original" + File.separator;
        mNoBgRecordDir = mRootDir + "nobg" + File.separator;
        mDecodeTempDir = mRootDir + "decodeTemp" + File.separator;


        mAudioWavPath = mRootDir + mExtra.courseId + "_all.wav";
        mBgWavPath = mRootDir + mExtra.courseId + "_bg.wav";

        FZUtils.makeDirs(mRootDir);
        FZUtils.makeDirs(mOriginalRecordDir);
        FZUtils.makeDirs(mNoBgRecordDir);
    }


    /**
     * Registers the single listener through which the engine reports grades. Results for a line
     * arrive here after finishRecord or refreshGradeResult has stopped the engine.
     */
    private void initGradeEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30655, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.makeTag(TAG), "初始化打分引擎");
        mGradeEngine.setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(int code, String msg, int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(position)}, this, changeQuickRedirect, false, 30769, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.makeTag(DubViewModel.TAG), "打分失败 " + code + msg);
                // Cancels the 3-second wait, so the line is not marked as timed out after the
                // error toast.
                if (mWaitGradeDisposable != null) {
                    mWaitGradeDisposable.dispose();
                }
                ToastUtils.show("打分失败(" + code + ")");
                ExceptionLogHelper.getInstance().uploadLog(ExceptionType.GRADE.ordinal(), "配音页打分失败：" + code + msg + FZPreferenceHelper.getInstance().getDubGradeType());
            }

            @Override
            public void onResult(GradeResult result, int position) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(position)}, this, changeQuickRedirect, false, 30768, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (mWaitGradeDisposable != null) {
                    mWaitGradeDisposable.dispose();
                }

                // Only a sentence this user records (not the partner's in cooperation) takes the
                // result.
                if (Objects.requireNonNull(srtList.getValue()).get(position).isRecording()) {
                    FZLogger.debug(FZLogger.makeTag(DubViewModel.TAG), "打分成功:" + result.toString());
                    Srt srt = srtList.getValue().get(position);
                    int totalScore = result.getTotalScore();

                    // For light-lesson courses the total is raised: 50–79 gains 15, 80–89 gains
                    // 10, and 90 or more becomes 100. Example: 72 → 87, 85 → 95, 93 → 100, 49
                    // unchanged.
                    if (!FZUtils.isNullOrEmpty(mExtra.lightLessonCourseId)) { //来自轻课
                        if (totalScore >= 50 && totalScore < 80) {
                            totalScore += 15;
                        } else if (totalScore >= 80 && totalScore < 90) {
                            totalScore += 10;
                        } else if (totalScore >= 90) {
                            totalScore = 100;
                        }
                        result.setTotalScore(totalScore);
                    }


                    // The parsed common result is preferred, falling back to the raw result when
                    // parsing returns null. The light-lesson bump above is applied to whichever
                    // result is stored.
                    GradeResult r = mGradeEngine.parseCommonResult(result.getOriginalResult());
                    if (r != null && !FZUtils.isNullOrEmpty(mExtra.lightLessonCourseId)) {
                        r.setTotalScore(totalScore);
                    }
                    srt.setGradeResult(r == null ? result : r);
                    srt.setGrading(false);
                    srt.setWaitGrade(false);
                    // The tip shows for a total below 60, unless the explanation was already
                    // flagged by too many consecutive takes.
                    if (srt.getExplain() != null && !srt.getExplain().isOverTime()) {
                        srt.getExplain().setShowTip(totalScore < 60);
                    }
                    refreshPosition.postValue(position);
                    // Passing true skips the save when a cloud draft is open and suppresses the
                    // toast and the list refresh.
                    saveToDraft(true);
                }

            }
        });
    }


    /**
     * Reads role and partner data from the cloud draft when one was parsed, copying its contest
     * and cooperation fields into the extra; otherwise it reads them from the extra. Role 1 or 2
     * selects a course role and makes the session role-based.
     */
    private void initRole() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCloudDraft != null) {
            mRole = mCloudDraft.getRole();
            mCooperationAudio = mCloudDraft.getCooperationAudio();
            mCooperationId = mCloudDraft.getCooperationId();
            mCooperationUid = mCloudDraft.getCooperationUid();
            mCooperationName = mCloudDraft.getCooperationName();
            mExtra.cooperationSentence = mCloudDraft.getCooperationSentence();
            mExtra.cooperationAvatar = mCloudDraft.getCooperationAvatar();
            mExtra.isCooperationOriginal = mCloudDraft.isCooperationOriginal();
            mExtra.contestId = mCloudDraft.getContestId();
            mExtra.groupId = mCloudDraft.getGroupId();
        } else {
            mRole = mExtra.role;
            mCooperationAudio = mExtra.cooperationAudio;
            mCooperationId = mExtra.cooperationId;
            mCooperationUid = mExtra.cooperationUid;
            mCooperationName = mExtra.cooperationName;
        }
        if (mRole == 1) {
            mChooseRole = mCourse.rolea;
        } else if (mRole == 2) {
            mChooseRole = mCourse.roleb;
        } else {
            mChooseRole = null;
        }
        mIsCooperation = (mChooseRole != null);
        // The original voice is used when there is no partner uid, the uid is "0", or there is no
        // cooperation id. A non-numeric uid makes Integer.parseInt throw here.
        mIsWithOrigin = mCooperationUid == null || Integer.parseInt(mCooperationUid) == 0 || mCooperationId == null;

        if (!FZUtils.isNullOrEmpty(mExtra.cooperationSentence)) {
            mIsCooperationNew = true;
        }
    }

    private void initBgAudio() {
        // A background track kept from an earlier session gives its length before the download
        // step checks it again.
        if (FZUtils.isFileExists(mBgAudioPath)) {
            getAudioTimeLen();
        }
    }

    private void initSrtList() {
        // An empty list until the subtitles are parsed, so readers of srtList never see null.
        mCurrentSrt = 0;
        srtList.setValue(new ArrayList<>());
    }

    private void initExtendList() {
        // The switches of the settings dialog start from the stored choices.
        dubMode.setValue(FZPreferenceHelper.getInstance().getDubMode());
        isAutoNext.setValue(FZPreferenceHelper.getInstance().isAutoNext());
        isAutoPlayRecord.setValue(FZPreferenceHelper.getInstance().isAutoPlayRecord());
        isHideTranslation.setValue(FZPreferenceHelper.getInstance().isHideTranslation());
        // Romanisation can only be on for Japanese courses, whatever the stored preference says.
        isRoman.setValue(mCourse.isJapan() && FZPreferenceHelper.getInstance().isShowRoman());
    }

    private void initCooperation() {
        // Cooperation mode can only be on for courses that allow it.
        isCooperateMode.setValue(mCourse.isCooperation() && FZPreferenceHelper.getInstance().isCooperationMode());
    }

    /**
     * Order matters: checkGradeCard may set mIsConsumeCard, which checkUserGradeInterests then
     * reads through checkUserCanGrade.
     */
    private void checkUserOpenScore() {
        isOpenGrade.setValue(getUserOpenScore());
        checkShowFreeGrade();
        checkGradeCard();
        checkUserGradeInterests();
    } //等待打分


    /**
     * True as soon as any line holds a grade; the preview uses it for isGraded and gradeType.
     */
    private boolean isHaveGraded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30660, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean have = false;
        for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
            if (srt.getGradeResult() != null) {
                have = true;
                break;
            }
        }
        return have;
    }

    /**
     * Builds the preview passed to showDubPreview after a merge. Light-lesson courses get a short
     * preset preview. Other courses get full details: file paths, cooperation data, averaged
     * scores, error words, graded sentences, host task and class fields, and the dub mode.
     * gradeResult is the per-line JSON from preview, or "" from finishOneDubRecord.
     */
    private void onMergeSuccess(String gradeResult) {
        if (PatchProxy.proxy(new Object[]{gradeResult}, this, changeQuickRedirect, false, 30680, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.makeTag(DubViewModel.TAG), "merge onCompleted");
        DubPreview preview;
        if (!FZUtils.isNullOrEmpty(mExtra.lightLessonCourseId)) { //来自轻课
            preview = DubPreview.lightLessonDubPreview(mExtra.courseId,
                    mVideoPath, mAACPath, mCourse.pic, mCourse.title,
                    createDubScoreResult(), mExtra.lightLessonCourseId,
                    mExtra.lightLessonDetailId, mExtra.lightLessonId,
                    mExtra.lightLessonHighestScore, (int) mDubDuration + mLastDubDuration, false,
                    FZPreferenceHelper.getInstance().getDubGradeType(), gradeResult);
        } else {
            preview = new DubPreview();
            preview.mixPcmPath = mOneDubOutPath;
            preview.bgTime = mAudioTimeLen;
            preview.bgPcmPath = mBgDecodedPath;
            preview.oneDubPcmPath = mOneDubOriginalPath;
            preview.isConsumeCard = mIsConsumeCard;
            preview.videoPath = mVideoPath;
            preview.audioPath = mAACPath;
            preview.audioWavPath = mAudioWavPath;
            preview.cooperationId = mCooperationId;
            preview.cooperationUid = mCooperationUid;
            preview.cooperationName = mCooperationName;
            // The preview counts as new-style cooperation when the cooperate switch is on with
            // some lines unrecorded, or when mIsCooperationNew is set. In ONE_DUB mode it never
            // does. The role is sent only when it is not new-style cooperation.
            boolean isCooperationNew = (checkBoolean(isCooperateMode) && !isAllRecorded() || mIsCooperationNew) && dubMode.getValue() != DubMode.ONE_DUB;
            if (!isCooperationNew) {
                preview.role = mRole;
            }
            preview.isCooperation = mIsCooperation;
            preview.isCooperationNew = isCooperationNew;

            if (isCooperationNew) {
                StringBuilder cooperationSentence = new StringBuilder();
                for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
                    if (!FZUtils.isNullOrEmpty(srt.getRecordPath()) && srt.isRecording()) {
                        // Lists the 1-based numbers of lines recorded by the user, then drops the
                        // trailing comma: takes on indexes 0 and 2 give "1,3".
                        cooperationSentence.append(srtList.getValue().indexOf(srt) + 1).append(",");
                    }
                }
                if (cooperationSentence.length() > 0) {
                    cooperationSentence.deleteCharAt(cooperationSentence.length() - 1);
                }
                preview.cooperationSentence = cooperationSentence.toString();
            }

            preview.courseId = mExtra.courseId;
            preview.courseTitle = mCourse.title;
            preview.cover = mCourse.pic;
            preview.course = mCourse;
            preview.scoreResult = createDubScoreResult();
            preview.mMatchSelfGroupId = mExtra.selfMarchGroupId;
            preview.userPlanId = mExtra.userPlanId;
            preview.groupId = mExtra.groupId;
            preview.groupName = mExtra.groupName;
            preview.skip_url = mExtra.skip_url;
            preview.taskId = mExtra.taskId;
            preview.learnPlanId = mExtra.learnPlanId;
            preview.groupLevel = mExtra.groupLevel;
            preview.matchType = mExtra.matchType;
            preview.dubDuration = (int) mDubDuration + mLastDubDuration;
            // 100 when any line is graded; otherwise 0 for courses that can be scored and -1 for
            // the rest.
            preview.gradeType = isHaveGraded() ? 100 : -1;
            if (preview.gradeType == -1) {
                preview.gradeType = mCourse.isCanScore() ? 0 : -1;
            }
            preview.gradeResult = gradeResult;
            preview.originalRecordDir = mOriginalRecordDir;
            preview.rootDir = mRootDir;
            preview.bgWavPath = mBgWavPath;


            preview.classGroupId = mExtra.classGroupId;
            preview.classTaskId = mExtra.classTaskId;
            preview.grade = mExtra.grade;
            preview.subtitle_en = mCourse.subtitle_en;
            preview.videoUrl = mExtra.videoUrl;
            preview.if_subtitle = mCourse.if_subtitle;
            preview.hasWordExercise = mExtra.hasWordExercise;
            preview.courseIdListStr = mExtra.courseIdListStr;
            preview.contestId = mExtra.contestId;
            // Runs after createDubScoreResult, which also appended to the shared list;
            // getErrorWords clears it first, so each weak word is listed once per occurrence.
            preview.words = getErrorWords();

            preview.sentences = getUploadSentence();
            preview.from = mExtra.from;
            preview.syncPracticePartId = mExtra.syncPracticePartId;
            preview.isFromCloudDraft = mCloudDraft != null;
            // A one-breath session cannot go back from the preview, and it is labelled "ktv"
            // instead of new or classic.
            preview.isCanBack = !isStartedOneDub();
            preview.mini_id = mCourse.mini_id;
            preview.mini_path = mCourse.mini_path;
            preview.totalRecordCount = mTotalRecordCount;
            if (isStartedOneDub()) {
                preview.dubModel = "ktv";
            } else {
                preview.dubModel = dubMode.getValue() == DubMode.NEW ? "new" : "classic";
            }
            preview.dubMode = dubMode.getValue();
        }
        showDubPreview.setValue(preview);
    }


    /**
     * Uses up one free grade when grading is not otherwise allowed, trying three sources in order.
     * The daily allowance marks this course for today. The stored local counter drops by one.
     * Otherwise the session count rises and is saved as a FreeDubRecord for
     * checkFreeDubCountNotReport to report in a later session.
     */
    private void recordFreeDub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        if (!checkUserCanGrade() && !mIsConsumeCard) { //用户不能点评 && 非消耗时间卡
            if (checkHaveDayFreeGradeCount()) { //当天有免费点评次数
                addDayFreeGradeCourse(); //添加到当天免费点评课程列表
            } else if (checkHaveLocalFreeGradeCount()) {  //本地有免费点评次数
                int freeGradeCount = FZPreferenceHelper.getInstance().getFreeDubCount(user.getStringUid());
                FZPreferenceHelper.getInstance().setFreeDubCount(user.getStringUid(), freeGradeCount - 1);
            } else {  //记录免费配音次数
                mFreeDubCount = mFreeDubCount + 1;
                FreeDubRecordDao.getInstance().saveOrUpdate(new FreeDubRecord(mExtra.courseId, user.getStringUid(), mFreeDubCount));

                FZLogger.info(FZLogger.makeTag(DubViewModel.TAG), "recordFreeDub = " + mFreeDubCount);
            }
        }
    }

    /**
     * Reports the score task as finished; the request is sent only for VIP users.
     */
    private void reportFinishTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean userVIP = FZLoginManager.getInstance().getUser().isVip();
        if (userVIP) {
            mApi.finishTask("score").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<Response>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccessResponse(Response response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30782, new Class[]{Response.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.info(FZLogger.makeTag(DubViewModel.TAG), "reportFinishTask success");
                }

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30781, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(d);
                }
            });
        }

    }


    /**
     * Sends the used count for one course. The stored record is removed only on success, so a
     * failed report is sent again in a later session; a failure is also sent to Bugtags.
     */
    private void reportFreeDubCount(String uid, String courseId, int dubCount) {
        if (PatchProxy.proxy(new Object[]{uid, courseId, new Integer(dubCount)}, this, changeQuickRedirect, false, 30667, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.makeTag(TAG), "uid=" + uid + " courseId=" + courseId + " dubCount=" + dubCount);
        mApi.userScoreTimesUseScoreSingle(dubCount, courseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<Response<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccessResponse(Response<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30775, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                FreeDubRecordDao.getInstance().removeRecord(courseId, uid);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30776, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                Bugtags.sendException(new AppException(e.getMessage()));
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30774, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }
        });
    }

    //显示预览页

    private Single<DubError> rxDownload(String url, String path, DubError start, DubError full) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, path, start, full}, this, changeQuickRedirect, false, 30659, new Class[]{String.class, String.class, DubError.class, DubError.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // Performs a blocking OkHttp GET inside Single.create, so it runs on whatever scheduler
        // subscribes, here io. The body is streamed to path in 1024-byte reads, and start is
        // emitted on success. A non-2xx response fails with full's message.
        return Single.create((SingleOnSubscribe<DubError>) emitter -> {
            if (PatchProxy.proxy(new Object[]{url, path, full, start, emitter}, null, changeQuickRedirect, true, 30693, new Class[]{String.class, String.class, DubError.class, DubError.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            // A new client is built for every download; nothing is shared between calls.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            InputStream is = null;
            OutputStream fos = null;
            okhttp3.Response response;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    fos = new FileOutputStream(new File(path));
                    byte[] bs = new byte[1024];
                    int len;
                    while ((len = is.read(bs)) != -1) {
                        fos.write(bs, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    response.close();
                } else {
                    response.close();
                    emitter.onError(new Throwable(full.getMsg()));
                }
            } catch (IOException e) {
                emitter.onError(e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.makeTag(TAG), "下载失败 " + e.getMessage());
                        emitter.onError(new Throwable(full.getMsg()));
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.makeTag(TAG), "下载失败 " + e.getMessage());
                        emitter.onError(new Throwable(full.getMsg()));
                    }
                }
            }
            // This runs even after onError has been emitted from the catch block, the finally
            // block or the unsuccessful response check; once an error is emitted, this success
            // is ignored.
            emitter.onSuccess(start);
        });
    }

    /**
     * Tracks a record-screen click; record_num is the 1-based line number and total_num is the
     * number of lines.
     */
    private void trackClick(Srt mCurrent, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{mCurrent, clickLocation}, this, changeQuickRedirect, false, 30691, new Class[]{Srt.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = getCourseParams();
        params.put("video_difficulty", mCourse.dif_level);
        params.put("record_num", mCurrent.getIndex() + 1);//从0开始
        params.put("total_num", Objects.requireNonNull(srtList.getValue()).size());//srt行数
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", Objects.requireNonNull(dubMode.getValue()).getMsg());
        params.put("click_location", clickLocation);
        FZSensorsTrack.track("record_new", params);
    }

    /**
     * dub_time is in seconds, since preview passes mDubDuration / 1000.
     */
    private void trackClickPreview(long position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 30692, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = getCourseParams();
        params.put("dub_time", position);
        params.put("video_difficulty", "" + ((int) Math.floor(mCourse.dif_level)));
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", dubMode.getValue() == DubMode.NEW ? "new" : "classic");
        FZSensorsTrack.track("preview", params);
    }

    /**
     * The extra's playProgress must be a numeric string, or Float.parseFloat throws here.
     */
    private void trackStartDub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30690, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Map<String, Object> params = getCourseParams();
        params.put("video_difficulty", "" + ((int) Math.floor(mCourse.dif_level)));
        params.put("video_play_rate", Float.parseFloat(mExtra.playProgress));
        params.put("is_explain", !FZUtils.isEmpty(mCourse.explain));
        params.put("is_ktv_mode", dubMode.getValue() == DubMode.ONE_DUB);
        params.put("is_score_free", mCourse.free_eval_time > 0);
        params.put("dub_model", dubMode.getValue() == DubMode.NEW ? "new" : "classic");

        FZSensorsTrack.track("start_dub_new", params);
    }

    /**
     * Starts a 3-second wait for a grade, after dropping any earlier wait. When it fires, the line
     * is marked timed out and no longer waiting, and its row is refreshed. A result arriving first
     * disposes it in the grade listener.
     */
    private void waitGradeTimeOut(Srt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 30686, new Class[]{Srt.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.makeTag(TAG), "waitGradeTimeOut " + srt.getIndex());
        if (mWaitGradeDisposable != null) {
            // CompositeDisposable.remove also disposes the earlier wait, so only one timer can
            // mark a line.
            mCompositeDisposable.remove(mWaitGradeDisposable);
        }
        Single.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30777, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mWaitGradeDisposable = d;
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30778, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                srt.setGradeTimeout(true);
                srt.setWaitGrade(false);
                refreshPosition.setValue(srt.getIndex());
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30779, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.warn(FZLogger.makeTag(TAG), "waitGradeTimeOut error");
            }
        });
    }

    /**
     * Reads a Boolean LiveData, treating a value not yet set as false.
     */
    public boolean checkBoolean(MutableLiveData<Boolean> value) {
        //noinspection ConstantConditions
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 30623, new Class[]{MutableLiveData.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        Boolean v = value.getValue();
        return v != null && v;
    }

    /**
     * Needs a loaded course; it only asks the course whether it can be scored.
     */
    public boolean checkCourseCanGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30675, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return mCourse.isCanScore();
    }

    /**
     * Deletes every line's take files and resets its counters, grade, timeout, playing state and
     * explanation tips, selecting the first line again. It is meant for when the dub mode changes.
     */
    public void changeModeClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (Srt s : Objects.requireNonNull(srtList.getValue())) {
            FZUtils.deleteFile(s.getRecordPath());
            FZUtils.deleteFile(s.getGradeRecordPath());
            FZUtils.deleteFile(s.getFilePath());
            FZUtils.deleteFile(s.getFilePath());
            FZUtils.deleteFile(s.getTempPath());
            s.setSelected(srtList.getValue().indexOf(s) == 0);
            s.setRecordCount(0);
            s.setGradeResult((GradeResult) null);
            s.setScore(0);
            s.setRecordDuration(0);
            s.setRecorded(false);
            s.setGradeTimeout(false);
            s.setWaitGrade(false);
            s.setPlaying(false);
            if (s.getExplain() != null) {
                s.getExplain().setShowTip(false);
                s.getExplain().setOverTime(false);
            }
        }
        mCurrentSrt = 0;
    }

    /**
     * Moves the one-breath mix and background files to the current line's start, using the same
     * offset rule as recording. Example: start 2500 ms with a 1,764,000-byte background of 10,000
     * ms gives 440,992. startOneDubRecord must have opened both files first, or this throws.
     */
    public void changeOneDubCurrent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            //noinspection ConstantConditions
            long startPos = (((long) Objects.requireNonNull(srtList.getValue()).get(mCurrentSrt).getStartTime()) * mRafBg.length() / mAudioTimeLen / 16) * 16;
            mRafMix.seek(startPos);
            mRafBg.seek(startPos);
        } catch (IOException e) {
            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
        }
    }

    /**
     * Stops recording and playback, pauses downloads and deletes the whole course directory. Once
     * initialised it deletes the local draft row, or asks the server to delete the cloud draft,
     * before finish; before initialisation it finishes at once. finish is set on the cloud path
     * whether the request succeeds or fails.
     */
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopRecord();
        stopPlayMyVoice();
        FZLogger.info(FZLogger.makeTag(TAG), "清空草稿");
        // Pausing downloads first keeps a running FileDownloader task from writing into the
        // directory deleted next.
        FileDownloader.getImpl().pauseAll();
        FZFileManager.deleteDir(mRootDir);
        if (checkBoolean(initOk)) {
            if (mCloudDraft == null) { //删除本地草稿
                DataBaseHelper.getInstance().deleteDraftBoxCourseByCourseId(mExtra.courseId);
                EventBus.getDefault().post(new FZEventUpdateLocalDraftList());
                finish.setValue(true);
            } else { //删除云端草稿
                loadingState.setValue(LoadingState.MODAL_LOADING);
                mApi.deleteCloudDraft(mExtra.courseId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<Response<Object>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccessResponse(Response<Object> rsp) {
                                if (PatchProxy.proxy(new Object[]{rsp}, this, changeQuickRedirect, false, 30784, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                EventBus.getDefault().post(new FZEventUpdateCloudDraftList());
                                loadingState.setValue(LoadingState.MODAL_DISMISS);
                                finish.setValue(true);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30785, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onError(e);
                                loadingState.setValue(LoadingState.MODAL_DISMISS);
                                finish.setValue(true);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30783, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mCompositeDisposable.add(d);
                            }
                        });
            }
        } else { // 尚未初始化完成，直接退出
            finish.setValue(true);
        }
    }

    /**
     * Discards the current take and puts back the previous one. The backups made by startRecord in
     * NEW mode are copied over the live files and removed, and the record count drops by one.
     * Without backups the line is simply left empty.
     */
    public void deleteCurrentRecord(Srt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 30644, new Class[]{Srt.class}, Void.TYPE).isSupported) {
            return;
        }
        FZUtils.deleteFile(srt.getTempPath());
        FZUtils.deleteFile(srt.getGradeRecordPath());
        FZUtils.deleteFile(srt.getRecordPath());
        FZUtils.deleteFile(srt.getFilePath());
        FZUtils.deleteFile(srt.getFilePath());
        if (FZUtils.isFileExists(srt.getRecordBackupPath())) {
            FZUtils.copyFile(srt.getRecordBackupPath(), srt.getRecordPath());
            FZUtils.deleteFile(srt.getRecordBackupPath());
        }
        if (FZUtils.isFileExists(srt.getFileTempPath())) {
            FZUtils.copyFile(srt.getFileTempPath(), srt.getFilePath());
            FZUtils.deleteFile(srt.getFileTempPath());
        }
        if (FZUtils.isFileExists(srt.getGradeRecordBackupPath())) {
            FZUtils.copyFile(srt.getGradeRecordBackupPath(), srt.getGradeRecordPath());
            FZUtils.deleteFile(srt.getGradeRecordBackupPath());
        }
        srt.setRecordDuration(0);
        srt.setScore(0);
        srt.setRecorded(false);
        srt.setPlayCount(0);
        srt.setGradeTimeout(false);
        // Undoes the increment made when this take started.
        srt.setRecordCount(srt.getRecordCount() - 1);
        srt.setGradeResult((GradeResult) null);
        srt.setChanged(false);
    }

    /**
     * Adds a looked-up word to the user's word book and tracks the action. A word already stored
     * for this user shows a toast and stops. Otherwise it is saved locally first and then uploaded
     * on io; an upload failure is ignored, and success shows a toast.
     */
    public void addWordBook(FZMyTranslateBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 30627, new Class[]{FZMyTranslateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>(mTrackParams);
        map.put("word", bean.word);
        map.put("adding_source", "配音过程");
        FZSensorsTrack.track("join_word", map);

        //数据库中已有该单词则提示并返回
        List<Word> localWord = DataBaseHelper.getInstance().findAllWordListByWordName(String.valueOf(FZLoginManager.getInstance().getUser().uid), bean.word);
        if (!(localWord == null || localWord.size() == 0)) {
            ToastUtils.show(R.string.word_added);
            return;
        }

        Word word = new Word();
        word.word = (bean.word);
        word.uid = FZLoginManager.getInstance().getUser().uid;
        word.meaning = bean.meaning;
        word.usphonetic = bean.usphonetic;
        //save to db
        DataBaseHelper.getInstance().saveOrUpdateWord(word);
        //save to server
        List<Word> words = new ArrayList<>();
        words.add(word);
        Single.create((SingleOnSubscribe<Result>) emitter -> {
            if (PatchProxy.proxy(new Object[]{words, emitter}, this, changeQuickRedirect, false, 30720, new Class[]{List.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            emitter.onSuccess(NetInterface.getInstance().uploadWords(IShowDubbingApplication.getInstance().getContext(), words, true, mExtra.userPlanId));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Result>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30786, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Result result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30787, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastUtils.show(R.string.word_add_success);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    /**
     * Sends a praise (type 1) or step-on vote for the line's explanation; action 1 sets the vote
     * and any other action clears it. Setting one vote clears the other, so they never hold
     * together. The first step-on opens the feedback dialog; other cases are only tracked.
     */
    public void explainEvaluate(String explainId, int evaluateType, int evaluateAction, int position) {
        if (PatchProxy.proxy(new Object[]{explainId, evaluateType, evaluateAction, position}, this, changeQuickRedirect, false, 30639, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mApi.evaluateExplain(explainId, mExtra.courseId, evaluateType, evaluateAction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<Response<ExplainEvaluateResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30800, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingState.setValue(LoadingState.MODAL_DISMISS);
            }

            @Override
            public void onSuccessResponse(Response<ExplainEvaluateResult> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30801, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                String type;
                Srt.Explain explain = Objects.requireNonNull(srtList.getValue()).get(position).getExplain();
                if (evaluateType == 1) {
                    if (evaluateAction == 1) {
                        explain.setPraise(true);
                        explain.setStepOn(false);
                    } else {
                        explain.setPraise(false);
                    }
                    type = "赞";
                } else {
                    if (evaluateAction == 1) {
                        explain.setPraise(false);
                        explain.setStepOn(true);
                    } else {
                        explain.setStepOn(false);
                    }
                    type = "踩";
                }
                ExplainEvaluateResult data = response.data;
                data.userAction = type;
                // The feedback dialog opens only on the first step-on the server reports; every
                // other vote is tracked as a click without feedback.
                if (data.isFirst() && "踩".equals(type)) {
                    showExplainFeedbackDialog.setValue(data);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("click_location", type);
                    params.put("is_feedback", false);
                    FZSensorsTrack.track("explain_feedback_click", params);
                }
                loadingState.setValue(LoadingState.MODAL_DISMISS);
                refreshPosition.setValue(position);
            }
        });
    }

    /**
     * Entry point once the setters have run. It shows loading, warms the advert cache, reports
     * stored free grades and refreshes the guest free-grade flag. It then loads the course
     * directly, or downloads the cloud draft first when the extra names one.
     */
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        getVipAdvert();
        checkFreeDubCountNotReport();
        // Stored before the course loads, so the guest check in checkUserCanGrade reads a current
        // value.
        FZPreferenceHelper.getInstance().setNoLoginFreeGrade(checkNoLoginFreeGrade());
        if (FZUtils.isNullOrEmpty(mExtra.cloudDraftFile)) {
            fetchCourseDetail();
        } else {
            downloadDraftFile();
        }
    }

    /**
     * Ends a one-breath take. It stops recording and encodes the mixed PCM into mAACPath at 44100
     * Hz, 128000 bit/s, two channels, then opens the preview with an empty grade payload. A second
     * call is ignored until startOneDubRecord runs again.
     */
    public void finishOneDubRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30642, new Class[0], Void.TYPE).isSupported || mIsFinishOneDub) {
            return;
        }
        FZLogger.info(FZLogger.createTag(TAG), "finishOneDubRecord");
        mIsFinishOneDub = true;
        stopRecord();
        mDubService.encodeToAac(mOneDubOutPath, mAACPath, 44100, 128000, 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30748, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30751, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleResult((String) o);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30749, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
                ToastUtils.show("一口气合成失败");
                loadingState.setValue(LoadingState.MODAL_DISMISS);
            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30750, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mIsOneDubRecording = false;
                onMergeSuccess("");
            }

            public void handleResult(String result) {
            }
        });
    }

    public String getBgAudioPath() {
        return mBgAudioPath;
    }

    public SaveCloudDraftDialogFragment.CloudDraft getCloudDraft() {
        return mCloudDraft;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public String getCooperationAudioPath() {
        return mCooperationAudioPath;
    }

    public FZCourseDetail getCourse() {
        return mCourse;
    }

    /**
     * Builds a new map of course and source attributes on every call. is_cooperate is true when
     * the course is cooperative or the session has a cooperation line list. album_type picks the
     * need-buy label first, then the VIP label, else the default label.
     */
    public Map<String, Object> getCourseParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30620, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("browse_video_source", CourseFrom.browseVideoSource);
        params.put("home_page_source", CourseFrom.homePageSource);
        params.put("course_list_source", CourseFrom.courseListSource);
        params.put("album_page_source", CourseFrom.albumPageSource);
        params.put("textbook_list_from", CourseFrom.textbookListFrom);
        params.put("video_id", mCourse.getId());
        params.put("video_title", mCourse.getTitle());
        params.put("is_cooperate", mCourse.isCooperation() || mIsCooperationNew);
        params.put("is_vip", mCourse.isVipCourse());
        params.put("is_free", mCourse.isFreeCourse());
        params.put("video_classify", mCourse.category);
        params.put("is_teaching_materials", mCourse.isClassic());
        params.put("event_attribute", mCourse.nature);
        params.put("is_seconds", false);
        String albumType = mCourse.isNeedBuy() ? "付费" : mCourse.isVipCourse() ? "VIP" : "普通";
        params.put("is_album", mCourse.isAlbum());
        params.put("album_id", String.valueOf(mCourse.album_id));
        params.put("album_title", mCourse.album_title);
        params.put("album_type", albumType);
        params.put("album_classify", mCourse.category_name);
        params.put("album_tag", mCourse.album_tag);
        params.put("series_name", mCourse.series_name);
        params.put("teaching_material_press", mCourse.publish_name);
        params.put("teaching_material_grade", mCourse.dif_volume);
        params.put("from", mExtra.from);
        params.put("language", mCourse.getLanguage());
        return params;
    }

    public int getCurrentSrt() {
        return mCurrentSrt;
    }

    public DubService getDubService() {
        return mDubService;
    }

    public Map<String, Object> getTrackParams() {
        return mTrackParams;
    }

    /**
     * True when no line lacks a voice file, including when there are no lines at all.
     */
    public boolean isAllRecorded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30637, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        if (!FZUtils.isNotEmpty(list)) {
            return true;
        }
        for (Srt item : list) {
            if (!FZUtils.isFileExists(item.getRecordPath())) {
                return false;
            }
        }
        return true;
    }

    public boolean isAutoPlayOriginal() {
        return mIsAutoPlayOriginal;
    }

    public boolean isCanCooperate() {
        return mIsCanCooperate;
    }

    public boolean isCooperation() {
        return mIsCooperation;
    }

    public boolean isCooperationNew() {
        return mIsCooperationNew;
    }

    /**
     * True for matches (matchType 1) or whenever a contest id is present.
     */
    public boolean isGame() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30648, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mExtra.matchType == 1 || !FZUtils.isNullOrEmpty(mExtra.contestId);
    }

    /**
     * True when at least one line has a voice file. createDraftBoxCourse uses it to set draft
     * version 2.
     */
    public boolean isHaveNoBgRecord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30638, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        boolean b = false;
        if (!FZUtils.isNotEmpty(list)) {
            return false;
        }
        for (Srt item : list) {
            if (FZUtils.isFileExists(item.getRecordPath())) {
                b = true;
            }
        }
        return b;
    }

    /**
     * True when at least one line has a voice file; an empty or missing list gives false.
     */
    public boolean isHaveRecord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30636, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Srt> list = srtList.getValue();
        boolean b = false;
        if (!FZUtils.isNotEmpty(list)) {
            return false;
        }
        for (Srt item : list) {
            if (FZUtils.isFileExists(item.getRecordPath())) {
                b = true;
            }
        }
        return b;
    }

    /**
     * A class task id marks homework; isLightLessonCourse and isTask below test their own extra
     * ids the same way.
     */
    public boolean isHomeWork() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30646, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isNullOrEmpty(mExtra.classTaskId);
    }

    public boolean isLightLessonCourse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30647, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isNullOrEmpty(mExtra.lightLessonCourseId);
    }

    public boolean isOneDubRecording() {
        return mIsOneDubRecording;
    }

    public boolean isStartedOneDub() {
        return mIsStartedOneDub;
    }

    public boolean isTask() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30645, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !FZUtils.isNullOrEmpty(mExtra.taskId);
    }

    /**
     * Pausing downloads, disposing subscriptions and closing the one-breath files here ends all
     * work tied to this screen, then marks dubbing inactive in preferences.
     */
    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        FileDownloader.getImpl().pauseAll();
        mCompositeDisposable.dispose();
        FZUtils.closeQuietly(mRafOneDub);
        FZUtils.closeQuietly(mRafBg);
        FZUtils.closeQuietly(mRafMix);
        FZPreferenceHelper.getInstance().setDubbingActive(false);
    }

    /**
     * Only stops the record stream from writing; the files stay open for resumeOneDub.
     */
    public void pauseOneDub() {
        mIsOneDubRecording = false;
    }

    /**
     * Closes the timed interval and then builds the full mix. A base track is copied to
     * mAudioOutPath, and each recorded line is overwritten into it and into a voice-only WAV. The
     * mix is encoded to AAC and a JSON of per-line grades is built. The WAV header is written
     * last, and onMergeSuccess opens the preview. An error shows the merge toast.
     */
    public void preview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.createTag(TAG), "start preview");
        if (mStartDubTime != 0) {
            mDubDuration += System.currentTimeMillis() - mStartDubTime;
        }
        mStartDubTime = 0;
        trackClickPreview(mDubDuration / 1000);
        // Base track choice: the background when every line is recorded. Otherwise, for a chosen
        // role, the original voice or the partner track; for a cooperation line list, the partner
        // track; with the cooperate switch on, the original voice; else the background.
        String inputWav = mBgDecodedPath;
        if (isAllRecorded()) {
            inputWav = mBgDecodedPath;
        } else if (mIsCooperation) {
            inputWav = mIsWithOrigin ? mOriginDecodedPath : mCooperationDecodedPath;
        } else if (mIsCooperationNew) {
            inputWav = mCooperationDecodedPath;
        } else if (checkBoolean(isCooperateMode)) {
            inputWav = mOriginDecodedPath;
        }
        FZUtils.deleteFile(mAudioWavPath);
        FZUtils.copyFile(inputWav, mAudioOutPath);
        try {
            // originWav is the decoded background and is only read; inputWav2 is the mix being
            // built; inputAac, despite its name, is the voice-only WAV at mAudioWavPath.
            RandomAccessFile originWav = new RandomAccessFile(mBgDecodedPath, "rw");
            RandomAccessFile inputWav2 = new RandomAccessFile(mAudioOutPath, "rw");
            RandomAccessFile inputAac = new RandomAccessFile(mAudioWavPath, "rw");
            FZLogger.info(FZLogger.createTag(TAG), "mix size = " + inputWav2.length());
            FZLogger.info(FZLogger.createTag(TAG), "bg size = " + originWav.length());
            Flowable.fromIterable(Objects.requireNonNull(srtList.getValue())).map(srt -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{originWav, inputWav2, inputAac, srt}, this, changeQuickRedirect, false, 30725, new Class[]{RandomAccessFile.class, RandomAccessFile.class, RandomAccessFile.class, Srt.class}, Boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Byte offsets of the subtitle inside the mix, aligned to 16 bytes
                long mixLen = originWav.length(), startPos = srt.getStartTime() * mixLen / mAudioTimeLen / 16 * 16;
                // Example with a 1,764,000-byte background of 10,000 ms: a line from 2000 to 4000
                // ms maps to 352,800 and 705,600, both already multiples of 16.
                long endPos = srt.getEndTime() * mixLen / mAudioTimeLen / 16 * 16;
                byte[] buffer;
                if (FZUtils.isFileExists(srt.getRecordPath())) {
                    if (srt.isRecording()) {
                        inputWav2.seek(startPos);
                        FileInputStream fileInputStream = new FileInputStream(srt.getRecordPath());
                        long recordLen = fileInputStream.getChannel().size();
                        // diff is how much of the line's span the take did not fill; it is only
                        // used when positive.
                        int diff = (int) (endPos - startPos - recordLen);
                        FZLogger.info(FZLogger.createTag(TAG), "preview diff = " + diff);
                        buffer = new byte[5120];
                        int read;
                        while ((read = fileInputStream.read(buffer)) != -1) {
                            inputWav2.write(buffer, 0, read);
                        }
                        fileInputStream.close();
                        // Fill the rest of the subtitle span with the background track
                        if (diff > 0) {
                            originWav.seek(startPos + recordLen);
                            int i = 0;
                            // Example: span 352,800 and take 300,000 give diff 52,800, filled as
                            // ten 5120-byte blocks (51,200) plus 1,600 bytes, so after the take
                            // the line keeps its background.
                            if (diff / 5120 == 0) {
                                originWav.read(buffer, 0, diff);
                                inputWav2.write(buffer, 0, diff);
                            } else {
                                int a = diff / 5120;
                                while (i < a) {
                                    originWav.read(buffer);
                                    inputWav2.write(buffer);
                                    i++;
                                }
                                if (diff % 5120 != 0) {
                                    originWav.read(buffer, 0, diff % 5120);
                                    inputWav2.write(buffer, 0, diff % 5120);
                                }
                            }
                        }
                    }
                }
                // The voice-only track runs at half the mix's byte offsets, after the 44-byte
                // header: startPos 440,992 lands at 44 + 220,496 = 220,540. This copy does not
                // check isRecording.
                if (FZUtils.isFileExists(srt.getRecordPath())) {
                    byte[] buffer2;
                    // Skip the 44-byte WAV header
                    inputAac.seek(44 + (startPos / 2));
                    FileInputStream fileInputStream = new FileInputStream(srt.getRecordPath());
                    buffer2 = new byte[5120];
                    int read2;
                    while ((read2 = fileInputStream.read(buffer2)) != -1) {
                        inputAac.write(buffer2, 0, read2);
                    }
                    fileInputStream.close();
                }
                return true;
            }).lastElement().toObservable().flatMap(o -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{originWav, inputAac, inputWav2, o}, this, changeQuickRedirect, false, 30724, new Class[]{RandomAccessFile.class, RandomAccessFile.class, RandomAccessFile.class, Boolean.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource) result.result;
                }
                // Pad the recording track with silence up to half the background length
                long halfLen = originWav.length() / 2;
                // Pads with zeros up to half the background size from the pointer left by the last
                // copy. Example: half 882,000 and length 870,000 give 12,000 bytes, written as
                // 5120, 5120 and 1760.
                if (inputAac.length() < halfLen) {
                    int diff0 = (int) (halfLen - inputAac.length());
                    byte[] buffer0 = new byte[5120];
                    for (int i = 0; i < diff0; i += 5120) {
                        if (diff0 - i <= 5120) {
                            inputAac.write(buffer0, 0, diff0 - i);
                        } else {
                            inputAac.write(buffer0);
                        }
                    }
                }
                inputWav2.close();
                inputAac.close();
                originWav.close();
                // All three files are closed before encoding, so the encoder reads the finished
                // mix.
                return mDubService.encodeToAac(mAudioOutPath, mAACPath, 44100, 128000, 2);
            }).lastElement().toSingle().map(arg0 -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30723, new Class[]{String.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // One JSON object per line: index, dub count, grade type 100, grade JSON or "",
                // and the two subtitle texts. This string becomes the preview's gradeResult.
                JSONArray array = new JSONArray();
                for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
                    JSONObject srtTrack = new JSONObject();
                    srtTrack.put("index", srt.getIndex());
                    srtTrack.put("dubCount", srt.getDubCount());
                    srtTrack.put("evalueType", 100);
                    srtTrack.put("gradeResult", srt.getGradeResult() != null ? mSerializationService.object2Json(srt.getGradeResult()) : "");
                    srtTrack.put("caption", srt.getContent());
                    srtTrack.put("captionZh", srt.getTitle());
                    array.put(srtTrack);
                }
                return array.toString();
            }).map(arg0 -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30722, new Class[]{String.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // The header is written only after the encode, once the voice-only WAV has its
                // final size.
                RandomAccessFile out = new RandomAccessFile(mAudioWavPath, "rw");
                addWavHeader(out, 44100);
                out.close();
                FZLogger.info(FZLogger.createTag(TAG), "mix size out = " + new File(mAACPath).length());
                return arg0;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30741, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onSuccess(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30744, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleResult((String) o);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30743, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
                    ToastUtils.show(DubError.MERGE.getMsg());
                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                }

                public void handleResult(String arg0) {
                    if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 30742, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onMergeSuccess(arg0);
                }
            });
        } catch (IOException e) {
            FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
        }
    }

    /**
     * Saves the draft row built by createDraftBoxCourse. It does nothing before initialisation,
     * and nothing for a grade-triggered save (true) while a cloud draft is open. For a cloud draft
     * it copies the working directory into the draft box folder and deletes the original unless a
     * cloud save is under way. Only a direct save (false) shows the toast and refreshes the local
     * draft list.
     */
    public void saveToDraft(boolean isFromSaveToCloud) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFromSaveToCloud ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30631, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mCourse == null || !checkBoolean(initOk)) return;
        if (isFromSaveToCloud && mCloudDraft != null) {
            return;
        }
        //保存到草稿
        DataBaseHelper.getInstance().saveOrUpdateDraftBoxCourse( createDraftBoxCourse());
        // A cloud session works inside its _cloud directory, so the files are copied to
        // DRAFT_BOX_DIR/<courseId>/ to become a local draft.
        if (mCloudDraft != null) {
            String srcDir = mRootDir;
            //拷贝草稿箱的内录
            String dstDir = FZAppConstants.DRAFT_BOX_DIR + mExtra.courseId + File.separator;
            FZUtils.deleteFile(dstDir);
            FZUtils.isDirectory(dstDir);
            FZFileManager.copyDirectory(srcDir, dstDir);
            //删除本地草稿箱
            if (!mIsSaveToCloud) {
                FZUtils.deleteFile(srcDir);
            }
        }
        if (!isFromSaveToCloud) {
            ToastUtils.show(2131824122);
            //通知草稿箱列表刷新
            EventBus.getDefault().post(new FZEventUpdateLocalDraftList());
        }
    }

    public void saveToCloudDraft() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!checkBoolean(initOk)) return;
        // Set before the local save below, so saveToDraft copies the directory without deleting
        // it.
        mIsSaveToCloud = true;
        if (DataBaseHelper.getInstance().findDraftBoxCourseByCourseId(mExtra.courseId) == null || mCloudDraft == null) {
            //没有草稿或没有云草稿时，先保存草稿
            saveToDraft(false);
        }
        DraftBoxCourse draftBoxCourse = createDraftBoxCourse();
        // Hands a fresh snapshot to the UI through cloudDraft; the upload itself happens in the
        // dialog, not here.
        cloudDraft.setValue(draftBoxCourse);
    }

    /**
     * These setters must all run before fetchData: download, restoring drafts, grading and slowing
     * read these services without null checks.
     */
    public void setDubService(DubService dubService) {
        mDubService = dubService;
    }

    public void setGradeEngine(GradeEngine gradeEngine) {
        mGradeEngine = gradeEngine;
    }

    public void setExtra(FZDubbingActivityExtra extra) {
        mExtra = extra;
    }

    public void setSerializationService(SerializationService serializationService) {
        mSerializationService = serializationService;
    }

    public void setSoundTouch(SoundTouch soundTouch) {
        mSoundTouch = soundTouch;
    }

    /**
     * Plays the current line's mix file, which finishRecord wrote, and clears isPlayingMyVoice
     * when playback completes or fails. A line with no take returns before any state changes.
     */
    public void startPlayMyVoice() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Srt srt = srtList.getValue().get(mCurrentSrt);
        String recordFile = srt.getFilePath();
        if (!FZUtils.isFileExists(recordFile)) return;
        FZLogger.info(FZLogger.formatTag(TAG), "startPlayMyVoice");
        trackClick(srt, "\u64ad\u653e\u7528\u6237\u914d\u97f3");
        isPlayingMyVoice.setValue(true);
        mDubService.play(srt.getFilePath(), 44100, 12, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30797, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.info(FZLogger.formatTag(TAG), "play my voice complete");
                        resetPlayingState();
                    }

                    private void resetPlayingState() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30798, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        isPlayingMyVoice.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30796, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.info(FZLogger.formatTag(TAG), "play my voice error " + e.getMessage());
                        resetPlayingState();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30795, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    public void onAudioData(AudioData audioData) {
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30799, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onAudioData((AudioData) obj);
                    }
                });
    }

    public void setCurrentSrt(int currentSrt) {
        mCurrentSrt = currentSrt;
        // The current line is the selected one: its row is drawn opaque and takes its taps.
        for (Srt srt : srtList.getValue()) {
            srt.setSelected(srt.getIndex() == currentSrt);
        }
    }

    /**
     * Reports the current line's explanation for this course and album; the response is ignored.
     */
    public void reportDubExplain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mApi.reportDubExplain(mExtra.courseId, mCourse.album_id + "", mCurrentSrt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30794, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {
                    }
                });
    }

    /**
     * Grades the current line again from its saved 16 kHz WAV instead of a live take. It starts
     * the sentence with the line index, streams the samples after the header in 10,240-byte reads
     * on io, then passes the file path, stops the engine and starts the 3-second wait. A read
     * failure is only logged, and then no wait is started.
     */
    public void refreshGradeResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final Srt srt = Objects.requireNonNull(srtList.getValue()).get(mCurrentSrt);
        if (mCourse.isJapan()) {
            mGradeEngine.startJapanSentence(srt.getContent(), new GradeStartConfig.Builder()
                    .setIndex(mCurrentSrt).create());
        } else {
            mGradeEngine.startSentence(DubbingSrt.getFormatEnglish(srt.getContent()), new GradeStartConfig.Builder()
                    .setIndex(mCurrentSrt).create());
        }
        try {
            final FileInputStream fis = new FileInputStream(srt.getGradeRecordPath());
            // skip the 44-byte WAV header
            fis.skip(44);
            Single.create((SingleOnSubscribe<Object>) emitter -> {
                if (PatchProxy.proxy(new Object[]{fis, srt, emitter}, this, changeQuickRedirect, false, 30721, new Class[]{FileInputStream.class, Srt.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                byte[] buffer = new byte[10240];
                int len;
                try {
                    while ((len = fis.read(buffer)) != -1) {
                        mGradeEngine.writeAudio(buffer, len);
                    }
                } finally {
                    fis.close();
                }
                mGradeEngine.writeAudio(srt.getGradeRecordPath());
                mGradeEngine.stop();
                emitter.onSuccess(true);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30770, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(d);
                }

                public void onResult(Boolean result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 30771, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    waitGradeTimeOut(srt);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30772, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.formatTag(TAG), e.getMessage());
                }

                @Override
                public void onSuccess(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30773, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onResult((Boolean) obj);
                }
            });
        } catch (IOException e) {
            FZLogger.error(FZLogger.formatTag(TAG), e.getMessage());
        }
    }

    /**
     * Starts a one-breath take across the whole video. It resets the finish guard, copies the
     * decoded background into the mix file so that unrecorded stretches keep the background, and
     * opens the background, mix and raw-voice files. Each recorded chunk is written raw and mixed
     * in at the current background position while mIsOneDubRecording is true. The chunk's level
     * drives waveValue.
     */
    public void startOneDubRecord() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.formatTag(TAG), "startOneDubRecord");
        mIsStartedOneDub = true;
        mIsOneDubRecording = true;
        mIsFinishOneDub = false;
        try {
            FZUtils.deleteFile(mOneDubOutPath);
            FZUtils.copyFile(mBgDecodedPath, mOneDubOutPath);
            mRafBg = new RandomAccessFile(mBgDecodedPath, "rw");
            mRafMix = new RandomAccessFile(mOneDubOutPath, "rw");
            mRafOneDub = new RandomAccessFile(mOneDubOriginalPath, "rw");
            mDubService.record(44100, 16, 2).map(audioData -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 30716, new Class[]{AudioData.class}, AudioData.class);
                if (proxy.isSupported) {
                    return (AudioData) proxy.result;
                }
                if (mIsOneDubRecording) {
                    mRafOneDub.write(audioData.getData());
                    FZMergerHelper.mixPcm(audioData.getData(), audioData.getSize(), mRafMix, mRafBg);
                }
                return audioData;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30752, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mCompositeDisposable.add(d);
                        }

                        public void onAudioData(AudioData audioData) {
                            if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 30753, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Level for the wave view: decibels minus 50, doubled below 20 and
                            // quadrupled from 20, then divided by 100. 65 dB gives 0.3, 80 dB
                            // gives 1.2, and 40 dB gives -0.2.
                            double originQuietValue = 50;
                            double v = audioData.getDecibel() - originQuietValue;
                            double res = v * (v >= 20 ? 4 : 2);
                            audioData.getAmplitude();
                            double d = res * 1.0D / 100;
                            waveValue.setValue((float) d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30754, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.error(FZLogger.formatTag(TAG), Log.getStackTraceString(e));
                        }

                        @Override
                        public void onComplete() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30755, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.info(FZLogger.formatTag(TAG), "startOneDubRecord onCompleted");
                        }

                        @Override
                        public void onNext(Object obj) {
                            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30756, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onAudioData((AudioData) obj);
                        }
                    });
        } catch (IOException e) {
            FZLogger.error(FZLogger.formatTag(TAG), Log.getStackTraceString(e));
        }
    }

    public void resumeOneDub() {
        mIsOneDubRecording = true;
    }

    public void setAutoPlayOriginal(boolean autoPlayOriginal) {
        mIsAutoPlayOriginal = autoPlayOriginal;
    }

    /**
     * Submits evaluation feedback for a course. With a file path, the file is uploaded first under
     * a key of the current day, a separator, the current milliseconds and the uid, and that key is
     * submitted. Without a path, the path value itself is submitted. Every outcome dismisses the
     * modal loading.
     */
    public void publishEvaluation(String courseId, String albumId, String path) {
        if (PatchProxy.proxy(new Object[]{courseId, albumId, path}, this, changeQuickRedirect, false, 30640, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();

        if (!FZUtils.isNullOrEmpty(path)) {
            String uploadKey = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    .format(new Date())
                    + File.separator + System.currentTimeMillis() + user.getStringUid();
            FZNetManager.getInstance().upload(path, user.upload_token, uploadKey, new FZNetManager.UploadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30802, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mApi.submitEvaluation(courseId, albumId, uploadKey).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseObserver<Response<Object>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30803, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    mCompositeDisposable.add(d);
                                }

                                @Override
                                public void onSuccessResponse(Response<Object> response) {
                                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30804, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                                    ToastUtils.show("\u63d0\u4ea4\u53cd\u9988\u6210\u529f");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30805, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    super.onError(e);
                                    loadingState.setValue(LoadingState.MODAL_DISMISS);
                                }
                            });
                }

                @Override
                public void onProgress(double percent) {
                }

                @Override
                public void onError(String errorMsg) {
                    FZLogger.error(FZLogger.makeTag(TAG), "upload evaluation " + errorMsg);
                    // postValue, unlike setValue, may be called from any thread, as the upload
                    // callback might be.
                    loadingState.postValue(LoadingState.MODAL_DISMISS);
                }
            });
        } else {
            mApi.submitEvaluation(courseId, albumId, path).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<Response<Object>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSubscribe(Disposable d) {
                            if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 30745, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccessResponse(Response<Object> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30746, new Class[]{Response.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                            ToastUtils.show("\u63d0\u4ea4\u53cd\u9988\u6210\u529f");
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 30747, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onError(e);
                            loadingState.setValue(LoadingState.MODAL_DISMISS);
                        }
                    });
        }
    }
    /**
     * Records one take of the current line. It counts the take, starts grading when allowed and
     * backs up the previous take in NEW mode. It then opens the output files, waits 0 ms in NEW
     * mode or 280 ms otherwise, and streams chunks through writeRecordChunk until stopRecord or
     * the timeout. finishRecord completes the files. isRecording goes true here and back to false
     * on both success and error.
     */
    public void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second tap within the double-click window is ignored, so two recordings never start on
        // the same files.
        if (FZViewUtils.isFastDoubleClick()) {
            FZLogger.debug(FZLogger.tag(TAG), "startRecord return by fastDoubleClick");
            return;
        }

        FZLogger.debug(FZLogger.tag(TAG), "startRecord " + mCurrentSrt + " mode = " + dubMode.getValue().getMsg());
        mIsStopRecord = false;
        Srt srt = Objects.requireNonNull(srtList.getValue()).get(mCurrentSrt);
        srt.setRecordCount(srt.getRecordCount() + 1);
        srt.setRecordDuration(0);
        srt.setRecordSize(0);

        // 埋点
        FZSensorsTrack.track("record", new HashMap(mTrackParams));
        trackClick(srt, "录音");

        // 停止播放本地录音
        stopPlayMyVoice();
        // Consecutive takes on one line raise mRecordCount; moving to another line resets it to 1,
        // and mLastRecordPosition holds the line last recorded.
        mTotalRecordCount++;
        if (mLastRecordPosition == mCurrentSrt) {
            mRecordCount++;
        } else {
            mRecordCount = 1;
        }
        mLastRecordPosition = mCurrentSrt;

        // Example: with continuous_dubbing_times 3, the fourth consecutive take on a line with an
        // explanation shows its tip and marks it as over time.
        if (srt.getExplain() != null && mRecordCount > mCourse.explain_config.continuous_dubbing_times) {
            srt.getExplain().setShowTip(true);
            srt.getExplain().setOverTime(true);

        }
        if (mStartDubTime == 0) {
            mStartDubTime = System.currentTimeMillis();
        }
        // Grading starts before recording, so the chunks written in writeRecordChunk reach a
        // started sentence. Only non-Japanese courses use up a free grade here.
        if (checkCanGrade()) {
            //开始评测
            if (mCourse.isJapan()) {
                mGradeEngine.startJapanSentence(srt.getContent(), new GradeStartConfig.Builder()
                        .setIndex(mCurrentSrt).create());
            } else {
                mGradeEngine.startSentence(DubbingSrt.getFormatEnglish(srt.getContent()), new GradeStartConfig.Builder()
                        .setIndex(mCurrentSrt).create());
                recordFreeDub();
            }
            //标记消耗量
            if (checkJapanCourseFreeGrade() && !mIsConsumeCard) {
                // Japanese free grading counts each course once per day: a course not yet listed
                // is added and raises freeCount, and the stored day is set to now.
                FZUser user = FZLoginManager.getInstance().getUser();
                FreeGradeConfig gradeConfig = FZPreferenceHelper.getInstance().getFreeGradeConfig(user.getStringUid());
                List<FreeGradeConfig.FreeGradeCourse> freeGradeCourseList = gradeConfig.getFreeGradeCourseList();
                if (FZUtils.isEmpty(freeGradeCourseList)) {
                    freeGradeCourseList = new ArrayList<>();
                    gradeConfig.setFreeGradeCourseList(freeGradeCourseList);
                }

                boolean hasCourse = false;
                for (FreeGradeConfig.FreeGradeCourse freeGradeCourse : freeGradeCourseList) {
                    if (freeGradeCourse.getId().equals(mExtra.courseId)) {
                        hasCourse = true;
                        break;
                    }
                }

                if (!hasCourse) {
                    freeGradeCourseList.add(new FreeGradeConfig.FreeGradeCourse(mExtra.courseId));
                    gradeConfig.setFreeCount(gradeConfig.getFreeCount() + 1);
                }
                FZPreferenceHelper.getInstance().setFreeGradeConfig(user.getStringUid(), gradeConfig);
                FZPreferenceHelper.getInstance().setFreeGradeJapanCourseTime(user.getStringUid(), System.currentTimeMillis());
            }
        }


        try {
            // NEW mode keeps copies of the previous mix, voice and grade files, so
            // deleteCurrentRecord can restore them when this take is too short.
            if (dubMode.getValue() == DubMode.NEW) {
                if (FZUtils.isFileExists(srt.getFilePath())) {
                    FZUtils.copyFile(srt.getFilePath(), srt.getFileTempPath());
                }
                if (FZUtils.isFileExists(srt.getRecordPath())) {
                    FZUtils.copyFile(srt.getRecordPath(), srt.getRecordBackupPath());
                }
                if (FZUtils.isFileExists(srt.getGradeRecordPath())) {
                    FZUtils.copyFile(srt.getGradeRecordPath(), srt.getGradeRecordBackupPath());
                }
            }
            // 删除上次录音片段
            FZUtils.deleteFile(srt.getGradeRecordPath());
            FZUtils.deleteFile(srt.getTempPath());

            RandomAccessFile randomAccessBgFile = new RandomAccessFile(mBgDecodedPath, "rw");
            RandomAccessFile randomVideoAccessFile = new RandomAccessFile(srt.getGradeRecordPath(), "rw");
            RandomAccessFile randomAccessChunkFile = new RandomAccessFile(srt.getTempPath(), "rw");

            // FileOutputStream truncates both files here, which is why the backups above are made
            // first.
            FileOutputStream fis = new FileOutputStream(srt.getFilePath());
            FileOutputStream fk = new FileOutputStream(srt.getRecordPath());

            // 背景音中当前字幕的起始偏移，按 16 字节对齐
            long value = srtList.getValue().get(mCurrentSrt).getStartTime() * randomAccessBgFile.length() / mAudioTimeLen / 16 * 16;
            FZLogger.debug(FZLogger.tag(TAG), "recordNew offset = " + value);

            // Example: start 2500 ms with a 1,764,000-byte background of 10,000 ms gives 441,000,
            // which the / 16 × 16 rounding lowers to 440,992.
            randomAccessBgFile.seek(value);
            // 跳过 wav 头
            randomAccessChunkFile.seek(44);
            randomVideoAccessFile.seek(44);

            // The delay is later subtracted from the measured take time in finishRecord.
            int timeDelay = (dubMode.getValue() == DubMode.NEW ? 0 : 280);
            long time = System.currentTimeMillis();
            // The allowed time is the line's duration in CLASSIC mode and twice that otherwise:
            // 3000 ms becomes 6000 ms.
            int recordDuration = srt.getDuration() * (dubMode.getValue() == DubMode.CLASSIC ? 1 : 2);
            if (mRecordTimeOut != null) {
                mCompositeDisposable.remove(mRecordTimeOut);
            }

            isRecording.setValue(true);
            // The record stream becomes a Flowable that buffers up to 100 chunks and signals an
            // error when that overflows. concatMap handles chunks one at a time and in order.
            // lastElement waits for the stream to end, and finishRecord then runs once on io. If
            // no chunk arrives, toSingle fails and onError still resets the state.
            Observable.timer(timeDelay, TimeUnit.MILLISECONDS).flatMap(aLong -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 30719, new Class[]{Long.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource<AudioData>) result.result;
                }
                return mDubService.record(44100, 16, 2);
            }).toFlowable(BackpressureStrategy.BUFFER).onBackpressureBuffer(100)
                    .concatMap(audioData -> writeRecordChunk(srt,
                            randomVideoAccessFile, randomAccessChunkFile, recordDuration, audioData)).lastElement().toSingle()
                    .map(audioData -> finishRecord(
                            randomVideoAccessFile, randomAccessChunkFile, srt, time, timeDelay, fk, fis, randomAccessBgFile, audioData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                public void onCompleted(Boolean aBoolean){
                    if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 30790, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(FZLogger.tag(TAG), "record onCompleted");
                    finishRecording();
                }

                @Override
                public void onError(Throwable throwable) {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 30791, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.tag(TAG), throwable.getMessage());
                    finishRecording();
                }

                @Override
                public void onSubscribe(Disposable paramDisposable) {
                    if (PatchProxy.proxy(new Object[]{paramDisposable}, this, changeQuickRedirect, false, 30789, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mCompositeDisposable.add(paramDisposable);
                }

                @Override
                public void onSuccess(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 30793, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onCompleted((Boolean) o);
                }

                private void finishRecording() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30792, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Called from both success and error, so the recording flag and the row
                    // refresh never depend on how the take ended.
                    isRecording.setValue(false);
                    DubViewModel.this.onRecordStopped();
                    FZLogger.debug(FZLogger.tag(TAG), "length = " + new File(srt.getFilePath()).length());
                }
            });
        } catch (IOException e) {
            FZLogger.error(FZLogger.tag(TAG), e.getMessage());
        }
    }

    public void stopPlayMyVoice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDubService.stopPlay();
    }

    /**
     * Sets the stop flag first, so writeRecordChunk drops any chunk still in flight, then cancels
     * the duration timer and stops the recorder, which ends the stream and lets finishRecord run.
     */
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.tag(TAG), "stop record");
        mIsStopRecord = true;
        if (mRecordTimeOut != null) {
            mRecordTimeOut.dispose();
        }
        mDubService.stopRecording();
    }
    /**
     * Marks the card as used locally before the server answers; the request is fire-and-forget,
     * with type 4, the course id and the course's pronunciation level.
     */
    public void useGradeCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mIsConsumeCard = true;
        int level = mCourse.pronunciation;
        mApi.integralUseCardCoupon(4, mExtra.courseId, level).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Completes a take on io once the stream ends. It writes the WAV headers, finishes grading or
     * clears the old grade, and slows the take when it ran long. It copies the take into the voice
     * file and mixes it with the background into the line's mix file. It then keeps or discards
     * the take by size and saves the draft when no grade is pending.
     */
    public Boolean finishRecord(RandomAccessFile randomVideoAccessFile,
                                RandomAccessFile randomAccessChunkFile, Srt srt, long time, int timeDelay,
                                FileOutputStream fk, FileOutputStream fis, RandomAccessFile randomAccessBgFile, AudioData audioData) throws Exception {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{randomVideoAccessFile, randomAccessChunkFile, srt, new Long(time), new Integer(timeDelay), fk, fis, randomAccessBgFile, audioData}, this, changeQuickRedirect, false, 30717, new Class[]{RandomAccessFile.class, RandomAccessFile.class, Srt.class, Long.TYPE, Integer.TYPE, FileOutputStream.class, FileOutputStream.class, RandomAccessFile.class, AudioData.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both headers are written now that the sizes are final; the files are closed before the
        // engine and SoundTouch read them.
        addWavHeader(randomVideoAccessFile, 16000);
        addWavHeader(randomAccessChunkFile, 44100);
        randomVideoAccessFile.close();
        randomAccessChunkFile.close();

        if (checkCanGrade()) {
            //开始评测
            mGradeEngine.writeAudio(srt.getGradeRecordPath());
            mGradeEngine.stop();
            waitGradeTimeOut(srt);
        } else {
            // Without grading, a scoreable course loses any earlier grade, and the line's lock
            // follows the user's score switch.
            if (checkCourseCanGrade()) {
                srt.setGradeResult((GradeResult) null);
                srt.setGradeLocked(getUserOpenScore());

            }

        }

        // Measured from before the start delay, minus that delay: 3560 ms elapsed with a 280 ms
        // delay gives 3280 ms.
        long recordTime = System.currentTimeMillis() - time - timeDelay;
        FZLogger.debug(FZLogger.tag(TAG), "record time = " + recordTime);
        // 是否需要slow
        boolean needSlow = (recordTime > srt.getDuration());
        // 录音超时则做变速处理
        if (srt.isSlow() && dubMode.getValue() == DubMode.CLASSIC && needSlow) {
            FZLogger.debug(FZLogger.tag(TAG), "start slow");
            // CLASSIC mode slows only lines that allow it, with a tempo capped by the line's slow
            // factor. Example: 3600 ms for a 3000 ms line with factor 1.5 gives min(1.5, 1.2) =
            // 1.2; 6000 ms would be capped at 1.5.
            mSoundTouch.setTempo(Math.min(srt.getSlowFactor(), 1.0f * recordTime / srt.getDuration()));
            mSoundTouch.processFile(srt.getTempPath(), srt.getSlowWavPath());
            FZUtils.deleteFile(srt.getTempPath());
            FZUtils.copyFile(srt.getSlowWavPath(), srt.getTempPath());
            FZUtils.deleteFile(srt.getSlowWavPath());
            FZLogger.debug(FZLogger.tag(TAG), "end slow");
        } else if (dubMode.getValue() == DubMode.NEW) {
            // 记录新课程模式下是否做了变速
            srt.setSlow(false);
            // 需要slow
            if (needSlow) {
                FZLogger.debug(FZLogger.tag(TAG), "start slow");
                // NEW mode slows any overrun, with a tempo capped at 2.0, and records on the line
                // whether this take was slowed.
                mSoundTouch.setTempo(Math.min(2.0f, 1.0f * recordTime / srt.getDuration()));
                mSoundTouch.processFile(srt.getTempPath(), srt.getSlowWavPath());
                FZUtils.deleteFile(srt.getTempPath());
                FZUtils.copyFile(srt.getSlowWavPath(), srt.getTempPath());
                FZUtils.deleteFile(srt.getSlowWavPath());
                srt.setSlow(true);
                FZLogger.debug(FZLogger.tag(TAG), "end slow");
            }
        }

        byte[] b = new byte[4096];
        RandomAccessFile readFile = new RandomAccessFile(srt.getTempPath(), "rw");
        // A take that overran or is flagged slow is read from byte 60 instead of 44.
        if (needSlow || srt.isSlow()) {
            readFile.seek(60);
        } else {
            readFile.seek(44);
        }

        // Stores the temp file's byte length through setRecordDuration when it exceeds the stored
        // value.
        if (readFile.length() > srt.getRecordDuration()) {
            srt.setRecordDuration((int) readFile.length());
        }

        // Each block goes raw to the voice file and, through mixPcm, into the line's mix file with
        // the background that continues from the line's start offset.
        int read = readFile.read(b);
        while (read != (-1)) {
            fk.write(b, 0, read);
            FZMergerHelper.mixPcm(b, read, fis, randomAccessBgFile);
            read = readFile.read(b);
        }
        readFile.close();
        fis.close();
        fk.close();
        randomAccessBgFile.close();
        FZUtils.deleteFile(srt.getTempPath());

        // A take whose counted chunk bytes stayed at or below 5120 is discarded and the previous
        // take restored; a kept take drops the backups instead.
        if (srt.getRecordSize() <= RECORD_SKIP_SIZE) {
            deleteCurrentRecord(srt);
        } else {
            FZUtils.deleteFile(srt.getFileTempPath());
            FZUtils.deleteFile(srt.getRecordBackupPath());
            FZUtils.deleteFile(srt.getGradeRecordBackupPath());
        }

        // With grading on, the save happens when the grade arrives in the result listener instead.
        if (!checkCanGrade()) {
            saveToDraft(true);
        }
        return true;
    }
    /**
     * Writes the header at the start of an already filled file. The data length is the file size
     * minus 44, and the RIFF length is 36 more: a 176,444-byte file gives 176,400 and 176,436. The
     * sample rate and channels come from the caller; a null file is ignored and an IO error is
     * only printed.
     */
    private void addWavHeader(RandomAccessFile randomAccessFile, int sampleRate, int channels) {
        if (PatchProxy.proxy(new Object[]{randomAccessFile, new Integer(sampleRate), new Integer(channels)}, this, changeQuickRedirect, false, 30689, new Class[]{RandomAccessFile.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (randomAccessFile != null) {
            try {
                randomAccessFile.seek(0);
                // The size is read through the channel, so it includes everything written before
                // this call.
                long totalAudioLen = randomAccessFile.getChannel().size() - 44;
                long totalDataLen = 36 + totalAudioLen;
                byte[] header = FZMergerHelper.createWavHeader(totalAudioLen, totalDataLen, sampleRate, channels, 32000L);
                randomAccessFile.write(header);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles one recorded chunk, ignoring it once stopRecord has run. Chunks are written only
     * after the counted size reaches 5120: with 4096-byte chunks, writing starts with the third.
     * Written chunks go raw into the temp WAV and, resampled to 16 kHz, into the grade WAV and the
     * engine while grading is allowed. The first chunk starts the duration timer, and every chunk
     * updates waveValue.
     */
    public Publisher<AudioData> writeRecordChunk(Srt srt, RandomAccessFile randomVideoAccessFile,
                                      RandomAccessFile randomAccessChunkFile, int recordDuration,
                                      AudioData audioData) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{srt, randomVideoAccessFile, randomAccessChunkFile, new Integer(recordDuration), audioData}, this, changeQuickRedirect, false, 30718, new Class[]{Srt.class, RandomAccessFile.class, RandomAccessFile.class, Integer.TYPE, AudioData.class}, Publisher.class);
        if (result.isSupported) {
            return (Publisher) result.result;
        }
        FZLogger.debug(TAG, "录音中...");
        if (!mIsStopRecord) {
            if (srt.getRecordSize() >= 5120) {
                byte[] convertByte = FZMergerHelper.resample(audioData.getData(), 44100, 16000);
                randomVideoAccessFile.write(convertByte);
                randomAccessChunkFile.write(audioData.getData());
                if (checkCanGrade()) {
                    mGradeEngine.writeAudio(convertByte, convertByte.length);
                }
            }

            // The first chunk signals that recording works and arms the timer that calls
            // stopRecord after the allowed duration.
            if (srt.getRecordSize() == 0) {
                isRecordPrepared.postValue(true);
                mRecordTimeOut = Flowable
                        .timer(recordDuration, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(this::stopRecord)
                        .subscribe();
            }

            // The size counts every chunk, written or not, and finishRecord later compares it with
            // RECORD_SKIP_SIZE.
            srt.setRecordSize(srt.getRecordSize() + audioData.getSize());

            // Same level formula as the one-breath view: (dB − 50) × 2 below 20, × 4 from 20, then
            // / 100. postValue is used because this runs on io.
            double getDb = audioData.getDecibel() - 50;
            if (getDb < 20) {
                getDb *= 2;
            } else {
                getDb *= 4;
            }
            getDb = getDb * 1.0 / 100;
            waveValue.postValue((float) getDb);

            audioData.recycle();
        }
        return Flowable.just(audioData);
    }

    /**
     * The step after which the cloud draft's records are decoded.
     */
    static void handleDubError(Single single, DubError error) {
        FZLogger.info(FZLogger.tag(TAG), "decode draft records after " + error.getMsg());
    }

    private void onRecordStopped() {
        // The row of the finished take is redrawn; with auto play on, the take is played back.
        refreshPosition.setValue(mCurrentSrt);
        if (checkBoolean(isAutoPlayRecord)) {
            startPlayMyVoice();
        }
    }

    /**
     * Throws any Throwable without declaring it. The unchecked cast to T is erased at run time, so
     * checked exceptions pass through, and the RuntimeException return type lets callers write
     * throw rethrow(x) to end a branch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
