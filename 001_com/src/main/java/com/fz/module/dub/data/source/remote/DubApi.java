/*
 * Declares the HTTP endpoints the dub module calls, for Retrofit to implement at runtime. Each
 * method returns an RxJava Single wrapping a Response, typed with the expected entity or list
 * where one is decoded. GET methods send their @Query values in the query string. @FormUrlEncoded
 * POST methods send their @Field values as a form body. Paths are relative to the Retrofit base
 * URL, except the two collect paths that begin with "/", which Retrofit resolves against the host
 * root.
 */
package com.fz.module.dub.data.source.remote;

import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CommentEntity;
import com.fz.module.dub.data.entity.CourseDetailAdEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.CourseRankEntity;
import com.fz.module.dub.data.entity.CourseRecommendEntity;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.entity.RankCategoryEntity;
import com.fz.module.dub.data.entity.RankShowEntity;
import com.fz.module.dub.data.entity.RankTimeEntity;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowDubbedUserEntity;
import com.fz.module.dub.data.entity.ShowRecommendEntity;
import com.fz.module.dub.data.entity.TranslateWordEntity;
import com.fz.module.dub.follow.data.FollowAdNetEntity;
import com.fz.module.dub.follow.data.FollowWorkNetEntity;
import com.fz.module.dub.follow.data.NoticeNewShowEntity;
import com.fz.module.dub.follow.data.RecommendFollowUserNetEntity;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateAddBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.bean.CheckCollectBean;
import com.fz.module.dub.originalVideo.bean.SelectCollectBean;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.dub.works.data.WorkNetEntity;
import com.fz.module.dub.works.data.WorkTopEntity;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DubApi {

    // 获取猜你喜欢
    @GET("course/guess_love")
    Single<Response<List<CourseEntity>>> getGuessLoveCourses(@Query("scene_type") String sceneType, @Query("start") int start,
                                                             @Query("rows") int rows,
                                                             @Query("study_stage") String studyStage);

    // 获取开通会员广告
    @GET("advert/lists")
    Single<Response<List<OpenVipAdEntity>>> getOpenVipAds(@Query("type") String type, @Query("from") int from);

    // 获取课程详情
    @GET("course/detail_new")
    Single<Response<CourseDetailEntity>> getCourseDetail(@Query("course_id") String courseId, @Query("history") int history,
                                                         @Query("album_id") String albumId);

    // 获取基础HTML
    @GET("basic/html5")
    Single<Response<BasicHtmlEntity>> fetchBasicHtml();

    // 获取优秀作品
    @GET("home/excellentShow")
    Single<Response<List<MoreShowEntity>>> getExcellentShows(@Query("course_id") String courseId, @Query("start") int start,
                                                             @Query("rows") int rows);

    // 课程反馈
    @FormUrlEncoded
    @POST("public/courseFeedback")
    Single<Response> submitCourseFeedback(@Field("course_id") String courseId, @Field("content") String content
            , @Field("object_type") int objectType);

    // 获取此课程配音用户
    @GET("course/last_show_peoples")
    Single<Response<List<ShowDubbedUserEntity>>> getLastShowPeoples(@Query("start") int start, @Query("rows") int rows,
                                                                    @Query("course_id") String courseId);

    // 获取此课程相关课程
    @GET("course/related_course")
    Single<Response<List<CourseRecommendEntity>>> getRelatedCourses(@Query("course_id") String courseId,
                                                                    @Query("album_id") String albumId,
                                                                    @Query("ishow") int ishow, @Query("start") int start,
                                                                    @Query("rows") int rows, @Query("study_stage") String study_stage);


    // 收藏课程
    @FormUrlEncoded
    @POST("course/collect")
    Single<Response<SelectCollectBean>> collectCourse(@Field("course_id") String course_id, @Field("album_id") String album_id, @Field("category_ids") String category_ids);

    // 粉丝增加
    @FormUrlEncoded
    @POST("fans/add")
    Single<Response> addFan(@Field("fans_uid") String fansUid);

    // 取消关注
    @FormUrlEncoded
    @POST("fans/delete")
    Single<Response> deleteFan(@Field("fans_uid") String fansUid);

    // 作品点赞
    @FormUrlEncoded
    @POST("show/support")
    Single<Response> supportShow(@Field("show_id") String showId, @Field("show_uid") String showUid, @Field("type") String type);

    // 作品点赞
    @FormUrlEncoded
    @POST("show/support")
    Single<Response> supportShowWithUid(@Field("show_id") String showId, @Field("show_uid") String showUid);

    // 翻译
    @GET
    Single<Response<TranslateWordEntity>> translateWord(@Url String url);

    // 分享作品
    @FormUrlEncoded
    @POST("show/shares")
    Single<Response> shareShow(@Field("show_id") String showId);

    // 课程详情广告
    @GET("course/courseRecommend")
    Single<Response<CourseDetailAdEntity>> getCourseRecommend(@Query("tag") String tag);

    // 免费送课
    @FormUrlEncoded
    @POST("funds/freeGive")
    Single<Response> freeGiveAlbum(@Field("album_id") String album_id);

    // 获取专辑关联课程
    @FormUrlEncoded
    @POST("album/relativeCourse")
    Single<Response<AlbumBindCourseEntity>> getAlbumBindCourses(@Field("album_id") String album_id);

    // 获取课程权限
    @GET("course/course_privilege")
    Single<Response> getCoursePrivilege(@Query("course_id") String course_id);

    // 获取作品详情
    @GET("show/detail")
    Single<Response<ShowDetailEntity>> getShowDetail(@Query("show_id") String showId);

    // 获取作品推荐数据
    @GET("show/show_recommend")
    Single<Response> getShowRecommend(@Query("show_id") String showId);

    // 获取作品推荐数据
    @GET("show/show_recommend")
    Single<Response> fetchShowRecommend(@Query("show_id") String showId);

    // 获取关注的新作品
    @GET("feeds/myNewShow")
    Single<Response<NoticeNewShowEntity>> getMyNewShow();

    // 获取关注获取作品列表
    @GET("feeds/follow")
    Single<Response<List<FollowWorkNetEntity>>> getFollowFeed(@Query("start") int start, @Query("rows") int rows);

    // 获取关注页广告
    @GET("advert/lists")
    Single<Response<List<FollowAdNetEntity>>> getFollowAds(@Query("type") String type, @Query("from") int from);

    // 获取推荐的人
    @GET("feeds/recom_follow")
    Single<Response<List<RecommendFollowUserNetEntity>>> getRecommendFollowUsers(@Query("row") int row, @Query("type") int type);


    // ================================================排行榜开始================================================

    // 获取星榜时间
    @GET("topNature/timeList")
    Single<Response<List<RankTimeEntity>>> getRankTimes();

    // 获取星榜上的作品列表
    @GET("topNature/topList")
    Single<Response<List<RankShowEntity>>> getTopShows(@Query("start") int start, @Query("rows") int rows,
                                                       @Query("year") String year,
                                                       @Query("week") String week,
                                                       @Query("nature_id") String categoryId);

    // 获取星榜类型
    @GET("topNature/cateList")
    Single<Response<List<RankCategoryEntity>>> getRankCategories();

    // 获取星榜类型
    @GET("topNature/cateList")
    Single<Response<List<Object>>> getRankCategoryObjects();

    // 获取课程作品排行
    @GET("StudyShow/course_show")
    Single<Response<List<CourseRankEntity>>> getCourseShows(@Query("course_id") String course_id, @Query("start") int start,
                                                            @Query("rows") int rows);

    // 获取课程热门作品
    @GET("studyShow/courseHotShow")
    Single<Response<List<CourseRankEntity>>> getCourseHotShows(@Query("course_id") String course_id, @Query("start") int start,
                                                               @Query("rows") int rows);
    // ================================================排行榜结束================================================

    //  获取专辑下关联的课程列表
    @GET("album/course_list")
    Single<Response<List<CourseEntity>>> getAlbumCourses(
            @Query("album_id") String albumid, @Query("start") int start,
            @Query("rows") int rows);

    //  获取作品评论列表
    @GET("show/comment_list")
    Single<Response<List<CommentEntity>>> getShowComments(
            @Query("show_id") String show_id, @Query("start") int start,
            @Query("rows") int rows, @Query("type") String type);

    //  添加作品评论
    @FormUrlEncoded
    @POST("show/comment_add")
    Single<Response> addShowComment(@Field("show_id") String showId, @Field("show_uid") String showUid,
                                    @Field("comment_text") String comment);

    // ================================================我的收藏开始================================================

    //  收藏-获取分类列表
    @GET("/collect/cateList")
    Single<Response<List<CateBean>>> getCateList(@Query("type") String type, @Query("tyid") String tyid, @Query("start") int start,
                                                 @Query("rows") int rows);

    //  收藏-添加分类
    @FormUrlEncoded
    @POST("/collect/cateAdd")
    Single<Response<CateAddBean>> addCate(@Field("type") String type, @Field("name") String name, @Field("is_open") int is_open, @Field("description") String description, @Field("tags") String tags, @Field("id") String id);

    // 删除我的收藏
    @FormUrlEncoded
    @POST("course/delete_collect")
    Single<Response> deleteCollect(@Field("collect_id") String collect_id);
    // ================================================我的收藏结束================================================

    //  查看是否收藏
    @GET("course/check_collect")
    Single<Response<CheckCollectBean>> checkCollect(@Query("course_id") String course_id, @Query("album_id") String album_id);

    // 发现页广场初始化标签和课程
    @GET("study/squareIndex")
    Single<Response<WorkTopEntity>> getSquareIndex();

    // 其它人作品列表
    @FormUrlEncoded
    @POST("member/my_show_list")
    Single<Response<List<ShowRecommendEntity>>> getMemberShows(@Field("member_id") String member_id);

    // 获取通知信息
    @GET("messages/msg_system")
    Single<Response<List<NotifyMessageBean>>> getSystemMessages(@QueryMap Map<String, String> map);

    // 获取广场作品列表
    @GET("home/showList")
    Single<Response<List<WorkNetEntity>>> getShowList(@Query("type") String type, @Query("rows") int rows,
                                                      @Query("start") int start,
                                                      @Query("my_new_show_id") String myNewShowId);

    // 获取主题标签
    @GET("study/topic")
    Single<Response<List<WorkTopEntity.TopicEntity>>> getTopics(@Query("place") String place, @Query("rows") int rows);

    // 记录广告浏览
    @GET("advert/views")
    Single<Response> recordAdView(@Query("id") String id, @Query("field") String field);
}
