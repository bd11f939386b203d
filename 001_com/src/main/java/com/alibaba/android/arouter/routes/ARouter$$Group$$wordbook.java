/*
 * Registers the wordbook group's routes with ARouter. loadInto fills the atlas with one RouteMeta
 * per path, and each maps a /wordbook/... path to the activity it opens. Each entry passes the
 * route type, the target class, the same path again, the group wordbook, a map from extra name to
 * the library's type code (null when the route injects no extras), a priority of -1 and an extra
 * int. ARouter calls loadInto when it first needs a path of this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fz.module.wordbook.book.choose.FirstChooseActivity;
import com.fz.module.wordbook.book.list.BookListActivity;
import com.fz.module.wordbook.complete.learn.LearnCompleteActivity;
import com.fz.module.wordbook.complete.review.ReviewCompleteActivity;
import com.fz.module.wordbook.complete.test.WordTestCompleteActivity;
import com.fz.module.wordbook.feedback.FeedbackActivity;
import com.fz.module.wordbook.home.HomeActivity;
import com.fz.module.wordbook.learn.NewWordLearnActivity;
import com.fz.module.wordbook.learn.NewWordQuestionActivity;
import com.fz.module.wordbook.plan.LearnPlanActivity;
import com.fz.module.wordbook.review.ReviewActivity;
import com.fz.module.wordbook.review.setting.ReviewSettingActivity;
import com.fz.module.wordbook.share.CompleteShareActivity;
import com.fz.module.wordbook.share.PlanCompleteShareActivity;
import com.fz.module.wordbook.test.WordTestActivity;
import com.fz.module.wordbook.test.record.TestRecordActivity;
import com.fz.module.wordbook.test.share.TestCompleteShareActivity;
import com.fz.module.wordbook.vocabulary.VocabularyActivity;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$wordbook implements IRouteGroup {
  /**
   * Each put replaces any earlier entry under the same path, so if two routes share a path only
   * the last one is kept.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // bookList declares isChange and bookCategoryId with codes 0 and 8. Extras that share a code,
    // such as bookId and bookTitle on later routes, are read with the same type.
    atlas.put("/wordbook/bookList", RouteMeta.build(RouteType.ACTIVITY, BookListActivity.class, "/wordbook/bookList", "wordbook", new HashMap<String, Integer>() {{put("isChange", 0); put("bookCategoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/completeShare", RouteMeta.build(RouteType.ACTIVITY, CompleteShareActivity.class, "/wordbook/completeShare", "wordbook", new HashMap<String, Integer>() {{put("completeShareData", 11); }}, -1, Integer.MIN_VALUE));
    // feedback and vocabularyLearn are the only routes here whose last argument is 1 rather than
    // Integer.MIN_VALUE, so code that reads a route's extra can tell them apart.
    atlas.put("/wordbook/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/wordbook/feedback", "wordbook", new HashMap<String, Integer>() {{put("wordId", 8); put("bookId", 8); }}, -1, 1));
    atlas.put("/wordbook/firstChooseBook", RouteMeta.build(RouteType.ACTIVITY, FirstChooseActivity.class, "/wordbook/firstChooseBook", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); }}, -1, Integer.MIN_VALUE));
    // home and testRecord pass null for the parameter map because they declare no injected extras.
    atlas.put("/wordbook/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/wordbook/home", "wordbook", null, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/learnComplete", RouteMeta.build(RouteType.ACTIVITY, LearnCompleteActivity.class, "/wordbook/learnComplete", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/learnPlan", RouteMeta.build(RouteType.ACTIVITY, LearnPlanActivity.class, "/wordbook/learnPlan", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); }}, -1, Integer.MIN_VALUE));
    // newWordLearn declares six extras, as review does, the most of any route here; learnCount,
    // learnTotal and groupCount share code 3.
    atlas.put("/wordbook/newWordLearn", RouteMeta.build(RouteType.ACTIVITY, NewWordLearnActivity.class, "/wordbook/newWordLearn", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookTitle", 8); put("learnCount", 3); put("learnTotal", 3); put("groupCount", 3); put("isNew", 0); }}, -1, Integer.MIN_VALUE));
    // wordList has code 11, like completeShareData, vocabulary, typeList and the other share-data
    // extras.
    atlas.put("/wordbook/newWordQuestion", RouteMeta.build(RouteType.ACTIVITY, NewWordQuestionActivity.class, "/wordbook/newWordQuestion", "wordbook", new HashMap<String, Integer>() {{put("wordList", 11); put("bookId", 8); put("learnCount", 3); put("learnTotal", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/planCompleteShare", RouteMeta.build(RouteType.ACTIVITY, PlanCompleteShareActivity.class, "/wordbook/planCompleteShare", "wordbook", new HashMap<String, Integer>() {{put("completeShareData", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/review", RouteMeta.build(RouteType.ACTIVITY, ReviewActivity.class, "/wordbook/review", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookTitle", 8); put("learnGroupCount", 3); put("isHaveNewWordLearn", 0); put("reviewCount", 3); put("reviewTotal", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/reviewComplete", RouteMeta.build(RouteType.ACTIVITY, ReviewCompleteActivity.class, "/wordbook/reviewComplete", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookTitle", 8); put("learnGroupCount", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/testCompleteShare", RouteMeta.build(RouteType.ACTIVITY, TestCompleteShareActivity.class, "/wordbook/testCompleteShare", "wordbook", new HashMap<String, Integer>() {{put("testCompleteShareData", 11); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/testRecord", RouteMeta.build(RouteType.ACTIVITY, TestRecordActivity.class, "/wordbook/testRecord", "wordbook", null, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/vocabulary", RouteMeta.build(RouteType.ACTIVITY, VocabularyActivity.class, "/wordbook/vocabulary", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/vocabularyLearn", RouteMeta.build(RouteType.ACTIVITY, VocabularyLearnActivity.class, "/wordbook/vocabularyLearn", "wordbook", new HashMap<String, Integer>() {{put("vocabulary", 11); put("bookId", 8); }}, -1, 1));
    // The path is wordSetting but it opens ReviewSettingActivity, so trace this screen by class
    // rather than by path.
    atlas.put("/wordbook/wordSetting", RouteMeta.build(RouteType.ACTIVITY, ReviewSettingActivity.class, "/wordbook/wordSetting", "wordbook", new HashMap<String, Integer>() {{put("typeList", 11); put("bookId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wordbook/wordTest", RouteMeta.build(RouteType.ACTIVITY, WordTestActivity.class, "/wordbook/wordTest", "wordbook", new HashMap<String, Integer>() {{put("bookId", 8); put("bookName", 8); }}, -1, Integer.MIN_VALUE));
    // wordTestComplete, like the share routes, takes a single extra with code 11.
    atlas.put("/wordbook/wordTestComplete", RouteMeta.build(RouteType.ACTIVITY, WordTestCompleteActivity.class, "/wordbook/wordTestComplete", "wordbook", new HashMap<String, Integer>() {{put("wordTestCompleteData", 11); }}, -1, Integer.MIN_VALUE));
  }
}
