package com.fz.ugc.net;

import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.SubmitBean;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.fz.ugc.model.bean.UGCAudioSrtBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;
import com.fz.ugc.model.bean.UGCCreationDateBean;
import com.fz.ugc.model.bean.UGCCreationRankBean;
import com.fz.ugc.model.bean.UGCDraftsBean;
import com.fz.ugc.model.bean.UGCIdentityAudioSrtBean;
import com.fz.ugc.model.bean.UGCNoticeListBean;
import com.fz.ugc.model.bean.UGCSmallVideoBean;
import com.fz.ugc.model.bean.UGCUploadTokenBean;
import com.fz.ugc.model.bean.UGCVideoBean;
import com.fz.ugc.model.bean.UGCViewsBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface for the UGC HTTP endpoints, whose implementation FZNetManager.getRequestApi
 * obtains from the net service. Each method returns an Rx Observable of FZResponse whose data
 * holds the named bean or list; the delete calls, saveCourse and loginByUid return a raw
 * FZResponse. GET methods send their arguments as query parameters and FormUrlEncoded POSTs as
 * form fields, and the list endpoints page by start and rows. getRankList and getRankListById call
 * the same path, the second adding list_id. Results can be subscribed through
 * FZNetBaseSubscription and handled by an FZNetBaseSubscriber that switches on the status.
 */
public interface FZRequestApi {

    /**
     * 时间列表
     */
    @GET("/ugc/selectItem")
    Observable<FZResponse<List<UGCCreationDateBean>>> getCreationDateList();

    /**
     * 草稿箱列表详情
     */
    @GET("/ugc/boxDetail")
    Observable<FZResponse<UGCBoxDetailBean>> getBoxDetail(@Query("id") int id);

    /**
     * 获取活动列表
     */
    @GET("/ugc/activityList")
    Observable<FZResponse<List<UGCActivityBean>>> getActivityList(@Query("start") int start, @Query("rows") int rows);

    /**
     * 获取我上传的列表
     */
    @GET("/ugc/myUpload")
    Observable<FZResponse<List<UGCVideoBean>>> getMyUploads(@Query("status") int status, @Query("start") int start, @Query("rows") int rows);

    /**
     * 可参加活动列表
     */
    @GET("/ugc/activityEffectiveList")
    Observable<FZResponse<List<UGCActivityBean>>> getEffectiveActivityList(@Query("start") int start, @Query("rows") int rows, @Query("is_join") String is_join, @Query("creativeType") String creativeType);

    /**
     * 删除短视频
     * 列名: status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/miniCourseDel")
    Observable<FZResponse>deleteMiniCourse(@Field("id") String id);

    /**
     * 通知列表
     */
    @GET("/ugc/noticeList")
    Observable<FZResponse<List<UGCNoticeListBean>>> getNoticeList(@Query("start") String start, @Query("rows") String rows);
    /**
     * 获取七牛上传token
     * 列名:  status, msg
     *
     * @param key 文件key
     * @param type 上传类型
     * @param expire_days 文件保存时长
     */
    @FormUrlEncoded
    @POST("/ugc/getUploadToken")
    Observable<FZResponse<UGCUploadTokenBean>> getUploadToken(@Field("key") String key, @Field("type") String type, @Field("expire_days") String expire_days);

    /**
     * 保存短视频
     * 列名:  status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/miniCourseSave")
    Observable<FZResponse<SubmitBean>> saveMiniCourse(@Field("title") String title, @Field("pic") String pic, @Field("video") String video, @Field("tag") String tag, @Field("parent_nature_id") String parent_nature_id, @Field("nature_id") String nature_id, @Field("ugc_activity_id") String ugc_activity_id);

    /**
     * 识别音频字幕
     * 列名:  status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/identityAudioSrt")
    Observable<FZResponse<UGCIdentityAudioSrtBean>> getIdentityAudioSrt(@Field("audio") String audio);

    /**
     * 语音转文字
     * 列名:  status, msg
     */
    @GET("/ugc/getAudioSrt")
    Observable<FZResponse<UGCAudioSrtBean>> getAudioSrt(@Query("id") int id);
    /**
     * 保存短课
     * 列名:  status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/userCourseSave")
    Observable<FZResponse<SubmitBean>> saveUserCourse(@Field("title") String title, @Field("pic") String pic, @Field("video") String video, @Field("sub_title") String sub_title, @Field("description") String description, @Field("tag") String tag, @Field("parent_nature_id") String parent_nature_id, @Field("nature_id") String nature_id, @Field("copyright") String copyright, @Field("from") String from, @Field("suitable_crowd") String suitable_crowd, @Field("box_id") String box_id, @Field("resource_id") String resource_id, @Field("srt") String srt, @Field("ugc_activity_id") String ugc_activity_id);

    /**
     * 草稿箱列表
     * 列名:  status, msg
     */
    @GET("/ugc/boxList")
    Observable<FZResponse<List<UGCDraftsBean>>> getBoxList(@Query("type") int type, @Query("start")int start, @Query("rows") int rows);


    /**
     * 获取短视频列表
     * 列名:  status, msg
     */
    @GET("/ugc/miniCourseList")
    Observable<FZResponse<List<UGCSmallVideoBean>>> getMiniCourseList(@Query("uploadType") int uploadType, @Query("start") int start, @Query("rows") int rows);

    /**
     * 获取短视频分类
     * 列名:  status, msg
     */
    @GET("/ugc/miniCourseCategoryList")
    Observable<FZResponse<List<NatureListBean>>> getMiniCourseCategoryList();

    /**
     * 保存课程
     */
    @FormUrlEncoded
    @POST("/ugc/courseSave")
    Observable<FZResponse> saveCourse(@Field("title") String title, @Field("pic") String pic, @Field("video") String video, @Field("sub_title") String sub_title, @Field("description") String description, @Field("tag") String tag, @Field("parent_nature_id") String parent_nature_id, @Field("nature_id") String nature_id, @Field("copyright") String copyright, @Field("from") String from, @Field("suitable_crowd") String suitable_crowd, @Field("srt") String srt, @Field("box_id") String box_id, @Field("resource_id") String resource_id, @Field("ugc_activity_id") String ugc_activity_id, @Field("type") int type);
    /**
     * 投稿排行榜
     */
    @GET("/ugc/rankList")
    Observable<FZResponse<List<UGCCreationRankBean>>> getRankList();
    /**
     * 投稿排行榜
     */
    @GET("/ugc/rankList")
    Observable<FZResponse<List<UGCCreationRankBean>>> getRankListById(@Query("list_id") int list_id);

    /**
     * 获取课程详情
     * 列名:  status, msg
     */
    @GET("/ugc/courseDetail")
    Observable<FZResponse<UGCBoxDetailBean>> getCourseDetail(@Query("id") int id);

    /**
     * 获取投稿统计
     * 列名:  status, msg
     */
    @GET("/ugc/statistics")
    Observable<FZResponse<UGCViewsBean>> getStatistics();
    /**
     * 草稿箱删除
     * 列名:  status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/boxDel")
    Observable<FZResponse>deleteBox(@Field("id") String id);
    /**
     * get natureList
     * 列名:  status, msg
     */
    @GET("/ugc/natureList")
    Observable<FZResponse<List<NatureListBean>>> getNatureList();
    /**
     * 课程删除
     * 列名:  status, msg
     */
    @FormUrlEncoded
    @POST("/ugc/courseDel")
    Observable<FZResponse>deleteCourse(@Field("id") String id);

    /**
     * 登录
     * 列名:  status, msg
     */
    @POST("/ugc/loginByUid")
    Observable<FZResponse> loginByUid();
}
