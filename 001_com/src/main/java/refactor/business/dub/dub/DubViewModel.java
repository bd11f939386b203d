package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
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

public class DubViewModel extends ViewModel {

    /**
     * Skipped bytes at the start of a recording; 5 * 1024 gives 5120 bytes.
     */
    private static final int RECORD_SKIP_SIZE = 5 * 1024;
    /**
     * Size of a standard PCM WAV header in bytes, written in front of raw PCM data.
     */
    private static final int WAV_HEADER_SIZE = 44;
    private static final String TAG = "DubViewModel";
    public static ChangeQuickRedirect changeQuickRedirect;

    private String mSrtPath;

    private FZDubbingActivityExtra mExtra;
    private String mRootDir;
    private String mVideoPath;
    private String mOriginAudioPath;//裁剪后原声wav文件路径
    private String mBgAudioPath;//裁剪后背景声aac文件路径
    private String mAudioWavPath;//裁剪后原声wav文件路径
    private String mBgWavPath;//裁剪后背景声wav文件路径
    private String mAudioOutPath;//混合后输出文件wav路径
    private String mDecodeTempDir;//解码临时路径文件夹
    private String mCooperationAudioPath;//合作配原声路径
    private String mCooperationDecodedPath;//合作配原声解码后路径
    private String mOriginDecodedPath;//原声解码后文件路径
    private String mBgDecodedPath;//背景声解码后文件路径
    private String mBgDecodedPathOld;//老版本配音背景声解码后文件路径
    private String mAACPath;//配置背景声音dir文件夹中的aac文件

    private int mRole;//用户选择的第三方角色
    private boolean mIsAutoPlayOriginal;//是否自动播放原声
    private boolean mIsWithOrigin;//是否带原声录制
    private long mStartDubTime;//开始配音时间
    private Course.Role mChooseRole;//用户选择的角色对象，用于上传给服务器合作配音录音用，取role_id和role_name
    private int mAudioTimeLen;
    private boolean mIsMoonUser;

    //记录参与配音的用户id
    private String mCooperationUid;
    private String mCooperationId;
    private String mCooperationAudio;
    private String mCooperationName;
    private int mTotalRecordCount;
    //录制中断时在音频文件中起始录制的offset(即已录制的字节)
    private int mLastRecordPosition;
    //正在录制的句子索引
    private int mCurrentSrt;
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


    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<DubError> dubError = new MutableLiveData<>();
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();

    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();
    public final MutableLiveData<String> modeTip = new MutableLiveData<>("可以在设置中选择模式");

    public final MutableLiveData<String> freeGradeTip = new MutableLiveData<>("视频限时免费评分，会员享无限次评分");
    public final MutableLiveData<String> showCover = new MutableLiveData<>();
    public final MutableLiveData<String> videoPath = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showFreeGrade = new MutableLiveData<>();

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

    private Disposable mWaitGradeDisposable;
    private FZCourseDetail mCourse;
    private final FZRequestApi mApi;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Disposable mRecordTimeOut;

    private SoundTouch mSoundTouch;
    private DubService mDubService;

    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;
    private String mCloudDraftDir;
    private String mCloudDraftPath;

    private boolean mIsCanCooperate;//是否可以合作配音
    private boolean mIsFinishOneDub;//是否完成一句配音


    private boolean mIsStopRecord;
    private boolean mIsSaveToCloud;
    private boolean mIsStartedOneDub;//是否开始录制一句
    private boolean mIsCooperationNew;
    private boolean mIsCooperation;
    private boolean mIsConsumeCard;//是否使用评分卡
    private boolean mIsFromDraftBox;//是否是草稿箱中传过来的lid
    private boolean mIsOneDubRecording;//单句是否开始录音

    private final Map<String, Object> mTrackParams = new HashMap<>();
    private GradeEngine mGradeEngine;
    private final List<String> mErrorWordList = new ArrayList<>();
    private final List<FZUploadSentence> mUploadSentenceList = new ArrayList<>();
    private SerializationService mSerializationService;
    private int mFreeDubCount;
    private int mMaxFreeDubCount;
    private List<GradeResult> mGradeResultList = new ArrayList<>();
    private List<Integer> mDubCount = new ArrayList<>();
    private String mNoBgRecordDir;
    private String mOriginalRecordDir;

    {
        // Runs before every constructor body, so mApi and mMaxFreeDubCount are set for any way the
        // model is created; this needs a user object, since getUser is dereferenced here.
        mApi = FZNetManager.getInstance().getRequestApi();
        mMaxFreeDubCount = FZLoginManager.getInstance().getUser().getFreeDubCount();
    }

    private void addDayFreeGradeCourse() {
        // Every non-trivial method first asks PatchProxy whether a patch handles it; when
        // isSupported is true the patched result is returned and the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        // Recording only happens when the user has a daily free quota at all.
        if (FZPreferenceHelper.getInstance().getDayFreeDubCount(user.getStringUid()) > 0) {
            DayFreeGradeCount dayFreeGradeCount = FZPreferenceHelper.getInstance().getDayFreeGradeCount(user.getStringUid());
            if (dayFreeGradeCount == null) {
                dayFreeGradeCount = new DayFreeGradeCount();
                List<String> courseIdList = new ArrayList<>();
                courseIdList.add(mExtra.courseId);
                dayFreeGradeCount.courseIdList = courseIdList;
                // The creation time is what checkHaveDayFreeGradeCount compares against today to
                // decide whether the record has expired.
                dayFreeGradeCount.time = System.currentTimeMillis();
                dayFreeGradeCount.gradeCourseCount = 1;
            } else {
                List<String> courseIdList = dayFreeGradeCount.courseIdList;
                // A course is counted once per record, so grading the same course again leaves
                // gradeCourseCount unchanged.
                if (!courseIdList.contains(mExtra.courseId)) {
                    courseIdList.add(mExtra.courseId);
                    dayFreeGradeCount.gradeCourseCount = dayFreeGradeCount.gradeCourseCount + 1;
                }
            }

            FZPreferenceHelper.getInstance().setDayFreeGradeCount(user.getStringUid(), dayFreeGradeCount);
        }
    }

    /**
     * Merges word annotations into srtList in place, keyed by character offsets in engText; start
     * is inclusive and end is start plus key length.
     */
    private void addJapanSrt(List<Srt.JapanSrt> srtList, List<FZCourseDetail.KeyValue> japanWordList, String engText) {
        if (PatchProxy.proxy(new Object[]{srtList, japanWordList, engText}, this, changeQuickRedirect, false, 30663, new Class[]{List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        for (FZCourseDetail.KeyValue keyValue : japanWordList) {
            // Only the first occurrence of each key in the text is used; later repeats of the same
            // word get no entry.
            int startIndex = engText.indexOf(keyValue.k);
            if (startIndex >= 0) {
                boolean canAdd = true;
                for (Iterator<Srt.JapanSrt> iterator = srtList.iterator(); iterator.hasNext(); ) {
                    Srt.JapanSrt srt = iterator.next();
                    if (startIndex == srt.start) {
                        // A shorter or equal-length entry starting at the same index is replaced;
                        // a longer one wins and blocks the new entry, so the longest word at a
                        // position survives.
                        if (srt.getLength() <= keyValue.k.length()) {
                            iterator.remove();
                            continue;
                        } else {
                            canAdd = false;
                        }
                    }
                    // Also checked against entries sharing the same end index, so a word is not
                    // added inside a longer one that ends where it ends; only exact start or end
                    // matches are compared, not general overlaps.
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

    private void addWavHeader(RandomAccessFile pcmFile, int audioTime) {
        if (PatchProxy.proxy(new Object[]{pcmFile, audioTime}, this, changeQuickRedirect, false, 30688, new Class[]{RandomAccessFile.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A channel count of 1 is passed, so this overload writes a mono header.
        addWavHeader(pcmFile, audioTime, 1);
    }

    /**
     * Courses with pronunciation 5 use their own free allowance or a grade card; all others can
     * use any of the user, server, local or daily free allowances. In both cases the course must
     * allow grading and the user must have scoring switched on. Returns false while mCourse is
     * null.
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

    private void checkFreeDubCountNotReport(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30666, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        // Guests have no uid-keyed records, so nothing is reported for them.
        if(FZLoginManager.getInstance().isGuest()){
            return ;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        List<FreeDubRecord> freeDubRecordList = FreeDubRecordDao.getInstance().findByUid(user.getStringUid());
        if(freeDubRecordList!=null){
            for(FreeDubRecord freeDubRecord : freeDubRecordList) {
                reportFreeDubCount(user.getStringUid(),freeDubRecord.courseId,freeDubRecord.dubCount);
                // Each unreported record is reported and subtracted from the local maximum, so the
                // saved score_times reflects uses not yet confirmed by the server. For example a
                // maximum of 10 and records of 2 and 3 leave 5.
                mMaxFreeDubCount = mMaxFreeDubCount - freeDubRecord.dubCount;
            }
            user.score_times = mMaxFreeDubCount;
            FZLoginManager.getInstance().saveUser();
        }

    }

    private void checkGradeCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseDetail.GradeCard gradeCard = mCourse.mark_card_info;

        // For pronunciation-5 courses a card is offered even when other free grading applies; for
        // other courses only when checkUserCanGrade fails. A grading privilege consumes the card
        // silently, otherwise the card dialog is shown only when at least one card is left.
        if (mCourse.isJapan()) {
            if (gradeCard != null && getUserOpenScore() && checkCourseCanGrade()) {
                if (gradeCard.has_mark_privilege == 1) {
                    mIsConsumeCard = true;
                } else if (gradeCard.mark_card_num > 0) {
                    showConsumeCard.b(true);
                }
            }
        } else {
            if (gradeCard != null && !checkUserCanGrade() && getUserOpenScore() && checkCourseCanGrade()) {
                if (gradeCard.has_mark_privilege == 1) {
                    mIsConsumeCard = true;
                } else if (gradeCard.mark_card_num > 0) {
                    showConsumeCard.b(true);
                }
            }
        }
    }

    /**
     * Only reads and resets the daily record; addDayFreeGradeCourse is what records a course
     * against the quota.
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
                    // On the same day grading is allowed while fewer courses than the daily quota
                    // have been graded, or when this course is already in today's list, so
                    // re-grading a counted course never uses another slot. With a quota of 1 and
                    // one course graded, only that course may still be graded.
                    return dayFreeGradeCount.gradeCourseCount < freeDubCount || FZUtils.isNotEmpty(courseIdList) && courseIdList.contains(mExtra.courseId);
                } else {
                    // A record from an earlier day is cleared and the method falls through to
                    // return true, giving a fresh daily allowance.
                    FZPreferenceHelper.getInstance().setDayFreeGradeCount(user.getStringUid(), null);
                }
            }
            // No stored record yet means nothing has been used today.
            return true;
        }
        return false;
    }

    private boolean checkHaveFreeGradeCount() {
        // mFreeDubCount counts uses in this session against the maximum taken from the user at
        // construction and reduced by unreported records.
        return mMaxFreeDubCount > mFreeDubCount;
    }

    private boolean checkHaveLocalFreeGradeCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30674, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZPreferenceHelper.getInstance().getFreeDubCount(FZLoginManager.getInstance().getUser().getStringUid()) > 0;
    }

    private boolean checkJapanCourseFreeGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30677, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        if (mCourse.pronunciation == 5) {
            FreeGradeConfig freeGradeConfig = FZPreferenceHelper.getInstance().getFreeGradeConfig(user.getStringUid());
            boolean isSameDay = FZUtils.isSameDay(FZPreferenceHelper.getInstance().getFreeGradeJapanCourseTime(user.getStringUid()), System.currentTimeMillis());
            // The per-day counters are reset and saved before the list is read, so a stale list
            // from an earlier day never grants or denies grading.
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
                    // A course already listed can be graded again only while it has not been
                    // published.
                    return !gradeCourse.isPublish();
                } else {
                    // Courses not yet listed consume from the daily free count, so grading is
                    // allowed only while freeCount is below freeMax.
                    return freeGradeConfig.getFreeCount() < freeGradeConfig.getFreeMax();
                }
            } else {
                return freeGradeConfig.getFreeCount() < freeGradeConfig.getFreeMax();
            }
        }
        return false;
    }

    private boolean checkNoLoginFreeGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30670, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZLoginManager.getInstance().isGuest() && FZPreferenceHelper.getInstance().getNoLoginFreeGrade();
    }

    private void checkShowFreeGrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        // The free-grade banner is hidden for VIP users, ungradable courses, pronunciation-5
        // courses, or when the global count is zero.
        if (user.isVip() || !checkCourseCanGrade() || mCourse.pronunciation == 5 || FZApplicationGlobalData.getInstance().getCount() == 0) {
            showFreeGrade.b(false);
        } else {
            // A course-level free evaluation window takes priority and keeps the default tip text;
            // the daily-free tip is set only when the daily quota is what allows grading.
            if (mCourse.free_eval_time > 0) {
                showFreeGrade.b(true);
            } else if (checkHaveDayFreeGradeCount()) {
                showFreeGrade.b(true);
                freeGradeTip.b("每日首个配音免费评分，会员享无限次评分");
            } else {
                showFreeGrade.b(false);
            }
        }
    }

    private boolean checkUserCanGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30678, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any single condition is enough, including a grade card already marked as consumed by
        // checkGradeCard.
        return (checkNoLoginFreeGrade())
                || mCourse.free_eval_time > 0
                || FZLoginManager.getInstance().getUser().isVip()
                || mExtra.isCanFreeGrade
                || mIsConsumeCard;
    }

}
