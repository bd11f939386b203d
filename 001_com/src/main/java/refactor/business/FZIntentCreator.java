/*
 * Declares one Intent factory per screen of the app, many with overloads that add trailing
 * arguments. Each method takes the Context plus the screen's arguments and only returns an Intent.
 * The caller then starts it or wraps it, as FZSignInNotifyReceiver does when it puts
 * signInActivity's result in a PendingIntent.
 */
package refactor.business;

import android.content.Context;
import android.content.Intent;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import java.util.ArrayList;
import refactor.business.classTask.addTask.FZReleaseTaskSucBean;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.planAchievement.PlanAchievement;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.tvLive.LiveVipInfo;

/**
 * Creates the intents of the app's screens; FZIntentCreator_Imp builds them and callers reach it through
 * aptintent.lib.AptIntent.create(FZIntentCreator.class).
 */
public interface FZIntentCreator {

    /**
     * The two choosePublisherActivity forms differ only by the trailing isCollationList flag;
     * chooseGradeActivity pairs the same way.
     */
    Intent choosePublisherActivity(Context context, int grade);

    Intent choosePublisherActivity(Context context, int grade, boolean isCollationList);

    /**
     * gender and level are both ints, so swapping them still compiles; keep the order gender,
     * level.
     */
    Intent attributeChooseActivity(Context context, int gender, int level);

    Intent learnSearchActivity(Context context, int searchType);

    Intent chooseLevelActivity(Context context);

    Intent fmRecommendListActivity(Context context, String albumId);

    Intent fmCourseActivity(Context context, int categoryId, String title);

    Intent fmCourseSoldOutActivity(Context context, String title);

    Intent fmCourseToEvaluateActivity(Context context, String albumId);

    Intent fmCourseDetailActivity(Context context, String albumId);

    /**
     * After albumId come isFrom then title, both Strings, so swapped arguments compile without
     * warning.
     */
    Intent fmCourseDetailActivity(Context context, String albumId, String isFrom, String title);

    Intent fmCourseAudioDetailActivity(Context context, FZFmCourseAudioDetail audioDetail);

    /**
     * Adds isBackToDetail to the audioDetail form above; the shorter overload leaves the flag out.
     */
    Intent fmCourseAudioDetailActivity(Context context, FZFmCourseAudioDetail audioDetail, boolean isBackToDetail);

    /**
     * userId is a String here, and the booleans isLogin then isNeedBack sit side by side, so a
     * swap goes unnoticed by the compiler.
     */
    Intent fzCodeEnterActivity(Context context, String userId, boolean isLogin, boolean isNeedBack);

    /**
     * A second myAttentionActivity form also takes a DubbingArt after uid.
     */
    Intent myAttentionActivity(Context context, String uid);

    Intent myFansActivity(Context context, String uid);

    Intent myCollationActivity(Context context);

    Intent collationDetailActivity(Context context, String collationId, int collationType);

    Intent myCourseActivity(Context context);

    Intent myVipActivity(Context context);

    /**
     * Takes the whole FZTreasureBoxExtra object rather than separate fields.
     */
    Intent treasureBoxActivity(Context context, FZTreasureBoxExtra extra);

    Intent vipPayIntroduceActivity(Context context);

    Intent filtrateActivity(Context context);

    Intent chooseGradeActivity(Context context);

    Intent chooseGradeActivity(Context context, boolean isCollationList);

    /**
     * collationListActivity and textBookListActivity take the same grade, publisherId,
     * publisherName order.
     */
    Intent collationListActivity(Context context, int grade, String publisherId, String publisherName);

    Intent textBookListActivity(Context context, int grade, String publisherId, String publisherName);

    Intent searchActivity(Context context);

    Intent taskAlbumListActivity(Context context, String keyword);

    Intent albumListActivity(Context context, String keyword);

    Intent courseAlbumTaskActivity(Context context, String albumId);

    /**
     * courseAlbumActivity has overloads from albumId alone up to previewCourseId, albumId,
     * operation, isPreviewCourse; in the longest, previewCourseId comes first, and since both are
     * Strings a swap compiles.
     */
    Intent courseAlbumActivity(Context context, String albumId);

    Intent bookManageActivity(Context context, String title, String moduleId, String moduleName, boolean toAddBook);

    Intent VipDivisionActivity(Context context, String title);

    Intent singlePersonListActivity(Context context, String albumId);

    Intent StrategyListActivity(Context context, int id, String title, String headPortrait);

    Intent signInActivity(Context context);

    Intent rankActivity(Context context);

    /**
     * Adds rankingId to the bare rankActivity form.
     */
    Intent rankActivity(Context context, int rankingId);

    Intent shopActivity(Context context);

    Intent testStartActivity(Context context, String keyFromIntent);

    Intent customPlanActivity(Context context);

    Intent warmUpBeginActivity(Context context);

    /**
     * The warmUpEnd, warmUpTest, levelTest and formalTest screens all receive a TestQuestionData
     * extra.
     */
    Intent warmUpEndActivity(Context context, TestQuestionData extra);

    Intent warmUpTestActivity(Context context, TestQuestionData extra);

    Intent levelTestActivity(Context context, TestQuestionData extra);

    Intent formalTestActivity(Context context, TestQuestionData extra);

    Intent dubTestReportActivity(Context context, DubTestResult extra);

    Intent dubTestReportRemoteActivity(Context context);

    Intent planAchievementActivity(Context context, PlanAchievement extra);

    Intent lightLessonPreview(Context context, DubPreview extra);

    Intent shareTextbookActivity(Context context, FZShareTextbookActivityExtra extra);

    Intent dubbingActivity(Context context, FZDubbingActivityExtra extra);

    /**
     * dubbingArtId is an int, while personGroupActivity and personHomeActivity take uid as a
     * String and fansActivity and followActivity take it as an int, so callers convert between the
     * forms.
     */
    Intent personDubActivity(Context context, int dubbingArtId);

    Intent personGroupActivity(Context context, String uid);

    Intent topicDetailActivity(Context context, String topicId, String keyFromIntent);

    Intent fzCircleSearchActivity(Context context);

    Intent pickPhotoActivity(Context context, int maxSelectCount);

    Intent personHomeActivity(Context context, String uid);

    /**
     * largePics is declared as ArrayList, not List, so callers must pass that concrete type; the
     * same holds for the list arguments of taskManageActivity, classManageActivity and
     * morePlanActivity.
     */
    Intent pictureViewActivity(Context context, int defaultIndex, ArrayList<String> largePics);

    Intent talentEditActivity(Context context);

    Intent talentReviewActivity(Context context);

    Intent birthDayDeatilActivity(Context context, String uid);

    Intent webViewActivity(Context context, String url, String title);

    Intent fansActivity(Context context, int uid);

    Intent followActivity(Context context, int uid);

    Intent visitorActivity(Context context, String uid);

    Intent editActivity(Context context);

    Intent FZSettingsActivity(Context context);

    Intent collectActivity(Context context);

    Intent notifySetting(Context context);

    Intent fzMedalWallActivity(Context context);

    Intent fzNoticeEditActivity(Context context, String noticeId, String content);

    Intent classDetailStudentActivity(Context context, String groupId);

    Intent classDetailTeacherActivity(Context context, String groupId);

    Intent taskPlanActivity(Context context);

    Intent taskPlanDetailActivity(Context context, String planId);

    Intent titleSearchActivity(Context context);

    /**
     * max is an int after the three Strings title, name, hint, whose order must be kept.
     */
    Intent changeNameActivity(Context context, String title, String name, String hint, int max);

    Intent addTaskActivity(Context context);

    Intent addTaskActivity(Context context, int id);

    /**
     * teams is a String and duration a long, following the FZReleaseTaskSucBean.
     */
    Intent addTaskSuccessActivity(Context context, FZReleaseTaskSucBean fzReleaseTaskSucBean, String teams, long duration);

    Intent taskManageActivity(Context context, String id, ArrayList<FZTask.TaskCourse> courseArrayList);

    Intent srtSearchActivity(Context context);

    Intent srtSearchActivity(Context context, String text);

    Intent videoPreviewActivity(Context context, String srtId);

    Intent videoPreviewActivity(Context context, String id, String text);

    Intent selectWordActivity(Context context, String srtId);

    Intent VideoOnlyPreviewActivity(Context context, String srtId);

    Intent classManageActivity(Context context, FZClassBean classBean, ArrayList<FZClassMemberBean> memberBeans);

    Intent classDetailActivity(Context context, FZClassBean classBean, int position);

    Intent setManagerActivity(Context context, String id);

    Intent dubPreviewActivity(Context context, DubPreview newsDetail);

    Intent communityRankActivity(Context context);

    Intent bestShowActivity(Context context, String title);

    Intent courseAlbumActivity(Context context, String albumId, int operation);

    Intent myAttentionActivity(Context context, String uid, DubbingArt dubbingArt);

    Intent exclusivePlanDetailActivity(Context context, String planId);

    Intent tollLearnPlanDetailActivity(Context context, String planId);

    Intent notPlanDetailActivity(Context context, String planId);

    Intent msgCenterActivity(Context context, String messageId);

    Intent learnReportActivity(Context context);

    Intent exclusivePlanReportActivity(Context context, String id, String planTitle);

    Intent learnPlanReportActivity(Context context, String id, String title);

    /**
     * isBuy is an int, not a boolean.
     */
    Intent tollPlanReportActivity(Context context, String id, String title, int isBuy);

    Intent morePlanActivity(Context context, ArrayList<LearnPlan> extra, String levelTitle);

    Intent learnPlanHomeActivity(Context context);

    Intent learnPlanHomeActivity(Context context, int index);

    /**
     * topicId, id and entrance are three Strings in a row; the overload with isFromNotify keeps
     * the same order.
     */
    Intent learnPlanDetailActivity(Context context, String topicId, String id, String entrance);

    Intent collationDetailActivity(Context context, String id, int type, boolean isFromNotification);

    Intent fmCourseActivity(Context context, int type, String title, String categoryId);

    Intent morePlanActivity(Context context, ArrayList<LearnPlan> extra, String levelTitle, boolean isVip);

    /**
     * The extra boolean carries no telling name; the three-argument form omits it.
     */
    Intent webViewActivity(Context context, String url, String title, boolean bool);

    Intent learnPlanDetailActivity(Context context, String topicId, String id, String entrance, boolean isFromNotify);

    Intent bookManageActivity(Context context, String title, boolean isGroup);

    Intent courseAlbumActivity(Context context, String albumId, int operation, boolean bool);

    Intent courseAlbumActivity(Context context, String previewCourseId, String albumId, int operation, boolean isPreviewCourse);

    Intent transactionRecordActivity(Context context);

    Intent topicListActivity(Context context);

    Intent publishTopicActivity(Context context);

    /**
     * personHomeActivity is overloaded on its third argument, an int isFocus or a boolean
     * isForeigner, so a literal 1 and true pick different forms.
     */
    Intent personHomeActivity(Context context, String uid, int isFocus);

    Intent personHomeActivity(Context context, String uid, boolean isForeigner);

    Intent personHomeSelectMiniVideo(Context context, String uid, boolean fromMiniVideo);

    Intent vipIntroduceActivity(Context context);

    /**
     * searchActivityWithDefaultKey and searchActivity(Context, String) both take one String; the
     * method name, not the arguments, picks which is built.
     */
    Intent searchActivityWithDefaultKey(Context context, String keyword);

    Intent searchActivity(Context context, String searchKey);

    Intent liveTvActivity(Context context);

    /**
     * couponId and from are adjacent Strings; keep their order.
     */
    Intent liveTvBuyActivity(Context context, LiveVipInfo vipInfo, String couponId, String from);
}
