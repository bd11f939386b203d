/*
 * Describes the learn module's HTTP endpoints for Retrofit. Each relative path is resolved against
 * the client's base URL, and each reply is decoded into a Response inside an RxJava Single. Most
 * calls are GETs whose arguments become query parameters. Plan join and delete POST a string map
 * serialized as the request body by the configured converter. saveAge POSTs a single form-encoded
 * age field, and urgeTeacher POSTs with no arguments at all. Calls returning a bare Response leave
 * the payload untyped.
 */
package com.fz.module.learn.data.source.remote;

import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.data.bean.CommentCountEntity;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.LearnHomeData;
import com.fz.module.learn.home.bean.ModuleMainCourse;
import com.fz.module.learn.home.bean.TeacherAuthStatus;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.fz.module.learn.learnPlan.planDetail.LearnPlanDetail;
import com.fz.module.learn.learnPlan.planDetail.LearnPlanUserDetail;
import com.fz.module.learn.learnPlan.report.LearnPlanReport;
import com.fz.module.learn.moreFmTv.FmTvCategory;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Query parameters are appended in parameter order, so getMainCourses("3", 2, 1, 0, 20) requests
 * main/list?cate_id=3&grade=2&term=1&start=0&rows=20. A null String query value is omitted from
 * the URL. getFmExplains sends its book argument under the name cid. recordAdvertView reports a
 * view through a GET carrying id and field. Each Single runs its request once per subscription. A
 * non-2xx status or a decoding failure reaches the subscriber as an error rather than as a
 * Response, so callers reading status codes only see replies the server returned successfully.
 */
public interface LearnApi {
    /**
     * 学习中心首页数据接口
     */
    @GET("study/index")
    Single<Response<List<LearnHomeData>>> getStudyIndex();

    /**
     * 主修课首页数据
     */
    @GET("main/list")
    Single<Response<List<ModuleMainCourse>>> getMainCourses(@Query("cate_id") String cateId,
                                                            @Query("grade") int grade,
                                                            @Query("term") int term,
                                                            @Query("start") int start,
                                                            @Query("rows") int rows);

    /**
     * 电视课首页数据
     */
    @GET("record/list")
    Single<Response<List<TvCourseVH.TvCourse>>> getTvCourses(@Query("category_id") String cid,
                                                             @Query("type") int type,
                                                             @Query("start") int start,
                                                             @Query("rows") int rows);

    /**
     * fm课首页数据
     */
    @GET("audioLesson/index")
    Single<Response<List<FmExplainCourseVH.FmExplain>>> getFmExplains(@Query("category_id") String cid,
                                                                      @Query("cid") String book,
                                                                      @Query("start") int start,
                                                                      @Query("rows") int rows);

    /**
     * fm课category数据
     */
    @GET("audioLesson/category")
    Single<Response<List<FmTvCategory>>> getAudioCategories();

    /**
     * tv课category数据
     */
    @GET("record/category")
    Single<Response<List<FmTvCategory>>> getRecordCategories();

    /**
     * 学期学习计划首页数据
     */
    @GET("plan/index")
    Single<Response<LearnPlanHomeData>> getPlanHomeData();

    /**
     * 今日学习计划
     */
    @GET("plan/todayPlans")
    Single<Response<LearnPlanHomeData>> getTodayPlans();

    /**
     * 所有学习计划
     */
    @GET("plan/allPlans")
    Single<Response<LearnPlanHomeData>> getAllPlans();

    /**
     * 加入学习记划
     */
    @POST("plan/join")
    Single<Response> joinPlan(@Body Map<String, String> version);

    /**
     * 删除学习计划
     */
    @POST("plan/delete")
    Single<Response> deletePlan(@Body Map<String, String> version);

    /**
     * 获取学习计划年级
     */
    @GET("study/ageList")
    Single<Response<List<LearnAge>>> getAgeList();

    /**
     * 保存学生年级
     */
    @FormUrlEncoded
    @POST("study/saveAge")
    Single<Response> saveAge(@Field("age") String age);

    /**
     * 获取小报告内容
     */
    @GET("plan/planReport")
    Single<Response<LearnPlanReport>> getPlanReport(@Query("user_plan_id") String userPlanId);

    /**
     * 获取广告数据
     */
    @GET("advert/lists")
    Single<Response<List<AdvertEntity>>> getAdverts(@Query("type") String type);

    /**
     * 上传广告的曝光情况
     */
    @GET("advert/views")
    Single<Response> recordAdvertView(@Query("id") String id,
                                      @Query("field") String field);

    /**
     * 催老师改作业
     */
    @POST("class/group/urge_tch")
    Single<Response> urgeTeacher();

    /**
     * 获取各课程的未读评论数
     */
    @GET("light/getUnreadCommentCount")
    Single<Response<Map<String, CommentCountEntity>>> getCommentCounts(@Query("course_id") String param);

    /**
     * 获取用户的学期学习计划详情
     */
    @GET("plan/userPlan")
    Single<Response<LearnPlanUserDetail>> getUserPlanDetail(@Query("user_plan_id") String userPlanId);

    /**
     * 获取预览的学习计划详情
     */
    @GET("plan/preview")
    Single<Response<LearnPlanDetail>> getPlanPreview(@Query("plan_id")String planId, @Query("interest_ids") String interestIds);

    /**
     * 获取教师认证信息
     */
    @GET("class/group/teacherInfo")
    Single<Response<TeacherAuthStatus>> getTeacherAuthStatus();

}
