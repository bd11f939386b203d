/*
 * Declares the module's Retrofit endpoints, each returning a Single of the shared Response
 * envelope. GET calls send their arguments as query parameters. POST calls send them as form
 * fields, which is why they carry @FormUrlEncoded, required alongside @Field. Paths are relative
 * and resolve against the Retrofit instance's base URL.
 */
package com.fz.module.syncpractice.data.source.remote;

import com.fz.module.syncpractice.bookMain.data.AdEntity;
import com.fz.module.syncpractice.bookMain.data.RecommendBookListEntity;
import com.fz.module.syncpractice.bookManager.data.AlbumListEntity;
import com.fz.module.syncpractice.data.Response;
import com.fz.module.syncpractice.data.entity.AddBookEntity;
import com.fz.module.syncpractice.data.entity.AddTextbookEntity;
import com.fz.module.syncpractice.data.entity.BookDetailEntity;
import com.fz.module.syncpractice.data.entity.LessonEntity;
import com.fz.module.syncpractice.data.entity.OpenVipAdEntity;
import com.fz.module.syncpractice.data.entity.SentenceFollowUpEntity;
import com.fz.module.syncpractice.data.entity.UnitDetailEntity;
import com.fz.module.syncpractice.lessonDetail.data.LessonDetailEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Server calls of the sync practice module.
 */
public interface SyncPracticeApi {

    /**
     * uid, start and rows become query parameters of the album list request.
     */
    @GET("myalbum/myalbum_list")
    Single<Response<List<AlbumListEntity>>> getAlbumList(@Query("uid") String uid, @Query("start") int start, @Query("rows") int rows);

    @FormUrlEncoded
    @POST("myalbum/myalbum_add")
    Single<Response> addAlbum(@Field("album_id") String albumId);

    @FormUrlEncoded
    @POST("myalbum/myalbum_move")
    Single<Response> moveAlbum(@Field("album_id") String albumIds);

    /**
     * Takes no parameters; each returned item is a publisher with its grades.
     */
    @GET("album/publish_list")
    Single<Response<List<AddBookEntity>>> getBookVersions();

    @GET("textbook/bookList")
    Single<Response<List<AddTextbookEntity>>> getPublishBooks(@Query("publish_id") String publishId, @Query("grade_id") String gradeId);

    /**
     * Both ad calls use advert/lists. This one adds a from parameter and parses items as
     * OpenVipAdEntity, while getAds parses them as AdEntity.
     */
    @GET("advert/lists")
    Single<Response<List<OpenVipAdEntity>>> getOpenVipAds(@Query("type") String type, @Query("from") int from);

    @GET("advert/lists")
    Single<Response<List<AdEntity>>> getAds(@Query("type") String type);

    @GET("textbook/bookDetail")
    Single<Response<BookDetailEntity>> getBookDetail(@Query("book_id") String bookId);

    /**
     * Units come back as the same UnitEntity type that the book detail response embeds.
     */
    @GET("textbook/unitList")
    Single<Response<List<BookDetailEntity.UnitEntity>>> getUnitList(@Query("book_id") String bookId, @Query("start") int start, @Query("rows") int rows);

    @GET("textbook/recommendList")
    Single<Response<List<RecommendBookListEntity>>> getRecommendBookLists(@Query("start") int start, @Query("rows") int rows);

    /**
     * Review and exercise sentences share SentenceFollowUpEntity but are keyed by unit_id and
     * lesson_id respectively.
     */
    @GET("textbook/sentenceReview")
    Single<Response<List<SentenceFollowUpEntity>>> getSentenceReviews(@Query("unit_id") String unitId);

    @GET("textbook/sentenceExercise")
    Single<Response<List<SentenceFollowUpEntity>>> getSentenceExercises(@Query("lesson_id") String lessonId);

    @GET("textbook/unitDetail")
    Single<Response<UnitDetailEntity>> getUnitDetail(@Query("unit_id") String unitId);

    @GET("textbook/lessonList")
    Single<Response<List<LessonEntity>>> getLessons(@Query("unit_id") String unitId);

    @GET("textbook/lessonDetail")
    Single<Response<LessonDetailEntity>> getLessonDetail(@Query("lesson_id") String lessonId);
}
