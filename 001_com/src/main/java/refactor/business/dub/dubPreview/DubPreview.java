/*
 * Bundles everything about one finished dub as a plain bean of public fields: its media files,
 * course, grading, cooperation partner, where it was started from and its publish state. Callers
 * set fields directly, or use lightLessonDubPreview for a light lesson. The predicates below
 * derive the dub's source from which ids are set, so more than one of them can be true at once.
 * Because it implements Serializable, every non-primitive field type must also be serializable, or
 * writing it into an intent fails at runtime.
 */
package refactor.business.dub.dubPreview;

import com.fz.lib.utils.FZUtils;

import java.io.Serializable;
import java.util.List;

import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.business.schoolClass.model.bean.FZUploadSentence;
import refactor.common.base.FZBean;

/**
 * A finished dub handed from the dubbing screen to the preview: its media files, the course, the
 * grading, where it was started from (task, contest, class, plan) and, once published, the show.
 */
public class DubPreview implements FZBean, Serializable {
    // 媒体文件
    public String videoPath;
    public String audioPath;
    public String audioWavPath;
    public String bgWavPath;
    public String bgPcmPath;
    public String mixPcmPath;
    public String oneDubPcmPath;
    public String rootDir;
    public String originalRecordDir;
    public int bgTime;
    public int dubDuration;
    public int totalRecordCount;
    public DubMode dubMode;
    public String dubModel;

    // 课程
    public String courseId;
    public String courseTitle;
    public String cover;
    public FZCourseDetail course;
    public String subtitle_en;
    public String if_subtitle;
    public String videoUrl;
    public String mini_id;
    public String mini_path;

    // 评分
    public FZDubScoreResult scoreResult;
    public int gradeType;
    public String gradeResult;
    public boolean isConsumeCard;
    public List<String> words;
    public List<FZUploadSentence> sentences;

    // 合作配音
    public int role;
    public boolean isCooperation;
    public boolean isCooperationNew;
    public String cooperationId;
    public String cooperationUid;
    public String cooperationName;
    public String cooperationSentence;

    // 来源
    public String from;
    public String taskId;
    public String contestId;
    public String groupId;
    public String groupName;
    public int groupLevel;
    public int matchType;
    public String mMatchSelfGroupId;
    public String classGroupId;
    public String classTaskId;
    public String grade;
    public String userPlanId;
    public String learnPlanId;
    public String syncPracticePartId;
    public String skip_url;
    public String hasWordExercise;
    public String courseIdListStr;
    public String lightLessonCourseId;
    public String lightLessonDetailId;
    public String lightLessonId;
    public int lightLessonHighestScore;
    public boolean isFromCloudDraft;
    /**
     * Read by DubPreviewActivity.onBackPressed: while this is false, back presses never leave the
     * preview, even when the fragment answers true.
     */
    public boolean isCanBack;
    public boolean isOnlyPreview;

    // 发布
    public boolean isShowVisible;
    public boolean isPublished;
    public String showId;
    public String shareUrl;
    public String audioUrl;
    public int shows;
    public String fans;

    /**
     * Sets only the fields a light lesson uses. Every other field keeps its Java default (null, 0
     * or false). For example, isCanBack stays false, so back is blocked in DubPreviewActivity, and
     * isTask, isContest and the other source checks all answer false.
     */
    public static DubPreview lightLessonDubPreview(String courseId, String videoPath, String audioPath, String cover,
                                                   String courseTitle, FZDubScoreResult scoreResult, String lightLessonCourseId,
                                                   String lightLessonDetailId, String lightLessonId, int lightLessonHighestScore,
                                                   int dubDuration, boolean isOnlyPreview, int gradeType, String gradeResult) {
        DubPreview preview = new DubPreview();
        preview.courseId = courseId;
        preview.videoPath = videoPath;
        preview.audioPath = audioPath;
        preview.cover = cover;
        preview.courseTitle = courseTitle;
        preview.scoreResult = scoreResult;
        preview.lightLessonCourseId = lightLessonCourseId;
        preview.lightLessonDetailId = lightLessonDetailId;
        preview.lightLessonId = lightLessonId;
        preview.lightLessonHighestScore = lightLessonHighestScore;
        preview.dubDuration = dubDuration;
        preview.isOnlyPreview = isOnlyPreview;
        preview.gradeType = gradeType;
        preview.gradeResult = gradeResult;
        return preview;
    }

    /**
     * Each source check tests only its own id against FZUtils.isNullOrEmpty and never looks at the
     * id's value, so any id that check accepts marks the dub as coming from that source.
     */
    public boolean isTask() {
        return !FZUtils.isNullOrEmpty(taskId);
    }

    public boolean isContest() {
        return !FZUtils.isNullOrEmpty(contestId);
    }

    public boolean isClassTask() {
        return !FZUtils.isNullOrEmpty(classTaskId);
    }

    public boolean isUserPlan() {
        return !FZUtils.isNullOrEmpty(userPlanId);
    }

    public boolean isSyncPractice() {
        return !FZUtils.isNullOrEmpty(syncPracticePartId);
    }

    /**
     * Looks only at the gradeResult text and does not consult gradeType.
     */
    public boolean isHaveGradeResult() {
        return !FZUtils.isNullOrEmpty(gradeResult);
    }

    /**
     * Dubbed together with the original's other role rather than with another user.
     */
    public boolean isOriginCooperation() {
        // For example, isCooperation true with cooperationUid "0" or an empty uid gives true; the
        // same flag with cooperationUid "123" gives false; with both cooperation flags false the
        // answer is false whatever the uid.
        return (isCooperation || isCooperationNew) && (FZUtils.isNullOrEmpty(cooperationUid) || "0".equals(cooperationUid));
    }

    /**
     * The voice without background goes up with the dub only when the dub was graded.
     */
    public boolean isNeedUploadMyVoice() {
        // For example, gradeType 0 with originalRecordDir set gives false, gradeType 2 with a
        // non-empty directory gives true, and any negative gradeType also gives false.
        return gradeType > 0 && !FZUtils.isNullOrEmpty(originalRecordDir);
    }
}
