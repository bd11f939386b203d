/*
 * Describes the word book HTTP endpoints for Retrofit, and each call returns an RxJava Single of a
 * Response. GET methods put their arguments in the URL query, and methods marked @FormUrlEncoded
 * send theirs as a form body. All yes/no flags travel as ints. Paths without a leading slash
 * resolve relative to the Retrofit base URL. Several Java parameter names differ from the wire
 * names, so the annotation string is what the server sees.
 */
package com.fz.module.wordbook.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.wordbook.data.entity.BookListEntity;
import com.fz.module.wordbook.data.entity.CheckHaveBookEntity;
import com.fz.module.wordbook.data.entity.CompleteReportEntity;
import com.fz.module.wordbook.data.entity.DailyTaskEntity;
import com.fz.module.wordbook.data.entity.FeedbackEntity;
import com.fz.module.wordbook.data.entity.HomeAdEntity;
import com.fz.module.wordbook.data.entity.NewWordLearnEntity;
import com.fz.module.wordbook.data.entity.PlanInfoEntity;
import com.fz.module.wordbook.data.entity.ShareEntity;
import com.fz.module.wordbook.data.entity.TestCompleteEntity;
import com.fz.module.wordbook.data.entity.TestRecordEntity;
import com.fz.module.wordbook.data.entity.TestRecordIdEntity;
import com.fz.module.wordbook.data.entity.VideoSubtitleEntity;
import com.fz.module.wordbook.data.entity.VocabularyEntity;
import com.fz.module.wordbook.data.entity.WordTestSettingEntity;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WordBookApi {
    @GET("wordsBook/examList")
    Single<Response<List<TestRecordEntity>>> getExamList(@Query("start") int start, @Query("rows") int rows);

    @GET("wordsBook/newWordsExercise")
    Single<Response<List<NewWordLearnEntity>>> getNewWordsExercise(@Query("book_id") String bookId, @Query("num") int num, @Query("is_new") int isNew);

    @GET("wordsBook/wordsList")
    Single<Response<List<VocabularyEntity>>> getWordsList(@Query("book_id") String bookId, @Query("is_grasp") int isGrasp, @Query("start") int start, @Query("rows") int rows);

    @GET("wordsBook/examExercise")
    Single<Response<List<NewWordLearnEntity>>> getExamExercise(@Query("book_id") String bookId, @Query("range_type") int type, @Query("num") int num, @Query("exercise_type") String exerciseType);

    @GET("search/searchSrt")
    Single<Response<List<VideoSubtitleEntity>>> searchSubtitles(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows, @Query("study_stage") String studyStage, @Query("dif_level") int difLevel);

    @FormUrlEncoded
    @POST("wordsBook/uploadAnswer")
    Single<Response<Object>> uploadAnswer(@Field("book_id") String bookId, @Field("word_id") String wordId, @Field("exercise_type") int exerciseType, @Field("status") int status, @Field("answer") String answer, @Field("is_exam") int isExam);

    @FormUrlEncoded
    @POST("wordsBook/uploadAnswer")
    Single<Response<Object>> uploadAnswerWithRecord(@Field("book_id") String bookId, @Field("word_id") String wordId, @Field("exercise_type") int exerciseType, @Field("status") int status, @Field("answer") String answer, @Field("is_exam") int isExam, @Field("record_id") String recordId);

    @FormUrlEncoded
    @POST("wordsBook/newWordsReport")
    Single<Response<Object>> reportNewWordStatus(@Field("book_id") String bookId, @Field("word_id") String wordId, @Field("know_status") int status);

    /**
     * isLearn goes out as is_learn, and both flags are ints.
     */
    @FormUrlEncoded
    @POST("wordsBook/setGrasp")
    Single<Response<Object>> setGrasp(@Field("book_id") String bookId, @Field("word_id") String wordId, @Field("is_hand") int isHand, @Field("is_learn") int isLearn);

    @FormUrlEncoded
    @POST("wordsBook/wordsError")
    Single<Response<Object>> reportWordError(@Field("book_id") String bookId, @Field("word_id") String wordId, @Field("type") String type, @Field("remark") String desc);

    @FormUrlEncoded
    @POST("wordsBook/setReviewExerciseType")
    Single<Response<Object>> setReviewExerciseType(@Field("book_id") String bookId, @Field("exercise_type") String type);

    @FormUrlEncoded
    @POST("wordsBook/uploadTime")
    Single<Response<Object>> uploadStudySeconds(@Field("book_id") String bookId, @Field("study_seconds") int seconds);

    /**
     * lastExamId goes out as record_id and needRightRecords as the int need_words.
     */
    @GET("wordsBook/examDetail")
    Single<Response<TestCompleteEntity>> getExamDetail(@Query("record_id") String lastExamId, @Query("need_words") int needRightRecords);

    @GET("wordsBook/bookList")
    Single<Response<List<BookListEntity>>> getBookList();

    @FormUrlEncoded
    @POST("wordsBook/choosePlan")
    Single<Response<Object>> choosePlan(@Field("book_id") String id);

    @FormUrlEncoded
    @POST("wordsBook/changeDayNum")
    Single<Response<Object>> changeDayNum(@Field("book_id") String id, @Field("day_num") int num);

    @GET("wordsBook/wordsErrorConfig")
    Single<Response<List<FeedbackEntity>>> getWordsErrorConfig();

    /**
     * userTime is posted as use_time together with the exam record id.
     */
    @FormUrlEncoded
    @POST("wordsBook/examUserTime")
    Single<Response<Object>> uploadExamUserTime(@Field("record_id") String recordId, @Field("use_time") int userTime);

    /**
     * Not form-encoded and takes no arguments, so the request carries no fields. The raw Response
     * gives callers no typed payload.
     */
    @POST("learnPlan/wordsOpenTimes")
    Single<Response> postWordsOpenTimes();

    /**
     * The day argument is sent as the type query parameter.
     */
    @GET("wordsBook/report")
    Single<Response<CompleteReportEntity>> getReport(@Query("book_id") String bookId, @Query("type") int day);

    @GET("wordsBook/hasPlan")
    Single<Response<CheckHaveBookEntity>> hasPlan();

    @GET("wordsBook/shareContent")
    Single<Response<ShareEntity>> getShareContent();

    @GET("wordsBook/examConfig")
    Single<Response<WordTestSettingEntity>> getExamConfig(@Query("book_id") String bookId);

    @FormUrlEncoded
    @POST("wordsBook/move")
    Single<Response<Object>> moveBook(@Field("book_id") String bookId);

    /**
     * The convertId argument is sent as the type query parameter.
     */
    @GET("advert/lists")
    Single<Response<List<HomeAdEntity>>> getHomeAds(@Query("type") String convertId);

    @GET("wordsBook/dayNumList")
    Single<Response<List<DailyTaskEntity>>> getDailyTasks(@Query("book_id") String id);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * part of the base URL. Every other endpoint here is relative.
     */
    @FormUrlEncoded
    @POST("/words/add")
    Single<Response<Object>> addWord(@Field("word") String word);

    /**
     * The argument is sent under the book_id field name.
     */
    @FormUrlEncoded
    @POST("wordsBook/examRecord")
    Single<Response<TestRecordIdEntity>> createExamRecord(@Field("book_id") String bookId);

    @GET("wordsBook/reviewWordsExercise")
    Single<Response<List<NewWordLearnEntity>>> getReviewWordsExercise(@Query("book_id") String planId);

    @GET("wordsBook/planInfo")
    Single<Response<PlanInfoEntity>> getPlanInfo(@Query("book_id") String bookId);
}
