/*
 * Retrofit description of the module's HTTP endpoints, each returning a Single: detail and list
 * calls send GET query parameters, while sharing and publishing POST a string map as the request
 * body. SecondStudyRemoteDataSource obtains its implementation from NetService.
 */
package com.fz.module.secondstudy.data.source.remote;

import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.secondstudy.show.DubPublishResult;
import com.fz.module.secondstudy.show.SecondStudyShow;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SecondStudyApi {

    /**
     * history is a plain int query parameter; the remote source always sends 1.
     */
    @GET("course/detail_new")
    Single<Response<SecondStudyCourse>> getCourseDetail(
            @Query("course_id") String courseId,
            @Query("history") int history);

    @GET("show/detail")
    Single<Response<SecondStudyShow>> getShowDetail(
            @Query("show_id") String showId
    );

    @GET("course/get_course_list")
    Single<Response<List<SecondStudyCourse>>> getCourseList(
            @Query("start") int start,
            @Query("rows") int rows,
            @Query("category_id") String category_id);

    @POST("show/shares")
    Single<Response> shareShow(@Body Map<String, String> map);

    @POST("show/add")
    Single<Response<DubPublishResult>> publishDub(@Body Map<String, String> map);
}
