/*
 * Serializable argument holder for starting dubbing. It carries course, class-task, plan,
 * light-lesson, cooperation and contest fields. Callers set the public fields directly or use one
 * of two factories that fill a subset. Unset fields keep their Java defaults, except playProgress,
 * which starts at "0". Being Serializable lets it travel in an intent and be read back by
 * FZDubbingActivity_Binder under the "extra" key.
 */
package refactor.business.dub.dubbing;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.business.dub.model.bean.FZCourseDetail;

public class FZDubbingActivityExtra implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect; // robust 热修复补丁入口

    public String courseId;
    /**
     * As a non-transient field of a Serializable class, the course object must itself be
     * serializable at runtime, or writing the extra throws NotSerializableException.
     */
    public FZCourseDetail course;
    public long album_id;
    public String from;
    public String videoUrl;
    public String subtitle_en;
    public int role;
    public String classTaskId;
    public String hasWordExercise;
    /**
     * Stored as a string rather than a number; it starts at "0".
     */
    public String playProgress = "0";
    public String if_subtitle;
    public String grade;
    public String skip_url;
    public String classGroupId;
    public String selfMarchGroupId;
    public String learnPlanId;
    public String userPlanId;
    public String taskId;
    public String groupId;
    public String groupName;
    public String courseIdListStr;
    public String cloudDraftFile;//云端草稿文件
    public String cloudDraftFileMd5;
    public int groupLevel;
    public boolean isCanFreeGrade;
    public String lightLessonCourseId;
    public String lightLessonDetailId;
    public String lightLessonId;
    public int lightLessonHighestScore;
    public String syncPracticePartId;
    public String cooperationId;
    public String cooperationName;
    public String cooperationAudio;
    public String cooperationAvatar;
    public String cooperationUid;
    public String cooperationSentence;
    public boolean isCooperationOriginal;
    public String contestId;
    public int matchType;

    /**
     * Sets only courseId, cloudDraftFile and cloudDraftFileMd5; every other field keeps its
     * default.
     */
    public static FZDubbingActivityExtra cloudDraftExtra(String courseId, String cloudDraftFile, String cloudDraftFileMd5) {
        if(PatchProxy.isSupport(new Object[]{courseId, cloudDraftFile, cloudDraftFileMd5}, null, changeQuickRedirect, true, 31116, new Class[]{String.class, String.class, String.class}, FZDubbingActivityExtra.class)){
            return (FZDubbingActivityExtra) PatchProxy.accessDispatch(new Object[]{courseId, cloudDraftFile, cloudDraftFileMd5}, null, changeQuickRedirect, true, 31116, new Class[]{String.class, String.class, String.class}, FZDubbingActivityExtra.class);
        }

        FZDubbingActivityExtra extra=new FZDubbingActivityExtra();
        extra.courseId=courseId;
        extra.cloudDraftFile=cloudDraftFile;
        extra.cloudDraftFileMd5=cloudDraftFileMd5;
        return extra;
    }

    /**
     * Sets the course id, the four light-lesson fields, and isCanFreeGrade, which is always true
     * on this path; the other fields keep their defaults.
     */
    public static FZDubbingActivityExtra lightLessonExtra(String courseId,
            String lightLessonCourseId,String lightLessonDetailId,String lightLessonId,int lightLessonHighestScore){
        if(PatchProxy.isSupport(new Object[]{courseId, lightLessonCourseId, lightLessonDetailId, lightLessonId, new Integer(lightLessonHighestScore)}, null, changeQuickRedirect, true, 31115, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, FZDubbingActivityExtra.class)){
            return (FZDubbingActivityExtra) PatchProxy.accessDispatch(new Object[]{courseId, lightLessonCourseId, lightLessonDetailId, lightLessonId, new Integer(lightLessonHighestScore)}, null, changeQuickRedirect, true, 31115, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, FZDubbingActivityExtra.class);
        }

        FZDubbingActivityExtra extra=new FZDubbingActivityExtra();
        extra.courseId=courseId;
        extra.lightLessonCourseId=lightLessonCourseId;
        extra.lightLessonDetailId=lightLessonDetailId;
        extra.lightLessonId=lightLessonId;
        extra.isCanFreeGrade=true;
        extra.lightLessonHighestScore=lightLessonHighestScore;
        return extra;
    }


}
