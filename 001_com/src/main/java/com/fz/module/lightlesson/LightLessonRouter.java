/*
 * Opens the light-lesson screens through ARouter: each static method builds a path, attaches its
 * arguments as named extras and navigates. Methods that take an Activity and request code start
 * the target for a result, so that Activity gets the outcome in onActivityResult under that code;
 * the rest navigate with no context and return nothing to the caller. Several paths are shared by
 * more than one method (main, modifyLevel, lessonIntroduce, starRule), which then differ only in
 * which extras they set. The extra keys are the contract with the receiving screens, so renaming a
 * key here without changing the reader leaves that field at its default there.
 */
package com.fz.module.lightlesson;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduce;

public class LightLessonRouter {

    /**
     * Started for a result, so the pay screen's outcome comes back to the given Activity under
     * requestCode. Five string extras are sent and none are checked, so a null id is passed
     * through as a null extra.
     */
    public static void openPayLightLesson(Activity activity, String courseId, String packageId, int requestCode, String levelId, String levelName, String activityId){
        ARouter.getInstance().build("/pay/lightLesson")
                .withString("courseId" , courseId)
                .withString("packageId" , packageId)
                .withString("levelId" , levelId)
                .withString("levelName" , levelName)
                .withString("activityId" , activityId)
                .navigation(activity , requestCode);
    }

    /**
     * Shares its path with openModifyLevelDetail; only the courseId extra is set here, so the
     * target sees no levelId.
     */
    public static void openModifyLevel(String mCourseId){
        ARouter.getInstance().build("/lightLesson/modifyLevel")
                .withString("courseId" , mCourseId)
                .navigation();
    }

    /**
     * The second argument is sent under the key "from", so the jump screen reads this flag as its
     * source value.
     */
    public static void openLessonJump(String lessonCourseId , String isLessonListTryLook){
        ARouter.getInstance().build("/lightLesson/jump")
                .withString("lessonCourseId" , lessonCourseId )
                .withString("from" , isLessonListTryLook)
                .navigation();
    }

    /**
     * Shares the main path with openMainWithLevel, but here the lessonId argument is sent under
     * the key "from" and no "lessonId", "mLevelId" or "mLevelName" extras are set.
     */
    public static void openMain(String mCourseId , String lessonId){
        ARouter.getInstance().build("/lightLesson/main")
                .withString("mCourseId" , mCourseId)
                .withString("from" , lessonId)
                .navigation();
    }

    /**
     * Only a course id and a display title are sent; the try-look screen gets no lesson or level
     * ids.
     */
    public static void openMainTryLook(String courseId , String title){
        ARouter.getInstance().build("/lightLesson/mainTryLook")
                .withString("courseId" , courseId)
                .withString("title" , title)
                .navigation();
    }

    /**
     * Same path as openModifyLevel with a levelId added, so the target can tell the two cases
     * apart by whether levelId is present.
     */
    public static void openModifyLevelDetail(String courseId , String levelId){
        ARouter.getInstance().build("/lightLesson/modifyLevel")
                .withString("courseId" , courseId)
                .withString("levelId" , levelId)
                .navigation();
    }

    /**
     * The keys do not follow the parameter names: levelId is sent as "mLightLessonId" and courseId
     * as "title", so callers must pass values in the order the prepare screen expects under those
     * keys.
     */
    public static void openPrepare(String courseId , String levelId){
        ARouter.getInstance().build("/lightLesson/prepare")
                .withString("mLightLessonId" , levelId)
                .withString("title" , courseId)
                .navigation();
    }

    /**
     * Same keys as openLessonJump but a different path; openLessonIntroduceRenew reuses this path
     * with renew extras instead.
     */
    public static void openLessonIntroduce(String lessonCourseId , String isLessonListTryLook){
        ARouter.getInstance().build("/lightLesson/lessonIntroduce")
                .withString("lessonCourseId" , lessonCourseId )
                .withString("from" , isLessonListTryLook)
                .navigation();
    }

    /**
     * The four lesson-step openers (letter spelling, show oral, video study, exercise) and
     * openKnowledgeExplain send the same four extras and start for a result, so a caller can treat
     * them alike and tell them apart by requestCode.
     */
    public static void openLetterSpelling(String courseId, String mLightLessonId, String mLightLessonDetailId, boolean isExpireTryLook, Activity activity, int requestCode) {
        ARouter.getInstance().build("/lightLesson/letterSpelling")
                .withString("courseId" , courseId)
                .withString("lessonId" , mLightLessonId)
                .withString("lessonDetailId" , mLightLessonDetailId)
                .withBoolean("isTryListen" , isExpireTryLook)
                .navigation(activity , requestCode);
    }

    public static void openShowOral(String courseId, String mLightLessonId, String mLightLessonDetailId, boolean isExpireTryLook, Activity activity, int requestCode) {
        ARouter.getInstance().build("/lightLesson/showOral")
                .withString("courseId" , courseId)
                .withString("lessonId" , mLightLessonId)
                .withString("lessonDetailId" , mLightLessonDetailId)
                .withBoolean("isTryListen" , isExpireTryLook)
                .navigation(activity , requestCode);
    }

    /**
     * The boolean is sent as "isTryListen"; for example openVideoStudy("c1", "l2", "d3", true,
     * act, 5) opens the video screen with isTryListen true and reports back to act with request
     * code 5.
     */
    public static void openVideoStudy(String courseId, String mLightLessonId, String mLightLessonDetailId, boolean isExpireTryLook, Activity activity, int requestCode) {
        ARouter.getInstance().build("/lightLesson/videoStudy")
                .withString("courseId" , courseId)
                .withString("lessonId" , mLightLessonId)
                .withString("lessonDetailId" , mLightLessonDetailId)
                .withBoolean("isTryListen" , isExpireTryLook)
                .navigation(activity , requestCode);
    }

    /**
     * withObject has ARouter's registered SerializationService turn the object into a string
     * extra, so a serialization service must be present and the target must read "courseIntroduce"
     * back as a CourseIntroduce.
     */
    public static void openCourseIntroduce(CourseIntroduce courseIntroduce){
        ARouter.getInstance().build("/lightLesson/courseIntroduce")
                .withObject("courseIntroduce" ,courseIntroduce )
                .navigation();
    }

    public static void openLessonExercise(String courseId, String lessonId, String lessonDetailId, boolean isTryListen, Activity activity, int requestCode) {
        ARouter.getInstance().build("/lightLesson/lessonExercise")
                .withString("courseId" , courseId)
                .withString("lessonId" , lessonId)
                .withString("lessonDetailId" , lessonDetailId)
                .withBoolean("isTryListen" , isTryListen)
                .navigation(activity , requestCode);
    }

    /**
     * Only the video address is sent; nothing is started for a result.
     */
    public static void openCourseIntroduceVideo(String videoUrl){
        ARouter.getInstance().build("/lightLesson/courseIntroduceVideo")
                .withString("videoUrl" , videoUrl)
                .navigation();

    }

    /**
     * Same path as openMain; here the lessonId argument travels under "lessonId" and the from
     * argument under "from", plus the level id and name.
     */
    public static void openMainWithLevel(String mCourseId , String mLevelId , String mLevelName , String from , String lessonId){
        ARouter.getInstance().build("/lightLesson/main")
                .withString("mCourseId" , mCourseId)
                .withString("mLevelId" , mLevelId)
                .withString("mLevelName" , mLevelName)
                .withString("lessonId" , lessonId)
                .withString("from" , from)
                .navigation();
    }

    /**
     * Shares the lessonIntroduce path; the renew flag goes under "isRenewCome" and the remaining
     * count under the int key "surplus_lessons", where e.g. surplus 3 is read back as 3.
     */
    public static void openLessonIntroduceRenew(String lessonCourseId , String isLessonListRenew , int surplus , String from){
        ARouter.getInstance().build("/lightLesson/lessonIntroduce")
                .withString("lessonCourseId" , lessonCourseId )
                .withString("isRenewCome" , isLessonListRenew)
                .withInt("surplus_lessons" , surplus)
                .withString("from" , from)
                .navigation();
    }

    /**
     * Sends both category levels and a title for the listing screen.
     */
    public static void openMore(String categoryId , String secondCategoryId , String title){
        ARouter.getInstance().build("/lightLesson/more")
                .withString("categoryId" , categoryId)
                .withString("secondCategoryId" , secondCategoryId)
                .withString("title" , title)
                .navigation();
    }

    /**
     * Unlike the other step openers, warm-up sends no lessonDetailId, only course, lesson and the
     * try-listen flag.
     */
    public static void openWarmUp(String courseId, String mLightLessonId, boolean isExpireTryLook, Activity activity, int requestCode) {
        ARouter.getInstance().build("/lightLesson/warmUp")
                .withString("courseId" , courseId)
                .withString("lessonId" , mLightLessonId)
                .withBoolean("isTryListen" , isExpireTryLook)
                .navigation(activity , requestCode);
    }

    /**
     * The aimStars argument is sent under the int key "level", not under a star key.
     */
    public static void openLearnResult(String courseId, String mLightLessonDetailId, String mLightLessonId, int aimStars){
        ARouter.getInstance().build("/lightLesson/learnResult")
                .withString("courseId" , courseId)
                .withString("lessonDetailId", mLightLessonDetailId)
                .withString("lessonId" , mLightLessonId)
                .withInt("level" , aimStars)
                .navigation();
    }

    /**
     * Sets only "isReviewLesson"; openStarRuleForLevel0 opens the same path with only "isLevel0",
     * so the rule screen sees at most one of the two flags from these callers.
     */
    public static void openStarRule(boolean isFromReviewLesson){
        ARouter.getInstance().build("/lightLesson/starRule")
                .withBoolean("isReviewLesson" , isFromReviewLesson)
                .navigation();
    }

    public static void openStarRuleForLevel0(){
        ARouter.getInstance().build("/lightLesson/starRule")
                .withBoolean("isLevel0" , true)
                .navigation();
    }

    /**
     * Started for a result like the other step openers, with the same four extras.
     */
    public static void openKnowledgeExplain(String courseId, String lessonId, String lessonDetailId, boolean isTryListen, Activity activity, int requestCode){
        ARouter.getInstance().build("/lightLesson/knowledgeExplain")
                .withString("courseId" , courseId)
                .withString("lessonId" , lessonId)
                .withString("lessonDetailId" , lessonDetailId)
                .withBoolean("isTryListen" , isTryListen)
                .navigation(activity , requestCode);
    }

    /**
     * The class id is sent as "classId" and the work id as "workId"; isLookOther is sent
     * unchanged.
     */
    public static void openShowOralDetail(String courseId, String mClassId, boolean isLookOther, String workId){
        ARouter.getInstance().build("/lightLesson/showOralDetail")
                .withString("courseId" , courseId)
                .withString("classId" , mClassId)
                .withBoolean("isLookOther" , isLookOther)
                .withString("workId" , workId)
                .navigation();
    }

    /**
     * The lessonId parameter is sent under "lessonDetailId", and no "lessonId" extra is set; three
     * booleans and the int level are passed unchanged.
     */
    public static void openLessonDetail(String courseId, String lessonId, boolean isTryListen,boolean isTodayLesson, boolean isLessonTimes, int level, String from){
        ARouter.getInstance().build("/lightLesson/lessonDetail")
                .withString("courseId" , courseId)
                .withString("lessonDetailId" , lessonId)
                .withBoolean("isTryListen" , isTryListen)
                .withBoolean("isTodayLesson" , isTodayLesson)
                .withBoolean("isLessonTimes" , isLessonTimes)
                .withInt("level" , level)
                .withString("from" , from)
                .navigation();
    }

    /**
     * Sends both lesson ids, the two flags, a title and the level, so the completion screen gets
     * everything it reads from this one intent.
     */
    public static void openLessonAllComplete(String courseId, String lessonDetailId, String lessonId,boolean isHaveLearnResult, boolean isTodayLesson , String lessonTitle , int level){
        ARouter.getInstance().build("/lightLesson/lessonAllComplete")
                .withString("courseId" , courseId)
                .withString("lessonDetailId" , lessonDetailId)
                .withString("lessonId" , lessonId)
                .withBoolean("isHaveLearnResult" , isHaveLearnResult)
                .withBoolean("isTodayLesson" , isTodayLesson)
                .withString("lessonTitle" , lessonTitle)
                .withInt("level" , level)
                .navigation();
    }

    /**
     * Keys here carry the "m" prefix ("mCourseId", "mClassId"), unlike the "courseId" and
     * "classId" keys used by other paths.
     */
    public static void openWorkWall(String mCourseId, String mClassId, boolean isTeacher){
        ARouter.getInstance().build("/lightLesson/workWall")
                .withString("mCourseId" , mCourseId)
                .withString("mClassId" , mClassId)
                .withBoolean("isTeacher" , isTeacher)
                .navigation();
    }

    /**
     * The unread-message flag and source go under "mUnReadMessage" and "mFrom".
     */
    public static void openMyCreation(String mCourseId, boolean mUnReadMessage, String mFrom){
        ARouter.getInstance().build("/lightLesson/myCreation")
                .withString("mCourseId" , mCourseId)
                .withBoolean("mUnReadMessage" , mUnReadMessage)
                .withString("mFrom" , mFrom)
                .navigation();
    }

    /**
     * The id argument is sent as "courseId" and categoryId as "classId", so the review screen
     * reads the category under the class key.
     */
    public static void openReviewLesson(String id, String categoryId){
        ARouter.getInstance().build("/lightLesson/reviewLesson")
                .withString("courseId" , id)
                .withString("classId" , categoryId)
                .navigation();
    }

}
