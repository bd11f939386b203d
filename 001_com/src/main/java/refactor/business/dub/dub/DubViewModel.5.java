package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.bugtags.library.Bugtags;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ExceptionType;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.database.course.Course;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Objects;

import refactor.AppException;
import refactor.business.FZAppConstants;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.dubbing.SaveCloudDraftDialogFragment;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.log.ExceptionLogHelper;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.db.bean.FreeDubRecord;
import refactor.service.db.dao.FreeDubRecordDao;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;

public class DubViewModel extends ViewModel {

    private static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubbingActivityExtra mExtra;

    private int mTotalRecordCount;
    private boolean mIsCooperationNew; //合作配音
    private boolean mIsCooperation;  //合作配音

    private GradeEngine mGradeEngine; //打分接口


    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>(); //所有srt数据
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();

    //路径
    private String mRootDir; //文件根目录
    private String mVideoPath;
    private String mBgDecodedPath; //背景解码路径
    private String mBgAudioPath;
    private String mOriginDecodedPath; //原音解码路径
    private String mOriginAudioPath;
    private String mCooperationAudioPath;
    private String mCooperationDecodedPath;
    private String mAudioOutPath;
    private String mSrtPath;
    private String mBgDecodedPathOld;
    private String mOriginalRecordDir;
    private String mNoBgRecordDir;
    private String mDecodeTempDir;
    private String mCloudDraftDir;
    private String mOneDubOutPath;
    private String mAACPath;
    public final MutableLiveData<Boolean> isCooperateMode = new MutableLiveData<>(); //是否合作配音
    private int mLastDubDuration;
    public final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>();


    /**
     * 云草稿
     */
    private SaveCloudDraftDialogFragment.CloudDraft mCloudDraft;

    private boolean mIsConsumeCard;
    private String mOneDubOriginalPath;

    private String mCooperationId;
    private String mCooperationUid;
    private String mCooperationName;
    private String mCooperationAudio;
    private FZCourseDetail mCourse;
    private boolean mIsWithOrigin;
    private Course.Role mChooseRole;
    private int mRole;

    private int mFreeDubCount;

    private String mAudioWavPath;
    private String mBgWavPath;


    private void initFilePath() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Files live under the course directory, or under the cloud draft directory when resuming
        // a draft. mCloudDraftDir must therefore be set before this runs if a draft exists.
        mRootDir = FZAppConstants.COURSE_DIR + mExtra.courseId + File.separator;
        if (mCloudDraft != null) {
            mRootDir = mCloudDraftDir;
        }

        mVideoPath = mRootDir + mExtra.courseId + "_mp4";
        mBgAudioPath = mRootDir + mExtra.courseId + "_bg.mp3";
        mOriginAudioPath = mRootDir + mExtra.courseId + "_origin.aac";
        mCooperationAudioPath = mRootDir + mExtra.courseId + "_cooperation.aac";
        mBgDecodedPath = mRootDir + mExtra.courseId + "bg.pcm";
        // Older builds stored the background PCM under this name without the "bg" part; the path
        // is kept so that file can still be found.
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

        // Only these three directories are created here; the decode temp directory is left for its
        // user to create.
        FZUtils.makeDirs(mCloudDraftDir);
        FZUtils.makeDirs(mOriginalRecordDir);
        FZUtils.makeDirs(mNoBgRecordDir);
    }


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
                // Any grading failure cancels the pending wait so its timeout cannot fire after
                // the error has already been reported.
                if (mWaitGradeDisposable != null) {
                    mWaitGradeDisposable.dispose();
                }
                ToastUtils.show("打分失败(" + code + ")");
                ExceptionLogHelper.getInstance().reportException(ExceptionType.GRADE.ordinal(), "配音页打分失败：" + code + msg + FZPreferenceHelper.getInstance().getGradeEngineType());
            }

            @Override
            public void onResult(GradeResult result, int position) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(position)}, this, changeQuickRedirect, false, 30768, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // The wait is cancelled before the recording check, so a dropped late result still
                // ends the wait.
                if (mWaitGradeDisposable != null) {
                    mWaitGradeDisposable.dispose();
                }

                // Only a sentence that is not currently being re-recorded takes the result; a late
                // score for a line the user has started recording again is dropped so it cannot
                // overwrite the new take.
                if (!Objects.requireNonNull(srtList.getValue()).get(position).isRecording()) {
                    FZLogger.debug(FZLogger.makeTag(DubViewModel.TAG), "打分成功:" + result.toString());
                    Srt srt = srtList.getValue().get(position);
                    int totalScore = result.getTotalScore();

                    if (!FZUtils.isEmpty(mExtra.lightLessonCourseId)) { //来自轻课
                        // Light-lesson scores are lifted by band: 50 to 79 gains 15, 80 to 89
                        // gains 10, 90 and above becomes 100, below 50 is unchanged. For example
                        // 72 becomes 87 and 85 becomes 95, so the result never exceeds 100.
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
                    // parsing returns null. The light-lesson bump above is written only into the
                    // raw result, so it survives only on the fallback path.
                    GradeResult r = mGradeEngine.parseCommonResult(result.getOriginalResult());
                    srt.setGradeResult(r == null ? result : r);
                    srt.setGrading(false);
                    srt.setWaitGrade(false);
                    if (srt.getCheckTextResult() != null && !srt.getCheckTextResult().isOverTime()) {
                        // The low-score tip uses the adjusted score, so a light-lesson 50 raised
                        // to 65 no longer triggers it.
                        srt.getCheckTextResult().setShowTip(totalScore < 60);
                    }
                    refreshPosition.a(position);
                    saveToDraft(true);
                }

            }
        });
    }


    private void initRole() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A cloud draft overrides the launch extras, and also writes its cooperation and contest
        // fields back into the extras so later readers see the draft's values.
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
        // Role 1 maps to role A and role 2 to role B; any other value means no chosen role, which
        // turns cooperation off.
        if (mRole == 1) {
            mChooseRole = mCourse.rolea;
        } else if (mRole == 2) {
            mChooseRole = mCourse.roleb;
        } else {
            mChooseRole = null;
        }
        mIsCooperation = (mChooseRole != null);
        // Dubbing counts as "with origin" when there is no partner: a null or zero partner uid, or
        // no cooperation id. parseInt throws if the uid is present but not numeric.
        mIsWithOrigin = mCooperationUid == null || Integer.parseInt(mCooperationUid) == 0 || mCooperationId == null;

        // This only ever sets the flag; an empty sentence leaves any earlier true value in place.
        if (!FZUtils.isEmpty(mExtra.cooperationSentence)) {
            mIsCooperationNew = true;
        }
    }


    private long mDubDuration; // 配音时长

    private int mAudioTimeLen; //背景音时长


    private Disposable mWaitGradeDisposable; //等待打分


    private boolean isHaveGraded() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30660, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        boolean have = false;
        // Throws if the subtitle list has not been loaded; returns true as soon as any sentence
        // has a grade result.
        for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
            if (srt.getGradeResult() != null) {
                have = true;
                break;
            }
        }
        return have;
    }

    private void onMergeSuccess(String gradeResult) {
        if (PatchProxy.proxy(new Object[]{gradeResult}, this, changeQuickRedirect, false, 30680, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(FZLogger.makeTag(DubViewModel.TAG), "merge onCompleted");
        DubPreview preview;
        if (!FZUtils.isEmpty(mExtra.lightLessonCourseId)) { //来自轻课
            preview = DubPreview.lightLessonDubPreview(mExtra.courseId,
                    mVideoPath, mAACPath, mCourse.pic, mCourse.title,
                    createDubScoreResult(), mExtra.lightLessonCourseId,
                    mExtra.lightLessonDetailId, mExtra.lightLessonId,
                    mExtra.lightLessonHighestScore, (int) mDubDuration + mLastDubDuration, false,
                    FZPreferenceHelper.getInstance().getGradeEngineType(), gradeResult);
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
            // New-style cooperation applies when the user is in cooperate mode with sentences
            // still unrecorded, or when a cooperation sentence list arrived, and never in one-dub
            // mode. The role is sent only for classic cooperation.
            boolean isCooperationNew = (checkBoolean(isCooperateMode) && !isAllRecorded() || mIsCooperationNew) && dubMode.getValue() != DubMode.ONE_DUB;
            if (!isCooperationNew) {
                preview.role = mRole;
            }
            preview.isCooperation = mIsCooperation;
            preview.isCooperationNew = isCooperationNew;

            if (isCooperationNew) {
                StringBuilder cooperationSentence = new StringBuilder();
                for (Srt srt : Objects.requireNonNull(srtList.getValue())) {
                    if (FZUtils.isNotEmpty(srt.getRecordPath()) && srt.isEnabled()) {
                        // Builds a 1-based, comma-separated list of enabled recorded sentences.
                        // For example, recordings at indexes 0 and 2 give "1,3". indexOf returns
                        // the first equal element, so equal Srt entries would repeat an index.
                        cooperationSentence.append(srtList.getValue().indexOf(srt) + 1).append(",");
                    }
                }
                // The trailing comma is removed; if nothing was recorded the list stays empty.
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
            // Total duration adds this session's length to the length carried over from the
            // previous session.
            preview.dubDuration = (int) mDubDuration + mLastDubDuration;
            // 100 means at least one sentence was graded. Otherwise it is 0 when the course
            // supports scoring and -1 when it does not.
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
            preview.words = getErrorWords();

            preview.sentences = getUploadSentence();
            preview.from = mExtra.from;
            preview.syncPracticePartId = mExtra.syncPracticePartId;
            preview.isFromCloudDraft = mCloudDraft != null;
            preview.isCanBack = !isStartedOneDub();
            preview.mini_id = mCourse.mini_id;
            preview.mini_path = mCourse.mini_path;
            preview.totalRecordCount = mTotalRecordCount;
            // Once one-dub has started the preview cannot go back and the mode is reported as
            // "ktv" regardless of dubMode.
            if (isStartedOneDub()) {
                preview.dubModel = "ktv";
            } else {
                preview.dubModel = dubMode.getValue() == DubMode.NEW ? "new" : "classic";
            }
            preview.dubMode = dubMode.getValue();
        }
        showDubPreview.b(preview);
    }


    private void recordFreeDub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        // Free usage is charged only for users who cannot grade and who are not using a time card.
        // The order of use is the daily free course first, then the local free count, then a
        // per-course free dub record.
        if (!checkUserCanGrade() && !mIsConsumeCard) { //用户不能点评 && 非消耗时间卡
            if (checkHaveDayFreeGradeCount()) { //当天有免费点评次数
                addDayFreeGradeCourse(); //添加到当天免费点评课程列表
            } else if (checkHaveLocalFreeGradeCount()) {  //本地有免费点评次数
                int freeGradeCount = FZPreferenceHelper.getInstance().getLocalFreeGradeCount(user.getStringUid());
                // The local count is decremented without a floor; the preceding check is relied on
                // to keep it above zero.
                FZPreferenceHelper.getInstance().setLocalFreeGradeCount(user.getStringUid(), freeGradeCount - 1);
            } else {  //记录免费配音次数
                mFreeDubCount = mFreeDubCount + 1;
                // The stored record holds the running count for this course and user, and it is
                // removed only after the server accepts the report.
                FreeDubRecordDao.getInstance().saveOrUpdate(new FreeDubRecord(mExtra.courseId, user.getStringUid(), mFreeDubCount));

                FZLogger.info(FZLogger.makeTag(DubViewModel.TAG), "recordFreeDub = " + mFreeDubCount);
            }
        }
    }

    private void reportFinishTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean userVIP = FZLoginManager.getInstance().getUser().isVip();
        if (userVIP) {
            mApi.finishTask("score").b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new ResponseObserver<Response>() {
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
                    // Subscriptions join the composite so they can be disposed together with the
                    // view model.
                    mCompositeDisposable.b(d);
                }
            });
        }

    }


    private void reportFreeDubCount(String uid, String courseId, int dubCount) {
        if (PatchProxy.proxy(new Object[]{uid, courseId, new Integer(dubCount)}, this, changeQuickRedirect, false, 30667, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.makeTag(TAG), "uid=" + uid + " courseId=" + courseId + " dubCount=" + dubCount);
        mApi.reportFreeDubCount(dubCount, courseId).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new ResponseObserver<Response<Object>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccessResponse(Response<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 30775, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The local record is cleared only on success; on error it stays so the count can
                // be reported again later.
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
                mCompositeDisposable.b(d);
            }
        });
    }


    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final FZRequestApi mApi = FZNetManager.getInstance().getApi();


    public final MutableLiveData<DubPreview> showDubPreview = new MutableLiveData<>(); //显示预览页


}
