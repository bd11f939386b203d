package refactor.business.dub.dub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.lib_grade.GradeResult;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.business.dub.model.bean.FZGradeResult;

/**
 * Holds the dubbing session state (selected subtitles, mode, role, co-dubbing partner, timing) and
 * turns it into a score summary and a draft-box record.
 */
public class DubViewModel extends ViewModel {
    private final List<String> mErrorWordList = new ArrayList<>();
    public final MutableLiveData<List<Srt>> srtList = new MutableLiveData<>();
    public final MutableLiveData<DubMode> dubMode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> userGradeInterests = new MutableLiveData<>();

    private void checkUserGradeInterests() {
        userGradeInterests.a(checkUserCanGrade() || checkHaveFreeGradeCount() || checkHaveLocalFreeGradeCount()
                || checkHaveDayFreeGradeCount());

    }

    private SerializationService mSerializationService;
    private FZDubbingActivityExtra mExtra;                  // 跳转配音页数据
    private FZCourseDetail mCourse;                         // 课程详情
    private long mStartDubTime;                             // 开始配音时间
    private long mDubDuration;
    private int mRole;                                      // 选择角色
    private String mCooperationId;                          // 合拍成员ID
    private String mCooperationUid;                         // 合拍成员UID
    private String mCooperationAudio;                       // 合拍成员音频Url
    private String mCooperationName;                        // 合拍成员姓名
    private int mLastDubDuration;

    private FZDubScoreResult createDubScoreResult() {
        FZDubScoreResult dubScoreResult = new FZDubScoreResult();
        // Single-dub mode never reports a grade, even when sentences have been graded.
        if (!isHaveGraded() || dubMode.getValue() == DubMode.ONE_DUB) {
            dubScoreResult.isGraded = false;
        } else {
            int errCount = 0, totalScore = 0, accuracy = 0, fluency = 0, integrity = 0;
            // Averages divide by every subtitle, not just graded ones, so ungraded sentences pull
            // the averages down: scores 80 and 90 plus one ungraded line give 170 / 3 = 56.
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
                    // A word scoring below 60 is counted as an error. Words are appended to the
                    // shared mErrorWordList without clearing it first, so repeated calls
                    // accumulate entries.
                    if (result.getScore() < 60) {
                        mErrorWordList.add(result.getWord());
                        errCount++;
                    }
                }
            }
            // With an empty subtitle list the averages stay at their defaults and only isGraded is
            // set, which avoids a division by zero.
            if (all != 0) {
                dubScoreResult.errorWordCount = errCount;
                // Integer division truncates, so 170 / 3 gives 56, not 57.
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
            // -1 marks accuracy as absent; it overrides any computed average and also applies when
            // nothing was graded.
            dubScoreResult.accuracy = -1;
        }
        return dubScoreResult;
    }

    private DraftBoxCourse createDraftBoxCourse() {
        List<FZGradeResult> fzGradeResults = new ArrayList<>();
        List<Integer> dubCount = new ArrayList<>();
        FZGradeResult fzGradeResult;
        GradeResult gradeResult;
        // Both lists get exactly one entry per subtitle, with null where a line has no grade, so
        // the indexes stay aligned with the subtitle order.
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
        // Reuses the stored draft for this course if there is one, so saving again overwrites it
        // instead of creating a second record.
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
        // Counts sentences marked as recording and floors the result at 1, so max_srt is never
        // zero.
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
        draftBoxCourse.show_role = mRole;

        // 配音时长
        if (mStartDubTime == 0) {
            // With no timing in progress, only the accumulated durations are saved. Otherwise the
            // running segment is added: started 5000 ms ago with 3000 + 2000 accumulated gives
            // 10000.
            draftBoxCourse.dubDuration = (int) (mDubDuration + mLastDubDuration);
        } else {
            // The long sum is narrowed to int, so durations above Integer.MAX_VALUE milliseconds
            // wrap around.
            draftBoxCourse.dubDuration = (int) (System.currentTimeMillis() - mStartDubTime +
                    mDubDuration + mLastDubDuration);
        }

        // 配音得分
        draftBoxCourse.dubCount = mSerializationService.object2Json(dubCount);

        // 无背景音录音 数据版本2
        draftBoxCourse.version = isHaveNoBgRecord() ? 2 : 0;
        draftBoxCourse.gradeEngineType = FZPreferenceHelper.getInstance().getDubGradeType();
        return draftBoxCourse;
    }
}
