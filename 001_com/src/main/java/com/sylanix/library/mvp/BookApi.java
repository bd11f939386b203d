package com.sylanix.library.mvp;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;
import com.sylanix.library.mvp.bookpreview.data.BookInfo;
import com.sylanix.library.mvp.quiz.StarDataBean;
import com.sylanix.library.mvp.quiz.data.BookTest;
import com.sylanix.library.mvp.wordcard.data.StarData;
import com.sylanix.library.mvp.wordcard.data.WordCardData;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 绘本相关接口
 */
public interface BookApi {

    /**
     * 获取绘本信息
     */
    @GET("/v2/book/book/info")
    Flowable<ApiResponse<BookInfo>> getBookInfo(
            @Query("id") String bookId
    );

    /**
     * 增加阅读记录
     */
    @FormUrlEncoded
    @POST("/v2/member/look/add")
    Flowable<ApiResponse<String>> addLook(
            @Field("cid") String cid,
            @Field("book_id") String bookId
    );

    /**
     * 提交Quiz结果
     */
    @FormUrlEncoded
    @POST("/v2/member/score/quiz")
    Flowable<ApiResponse<StarDataBean>> submitQuiz(
            @Field("id") String quizId,
            @Field("quiz_json") String quizJson,
            @Field("duration") int duration,
            @Field("cid") String bookId
    );

    /**
     * 增加阅读进度
     */
    @FormUrlEncoded
    @POST("/v2/member/score/pass")
    Flowable<ApiResponse<Map<String, String>>> submitPass(
            @Field("id") String metaId,
            @Field("duration") String duration,
            @Field("cid") String contentId,
            @Field("page") String pid
    );

    /**
     * 提交单词得分
     */
    @FormUrlEncoded
    @POST("/v2/member/score/words-score")
    Flowable<ApiResponse<StarData>> submitWordsScore(
            @Field("id") String metaId,
            @Field("duration") String duration,
            @Field("cid") String contentId,
            @Field("words_json") String jsonArr,
            @Field("submit_type") String submitType
    );

    /**
     * 增加得分记录
     */
    @FormUrlEncoded
    @POST("/v2/member/score/add")
    Flowable<ApiResponse<Map<String, String>>> addScore(
            @Field("cid") String cid,
            @Field("book_id") String bookId,
            @Field("duration") String duration,
            @Field("score") String score,
            @Field("audio_detail") String audioDetail,
            @Field("type") String type
    );

    /**
     * 绘本Activity
     */
    @GET("/v2/book/book/activity")
    Flowable<ApiResponse<BookActiveData>> getBookActivity(@Query("id") String bookId);

    /**
     * 获取预习单词
     */
    @GET("/v2/book/book/preview-words")
    Flowable<ApiResponse<ArrayList<WordCardData>>> getPreviewWords(@Query("id") String bookId);

    /**
     * 获取书籍题目
     */
    @GET("/v2/book/book/test")
    Flowable<ApiResponse<ArrayList<BookTest>>> getBookTest(@Query("id") String bookId);

}
