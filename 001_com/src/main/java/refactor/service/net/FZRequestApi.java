/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at run time, and each method turns its arguments into one request whose verb, path and parameter
 * placement come from its annotations. Arguments travel as URL query pairs (@Query, @QueryMap), as
 * form fields (@FormUrlEncoded with @Field or @FieldMap), as a body written by the converter
 * (@Body), or as a whole URL (@Url). The reply is parsed into the declared return type, in most
 * methods an FZResponse wrapping a bean. Methods return RxJava 1 Observable or RxJava 2 Single, so
 * the Retrofit instance needs a call adapter for each, and nothing is sent until something
 * subscribes. The interface holds no state and needs no call order; many endpoints are declared
 * more than once under different names, stream types or result beans, and each declaration works
 * on its own.
 */
package refactor.service.net;

import com.fz.module.common.data.Response;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.im.IsCanSendMsg;
import com.prilavex.peiyin.im.view.imgroup.ChatGroupWrapper1;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.model.Version;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.net.entity.RefreshToken;
import com.prilavex.peiyin.net.entity.Support;
import com.prilavex.peiyin.space.dubbingart.DubbingArtCount;
import com.prilavex.peiyin.space.message.data.SystemMessage;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.advert.model.DialogAdData;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertOnOff;
import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.business.circle.main.bean.FZCircleTabInfo;
import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.business.circle.topic.bean.FZTopicInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.bean.FZTopicList;
import refactor.business.classTask.addTask.FZReleaseTaskSucBean;
import refactor.business.classTask.selectWord.ErrorWord;
import refactor.business.classTask.selectWord.PublishFilter;
import refactor.business.classTask.selectWord.TextbookWord;
import refactor.business.classTask.srtSearch.SrtSearchResult;
import refactor.business.classTask.taskPlan.FZWorkPlanCategory;
import refactor.business.classTask.taskPlan.TaskPlan;
import refactor.business.classTask.taskPlanDetail.TaskPlanDetail;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.commonPay.payLightLesson.LightLessonPayDetail;
import refactor.business.commonPay.payMainCourse.MainCoursePayDetail;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.business.contest.data.javabean.FZContestCertificate;
import refactor.business.contest.data.javabean.FZContestEditInfo;
import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.business.contest.data.javabean.FZContestMyJoined;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.data.javabean.FZContestUserDetail;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.model.bean.FZContestDetail;
import refactor.business.contest.model.bean.FZContestNew;
import refactor.business.contest.model.bean.FZContestRank;
import refactor.business.contest.model.bean.FZContestUser;
import refactor.business.data.javabean.EvaluateLatestReport;
import refactor.business.data.javabean.JKAlbum;
import refactor.business.data.javabean.MultiSearchWrapper;
import refactor.business.data.javabean.NewDifficultyLevel;
import refactor.business.data.javabean.VipPlusModule;
import refactor.business.dub.LessonWorkDetail.data.LessonCommentEntity;
import refactor.business.dub.LessonWorkDetail.data.LessonWorkDetailEntity;
import refactor.business.dub.dubbing.IsMoonUser;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.dub.model.bean.ExplainEvaluateResult;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.dub.model.bean.FZCourseShare;
import refactor.business.dub.model.bean.FZDownGradeInfo;
import refactor.business.dub.model.bean.FZExplain;
import refactor.business.dub.model.bean.FZGoodWord;
import refactor.business.dub.model.bean.FZNewWordNumber;
import refactor.business.dub.model.bean.FZOCourseRelated;
import refactor.business.dub.model.bean.FZShowDubedRole;
import refactor.business.dub.model.bean.FZShowDubedUser;
import refactor.business.dub.model.bean.FZShowResult;
import refactor.business.dub.model.bean.FZStrategyContentInfo;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.dub.model.bean.FZUploadDubRet;
import refactor.business.dub.model.bean.MoreShowEntity;
import refactor.business.dub.model.bean.ShowDetailAd;
import refactor.business.dub.presenter.CourseDetailNew;
import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.model.bean.FZCategory;
import refactor.business.learn.model.bean.FZCollection;
import refactor.business.learn.model.bean.FZEvaluateTag;
import refactor.business.learn.model.bean.FZFmAudioComment;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.model.bean.FZFmCourseEvaluateWrapper;
import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.business.learn.model.bean.FZGalneRexInfo;
import refactor.business.learn.model.bean.ReportDubTestResult;
import refactor.business.learnPlan.home.LearnPlanHomeData;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.learnPlanTest.customPlan.LevelData;
import refactor.business.learnPlan.learnPlanTest.customPlan.UserPlanId;
import refactor.business.learnPlan.learnPlanTest.levelTestReport.LevelTestResultData;
import refactor.business.learnPlan.learnPlanTest.report.DubTestReportData;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlanAll;
import refactor.business.learnPlan.model.bean.FZLearnPlanDetail;
import refactor.business.learnPlan.model.bean.FZLearnPlanHome;
import refactor.business.learnPlan.model.bean.FZLearnPlanPreview;
import refactor.business.learnPlan.model.bean.FZLearnPlanToDay;
import refactor.business.learnPlan.model.bean.TollAllPlanBean;
import refactor.business.learnPlan.model.bean.TollPlanOrderInfo;
import refactor.business.learnPlan.model.bean.TollPlanPacketBean;
import refactor.business.learnPlan.model.bean.TollPlanPurchase;
import refactor.business.learnPlan.planDetail.LearnPlanDetail;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.business.learnPlan.report.LearnPlanReport;
import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FindAccountEntity;
import refactor.business.login.reservedPhone.UnBindInfo;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.business.main.dialog.vipbirthgift.model.BirthdayGiftEntity;
import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.business.main.dynamic.model.bean.FZDynamicBean;
import refactor.business.main.guide.DubGuideVideoEntity;
import refactor.business.main.history.model.bean.FZHistoryBean;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.main.home.homepage.bean.GradeEntity;
import refactor.business.main.home.hot.HotListItemEntity;
import refactor.business.main.home.hotRank.HotRankCourseEntity;
import refactor.business.main.home.hotRank.HotRankTimeEntity;
import refactor.business.main.home.model.HomeTabEntity;
import refactor.business.main.home.model.bean.CooperationShowEntity;
import refactor.business.main.home.model.bean.FZHomeBlueCourse;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.AlbumBindCourse;
import refactor.business.main.model.bean.AlbumDetailAd;
import refactor.business.main.model.bean.FZBasicCategory;
import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.business.main.model.bean.FZHomeData;
import refactor.business.main.model.bean.FZHomeWrapper.RecentSeeAlbumEntity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.model.bean.FZHotSearchGroup;
import refactor.business.main.model.bean.FZHotSearchUser;
import refactor.business.main.model.bean.FZInviteInfo;
import refactor.business.main.model.bean.FZNewHotSearch;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.business.main.model.bean.FZSeriesListDetail;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.main.model.bean.FZSingleUrl;
import refactor.business.main.model.bean.FZVideoSearch;
import refactor.business.main.model.bean.IntegralNumberEntity;
import refactor.business.main.model.bean.LessonUnitListEntity;
import refactor.business.main.model.bean.SeriesCategoryBean;
import refactor.business.main.model.bean.StudyReportEntity;
import refactor.business.main.publishingHome.manage.MySyncPracticeBookEntity;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.main.todaySign.TodayClockInEntity;
import refactor.business.main.videoSubtitle.VideoSubtitle;
import refactor.business.main.videoSubtitle.VideoSubtitleHead;
import refactor.business.me.collection.model.bean.FZCollectNum;
import refactor.business.me.collection.model.bean.FZCollectionAlbum;
import refactor.business.me.collection.model.bean.FZCollectionCourse;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.business.me.collection.model.bean.FZDubCateBean;
import refactor.business.me.collection.model.bean.FZMyDubCateBean;
import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.business.me.coupon.FZCouponNum;
import refactor.business.me.draftbox.DraftBoxEntity;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.model.bean.FZFansAttentionData;
import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.business.me.model.bean.FZGroupWrapper;
import refactor.business.me.model.bean.FZInvitaleCode;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.business.me.model.bean.FZMycenterWrapper;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.business.me.model.bean.FZPersonInfo;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.me.model.bean.FZRedeem;
import refactor.business.me.model.bean.FZRedeemActivite;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.business.me.model.bean.FZUgcInfo;
import refactor.business.me.model.bean.FZUnReadMsgCount;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.me.model.bean.FZVipUrl;
import refactor.business.me.model.bean.FZVisitorWrapper;
import refactor.business.me.model.bean.MiniVideoCountEntity;
import refactor.business.me.model.bean.PersonAllDubExplainBean;
import refactor.business.me.model.bean.PersonAllMainCourseBean;
import refactor.business.me.model.bean.RechargePriceEntity;
import refactor.business.me.purchasedCourse.PurchasedCourseCategory;
import refactor.business.me.recycle.RecycleDubEntity;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.me.unPublish.UnPublishEntity;
import refactor.business.message.model.bean.CooperationMsgEntity;
import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.business.newFm.model.bean.FZNewFmAudio;
import refactor.business.nwords.model.bean.FZNewSearchWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.FZNewWordsCompleteBean;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.business.nwords.model.bean.FZNewWordsStatisticalBean;
import refactor.business.pay.FZAccountBean;
import refactor.business.pay.FZMockExamPayDetail;
import refactor.business.pay.FZStrateBean;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.business.payDetail.entity.PrivilegeEntity;
import refactor.business.payDetail.lightLesson.LightLessonPayEntity;
import refactor.business.payDetail.mainCourse.MainCoursePayEntity;
import refactor.business.plan.data.PlanIndexEntity;
import refactor.business.plan.data.PlanPurchasedMainCourse;
import refactor.business.plan.data.PlanRecommendEntity;
import refactor.business.plan.data.PlanWordData;
import refactor.business.plan.data.TabPlanHeader;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseCate;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVCate;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZClassMemberBean;
import refactor.business.schoolClass.model.bean.FZErrorWord;
import refactor.business.schoolClass.model.bean.FZErrorWordStatus;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.business.schoolClass.model.bean.FZTeacherCommitResult;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;
import refactor.business.schoolClass.model.bean.FZUpdateClassAvatarSucBean;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.business.sign.calendar.data.SignInDetail;
import refactor.business.sign.main.data.AutoDrawScoreEntity;
import refactor.business.sign.main.data.DrawScoreEntity;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.SignSupplyEntity;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.business.talent.model.bean.FZTalentCheckInfo;
import refactor.business.toppicList.bean.FZTopBean;
import refactor.business.tvLive.LiveTvLoginResponse;
import refactor.business.tvLive.LiveVipInfo;
import refactor.business.tvLive.buy.LiveTvBuyPackage;
import refactor.business.tvLive.courseHistory.LiveTvCourseHistoryBean;
import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.business.tvLive.rank.LiveTvRank;
import refactor.business.tvLive.tvLesson.TvLesson;
import refactor.business.word.model.bean.FZWordInfo;
import refactor.common.abTest.FZABTest;
import refactor.common.base.AbTestEntity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentLocation;
import refactor.service.db.bean.FZRemark;
import refactor.service.net.entity.CheckImAudioEntity;
import refactor.service.net.entity.QueryImAudioEntity;
import refactor.service.net.entity.UserPushInfo;
import refactor.thirdParty.robust.HotPatchInfo;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface FZRequestApi {

    /**
     * grade and first_request are primitive ints, so both are always appended, even as 0.
     * study_stage is a String and is left out when null. For example, homeIndexV5("a", 3, 1)
     * requests home/index/v5?study_stage=a&grade=3&first_request=1.
     */
    @GET("home/index/v5")
    Observable<FZResponse<FZHomeData>> homeIndexV5(@Query("study_stage") String studyStage,
                                             @Query("grade") int grade, @Query("first_request") int isFirstRequest);

    /**
     * Same endpoint as homeIndexV5, but the second value is sent as dif_level and no grade pair is
     * added. The first argument, though named level in Java, still binds to study_stage, because
     * Retrofit goes by the annotation and not by the parameter name.
     */
    @GET("home/index/v5")
    Observable<FZResponse<FZHomeData>> homeIndexV5Dif(@Query("study_stage") String level,
                                                      @Query("dif_level") int difLevel, @Query("first_request") int isFirstRequest);

    /**
     * Observable form of the main-course purchase detail. mainBuyDetailSingle,
     * getMainCoursePayDetail and getMainCoursePayInfo send the same GET main/buyDetail with the
     * same two keys; they differ only in stream type or in the bean the reply is parsed into.
     */
    @GET("main/buyDetail")
    Observable<FZResponse<MainCoursePayDetail>> mainBuyDetail(@Query("main_course_id") String main_course_id,
                                                              @Query("pid") String pid);

    /**
     * lon and lat are doubles, and Retrofit writes them with String.valueOf. So 120.15 goes out as
     * lon=120.15, while a very small value such as 0.0001 would go out as 1.0E-4. start and rows
     * are primitives and are always present.
     */
    @GET("feeds/near")
    Observable<FZResponse<List<FZDynamicBean>>> feedsNear(@Query("start") int start,
                                                @Query("rows") int rows, @Query("lon") double lon, @Query("lat") double lat);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segments the base URL carries. messagesMsglist just below has no slash and is appended to
     * the base path instead. With a base ending in v1/, this call goes to /messages/index while
     * the list goes to /v1/messages/msglist.
     */
    @GET("/messages/index")
    Observable<FZResponse<FZUnReadMsgCount>> messagesIndex(); // 消息未读数

    /**
     * type is a String, so passing null drops that pair and the server receives only start and
     * rows. messagesMsglistCooperate reaches the same path with type fixed inside the annotation.
     */
    @GET("messages/msglist")
    Observable<FZResponse<List<FZMessageRemindInfo>>> messagesMsglist(@Query("start") int start, @Query("rows") int rows, @Query("type") String type);

    @FormUrlEncoded
    @POST("activity/popInfo")
    Observable<FZResponse<DialogAdData>> activityPopInfo(@Field("_from") int from, @Field("pop_page") String type);

    /**
     * used is passed through as given, so a null String leaves it out entirely; start and rows
     * page the result. getCouponList with a String first argument is an identical declaration.
     */
    @GET("funds/myCoupon")
    Observable<FZResponse<List<FZCoupon>>> fundsMyCoupon(@Query("used") String is_used, @Query("start") int start, @Query("rows") int rows);

    @POST("funds/giveCoupon")
    Observable<FZResponse<FZCoupon>> fundsGiveCoupon(@Body Map<String, String> params);

    /**
     * plan_recommend carries the raw String the caller built, and null omits it. The same key
     * appears on memberMyDubCateList, albumMyAlbumBuyPlan, audioLessonMyAudioBuyPlan,
     * audioLessonMyCollect and albumMyCollect, all of which take it the same way.
     */
    @GET("main/purchasedCourse")
    Observable<FZResponse<List<PlanPurchasedMainCourse>>> mainPurchasedCourse(@Query("start") int start, @Query("rows") int rows, @Query("plan_recommend") String isWithSubString);

    /**
     * start and rows are ints here, while many other list calls in this interface take them as
     * Strings. The query text is the same either way, for example start=0&rows=20.
     */
    @GET("WeeklyColumn/recommend")
    Observable<FZResponse<List<FZSpecialCol>>> weeklyColumnRecommend(@Query("start") int start, @Query("rows") int rows);

    @GET("WeeklyColumn/myCollect")
    Observable<FZResponse<List<FZSpecialCol>>> weeklyColumnMyCollect(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    /**
     * Declared with a raw FZResponse, so no payload type is bound and callers get only the
     * envelope. object_type is an int and always sent; course_id and content are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("public/courseFeedback")
    Observable<FZResponse> publicCourseFeedback(@Field("course_id") String course_id,
                                                @Field("content") String content,
                                                @Field("object_type") int object_type);

    /**
     * The photo details travel entirely in the body map, and the reply is read as a bare envelope.
     */
    @POST("photo/add")
    Observable<FZResponse> photoAdd(@Body Map<String, String> params);

    /**
     * Leading slash, so the path resolves from the host root. getCurrentUser and getUserInfo are
     * identical declarations, so all three names fetch the same member data into FZUser.
     */
    @GET("/user/member_data")
    Observable<FZResponse<FZUser>> userMemberData();

    /**
     * member_id is the only key. The reply is a list of FZPersonInfo, so an unknown member can
     * come back as an empty list rather than an error, depending on the server.
     */
    @GET("member/moudeList")
    Observable<FZResponse<List<FZPersonInfo>>> memberMoudeList(@Query("member_id") String member_id);

    /**
     * group/my_group_list is declared four times. This method and getChatGroup parse the reply
     * into ChatGroupWrapper1, while groupMyGroupListWrapper and getGroupWrapper parse the same
     * reply into FZGroupWrapper. start and rows are Strings, so null leaves them out.
     */
    @GET("group/my_group_list")
    Observable<FZResponse<ChatGroupWrapper1>> groupMyGroupList(@Query("start") String start,
                                                               @Query("rows") String rows);

    /**
     * Like the other support and delete calls taking a body map, the outcome is read only from the
     * envelope's raw FZResponse.
     */
    @POST("record/commentSupport")
    Observable<FZResponse> recordCommentSupport(@Body Map<String, String> params);


    /**
     * funds/my_account is a POST with no parameters, so Retrofit sends an empty body.
     * fundsMyAccount below, getAccount and getAccountInfo reach the same endpoint; only
     * fundsMyAccount returns an RxJava 2 Single.
     */
    @POST("funds/my_account")
    Observable<FZResponse<FZAccountBean>> fundsMyAccountInfo();

    /**
     * The Single emits exactly one envelope or one error, which suits callers chaining RxJava 2
     * operators. The request itself is identical to fundsMyAccountInfo.
     */
    @POST("funds/my_account")
    Single<FZResponse<FZAccountBean>> fundsMyAccount();

    /**
     * No parameters; the returned FZAdvertOnOff is the only input the request needs.
     */
    @GET("thirdSdk/onOff")
    Observable<FZResponse<FZAdvertOnOff>> thirdSdkOnOff();

    /**
     * Leading slash sends this to the host root. app is a String, so null produces a request with
     * no query at all. getVersion is the same declaration under another name.
     */
    @GET("/show/get_version")
    Observable<FZResponse<Version>> app_version(@Query("app") String app);

    /**
     * basic/category is also read by getBasicCategories into FZBasicCategory, and by
     * getCategories, which adds grade and parses FZCategory instead.
     */
    @GET("basic/category")
    Observable<FZResponse<List<FZBasicCategory>>> basicCategory();

    /**
     * Retrofit reads the full generic return type by reflection and passes
     * FZResponse<FZCommentBase<FZCommentBase>> to the converter; the inner FZCommentBase stays
     * raw. addShowComment sends the same body map here, while addComment posts to this path as
     * form fields.
     */
    @POST("show/comment_add")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>>
    showCommentAdd(@Body Map<String, String> params);

    /**
     * All three keys are Strings and each is dropped when null. getPhotoAlbum is the same request
     * with differently named Java parameters bound in the same order.
     */
    @GET("member/photo")
    Observable<FZResponse<FZPhotoAlbum>>
    memberPhoto(@Query("member_id") String member_id, @Query("start") String start,
                @Query("rows") String rows);

    /**
     * The upload result comes back as FZUploadDubRet. unpublishUpload and publishDub also return
     * that bean, but they post form fields to other paths.
     */
    @POST("show/add")
    Observable<FZResponse<FZUploadDubRet>> showAdd(@Body Map<String, String> params);

    @GET("group/my_group_list")
    Observable<FZResponse<FZGroupWrapper>> groupMyGroupListWrapper(@Query("start") String start,
                                                                   @Query("rows") String rows);

    /**
     * course/detail_new is declared seven times. courseDetailNew, courseDetailNewHistory,
     * courseDetailNewSingle and both getCourseDetail overloads parse FZCourseDetail;
     * courseDetailNewLite and getCourseDetailNew parse the lighter CourseDetailNew. Each
     * declaration parses the same reply on its own.
     */
    @GET("course/detail_new")
    Observable<FZResponse<FZCourseDetail>> courseDetailNew(@Query("course_id") String course_id);

    @GET("course/detail_new")
    Observable<FZResponse<CourseDetailNew>> courseDetailNewLite(@Query("course_id") String course_id);

    /**
     * history is an int and always appended, for example history=0, so this variant never produces
     * the bare course_id request that courseDetailNew does. The getCourseDetail overload taking an
     * int is the same declaration.
     */
    @GET("course/detail_new")
    Observable<FZResponse<FZCourseDetail>> courseDetailNewHistory(@Query("course_id") String course_id,
                                                                         @Query("history") int has_srt_history);
    /**
     * Returns the Single<Response<Object>> shape also used by draftRemove and showUseDubExplain,
     * not FZResponse, and the payload is typed only as Object. audio is a String and is left out
     * when null, so text-only feedback sends just vote_id and content.
     */
    @FormUrlEncoded
    @POST("course/explainVoteDownFeedback")
    Single<Response<Object>> courseExplainVoteDownFeedback(@Field("vote_id") String explain_id, @Field("content") String content, @Field("audio") String audio);

    /**
     * Leading slash: resolved from the host root, with no parameters.
     */
    @GET("/show/downgradeInfo")
    Observable<FZResponse<FZDownGradeInfo>> showDowngradeInfo();

    /**
     * The search criteria travel in a body map, and results come back as the nested
     * FZPersonGroup.FZPersonGroupItem rows. searchPersonGroups is the same POST.
     */
    @POST("group/search")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> groupSearch(@Body Map<String, String> params);

    /**
     * deleteShowComment posts the same body map here; deleteComment reaches the same path with
     * form-encoded fields instead.
     */
    @POST("show/comment_delete")
    Observable<FZResponse> showCommentDelete(@Body Map<String, String> params);

    /**
     * getInviteCode is the same request. Both read FZInvitaleCode with no parameters.
     */
    @GET("member/invite_info")
    Observable<FZResponse<FZInvitaleCode>> memberInviteInfo();

    /**
     * redeemActive and getRedeemActivity are the same POST redeem/active with a body map, and both
     * parse FZRedeemActivite.
     */
    @POST("redeem/active")
    Observable<FZResponse<FZRedeemActivite>> redeemActive(@Body Map<String, String> params);

    // 登录
    @POST("user/login")
    Observable<FZResponse<FZUser>> userLogin(@Body Map<String, String> params);

    /**
     * Every login call in this block returns FZUser and takes only a body map, so which
     * credentials travel depends entirely on the map the caller builds; Retrofit adds nothing of
     * its own.
     */
    @POST("user/fastMobileLogin")
    Observable<FZResponse<FZUser>> userFastMobileLogin(@Body Map<String, String> params);

    @POST("user/third_login")
    Observable<FZResponse<FZUser>> userThirdLogin(@Body Map<String, String> params);

    @POST("user/codeLogin")
    Observable<FZResponse<FZUser>> userCodeLogin(@Body Map<String, String> params);

    /**
     * Binding a mobile number also returns FZUser, so the caller can replace its cached user with
     * the reply.
     */
    @POST("user/tieup_mobile")
    Observable<FZResponse<FZUser>> userTieupMobile(@Body Map<String, String> params);

    @POST("user/untieup_mobile")
    Observable<FZResponse<FZUser>> userUntieupMobile(@Body Map<String, String> params);

    @POST("user/untieup_thirdLogin")
    Observable<FZResponse<FZUser>> userUntieupThirdLogin(@Body Map<String, String> params);

    /**
     * The only account call in this block that returns Result. changeMobile is an identical
     * declaration.
     */
    @POST("user/change_mobile")
    Observable<FZResponse<Result>> userChangeMobile(@Body Map<String, String> params);

    /**
     * Wrapped in an RxJava 2 Single with a raw FZResponse, so the caller gets one envelope or one
     * error. The password goes in a form field, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/checkWhitePassword")
    Single<FZResponse> userCheckWhitePassword(@Field("original_password") String original_password);

    /**
     * First-time password setting returns only the envelope, unlike userResetPassword just below,
     * which parses ChanagePwd.
     */
    @POST("user/first_password")
    Observable<FZResponse> userFirstPassword(@Body Map<String, String> params);

    /**
     * resetPassword is the same POST, also parsed into ChanagePwd.
     */
    @POST("user/reset_password")
    Observable<FZResponse<ChanagePwd>> userResetPassword(@Body Map<String, String> params);

    /**
     * Same shape as userCheckWhitePassword: one form field inside a Single<FZResponse>; only the
     * path and key differ.
     */
    @FormUrlEncoded
    @POST("user/resetWhitePassword")
    Single<FZResponse> userResetWhitePassword(@Field("password") String password);

    /**
     * Six String query keys, each dropped when null, so one declaration covers several request
     * shapes. userMobileCodeWithUid sends this call without old_mobile, and userMobileCodeSimple
     * without uid and old_mobile. getVerifyCode reaches the same path with mobile_type and
     * operator in place of isreset and c_type. userMobileCodeAuth passes a free-form map and
     * parses FZAuthCodeInfo.
     */
    @GET("user/mobile_code")
        // 验证码
    Observable<FZResponse<VerifyCode>> userMobileCode(@Query("mobile") String mobile,
                                                      @Query("isreset") String isreset,
                                                      @Query("type") String type,
                                                      @Query("c_type") String c_type,
                                                      @Query("uid") String uid,
                                                      @Query("old_mobile") String oldMobile);

    @GET("user/mobile_code")
        // 验证码
    Observable<FZResponse<VerifyCode>> userMobileCodeWithUid(@Query("mobile") String mobile,
                                                             @Query("isreset") String isreset,
                                                             @Query("type") String type,
                                                             @Query("c_type") String c_type,
                                                             @Query("uid") String uid);

    @GET("user/mobile_code")
    Observable<FZResponse<FZAuthCodeInfo>> userMobileCodeAuth(@QueryMap Map<String, String> params);

    /**
     * Three form fields, each left out when null. The reply is parsed into UnBindInfo, the same
     * bean returned by userRemoveMobile, userRemoveThirdBundling, unbindInfo and
     * reservedPhoneInfo.
     */
    @FormUrlEncoded
    @POST("user/reserveReset")
    Observable<FZResponse<UnBindInfo>> userReserveReset(@Field("reserveMobile") String reserveMobile,
                                                        @Field("userNumber") String userNumber,
                                                        @Field("memberId") String memberId);

    /**
     * Returns a List of FindAccountEntity, so one reserveMobile and code pair may yield several
     * accounts or an empty list, and callers must handle both.
     */
    @FormUrlEncoded
    @POST("user/reserveBack")
    Observable<FZResponse<List<FindAccountEntity>>> userReserveBack(@Field("reserveMobile") String reserveMobile,
                                                                    @Field("code") String code);

    @GET("user/mobile_code")
        // 验证码
    Observable<FZResponse<VerifyCode>> userMobileCodeSimple(@Query("mobile") String mobile,
                                                            @Query("isreset") String isreset,
                                                            @Query("type") String type,
                                                            @Query("c_type") String c_type);

    /**
     * Takes no parameters and returns module lists. userFansRecommendNew below differs only in the
     * last path segment.
     */
    @GET("user/fans_recommend/discover")
    Observable<FZResponse<List<FZFriendModuleInfo>>> userFansRecommendDiscover();

    @GET("user/fans_recommend/new")
    Observable<FZResponse<List<FZFriendModuleInfo>>> userFansRecommendNew();

    /**
     * Unlike the two module calls above, this list is fully driven by the caller's query map, so
     * paging keys must be placed in that map.
     */
    @GET("user/fans_recommend/list")
    Observable<FZResponse<List<FZFriendInfo>>> userFansRecommendList(@QueryMap Map<String, String> params);

    /**
     * The reply payload is a plain String. uploadContacts is the same POST under another name.
     */
    @POST("user/fans_recommend/match_contacts")
    Observable<FZResponse<String>> userFansRecommendMatchContacts(@Body Map<String, String> params);

    /**
     * The reply is a single nested comment bean, the same shape that show, topic, birthday and
     * weekly-column comment posts return.
     */
    @POST("record/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> recordCommentAdd(@Body Map<String, String> params);

    @POST("record/commentDelete")
    Observable<FZResponse> recordCommentDelete(@Body Map<String, String> params);

    /**
     * type, start and rows are ints and always sent; record_video_id is a String and is dropped
     * when null.
     */
    @GET("record/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>>
    recordCommentList(@Query("record_video_id") String record_video_id,
                      @Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    /**
     * record/list is declared three times. recordList and recordListByCategory parse FZTV, and
     * recordCourseList parses FZRecordCourse. recordListByCategory and recordCourseList send the
     * same five keys, so only the result bean sets them apart.
     */
    @GET("record/list")
    Observable<FZResponse<List<FZTV>>>
    recordList(@Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    @GET("record/list")
    Observable<FZResponse<List<FZTV>>>
    recordListByCategory(@Query("category_id") String category_id, @Query("keyword") String keyword, @Query("type") int type,
                         @Query("start") int start, @Query("rows") int rows);

    /**
     * record_id is an int here, though recordDetail takes its id as a String. The query text looks
     * the same either way, for example record_id=42.
     */
    @GET("record/relatedRecord")
    Observable<FZResponse<List<FZTV>>>
    recordRelatedRecord(@Query("record_id") int record_id, @Query("start") int start, @Query("rows") int rows);

    /**
     * record/category is parsed into FZTVCate here and into FZRecordCourseCate by
     * recordCourseCategory just below. Neither takes parameters.
     */
    @GET("record/category")
    Observable<FZResponse<List<FZTVCate>>> recordCategory();

    @GET("record/category")
    Observable<FZResponse<List<FZRecordCourseCate>>> recordCourseCategory();

    @GET("record/list")
    Observable<FZResponse<List<FZRecordCourse>>>
    recordCourseList(@Query("category_id") String category_id, @Query("keyword") String keyword, @Query("type") int type,
                     @Query("start") int start, @Query("rows") int rows);

    /**
     * keyword is a String, so null lists every collected item, while an empty String is sent as
     * keyword= with no value.
     */
    @GET("record/myCollect")
    Observable<FZResponse<List<FZTV>>> recordMyCollect(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    @GET("record/myRecordBuy")
    Observable<FZResponse<List<FZTV>>> recordMyRecordBuy(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    @GET("record/detail")
    Observable<FZResponse<FZTV>> recordDetail(@Query("record_id") String record_id);

    /**
     * A view-count POST with a body map; no payload is read back.
     */
    @POST("record/views")
    Observable<FZResponse> recordViews(@Body Map<String, String> params);

    @GET("series/getSignCategory")
    Observable<FZResponse<List<SeriesCategoryBean>>> seriesGetSignCategory();

    @GET("series/getCategory")
    Observable<FZResponse<List<SeriesCategoryBean>>> seriesGetCategory(@Query("series_id") String series_id);

    /**
     * level and grade are ints and always sent, so a caller passing 0 still sends level=0&grade=0.
     * The String keys series_id, cate_id and study_stage are dropped when null. The Java parameter
     * category_id is sent as cate_id.
     */
    @GET("series/getLists")
    Observable<FZResponse<FZSeriesListDetail>> seriesGetLists(@Query("series_id") String series_id, @Query("start") int start,
                                                              @Query("rows") int rows, @Query("cate_id") String category_id,
                                                              @Query("study_stage") String studyStage, @Query("level") int level,
                                                              @Query("grade") int grade);

    /**
     * Leading slash, so this resolves from the host root. category_id is an int and always
     * present.
     */
    @GET("/member/myDubCate")
    Observable<FZResponse<FZMyDubCateBean>> memberMyDubCate(@Query("category_id") int category_id);

    /**
     * Leading slash as well. member_id and type are ints here, unlike most member calls, which
     * take String ids; plan_recommend is a String and may be omitted.
     */
    @GET("/member/myDubCateList")
    Observable<FZResponse<List<FZDubCateBean>>> memberMyDubCateList(@Query("member_id") int member_id,
                                                                    @Query("type") int type, @Query("start") int start,
                                                                    @Query("rows") int rows, @Query("plan_recommend") String isWithSubString);

    @GET
    Observable<FZCollationData> collationByUrl(@Url String url);

    /**
     * Both paging keys are Strings, so a null start or rows leaves paging to the server.
     */
    @GET("click/my_clickbook_buylist")
    Observable<FZResponse<List<FZCollationDetail>>>
    clickMyClickbookBuylist(@Query("start") String start, @Query("rows") String rows);

    @GET("click/my_book_list")
    Observable<FZResponse<List<FZMyCollation>>> clickMyBookList(@Query("start") String start, @Query("rows") String rows);

    @GET("click/book_info")
    Observable<FZResponse<FZCollationDetail>> clickBookInfo(@Query("book_id") String book_id);

    /**
     * volume is an int here but a String in clickBookList just below; both produce volume=<n> in
     * the query.
     */
    @GET("click/publish_list")
    Observable<FZResponse<List<FZChoosePublisher>>> clickPublishList(@Query("volume") int volume);

    @GET("click/book_list")
    Observable<FZResponse<List<FZMyCollation>>> clickBookList(@Query("volume") String volume, @Query("publish_id") String publish_id);

    /**
     * Adding and deleting a book both take a body map and read only the envelope.
     */
    @POST("click/add_book")
    Observable<FZResponse> clickAddBook(@Body Map<String, String> params);

    @POST("click/delete_book")
    Observable<FZResponse> clickDeleteBook(@Body Map<String, String> params);

    /**
     * All four keys are Strings and dropped when null, so a caller can list albums with no
     * publisher filter by passing null for publish_id.
     */
    @GET("album/get_album_list")
    Observable<FZResponse<List<FZHomeWrapper.Album>>> albumGetAlbumList(@Query("volume") String volume,
                                                                         @Query("publish_id") String publish_id,
                                                                         @Query("start") String start,
                                                                         @Query("rows") String rows);

    /**
     * Reads the same album list, but every key comes from the map, so the caller chooses which
     * filters exist by which entries it adds; a null value in the map throws instead of being
     * skipped.
     */
    @GET(" album/get_album_list")
    Observable<FZResponse<List<FZHomeWrapper.Album>>> albumGetAlbumListMap(@QueryMap Map<String, String> params);
    /**
     * getStudentTaskDetail is an identical declaration. Both ids are Strings.
     */
    @GET("class/group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> classGroupStudentTaskDetail(
            @Query("task_id") String task_id,
            @Query("user_id") String user_id
    );

    @GET("album/recommend")
    Observable<FZResponse<List<FZHomeWrapper.Album>>> albumRecommend(@Query("start") int start, @Query("rows") int rows);

    /**
     * is_from_share is sent as a String. getCourseAlbum is the same declaration, with its two
     * arguments bound to album_id and is_from_share in that order.
     */
    @GET("album/detail")
    Observable<FZResponse<FZCourseAlbum>> albumDetail(@Query("album_id") String album_id, @Query("is_from_share") String is_from_share);

    /**
     * The four String keys are each omitted when null, so the course list can be requested without
     * study_stage.
     */
    @GET("album/course_list")
    Observable<FZResponse<List<FZCourse>>> albumCourseList(@Query("album_id") String album_id,
                                                           @Query("start") String start,
                                                           @Query("rows") String rows,
                                                           @Query("study_stage") String study_stage);
    /**
     * albumMyAlbumBuy, further down, hits the same path with String paging and no plan_recommend;
     * this variant uses ints and adds plan_recommend.
     */
    @GET("album/myAlbumBuy")
    Observable<FZResponse<List<FZPurchasedAlbum>>> albumMyAlbumBuyPlan(@Query("start") int start,
                                                                   @Query("rows") int rows,
                                                                   @Query("plan_recommend") String isWithSubString);

    @GET("sign/page")
    Observable<FZResponse<FZSignInData>> signPage();

    /**
     * Paging keys are Strings. The reply is a single FZSignInPerson rather than a list, so paging
     * applies inside that bean.
     */
    @GET("sign/daily_record")
    Observable<FZResponse<FZSignInPerson>> signDailyRecord(@Query("start") String start, @Query("rows") String rows);

    /**
     * A single form field; a null album_id would leave the form body empty.
     */
    @FormUrlEncoded
    @POST("sign/changeAlbum")
    Observable<FZResponse> signChangeAlbum(@Field("album_id") String album_id);

    @GET("myalbum/myalbum_list")
    Observable<FZResponse<List<FZCourseAlbum>>> myalbumMyalbumList(@Query("start") String start,
                                                                    @Query("rows") String rows);

    /**
     * getGoodWords is the same request, keyed by show_id.
     */
    @GET("show/goodWords")
    Observable<FZResponse<List<FZGoodWord>>>
    showGoodWords(@Query("show_id") String show_id);

    /**
     * Adding to and moving between albums both use body maps (see myalbumMyalbumMove); only the
     * envelope is read.
     */
    @POST("myalbum/myalbum_add")
    Observable<FZResponse> myalbumMyalbumAdd(@Body Map<String, String> params);

    /**
     * The payload is declared as the concrete ArrayList, so the converter must build an ArrayList
     * rather than any List. courseGuessLoveStage and getGuessLoveList read the same path into
     * FZGuessLove instead of FZCourseRank.
     */
    @GET("course/guess_love")
    Observable<FZResponse<ArrayList<FZCourseRank>>> courseGuessLove(@QueryMap Map<String, String> params);

    @GET("course/guess_love")
    Observable<FZResponse<ArrayList<FZGuessLove>>> courseGuessLoveStage(@Query("start") int start, @Query("rows") int rows,
                                                                               @Query("study_stage") String studyStage);
    /**
     * course/get_course_list is declared three times: here into FZCourseRank, and in
     * courseGetCourseListQuery and courseGetCourseList into FZHomeWrapper.Course. The two
     * map-driven variants leave every key to the caller.
     */
    @GET("course/get_course_list")
    Observable<FZResponse<ArrayList<FZCourseRank>>> courseGetCourseListRank(@QueryMap Map<String, String> params);

    @GET("course/get_course_list")
    Observable<FZResponse<List<FZHomeWrapper.Course>>> courseGetCourseListQuery(@QueryMap Map<String, String> params);

    /**
     * Four String fields, each dropped when null; a report without a picture simply omits pic.
     */
    @FormUrlEncoded
    @POST("basic/reportPhoto")
    Observable<FZResponse> basicReportPhoto(@Field("report_uid") String report_uid,
                                            @Field("content") String content,
                                            @Field("pic") String pic,
                                            @Field("report") String report);

    /**
     * like and difficulty are ints, so they are always in the body, even as 0. The six String
     * fields are dropped when null, so the same declaration can send text-only, audio-only or
     * image feedback.
     */
    @FormUrlEncoded
    @POST("course/feedback")
    Observable<FZResponse> courseFeedback(@Field("course_id") String course_id,
                                          @Field("class_id") String class_id,
                                          @Field("content") String content,
                                          @Field("audio") String audio,
                                          @Field("course_type") String course_type,
                                          @Field("like") int like,
                                          @Field("difficulty") int difficulty,
                                          @Field("images") String images);

    /**
     * All keys are Strings. getShowList reaches this path with no parameters at all.
     */
    @GET("member/show_list")
    Observable<FZResponse<List<FZDubWork>>> memberShowList(@Query("member_id") String member_id,
                                                           @Query("start") String start,
                                                           @Query("rows") String rows);

    /**
     * The top list is requested with a body map. getTopDubWorks is the same POST.
     */
    @POST("member/show_list_top")
    Observable<FZResponse<List<FZDubWork>>> memberShowListTop(@Body Map<String, String> params);

    /**
     * getEvaluateShowResult is the same POST, also parsed into FZShowResult.
     */
    @POST("show/gradeResult")
    Observable<FZResponse<FZShowResult>> showGradeResult(@Body Map<String, String> params);

    /**
     * Following, unfollowing, batch-following, top-pinning and nickname calls on fans all take
     * body maps and read only the envelope.
     */
    @POST("fans/add")
    Observable<FZResponse> fansAdd(@Body Map<String, String> params);

    @POST("member/my_show_list")
    Observable<FZResponse<List<FZDubWork>>> memberMyShowList(@Body Map<String, String> params);

    /**
     * memberIndexFilter below adds the always-present int filter_visitor; both parse
     * FZPersonSpace.
     */
    @GET("member/index")
    Observable<FZResponse<FZPersonSpace>> memberIndex(@Query("member_id") String member_id);

    @GET("member/index")
    Observable<FZResponse<FZPersonSpace>> memberIndexFilter(@Query("member_id") String member_id,
                                                            @Query("filter_visitor") int filter_visitor);

    @GET("member/ugc_info")
    Observable<FZResponse<FZUgcInfo>> memberUgcInfo();

    @POST("fans/setNickname")
    Observable<FZResponse> fansSetNickname(@Body Map<String, String> params);

    @POST("fans/delete")
    Observable<FZResponse> fansDelete(@Body Map<String, String> params);

    @POST("fans/batchAdd")
    Observable<FZResponse> fansBatchAdd(@Body Map<String, String> params);

    /**
     * getVisitorWrapper is the same declaration with the same key order.
     */
    @GET("member/visitor")
    Observable<FZResponse<FZVisitorWrapper>> memberVisitor(@Query("member_id") String member_id, @Query("start") String start,
                                                           @Query("rows") String rows);

    /**
     * member/follows returns FZFansFollowWrapper here. memberFollowsSearch adds keyword and parses
     * FZFansAttentionData instead.
     */
    @GET("member/follows")
    Observable<FZResponse<FZFansFollowWrapper>> memberFollows(@Query("start") String start, @Query("rows") String rows,
                                                              @Query("member_id") String member_id);

    @POST("fans/set_top")
    Observable<FZResponse> fansSetTop(@Body Map<String, String> params);

    @POST("fans/cancel_top")
    Observable<FZResponse> fansCancelTop(@Body Map<String, String> params);

    /**
     * member/fans is declared seven times, with either FZFansAttentionData or FZFansFollowWrapper
     * as the bean and with or without keyword. Because every key is a String, the variants without
     * keyword send the same query as these with keyword set to null.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansAttentionData>> memberFans(@Query("start") String start, @Query("rows") String rows
            , @Query("member_id") String member_id, @Query("keyword") String keyword);

    /**
     * user/edit_member is declared twice. This one parses the reply into FZUser, and
     * userEditMemberAction keeps only the envelope; the request body map is the same in both.
     */
    @POST("user/edit_member")
    Observable<FZResponse<FZUser>> userEditMember(@Body Map<String, String> params);

    @POST("user/edit_member")
    Observable<FZResponse> userEditMemberAction(@Body Map<String, String> params);

    /**
     * The reply is parsed into the nested FZCourseAlbum.IsCollected. Both ids are Strings, so a
     * caller can check an album alone by passing null for course_id.
     */
    @GET("course/check_collect")
    Observable<FZResponse<FZCourseAlbum.IsCollected>> courseCheckCollect(@Query("course_id") String course_id
            , @Query("album_id") String album_id);
    // 课程取消收藏
    @POST("course/delete_collect")
    Observable<FZResponse> courseDeleteCollect(@Body Map<String, String> params);

    // 课程收藏
    @POST("course/collect")
    Observable<FZResponse> courseCollect(@Body Map<String, String> params);

    /**
     * Leading slash: resolved from the host root. index is an int and always sent.
     * reportDubExplain is the same declaration.
     */
    @FormUrlEncoded
    @POST("/show/useDubExplain")
    Single<Response<Object>> showUseDubExplain(@Field("course_id") String course_id,
                                                                      @Field("album_id") String album_id,
                                                                      @Field("index") int index);

    /**
     * cancelCollect is the same POST, and both read only the envelope.
     */
    @POST("course/cancel_collect")
    Observable<FZResponse> courseCancelCollect(@Body Map<String, String> params);

    /**
     * topicList and topicIndex take all their criteria from a map. Entries are appended in the
     * map's iteration order, and none may be null.
     */
    @GET("topic/list")
    Observable<FZResponse<FZTopicList>> topicList(@QueryMap Map<String, String> params);

    @GET("topic/index")
    Observable<FZResponse<FZTopicInfo>> topicIndex(@QueryMap Map<String, String> params);

    /**
     * Comment support and discussion support differ only in the last path segment; both take a
     * body map.
     */
    @POST("topic/commentSupport")
    Observable<FZResponse> topicCommentSupport(@Body Map<String, String> params);

    @POST("topic/discussSupport")
    Observable<FZResponse> topicDiscussSupport(@Body Map<String, String> params);

    /**
     * Paging for discussions must be put into the map, since no explicit start or rows parameters
     * exist here.
     */
    @GET("topic/discussList")
    Observable<FZResponse<List<FZTopicItemInfo>>> topicDiscussList(@QueryMap Map<String, String> params);

    @GET("topic/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> topicCommentList(@QueryMap Map<String, String> params);

    /**
     * Saving a discussion and saving a topic both post body maps and read only the envelope.
     */
    @POST("topic/saveDiscuss")
    Observable<FZResponse> topicSaveDiscuss(@Body Map<String, String> params);

    @POST("topic/saveTopic")
    Observable<FZResponse> topicSaveTopic(@Body Map<String, String> params);

    /**
     * deleteTopicComment is an identical declaration.
     */
    @POST("topic/commentDelete")
    Observable<FZResponse> topicCommentDelete(@Body Map<String, String> params);

    @GET("feeds/follow")
    Observable<FZResponse<List<FZHomeFollow>>> feedsFollow(@Query("start") int start, @Query("rows") int rows);

    /**
     * The four top lists share the FZRank bean and take only a query map, so they differ in path
     * alone.
     */
    @GET("top/sign_top")
    Observable<FZResponse<FZRank>> topSignTop(@QueryMap Map<String, String> params);

    @GET("top/shownews_top")
    Observable<FZResponse<FZRank>> topShownewsTop(@QueryMap Map<String, String> params);

    @GET("top/organize_top")
    Observable<FZResponse<FZRank>> topOrganizeTop(@QueryMap Map<String, String> params);

    @GET("top/school_top")
    Observable<FZResponse<FZRank>> topSchoolTop(@QueryMap Map<String, String> params);

    /**
     * getEvaluateUserInfo is the same request without the leading slash difference; both are
     * relative to the base path.
     */
    @GET("evaluate/userInfo")
    Observable<FZResponse<EvaluateUserInfoEntity>> evaluateUserInfo();

    /**
     * Leading slash, unlike evaluateUserInfo just above, so the two evaluate calls resolve against
     * different roots when the base URL has a path. getEvaluateLatestReport repeats this one,
     * slash included.
     */
    @GET("/evaluate/getLatestReport")
    Observable<FZResponse<EvaluateLatestReport>> evaluateGetLatestReport();

    /**
     * start and rows are ints; contest_id is a String and is dropped when null, which would list
     * new shows without a contest filter.
     */
    @GET("match/newShow")
    Observable<FZResponse<List<FZContestNew>>> matchNewShow(@Query("start") int start,
                                                            @Query("rows") int rows,
                                                            @Query("contest_id") String contest_id);

    @GET("match/showTop")
    Observable<FZResponse<List<FZContestRank>>> matchShowTop(@Query("start") int start,
                                                             @Query("rows") int rows,
                                                             @Query("contest_id") String contest_id);

    /**
     * getJoinedUsers is the same request, and both declare an ArrayList payload.
     */
    @GET("matchSelf/joinedUsers")
    Observable<FZResponse<ArrayList<FZContestJoinedUsers>>>
    matchSelfJoinedUsers(@QueryMap Map<String, String> params);

    /**
     * queryContest is the same GET keyed by code.
     */
    @GET("matchSelf/queryMatches")
    Observable<FZResponse<FZContestQueryResult>>
    matchSelfQueryMatches(@Query("code") String code);


    /**
     * getContestShows sends the same three keys in the same order.
     */
    @GET("matchSelf/matchShows")
    Observable<FZResponse<ArrayList<FZContestShow>>>
    matchSelfMatchShows(@Query("match_type") String match_type, @Query("match_id") String match_id, @Query("group_id") String group_id);

    /**
     * Creating, editing and deleting a self-run match each post a body map and read only the
     * envelope.
     */
    @POST("matchSelf/add")
    Observable<FZResponse> matchSelfAdd(@Body Map<String, String> params);

    @POST("matchSelf/edit")
    Observable<FZResponse> matchSelfEdit(@Body Map<String, String> params);

    @POST("matchSelf/delete")
    Observable<FZResponse> matchSelfDelete(@Body Map<String, String> params);

    /**
     * The second Java parameter is named row but binds to rows, so matchSelfMyMatches(0, 20)
     * requests start=0&rows=20.
     */
    @GET("matchSelf/myMatches")
    Observable<FZResponse<ArrayList<FZContestMyJoined>>>
    matchSelfMyMatches(@Query("start") int start, @Query("rows") int row);

    @GET("matchSelf/detail")
    Observable<FZResponse<FZContestEditInfo>>
    matchSelfDetail(@Query("match_id") String match_id);

    /**
     * getContestCertificate is the same GET with match_id and group_id.
     */
    @GET("matchSelf/certificate")
    Observable<FZResponse<FZContestCertificate>>
    matchSelfCertificate(@Query("match_id") String match_id, @Query("group_id") String group_id);

    @GET("matchSelf/contestant")
    Observable<FZResponse<FZContestUserDetail>> matchSelfContestant(@Query("member_id") String member_id,
                                                                    @Query("match_id") String match_id, @Query("group_id") String group_id
    );

    /**
     * getHotList is the same request.
     */
    @GET("hotTop/module")
    Observable<FZResponse<List<HotListItemEntity>>> hotTopModule();

    /**
     * The type-only and range variants share the path. The range variant adds year, start_time and
     * end_time, each a String left out when null, so hotTopTopListRange(null, null, null, t) sends
     * the same query as hotTopTopListType(t).
     */
    @GET("hotTop/topList")
    Observable<FZResponse<List<HotRankCourseEntity>>> hotTopTopListType(@Query("type") String type);

    @GET("hotTop/topList")
    Observable<FZResponse<List<HotRankCourseEntity>>> hotTopTopListRange(@Query("year") String year,
                                                                         @Query("start_time") String start_time,
                                                                         @Query("end_time") String end_time,
                                                                         @Query("type") String type);

    @GET("topNature/timeList")
    Observable<FZResponse<List<HotRankTimeEntity>>> topNatureTimeList(@Query("type") String type);

    /**
     * getHomeGuideNature is the same request. basicSetNewGuide below writes the guide state back
     * with a body map.
     */
    @GET("basic/newGuide")
    Observable<FZResponse<HomeGuideNature>> basicNewGuide();

    @POST("basic/setNewGuide")
    Observable<FZResponse> basicSetNewGuide(@Body Map<String, String> params);

    /**
     * dif_level and grade are ints and always appended, for example dif_level=2&grade=5.
     */
    @GET("basic/homeTabList")
    Observable<FZResponse<List<HomeTabEntity>>> basicHomeTabList(@Query("dif_level") int dif_level, @Query("grade") int grade);

    /**
     * num is a String while dif_level and grade are ints that are always sent.
     * homeIndexModuleBagRefresh below takes the same six keys on the bagRefresh path.
     */
    @GET("home/index/module/refresh")
    Observable<FZResponse<FZHomeWrapper>>
    homeIndexModuleRefresh(@Query("id") String id, @Query("module") String module,
                           @Query("num") String num, @Query("study_stage") String study_stage,
                           @Query("dif_level") int dif_level, @Query("grade") int grade);

    @GET("home/index/module/bagRefresh")
    Observable<FZResponse<FZHomeWrapper>>
    homeIndexModuleBagRefresh(@Query("id") String id, @Query("module") String module,
                              @Query("num") String num, @Query("study_stage") String study_stage,
                              @Query("dif_level") int dif_level, @Query("grade") int grade);

    /**
     * id, start and rows are ints; study_stage is a String and may be omitted. getHomeWrappers
     * reaches the same path, binding its arguments in the same order.
     */
    @GET("home/index/bagModule")
    Observable<FZResponse<List<FZHomeWrapper>>>
    homeIndexBagModule(@Query("id") int id, @Query("start") int start,
                       @Query("rows") int rows,
                       @Query("study_stage") String study_stage);

    @GET("home/index/bagList")
    Observable<FZResponse<List<FZTopBean>>>
    homeIndexBagList(@Query("id") int id, @Query("start") int start,
                     @Query("rows") int rows);

    /**
     * getDailyRecommendCourses is the same map-driven request.
     */
    @GET("home/index/dailyRecomList")
    Observable<FZResponse<List<FZHomeWrapper.Course>>>
    homeIndexDailyRecomList(@QueryMap Map<String, String> params);


    /**
     * schoolId is camel-cased here, unlike the snake_case keys around it, and grade is a String;
     * both are dropped when null.
     */
    @GET("home/index/schoolAlbum")
    Observable<FZResponse<List<FZHomeWrapper.Album>>>
    homeIndexSchoolAlbum(@Query("schoolId") String schoolId, @Query("grade") String grade);

    /**
     * getHomeModules() and getHomeWrapperList are identical no-argument declarations.
     */
    @GET("home/vip")
    Observable<FZResponse<List<FZHomeWrapper>>> homeVip();

    /**
     * The second argument, named type in Java, is sent as module. getHomeWrapper and
     * getHomeWrapperPage are the same declaration with other Java names bound in the same order.
     */
    @GET("home/vip/refresh")
    Observable<FZResponse<FZHomeWrapper>> homeVipRefresh(@Query("id") String id,
                                                         @Query("module") String type,
                                                         @Query("num") String num);

    @GET("course/recommend")
    Observable<FZResponse<List<FZHomeWrapper.Course>>>
    courseRecommend(@Query("start") int start,
                    @Query("rows") int rows);

    /**
     * The Java parameter price_from is sent under the key from. level and grade are ints and
     * always appear, for example level=0&grade=0, while nature_id, sort, from and study_stage drop
     * out when null.
     */
    @GET("course/get_course_list")
    Observable<FZResponse<List<FZHomeWrapper.Course>>>
    courseGetCourseList(@Query("nature_id") String nature_id,
                        @Query("sort") String sort,
                        @Query("start") int start,
                        @Query("rows") int rows,
                        @Query("from") String price_from,
                        @Query("study_stage") String study_stage,
                        @Query("level") int level,
                        @Query("grade") int grade);

    /**
     * All three keys are Strings. basicCatesSearch and basicCatesCooperateShow fix type inside the
     * annotation instead of passing it.
     */
    @GET("basic/cates")
    Observable<FZResponse<List<FZCourseFilterTag>>> basicCates(@Query("type") String type,
                                                               @Query("category_id") String categoryId,
                                                               @Query("album_class_id") String albumClassId);

    /**
     * The StudyShow list calls in this block are all map-driven and return
     * FZHomeShowModuleWrapper.Show lists; they differ only in path.
     */
    @GET("StudyShow/recommendShow")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>>
    studyShowRecommendShow(@QueryMap Map<String, String> params);

    @GET("StudyShow/seleted")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>>
    studyShowSeleted(@QueryMap Map<String, String> params);

    /**
     * getShowModuleWrappers is the same request, returning the wrapper modules rather than the
     * shows inside them.
     */
    @GET("home/show")
    Observable<FZResponse<List<FZHomeShowModuleWrapper>>> homeShow(@QueryMap Map<String, String> param);

    @GET("StudyShow/show_list")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>>
    studyShowShowList(@QueryMap Map<String, String> params);

    /**
     * All four keys are Strings, so start and rows may be omitted here, unlike the int-paged
     * lists.
     */
    @GET("StudyShow/cooperate")
    Observable<FZResponse<List<FZShowDubedRole>>>
    studyShowCooperate(@Query("course_id") String course_id, @Query("show_id") String show_id,
                       @Query("start") String start, @Query("rows") String rows);

    @GET("course/last_show_peoples")
    Observable<FZResponse<List<FZShowDubedUser>>>
    courseLastShowPeoples(@Query("start") int start,
                          @Query("rows") int rows,
                          @Query("course_id") String course_id);

    /**
     * category_id and tag_id are ints and always sent; area_id is a String. searchPersonGroupItems
     * is the same declaration.
     */
    @GET("group/get_group_list")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> groupGetGroupList
    (@Query("start") int start,
     @Query("rows") int rows,
     @Query("category_id") int category_id,
     @Query("tag_id") int tag_id,
     @Query("area_id") String area_id);

    /**
     * getGroupInfo is the same GET parsed into GroupImConversation.
     */
    @GET("group/detail")
    Observable<FZResponse<GroupImConversation>> groupDetail(@Query("group_id") String group_id);

    @POST("search/search_user")
    Observable<FZResponse<List<FZPersonSearch>>> searchSearchUser(@Body Map<String, String> params);

    /**
     * All four keys are Strings and dropped when null.
     */
    @GET("search/album_list")
    Observable<FZResponse<List<FZVideoSearch.Album>>>
    searchAlbumList(@Query("keyword") String keyword,
                    @Query("start") String start,
                    @Query("rows") String rows,
                    @Query("study_stage") String study_stage);

    /**
     * Same four keys as searchAlbumList, but the reply is a single FZVideoSearch rather than a
     * list.
     */
    @GET("search/new_course_album")
    Observable<FZResponse<FZVideoSearch>>
    searchNewCourseAlbum(
            @Query("keyword") String keyword,
            @Query("start") String start,
            @Query("rows") String rows,
            @Query("study_stage") String study_stage);

    /**
     * The explicit keys and the map's entries are all appended. A map entry named like an explicit
     * key, such as keyword, is added as a second pair rather than replacing it, so the server
     * receives both.
     */
    @GET("search/new_course_album")
    Observable<FZResponse<FZVideoSearch>>
    searchNewCourseAlbumQuery(
            @Query("keyword") String keyword,
            @Query("start") String start,
            @Query("rows") String rows,
            @QueryMap Map<String, String> params,
            @Query("study_stage") String study_stage);

    /**
     * start and rows are ints here, while the sibling search calls use Strings.
     */
    @GET("search/searchSrt")
    Observable<FZResponse<List<VideoSubtitle>>>
    searchSearchSrt(
            @Query("keyword") String keyword,
            @Query("start") int start,
            @Query("rows") int rows,
            @Query("study_stage") String study_stage);

    @GET("search/hot_search")
    Observable<FZResponse<FZHotSearch>> searchHotSearch();

    /**
     * is_refresh is an int and always sent, for example is_refresh=0; area_id is dropped when
     * null.
     */
    @GET("search/hotSearchGroup")
    Observable<FZResponse<List<FZHotSearchGroup>>> searchHotSearchGroup(@Query("area_id") String area_id
            , @Query("is_refresh") int isRefresh);

    @GET("search/hotSearchUser")
    Observable<FZResponse<List<FZHotSearchUser>>> searchHotSearchUser(@Query("is_refresh") int isRefresh);

    /**
     * The hot-course search returns MoreMainCourse items, with the same is_refresh key as the
     * other hot searches.
     */
    @GET("search/hotSearchCourse")
    Observable<FZResponse<List<MoreMainCourse>>> searchHotSearchCourse(@Query("is_refresh") int isRefresh);

    /**
     * getVipUrl is the same request.
     */
    @GET("basic/get_vip_url")
    Observable<FZResponse<FZVipUrl>> basicGetVipUrl();

    /**
     * Adding an evaluation and recording a view both post body maps for audio lessons.
     */
    @POST("audioLesson/addEvaluate")
    Observable<FZResponse> audioLessonAddEvaluate(@Body Map<String, String> params);

    @POST("audioLesson/views")
    Observable<FZResponse> audioLessonViews(@Body Map<String, String> params);

    @GET("audioLesson/audio")
    Observable<FZResponse<FZFmCourseDetail>> audioLessonAudio(@Query("audio_id") String audio_id);

    @GET("audioLesson/evaluate")
    Observable<FZResponse<FZFmCourseEvaluateWrapper>>
    audioLessonEvaluate(@Query("audio_id") String audio_id, @Query("start") String start, @Query("rows") String rows);

    /**
     * sort is an int and always sent; the other three keys are Strings.
     */
    @GET("audioLesson/lessons")
    Observable<FZResponse<List<FZFmCourseContent>>>
    audioLessonLessons(@Query("audio_id") String audio_id, @Query("start") String start,
                       @Query("rows") String rows, @Query("sort") int sort);

    @GET("audioLesson/relatedAudio")
    Observable<FZResponse<List<FZFmRecommendCourse>>>
    audioLessonRelatedAudio(@Query("audio_id") String audio_id, @Query("start") String start, @Query("rows") String rows);

    @GET("audioLesson/recommend")
    Observable<FZResponse<List<FZFmCourse>>>
    audioLessonRecommend(@Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    /**
     * audioLesson/index is declared four times. This one sends five String keys with search
     * between cid and start. audioLessonIndexCid, audioLessonIndexAudio and getNewFmAudioList send
     * category_id, start, rows and cid; the last two parse FZNewFmAudio.AudioBean instead of
     * FZFmCourse.
     */
    @GET("audioLesson/index")
    Observable<FZResponse<List<FZFmCourse>>>
    audioLessonIndex(
            @Query("category_id") String category_id,
            @Query("cid") String cid,

            @Query("search") String search,
            @Query("start") String start,
            @Query("rows") String rows);

    @GET("audioLesson/index")
    Observable<FZResponse<List<FZFmCourse>>>
    audioLessonIndexCid(
            @Query("category_id") String category_id,
            @Query("start") String start,
            @Query("rows") String rows,
            @Query("cid") String cid
    );

    @GET("audioLesson/index")
    Observable<FZResponse<List<FZNewFmAudio.AudioBean>>>
    audioLessonIndexAudio(
            @Query("category_id") String category_id,
            @Query("start") String start,
            @Query("rows") String rows,
            @Query("cid") String cid
    );

    /**
     * tab_id, start and rows are all ints and always sent.
     */
    @GET("audioLesson/tabList")
    Observable<FZResponse<List<FZNewFmAudio.AudioBean>>>
    audioLessonTabList(@Query("tab_id") int tab_id,
                       @Query("start") int start,
                       @Query("rows") int rows);


    @GET("audioLesson/tabRecommend")
    Observable<FZResponse<List<FZNewFmAudio>>> audioLessonTabRecommend();

    /**
     * getCategoryList is the same request keyed by cid.
     */
    @GET("audioLesson/category")
    Observable<FZResponse<List<FZCategory>>>
    audioLessonCategory(@Query("cid") String cid);

    @GET("audioLesson/myAudioBuy")
    Observable<FZResponse<List<FZFmCourse>>> audioLessonMyAudioBuy(@Query("start") int start, @Query("rows") int rows);

    /**
     * Same purchased-audio list as audioLessonMyAudioBuy just above, with plan_recommend added as
     * an optional String.
     */
    @GET("audioLesson/myAudioBuy")
    Observable<FZResponse<List<FZFmCourse>>> audioLessonMyAudioBuyPlan(@Query("start") int start,
                                                                       @Query("rows") int rows,
                                                                       @Query("plan_recommend") String isWithSubString);

    @GET("audioLesson/myCollect")
    Observable<FZResponse<List<FZFmCourse>>> audioLessonMyCollect(
            @Query("keyword") String keyword,
            @Query("start") int start,
            @Query("rows") int rows,
            @Query("plan_recommend") String isWithSubString);

    /**
     * member_id is a String; start and rows are ints.
     */
    @GET("audioLesson/myAuthorAudio")
    Observable<FZResponse<List<PersonAllDubExplainBean>>> audioLessonMyAuthorAudio
            (
                    @Query("member_id") String member_id,
                    @Query("start") int start,
                    @Query("rows") int rows);

    /**
     * type is an int and always present; audio_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("audioLesson/myAuthorTop")
    Observable<FZResponse> audioLessonMyAuthorTop(@Field("audio_id") String audio_id, @Field("type") int type);

    /**
     * A Map<String, Object> lets callers put numbers in directly; Retrofit converts each value
     * with toString, so an Integer 20 is sent as rows=20. getCooperationShows is the same
     * declaration.
     */
    @GET("cooperate/shows")
    Observable<FZResponse<List<CooperationShowEntity>>>
    cooperateShows(@QueryMap Map<String, Object> params);

    /**
     * Supporting and sharing a show both post body maps.
     */
    @POST("show/support")
    Observable<FZResponse> showSupport(@Body Map<String, String> params);

    @POST("show/shares")
    Observable<FZResponse> showShares(@Body Map<String, String> params);

    /**
     * The query type=search is fixed in the annotation and kept as part of the relative URL.
     * basicCatesSearchFilter and getCourseFilterTags are the same request, while basicCates sends
     * type as a parameter.
     */
    @GET("basic/cates?type=search")
    Observable<FZResponse<List<FZCourseFilterTag>>> basicCatesSearch();

    @GET("basic/cates?type=cooperate_show")
    Observable<FZResponse<List<FZCourseFilterTag>>> basicCatesCooperateShow();


    @GET("basic/cates?type=search")
    Observable<FZResponse<List<FZCourseFilterTag>>> basicCatesSearchFilter(
    );

    /**
     * No parameters; the nature list comes back as FZCourseNature items.
     */
    @GET("basic/nature")
    Observable<FZResponse<List<FZCourseNature>>> basicNature();

    @GET("home/filter")
    Observable<FZResponse<FZFiltrateModule>> homeFilter();

    /**
     * homeFilter reads the filter module, and this POST writes it back with a body map.
     */
    @POST("home/filter/save")
    Observable<FZResponse> homeFilterSave(@Body Map<String, String> params);

    /**
     * getMonthHotCourses is the same map-driven request.
     */
    @GET("course/month_hot_list")
    Observable<FZResponse<List<FZHomeWrapper.Course>>>
    courseMonthHotList(@QueryMap Map<String, String> params);

    /**
     * audioLesson/commentAdd is posted by four methods. This one and addAudioComment parse the
     * reply into FZFmAudioComment; audioLessonCommentAdd and addAudioLessonComment parse it into
     * FZCommentBase<FZCommentBase>. The body map has the same shape in all four.
     */
    @POST("audioLesson/commentAdd")
    Observable<FZResponse<FZFmAudioComment>> audioLessonCommentAddAudio
            (@Body Map<String, String> params);

    /**
     * A POST carrying the query criteria in a body map, with an ArrayList payload. getGroupMembers
     * is the same declaration.
     */
    @POST("groupMember/group_member_list")
    Observable<FZResponse<ArrayList<GroupMember>>> groupMemberGroupMemberList(@Body Map<String, String> params);

    /**
     * getBlueCourses is the same map-driven request.
     */
    @GET("course/blueCourseList")
    Observable<FZResponse<List<FZHomeBlueCourse>>> courseBlueCourseList(@QueryMap Map<String, String> params);

    /**
     * category_id is an int; getGroupTypes is the same declaration.
     */
    @GET("group/tag")
    Observable<FZResponse<List<FZGroupType>>> groupTag(@Query("category_id") int category_id);

    /**
     * Creating a group returns the new group as GroupImConversation, the same bean groupDetail
     * reads. createPersonGroup is an identical POST.
     */
    @POST("group/add")
    Observable<FZResponse<GroupImConversation>> groupAdd(@Body Map<String, String> params);

    @POST("group/edit_info")
    Observable<FZResponse> groupEditInfo(@Body Map<String, String> params);

    /**
     * The circle tabs come back as FZCircleTabInfo, with every criterion supplied by the map.
     */
    @GET("groupModule/index")
    Observable<FZResponse<List<FZCircleTabInfo>>> groupModuleIndex(@QueryMap Map<String, String> params);

    @GET("groupModule/backstageGroup")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> groupModuleBackstageGroup(@Query("start") int start, @Query("rows") int rows);

    /**
     * getLivenessRank is the same map-driven request.
     */
    @GET("groupModule/topLiveness")
    Observable<FZResponse<List<LivenessItemInfo>>> groupModuleTopLiveness(@QueryMap Map<String, String> params);

    /**
     * The payload is a bare Integer. addGroupSchedule is the same POST.
     */
    @POST("groupStudy/add_task")
    Observable<FZResponse<Integer>> groupStudyAddTask(@Body Map<String, String> params);

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("group/check_visitor")
    Observable<FZResponse> groupCheckVisitor();

    @GET("groupModule/userTagGroup")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> groupModuleUserTagGroup(@Query("start") int start, @Query("rows") int rows);

    @GET("groupModule/noobCamp")
    Observable<FZResponse<FZCircleRecommendGroup>> groupModuleNoobCamp();

    /**
     * getGroupModules is the same request, with area_id dropped when null.
     */
    @GET("groupModule/lists")
    Observable<FZResponse<List<FZGroupModuleInfo>>> groupModuleLists(@Query("area_id") String area_id);

    /**
     * queryImAudio is an identical declaration. audioCensor and checkImAudio cover the companion
     * audio/censor call.
     */
    @GET("audio/censorQuery")
    Observable<FZResponse<QueryImAudioEntity>> audio(@Query("queryId") String queryId);

    /**
     * devicetype is an int and always sent; registration_id is a String and dropped when null.
     */
    @FormUrlEncoded
    @POST("push/userPushinfo")
    Observable<FZResponse> pushUserPushinfo(
            @Field("registration_id") String registration_id,
            @Field("devicetype") int devicetype);

    @POST("user/setGroupWhite")
    Observable<FZResponse> userSetGroupWhite(@Body Map<String, String> params);

    /**
     * messages/msg_system is declared four times: messagesMsgSystem and getSystemMessages parse
     * SystemMessage items, while messagesMsgSystemNotify and getNotifyMessages parse
     * NotifyMessageBean items from the same reply.
     */
    @GET("messages/msg_system")
    Observable<FZResponse<List<SystemMessage>>> messagesMsgSystem(@QueryMap Map<String, String> params);

    @GET("birthday/detail")
    Observable<FZResponse<FZBirthDayDetail>> birthdayDetail(@Query("member_id") String member_id);

    /**
     * start and rows are ints. The getCommentList overload taking a String and two ints is the
     * same request; Java picks between the two getCommentList methods by their argument lists.
     */
    @GET("birthday/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> birthdayCommentList(@Query("member_id") String member_id, @Query("start") int start, @Query("rows") int rows);

    /**
     * Adding a birthday comment returns the new comment bean; supporting a birthday, just below,
     * reads only the envelope.
     */
    @POST("birthday/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> birthdayCommentAdd(@Body Map<String, String> params);

    @POST("birthday/support")
    Observable<FZResponse> birthdaySupport(@Body Map<String, String> params);

    /**
     * getBirthdayGifts is the same GET; drawing a gift below is a POST with no body.
     */
    @GET("birthday/getBirthdayGift")
    Observable<FZResponse<List<BirthdayGiftEntity>>> birthdayGetBirthdayGift();

    /**
     * No parameters, so the POST carries an empty body.
     */
    @POST("birthday/drawBirthdayGift")
    Observable<FZResponse> birthdayDrawBirthdayGift();

    @GET("basic/indexHtml")
    Observable<FZResponse<StudyReportEntity>> basicIndexHtml();

    /**
     * Like collationByUrl, the argument is the full or relative target URL, but the reply here is
     * parsed into a raw FZResponse envelope.
     */
    @GET
    Observable<FZResponse> requestByUrl(@Url String url);

    /**
     * getMainCourseList is the same request; start and rows are ints.
     */
    @GET("main/myList")
    Observable<FZResponse<List<PersonAllMainCourseBean>>> mainMyList(
            @Query("member_id") String member_id,
            @Query("start") int start,
            @Query("rows") int rows
    );

    /**
     * getCourseShare is the same GET keyed by course_id.
     */
    @GET("course/sharePic")
    Observable<FZResponse<FZCourseShare>> courseSharePic(@Query("course_id") String course_id);

    /**
     * Returns FZVipPayOrder, the order bean shared by every purchase call in this interface.
     */
    @POST("funds/strate")
    Observable<FZResponse<FZVipPayOrder>> fundsStrate(@Body Map<String, String> params);

    /**
     * study/subscribe is also posted by getSubscribe(Map) and subscribe; all three return
     * FZSubscribe.
     */
    @POST("study/subscribe")
    Observable<FZResponse<FZSubscribe>> studySubscribe(@Body Map<String, String> params);

    @GET("study/index")
    Observable<FZResponse<List<StudyIndexWrapper>>> studyIndex();

    /**
     * getSubscribe() without arguments is the same request. Java tells it apart from
     * getSubscribe(Map) by its empty argument list.
     */
    @GET("study/my_latest_subscribe")
    Observable<FZResponse<FZSubscribe>> studyMyLatestSubscribe();

    @POST("study/unsubscribe")
    Observable<FZResponse> studyUnsubscribe(@Body Map<String, String> params);

    /**
     * type, start and rows are ints and always sent. getSubscribeList sends the same three keys in
     * the same order.
     */
    @GET("study/my_subscribe")
    Observable<FZResponse<List<FZSubscribe>>> studyMySubscribe(@Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    /**
     * type is an int and always sent. setShowHide is the same declaration.
     */
    @FormUrlEncoded
    @POST("show/cancalHide")
    Observable<FZResponse> showCancalHide(@Field("show_id") String show_id, @Field("type") int type);

    /**
     * A GET returning a raw envelope, keyed only by show_id.
     */
    @GET("show/show_recommend")
    Observable<FZResponse>

    showShowRecommend(@Query("show_id") String show_id);


    /**
     * user/pushinfo is read here into FZNotifySetting, and by userPushinfoInfo and getUserPushInfo
     * into UserPushInfo.
     */
    @GET("user/pushinfo")
    Observable<FZResponse<FZNotifySetting>> userPushinfo();

    @GET("user/pushinfo")
    Observable<FZResponse<UserPushInfo>> userPushinfoInfo();

    /**
     * Notification changes are sent as GET query pairs from the map, so every setting the caller
     * puts in the map appears in the URL.
     */
    @GET("user/change_push")
    Observable<FZResponse> userChangePush(@QueryMap Map<String, String> params);

    @GET("vip/index")
    Observable<FZResponse<List<VipPlusModule>>> vipIndex(@Query("from") String from);

    /**
     * vip/vipUrl is read here and by getVipPrivileges into VipPrivilege items, and by
     * vipVipUrlPrivileges into PrivilegeEntity items inside a Single.
     */
    @GET("vip/vipUrl")
    Observable<FZResponse<List<VipPrivilege>>> vipVipUrl();

    @GET("vip/vipUrl")
    Single<FZResponse<List<PrivilegeEntity>>> vipVipUrlPrivileges();

    /**
     * getUserGrowInfo is the same request.
     */
    @GET("grow/userGrow")
    Observable<FZResponse<UserGrowBean>> growUserGrow();

    //   完成任务获得成长值
    @FormUrlEncoded
    @POST("grow/finishTask")
    Single<Response> growFinishTask(@Field("remark") String remark);

    @GET("sign/index")
    Observable<FZResponse<SignInData>> signIndex();

    /**
     * A single form field named enter; the reply carries one FZSingleUrl.
     */
    @FormUrlEncoded
    @POST("vipOvertimeCard/gain")
    Observable<FZResponse<FZSingleUrl>> vipOvertimeCardGain(@Field("enter") String enter);

    /**
     * getBestShows is the same request, with String paging keys.
     */
    @GET("show/best_show")
    Observable<FZResponse<List<FZHomeWrapper.BestShow>>> showBestShow(@Query("start") String start, @Query("rows") String rows);

    /**
     * The refresh token is sent as the refresh_token query value on a GET, and the reply is parsed
     * into RefreshToken.
     */
    @GET("user/auth_login")
    Observable<FZResponse<RefreshToken>> refreshToken(@Query("refresh_token") String token);

    @GET("audio/censor")
    Observable<FZResponse<CheckImAudioEntity>> audioCensor(@Query("key") String key);

    /**
     * Leading slash: resolved from the host root, unlike the other purchase posts in this
     * interface.
     */
    @POST("/collage/buy")
    Observable<FZResponse<FZVipPayOrder>>
    collageBuy(@Body Map<String, String> params);

    // 草稿箱
    @GET("draft/getList")
    Observable<FZResponse<List<DraftBoxEntity>>>
    draftGetList(@Query("start") int start,
                 @Query("rows") int rows);
    // 草稿箱
    @FormUrlEncoded
    @POST("draft/remove")
    Observable<FZResponse>
    draftRemoveCourse(@Field("course_id") String course_id);

    /**
     * The key is camel-cased albumId, not album_id.
     */
    @FormUrlEncoded
    @POST("home/unlikeGuessAlbum")
    Observable<FZResponse>
    homeUnlikeGuessAlbum(@Field("albumId") String album_id);

    /**
     * plan/preview is parsed into FZLearnPlanPreview here and in getLearnPlanPreview, and into
     * LearnPlanDetail by planPreviewDetail and getPlanDetail.
     */
    @GET("plan/preview")
    Observable<FZResponse<FZLearnPlanPreview>>
    planPreviewFz(@Query("plan_id") String plan_id, @Query("interest_ids") String interest_ids);

    @GET("plan/preview")
    Observable<FZResponse<LearnPlanDetail>>
    planPreviewDetail(@Query("plan_id") String plan_id, @Query("interest_ids") String interest_ids);

    /**
     * plan/index is parsed into FZLearnPlanHome here and in getLearnPlanHome, and into
     * LearnPlanHomeData by planIndexHome and getPlanIndex.
     */
    @GET("plan/index")
    Observable<FZResponse<FZLearnPlanHome>>
    planIndex();

    /**
     * planTodayPlansHome reads the same path into LearnPlanHomeData, and getLearnPlanToDay repeats
     * this declaration.
     */
    @GET("plan/todayPlans")
    Observable<FZResponse<FZLearnPlanToDay>>
    planTodayPlans();

    @GET("plan/allPlans")
    Observable<FZResponse<FZLearnPlanAll>>
    planAllPlans();

    /**
     * Deleting a plan here uses a body map on plan/delete; learnPlanDelPlan and deletePlan post a
     * form field to the separate learnPlan/delPlan path.
     */
    @POST("plan/delete")
    Observable<FZResponse>
    planDelete(@Body Map<String, String> params);

    /**
     * The payload is a String array. dif_level is a String here, while most other dif_level keys
     * in this interface are ints; the query text is the same.
     */
    @GET("plan/identitys")
    Observable<FZResponse<String[]>>
    planIdentitys(@Query("dif_level") String difficulty);

    /**
     * Both keys are Strings. getLearnPlanInterests is the same declaration.
     */
    @GET("plan/interests")
    Observable<FZResponse<List<FZLearnPlan.LearnPlanInterests>>>
    planInterests(@Query("dif_level") String difficulty,
                  @Query("identity_id") String identity_id);

    @POST("plan/join")
    Observable<FZResponse>
    planJoin(@Body Map<String, String> params);

    @GET("plan/completePlans")
    Observable<FZResponse<List<TollAllPlanBean>>>
    planCompletePlans();

    /**
     * plan/userPlan is declared seven times: with FZLearnPlanDetail here and in
     * getLearnPlanDetail, and with LearnPlanUserDetail elsewhere. planUserPlan and
     * getLearnPlanUserDetail also send unit_id.
     */
    @GET("plan/userPlan")
    Observable<FZResponse<FZLearnPlanDetail>>
    planUserPlanDetail(@Query("user_plan_id") String user_plan_id);

    @GET("plan/userPlan")
    Observable<FZResponse<LearnPlanUserDetail>> planUserPlanOnly(@Query("user_plan_id") String user_plan_id);


    @GET("plan/userPlan")
    Observable<FZResponse<LearnPlanUserDetail>> planUserPlan(@Query("user_plan_id") String user_plan_id,
                                                            @Query("unit_id") String unit_id);

    /**
     * The reply is parsed into LearnPlanUserDetail, the same bean the user-plan calls return.
     */
    @GET("plan/unfilishCourse")
    Observable<FZResponse<LearnPlanUserDetail>> planUnfilishCourse(@Query("unit_id") String unit_id);

    /**
     * The Java parameter daily_course is sent as num and is always present. updatePlanNum is the
     * same declaration.
     */
    @FormUrlEncoded
    @POST("learnPlan/updatePlanNum")
    Observable<FZResponse>
    learnPlanUpdatePlanNum(@Field("plan_id") String plan_id,
                           @Field("num") int daily_course);

    /**
     * The first Java parameter, named unit_id, is sent as plan_id. seconds is an int and always
     * present; lesson_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("learnPlan/finishAudio")
    Observable<FZResponse>
    learnPlanFinishAudio(@Field("plan_id") String unit_id,
                         @Field("seconds") int seconds, @Field("lesson_id")String lessonId);

    @GET("plan/vipPacket")
    Observable<FZResponse<List<TollPlanPacketBean>>> planVipPacket();

    /**
     * The Java parameter personal_tag is sent under the key grade. getPlanRecommendList is the
     * same declaration.
     */
    @GET("plan/recommendIndex")
    Observable<FZResponse<List<PlanRecommendEntity>>> planRecommendIndex(@Query("grade") String personal_tag);

    @GET("rate/prePrivate")
    Observable<FZResponse<LevelData>> ratePrePrivate();

    /**
     * A Map<String, Object> body lets the converter write nested or numeric values as they are.
     * createUserPlan is the same POST.
     */
    @POST("plan/joinPrivate")
    Observable<FZResponse<UserPlanId>> planJoinPrivate(@Body Map<String, Object> params);

    /**
     * amount is a float written with String.valueOf, so 68f goes out as 68.0 and 19.9f as 19.9.
     * days and type are ints and always present. createTollPlanOrder posts the same six fields,
     * binding its arguments in the same order.
     */
    @FormUrlEncoded
    @POST("plan/buy")
    Observable<FZResponse<TollPlanOrderInfo>> planBuy(
            @Field("amount") float amount,
            @Field("pid") String pid,
            @Field("days") int days,
            @Field("type") int type,
            @Field("gateway") String gateway,
            @Field("risk_data_pay_mode") String risk_data_pay_mode);


    /**
     * days is an int and always sent; pid is dropped when null.
     */
    @FormUrlEncoded
    @POST("plan/free")
    Observable<FZResponse>
    planFree(@Field("pid") String pid,
             @Field("days") int days);

    @GET("plan/allPlans")
    Observable<FZResponse<LearnPlanHomeData>> planAllPlansHome();

    @GET("plan/todayPlans")
    Observable<FZResponse<LearnPlanHomeData>> planTodayPlansHome();

    @GET("plan/planReport")
    Observable<FZResponse<LearnPlanReport>> planPlanReport(@Query("user_plan_id") String user_plan_id);

    /**
     * dif_level is an int and always added, which is the only difference from planPlanReport just
     * above.
     */
    @GET("plan/planReport")
    Observable<FZResponse<LearnPlanReport>> planPlanReportDif(@Query("user_plan_id") String user_plan_id,
                                                              @Query("dif_level") int level
    );

    /**
     * rateLevel is camel-cased and an int. getTestQuestionsById is the same declaration.
     */
    @GET("rate/levelQuestions")
    Observable<FZResponse<TestQuestionData>> rateLevelQuestions(@Query("rateLevel") int rateLevel);

    @POST("match/contest_join")
    Observable<FZResponse> matchContestJoin(@Query("contest_id") String contest_id, @Query("code") String code);

    @GET("match/match_list")
    Observable<FZResponse<List<FZContest>>> matchMatchList(@Query("start") int start, @Query("rows") int rows);

    @GET("public/vip_url")
    Observable<FZResponse<List<FZPrivilegeWrapper>>> publicVipUrl();

    /**
     * Both ids are Strings, so a check can be made for a course alone or an album alone by passing
     * null for the other.
     */
    @GET("course/course_privilege")
    Observable<FZResponse> courseCoursePrivilege(@Query("course_id") String course_id
            , @Query("album_id") String album_id);

    /**
     * The pay Response type is written out in full because the simple name Response is already
     * imported from the common data package. amount, type and num are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("giftCard/buy")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    createGiftCard(@Field("amount") float amount,
                   @Field("type") int type,
                   @Field("pid") String pid,
                   @Field("num") int num);

    /**
     * The last Java parameter, mUserCouponId, is sent as user_coupon_id and is omitted when null.
     * fundCommonBuyOrder posts to the same path with a body map and the FZResponse envelope
     * instead.
     */
    @FormUrlEncoded
    @POST("fund/commonBuy")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    fundCommonBuy(@Field("amount") float amount,
                  @Field("type") int type,
                  @Field("pid") String pid,
                  @Field("user_coupon_id") String mUserCouponId );

    @POST("fund/commonBuy")
    Observable<FZResponse<FZVipPayOrder>>
    fundCommonBuyOrder(@Body Map<String, String> params);

    /**
     * The payload is the deeply nested TaskNetEntity.TaskEntity.TaskStatusEntity, so only that
     * inner shape is expected in the reply.
     */
    @GET("integral/getUserIntegral")
    Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> integralGetUserIntegral();

    @GET("integral/task")
    Observable<FZResponse<TaskNetEntity>> integralTask();

    @GET("integral/number")
    Observable<FZResponse<List<IntegralNumberEntity>>> integralNumber();

    /**
     * Posts four fields; the last comes from a parameter named describe and is sent as
     * description. exchangeDownloadCard, exchangeDownload and exchangeDownloadByIntegral are the
     * same declaration under other names.
     */
    @FormUrlEncoded
    @POST("integral/generalExchange")
    Observable<FZResponse>
    integralGeneralExchange(@Field("object_id") String object_id,
                     @Field("object_type") int object_type,
                     @Field("num") int num,
                     @Field("description") String describe);

    /**
     * The third argument, named isfree, is sent as pronunciation. integralUseCardCouponId and
     * useDownloadCard post to the same path with only card_type and object_id, and return
     * Observable<FZResponse> instead of this raw Single<Response>.
     */
    @FormUrlEncoded
    @POST("integral/useCardCoupon")
    Single<Response>
    integralUseCardCoupon(
            @Field("card_type") int card_type,
            @Field("object_id") String object_id,
            @Field("pronunciation") int isfree);

    @FormUrlEncoded
    @POST("integral/useCardCoupon")
    Observable<FZResponse> integralUseCardCouponId(
            @Field("card_type") int card_type,
            @Field("object_id") String object_id
    );

    /**
     * getTodayClockInList is the same request.
     */
    @GET("sign/todayShow")
    Observable<FZResponse<List<TodayClockInEntity>>>
    signTodayShow(@Query("start") int start, @Query("rows") int rows);

    @GET("show/newSupportShow")
    Observable<FZResponse<List<FZPraiseBean>>> showNewSupportShow(@Query("start") int start
            , @Query("rows") int rows);

    /**
     * vote_type and vote_status are ints and always sent. evaluateExplain is the same declaration.
     */
    @FormUrlEncoded
    @POST("course/explainVote")
    Single<Response<ExplainEvaluateResult>> courseExplainVote(@Field("explain_id") String explain_id, @Field("course_id") String course_id, @Field("vote_type") int vote_type, @Field("vote_status") int vote_status);

    /**
     * albumPublishListSearch adds a keyword to the same path; clickPublishList reads publishers
     * from a different controller.
     */
    @GET("album/publish_list")
    Observable<FZResponse<List<FZChoosePublisher>>> albumPublishList(@Query("volume") int volume);

    @POST("myalbum/myalbum_move")
    Observable<FZResponse>
    myalbumMyalbumMove(@Body Map<String, String> params);

    /**
     * words/grasp is also posted by wordsGraspById and updateNewWordGrasp as form fields; this
     * variant sends a body map instead.
     */
    @POST("words/grasp")
    Observable<FZResponse> wordsGrasp(@Body Map<String, String> params);

    @POST("words/error")
    Observable<FZResponse> wordsError(@Body Map<String, String> params);

    /**
     * type is a boxed Integer, so null omits it, while is_grasp, start and rows are primitives and
     * always sent. For example wordsIndex(0, null, 0, 20) requests
     * words/index?is_grasp=0&start=0&rows=20. getNewWordsList is the same declaration.
     */
    @GET("words/index")
    Observable<FZResponse<List<FZNewWordsBean>>>
    wordsIndex(@Query("is_grasp") int is_grasp,
               @Query("type") Integer type,
               @Query("start") int staet,
               @Query("rows") int rows
    );

    /**
     * Leading slash, so this resolves from the host root, while wordsAdd and its siblings below
     * use words/add relative to the base path.
     */
    @FormUrlEncoded
    @POST("/words/add")
    Observable<FZResponse> wordsAddSingleWord(@Field("word") String word);

    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse> wordsAdd(@FieldMap Map<String, String> params);

    /**
     * Same form post as wordsAdd, but the reply is parsed into FZNewSearchWordsBean.
     */
    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse<FZNewSearchWordsBean>> wordsAddSearch(@FieldMap Map<String, String> params);

    /**
     * uploaded is an int and always sent; the reply is parsed into FZNewWordNumber.
     */
    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse<FZNewWordNumber>> wordsAddNumber(@Field("uploaded") int uploaded,
                                                           @Field("word") String word);

    @GET("wordsBook/shareContent")
    Observable<FZResponse<ShareEntity>> wordsBookShare();

    /**
     * All four settings are ints and always posted, so a caller cannot change one without sending
     * the other three.
     */
    @FormUrlEncoded
    @POST("words/setConfig")
    Observable<FZResponse>
    wordsSetConfig(@Field("read_grasp") int read_grasp,
                   @Field("score_low_add") int score_low_add,
                   @Field("score_high_grasp") int score_high_grasp,
                   @Field("reviews") int reviews);

    /**
     * getNewWordsSetting is the same request.
     */
    @GET("words/config")
    Observable<FZResponse<FZNewWordsSettingBean>> wordsConfig();

    @FormUrlEncoded
    @POST("words/grasp")
    Observable<FZResponse>
    wordsGraspById(@Field("is_grasp") int is_grasp,
                   @Field("word_id") String word_id);

    @GET("words/report")
    Observable<FZResponse<FZNewWordsCompleteBean>> wordsReport(@Query("type") int type);

    /**
     * A deletion done as a GET with query keys; isclear is a String and dropped when null.
     */
    @GET("words/delete")
    Observable<FZResponse>
    wordsDelete(@Query("word_id") String word_id,
                @Query("isclear")  String isclear);

    /**
     * Despite the parameter name word_ids, each map entry becomes its own query pair, so keys must
     * be full query names.
     */
    @GET("words/delete")
    Observable<FZResponse>
    wordsDeleteQuery(@QueryMap Map<String,String> word_ids);

    /**
     * advert/lists is declared four times: with install_day here, with from in advertListsSingle
     * and advertListsFrom, and with type alone in advertListsByType.
     */
    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>>
    advertLists(@Query("type") String position, @Query("install_day") String day);

    /**
     * The only advert call returning a Single with the common Response envelope; from is an int
     * and always sent.
     */
    @GET("advert/lists")
    Single<Response<List<FZAdvertBean>>>
    advertListsSingle(@Query("type") String position, @Query("from") int from);

    @GET("advert/views")
    Observable<FZResponse>
    advertViews(@Query("id") String id, @Query("field") String field);

    /**
     * Leading slash: resolved from the host root. getEvaluationLevelList and the no-argument
     * getEvaluationLevels are identical.
     */
    @GET("/basic/levelList")
    Observable<FZResponse<List<EvaluationLevelEntity>>> basicLevelList();

    /**
     * Adds type to the same path; the getEvaluationLevels overload taking a String is the same
     * declaration.
     */
    @GET("/basic/levelList")
    Observable<FZResponse<List<EvaluationLevelEntity>>> basicLevelListType(@Query("type") String type);

    /**
     * The text to check is carried as a URL query value, so Retrofit percent-encodes it and it is
     * bounded by URL length rather than body size.
     */
    @GET("text/censor")
    Observable<FZResponse<List<String>>> textCensor(@Query("text") String text);

    @GET("rate/userRate")
    Observable<FZResponse<DubTestReportData>> userRate();

    /**
     * The result body is a Map<String, Object>. uploadDubTestResult is the same POST parsed into
     * ReportDubTestResult.
     */
    @POST("rate/result")
    Observable<FZResponse<ReportDubTestResult>> rateResult(@Body Map<String, Object> params);

    /**
     * getCommentLocation is the same request, binding its arguments to comment_type and comment_id
     * in order.
     */
    @GET("show/comment_rank_row")
    Observable<FZResponse<FZCommentLocation>> showCommentRankRow(@Query("comment_type") String comment_type,
                                                                 @Query("comment_id") String comment_id);

    @POST("user/delCollect")
    Observable<FZResponse> userDelCollect(@Body Map<String, String> params);

    /**
     * userAddCollect and collect return FZCollection, while the delete just above returns only the
     * envelope.
     */
    @POST("user/addCollect")
    Observable<FZResponse<FZCollection>> userAddCollect(@Body Map<String, String> params);

    /**
     * getHtml5Urls and getHtml5Url are identical declarations.
     */
    @GET("basic/html5")
    Observable<FZResponse<FZHtml5UrlBean>> basicHtml5();

    @POST("myalbum/set_learn")
    Observable<FZResponse> myalbumSetLearn(@Body Map<String, String> params);

    /**
     * A POST with no parameters, so an empty body is sent.
     */
    @POST("funds/price")
    Observable<FZResponse<List<RechargePriceEntity>>> fundsPrice();

    @GET("class/group/schemeDetail")
    Observable<FZResponse<TaskPlanDetail>> classGroupSchemeDetail(@Query("scheme_id") String scheme_id);

    /**
     * show/detail is parsed into DubbingArt here and by getShowDetail(String, String).
     * getShowDetail(Map) sends arbitrary query pairs and keeps a raw envelope.
     */
    @GET("show/detail")
    Observable<FZResponse<DubbingArt>> showDetail(@Query("show_id") String show_id, @Query("type") String type);

    @GET("class/group/searchPublish")
    Observable<FZResponse<List<PublishFilter>>> classGroupSearchPublish();

    @POST("class/group/change_tch")
    Observable<FZResponse> classGroupChangeTch(@Body Map<String, String> params);

    /**
     * replyShowComment and replyComment are the same POST with a body map.
     */
    @POST("show/comment_reply")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> showCommentReply(@Body Map<String, String> params);

    /**
     * getGroupCategory is the same request.
     */
    @GET("class/group/categoryList")
    Observable<FZResponse<FZGroupCategory>> classGroupCategoryList();

    @GET("search/searchUnite")
    Observable<FZResponse<MultiSearchWrapper>> searchSearchUnite(@Query("keyword") String keyword);

    @POST("funds/recordVideo")
    Observable<FZResponse<FZVipPayOrder>> fundsRecordVideo(@Body Map<String, String> params);

    @POST("audioLesson/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> audioLessonCommentAdd(@Body Map<String, String> params);

    /**
     * getErrorWordList is the same request with identical key order.
     */
    @GET("class/group/studentErrorReport")
    Observable<FZResponse<FZErrorWord>> classGroupStudentErrorReport(@Query("task_id") String task_id,
                                                                     @Query("user_id") String user_id);

    /**
     * One weekly column by column_id, returned as FZSpecialCol.
     */
    @GET("WeeklyColumn/detail")
    Observable<FZResponse<FZSpecialCol>> weeklyColumnDetail(@Query("column_id") String column_id);

    @GET("talent/apply_review")
    Observable<FZResponse<FZTalentApplyReview>> talentApplyReview();

    @POST("funds/click_book_buy")
    Observable<FZResponse<FZVipPayOrder>> fundsClickBookBuy(@Body Map<String, String> params);

    /**
     * getCollectNum is the same request.
     */
    @GET("member/collectTotal")
    Observable<FZResponse<FZCollectNum>> memberCollectTotal();

    /**
     * getClassMembers is the same GET keyed by group_id.
     */
    @GET("class/groupMember/group_member")
    Observable<FZResponse<List<FZClassMemberBean>>> classGroupMemberGroupMember(@Query("group_id") String group_id);

    /**
     * commitTeacherComment is the same POST.
     */
    @POST("class/group/taskComment")
    Observable<FZResponse<FZTeacherCommitResult>> classGroupTaskComment(@Body Map<String, String> params);

    @POST("integral/finish")
    Observable<FZResponse> integralFinish(@Body Map<String, String> params);

    /**
     * rectify/phoneticExplains is parsed into FZExplain here and in getExplain, and into
     * FZPhoneticExplains by rectifyPhoneticExplains and getPhoneticExplains.
     */
    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> rectifyExplain();

    /**
     * A POST with no parameters. getGalneRexInfo is the same declaration.
     */
    @POST("galneRex/login")
    Observable<FZResponse<FZGalneRexInfo>> galneRexLogin();

    @POST("WeeklyColumn/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> weeklyColumnCommentAdd(@Body Map<String, String> params);

    /**
     * Single form of fund/commonDetail using the pay Response envelope; fundCommonDetail reads the
     * same path as an Observable of FZResponse.
     */
    @GET("fund/commonDetail")
    Single<com.fz.module.common.pay.data.Response<PayDetail>> fundCommonDetailSingle(@Query("pid") String pid);

    @POST("WeeklyColumn/commentSupport")
    Observable<FZResponse> weeklyColumnCommentSupport(@Body Map<String, String> params);

    @GET("funds/modeltestPacket")
    Observable<FZResponse<List<FZMockExamPayDetail>>> fundsModeltestPacket();

    /**
     * A GET that changes a photo, with both keys as Strings dropped when null.
     */
    @GET("photo/setPhoto")
    Observable<FZResponse> photoSetPhoto(@Query("photo_id") String photo_id, @Query("type") String type);

    @POST("talent/apply")
    Observable<FZResponse> talentApply(@Body Map<String, String> params);

    @POST("class/group/edit_task")
    Observable<FZResponse> classGroupEditTask(@Body Map<String, String> params);

    /**
     * getMedalWall is the same request; medalDisplay writes the shown medals back.
     */
    @GET("medal/index")
    Observable<FZResponse<FZMedalWallBean>> medalIndex();

    @POST("member/invite")
    Observable<FZResponse> memberInvite(@Body Map<String, String> params);

    /**
     * No parameters, so the POST body is empty; the reply is a list of DrawScoreEntity.
     */
    @POST("sign/drawScore")
    Observable<FZResponse<List<DrawScoreEntity>>> signDrawScore();

    @GET("show/check_support")
    Observable<FZResponse<Support>> showCheckSupport(@Query("show_id") String show_id);

    @POST("user/bindThirdBundling")
    Observable<FZResponse> userBindThirdBundling(@Body Map<String, String> params);

    /**
     * Another parameterless POST with an empty body.
     */
    @POST("class/group/useAi")
    Observable<FZResponse> classGroupUseAi();

    /**
     * getGreatShowList is the same request, parsed into the nested GreatShowVH.GreatShow.
     */
    @GET("class/group/excellentShowTop")
    Observable<FZResponse<List<GreatShowVH.GreatShow>>> classGroupExcellentShowTop(@Query("task_id") String task_id);

    /**
     * Album purchase by body map; fundsAlbumBuySingle posts the same path with explicit form
     * fields and the pay Response envelope.
     */
    @POST("funds/albumBuy")
    Observable<FZResponse<FZVipPayOrder>> fundsAlbumBuy(@Body Map<String, String> params);

    @GET("course/detail_new")
    Single<Response<FZCourseDetail>> courseDetailNewSingle(@Query("course_id") String course_id);

    @POST("class/group/chat_add")
    Observable<FZResponse<FZClassBean>> classGroupChatAdd(@Body Map<String, String> params);

    @POST("class/group/SetStudyStar")
    Observable<FZResponse> classGroupSetStudyStar(@Body Map<String, String> params);

    @POST("audioLesson/commentSupport")
    Observable<FZResponse> audioLessonCommentSupport(@Body Map<String, String> params);

    /**
     * deleteCloudDraft is the same declaration; draftRemoveCourse reaches draft/remove as an
     * Observable of FZResponse.
     */
    @FormUrlEncoded
    @POST("draft/remove")
    Single<Response<Object>> draftRemove(@Field("course_id") String course_id);

    @GET("integral/integralTaskSum")
    Observable<FZResponse<AutoDrawScoreEntity>> integralTaskSum();

    /**
     * deleteColumnComment is the same POST.
     */
    @POST("WeeklyColumn/commentDelete")
    Observable<FZResponse> weeklyColumnCommentDelete(@Body Map<String, String> params);

    /**
     * addCourseToAlbum is the same POST.
     */
    @POST("album/add_publish")
    Observable<FZResponse> albumAddPublish(@Body Map<String, String> params);

    /**
     * Removing the mobile number returns UnBindInfo, like removing a third-party binding at
     * userRemoveThirdBundling.
     */
    @POST("user/removeMobile")
    Observable<FZResponse<UnBindInfo>> userRemoveMobile(@Body Map<String, String> params);

    @GET("learnPlan/record")
    Observable<FZResponse<TabPlanHeader>> learnPlanRecord();

    @GET("album/courseRecommend")
    Observable<FZResponse<AlbumDetailAd>> albumCourseRecommend(@Query("tag") String tag);

    @POST("user/removeThirdBundling")
    Observable<FZResponse<UnBindInfo>> userRemoveThirdBundling(@Body Map<String, String> params);

    @POST("class/groupMember/add_group_member")
    Observable<FZResponse<FZClassBean>> classGroupMemberAddGroupMember(@Body Map<String, String> params);

    @GET("class/group/errorWords")
    Observable<FZResponse<ErrorWord>> classGroupErrorWords(@Query("group_id") String group_id);

    @POST("integral/score")
    Observable<FZResponse> integralScore(@Body Map<String, String> params);

    /**
     * Leading slash: resolved from the host root.
     */
    @GET("/basic/gradeList")
    Observable<FZResponse<List<GradeEntity>>> basicGradeList();

    /**
     * rewardPay is the same POST, parsed into FZStrateBean.
     */
    @POST("funds/reward")
    Observable<FZResponse<FZStrateBean>> fundsReward(@Body Map<String, String> params);

    @GET("learnPlan/planIndex")
    Observable<FZResponse<List<PlanIndexEntity>>> learnPlanPlanIndex();

    /**
     * funds/vipMember is declared three times. This variant adds balance_amount,
     * fundsVipMemberGateway adds gateway, and fundsVipMember sends neither. amount and
     * balance_amount are floats written with String.valueOf, for example 30.0, and the String
     * fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("funds/vipMember")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    fundsVipMemberBalance(@Field("amount") float amount,
                          @Field("type") int type,
                          @Field("pid") String pid,
                          @Field("uid") String uid,
                          @Field("days") int days,
                          @Field("user_coupon_id") String user_coupon_id,
                          @Field("balance_amount") float balance_amount,
                          @Field("funnel_from") String funnel_from);

    @FormUrlEncoded
    @POST("funds/vipMember")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    fundsVipMember(@Field("amount") float amount,
                   @Field("type") int type,
                   @Field("pid") String pid,
                   @Field("uid") String uid,
                   @Field("days") int days,
                   @Field("user_coupon_id") String user_coupon_id,
                   @Field("funnel_from") String funnel_from);

    /**
     * Same fields as fundsVipMember, with gateway inserted before funnel_from.
     */
    @FormUrlEncoded
    @POST("funds/vipMember")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    fundsVipMemberGateway(@Field("amount") float amount,
                          @Field("type") int type,
                          @Field("pid") String pid,
                          @Field("uid") String uid,
                          @Field("days") int days,
                          @Field("user_coupon_id") String user_coupon_id,
                          @Field("gateway") String gateway,
                          @Field("funnel_from") String funnel_from);

    /**
     * Form-encoded album purchase. The two String ids are dropped when null, so a purchase without
     * a coupon omits user_coupon_id.
     */
    @FormUrlEncoded
    @POST("funds/albumBuy")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    fundsAlbumBuySingle(@Field("amount") float amount,
                        @Field("type") int type,
                        @Field("album_id") String album_id,
                        @Field("user_coupon_id") String user_coupon_id,
                        @Field("vip_package_id") String vip_package_id);

    /**
     * mainBuyOrder posts to the same path with a body map and the FZResponse envelope.
     */
    @FormUrlEncoded
    @POST("main/buy")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    mainBuy(@Field("amount") float amount,
            @Field("type") int type,
            @Field("course_id") String course_id,
            @Field("title") String title,
            @Field("pid") String pid,
            @Field("user_coupon_id") String user_coupon_id);

    /**
     * lightBuyOrder posts to the same path with a body map. Here level_id and promotion_id are
     * extra optional String fields.
     */
    @FormUrlEncoded
    @POST("light/buy")
    Single<com.fz.module.common.pay.data.Response<FZVipPayOrder>>
    lightBuy(@Field("amount") float amount,
             @Field("type") int type,
             @Field("course_id") String course_id,
             @Field("title") String title,
             @Field("level_id") String level_id,
             @Field("pid") String pid,
             @Field("user_coupon_id") String user_coupon_id,
             @Field("promotion_id") String promotion_id);

    /**
     * change is an int and always sent. getDubGuideList is the same declaration.
     */
    @GET("home/guideCourse")
    Observable<FZResponse<List<DubGuideVideoEntity>>> homeGuideCourse(@Query("change") int change);

    /**
     * ishow is an int and always sent, along with start and rows; the four String keys drop out
     * when null.
     */
    @GET("course/related_course")
    Observable<FZResponse<List<FZOCourseRelated>>>
    courseRelatedCourse(@Query("start") int start,
                        @Query("rows") int rows,
                        @Query("course_id") String course_id,
                        @Query("album_id") String album_id,
                        @Query("ishow") int ishow,
                        @Query("study_stage") String study_stage,
                        @Query("scene") String scene);

    /**
     * Leading slash: resolved from the host root. type, is_open and id are ints and always posted,
     * so id=0 is sent when the caller passes 0.
     */
    @FormUrlEncoded
    @POST("/collect/cateAdd")
    Observable<FZResponse> collectCateAdd(@Field("type") int type,
                                          @Field("name") String name,
                                          @Field("is_open") int is_open,
                                          @Field("description") String description,
                                          @Field("tags") String tags,
                                          @Field("id") int id);

    /**
     * all is an int and always sent; the two id lists are Strings and dropped when null.
     * deleteHistory is the same declaration.
     */
    @FormUrlEncoded
    @POST("history/deleteList")
    Observable<FZResponse> historyDeleteList(@Field("all") int all,
                                             @Field("course_id") String course_id,
                                             @Field("show_id") String show_id);

    /**
     * Leading slash; operate_type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("/light/worksSupport")
    Observable<FZResponse> lightWorksSupport(@Field("works_id") String works_id, @Field("operate_type") int operate_type);

    @GET("home/excellentShow")
    Observable<FZResponse<List<MoreShowEntity>>> homeExcellentShow(@Query("course_id") String course_id,
                                                                   @Query("start") int start,
                                                                   @Query("rows") int rows);

    /**
     * Same shape as the other myCollect lists: keyword, int paging and an optional plan_recommend.
     */
    @GET("album/myCollect")
    Observable<FZResponse<List<FZCollectionAlbum>>> albumMyCollect(@Query("keyword") String keyword,
                                                                   @Query("start") int start,
                                                                   @Query("rows") int rows,
                                                                   @Query("plan_recommend") String isWithSubString);

    /**
     * The explicit keyword, start and rows pairs come first, then every map entry in iteration
     * order. classGroupSearchCourse sends only the explicit three.
     */
    @GET("class/group/searchCourse")
    Observable<FZResponse<List<SrtSearchResult>>> classGroupSearchCourseFilter(@Query("keyword") String keyword,
                                                                               @Query("start") int start,
                                                                               @Query("rows") int rows,
                                                                               @QueryMap Map<String, String> params);

    /**
     * type is a String here, while recordCommentList and weeklyColumnCommentList use an int; the
     * getCommentList overload with show_id is the same declaration.
     */
    @GET("show/comment_list")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> showCommentList(@Query("show_id") String show_id,
                                                                               @Query("type") String type,
                                                                               @Query("start") int start,
                                                                               @Query("rows") int rows);

    /**
     * total_srt and finish_srt are ints and always posted. saveCloudDraft is the same declaration.
     */
    @FormUrlEncoded
    @POST("draft/upload")
    Observable<FZResponse> draftUpload(@Field("course_id") String course_id,
                                       @Field("file") String file,
                                       @Field("total_srt") int total_srt,
                                       @Field("finish_srt") int finish_srt,
                                       @Field("md5") String md5);

    /**
     * The reply is read as a String rather than an FZResponse. clientTime is a long written as
     * plain decimal digits, and the three ints are always present.
     */
    @FormUrlEncoded
    @POST("applog/dot")
    Observable<String> applogDot(@Field("uid") String uid,
                                 @Field("userNumber") String userNumber,
                                 @Field("appType") int appType,
                                 @Field("appFrom") int appFrom,
                                 @Field("appVersion") String appVersion,
                                 @Field("deviceId") String deviceId,
                                 @Field("deviceModel") String deviceModel,
                                 @Field("sysVersion") String sysVersion,
                                 @Field("clientTime") long clientTime,
                                 @Field("content") String content,
                                 @Field("type") int type);

    /**
     * minute is an int and always sent; the payload is typed Object. forbidMember is the same
     * declaration.
     */
    @FormUrlEncoded
    @POST("groupMember/muteGroupUser")
    Observable<FZResponse<Object>> groupMemberMuteGroupUser(@Field("target_uid") String target_uid,
                                                            @Field("group_id") String group_id,
                                                            @Field("minute") int minute,
                                                            @Field("mute_text") String mute_text);

    @GET("class/group/schemeList")
    Observable<FZResponse<List<TaskPlan>>> classGroupSchemeList(@Query("cate_id") String cate_id,
                                                                @Query("grade") String grade,
                                                                @Query("volume") String volume);

    @GET("messages/msg_system")
    Observable<FZResponse<List<NotifyMessageBean>>> messagesMsgSystemNotify(@QueryMap Map<String, String> params);

    /**
     * getMiniVideoCount is the same request.
     */
    @GET("miniCourse/myCourseNum")
    Observable<FZResponse<MiniVideoCountEntity>> miniCourseMyCourseNum(@Query("member_id") String member_id);

    /**
     * funds/useMyCoupon is declared four times. This one adds promotion_id; fundsUseMyCoupon, the
     * Single getCouponList overload and getCoupon send only object_id and coupon_type.
     */
    @GET("funds/useMyCoupon")
    Single<FZResponse<CouponEntity>> fundsUseMyCouponPromotion(@Query("object_id") String object_id,
                                                               @Query("coupon_type") int coupon_type,
                                                               @Query("promotion_id") String promotion_id);

    @GET("feeds/recom_follow")
    Observable<FZResponse<List<FZFriendInfo>>> feedsRecomFollow(@Query("rows") int rows, @Query("type") int type);

    /**
     * The class bean is written out in full because the simple name FZClassBean is already
     * imported from the schoolClass package. classGroupChatGroup reads the same path into that
     * imported bean.
     */
    @GET("class/group/chat_group")
    Observable<FZResponse<List<refactor.business.classTask.addTask.FZClassBean>>> classGroupChatGroupTask(
            @Query("type") int type,
            @Query("start") int start,
            @Query("rows") int rows);

    /**
     * getHotCourseList is the same declaration; level and grade are ints and always sent.
     */
    @GET("course/getHotcourseList")
    Observable<FZResponse<List<FZGuessLove>>> courseGetHotcourseList(@Query("start") int start,
                                                                     @Query("rows") int rows,
                                                                     @Query("level") int level,
                                                                     @Query("grade") int grade);

    /**
     * grade is an int; course_list is one String, so several courses must already be joined by the
     * caller. getWordExercises is the same declaration.
     */
    @GET("class/group/wordTypeList")
    Observable<FZResponse<List<FZWordExercise>>> classGroupWordTypeList(@Query("grade") int grade,
                                                                        @Query("course_list") String course_list);

    /**
     * Adds an always-present int category_id to the otherwise identical courseMyCollect.
     */
    @GET("course/myCollect")
    Observable<FZResponse<List<FZCollectionCourse>>> courseMyCollectCategory(@Query("keyword") String keyword,
                                                                             @Query("start") int start,
                                                                             @Query("rows") int rows,
                                                                             @Query("category_id") int category_id);

    /**
     * getColumnReplies is the same request.
     */
    @GET("WeeklyColumn/replyCommentList")
    Observable<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>> weeklyColumnReplyCommentList(
            @Query("column_id") String column_id,
            @Query("comment_id") String comment_id,
            @Query("start") int start,
            @Query("rows") int rows);

    /**
     * score is an int and always posted; the other three fields are Strings.
     */
    @FormUrlEncoded
    @POST("unpublish/upload")
    Observable<FZResponse<FZUploadDubRet>> unpublishUpload(@Field("course_id") String course_id,
                                                           @Field("file") String file,
                                                           @Field("audio") String audio,
                                                           @Field("score") int score);

    @GET("abTest/index")
    Observable<FZResponse<List<AbTestEntity>>> abTestIndex();

    @POST("light/buy")
    Observable<FZResponse<FZVipPayOrder>> lightBuyOrder(@Body Map<String, String> params);

    @POST("black/add")
    Observable<FZResponse> blackAdd(@Body Map<String, String> params);

    /**
     * A form post where all fields come from the map; no entry may be null.
     */
    @FormUrlEncoded
    @POST("guess/love")
    Observable<FZResponse> guessLove(@FieldMap Map<String, String> params);

    @GET("sign/record_list")
    Observable<FZResponse<SignInDetail>> signRecordList();

    /**
     * getLevelTestReport is the same request keyed by rate_level.
     */
    @GET("rate/levelResult")
    Observable<FZResponse<LevelTestResultData>> rateLevelResult(@Query("rate_level") int rate_level);

    /**
     * type=cooperate is fixed in the annotation, so only start and rows are added as parameters.
     */
    @GET("messages/msglist?type=cooperate")
    Observable<FZResponse<List<CooperationMsgEntity>>> messagesMsglistCooperate(@Query("start") int start,
                                                                                @Query("rows") int rows);

    @GET("WeeklyColumn/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> weeklyColumnCommentList(@Query("column_id") String column_id,
                                                                                       @Query("type") int type,
                                                                                       @Query("start") int start,
                                                                                       @Query("rows") int rows);

    /**
     * albumStrateAuthor reads a different path with the same three String keys into the same
     * FZStrategyList items.
     */
    @GET("album/memberStrate")
    Observable<FZResponse<List<FZStrategyList>>> albumMemberStrate(@Query("start") String start,
                                                                   @Query("rows") String rows,
                                                                   @Query("member_id") String member_id);

    @GET("fund/commonDetail")
    Observable<FZResponse<PayDetail>> fundCommonDetail(@Query("pid") String pid);

    @POST("talent/report_share ")
    Observable<FZResponse> talentReportShare(@Body Map<String, String> params);

    @GET("class/group/chat_group")
    Observable<FZResponse<List<FZClassBean>>> classGroupChatGroup(@Query("type") int type,
                                                                  @Query("start") int start,
                                                                  @Query("rows") int rows);

    /**
     * getContestUsers is the same request.
     */
    @GET("match/contest_join_list")
    Observable<FZResponse<List<FZContestUser>>> matchContestJoinList(@Query("start") int start,
                                                                     @Query("rows") int rows,
                                                                     @Query("contest_id") String contest_id);

    @FormUrlEncoded
    @POST("textbook/deleteBook")
    Observable<FZResponse> textbookDeleteBook(@Field("book_id") String book_id);

    /**
     * time_type, start and rows are ints; school_id is a String.
     */
    @GET("show/school_show")
    Observable<FZResponse<List<FZHomeWrapper.BestShow>>> showSchoolShow(@Query("school_id") String school_id,
                                                                        @Query("time_type") int time_type,
                                                                        @Query("start") int start,
                                                                        @Query("rows") int rows);

    /**
     * learnPlan/addPlan is also posted by learnPlanAddPlanByTyid, addPlan, addStudyPlan and
     * addToPlan. Form fields follow parameter order, so learnPlanAddPlanByTyid writes tyid before
     * type while the others write type first.
     */
    @FormUrlEncoded
    @POST("learnPlan/addPlan")
    Observable<FZResponse> learnPlanAddPlan(@Field("type") String type, @Field("tyid") String tyid);

    /**
     * getShowReplies is the same request.
     */
    @GET("show/replyCommentList")
    Observable<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>> showReplyCommentList(
            @Query("show_id") String show_id,
            @Query("comment_id") String comment_id,
            @Query("start") int start,
            @Query("rows") int rows);

    /**
     * Three String fields; sub_tyid is dropped when null.
     */
    @FormUrlEncoded
    @POST("history/add")
    Observable<FZResponse> historyAdd(@Field("type") String type,
                                      @Field("tyid") String tyid,
                                      @Field("sub_tyid") String sub_tyid);

    /**
     * deleteAudioComment is the same POST.
     */
    @POST("audioLesson/commentDelete")
    Observable<FZResponse> audioLessonCommentDelete(@Body Map<String, String> params);

    @GET("basic/abTest")
    Observable<FZResponse<FZABTest>> basicAbTest(@QueryMap Map<String, String> params);

    @POST("class/groupMember/edit_nickname")
    Observable<FZResponse> classGroupMemberEditNickname(@Body Map<String, String> params);

    /**
     * userScoreTimesUseScore below posts the same two fields as an Observable; this form returns a
     * Single with the common Response envelope.
     */
    @FormUrlEncoded
    @POST("userScoreTimes/useScore")
    Single<Response<Object>> userScoreTimesUseScoreSingle(@Field("times") int times, @Field("course_id") String course_id);

    /**
     * The reply items are FZHomeWrapper.RecentSeeAlbumEntity.
     */
    @GET("home/guessAlbum")
    Observable<FZResponse<List<FZHomeWrapper.RecentSeeAlbumEntity>>> homeGuessAlbum(@Query("start") int start,
                                                                                    @Query("rows") int rows);

    /**
     * Leading slash: resolved from the host root.
     */
    @GET("/light/showDetail")
    Observable<FZResponse<LessonWorkDetailEntity>> lightShowDetail(@Query("works_id") String works_id);

    @POST("class/group/set_manager")
    Observable<FZResponse> classGroupSetManager(@Body Map<String, String> params);

    /**
     * uploadExerciseResult is the same POST.
     */
    @POST("class/group/wordContentUpload")
    Observable<FZResponse> classGroupWordContentUpload(@Body Map<String, String> params);

    @POST("show/comment_support")
    Observable<FZResponse> showCommentSupport(@Body Map<String, String> params);

    /**
     * getNewWordsStatistics is the same request.
     */
    @GET("words/statistical")
    Observable<FZResponse<FZNewWordsStatisticalBean>> wordsStatistical();

    /**
     * Posts type as a form field. getRechargeAdverts reads the same path as a GET with type in the
     * query, so the server receives the value in different places.
     */
    @FormUrlEncoded
    @POST("funds/activity")
    Observable<FZResponse<List<RechargeAdvert>>> fundsActivity(@Field("type") int type);

    /**
     * Leading slash; type and id are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/collect/cateDel")
    Observable<FZResponse> collectCateDel(@Field("type") int type, @Field("id") int id);

    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> advertListsByType(@Query("type") String type);

    /**
     * searchSrt is the same declaration.
     */
    @GET("class/group/searchCourse")
    Observable<FZResponse<List<SrtSearchResult>>> classGroupSearchCourse(@Query("keyword") String keyword,
                                                                         @Query("start") int start,
                                                                         @Query("rows") int rows);

    @POST("class/group/edit_group_name")
    Observable<FZResponse> classGroupEditGroupName(@Body Map<String, String> params);

    @POST("class/dav/apply")
    Observable<FZResponse> classDavApply(@Body Map<String, String> params);

    @GET("plan/index")
    Observable<FZResponse<LearnPlanHomeData>> planIndexHome();

    /**
     * Same path as wordsIndex, but with type as a primitive int and the reply parsed into
     * FZWordInfo.
     */
    @GET("words/index")
    Observable<FZResponse<List<FZWordInfo>>> wordsIndexByType(@Query("type") int type,
                                                              @Query("start") int start,
                                                              @Query("rows") int rows);

    @FormUrlEncoded
    @POST("userScoreTimes/useScore")
    Observable<FZResponse> userScoreTimesUseScore(@Field("times") int times, @Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("funds/freeGive")
    Observable<FZResponse> fundsFreeGive(@Field("album_id") String album_id);

    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> advertListsFrom(@Query("type") String type, @Query("from") int from);

    /**
     * Returns FZCollectionCourseAlbum items, the same bean getCollectionAlbums returns.
     */
    @GET("course/my_courses")
    Observable<FZResponse<List<FZCollectionCourseAlbum>>> courseMyCourses(@Query("keyword") String keyword,
                                                                          @Query("start") int start,
                                                                          @Query("rows") int rows);

    @FormUrlEncoded
    @POST("learnPlan/addPlan")
    Observable<FZResponse> learnPlanAddPlanByTyid(@Field("tyid") String tyid, @Field("type") String type);

    /**
     * funds/vip_list is posted with a body map here and in getVipPackages, and with two int form
     * fields by fundsVipListSingle and the Single getVipPackage.
     */
    @POST("funds/vip_list")
    Observable<FZResponse<FZVipPackage>> fundsVipList(@Body Map<String, String> params);

    /**
     * Leading slash and no parameters, so an empty POST body goes to the host-root path.
     */
    @POST("/user/logout")
    Observable<FZResponse> userLogout();

    @GET("basic/buyCourse")
    Observable<FZResponse<List<PurchasedCourseCategory>>> basicBuyCourse(@Query("type") int type);

    @GET("match/contest_list")
    Observable<FZResponse<List<FZContest>>> matchContestList(@Query("start") int start,
                                                             @Query("rows") int rows,
                                                             @Query("member_id") String member_id);

    /**
     * Same path as albumPublishList, with keyword added as a String that may be omitted.
     */
    @GET("album/publish_list")
    Observable<FZResponse<List<FZChoosePublisher>>> albumPublishListSearch(@Query("keyword") String keyword,
                                                                           @Query("volume") int volume);

    /**
     * grade and volume are ints. getTextbookWords is the same declaration.
     */
    @GET("class/group/wordsList")
    Observable<FZResponse<List<TextbookWord>>> classGroupWordsList(@Query("publish_id") String publish_id,
                                                                   @Query("grade") int grade,
                                                                   @Query("volume") int volume);

    /**
     * checkCourse is the same POST.
     */
    @POST("organize/check_course")
    Observable<FZResponse> organizeCheckCourse(@Body Map<String, String> params);

    @GET("talent/check")
    Observable<FZResponse<FZTalentCheckInfo>> talentCheck();

    @FormUrlEncoded
    @POST("showRecycle/recover")
    Observable<FZResponse> showRecycleRecover(@Field("show_id") String show_id);

    /**
     * The search criteria go in a body map, not the query string.
     */
    @POST("search/searchAudio")
    Observable<FZResponse<List<FZFmCourse>>> searchSearchAudio(@Body Map<String, String> params);

    @GET("album/buyRecommend")
    Observable<FZResponse<List<FZPurchasedAlbum>>> albumBuyRecommend(@Query("start") int start, @Query("rows") int rows);

    /**
     * getTaskReportDetail is the same request.
     */
    @GET("class/group/task_report")
    Observable<FZResponse<FZTaskReportDetail>> classGroupTaskReport(@Query("task_id") String task_id);

    /**
     * getRedeemList is the same request.
     */
    @GET("redeem/my")
    Observable<FZResponse<List<FZRedeem>>> redeemMy(@Query("start") String start, @Query("rows") String rows);

    @GET("member/my_nums")
    Observable<FZResponse<DubbingArtCount>> memberMyNums();

    @GET("feeds/lists")
    Observable<FZResponse<List<FZDynamicBean>>> feedsLists(@Query("start") int start, @Query("rows") int rows);

    /**
     * courseMyCollectCategory is the same call with category_id added.
     */
    @GET("course/myCollect")
    Observable<FZResponse<List<FZCollectionCourse>>> courseMyCollect(@Query("keyword") String keyword,
                                                                     @Query("start") int start,
                                                                     @Query("rows") int rows);

    @GET("album/getJkAlbumList")
    Observable<FZResponse<List<JKAlbum>>> albumGetJkAlbumList(@Query("difficulty") String difficulty,
                                                              @Query("start") String start,
                                                              @Query("rows") String rows);

    /**
     * All four keys are Strings. getTaskList is the same declaration.
     */
    @GET("class/group/new_task_list")
    Observable<FZResponse<List<FZTask>>> classGroupNewTaskList(@Query("start") String start,
                                                               @Query("rows") String rows,
                                                               @Query("type") String type,
                                                               @Query("group_id") String group_id);

    /**
     * black/cancel is declared twice: this one parses BlackInfo and blackCancel keeps only the
     * envelope, for the same body map.
     */
    @POST("black/cancel")
    Observable<FZResponse<BlackInfo>> blackCancelInfo(@Body Map<String, String> params);

    /**
     * removeClassMember is the same POST. groupMemberDelGroupMember posts to the non-class
     * groupMember controller.
     */
    @POST("class/groupMember/del_group_member")
    Observable<FZResponse> classGroupMemberDelGroupMember(@Body Map<String, String> params);

    /**
     * releaseTask is the same POST.
     */
    @POST("class/group/add_task")
    Observable<FZResponse<FZReleaseTaskSucBean>> classGroupAddTask(@Body Map<String, String> params);

    @GET("fans/nicknameList")
    Observable<FZResponse<List<FZRemark>>> fansNicknameList();

    /**
     * getHistoryList is the same request.
     */
    @GET("history/myList")
    Observable<FZResponse<List<FZHistoryBean>>> historyMyList(@Query("start") int start, @Query("rows") int rows);

    /**
     * task_id is an int and always sent; word is a String. getErrorWordStatus is the same
     * declaration.
     */
    @GET("class/group/taskErrorWords")
    Observable<FZResponse<FZErrorWordStatus>> classGroupTaskErrorWords(@Query("word") String word,
                                                                       @Query("task_id") int task_id);

    @GET("album/strate_course")
    Observable<FZResponse<List<FZStrategyContentInfo>>> albumStrateCourse(@Query("album_id") String album_id,
                                                                          @Query("start") int start,
                                                                          @Query("rows") int rows);

    /**
     * getHotPatchInfo is the same request; both keys are Strings.
     */
    @GET("basic/hotUpdateInfo")
    Observable<FZResponse<HotPatchInfo>> basicHotUpdateInfo(@Query("versionCode") String versionCode,
                                                            @Query("hashCode") String hashCode);

    @POST("black/cancel")
    Observable<FZResponse> blackCancel(@Body Map<String, String> params);

    /**
     * getAlbumTypes is the same request.
     */
    @GET("album/getNewDifficultyLevel")
    Observable<FZResponse<List<NewDifficultyLevel>>> albumGetNewDifficultyLevel();

    /**
     * getPayWays is the same request.
     */
    @GET("funds/payMethods")
    Observable<FZResponse<List<PayWay>>> fundsPayMethods();

    /**
     * setClassAllowJoin is the same POST.
     */
    @POST("class/group/edit_allow")
    Observable<FZResponse> classGroupEditAllow(@Body Map<String, String> params);

    /**
     * channel and svip are ints and always posted. getVipPackage is the same declaration.
     */
    @FormUrlEncoded
    @POST("funds/vip_list")
    Single<FZResponse<FZVipPackage>> fundsVipListSingle(@Field("channel") int channel, @Field("svip") int svip);

    @GET("funds/useMyCoupon")
    Single<FZResponse<CouponEntity>> fundsUseMyCoupon(@Query("object_id") String object_id,
                                                      @Query("coupon_type") int coupon_type);

    /**
     * getTeacherTaskDetail is the same request.
     */
    @GET("class/group/get_task_detail")
    Observable<FZResponse<FZTeacherTaskDetail>> classGroupGetTaskDetail(@Query("task_id") String task_id);

    @GET("member/fans")
    Observable<FZResponse<FZFansFollowWrapper>> memberFansWrapper(@Query("start") String start,
                                                                  @Query("rows") String rows,
                                                                  @Query("member_id") String member_id);

    /**
     * All four keys are Strings, including start and rows.
     */
    @GET("audioLesson/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> audioLessonCommentList(
            @Query("audio_lesson_id") String audio_lesson_id,
            @Query("type") String type,
            @Query("start") String start,
            @Query("rows") String rows);

    /**
     * follow_uids is a single String, so several ids must be joined by the caller before the call.
     */
    @GET("member/followsUid")
    Observable<FZResponse<List<String>>> memberFollowsUid(@Query("follow_uids") String follow_uids);

    @POST("user/authMobile")
    Observable<FZResponse<FZUser>> userAuthMobile(@Body Map<String, String> params);

    @GET("unpublish/getList")
    Observable<FZResponse<List<UnPublishEntity>>> unpublishGetList(@Query("start") int start, @Query("rows") int rows);

    @FormUrlEncoded
    @POST("unpublish/remove")
    Observable<FZResponse> unpublishRemove(@Field("id") String id);

    /**
     * The reply is a list of FZUser, one per entry in the reward list.
     */
    @GET("funds/reward_list")
    Observable<FZResponse<List<FZUser>>> fundsRewardList(@Query("column_id") String column_id,
                                                         @Query("start") int start,
                                                         @Query("rows") int rows);

    @GET("funds/my_bill")
    Observable<FZResponse<List<FZMyWalletBill>>> fundsMyBill(@Query("start") String start, @Query("rows") String rows);

    /**
     * All four fields are Strings. submitNewWordsLearnRecord is the same declaration.
     */
    @FormUrlEncoded
    @POST("words/setStudyReport")
    Observable<FZResponse> wordsSetStudyReport(@Field("word_id") String word_id,
                                               @Field("reads") String reads,
                                               @Field("course_views") String course_views,
                                               @Field("score") String score);

    @GET("search/wordsSlider")
    Observable<FZResponse<List<FZAdvertBean>>> searchWordsSlider(@Query("keyword") String keyword);

    /**
     * getTeacherAuthStatus is the same request.
     */
    @GET("class/group/teacherInfo")
    Observable<FZResponse<FZTeacherAuthStatus>> classGroupTeacherInfo();

    /**
     * getRecycleDubs is the same request.
     */
    @GET("showRecycle/getList")
    Observable<FZResponse<List<RecycleDubEntity>>> showRecycleGetList(@Query("start") int start, @Query("rows") int rows);

    @GET("words/detail")
    Observable<FZResponse<VideoSubtitleHead>> wordsDetail(@Query("word") String word);

    @FormUrlEncoded
    @POST("funds/deposit ")
    Observable<FZResponse<RechargeOrder>> fundsDeposit(@Field("amount") String amount,
                                                       @Field("type") String type,
                                                       @Field("act_id") String act_id);

    @GET("class/group/schemeCategory")
    Observable<FZResponse<List<FZWorkPlanCategory>>> classGroupSchemeCategory();

    @GET("activity/invitation")
    Observable<FZResponse<FZInviteInfo>> activityInvitation(@Query("uid") String uid);

    @POST("search/searchMiniCourse")
    Observable<FZResponse<List<MiniVideoEntity>>> searchSearchMiniCourse(@Body Map<String, String> params);

    /**
     * getTollPlanPurchases is the same declaration, binding its arguments to start and rows in
     * order.
     */
    @GET("plan/myPlanBuy")
    Observable<FZResponse<List<TollPlanPurchase>>> planMyPlanBuy(@Query("start") int start, @Query("rows") int rows);

    @GET("album/strate")
    Observable<FZResponse<FZStrategyDetailInfo>> albumStrate(@Query("album_id") String album_id);

    /**
     * Same path as memberFollows, but with keyword added and the reply parsed into
     * FZFansAttentionData.
     */
    @GET("member/follows")
    Observable<FZResponse<FZFansAttentionData>> memberFollowsSearch(@Query("start") String start,
                                                                    @Query("rows") String rows,
                                                                    @Query("member_id") String member_id,
                                                                    @Query("keyword") String keyword);

    /**
     * Leading slash and no parameters, so an empty POST goes to the host-root path.
     */
    @POST("/integral/twentyMinutes")
    Observable<FZResponse> integralTwentyMinutes();

    /**
     * coupon_type is a String here, while funds/useMyCoupon takes it as an int; the query text is
     * the same.
     */
    @GET("funds/useCoupon")
    Observable<FZResponse<List<FZCoupon>>> fundsUseCoupon(@Query("object_id") String object_id,
                                                          @Query("coupon_type") String coupon_type);

    @GET("album/strateAuthor")
    Observable<FZResponse<List<FZStrategyList>>> albumStrateAuthor(@Query("start") String start,
                                                                   @Query("rows") String rows,
                                                                   @Query("member_id") String member_id);

    @POST("groupMember/del_group_member")
    Observable<FZResponse> groupMemberDelGroupMember(@Body Map<String, String> params);

    /**
     * getClassCourses is the same request.
     */
    @GET("class/group/recommend")
    Observable<FZResponse<List<ClassCourse>>> classGroupRecommend(@Query("grade") String grade);

    @POST("main/buy")
    Observable<FZResponse<FZVipPayOrder>> mainBuyOrder(@Body Map<String, String> params);

    /**
     * promotion_id is a String and dropped when null. lightBuyDetail and getLightLessonPayDetail
     * read the same path without it, as Observables.
     */
    @GET("light/buyDetail")
    Single<FZResponse<LightLessonPayEntity>> lightBuyDetailSingle(@Query("course_id") String course_id,
                                                                  @Query("pid") String pid,
                                                                  @Query("promotion_id") String promotion_id);

    @GET("search/newHotSearch")
    Observable<FZResponse<FZNewHotSearch>> searchNewHotSearch();

    @GET("show/courseRecommend")
    Observable<FZResponse<ShowDetailAd>> showCourseRecommend(@Query("tag") String tag);

    @POST("sign/supply")
    Observable<FZResponse<SignSupplyEntity>> signSupply(@Body Map<String, String> params);

    /**
     * getIsMoonUser is the same request.
     */
    @GET("member/isMonthlyUser")
    Single<Response<IsMoonUser>> memberIsMonthlyUser();

    @GET("textbook/unitList")
    Observable<FZResponse<LessonUnitListEntity>> textbookUnitList(@Query("book_id") String book_id);

    /**
     * addTopicComment is the same POST.
     */
    @POST("topic/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> topicCommentAdd(@Body Map<String, String> params);

    /**
     * Both ids are ints and always sent. getUnMasterWords is the same declaration.
     */
    @GET("class/group/notMasteredWords")
    Observable<FZResponse<List<FZUnMasterWordInfo>>> classGroupNotMasteredWords(@Query("task_id") int task_id,
                                                                                @Query("user_id") int user_id);

    /**
     * A Map<String, Object> body, so numeric answers can be sent without converting them to
     * Strings.
     */
    @POST("rate/levelExam")
    Observable<FZResponse> rateLevelExam(@Body Map<String, Object> params);

    /**
     * getTestQuestions is the same request.
     */
    @GET("rate/testQuestions")
    Observable<FZResponse<TestQuestionData>> rateTestQuestions();

    /**
     * getContestDetail is the same request, parsed into the imported model-bean FZContestDetail.
     */
    @GET("match/contest_detail")
    Observable<FZResponse<FZContestDetail>> matchContestDetail(@Query("contest_id") String contest_id);

    /**
     * A POST with no parameters and an empty body.
     */
    @POST("sign/openBag")
    Observable<FZResponse<OpenTreasureBoxEntity>> signOpenBag();

    @GET("member/pushEnabled")
    Observable<FZResponse<IsCanSendMsg>> memberPushEnabled(@Query("member_id") String member_id);

    /**
     * Leading slash; all three fields are Strings. getLessonComment is the same declaration.
     */
    @FormUrlEncoded
    @POST("/light/worksComment")
    Observable<FZResponse<LessonCommentEntity>> lightWorksComment(@Field("works_id") String works_id,
                                                                  @Field("audio") String audio,
                                                                  @Field("audio_time") String audio_time);

    @POST("funds/audioBuy")
    Observable<FZResponse<FZVipPayOrder>> fundsAudioBuy(@Body Map<String, String> params);

    @GET("class/group/searchHotWords")
    Observable<FZResponse<List<String>>> classGroupSearchHotWords();

    @POST("class/group/task_analyze_data")
    Observable<FZResponse> classGroupTaskAnalyzeData(@Body Map<String, String> params);

    @POST("class/group/urge_work")
    Observable<FZResponse> classGroupUrgeWork(@Body Map<String, String> params);

    /**
     * getClassInfo is the same request.
     */
    @GET("class/group/detail")
    Observable<FZResponse<FZClassBean>> classGroupDetail(@Query("group_id") String group_id);

    @POST("medal/display")
    Observable<FZResponse> medalDisplay(@Body Map<String, String> params);

    @GET("basic/upAppLogSuccess")
    Observable<FZResponse> basicUpAppLogSuccess();

    @GET("WeeklyColumn/getLists")
    Observable<FZResponse<List<FZSpecialCol>>> weeklyColumnGetLists(@QueryMap Map<String, String> params);

    @GET("textbook/myBookList")
    Observable<FZResponse<List<MySyncPracticeBookEntity>>> textbookMyBookList(@Query("start") int start,
                                                                              @Query("rows") int rows);

    /**
     * All three keys are Strings. getBlackList is the same declaration.
     */
    @GET("black/lists")
    Observable<FZResponse<List<BlackInfo>>> blackLists(@Query("uid") String uid,
                                                       @Query("start") String start,
                                                       @Query("rows") String rows);

    /**
     * updateClassAvatar is the same POST.
     */
    @POST("class/group/change_avatar")
    Observable<FZResponse<FZUpdateClassAvatarSucBean>> classGroupChangeAvatar(@Body Map<String, String> params);

    /**
     * getCouponNum is the same request.
     */
    @GET("funds/myCouponNumber")
    Observable<FZResponse<FZCouponNum>> fundsMyCouponNumber();

    @FormUrlEncoded
    @POST("learnPlan/delPlan")
    Observable<FZResponse> learnPlanDelPlan(@Field("plan_id") String plan_id);

    /**
     * getStudentTaskDetailBean is the same request.
     */
    @GET("class/group/studentReportDetail")
    Observable<FZResponse<FZStudentTaskDetailBean>> classGroupStudentReportDetail(@Query("task_id") String task_id,
                                                                                  @Query("user_id") String user_id);

    /**
     * getPersonGroup is the same declaration.
     */
    @GET("group/member_group_list")
    Observable<FZResponse<FZPersonGroup>> groupMemberGroupList(@Query("member_id") String member_id,
                                                               @Query("start") String start,
                                                               @Query("rows") String rows);

    @POST("user/check_tieup_mobile")
    Observable<FZResponse> userCheckTieupMobile(@Body Map<String, String> params);

    @GET("wordsBook/recommend")
    Observable<FZResponse<List<PlanWordData>>> wordsBookRecommend(@Query("dif_level") String dif_level);

    @POST("integral/shareShow")
    Observable<FZResponse> integralShareShow();

    /**
     * Same path as albumMyAlbumBuyPlan, but with String paging and no plan_recommend.
     */
    @GET("album/myAlbumBuy")
    Observable<FZResponse<List<FZPurchasedAlbum>>> albumMyAlbumBuy(@Query("start") String start,
                                                                   @Query("rows") String rows);

    /**
     * A single form field; the reply is parsed into AlbumBindCourse.
     */
    @FormUrlEncoded
    @POST("album/relativeCourse")
    Observable<FZResponse<AlbumBindCourse>> albumRelativeCourse(@Field("album_id") String album_id);

    /**
     * getMainCoursePayInfo is the same Single declaration, parsed into MainCoursePayEntity.
     */
    @GET("main/buyDetail")
    Single<FZResponse<MainCoursePayEntity>> mainBuyDetailSingle(@Query("main_course_id") String main_course_id,
                                                                @Query("pid") String pid);

    /**
     * The contest bean is written out in full because it comes from the data.javabean package, not
     * the imported model-bean FZContestDetail.
     */
    @GET("matchSelf/userMatches")
    Observable<FZResponse<List<refactor.business.contest.data.javabean.FZContestDetail>>> matchSelfUserMatches(
            @Query("start") int start,
            @Query("rows") int rows);

    /**
     * A deletion done as a GET keyed by photo_id.
     */
    @GET("photo/delete")
    Observable<FZResponse> photoDelete(@Query("photo_id") String photo_id);

    @GET("member/userModule")
    Observable<FZResponse<List<FZMycenterWrapper>>> memberUserModule();

    @POST("topic/support")
    Observable<FZResponse> topicSupport(@Body Map<String, String> params);

    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZPhoneticExplains>> rectifyPhoneticExplains();

    /**
     * rows is a String here, so null omits it.
     */
    @GET("audioLesson/randTag")
    Observable<FZResponse<List<FZEvaluateTag>>> audioLessonRandTag(@Query("rows") String rows);

    /**
     * getLightLessonPayDetail is the same request.
     */
    @GET("light/buyDetail")
    Observable<FZResponse<LightLessonPayDetail>> lightBuyDetail(@Query("course_id") String course_id,
                                                                @Query("pid") String pid);

    // The methods below are called under these names by their callers; each reuses the path and
    // parameters of an endpoint that is already declared above (or in Server) for the same thing.

    @GET("basic/html5")
    Observable<FZResponse<FZHtml5UrlBean>> getHtml5Urls();

    /**
     * Same as messagesMsgSystem, including the null rule for map entries.
     */
    @GET("messages/msg_system")
    Observable<FZResponse<List<SystemMessage>>> getSystemMessages(@QueryMap Map<String, String> params);

    @POST("audioLesson/commentDelete")
    Observable<FZResponse> deleteAudioComment(@Body Map<String, String> params);

    /**
     * Parsed into FZFmAudioComment, like audioLessonCommentAddAudio.
     */
    @POST("audioLesson/commentAdd")
    Observable<FZResponse<FZFmAudioComment>> addAudioComment(@Body Map<String, String> params);

    @POST("galneRex/login")
    Observable<FZResponse<FZGalneRexInfo>> getGalneRexInfo();

    @POST("study/subscribe")
    Observable<FZResponse<FZSubscribe>> getSubscribe(@Body Map<String, String> params);

    /**
     * Same path as basicCategory, but it adds grade and parses FZCategory instead of
     * FZBasicCategory.
     */
    @GET("basic/category")
    Observable<FZResponse<List<FZCategory>>> getCategories(@Query("grade") String grade);

    @GET("rate/levelResult")
    Observable<FZResponse<LevelTestResultData>> getLevelTestReport(@Query("rate_level") int level);

    @POST("rate/result")
    Observable<FZResponse<ReportDubTestResult>> uploadDubTestResult(@Body Map<String, Object> params);

    @GET("class/group/teacherInfo")
    Observable<FZResponse<FZTeacherAuthStatus>> getTeacherAuthStatus();

    /**
     * The Java names str and str2 bind to task_id and user_id in that order.
     */
    @GET("class/group/studentErrorReport")
    Observable<FZResponse<FZErrorWord>> getErrorWordList(@Query("task_id") String str, @Query("user_id") String str2);

    @GET("class/group/studentReportDetail")
    Observable<FZResponse<FZStudentTaskDetailBean>> getStudentTaskDetailBean(@Query("task_id") String str,
            @Query("user_id") String str2);

    @GET("class/group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(@Query("task_id") String str,
            @Query("user_id") String str2);

    @GET("class/group/detail")
    Observable<FZResponse<FZClassBean>> getClassInfo(@Query("group_id") String str);

    @GET("class/groupMember/group_member")
    Observable<FZResponse<List<FZClassMemberBean>>> getClassMembers(@Query("group_id") String str);

    @GET("class/group/recommend")
    Observable<FZResponse<List<ClassCourse>>> getClassCourses(@Query("grade") String str);

    @GET("class/group/excellentShowTop")
    Observable<FZResponse<List<GreatShowVH.GreatShow>>> getGreatShowList(@Query("task_id") String str);

    @GET("class/group/get_task_detail")
    Observable<FZResponse<FZTeacherTaskDetail>> getTeacherTaskDetail(@Query("task_id") String str);

    @GET("class/group/task_report")
    Observable<FZResponse<FZTaskReportDetail>> getTaskReportDetail(@Query("task_id") String str);

    @POST("class/group/change_avatar")
    Observable<FZResponse<FZUpdateClassAvatarSucBean>> updateClassAvatar(@Body Map<String, String> hashMap);

    @POST("class/groupMember/edit_nickname")
    Observable<FZResponse> updateMemberNickname(@Body Map<String, String> hashMap);

    /**
     * The int arguments i and i2 are sent as task_id and user_id and are always present.
     */
    @GET("class/group/notMasteredWords")
    Observable<FZResponse<List<FZUnMasterWordInfo>>> getUnMasterWords(@Query("task_id") int i,
            @Query("user_id") int i2);

    /**
     * Values bind by annotation, not Java name: i, i2, i3 and str are sent as start, rows, type
     * and group_id.
     */
    @GET("class/group/new_task_list")
    Observable<FZResponse<List<FZTask>>> getTaskList(@Query("start") String i,
            @Query("rows") String i2,
            @Query("type") String i3,
            @Query("group_id") String str);

    @POST("class/groupMember/del_group_member")
    Observable<FZResponse> removeClassMember(@Body Map<String, String> hashMap);

    @GET("class/group/wordTypeList")
    Observable<FZResponse<List<FZWordExercise>>> getWordExercises(@Query("grade") int i,
            @Query("course_list") String str);

    @POST("class/group/edit_allow")
    Observable<FZResponse> setClassAllowJoin(@Body Map<String, String> hashMap);

    @POST("class/group/taskComment")
    Observable<FZResponse<FZTeacherCommitResult>> commitTeacherComment(@Body Map<String, String> hashMap);

    @GET("class/group/taskErrorWords")
    Observable<FZResponse<FZErrorWordStatus>> getErrorWordStatus(@Query("word") String str, @Query("task_id") int i);

    @GET("group/tag")
    Observable<FZResponse<List<FZGroupType>>> getGroupTypes(@Query("category_id") int req_cate);

    @GET("group/member_group_list")
    Observable<FZResponse<FZPersonGroup>> getPersonGroup(@Query("member_id") String typeId,
            @Query("start") String start,
            @Query("rows") String rows);

    @GET("group/my_group_list")
    Observable<FZResponse<ChatGroupWrapper1>> getChatGroup(@Query("start") String start, @Query("rows") String rows);

    @GET("groupModule/lists")
    Observable<FZResponse<List<FZGroupModuleInfo>>> getGroupModules(@Query("area_id") String id);

    @GET("group/detail")
    Observable<FZResponse<GroupImConversation>> getGroupInfo(@Query("group_id") String groupId);

    @POST("groupMember/group_member_list")
    Observable<FZResponse<ArrayList<GroupMember>>> getGroupMembers(@Body Map<String, String> hashMap);

    /**
     * The last argument, named key_words in Java, is sent as area_id.
     */
    @GET("group/get_group_list")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> searchPersonGroupItems(@Query("start") int start,
            @Query("rows") int rows,
            @Query("category_id") int category_id,
            @Query("tag_id") int tag_id,
            @Query("area_id") String key_words);

    @POST("group/add")
    Observable<FZResponse<GroupImConversation>> createPersonGroup(@Body Map<String, String> hashMap);

    @POST("group/search")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> searchPersonGroups(@Body Map<String, String> hashMap);

    @POST("groupStudy/add_task")
    Observable<FZResponse<Integer>> addGroupSchedule(@Body Map<String, String> hashMap);

    @GET("audio/censorQuery")
    Observable<FZResponse<QueryImAudioEntity>> queryImAudio(@Query("queryId") String queryId);

    @GET("audio/censor")
    Observable<FZResponse<CheckImAudioEntity>> checkImAudio(@Query("key") String key);

    @FormUrlEncoded
    @POST("groupMember/muteGroupUser")
    Observable<FZResponse<Object>> forbidMember(@Field("target_uid") String senderUserId,
            @Field("group_id") String id,
            @Field("minute") int minute,
            @Field("mute_text") String mute_text);

    @FormUrlEncoded
    @POST("integral/generalExchange")
    Observable<FZResponse> exchangeDownloadCard(@Field("object_id") String id,
            @Field("object_type") int object_type,
            @Field("num") int exchange_price,
            @Field("description") String course_title);

    @GET("album/detail")
    Observable<FZResponse<FZCourseAlbum>> getCourseAlbum(@Query("album_id") String courseId,
            @Query("is_from_share") String isSingle);

    /**
     * Values bind by annotation, not Java name: the first int is sent as id, the second as start
     * and the third as rows, with study_stage last.
     */
    @GET("home/index/bagModule")
    Observable<FZResponse<List<FZHomeWrapper>>> getHomeWrappers(@Query("id") int start,
            @Query("start") int rows,
            @Query("rows") int force_new,
            @Query("study_stage") String study_stage);

    @GET("basic/cates?type=search")
    Observable<FZResponse<List<FZCourseFilterTag>>> getCourseFilterTags();

    @GET("birthday/getBirthdayGift")
    Observable<FZResponse<List<BirthdayGiftEntity>>> getBirthdayGifts();

    @GET("home/show")
    Observable<FZResponse<List<FZHomeShowModuleWrapper>>> getShowModuleWrappers(@QueryMap Map<String, String> params);

    @GET("cooperate/shows")
    Observable<FZResponse<List<CooperationShowEntity>>> getCooperationShows(@QueryMap Map<String, Object> params);

    /**
     * Every key comes from the map and the reply stays a raw envelope. The getShowDetail overload
     * taking two Strings parses DubbingArt.
     */
    @GET("show/detail")
    Observable<FZResponse> getShowDetail(@QueryMap Map<String, String> params);

    @GET("groupModule/topLiveness")
    Observable<FZResponse<List<LivenessItemInfo>>> getLivenessRank(@QueryMap Map<String, String> params);

    @POST("topic/commentDelete")
    Observable<FZResponse> deleteTopicComment(@Body Map<String, String> params);

    @POST("topic/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> addTopicComment(@Body Map<String, String> params);

    @GET("class/group/categoryList")
    Observable<FZResponse<FZGroupCategory>> getGroupCategory();

    @POST("class/group/add_task")
    Observable<FZResponse<FZReleaseTaskSucBean>> releaseTask(@Body Map<String, String> params);

    /**
     * The ints named page and size are sent as grade and volume.
     */
    @GET("class/group/wordsList")
    Observable<FZResponse<List<TextbookWord>>> getTextbookWords(@Query("publish_id") String textbookId,
            @Query("grade") int page,
            @Query("volume") int size);

    /**
     * The ints named page and size are sent as start and rows.
     */
    @GET("class/group/searchCourse")
    Observable<FZResponse<List<SrtSearchResult>>> searchSrt(@Query("keyword") String keyword,
            @Query("start") int page,
            @Query("rows") int size);

    @GET("class/group/searchPublish")
    Observable<FZResponse<List<PublishFilter>>> getPublishFilters();

    @GET("course/detail_new")
    Observable<FZResponse<FZCourseDetail>> getCourseDetail(@Query("course_id") String courseId);

    @GET("class/group/errorWords")
    Observable<FZResponse<ErrorWord>> getErrorWord(@Query("group_id") String courseId);

    @GET("show/replyCommentList")
    Observable<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>> getShowReplies(@Query("show_id") String courseId,
            @Query("comment_id") String id,
            @Query("start") int start,
            @Query("rows") int rows);

    @GET("WeeklyColumn/replyCommentList")
    Observable<FZResponse<List<MiniVideoCommentEntity.ReplyEntity>>> getColumnReplies(@Query("column_id") String courseId,
            @Query("comment_id") String id,
            @Query("start") int start,
            @Query("rows") int rows);

    @POST("audioLesson/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> addAudioLessonComment(@Body Map<String, String> map);

    @POST("show/comment_add")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> addShowComment(@Body Map<String, String> map);

    @POST("show/comment_reply")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> replyShowComment(@Body Map<String, String> map);

    @POST("WeeklyColumn/commentAdd")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> addColumnComment(@Body Map<String, String> map);

    @POST("show/comment_delete")
    Observable<FZResponse> deleteShowComment(@Body Map<String, String> map);

    @POST("WeeklyColumn/commentDelete")
    Observable<FZResponse> deleteColumnComment(@Body Map<String, String> map);

    @GET("main/buyDetail")
    Observable<FZResponse<MainCoursePayDetail>> getMainCoursePayDetail(@Query("main_course_id") String id,
            @Query("pid") String pid);

    @GET("light/buyDetail")
    Observable<FZResponse<LightLessonPayDetail>> getLightLessonPayDetail(@Query("course_id") String videoId,
            @Query("pid") String pid);

    @POST("funds/my_account")
    Observable<FZResponse<FZAccountBean>> getAccount();

    @GET("funds/payMethods")
    Observable<FZResponse<List<PayWay>>> getPayWays();

    @POST("user/fans_recommend/match_contacts")
    Observable<FZResponse<String>> uploadContacts(@Body Map<String, String> params);

    @GET("match/contest_join_list")
    Observable<FZResponse<List<FZContestUser>>> getContestUsers(@Query("start") int start,
            @Query("rows") int rows,
            @Query("contest_id") String matchId);

    @GET("match/contest_detail")
    Observable<FZResponse<FZContestDetail>> getContestDetail(@Query("contest_id") String matchId);

    @GET("matchSelf/queryMatches")
    Observable<FZResponse<FZContestQueryResult>> queryContest(@Query("code") String pid);

    /**
     * usrId is sent as contest_id and matchId as code, both in the URL of an otherwise empty POST.
     */
    @POST("match/contest_join")
    Observable<FZResponse> postUserMatch(@Query("contest_id") String usrId, @Query("code") String matchId);

    /**
     * usrId is sent as match_id and matchId as group_id.
     */
    @GET("matchSelf/certificate")
    Observable<FZResponse<FZContestCertificate>> getContestCertificate(@Query("match_id") String usrId,
            @Query("group_id") String matchId);

    @GET("matchSelf/joinedUsers")
    Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> getJoinedUsers(@QueryMap Map<String, String> params);

    @GET("matchSelf/matchShows")
    Observable<FZResponse<ArrayList<FZContestShow>>> getContestShows(@Query("match_type") String timeType,
            @Query("match_id") String matchId,
            @Query("group_id") String defaultGroupId);

    @FormUrlEncoded
    @POST("/light/worksComment")
    Observable<FZResponse<LessonCommentEntity>> getLessonComment(@Field("works_id") String lesson_id,
            @Field("audio") String key,
            @Field("audio_time") String comment);

    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> getExplain();

    @GET("/user/member_data")
    Observable<FZResponse<FZUser>> getCurrentUser();

    @GET("show/goodWords")
    Observable<FZResponse<List<FZGoodWord>>> getGoodWords(@Query("show_id") String lesson_id);

    @POST("class/group/wordContentUpload")
    Observable<FZResponse> uploadExerciseResult(@Body Map<String, String> map);

    @GET("course/sharePic")
    Observable<FZResponse<FZCourseShare>> getCourseShare(@Query("course_id") String id);

    @FormUrlEncoded
    @POST("integral/generalExchange")
    Observable<FZResponse> exchangeDownload(@Field("object_id") String id,
            @Field("object_type") int object_type,
            @Field("num") int exchange_price,
            @Field("description") String course_title);

    @GET("show/detail")
    Observable<FZResponse<DubbingArt>> getShowDetail(@Query("show_id") String costId, @Query("type") String type);

    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZPhoneticExplains>> getPhoneticExplains();

    @POST("show/gradeResult")
    Observable<FZResponse<FZShowResult>> getEvaluateShowResult(@Body Map<String, String> map);

    @GET("words/config")
    Observable<FZResponse<FZNewWordsSettingBean>> getNewWordsSetting();

    /**
     * No parameters, so the request carries no member_id, start or rows, unlike memberShowList.
     */
    @GET("member/show_list")
    Observable<FZResponse> getShowList();

    @GET("course/detail_new")
    Observable<FZResponse<CourseDetailNew>> getCourseDetailNew(@Query("course_id") String id);

    @GET("messages/msg_system")
    Observable<FZResponse<List<NotifyMessageBean>>> getNotifyMessages(@QueryMap Map<String, String> params);

    @GET("show/comment_list")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getCommentList(@Query("show_id") String objectId,
            @Query("type") String type,
            @Query("start") int start,
            @Query("rows") int rows);

    @POST("show/comment_reply")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> replyComment(@Body Map<String, String> jsonParams);

    /**
     * Posts to show/comment_add as form fields from the map, while showCommentAdd and
     * addShowComment post a body map to the same path.
     */
    @FormUrlEncoded
    @POST("show/comment_add")
    Observable<FZResponse<FZCommentBase<FZCommentBase>>> addComment(@FieldMap Map<String, String> params);

    /**
     * Form-encoded delete for the path showCommentDelete and deleteShowComment post with a body
     * map.
     */
    @FormUrlEncoded
    @POST("show/comment_delete")
    Observable<FZResponse> deleteComment(@FieldMap Map<String, String> params);

    @GET("show/best_show")
    Observable<FZResponse<List<FZHomeWrapper.BestShow>>> getBestShows(@Query("start") String start,
            @Query("rows") String rows);

    /**
     * Every registration field comes from the map as a form field; a null value throws while the
     * request is built.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<FZResponse<FZUser>> register(@FieldMap Map<String, String> params);

    @GET("member/isMonthlyUser")
    Single<Response<IsMoonUser>> getIsMoonUser();

    @FormUrlEncoded
    @POST("grow/finishTask")
    Single<Response> finishTask(@Field("remark") String remark);

    @FormUrlEncoded
    @POST("draft/remove")
    Single<Response<Object>> deleteCloudDraft(@Field("course_id") String courseId);

    @FormUrlEncoded
    @POST("course/explainVote")
    Single<Response<ExplainEvaluateResult>> evaluateExplain(@Field("explain_id") String explainId,
            @Field("course_id") String courseId,
            @Field("vote_type") int evaluateType,
            @Field("vote_status") int evaluateAction);

    /**
     * Leading slash, like showUseDubExplain; currentSrt is sent as index and always present.
     */
    @FormUrlEncoded
    @POST("/show/useDubExplain")
    Single<Response<Object>> reportDubExplain(@Field("course_id") String courseId,
            @Field("album_id") String album_id,
            @Field("index") int currentSrt);

    @FormUrlEncoded
    @POST("draft/upload")
    Observable<FZResponse> saveCloudDraft(@Field("course_id") String id,
            @Field("file") String zipName,
            @Field("total_srt") int max_srt,
            @Field("finish_srt") int complete_srt,
            @Field("md5") String cloudDraftMd5);

    @POST("organize/check_course")
    Observable<FZResponse> checkCourse(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("show/cancalHide")
    Observable<FZResponse> setShowHide(@Field("show_id") String showId, @Field("type") int type);

    @FormUrlEncoded
    @POST("integral/generalExchange")
    Observable<FZResponse> exchangeDownloadByIntegral(@Field("object_id") String id,
            @Field("object_type") int object_type,
            @Field("num") int exchange_price,
            @Field("description") String course_title);

    @FormUrlEncoded
    @POST("integral/useCardCoupon")
    Observable<FZResponse> useDownloadCard(@Field("card_type") int card_type, @Field("object_id") String id);

    @GET("basic/newGuide")
    Observable<FZResponse<HomeGuideNature>> getHomeGuideNature();

    @GET("/basic/levelList")
    Observable<FZResponse<List<EvaluationLevelEntity>>> getEvaluationLevels(@Query("type") String type);

    @GET("/basic/levelList")
    Observable<FZResponse<List<EvaluationLevelEntity>>> getEvaluationLevelList();

    @GET("/evaluate/getLatestReport")
    Observable<FZResponse<EvaluateLatestReport>> getEvaluateLatestReport();

    @GET("evaluate/userInfo")
    Observable<FZResponse<EvaluateUserInfoEntity>> getEvaluateUserInfo();

    /**
     * catalog_en_name, module_name and currentGrade are sent as id, module and num.
     */
    @GET("home/vip/refresh")
    Observable<FZResponse<FZHomeWrapper>> getHomeWrapper(@Query("id") String catalog_en_name,
            @Query("module") String module_name,
            @Query("num") String currentGrade);

    @GET("home/vip")
    Observable<FZResponse<List<FZHomeWrapper>>> getHomeModules();

    @GET("plan/index")
    Observable<FZResponse<FZLearnPlanHome>> getLearnPlanHome();

    /**
     * userPlanId is sent as plan_id and planId as interest_ids.
     */
    @GET("plan/preview")
    Observable<FZResponse<FZLearnPlanPreview>> getLearnPlanPreview(@Query("plan_id") String userPlanId,
            @Query("interest_ids") String planId);

    @GET("rate/testQuestions")
    Observable<FZResponse<TestQuestionData>> getTestQuestions();

    @GET("plan/userPlan")
    Observable<FZResponse<LearnPlanUserDetail>> getUserPlanDetail(@Query("user_plan_id") String userPlanId);

    @GET("plan/userPlan")
    Observable<FZResponse<LearnPlanUserDetail>> getUserPlanInfo(@Query("user_plan_id") String userPlanId);

    /**
     * planId is sent as user_plan_id and userPlanId as unit_id.
     */
    @GET("plan/userPlan")
    Observable<FZResponse<LearnPlanUserDetail>> getLearnPlanUserDetail(@Query("user_plan_id") String planId,
            @Query("unit_id") String userPlanId);

    @GET("rate/levelQuestions")
    Observable<FZResponse<TestQuestionData>> getTestQuestionsById(@Query("rateLevel") int gradeId);

    /**
     * levelId is sent as plan_id and entryId as interest_ids.
     */
    @GET("plan/preview")
    Observable<FZResponse<LearnPlanDetail>> getPlanDetail(@Query("plan_id") String levelId,
            @Query("interest_ids") String entryId);

    @GET("plan/index")
    Observable<FZResponse<LearnPlanHomeData>> getPlanIndex();

    @GET("plan/completePlans")
    Observable<FZResponse<List<TollAllPlanBean>>> getAllTollPlans();

    @POST("funds/my_account")
    Observable<FZResponse<FZAccountBean>> getAccountInfo();

    @GET("plan/vipPacket")
    Observable<FZResponse<List<TollPlanPacketBean>>> getTollPlanPackets();

    @GET("plan/planReport")
    Observable<FZResponse<LearnPlanReport>> getReportByPlan(@Query("user_plan_id") String planId);

    @GET("plan/userPlan")
    Observable<FZResponse<FZLearnPlanDetail>> getLearnPlanDetail(@Query("user_plan_id") String planId);

    @GET("plan/allPlans")
    Observable<FZResponse<FZLearnPlanAll>> getLearnPlanAll();

    @GET("plan/todayPlans")
    Observable<FZResponse<FZLearnPlanToDay>> getLearnPlanToDay();

    /**
     * Arguments bind in order: price to amount, planId to pid, firstReward to days, secondReward
     * to type, feeType to gateway and couponCode to risk_data_pay_mode.
     */
    @FormUrlEncoded
    @POST("plan/buy")
    Observable<FZResponse<TollPlanOrderInfo>> createTollPlanOrder(@Field("amount") float price,
            @Field("pid") String planId,
            @Field("days") int firstReward,
            @Field("type") int secondReward,
            @Field("gateway") String feeType,
            @Field("risk_data_pay_mode") String couponCode);

    @POST("plan/joinPrivate")
    Observable<FZResponse<UserPlanId>> createUserPlan(@Body Map<String, Object> params);

    /**
     * type is sent as start and page as rows.
     */
    @GET("plan/myPlanBuy")
    Observable<FZResponse<List<TollPlanPurchase>>> getTollPlanPurchases(@Query("start") int type,
            @Query("rows") int page);

    /**
     * type is sent as dif_level and is always present.
     */
    @GET("plan/planReport")
    Observable<FZResponse<LearnPlanReport>> getLearnPlanReport(@Query("user_plan_id") String planId,
            @Query("dif_level") int type);

    @GET("plan/identitys")
    Observable<FZResponse<String[]>> getLearnPlanIdentities(@Query("dif_level") String levelId);

    @GET("plan/interests")
    Observable<FZResponse<List<FZLearnPlan.LearnPlanInterests>>> getLearnPlanInterests(@Query("dif_level") String levelId,
            @Query("identity_id") String interestId);

    @GET("study/index")
    Observable<FZResponse<List<StudyIndexWrapper>>> getStudyIndex();

    @FormUrlEncoded
    @POST("learnPlan/delPlan")
    Observable<FZResponse> deletePlan(@Field("plan_id") String planId);

    @GET("member/photo")
    Observable<FZResponse<FZPhotoAlbum>> getPhotoAlbum(@Query("member_id") String memberId,
            @Query("start") String page,
            @Query("rows") String rows);

    @POST("member/show_list_top")
    Observable<FZResponse<List<FZDubWork>>> getTopDubWorks(@Body Map<String, String> toppedParams);

    @GET("basic/get_vip_url")
    Observable<FZResponse<FZVipUrl>> getVipUrl();

    /**
     * lastId is sent as keyword.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansAttentionData>> getFansAttentionData(@Query("start") String start,
            @Query("rows") String rows,
            @Query("member_id") String memberId,
            @Query("keyword") String lastId);

    @GET("member/fans")
    Observable<FZResponse<FZFansAttentionData>> getFansFollowData(@Query("start") String start,
            @Query("rows") String rows,
            @Query("member_id") String memberId,
            @Query("keyword") String lastId);

    @GET("group/my_group_list")
    Observable<FZResponse<FZGroupWrapper>> getGroupWrapper(@Query("start") String start, @Query("rows") String rows);

    @GET("member/visitor")
    Observable<FZResponse<FZVisitorWrapper>> getVisitorWrapper(@Query("member_id") String memberId,
            @Query("start") String start,
            @Query("rows") String rows);

    /**
     * keyword is sent as member_id. getFollowWrapper below is the same declaration.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansFollowWrapper>> getFansFollowWrapper(@Query("start") String start,
            @Query("rows") String rows,
            @Query("member_id") String keyword);

    @GET("member/fans")
    Observable<FZResponse<FZFansFollowWrapper>> getFollowWrapper(@Query("start") String start,
            @Query("rows") String rows,
            @Query("member_id") String keyword);

    @GET("medal/index")
    Observable<FZResponse<FZMedalWallBean>> getMedalWall();

    /**
     * Three String form fields to funds/create_order, parsed into RechargeOrder like fundsDeposit.
     */
    @FormUrlEncoded
    @POST("funds/create_order")
    Observable<FZResponse<RechargeOrder>> createRechargeOrder(@Field("price") String price,
            @Field("type") String type,
            @Field("pk_id") String pkId);

    @GET("home/vip")
    Observable<FZResponse<List<FZHomeWrapper>>> getHomeWrapperList();

    @GET("redeem/my")
    Observable<FZResponse<List<FZRedeem>>> getRedeemList(@Query("start") String start, @Query("rows") String rows);

    @POST("funds/vip_list")
    Observable<FZResponse<FZVipPackage>> getVipPackages(@Body Map<String, String> params);

    @POST("redeem/active")
    Observable<FZResponse<FZRedeemActivite>> getRedeemActivity(@Body Map<String, String> params);

    @POST("medal/display")
    Observable<FZResponse> setMedalDisplay(@Body Map<String, String> param);

    /**
     * A GET carrying type in the query, to the path fundsActivity posts to as a form field.
     */
    @GET("funds/activity")
    Observable<FZResponse<List<RechargeAdvert>>> getRechargeAdverts(@Query("type") int type);

    @GET("main/myList")
    Observable<FZResponse<List<PersonAllMainCourseBean>>> getMainCourseList(@Query("member_id") String userId,
            @Query("start") int page,
            @Query("rows") int rows);

    @GET("home/vip/refresh")
    Observable<FZResponse<FZHomeWrapper>> getHomeWrapperPage(@Query("id") String homeWrapperId,
            @Query("module") String contentId,
            @Query("num") String page);

    @GET("album/getNewDifficultyLevel")
    Observable<FZResponse<List<NewDifficultyLevel>>> getAlbumTypes();

    @GET("course/month_hot_list")
    Observable<FZResponse<List<FZHomeWrapper.Course>>> getMonthHotCourses(@QueryMap Map<String, String> params);

    @GET("home/index/dailyRecomList")
    Observable<FZResponse<List<FZHomeWrapper.Course>>> getDailyRecommendCourses(@QueryMap Map<String, String> params);

    @GET("course/blueCourseList")
    Observable<FZResponse<List<FZHomeBlueCourse>>> getBlueCourses(@QueryMap Map<String, String> params);

    /**
     * The overload of getCommentList for birthdays: dynamicId is sent as member_id, and page and
     * pageSize as start and rows.
     */
    @GET("birthday/commentList")
    Observable<FZResponse<List<FZCommentBase<FZCommentBase>>>> getCommentList(@Query("member_id") String dynamicId,
            @Query("start") int page,
            @Query("rows") int pageSize);

    @POST("album/add_publish")
    Observable<FZResponse> addCourseToAlbum(@Body Map<String, String> map);

    @GET("course/guess_love")
    Observable<FZResponse<ArrayList<FZGuessLove>>> getGuessLoveList(@Query("start") int page,
            @Query("rows") int pageSize,
            @Query("study_stage") String study_stage);

    /**
     * The history int is always appended, as in courseDetailNewHistory.
     */
    @GET("course/detail_new")
    Observable<FZResponse<FZCourseDetail>> getCourseDetail(@Query("course_id") String courseId,
            @Query("history") int has_srt_history);

    @GET("home/guideCourse")
    Observable<FZResponse<List<DubGuideVideoEntity>>> getDubGuideList(@Query("change") int change);

    @GET("history/myList")
    Observable<FZResponse<List<FZHistoryBean>>> getHistoryList(@Query("start") int page, @Query("rows") int pageSize);

    @FormUrlEncoded
    @POST("history/deleteList")
    Observable<FZResponse> deleteHistory(@Field("all") int deleteAll,
            @Field("course_id") String ids,
            @Field("show_id") String showIds);

    @GET("audioLesson/category")
    Observable<FZResponse<List<FZCategory>>> getCategoryList(@Query("cid") String type);

    @GET("course/getHotcourseList")
    Observable<FZResponse<List<FZGuessLove>>> getHotCourseList(@Query("start") int start,
            @Query("rows") int rows,
            @Query("level") int difLevel,
            @Query("grade") int grade);

    @GET("hotTop/module")
    Observable<FZResponse<List<HotListItemEntity>>> getHotList();

    @GET("grow/userGrow")
    Observable<FZResponse<UserGrowBean>> getUserGrowInfo();

    @GET("sign/todayShow")
    Observable<FZResponse<List<TodayClockInEntity>>> getTodayClockInList(@Query("start") int offset,
            @Query("rows") int pageSize);

    @GET("basic/category")
    Observable<FZResponse<List<FZBasicCategory>>> getBasicCategories();

    @GET("member/invite_info")
    Observable<FZResponse<FZInvitaleCode>> getInviteCode();

    @POST("member/invite")
    Observable<FZResponse> submitInviteCode(@Body Map<String, String> params);

    @GET("vip/vipUrl")
    Observable<FZResponse<List<VipPrivilege>>> getVipPrivileges();

    @FormUrlEncoded
    @POST("learnPlan/addPlan")
    Observable<FZResponse> addPlan(@Field("type") String type, @Field("tyid") String id);

    @GET("member/collectTotal")
    Observable<FZResponse<FZCollectNum>> getCollectNum();

    @GET("funds/myCoupon")
    Observable<FZResponse<List<FZCoupon>>> getCouponList(@Query("used") String type,
            @Query("start") int start,
            @Query("rows") int rows);

    @GET("funds/myCouponNumber")
    Observable<FZResponse<FZCouponNum>> getCouponNum();

    @GET("miniCourse/myCourseNum")
    Observable<FZResponse<MiniVideoCountEntity>> getMiniVideoCount(@Query("member_id") String personId);

    @FormUrlEncoded
    @POST("learnPlan/addPlan")
    Observable<FZResponse> addStudyPlan(@Field("type") String type, @Field("tyid") String id);

    @GET("showRecycle/getList")
    Observable<FZResponse<List<RecycleDubEntity>>> getRecycleDubs(@Query("start") int start, @Query("rows") int row);

    /**
     * page_index is sent as type, page_count as start and type as rows; all three are ints and
     * always present.
     */
    @GET("study/my_subscribe")
    Observable<FZResponse<List<FZSubscribe>>> getSubscribeList(@Query("type") int page_index,
            @Query("start") int page_count,
            @Query("rows") int type);

    @GET("study/my_latest_subscribe")
    Observable<FZResponse<FZSubscribe>> getSubscribe();

    /**
     * mAX_VALUE is sent as rows and keyWord as member_id.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansFollowWrapper>> searchFansFollow(@Query("start") String start,
            @Query("rows") String mAX_VALUE,
            @Query("member_id") String keyWord);

    @GET("audioLesson/index")
    Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> getNewFmAudioList(@Query("category_id") String category_id,
            @Query("start") String start,
            @Query("rows") String rows,
            @Query("cid") String cid);

    @GET("words/report")
    Observable<FZResponse<FZNewWordsCompleteBean>> getNewWordsComplete(@Query("type") int type);

    /**
     * grasp is a boxed Integer sent as type and omitted when null; wordMode, pageIndex and psize
     * are sent as is_grasp, start and rows.
     */
    @GET("words/index")
    Observable<FZResponse<List<FZNewWordsBean>>> getNewWordsList(@Query("is_grasp") int wordMode,
            @Query("type") Integer grasp,
            @Query("start") int pageIndex,
            @Query("rows") int psize);

    @GET("words/statistical")
    Observable<FZResponse<FZNewWordsStatisticalBean>> getNewWordsStatistics();

    @FormUrlEncoded
    @POST("words/grasp")
    Observable<FZResponse> updateNewWordGrasp(@Field("is_grasp") int grasp, @Field("word_id") String wordId);

    /**
     * scores is sent as course_views and flags as score.
     */
    @FormUrlEncoded
    @POST("words/setStudyReport")
    Observable<FZResponse> submitNewWordsLearnRecord(@Field("word_id") String words,
            @Field("reads") String reads,
            @Field("course_views") String scores,
            @Field("score") String flags);

    /**
     * The Single overload of getCouponList; Java tells it apart from the Observable one by its
     * String and int arguments.
     */
    @GET("funds/useMyCoupon")
    Single<FZResponse<CouponEntity>> getCouponList(@Query("object_id") String payId,
            @Query("coupon_type") int coupon_type);

    @GET("main/buyDetail")
    Single<FZResponse<MainCoursePayEntity>> getMainCoursePayInfo(@Query("main_course_id") String mainCourseId,
            @Query("pid") String packageId);

    @GET("funds/useMyCoupon")
    Single<FZResponse<CouponEntity>> getCoupon(@Query("object_id") String packageId, @Query("coupon_type") int type);

    @FormUrlEncoded
    @POST("funds/vip_list")
    Single<FZResponse<FZVipPackage>> getVipPackage(@Field("channel") int channel, @Field("svip") int svip);

    @FormUrlEncoded
    @POST("learnPlan/updatePlanNum")
    Observable<FZResponse> updatePlanNum(@Field("plan_id") String id, @Field("num") int daily_course);

    @FormUrlEncoded
    @POST("learnPlan/addPlan")
    Observable<FZResponse> addToPlan(@Field("type") String type, @Field("tyid") String id);

    @POST("user/addCollect")
    Observable<FZResponse<FZCollection>> collect(@Body Map<String, String> params);

    @POST("study/subscribe")
    Observable<FZResponse<FZSubscribe>> subscribe(@Body Map<String, String> params);

    @POST("course/cancel_collect")
    Observable<FZResponse> cancelCollect(@Body Map<String, String> params);

    @POST("user/change_mobile")
    Observable<FZResponse<Result>> changeMobile(@Body Map<String, String> params);

    @GET("black/lists")
    Observable<FZResponse<List<BlackInfo>>> getBlackList(@Query("uid") String uid,
            @Query("start") String page,
            @Query("rows") String pageSize);

    /**
     * mobile_type and operator replace the isreset and c_type keys of the other mobile_code calls;
     * each String is dropped when null.
     */
    @GET("user/mobile_code")
    Observable<FZResponse<VerifyCode>> getVerifyCode(@Query("mobile") String mobile,
            @Query("mobile_type") String mobileType,
            @Query("operator") String operator,
            @Query("type") String type);

    @POST("user/reset_password")
    Observable<FZResponse<ChanagePwd>> resetPassword(@Body Map<String, String> params);

    @GET("user/pushinfo")
    Observable<FZResponse<UserPushInfo>> getUserPushInfo();

    @POST("funds/reward")
    Observable<FZResponse<FZStrateBean>> rewardPay(@Body Map<String, String> aRequestParamsMap);

    @GET("talent/apply_review")
    Observable<FZResponse<FZTalentApplyReview>> getTalentApplyReview();

    @GET("talent/check")
    Observable<FZResponse<FZTalentCheckInfo>> getTalentCheckInfo();

    @POST("talent/apply")
    Observable<FZResponse> applyTalent(@Body Map<String, String> params);

    @GET("user/mobile_code")
    Observable<FZResponse<FZAuthCodeInfo>> getAuthCode(@QueryMap Map<String, String> params);

    @POST("talent/report_share ")
    Observable<FZResponse> reportTalentShare(@Body Map<String, String> params);

    /**
     * objectId is sent as comment_type.
     */
    @GET("show/comment_rank_row")
    Observable<FZResponse<FZCommentLocation>> getCommentLocation(@Query("comment_type") String objectId,
            @Query("comment_id") String commentId);

    @GET("/show/get_version")
    Observable<FZResponse<Version>> getVersion(@Query("app") String app);

    @GET("/user/member_data")
    Observable<FZResponse<FZUser>> getUserInfo();

    @GET("plan/recommendIndex")
    Observable<FZResponse<List<PlanRecommendEntity>>> getPlanRecommendList(@Query("grade") String title);

    @FormUrlEncoded
    @POST("activity/popInfo")
    Observable<FZResponse<DialogAdData>> getDialogAd(@Field("_from") int from, @Field("pop_page") String popPage);

    @GET("basic/html5")
    Observable<FZResponse<FZHtml5UrlBean>> getHtml5Url();

    /**
     * apkHash is sent as hashCode.
     */
    @GET("basic/hotUpdateInfo")
    Observable<FZResponse<HotPatchInfo>> getHotPatchInfo(@Query("versionCode") String versionCode,
            @Query("hashCode") String apkHash);

    @GET("/basic/levelList")
    Observable<FZResponse<List<EvaluationLevelEntity>>> getEvaluationLevels();

    // The paths of the methods below are derived from the names their callers use (controller/action
    // from the camel-case words of the name); the app's server is not in the tree to say otherwise.

    @GET("audio/queryLesson")
    Observable<FZResponse> queryAudioLesson(@Query("type") String type,
            @Query("grade") String grade,
            @Query("keyword") String keyword);

    /**
     * Form fields come from the map; none may be null.
     */
    @FormUrlEncoded
    @POST("love/addReport")
    Observable<FZResponse> addLoveReport(@FieldMap Map<String, String> params);

    @GET("task/getMemberDetail")
    Observable<FZResponse> getTaskMemberDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("class/addManager")
    Observable<FZResponse> addClassManager(@FieldMap Map<String, String> params);

    @GET("common/getConfig")
    Observable<FZResponse> getCommonConfig();

    @FormUrlEncoded
    @POST("task/removeMember")
    Observable<FZResponse> removeTaskMember(@FieldMap Map<String, String> params);

    /**
     * A POST with no parameters and an empty body.
     */
    @POST("group/join")
    Observable<FZResponse> joinGroup();

    @GET("person/getGroupItems")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> getPersonGroupItems(@Query("start") int start,
            @Query("rows") int rows);

    @GET("person/getGroupPage")
    Observable<FZResponse<List<FZPersonGroup.FZPersonGroupItem>>> getPersonGroupPage(@Query("start") int start,
            @Query("rows") int rows);

    @GET("suggestions/get")
    Observable<FZResponse<List<String>>> getSuggestions(@Query("name") String name);

    @FormUrlEncoded
    @POST("censor/image")
    Observable<FZResponse> censorImage(@Field("key") String key);

    @GET("filtered/getShowModules")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getFilteredShowModules(@QueryMap Map<String, String> params);

    @GET("sorted/getShowModules")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getSortedShowModules(@QueryMap Map<String, String> params);

    /**
     * Paging here uses page_size and page_index instead of start and rows; both are ints and
     * always sent.
     */
    @GET("collection/getAlbums")
    Observable<FZResponse<List<FZCollectionCourseAlbum>>> getCollectionAlbums(@Query("keyword") String keyword,
            @Query("page_size") int pageSize,
            @Query("page_index") int pageIndex);

    /**
     * The class bean is the fully qualified addTask FZClassBean; all three keys are ints and
     * always present.
     */
    @GET("classes/get")
    Observable<FZResponse<List<refactor.business.classTask.addTask.FZClassBean>>> getClasses(@Query("school_id") int schoolId,
            @Query("year") int year,
            @Query("status") int status);

    /**
     * group_id is an int and always sent; course_type is dropped when null.
     */
    @GET("course/getStatus")
    Observable<FZResponse> getCourseStatus(@Query("course_type") String courseType, @Query("group_id") int groupId);

    /**
     * The getUserPlanDetail overload taking a map; Java tells it apart from the String overload by
     * argument type.
     */
    @GET("user/getPlanDetail")
    Observable<FZResponse> getUserPlanDetail(@QueryMap Map<String, String> params);

    @GET("config/get")
    Observable<FZResponse> getConfig();

    /**
     * audio_type is an int and always posted; the reply is FZUploadDubRet, like showAdd.
     */
    @FormUrlEncoded
    @POST("dub/publish")
    Observable<FZResponse<FZUploadDubRet>> publishDub(@Field("course_id") String course_id,
            @Field("key") String key,
            @Field("audio") String audio,
            @Field("audio_type") int audioType);

    @GET("show/queryInfo")
    Observable<FZResponse> queryShowInfo(@QueryMap Map<String, String> params);

    @GET("home/getShows")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getHomeShows(@QueryMap Map<String, String> params);

    @GET("detail/getSlipShows")
    Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getDetailSlipShows(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("info/unbind")
    Observable<FZResponse<UnBindInfo>> unbindInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reserved/phoneInfo")
    Observable<FZResponse<UnBindInfo>> reservedPhoneInfo(@FieldMap Map<String, String> params);

    /**
     * Returns a Single with the common Response envelope typed Object; upload_key is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("evaluation/submit")
    Single<Response<Object>> submitEvaluation(@Field("course_id") String courseId,
            @Field("album_id") String albumId,
            @Field("upload_key") String uploadKey);

    @GET("course/get")
    Observable<FZResponse> getCourse(@Query("id") String id, @Query("type") String type);

    @GET("data/get")
    Observable<FZResponse> getData(@Query("id") String id);

    /**
     * style_type is an int and always sent; the two Strings drop out when null.
     */
    @GET("advert/getByType")
    Observable<FZResponse> getAdvertByType(@Query("discovery_class") String discoveryClass,
            @Query("text") String text,
            @Query("style_type") int styleType);

    @GET("album/getRelated")
    Observable<FZResponse> getAlbumRelated(@Query("discovery_class") String discoveryClass);

    /**
     * type is an int. The publisher list uses FZChoosePublisher, as the click and album publisher
     * lists do.
     */
    @GET("publishers/get")
    Observable<FZResponse<List<FZChoosePublisher>>> getPublishers(@Query("type") int type);

    @GET("user/fetchListByPair")
    Observable<FZResponse> fetchUserListByPair(@Query("user_id") String userId,
            @Query("user_id_list") String userIdList);

    /**
     * Four String form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("redeem/exchangeCode")
    Observable<FZResponse> exchangeRedeemCode(@Field("userid") String userid,
            @Field("user_name") String userName,
            @Field("phone_num") String phoneNum,
            @Field("code") String code);

    /**
     * The getHomeModules overload taking type; the no-argument overload reads home/vip into
     * FZHomeWrapper lists instead.
     */
    @GET("home/getModules")
    Observable<FZResponse<List<VipPlusModule>>> getHomeModules(@Query("type") String type);

    @GET("string/getList")
    Observable<FZResponse<List<String>>> getStringList(@Query("api") String api);

    @FormUrlEncoded
    @POST("new/updateWordsSetting")
    Observable<FZResponse> updateNewWordsSetting(@Field("partition") String partition,
            @Field("with_prefix") String withPrefix);

    /**
     * All four fields are ints and always posted, so zero counts are sent as 0.
     */
    @FormUrlEncoded
    @POST("new/submitWordsResult")
    Observable<FZResponse> submitNewWordsResult(@Field("words") int words,
            @Field("reads") int reads,
            @Field("score") int score,
            @Field("word_mode") int wordMode);

    @GET("record/getVideo")
    Observable<FZResponse> getRecordVideo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("comment/report")
    Observable<FZResponse> reportComment(@FieldMap Map<String, String> params);

    @GET("auth/checkPassword")
    Observable<FZResponse> checkAuthPassword(@QueryMap Map<String, String> params);

    @GET("default/getSettings")
    Observable<FZResponse> getDefaultSettings();

    @FormUrlEncoded
    @POST("setting/updateStatus")
    Observable<FZResponse> updateSettingStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("live/postTvLevel")
    Observable<FZResponse> postLiveTvLevel(@FieldMap Map<String, String> params);

    /**
     * No parameters; the reply is LiveTvLoginResponse.
     */
    @GET("live/getTvLoginInfo")
    Observable<FZResponse<LiveTvLoginResponse>> getLiveTvLoginInfo();

    @GET("live/getTvBuyPackage")
    Observable<FZResponse<LiveTvBuyPackage>> getLiveTvBuyPackage();

    @GET("live/getTvLessons")
    Observable<FZResponse<List<TvLesson>>> getLiveTvLessons(@Query("scene") int scene);

    @GET("live/getTvMyLesson")
    Observable<FZResponse<MyLessonInfo>> getLiveTvMyLesson();

    /**
     * Both keys are ints and always sent, for example offest=0&limit=20.
     */
    @GET("live/getTvRank")
    Observable<FZResponse<LiveTvRank>> getLiveTvRank(@Query("offest") int offest, @Query("limit") int limit);

    @GET("live/getVipInfo")
    Observable<FZResponse<LiveVipInfo>> getLiveVipInfo();

    /**
     * The order fields come from the map as form fields, and the reply is parsed into
     * FZStrateBean, like fundsReward.
     */
    @FormUrlEncoded
    @POST("live/createTvOrder")
    Observable<FZResponse<FZStrateBean>> createLiveTvOrder(@FieldMap Map<String, String> params);

    /**
     * limit and offset are Strings here and dropped when null, unlike the int pair in
     * getLiveTvRank.
     */
    @GET("live/getTvCourseHistory")
    Observable<FZResponse<List<LiveTvCourseHistoryBean>>> getLiveTvCourseHistory(@Query("limit") String limit,
            @Query("offset") String offset);

    /**
     * plan_type is a String; the reply is a PlanWordData list, like wordsBookRecommend.
     */
    @GET("plan/getWordList")
    Observable<FZResponse<List<PlanWordData>>> getPlanWordList(@Query("plan_type") String planType);
}
