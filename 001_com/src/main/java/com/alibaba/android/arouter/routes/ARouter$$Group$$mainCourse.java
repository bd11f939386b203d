/*
 * Registers 19 activity routes of the mainCourse group into the atlas map that the router passes
 * to loadInto. Each key maps to a RouteMeta with the activity class, a lowercase path, the group
 * name "maincourse", a parameter-type map or null, priority -1 and an int extra. The class is
 * stateless, and calling it again overwrites the same 19 keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.maincourse.courseList.MainCourseListActivity;
import com.fz.module.maincourse.coursePoster.MainCoursePosterActivity;
import com.fz.module.maincourse.introduce.MainCourseIntroduceActivity;
import com.fz.module.maincourse.lessonList.LessonListActivity;
import com.fz.module.maincourse.lessonReport.LessonReportActivity;
import com.fz.module.maincourse.lessonTest.LessonTestActivity;
import com.fz.module.maincourse.lessonTest.test.TestLessonTestActivity;
import com.fz.module.maincourse.lessonVideo.LessonVideoActivity;
import com.fz.module.maincourse.mainCourseHome.MainCourseHomeActivity;
import com.fz.module.maincourse.mainJump.MainCourseJumpActivity;
import com.fz.module.maincourse.moreMainCourse.MoreMainCourseActivity;
import com.fz.module.maincourse.myGroupBooking.GroupBookingListActivity;
import com.fz.module.maincourse.myMainCourse.MyMainCourseActivity;
import com.fz.module.maincourse.prepare.MainLessonPrepareActivity;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourseActivity;
import com.fz.module.maincourse.studyReport.StudyReportActivity;
import com.fz.module.maincourse.unitReport.UnitReportActivity;
import com.fz.module.maincourse.videoQuestion.VideoQuestionActivity;
import com.fz.module.maincourse.wrongBook.WrongBookActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys use the mixed-case prefix /mainCourse/, while the stored path and group name are all
 * lowercase; only the keys appear in the map.
 */
public class ARouter$$Group$$mainCourse implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // First of four routes with extra 1; the others are lessonReport, myMainCourse and
    // videoQuestion. Interceptors reading the extra can treat these four differently from the
    // Integer.MIN_VALUE routes.
    atlas.put("/mainCourse/detail", RouteMeta.build(RouteType.ACTIVITY, MainCourseHomeActivity.class, "/maincourse/detail", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); put("unitId", 8); }}, -1, 1));
    atlas.put("/mainCourse/introduce", RouteMeta.build(RouteType.ACTIVITY, MainCourseIntroduceActivity.class, "/maincourse/introduce", "maincourse", new HashMap<String, Integer>() {{put("courseType", 8); put("mainCourseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/jump", RouteMeta.build(RouteType.ACTIVITY, MainCourseJumpActivity.class, "/maincourse/jump", "maincourse", new HashMap<String, Integer>() {{put("lessonCourseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/lessonReport", RouteMeta.build(RouteType.ACTIVITY, LessonReportActivity.class, "/maincourse/lessonreport", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); put("unitId", 8); put("lessonId", 8); }}, -1, 1));
    // Null parameter maps here and on myGroupBooking, myMainCourse, testLessonTest and
    // toMainCoursePurchasedList mean those routes declare no extras.
    atlas.put("/mainCourse/list", RouteMeta.build(RouteType.ACTIVITY, MainCourseListActivity.class, "/maincourse/list", "maincourse", null, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/moreMainCourse", RouteMeta.build(RouteType.ACTIVITY, MoreMainCourseActivity.class, "/maincourse/moremaincourse", "maincourse", new HashMap<String, Integer>() {{put("title", 8); put("secondCategoryId", 8); put("categoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/myGroupBooking", RouteMeta.build(RouteType.ACTIVITY, GroupBookingListActivity.class, "/maincourse/mygroupbooking", "maincourse", null, -1, Integer.MIN_VALUE));
    // Takes extra 1 even though it declares no parameters, so the extra flag does not depend on
    // the parameter map.
    atlas.put("/mainCourse/myMainCourse", RouteMeta.build(RouteType.ACTIVITY, MyMainCourseActivity.class, "/maincourse/mymaincourse", "maincourse", null, -1, 1));
    atlas.put("/mainCourse/poster", RouteMeta.build(RouteType.ACTIVITY, MainCoursePosterActivity.class, "/maincourse/poster", "maincourse", new HashMap<String, Integer>() {{put("isPay", 0); put("mainCourseId", 8); put("lessonId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/prepare", RouteMeta.build(RouteType.ACTIVITY, MainLessonPrepareActivity.class, "/maincourse/prepare", "maincourse", new HashMap<String, Integer>() {{put("title", 8); put("mLightLessonId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/testLessonTest", RouteMeta.build(RouteType.ACTIVITY, TestLessonTestActivity.class, "/maincourse/testlessontest", "maincourse", null, -1, Integer.MIN_VALUE));
    // Six parameters, including two code-0 flags, isPay and isSee. toLessonVideo declares the same
    // six names plus lessonId and type.
    atlas.put("/mainCourse/toLessonList", RouteMeta.build(RouteType.ACTIVITY, LessonListActivity.class, "/maincourse/tolessonlist", "maincourse", new HashMap<String, Integer>() {{put("cover", 8); put("isPay", 0); put("isSee", 0); put("mainCourseId", 8); put("unitId", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // The largest map in this file has nine parameters. testList is the only one with code 10,
    // while startIndex, count and type share code 3. A caller must supply testList in the form
    // that code expects.
    atlas.put("/mainCourse/toLessonTest", RouteMeta.build(RouteType.ACTIVITY, LessonTestActivity.class, "/maincourse/tolessontest", "maincourse", new HashMap<String, Integer>() {{put("cover", 8); put("testList", 10); put("startIndex", 3); put("isPay", 0); put("mainCourseId", 8); put("count", 3); put("lessonId", 8); put("unitId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/toLessonVideo", RouteMeta.build(RouteType.ACTIVITY, LessonVideoActivity.class, "/maincourse/tolessonvideo", "maincourse", new HashMap<String, Integer>() {{put("cover", 8); put("isPay", 0); put("isSee", 0); put("mainCourseId", 8); put("lessonId", 8); put("unitId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/toMainCoursePurchasedList", RouteMeta.build(RouteType.ACTIVITY, PurchasedMainCourseActivity.class, "/maincourse/tomaincoursepurchasedlist", "maincourse", null, -1, Integer.MIN_VALUE));
    // Only mainCourseId is declared, with code 8, as on wrongBook; both activities read one id.
    atlas.put("/mainCourse/toStudyReport", RouteMeta.build(RouteType.ACTIVITY, StudyReportActivity.class, "/maincourse/tostudyreport", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mainCourse/toUnitReport", RouteMeta.build(RouteType.ACTIVITY, UnitReportActivity.class, "/maincourse/tounitreport", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); put("unitId", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same three ids as lessonReport and also uses extra 1, so the two routes can be
    // reached with the same extras.
    atlas.put("/mainCourse/videoQuestion", RouteMeta.build(RouteType.ACTIVITY, VideoQuestionActivity.class, "/maincourse/videoquestion", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); put("lessonId", 8); put("unitId", 8); }}, -1, 1));
    atlas.put("/mainCourse/wrongBook", RouteMeta.build(RouteType.ACTIVITY, WrongBookActivity.class, "/maincourse/wrongbook", "maincourse", new HashMap<String, Integer>() {{put("mainCourseId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
