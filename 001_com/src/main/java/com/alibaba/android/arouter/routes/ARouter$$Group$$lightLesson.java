/*
 * Registers the activity routes of the lightLesson group into a route table that the caller passes
 * in. ARouter calls loadInto with its atlas map when the group is first needed. Each put binds a
 * path key to a RouteMeta. The RouteMeta holds the target activity class, a lowercase path, the
 * group name, a map from parameter name to type code, a priority of -1 and an int extra. The class
 * keeps no state; its only effect is inserting into the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.lightlesson.DubTestActivity;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceActivity;
import com.fz.module.lightlesson.courseIntroduce.CourseIntroduceVideoActivity;
import com.fz.module.lightlesson.detail.CourseDetailActivity;
import com.fz.module.lightlesson.detail.LessonAllCompleteActivity;
import com.fz.module.lightlesson.introduce.LightLessonIntroduceActivity;
import com.fz.module.lightlesson.learnResult.LearnResultActivity;
import com.fz.module.lightlesson.learnResult.StarRuleActivity;
import com.fz.module.lightlesson.lessonExercise.exercise.ExerciseActivity;
import com.fz.module.lightlesson.lessonExercise.explain.ExplainExerciseActivity;
import com.fz.module.lightlesson.lessonExercise.letterSpelling.LetterSpellingActivity;
import com.fz.module.lightlesson.lessonExercise.showOral.ShowOralActivity;
import com.fz.module.lightlesson.lessonExercise.showOral.detail.ShowOralDetailActivity;
import com.fz.module.lightlesson.lessonHome.LessonHomeActivity;
import com.fz.module.lightlesson.lessonJump.LessonJumpActivity;
import com.fz.module.lightlesson.lessonMainTryLook.LightLessonMainTryLookActivity;
import com.fz.module.lightlesson.lessonWarmUp.LessonWarmUpActivity;
import com.fz.module.lightlesson.levelUnit.LevelUnitActivity;
import com.fz.module.lightlesson.moreLightlesson.MoreLightLessonActivity;
import com.fz.module.lightlesson.myCreation.MyCreationActivity;
import com.fz.module.lightlesson.prepare.LightLessonPrepareActivity;
import com.fz.module.lightlesson.purchasedList.PurchasedLightCourseActivity;
import com.fz.module.lightlesson.review.CourseReviewActivity;
import com.fz.module.lightlesson.videoStudy.VideoStudyActivity;
import com.fz.module.lightlesson.workWall.LessonWorkWallActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can create it and fill this group's routes on demand. It
 * has no fields, so a second loadInto call just puts the same entries again and overwrites them.
 */
public class ARouter$$Group$$lightLesson implements IRouteGroup {
  /**
   * Adds 25 entries with 25 distinct keys, so the map grows by at most 25; keys already present
   * are replaced. Callers reach a route by its map key, so renaming a key changes the string every
   * navigation must use.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is built with a double-brace initializer, which makes an anonymous
    // HashMap subclass. Its keys are the extra names the route declares, and each value is the
    // router's type code for that extra. Order of puts inside it does not matter. This route and
    // most others pass Integer.MIN_VALUE as the extra.
    atlas.put("/lightLesson/courseIntroduce", RouteMeta.build(RouteType.ACTIVITY, CourseIntroduceActivity.class, "/lightlesson/courseintroduce", "lightlesson", new HashMap<String, Integer>() {{put("courseIntroduce", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/courseIntroduceVideo", RouteMeta.build(RouteType.ACTIVITY, CourseIntroduceVideoActivity.class, "/lightlesson/courseintroducevideo", "lightlesson", new HashMap<String, Integer>() {{put("videoUrl", 8); }}, -1, Integer.MIN_VALUE));
    // Five parameters: four share code 8 and highestScore alone has code 3. If the matching field
    // in the target activity changes type, its code here must change with it.
    atlas.put("/lightLesson/dubTest", RouteMeta.build(RouteType.ACTIVITY, DubTestActivity.class, "/lightlesson/dubtest", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("highestScore", 3); put("videoId", 8); put("courseId", 8); put("lessonDetailId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/jump", RouteMeta.build(RouteType.ACTIVITY, LessonJumpActivity.class, "/lightlesson/jump", "lightlesson", new HashMap<String, Integer>() {{put("from", 8); put("lessonCourseId", 8); }}, -1, Integer.MIN_VALUE));
    // First of ten routes whose extra is 1 rather than Integer.MIN_VALUE. The others are
    // learnResult, lessonAllComplete, lessonDetail, lessonExercise, letterSpelling, showOral,
    // showOralDetail, videoStudy and warmUp. Interceptors that read the extra can tell these apart
    // from the rest.
    atlas.put("/lightLesson/knowledgeExplain", RouteMeta.build(RouteType.ACTIVITY, ExplainExerciseActivity.class, "/lightlesson/knowledgeexplain", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); put("lessonDetailId", 8); }}, -1, 1));
    atlas.put("/lightLesson/learnResult", RouteMeta.build(RouteType.ACTIVITY, LearnResultActivity.class, "/lightlesson/learnresult", "lightlesson", new HashMap<String, Integer>() {{put("level", 3); put("lessonId", 8); put("courseId", 8); put("lessonDetailId", 8); }}, -1, 1));
    // The largest map in this group has seven parameters. Its two flags, isTodayLesson and
    // isHaveLearnResult, carry code 0, the same code as isTryListen elsewhere.
    atlas.put("/lightLesson/lessonAllComplete", RouteMeta.build(RouteType.ACTIVITY, LessonAllCompleteActivity.class, "/lightlesson/lessonallcomplete", "lightlesson", new HashMap<String, Integer>() {{put("lessonTitle", 8); put("level", 3); put("lessonId", 8); put("courseId", 8); put("isTodayLesson", 0); put("lessonDetailId", 8); put("isHaveLearnResult", 0); }}, -1, 1));
    // This route declares the same level code (3) as learnResult and lessonAllComplete, so one
    // value can be forwarded between these screens unchanged.
    atlas.put("/lightLesson/lessonDetail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/lightlesson/lessondetail", "lightlesson", new HashMap<String, Integer>() {{put("level", 3); put("from", 8); put("isLessonTimes", 0); put("courseId", 8); put("isTryListen", 0); put("isTodayLesson", 0); put("lessonDetailId", 8); }}, -1, 1));
    atlas.put("/lightLesson/lessonExercise", RouteMeta.build(RouteType.ACTIVITY, ExerciseActivity.class, "/lightlesson/lessonexercise", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); put("lessonDetailId", 8); }}, -1, 1));
    // isRenewCome has code 8, like the id fields, rather than code 0 like the other is-prefixed
    // flags, so callers must supply it the same way they supply the ids.
    atlas.put("/lightLesson/lessonIntroduce", RouteMeta.build(RouteType.ACTIVITY, LightLessonIntroduceActivity.class, "/lightlesson/lessonintroduce", "lightlesson", new HashMap<String, Integer>() {{put("isRenewCome", 8); put("from", 8); put("surplus_lessons", 3); put("lessonCourseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/letterSpelling", RouteMeta.build(RouteType.ACTIVITY, LetterSpellingActivity.class, "/lightlesson/letterspelling", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); put("lessonDetailId", 8); }}, -1, 1));
    // Parameter names keep their m prefix, for example mLevelId and mCourseId. The keys must match
    // the declared names exactly, so the prefix must be used when passing extras.
    atlas.put("/lightLesson/main", RouteMeta.build(RouteType.ACTIVITY, LessonHomeActivity.class, "/lightlesson/main", "lightlesson", new HashMap<String, Integer>() {{put("mLevelId", 8); put("lessonId", 8); put("from", 8); put("mCourseId", 8); put("mLevelName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/mainTryLook", RouteMeta.build(RouteType.ACTIVITY, LightLessonMainTryLookActivity.class, "/lightlesson/maintrylook", "lightlesson", new HashMap<String, Integer>() {{put("title", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/modifyLevel", RouteMeta.build(RouteType.ACTIVITY, LevelUnitActivity.class, "/lightlesson/modifylevel", "lightlesson", new HashMap<String, Integer>() {{put("levelId", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/more", RouteMeta.build(RouteType.ACTIVITY, MoreLightLessonActivity.class, "/lightlesson/more", "lightlesson", new HashMap<String, Integer>() {{put("title", 8); put("secondCategoryId", 8); put("categoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/myCreation", RouteMeta.build(RouteType.ACTIVITY, MyCreationActivity.class, "/lightlesson/mycreation", "lightlesson", new HashMap<String, Integer>() {{put("mFrom", 8); put("mCourseId", 8); put("mUnReadMessage", 0); }}, -1, Integer.MIN_VALUE));
    // Uses the same parameter names and codes as /mainCourse/prepare in the mainCourse group,
    // though each points to its own activity class.
    atlas.put("/lightLesson/prepare", RouteMeta.build(RouteType.ACTIVITY, LightLessonPrepareActivity.class, "/lightlesson/prepare", "lightlesson", new HashMap<String, Integer>() {{put("title", 8); put("mLightLessonId", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map marks a route that declares no extras; nothing is put for it.
    atlas.put("/lightLesson/purchasedList", RouteMeta.build(RouteType.ACTIVITY, PurchasedLightCourseActivity.class, "/lightlesson/purchasedlist", "lightlesson", null, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/reviewLesson", RouteMeta.build(RouteType.ACTIVITY, CourseReviewActivity.class, "/lightlesson/reviewlesson", "lightlesson", new HashMap<String, Integer>() {{put("classId", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/showOral", RouteMeta.build(RouteType.ACTIVITY, ShowOralActivity.class, "/lightlesson/showoral", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); put("lessonDetailId", 8); }}, -1, 1));
    atlas.put("/lightLesson/showOralDetail", RouteMeta.build(RouteType.ACTIVITY, ShowOralDetailActivity.class, "/lightlesson/showoraldetail", "lightlesson", new HashMap<String, Integer>() {{put("classId", 8); put("courseId", 8); put("workId", 8); put("lessonDetailId", 8); put("isLookOther", 0); }}, -1, 1));
    // Both parameters of this route are code-0 flags, and it keeps the Integer.MIN_VALUE extra.
    atlas.put("/lightLesson/starRule", RouteMeta.build(RouteType.ACTIVITY, StarRuleActivity.class, "/lightlesson/starrule", "lightlesson", new HashMap<String, Integer>() {{put("isReviewLesson", 0); put("isLevel0", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/lightLesson/videoStudy", RouteMeta.build(RouteType.ACTIVITY, VideoStudyActivity.class, "/lightlesson/videostudy", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); put("lessonDetailId", 8); }}, -1, 1));
    // Has extra 1 like the other exercise routes but declares only three parameters, without
    // lessonDetailId.
    atlas.put("/lightLesson/warmUp", RouteMeta.build(RouteType.ACTIVITY, LessonWarmUpActivity.class, "/lightlesson/warmup", "lightlesson", new HashMap<String, Integer>() {{put("lessonId", 8); put("courseId", 8); put("isTryListen", 0); }}, -1, 1));
    atlas.put("/lightLesson/workWall", RouteMeta.build(RouteType.ACTIVITY, LessonWorkWallActivity.class, "/lightlesson/workwall", "lightlesson", new HashMap<String, Integer>() {{put("mCourseId", 8); put("isTeacher", 0); put("mClassId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
