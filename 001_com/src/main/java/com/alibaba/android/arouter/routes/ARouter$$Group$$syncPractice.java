/*
 * Fills the route table with the screens of the syncPractice group. Each put maps a camel-case
 * path to an Activity class, plus its lowercase path, the group name, an optional map of parameter
 * names to type codes, priority -1 and an int extra. Callers navigate by these keys. The parameter
 * maps let the router convert named values, such as ones parsed from a URI, before the Activity
 * reads them. The puts are independent, so their order matters only if two share a key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.syncpractice.addBook.AddBookActivity;
import com.fz.module.syncpractice.addTextbook.AddTextbookActivity;
import com.fz.module.syncpractice.bookMain.TextBookMainActivity;
import com.fz.module.syncpractice.bookManager.BookManageActivity;
import com.fz.module.syncpractice.booklist.TextBookListActivity;
import com.fz.module.syncpractice.followUp.complete.CompleteActivity;
import com.fz.module.syncpractice.followUp.sentence.SentenceFollowUpActivity;
import com.fz.module.syncpractice.followUp.word.WordFollowUpActivity;
import com.fz.module.syncpractice.lessonDetail.LessonDetailActivity;
import com.fz.module.syncpractice.practiceDetail.PracticeDetailActivity;
import com.fz.module.syncpractice.unitPractice.UnitPracticeActivity;
import com.fz.module.syncpractice.unitPractice.practiceTest.BasePracticeActivity;
import com.fz.module.syncpractice.unitPractice.practiceTest.BaseTestActivity;
import com.fz.module.syncpractice.unitPractice.practiceTest.ErrorPracticeActivity;
import com.fz.module.syncpractice.unitPractice.practiceTest.UpPracticeActivity;
import com.fz.module.syncpractice.unitPractice.practiceTest.UpTestActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$syncPractice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra is 1 on some routes here and Integer.MIN_VALUE on others; code that reads a
    // route's extra can use it to tell them apart.
    atlas.put("/syncPractice/addBook", RouteMeta.build(RouteType.ACTIVITY, AddBookActivity.class, "/syncpractice/addbook", "syncpractice", null, -1, 1));
    // Each double-brace HashMap is an anonymous subclass built anew on every loadInto call;
    // gradeId and publishId share type code 8.
    atlas.put("/syncPractice/addTextbook", RouteMeta.build(RouteType.ACTIVITY, AddTextbookActivity.class, "/syncpractice/addtextbook", "syncpractice", new HashMap<String, Integer>() {{put("gradeId", 8); put("publishId", 8); }}, -1, 1));
    atlas.put("/syncPractice/basePractice", RouteMeta.build(RouteType.ACTIVITY, BasePracticeActivity.class, "/syncpractice/basepractice", "syncpractice", null, -1, 1));
    atlas.put("/syncPractice/baseTest", RouteMeta.build(RouteType.ACTIVITY, BaseTestActivity.class, "/syncpractice/basetest", "syncpractice", null, -1, 1));
    // The key says bookDetail but the target is PracticeDetailActivity; navigate by the key, not
    // by the class name.
    atlas.put("/syncPractice/bookDetail", RouteMeta.build(RouteType.ACTIVITY, PracticeDetailActivity.class, "/syncpractice/bookdetail", "syncpractice", new HashMap<String, Integer>() {{put("from", 8); put("bookId", 8); }}, -1, 1));
    // bookListView and bookMainView carry the Integer.MIN_VALUE extra, unlike the addBook-style
    // routes above that use 1.
    atlas.put("/syncPractice/bookListView", RouteMeta.build(RouteType.ACTIVITY, TextBookListActivity.class, "/syncpractice/booklistview", "syncpractice", null, -1, -2147483648));
    atlas.put("/syncPractice/bookMainView", RouteMeta.build(RouteType.ACTIVITY, TextBookMainActivity.class, "/syncpractice/bookmainview", "syncpractice", new HashMap<String, Integer>() {{put("from", 8); }}, -1, -2147483648));
    // errorPractice declares no parameters, so nothing is converted for it.
    atlas.put("/syncPractice/errorPractice", RouteMeta.build(RouteType.ACTIVITY, ErrorPracticeActivity.class, "/syncpractice/errorpractice", "syncpractice", null, -1, 1));
    // followUpComplete goes to CompleteActivity with no parameters.
    atlas.put("/syncPractice/followUpComplete", RouteMeta.build(RouteType.ACTIVITY, CompleteActivity.class, "/syncpractice/followupcomplete", "syncpractice", null, -1, 1));
    // Key lessonPractice targets LessonDetailActivity with nine parameters, all code 8, and the
    // Integer.MIN_VALUE extra, while the follow-up routes below use 1.
    atlas.put("/syncPractice/lessonPractice", RouteMeta.build(RouteType.ACTIVITY, LessonDetailActivity.class, "/syncpractice/lessonpractice", "syncpractice", new HashMap<String, Integer>() {{put("lessonTitle", 8); put("partId", 8); put("lessonId", 8); put("unitId", 8); put("albumId", 8); put("albumTitle", 8); put("unitTitle", 8); put("bookId", 8); put("bookTitle", 8); }}, -1, -2147483648));
    // isReview has code 0, unlike the other keys here, so a value supplied for it is converted
    // differently from the code-8 ones.
    atlas.put("/syncPractice/sentenceFollowUp", RouteMeta.build(RouteType.ACTIVITY, SentenceFollowUpActivity.class, "/syncpractice/sentencefollowup", "syncpractice", new HashMap<String, Integer>() {{put("lessonTitle", 8); put("partId", 8); put("unitId", 8); put("lessonId", 8); put("isReview", 0); put("unitTitle", 8); put("bookId", 8); put("bookTitle", 8); }}, -1, 1));
    atlas.put("/syncPractice/syncBookManage", RouteMeta.build(RouteType.ACTIVITY, BookManageActivity.class, "/syncpractice/syncbookmanage", "syncpractice", null, -1, -2147483648));
    // Takes only the unit and book subset of the lesson parameters.
    atlas.put("/syncPractice/unitPractice", RouteMeta.build(RouteType.ACTIVITY, UnitPracticeActivity.class, "/syncpractice/unitpractice", "syncpractice", new HashMap<String, Integer>() {{put("unitId", 8); put("unitTitle", 8); put("bookId", 8); put("bookTitle", 8); }}, -1, 1));
    atlas.put("/syncPractice/upPractice", RouteMeta.build(RouteType.ACTIVITY, UpPracticeActivity.class, "/syncpractice/uppractice", "syncpractice", null, -1, 1));
    atlas.put("/syncPractice/upTest", RouteMeta.build(RouteType.ACTIVITY, UpTestActivity.class, "/syncpractice/uptest", "syncpractice", null, -1, 1));
    // Uses the same eight parameter names and codes as sentenceFollowUp.
    atlas.put("/syncPractice/wordFollowUp", RouteMeta.build(RouteType.ACTIVITY, WordFollowUpActivity.class, "/syncpractice/wordfollowup", "syncpractice", new HashMap<String, Integer>() {{put("lessonTitle", 8); put("partId", 8); put("unitId", 8); put("lessonId", 8); put("isReview", 0); put("unitTitle", 8); put("bookId", 8); put("bookTitle", 8); }}, -1, 1));
  }
}
