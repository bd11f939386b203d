package com.ixnevel.mockexam.core.network.service;

import com.ixnevel.corelib.entity.BaseEntity;
import com.ixnevel.corelib.entity.UserInfoSettingEntity;
import com.ixnevel.corelib.entity.baseinfo.SystemInfoEntity;
import com.ixnevel.mockexam.entity.MockExamItemPagerEntity;
import com.ixnevel.mockexam.entity.MockExamRecordsEntity;
import com.ixnevel.mockexam.entity.address.ScreeningEntity;
import com.ixnevel.mockexam.entity.answer.AnswerHomeEntity;
import com.ixnevel.mockexam.entity.testpager.PublishEntity;
import com.ixnevel.mockexam.entity.testpager.StartTestPagerEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 模考接口
 */
public interface MockExamService {

    /**
     * 提交答案 交卷
     *
     * @param token                access-token
     * @param etype                任务id
     * @param timeAll              答题时长
     * @param completed            完成状态
     * @param params               作答信息
     */
    @FormUrlEncoded
    @POST("/examination/task")
    Observable<BaseEntity<String>> submitTask(
            @Query("access-token") String token,
            @Field("task_id") String etype,
            @Field("time") String timeAll,
            @Field("completed") String completed,
            @FieldMap Map<String, String> params
    );

    /**
     * 发布 任务
     *
     * @param access_token access-token
     * @param params       student_id pager_id
     */
    @FormUrlEncoded
    @POST("/examination/task/publish")
    Observable<BaseEntity<PublishEntity>> publishTask(
            @Query("access-token") String access_token,
            @FieldMap Map<String, String> params);

    /**
     * 获取用户信息
     */
    @GET("/student/info/getinfo")
    Observable<BaseEntity<UserInfoSettingEntity>>
    getUserInfoSetting(@QueryMap Map<String, String> params);

    /**
     * 系统配置
     */
    @GET("/business/app/baseInfo")
    Observable<BaseEntity<List<SystemInfoEntity>>>
    getAppBaseInfo(@QueryMap Map<String, String> params);

    /**
     * 此接口返回筛选区域和学段信息
     */
    @GET("/examination/pager/screening")
    Observable<BaseEntity<ScreeningEntity>> getScreening(
            @QueryMap Map<String, String> params
    );

    /**
     * 属性选择和搜索试卷合二为一
     */
    @GET("/examination/pager/filter")
    Observable<BaseEntity<MockExamItemPagerEntity>> getFilteredPagers(
            @QueryMap Map<String, String> params
    );

    /**
     * 未完成列表
     */
    @GET("/examination/pager/unfinishedPaper")
    Observable<BaseEntity<List<MockExamRecordsEntity>>>
    getUnfinishedPapers(@QueryMap Map<String, String> params);

    /**
     * 已完成列表
     */
    @GET("/examination/pager/completedPaper")
    Observable<BaseEntity<List<MockExamRecordsEntity>>>
    getCompletedPapers(@QueryMap Map<String, String> params);

    /**
     * 评分试卷
     */
    @GET("/student/pager/haveScore")
    Observable<BaseEntity<MockExamRecordsEntity>> getScoredPaper(@QueryMap Map<String, String> params);

    /**
     * 摘要
     */
    @GET("/examination/pager/summary")
    Observable<BaseEntity<AnswerHomeEntity>> getAnswerSummary(@QueryMap Map<String, String> params);

    /**
     * 成绩单
     */
    @GET("/examination/pager/transcript")
    Observable<BaseEntity<AnswerHomeEntity>> getAnswerTranscript(@QueryMap Map<String, String> params);

    /**
     * 查看试卷，返回原始字符串
     */
    @GET("/examination/pager/view")
    Observable<String> getPagerView(@QueryMap Map<String, String> params);

    //开始任务
    @GET("/examination/task/start")
    Observable<BaseEntity<StartTestPagerEntity>> startTask(@QueryMap Map<String, String> params);

}
