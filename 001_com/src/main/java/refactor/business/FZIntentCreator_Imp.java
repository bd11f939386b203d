/*
 * Builds the Intents that open the app's screens, one factory method per screen or per variant of
 * a screen's inputs. Each method except liveTvBuyActivity creates a new explicit Intent aimed at
 * one activity class and copies its arguments into string-keyed extras, which the target activity
 * reads back under the same keys. Nothing here starts an activity or keeps state; the caller
 * passes the returned Intent to startActivity or startActivityForResult. Overloads for one screen
 * share keys and only add extras, so a key left out reads as the getter's default on the receiving
 * side.
 */
package refactor.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.im.view.FZNoticeEditActivity;
import com.prilavex.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.space.attention.AttentionActivity;
import com.prilavex.peiyin.space.fans.FansActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.ArrayList;

import refactor.business.circle.publish.ui.FZCreateTopicActivity;
import refactor.business.circle.rank.FZCircleRankActivity;
import refactor.business.circle.search.FZCircleSearchActivity;
import refactor.business.circle.topic.FZTopicDetailActivity;
import refactor.business.circle.topic.FZTopicListActivity;
import refactor.business.classTask.addTask.AddTaskActivity;
import refactor.business.classTask.addTask.AddTaskSuccessActivity;
import refactor.business.classTask.addTask.FZReleaseTaskSucBean;
import refactor.business.classTask.preview.VideoPreviewActivity;
import refactor.business.classTask.preview.onlyPreview.VideoOnlyPreviewActivity;
import refactor.business.classTask.selectWord.SelectWordActivity;
import refactor.business.classTask.srtSearch.SrtSearchActivity;
import refactor.business.classTask.taskPlan.TaskPlanActivity;
import refactor.business.classTask.taskPlanDetail.TaskPlanDetailActivity;
import refactor.business.classTask.titleSearch.TitleSearchActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.dubPreview.DubPreview;
import refactor.business.dub.dubPreview.DubPreviewActivity;
import refactor.business.dub.dubbing.FZDubbingActivity;
import refactor.business.dub.dubbing.FZDubbingActivityExtra;
import refactor.business.dub.lightLessonPreview.LightLessonPreviewActivity;
import refactor.business.group.activity.FZPersonGroupActivity;
import refactor.business.learn.activity.FZFmCourseActivity;
import refactor.business.learn.activity.FZFmCourseAudioDetailActivity;
import refactor.business.learn.activity.FZFmCourseDetailActivity;
import refactor.business.learn.activity.FZFmCourseSoldOutActivity;
import refactor.business.learn.activity.FZFmCourseToEvaluateActivity;
import refactor.business.learn.activity.FZFmRecommendListActivity;
import refactor.business.learn.activity.FZLearnSearchActivity;
import refactor.business.learn.collation.collationDetail.FZCollationDetailActivity;
import refactor.business.learn.collation.collationList.FZCollationListActivity;
import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.business.learnPlan.home.LearnPlanHomeActivity;
import refactor.business.learnPlan.home.morePlan.MorePlanActivity;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.TestStartActivity;
import refactor.business.learnPlan.learnPlanTest.customPlan.CustomPlanActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.business.learnPlan.learnPlanTest.dubTest.formalTest.FormalTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.levelTest.LevelTestActivity;
import refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest.WarmUpTestActivity;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportActivity;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportRemoteActivity;
import refactor.business.learnPlan.learnPlanTest.warmUp.WarmUpBeginActivity;
import refactor.business.learnPlan.learnPlanTest.warmUp.WarmUpEndActivity;
import refactor.business.learnPlan.planAchievement.PlanAchievement;
import refactor.business.learnPlan.planAchievement.PlanAchievementActivity;
import refactor.business.learnPlan.planDetail.LearnPlanDetailActivity;
import refactor.business.learnPlan.planDetail.eclusivePlan.ExclusivePlanDetailActivity;
import refactor.business.learnPlan.planDetail.notPlanDetail.NotPlanDetailActivity;
import refactor.business.learnPlan.planDetail.tollLearnPlan.TollLearnPlanDetailActivity;
import refactor.business.learnPlan.report.LearnPlanReportActivity;
import refactor.business.learnPlan.report.exclusivePlan.ExclusivePlanReportActivity;
import refactor.business.learnPlan.report.tollPlan.TollPlanReportActivity;
import refactor.business.login.activity.FZAttributeChooseActivity;
import refactor.business.login.activity.FZCodeEnterActivity;
import refactor.business.main.activity.FZAlbumListActivity;
import refactor.business.main.activity.FZBestShowActivity;
import refactor.business.main.activity.FZBookManageActivity;
import refactor.business.main.activity.FZChooseGradeActivity;
import refactor.business.main.activity.FZChoosePublisherActivity;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.activity.FZCourseAlbumTaskActivity;
import refactor.business.main.activity.FZFiltrateActivity;
import refactor.business.main.activity.FZMsgCenterActivity;
import refactor.business.main.activity.FZMsgManageActivity;
import refactor.business.main.activity.FZRankActivity;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.activity.FZSinglePersonListActivity;
import refactor.business.main.activity.FZTaskAlbumListActivity;
import refactor.business.main.activity.FZTextBookListActivity;
import refactor.business.main.activity.FZTreasureBoxActivity;
import refactor.business.main.activity.FZVipDivisionActivity;
import refactor.business.main.dynamic.activity.FZBirthDayDetailActivity;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.business.main.studyReport.StudyReportActivity;
import refactor.business.me.activity.FZChooseLevelActivity;
import refactor.business.me.activity.FZMedalWallActivity;
import refactor.business.me.activity.FZMyAttentionActivity;
import refactor.business.me.activity.FZMyFansActivity;
import refactor.business.me.activity.FZPersonHomeActivity;
import refactor.business.me.activity.FZShareTextbookActivity;
import refactor.business.me.activity.FZShareTextbookActivityExtra;
import refactor.business.me.activity.FZShopActivity;
import refactor.business.me.activity.FZStrategyListActivity;
import refactor.business.me.activity.FZVipIntroduceActivity;
import refactor.business.me.activity.FZVipPayIntroduceActivity;
import refactor.business.me.activity.FZVisitorActivity;
import refactor.business.me.collection.activity.FZTabCollectionActivity;
import refactor.business.me.myWallet.transactionRecord.TransactionRecordActivity;
import refactor.business.me.purchasedMineCourse.PurchasedCourseMineActivity;
import refactor.business.me.vip.VipCenterActivity;
import refactor.business.schoolClass.activity.FZClassDetailActivity;
import refactor.business.schoolClass.activity.FZClassManageActivity;
import refactor.business.schoolClass.activity.FZSetManagerActivity;
import refactor.business.schoolClass.classDetail.ChangeNameActivity;
import refactor.business.schoolClass.classDetail.student.ClassDetailStudentActivity;
import refactor.business.schoolClass.classDetail.teacher.ClassDetailTeacherActivity;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.taskManage.TaskManageActivity;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.sign.main.SignAndTaskActivity;
import refactor.business.talent.activity.FZTalentEditActivity;
import refactor.business.talent.activity.FZTalentReviewActivity;
import refactor.business.tvLive.LiveTvActivity;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.pictureView.FZPictureViewActivity;

/**
 * 帮助使用者统一管理全局App的Activity启动
 */
public final class FZIntentCreator_Imp implements FZIntentCreator {

    /**
     * The grade goes under the int key "grade", so the publisher screen must read it with
     * getIntExtra; a getStringExtra on the same key would return null.
     */
    @Override
    public Intent choosePublisherActivity(Context context, int grade) {
        Intent intent = new Intent(context, FZChoosePublisherActivity.class);
        intent.putExtra("grade", grade);
        return intent;
    }

    /**
     * Same as the one-argument version plus "is_collation"; a caller of the shorter overload
     * leaves that key absent, so getBooleanExtra there yields its default.
     */
    @Override
    public Intent choosePublisherActivity(Context context, int grade, boolean isCollationList) {
        Intent intent = new Intent(context, FZChoosePublisherActivity.class);
        intent.putExtra("grade", grade);
        intent.putExtra("is_collation", isCollationList);
        return intent;
    }

    /**
     * Gender and level are stored as ints under "gender" and "level"; any change to these key
     * names must be matched in the attribute screen.
     */
    @Override
    public Intent attributeChooseActivity(Context context, int gender, int level) {
        Intent intent = new Intent(context, FZAttributeChooseActivity.class);
        intent.putExtra("gender", gender);
        intent.putExtra("level", level);
        return intent;
    }

    /**
     * The search type travels as an int under "search_type"; which values are valid is decided by
     * the learn search screen.
     */
    @Override
    public Intent learnSearchActivity(Context context, int searchType) {
        Intent intent = new Intent(context, FZLearnSearchActivity.class);
        intent.putExtra("search_type", searchType);
        return intent;
    }

    /**
     * Carries no extras, so the level screen starts from its own defaults.
     */
    @Override
    public Intent chooseLevelActivity(Context context) {
        return new Intent(context, FZChooseLevelActivity.class);
    }

    /**
     * The album id is stored under the generic key "id", the same key many other screens here use
     * for their own ids.
     */
    @Override
    public Intent fmRecommendListActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZFmRecommendListActivity.class);
        intent.putExtra("id", albumId);
        return intent;
    }

    /**
     * The categoryId parameter is written under the key "type", while the four-argument overload
     * writes a separate int under "type" and the category as a String under "category_id".
     */
    @Override
    public Intent fmCourseActivity(Context context, int categoryId, String title) {
        Intent intent = new Intent(context, FZFmCourseActivity.class);
        intent.putExtra("type", categoryId);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Only the title is passed; the sold-out screen receives no id.
     */
    @Override
    public Intent fmCourseSoldOutActivity(Context context, String title) {
        Intent intent = new Intent(context, FZFmCourseSoldOutActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Same "id" key as the course detail screen, so both read the album id the same way.
     */
    @Override
    public Intent fmCourseToEvaluateActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZFmCourseToEvaluateActivity.class);
        intent.putExtra("id", albumId);
        return intent;
    }

    /**
     * Leaves "isFrom" and "title" unset; the four-argument overload adds them.
     */
    @Override
    public Intent fmCourseDetailActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZFmCourseDetailActivity.class);
        intent.putExtra("id", albumId);
        return intent;
    }

    /**
     * Adds the origin string under "isFrom" and a title under "title" on top of the album id in
     * "id".
     */
    @Override
    public Intent fmCourseDetailActivity(Context context, String albumId, String isFrom, String title) {
        Intent intent = new Intent(context, FZFmCourseDetailActivity.class);
        intent.putExtra("id", albumId);
        intent.putExtra("isFrom", isFrom);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The audio detail object goes under "extra"; putExtra picks its Parcelable or Serializable
     * overload from the object's static type, and the target must read it with the matching
     * getter.
     */
    @Override
    public Intent fmCourseAudioDetailActivity(Context context, FZFmCourseAudioDetail audioDetail) {
        Intent intent = new Intent(context, FZFmCourseAudioDetailActivity.class);
        intent.putExtra("extra", audioDetail);
        return intent;
    }

    /**
     * Adds the boolean "is_back_to_detail" to the one-argument form; without it the target sees
     * false from getBooleanExtra(…, false).
     */
    @Override
    public Intent fmCourseAudioDetailActivity(Context context, FZFmCourseAudioDetail audioDetail, boolean isBackToDetail) {
        Intent intent = new Intent(context, FZFmCourseAudioDetailActivity.class);
        intent.putExtra("extra", audioDetail);
        intent.putExtra("is_back_to_detail", isBackToDetail);
        return intent;
    }

    /**
     * The userId parameter is stored under "phone" and isLogin under "bool", so the code entry
     * screen reads them by those keys, not by the parameter names.
     */
    @Override
    public Intent fzCodeEnterActivity(Context context, String userId, boolean isLogin, boolean isNeedBack) {
        Intent intent = new Intent(context, FZCodeEnterActivity.class);
        intent.putExtra("phone", userId);
        intent.putExtra("bool", isLogin);
        intent.putExtra("isNeedBack", isNeedBack);
        return intent;
    }

    /**
     * String uid under "uid"; the three-argument overload adds a DubbingArt under "extra".
     */
    @Override
    public Intent myAttentionActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZMyAttentionActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Uses the String "uid" key, unlike fansActivity, which stores an int under the same name for
     * a different screen.
     */
    @Override
    public Intent myFansActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZMyFansActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent myCollationActivity(Context context) {
        return new Intent(context, FZMyCollationActivity.class);
    }

    /**
     * Id and type go under "id" and "type"; the four-argument overload adds a boolean under
     * "bool".
     */
    @Override
    public Intent collationDetailActivity(Context context, String collationId, int collationType) {
        Intent intent = new Intent(context, FZCollationDetailActivity.class);
        intent.putExtra("id", collationId);
        intent.putExtra("type", collationType);
        return intent;
    }

    /**
     * Opens the purchased-course list without extras.
     */
    @Override
    public Intent myCourseActivity(Context context) {
        return new Intent(context, PurchasedCourseMineActivity.class);
    }

    /**
     * Opens the VIP centre without extras.
     */
    @Override
    public Intent myVipActivity(Context context) {
        return new Intent(context, VipCenterActivity.class);
    }

    /**
     * The treasure box settings travel as one object under "extra" rather than as separate keys.
     */
    @Override
    public Intent treasureBoxActivity(Context context, FZTreasureBoxExtra extra) {
        Intent intent = new Intent(context, FZTreasureBoxActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent vipPayIntroduceActivity(Context context) {
        return new Intent(context, FZVipPayIntroduceActivity.class);
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent filtrateActivity(Context context) {
        return new Intent(context, FZFiltrateActivity.class);
    }

    /**
     * No extras; the overload below adds "is_collation".
     */
    @Override
    public Intent chooseGradeActivity(Context context) {
        return new Intent(context, FZChooseGradeActivity.class);
    }

    /**
     * Sends the same "is_collation" flag as the publisher screen, so the collation mode can be
     * handed from grade choice to publisher choice.
     */
    @Override
    public Intent chooseGradeActivity(Context context, boolean isCollationList) {
        Intent intent = new Intent(context, FZChooseGradeActivity.class);
        intent.putExtra("is_collation", isCollationList);
        return intent;
    }

    /**
     * Grade is an int under "grade"; publisher id and name are Strings under "publish_id" and
     * "publish_name". textBookListActivity writes the identical set for its own screen.
     */
    @Override
    public Intent collationListActivity(Context context, int grade, String publisherId, String publisherName) {
        Intent intent = new Intent(context, FZCollationListActivity.class);
        intent.putExtra("grade", grade);
        intent.putExtra("publish_id", publisherId);
        intent.putExtra("publish_name", publisherName);
        return intent;
    }

    /**
     * Same three keys as collationListActivity; only the target class differs.
     */
    @Override
    public Intent textBookListActivity(Context context, int grade, String publisherId, String publisherName) {
        Intent intent = new Intent(context, FZTextBookListActivity.class);
        intent.putExtra("grade", grade);
        intent.putExtra("publish_id", publisherId);
        intent.putExtra("publish_name", publisherName);
        return intent;
    }

    /**
     * No extras; the two other search builders set either "search_key" or "isFrom".
     */
    @Override
    public Intent searchActivity(Context context) {
        return new Intent(context, FZSearchActivity.class);
    }

    /**
     * The keyword goes under "search_key", the key albumListActivity and
     * searchActivityWithDefaultKey also use.
     */
    @Override
    public Intent taskAlbumListActivity(Context context, String keyword) {
        Intent intent = new Intent(context, FZTaskAlbumListActivity.class);
        intent.putExtra("search_key", keyword);
        return intent;
    }

    /**
     * Same "search_key" extra as the task album list, for the plain album list screen.
     */
    @Override
    public Intent albumListActivity(Context context, String keyword) {
        Intent intent = new Intent(context, FZAlbumListActivity.class);
        intent.putExtra("search_key", keyword);
        return intent;
    }

    /**
     * The album id is stored under "album_id", not the generic "id".
     */
    @Override
    public Intent courseAlbumTaskActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZCourseAlbumTaskActivity.class);
        intent.putExtra("album_id", albumId);
        return intent;
    }

    /**
     * Only "album_id"; the longer overloads add "operation", "is_from_share" and "id".
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra("album_id", albumId);
        return intent;
    }

    /**
     * Sets four extras; the three-argument overload sets "title" and "to_add_group_task" instead,
     * so "module_id", "module_name" and "to_add_book" are absent there.
     */
    @Override
    public Intent bookManageActivity(Context context, String title, String moduleId, String moduleName, boolean toAddBook) {
        Intent intent = new Intent(context, FZBookManageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("module_id", moduleId);
        intent.putExtra("module_name", moduleName);
        intent.putExtra("to_add_book", toAddBook);
        return intent;
    }

    /**
     * Only a title string is passed.
     */
    @Override
    public Intent VipDivisionActivity(Context context, String title) {
        Intent intent = new Intent(context, FZVipDivisionActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The albumId argument is written under the key "title".
     */
    @Override
    public Intent singlePersonListActivity(Context context, String albumId) {
        Intent intent = new Intent(context, FZSinglePersonListActivity.class);
        intent.putExtra("title", albumId);
        return intent;
    }

    /**
     * The int id goes under "type", the title argument under "uid" and headPortrait under "name";
     * the strategy screen reads them by these keys.
     */
    @Override
    public Intent StrategyListActivity(Context context, int id, String title, String headPortrait) {
        Intent intent = new Intent(context, FZStrategyListActivity.class);
        intent.putExtra("type", id);
        intent.putExtra("uid", title);
        intent.putExtra("name", headPortrait);
        return intent;
    }

    /**
     * Opens the sign-in and task screen with no extras.
     */
    @Override
    public Intent signInActivity(Context context) {
        return new Intent(context, SignAndTaskActivity.class);
    }

    /**
     * No extras; with no "index", getIntExtra on the rank screen yields its default.
     */
    @Override
    public Intent rankActivity(Context context) {
        return new Intent(context, FZRankActivity.class);
    }

    /**
     * The ranking id is stored as an int under "index".
     */
    @Override
    public Intent rankActivity(Context context, int rankingId) {
        Intent intent = new Intent(context, FZRankActivity.class);
        intent.putExtra("index", rankingId);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent shopActivity(Context context) {
        return new Intent(context, FZShopActivity.class);
    }

    /**
     * The origin tag goes under "key_from_intent", the same key topicDetailActivity uses.
     */
    @Override
    public Intent testStartActivity(Context context, String keyFromIntent) {
        Intent intent = new Intent(context, TestStartActivity.class);
        intent.putExtra("key_from_intent", keyFromIntent);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent customPlanActivity(Context context) {
        return new Intent(context, CustomPlanActivity.class);
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent warmUpBeginActivity(Context context) {
        return new Intent(context, WarmUpBeginActivity.class);
    }

    /**
     * The four test-stage builders from here on each pass the same TestQuestionData type under
     * "extra", so one data object can be handed from stage to stage.
     */
    @Override
    public Intent warmUpEndActivity(Context context, TestQuestionData extra) {
        Intent intent = new Intent(context, WarmUpEndActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * Same "extra" payload as warmUpEndActivity, aimed at the warm-up test screen.
     */
    @Override
    public Intent warmUpTestActivity(Context context, TestQuestionData extra) {
        Intent intent = new Intent(context, WarmUpTestActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * Same "extra" payload, aimed at the level test screen.
     */
    @Override
    public Intent levelTestActivity(Context context, TestQuestionData extra) {
        Intent intent = new Intent(context, LevelTestActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * Same "extra" payload, aimed at the formal test screen.
     */
    @Override
    public Intent formalTestActivity(Context context, TestQuestionData extra) {
        Intent intent = new Intent(context, FormalTestActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * The test result object goes under "extra"; the remote report builder below passes nothing.
     */
    @Override
    public Intent dubTestReportActivity(Context context, DubTestResult extra) {
        Intent intent = new Intent(context, DubTestReportActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent dubTestReportRemoteActivity(Context context) {
        return new Intent(context, DubTestReportRemoteActivity.class);
    }

    /**
     * The achievement object is passed whole under "extra".
     */
    @Override
    public Intent planAchievementActivity(Context context, PlanAchievement extra) {
        Intent intent = new Intent(context, PlanAchievementActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * Sends a DubPreview under "extra", the same type and key that dubPreviewActivity uses for
     * another screen.
     */
    @Override
    public Intent lightLessonPreview(Context context, DubPreview extra) {
        Intent intent = new Intent(context, LightLessonPreviewActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * The share settings object goes under "extra".
     */
    @Override
    public Intent shareTextbookActivity(Context context, FZShareTextbookActivityExtra extra) {
        Intent intent = new Intent(context, FZShareTextbookActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * All dubbing inputs travel as one object under "extra".
     */
    @Override
    public Intent dubbingActivity(Context context, FZDubbingActivityExtra extra) {
        Intent intent = new Intent(context, FZDubbingActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * The id is an int under "DubbingArt_id", so it must be read with getIntExtra.
     */
    @Override
    public Intent personDubActivity(Context context, int dubbingArtId) {
        Intent intent = new Intent(context, FZShowDubActivity.class);
        intent.putExtra("DubbingArt_id", dubbingArtId);
        return intent;
    }

    /**
     * String uid under "uid".
     */
    @Override
    public Intent personGroupActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZPersonGroupActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Topic id under "id" and origin tag under "key_from_intent".
     */
    @Override
    public Intent topicDetailActivity(Context context, String topicId, String keyFromIntent) {
        Intent intent = new Intent(context, FZTopicDetailActivity.class);
        intent.putExtra("id", topicId);
        intent.putExtra("key_from_intent", keyFromIntent);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent fzCircleSearchActivity(Context context) {
        return new Intent(context, FZCircleSearchActivity.class);
    }

    /**
     * The limit is an int under "MAX_SELECT_COUNT"; the photo picker decides what zero or a
     * negative count means.
     */
    @Override
    public Intent pickPhotoActivity(Context context, int maxSelectCount) {
        Intent intent = new Intent(context, PickPhotoActivity.class);
        intent.putExtra("MAX_SELECT_COUNT", maxSelectCount);
        return intent;
    }

    /**
     * Only "uid"; the other person home builders add "is_form_follow", "is_form_foreigner" or
     * "selectMiniVideo".
     */
    @Override
    public Intent personHomeActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * The start position goes under the int key "index" and the list under "picture_paths"; since
     * putExtra has no ArrayList overload, the list is passed through the Serializable overload.
     */
    @Override
    public Intent pictureViewActivity(Context context, int defaultIndex, ArrayList<String> largePics) {
        Intent intent = new Intent(context, FZPictureViewActivity.class);
        intent.putExtra("index", defaultIndex);
        intent.putExtra("picture_paths", largePics);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent talentEditActivity(Context context) {
        return new Intent(context, FZTalentEditActivity.class);
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent talentReviewActivity(Context context) {
        return new Intent(context, FZTalentReviewActivity.class);
    }

    /**
     * String uid under "uid".
     */
    @Override
    public Intent birthDayDeatilActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZBirthDayDetailActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Url and title go under "url" and "title"; the four-argument overload adds "is_can_back".
     */
    @Override
    public Intent webViewActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Here uid is an int, so "uid" holds an int extra and must be read with getIntExtra;
     * getStringExtra would give null.
     */
    @Override
    public Intent fansActivity(Context context, int uid) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Same int "uid" extra as fansActivity, aimed at the attention screen.
     */
    @Override
    public Intent followActivity(Context context, int uid) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * String uid under "uid".
     */
    @Override
    public Intent visitorActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZVisitorActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Opens the personal info screen with no extras.
     */
    @Override
    public Intent editActivity(Context context) {
        return new Intent(context, PersonInfoActivity.class);
    }

    /**
     * Opens the settings screen with no extras.
     */
    @Override
    public Intent FZSettingsActivity(Context context) {
        return new Intent(context, FZSettingsActivity.class);
    }

    /**
     * Opens the collection tabs with no extras.
     */
    @Override
    public Intent collectActivity(Context context) {
        return new Intent(context, FZTabCollectionActivity.class);
    }

    /**
     * Opens the message management screen with no extras.
     */
    @Override
    public Intent notifySetting(Context context) {
        return new Intent(context, FZMsgManageActivity.class);
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent fzMedalWallActivity(Context context) {
        return new Intent(context, FZMedalWallActivity.class);
    }

    /**
     * The notice id goes under "id" and the text content under "extra".
     */
    @Override
    public Intent fzNoticeEditActivity(Context context, String noticeId, String content) {
        Intent intent = new Intent(context, FZNoticeEditActivity.class);
        intent.putExtra("id", noticeId);
        intent.putExtra("extra", content);
        return intent;
    }

    /**
     * The group id is stored under "id"; the teacher builder below uses the same key.
     */
    @Override
    public Intent classDetailStudentActivity(Context context, String groupId) {
        Intent intent = new Intent(context, ClassDetailStudentActivity.class);
        intent.putExtra("id", groupId);
        return intent;
    }

    /**
     * Same "id" extra as the student view, for the teacher view.
     */
    @Override
    public Intent classDetailTeacherActivity(Context context, String groupId) {
        Intent intent = new Intent(context, ClassDetailTeacherActivity.class);
        intent.putExtra("id", groupId);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent taskPlanActivity(Context context) {
        return new Intent(context, TaskPlanActivity.class);
    }

    /**
     * Plan id under "id".
     */
    @Override
    public Intent taskPlanDetailActivity(Context context, String planId) {
        Intent intent = new Intent(context, TaskPlanDetailActivity.class);
        intent.putExtra("id", planId);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent titleSearchActivity(Context context) {
        return new Intent(context, TitleSearchActivity.class);
    }

    /**
     * Passes the edit screen its title, starting value ("default"), hint and length limit; the
     * limit is an int under "limit".
     */
    @Override
    public Intent changeNameActivity(Context context, String title, String name, String hint, int max) {
        Intent intent = new Intent(context, ChangeNameActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("default", name);
        intent.putExtra("hint", hint);
        intent.putExtra("limit", max);
        return intent;
    }

    /**
     * No "id" is set; the overload below sets it as an int.
     */
    @Override
    public Intent addTaskActivity(Context context) {
        return new Intent(context, AddTaskActivity.class);
    }

    /**
     * The id is an int here, while most other builders here store "id" as a String.
     */
    @Override
    public Intent addTaskActivity(Context context, int id) {
        Intent intent = new Intent(context, AddTaskActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * The duration is a long under "time", so the success screen must use getLongExtra;
     * getIntExtra would return its default because the stored type is long.
     */
    @Override
    public Intent addTaskSuccessActivity(Context context, FZReleaseTaskSucBean fzReleaseTaskSucBean, String teams, long duration) {
        Intent intent = new Intent(context, AddTaskSuccessActivity.class);
        intent.putExtra("extra", fzReleaseTaskSucBean);
        intent.putExtra("class", teams);
        intent.putExtra("time", duration);
        return intent;
    }

    /**
     * The id is a String under "id" and the course list goes under "extra" through the
     * Serializable overload.
     */
    @Override
    public Intent taskManageActivity(Context context, String id, ArrayList<FZTask.TaskCourse> courseArrayList) {
        Intent intent = new Intent(context, TaskManageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("extra", courseArrayList);
        return intent;
    }

    /**
     * No extras; the overload below adds "match_word".
     */
    @Override
    public Intent srtSearchActivity(Context context) {
        return new Intent(context, SrtSearchActivity.class);
    }

    /**
     * The search text goes under "match_word", the same key videoPreviewActivity uses.
     */
    @Override
    public Intent srtSearchActivity(Context context, String text) {
        Intent intent = new Intent(context, SrtSearchActivity.class);
        intent.putExtra("match_word", text);
        return intent;
    }

    /**
     * Only the subtitle id under "id".
     */
    @Override
    public Intent videoPreviewActivity(Context context, String srtId) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("id", srtId);
        return intent;
    }

    /**
     * Adds the matched text under "match_word" so the preview receives the word searched in the
     * subtitle search screen.
     */
    @Override
    public Intent videoPreviewActivity(Context context, String id, String text) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("match_word", text);
        return intent;
    }

    /**
     * Subtitle id under "id".
     */
    @Override
    public Intent selectWordActivity(Context context, String srtId) {
        Intent intent = new Intent(context, SelectWordActivity.class);
        intent.putExtra("id", srtId);
        return intent;
    }

    /**
     * Subtitle id under "id", same as the full preview screen.
     */
    @Override
    public Intent VideoOnlyPreviewActivity(Context context, String srtId) {
        Intent intent = new Intent(context, VideoOnlyPreviewActivity.class);
        intent.putExtra("id", srtId);
        return intent;
    }

    /**
     * The class object goes under "class_detail" and the member list under "member".
     */
    @Override
    public Intent classManageActivity(Context context, FZClassBean classBean, ArrayList<FZClassMemberBean> memberBeans) {
        Intent intent = new Intent(context, FZClassManageActivity.class);
        intent.putExtra("class_detail", classBean);
        intent.putExtra("member", memberBeans);
        return intent;
    }

    /**
     * The class object is stored under "class" and the list position as an int under "position".
     */
    @Override
    public Intent classDetailActivity(Context context, FZClassBean classBean, int position) {
        Intent intent = new Intent(context, FZClassDetailActivity.class);
        intent.putExtra("class", classBean);
        intent.putExtra("position", position);
        return intent;
    }

    /**
     * The id is stored under "group_id".
     */
    @Override
    public Intent setManagerActivity(Context context, String id) {
        Intent intent = new Intent(context, FZSetManagerActivity.class);
        intent.putExtra("group_id", id);
        return intent;
    }

    /**
     * The newsDetail argument is a DubPreview placed under "extra".
     */
    @Override
    public Intent dubPreviewActivity(Context context, DubPreview newsDetail) {
        Intent intent = new Intent(context, DubPreviewActivity.class);
        intent.putExtra("extra", newsDetail);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent communityRankActivity(Context context) {
        return new Intent(context, FZCircleRankActivity.class);
    }

    /**
     * Only a title is passed.
     */
    @Override
    public Intent bestShowActivity(Context context, String title) {
        Intent intent = new Intent(context, FZBestShowActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Adds the int "operation" to "album_id"; the five-argument form adds "id" too.
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId, int operation) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("operation", operation);
        return intent;
    }

    /**
     * Adds a DubbingArt under "extra" to the String uid.
     */
    @Override
    public Intent myAttentionActivity(Context context, String uid, DubbingArt dubbingArt) {
        Intent intent = new Intent(context, FZMyAttentionActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("extra", dubbingArt);
        return intent;
    }

    /**
     * The three plan detail builders from here on each pass one plan id under "id" to a different
     * screen.
     */
    @Override
    public Intent exclusivePlanDetailActivity(Context context, String planId) {
        Intent intent = new Intent(context, ExclusivePlanDetailActivity.class);
        intent.putExtra("id", planId);
        return intent;
    }

    /**
     * Plan id under "id".
     */
    @Override
    public Intent tollLearnPlanDetailActivity(Context context, String planId) {
        Intent intent = new Intent(context, TollLearnPlanDetailActivity.class);
        intent.putExtra("id", planId);
        return intent;
    }

    /**
     * Plan id under "id".
     */
    @Override
    public Intent notPlanDetailActivity(Context context, String planId) {
        Intent intent = new Intent(context, NotPlanDetailActivity.class);
        intent.putExtra("id", planId);
        return intent;
    }

    /**
     * The messageId argument is stored under "isFrom".
     */
    @Override
    public Intent msgCenterActivity(Context context, String messageId) {
        Intent intent = new Intent(context, FZMsgCenterActivity.class);
        intent.putExtra("isFrom", messageId);
        return intent;
    }

    /**
     * Opens the study report with no extras.
     */
    @Override
    public Intent learnReportActivity(Context context) {
        return new Intent(context, StudyReportActivity.class);
    }

    /**
     * Id and title go under "id" and "title"; the two report builders below use the same keys.
     */
    @Override
    public Intent exclusivePlanReportActivity(Context context, String id, String planTitle) {
        Intent intent = new Intent(context, ExclusivePlanReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", planTitle);
        return intent;
    }

    /**
     * Same "id" and "title" keys as the exclusive plan report.
     */
    @Override
    public Intent learnPlanReportActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, LearnPlanReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The isBuy argument is an int stored under "level".
     */
    @Override
    public Intent tollPlanReportActivity(Context context, String id, String title, int isBuy) {
        Intent intent = new Intent(context, TollPlanReportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("level", isBuy);
        return intent;
    }

    /**
     * The plan list is passed through the Serializable overload under "extra"; the four-argument
     * overload adds "bool".
     */
    @Override
    public Intent morePlanActivity(Context context, ArrayList<LearnPlan> extra, String levelTitle) {
        Intent intent = new Intent(context, MorePlanActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("title", levelTitle);
        return intent;
    }

    /**
     * No "index" is set, so the home screen gets getIntExtra's default.
     */
    @Override
    public Intent learnPlanHomeActivity(Context context) {
        return new Intent(context, LearnPlanHomeActivity.class);
    }

    /**
     * The tab index is an int under "index".
     */
    @Override
    public Intent learnPlanHomeActivity(Context context, int index) {
        Intent intent = new Intent(context, LearnPlanHomeActivity.class);
        intent.putExtra("index", index);
        return intent;
    }

    /**
     * The topicId argument goes under "title" and entrance under "interest_id"; the five-argument
     * overload adds "bool".
     */
    @Override
    public Intent learnPlanDetailActivity(Context context, String topicId, String id, String entrance) {
        Intent intent = new Intent(context, LearnPlanDetailActivity.class);
        intent.putExtra("title", topicId);
        intent.putExtra("id", id);
        intent.putExtra("interest_id", entrance);
        return intent;
    }

    /**
     * Adds the notification flag under "bool" to the "id" and "type" used by the three-argument
     * version.
     */
    @Override
    public Intent collationDetailActivity(Context context, String id, int type, boolean isFromNotification) {
        Intent intent = new Intent(context, FZCollationDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("bool", isFromNotification);
        return intent;
    }

    /**
     * Unlike the three-argument form, the int under "type" is the type argument and the category
     * id is a separate String under "category_id".
     */
    @Override
    public Intent fmCourseActivity(Context context, int type, String title, String categoryId) {
        Intent intent = new Intent(context, FZFmCourseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("category_id", categoryId);
        return intent;
    }

    /**
     * The VIP flag goes under "bool".
     */
    @Override
    public Intent morePlanActivity(Context context, ArrayList<LearnPlan> extra, String levelTitle, boolean isVip) {
        Intent intent = new Intent(context, MorePlanActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("title", levelTitle);
        intent.putExtra("bool", isVip);
        return intent;
    }

    /**
     * The boolean is written under "is_can_back"; without this overload the key is absent.
     */
    @Override
    public Intent webViewActivity(Context context, String url, String title, boolean bool) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("is_can_back", bool);
        return intent;
    }

    /**
     * Same keys as the four-argument version, plus the notify flag under "bool".
     */
    @Override
    public Intent learnPlanDetailActivity(Context context, String topicId, String id, String entrance, boolean isFromNotify) {
        Intent intent = new Intent(context, LearnPlanDetailActivity.class);
        intent.putExtra("title", topicId);
        intent.putExtra("id", id);
        intent.putExtra("interest_id", entrance);
        intent.putExtra("bool", isFromNotify);
        return intent;
    }

    /**
     * Uses "to_add_group_task" instead of the four-argument overload's "to_add_book", "module_id"
     * and "module_name".
     */
    @Override
    public Intent bookManageActivity(Context context, String title, boolean isGroup) {
        Intent intent = new Intent(context, FZBookManageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("to_add_group_task", isGroup);
        return intent;
    }

    /**
     * The boolean argument goes under "is_from_share".
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId, int operation, boolean bool) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("operation", operation);
        intent.putExtra("is_from_share", bool);
        return intent;
    }

    /**
     * Adds the preview course id under "id"; isPreviewCourse is written under "is_from_share", the
     * key the four-argument overload uses for its boolean.
     */
    @Override
    public Intent courseAlbumActivity(Context context, String previewCourseId, String albumId, int operation, boolean isPreviewCourse) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra("id", previewCourseId);
        intent.putExtra("album_id", albumId);
        intent.putExtra("operation", operation);
        intent.putExtra("is_from_share", isPreviewCourse);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent transactionRecordActivity(Context context) {
        return new Intent(context, TransactionRecordActivity.class);
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent topicListActivity(Context context) {
        return new Intent(context, FZTopicListActivity.class);
    }

    /**
     * Opens the topic creation screen with no extras.
     */
    @Override
    public Intent publishTopicActivity(Context context) {
        return new Intent(context, FZCreateTopicActivity.class);
    }

    /**
     * isFocus is an int under "is_form_follow", so it is read with getIntExtra.
     */
    @Override
    public Intent personHomeActivity(Context context, String uid, int isFocus) {
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("is_form_follow", isFocus);
        return intent;
    }

    /**
     * The boolean goes under "is_form_foreigner"; this overload differs from the int one only by
     * parameter type, so the compiler picks it by the type of the third argument.
     */
    @Override
    public Intent personHomeActivity(Context context, String uid, boolean isForeigner) {
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("is_form_foreigner", isForeigner);
        return intent;
    }

    /**
     * The flag goes under "selectMiniVideo"; the name differs from the other person home builders
     * because an overload taking (Context, String, boolean) already exists.
     */
    @Override
    public Intent personHomeSelectMiniVideo(Context context, String uid, boolean fromMiniVideo) {
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("selectMiniVideo", fromMiniVideo);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent vipIntroduceActivity(Context context) {
        return new Intent(context, FZVipIntroduceActivity.class);
    }

    /**
     * The keyword goes under "search_key"; the String overload of searchActivity below writes
     * under "isFrom" instead, so the two are not interchangeable.
     */
    @Override
    public Intent searchActivityWithDefaultKey(Context context, String keyword) {
        Intent intent = new Intent(context, FZSearchActivity.class);
        intent.putExtra("search_key", keyword);
        return intent;
    }

    /**
     * The searchKey argument is stored under "isFrom", not "search_key".
     */
    @Override
    public Intent searchActivity(Context context, String searchKey) {
        Intent intent = new Intent(context, FZSearchActivity.class);
        intent.putExtra("isFrom", searchKey);
        return intent;
    }

    /**
     * No extras are set.
     */
    @Override
    public Intent liveTvActivity(Context context) {
        return new Intent(context, LiveTvActivity.class);
    }

    /**
     * The tree has no live TV buy screen: this hands over to the app's own live TV buy link.
     */
    @Override
    public Intent liveTvBuyActivity(Context context, LiveVipInfo vipInfo, String couponId, String from) {
        // This Intent names no component, so Android picks the activity whose intent filter
        // matches the URI scheme and host; if none matches, startActivity throws
        // ActivityNotFoundException, which the caller has to handle.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("englishtalk://libutv_buy"));
    }

}
