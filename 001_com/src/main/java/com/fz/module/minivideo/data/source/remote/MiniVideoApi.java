/*
 * Retrofit description of the mini-video HTTP endpoints, each path relative to the base URL of the
 * Retrofit instance that builds it; MiniVideoRemoteDataSource obtains the implementation through
 * mNetService.getService. Read calls are GET requests whose arguments become query parameters.
 * Write calls are form-encoded POSTs whose arguments become body fields. Every method answers with
 * a Single of the shared Response wrapper. Several paths serve two methods: getLists by category
 * or by author, commentList by type, and commentAdd and commentReply for audio or text.
 */
package com.fz.module.minivideo.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.minivideo.data.entity.CollectResultEntity;
import com.fz.module.minivideo.data.entity.CommentResultEntity;
import com.fz.module.minivideo.data.entity.CommunityEntity;
import com.fz.module.minivideo.data.entity.MiniVideoAlbumEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCategoryEntity;
import com.fz.module.minivideo.data.entity.MiniVideoCommentEntity;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.entity.MiniVideoEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MiniVideoApi {

    @GET("miniCourse/category")
    Single<Response<List<MiniVideoCategoryEntity>>> getCategories();

    /**
     * The start and rows pair recurs on every list call below and is sent exactly as given, with
     * no check on zero or negative values.
     */
    @GET("miniAlbum/courselist")
    Single<Response<List<MiniVideoEntity>>> getAlbumVideos(@Query("album_id") String albumId,
                                                           @Query("start") int start,
                                                           @Query("rows") int rows);

    /**
     * Shares the getLists path with getAuthorVideos; this one filters by category_id, the other by
     * author_uid, and both pass the ordering as sort.
     */
    @GET("miniCourse/getLists")
    Single<Response<List<MiniVideoEntity>>> getCategoryVideos(@Query("category_id") String categoryId,
                                                              @Query("sort") String sort,
                                                              @Query("start") int start,
                                                              @Query("rows") int rows);

    /**
     * course_id travels as a query value next to the page pair; the data source passes it straight
     * through.
     */
    @GET("miniCourse/courseRecommend")
    Single<Response<List<MiniVideoEntity>>> getRecommendVideos(@Query("start") int start,
                                                               @Query("rows") int rows,
                                                               @Query("course_id") String courseId);

    @GET("miniCourse/collectLists")
    Single<Response<List<MiniVideoEntity>>> getCollectedVideos(@Query("start") int start,
                                                               @Query("rows") int rows);

    @GET("miniCourse/getLists")
    Single<Response<List<MiniVideoEntity>>> getAuthorVideos(@Query("author_uid") String authorId,
                                                            @Query("sort") String sort,
                                                            @Query("start") int start,
                                                            @Query("rows") int rows);

    @GET("miniCourse/detail")
    Single<Response<MiniVideoDetailEntity>> getVideoDetail(@Query("course_id") String courseId);

    @GET("miniAlbum/detail")
    Single<Response<MiniVideoAlbumEntity>> getAlbumDetail(@Query("album_id") String albumId);

    @GET("integral/getUserIntegral")
    Single<Response<CommunityEntity>> getCommunityLevel();

    /**
     * getComments and getTypedComments hit the same commentList path, and only the type value
     * chosen by the data source differs: 0 here and 1 for the typed variant. The Java names
     * position and limit map to the start and rows query keys.
     */
    @GET("miniCourse/commentList")
    Single<Response<List<MiniVideoCommentEntity>>> getComments(@Query("course_id") String courseId,
                                                               @Query("type") int type,
                                                               @Query("start") int position,
                                                               @Query("rows") int limit);

    @GET("miniCourse/commentList")
    Single<Response<List<MiniVideoCommentEntity>>> getTypedComments(@Query("course_id") String courseId,
                                                                    @Query("type") int type,
                                                                    @Query("start") int position,
                                                                    @Query("rows") int limit);

    /**
     * Replies are paged per comment: comment_id picks the parent comment and course_id the video.
     */
    @GET("miniCourse/replyCommentList")
    Single<Response<List<MiniVideoCommentEntity.ReplyEntity>>> getReplies(@Query("course_id") String courseId,
                                                                          @Query("comment_id") String commentId,
                                                                          @Query("start") int position,
                                                                          @Query("rows") int limit);

    /**
     * type is numeric; the data source sends 1 when supporting and 2 otherwise.
     */
    @FormUrlEncoded
    @POST("miniCourse/support")
    Single<Response> supportVideo(@Field("course_id") String courseId,
                                  @Field("type") int type);

    @FormUrlEncoded
    @POST("miniCourse/share")
    Single<Response> shareVideo(@Field("course_id") String courseId);

    @FormUrlEncoded
    @POST("miniCourse/addHistory")
    Single<Response> addHistory(@Field("course_id") String courseId);

    @FormUrlEncoded
    @POST("miniCourse/commentSupport")
    Single<Response> supportComment(@Field("comment_id") String commentId);

    /**
     * Audio comment: the clip reference goes in audio and its length in audio_time, while the
     * parameter named content is sent under the comment_id key.
     */
    @FormUrlEncoded
    @POST("miniCourse/commentAdd")
    Single<Response<CommentResultEntity>> addComment(@Field("course_id") String courseId,
                                                     @Field("audio") String audio,
                                                     @Field("audio_time") int time,
                                                     @Field("comment_id") String content);

    /**
     * Same commentAdd path as addComment, but it sends a text field in place of audio and
     * audio_time; content again goes out as comment_id.
     */
    @FormUrlEncoded
    @POST("miniCourse/commentAdd")
    Single<Response<CommentResultEntity>> addTextComment(@Field("course_id") String courseId,
                                                         @Field("text") String text,
                                                         @Field("comment_id") String content);

    /**
     * commentReply mirrors commentAdd, with an audio variant here and a text variant below that
     * use the same field keys.
     */
    @FormUrlEncoded
    @POST("miniCourse/commentReply")
    Single<Response<CommentResultEntity>> replyComment(@Field("course_id") String courseId,
                                                       @Field("audio") String audio,
                                                       @Field("audio_time") int time,
                                                       @Field("comment_id") String content);

    @FormUrlEncoded
    @POST("miniCourse/commentReply")
    Single<Response<CommentResultEntity>> replyTextComment(@Field("course_id") String courseId,
                                                           @Field("text") String text,
                                                           @Field("comment_id") String content);

    /**
     * Deletion is keyed by course_id plus the value passed as content, which is sent as
     * comment_id.
     */
    @FormUrlEncoded
    @POST("miniCourse/commentDel")
    Single<Response> deleteComment(@Field("course_id") String courseId,
                                   @Field("comment_id") String content);

    /**
     * is_open is an int; the data source maps true to 1 and false to 0.
     */
    @FormUrlEncoded
    @POST("miniCourse/setOpen")
    Single<Response> setVideoOpen(@Field("course_id") String courseId,
                                  @Field("is_open") int isOpen);

    /**
     * Generic collect endpoint: type names the kind of item and tyid carries its id; the data
     * source always sends type mini_course.
     */
    @FormUrlEncoded
    @POST("user/addCollect")
    Single<Response<CollectResultEntity>> addCollect(@Field("type") String type,
                                                     @Field("tyid") String courseId);

    /**
     * Removes a collection by collect_id, not by course id.
     */
    @FormUrlEncoded
    @POST("user/delCollect")
    Single<Response> deleteCollect(@Field("collect_id") String id);

    /**
     * addFans and removeFans both post the other user's id as fans_uid, to fans/add and
     * fans/delete respectively.
     */
    @FormUrlEncoded
    @POST("fans/delete")
    Single<Response> removeFans(@Field("fans_uid") String id);

    @FormUrlEncoded
    @POST("fans/add")
    Single<Response> addFans(@Field("fans_uid") String id);
}
