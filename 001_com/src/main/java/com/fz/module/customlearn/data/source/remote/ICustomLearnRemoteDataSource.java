/*
 * Defines the remote contract for custom-learning data, with one method per server call, each
 * returning an RxJava Single of the shared Response wrapper. CustomLearnRemoteDataSource
 * implements it by delegating to CustomLearnApi. The interface mirrors that API except for the few
 * parameters the implementation adapts before sending.
 */
package com.fz.module.customlearn.data.source.remote;

import com.fz.module.common.data.Response;
import com.fz.module.customlearn.data.entity.ChooseRouteEntity;
import com.fz.module.customlearn.data.entity.HomePlanEntity;
import com.fz.module.customlearn.data.entity.IntensifyWordsEntity;
import com.fz.module.customlearn.data.entity.LearnCompleteEntity;
import com.fz.module.customlearn.data.entity.LearnPlanOptionEntity;
import com.fz.module.customlearn.data.entity.LearnTargetEntity;
import com.fz.module.customlearn.data.entity.LearnVideoEntity;
import com.fz.module.customlearn.data.entity.NoPlanEntity;
import com.fz.module.customlearn.data.entity.PlanCheckEntity;
import com.fz.module.customlearn.data.entity.PracticeEntity;
import com.fz.module.customlearn.data.entity.ReviewCompleteEntity;
import com.fz.module.customlearn.data.entity.RouteDetailEntity;
import com.fz.module.customlearn.data.entity.TargetVocabularyEntity;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;

import io.reactivex.Single;

import java.util.List;

public interface ICustomLearnRemoteDataSource {

    Single<Response<PlanCheckEntity>> checkPlan();

    /**
     * Each route-scoped read takes routeId as a String, and the implementation sends it as the
     * route_id query value.
     */
    Single<Response<LearnCompleteEntity>> getLearnComplete(String routeId);

    /**
     * The implementation sends time as the seconds form field, with no conversion.
     */
    Single<Response> reportUserTime(String routeId, int time);

    /**
     * status, start and rows become query parameters of the same names, with values passed through
     * as given.
     */
    Single<Response<List<TargetVocabularyEntity>>> getTargetVocabulary(String routeId,
                                                                       int status,
                                                                       int start,
                                                                       int rows);

    Single<Response<LearnVideoEntity>> getCourseDetail(String routeId, String course_id);

    Single<Response<PracticeEntity>> getPractice(String routeId, String courseId, int isReview, int type);

    /**
     * Returns an untyped Response, as do the other calls that send data: reportUserTime, setMyPlan
     * and setWordGrasp. Callers get back only the wrapper.
     */
    Single<Response> reportExercise(String routeId,
                                        String courseId,
                                        String wordId,
                                        int type,
                                        int exercise_type,
                                        int status);

    Single<Response> setMyPlan(String id, String routeId, String schoolAge, String grade, String volume, int timePlanType, int purposePlanDay);

    /**
     * Takes a boolean here, but the API expects an int, so the implementation sends 1 for true and
     * 0 for false.
     */
    Single<Response> setWordGrasp(String routeId, String wordId, boolean isHand);

    Single<Response<NoPlanEntity>> getNoPlan();

    Single<Response<ChooseRouteEntity>> getChooseRoute(String schoolAge);

    Single<Response<List<LearnPlanOptionEntity>>> getPlanOptions();

    Single<Response<LearnTargetEntity>> getLearnTarget(String routeId);

    Single<Response<List<IntensifyWordsEntity>>> getIntensifyWords(String routeId);

    Single<Response<WordCapsuleEntity>> getWordCapsule(String mixtureId);

    /**
     * ids is a single string, passed on unchanged as the routeIds query value.
     */
    Single<Response<HomePlanEntity>> getHomePlan(String ids);

    Single<Response<RouteDetailEntity>> getRouteDetail(String routeId);

    /**
     * Yields only the nested RouteInfoEntity type of LearnVideoEntity rather than the whole
     * entity.
     */
    Single<Response<LearnVideoEntity.RouteInfoEntity>> getRouteInfo(String routeId);

    Single<Response<ReviewCompleteEntity>> getReviewComplete(String routeId);
}
