/*
 * Contract for the module's data operations: show and course details, a paged course list, sharing
 * and dub publishing return Response-wrapped results, while loadSrt yields parsed subtitle entries
 * directly. The repository and the remote source both implement it.
 */
package com.fz.module.secondstudy.data.source;

import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.secondstudy.home.Srt;
import com.fz.module.secondstudy.show.DubPublishResult;
import com.fz.module.secondstudy.show.SecondStudyShow;

import io.reactivex.Single;

import java.util.List;

public interface SecondStudyDataSource {

    Single<Response<SecondStudyShow>> getShowDetail(String showId);

    Single<Response<SecondStudyCourse>> getCourseDetail(String courseId);

    Single<Response<List<SecondStudyCourse>>> getCourseList(int start, int rows, String categoryId);

    Single<List<Srt>> loadSrt(String srtPath);

    Single<Response> shareShow(int shareType, String showId);

    Single<Response<DubPublishResult>> publishDub(String courseId, String areaId, double lon, double lat, String audio, int score);
}
