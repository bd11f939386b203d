/*
 * Lists the learn module's network operations on top of LearnDataSource, each returning an RxJava
 * Single that emits a Response wrapper. Methods typed with a bare Response give a reply with no
 * typed payload. The rest deliver lists, maps or detail objects for courses, plans, adverts and
 * categories.
 */
package com.fz.module.learn.data.source.remote;

import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.data.bean.CommentCountEntity;
import com.fz.module.learn.data.source.LearnDataSource;
import com.fz.module.learn.home.bean.LearnAge;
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

public interface ILearnRemoteDataSource extends LearnDataSource {
    /**
     * start and rows page through results. Unlike LearnApi's record list call, this method takes
     * no type argument.
     */
    Single<Response<List<TvCourseVH.TvCourse>>> getTvCourses(String cateId, int start, int rows);
    Single<Response<List<FmExplainCourseVH.FmExplain>>> getFmExplains(String cateId, int start, int rows);
    /**
     * grade and term are plain integers passed alongside the category id and the paging window.
     */
    Single<Response<List<ModuleMainCourse>>> getMainCourses(String cateId, int grade, int term,  int start, int rows);
    Single<Response<LearnPlanHomeData>> getPlanHomeData();
    Single<Response> submitLearnAction(String planId, String interestIds);
    Single<Response> deleteUserPlan(String userPlanId);
    Single<Response<List<LearnAge>>> getAgeList();
    Single<Response> saveAge(String age);
    Single<Response<LearnPlanReport>> getPlanReport(String userPlanId);
    Single<Response<List<AdvertEntity>>> getAdverts(String position);
    Single<Response> recordAdvertView(String id, String position);
    Single<Response<List<FmTvCategory>>> getAudioCategories();
    Single<Response> urgeTeacher();
    Single<Response<List<FmTvCategory>>> getRecordCategories();
    Single<Response<LearnPlanUserDetail>> getUserPlanDetail(String param);
    Single<Response<TeacherAuthStatus>> getTeacherAuthStatus();
    /**
     * Results come keyed by string, with one CommentCountEntity per key.
     */
    Single<Response<Map<String, CommentCountEntity>>> getCommentCounts(String param);
    Single<Response<LearnPlanHomeData>> getTodayPlans();
    Single<Response<LearnPlanHomeData>> getAllPlans();
    Single<Response<LearnPlanDetail>> getPlanPreview(String planId, String selectedId);
}
