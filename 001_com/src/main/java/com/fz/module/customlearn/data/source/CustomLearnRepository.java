/*
 * Serves the custom-learn feature's network data through one shared repository object. getInstance
 * builds that object on its first call and returns it to every later caller. Each data method
 * first offers its arguments to Robust's PatchProxy. If an installed patch reports that it
 * supports the call, the patched result is returned. Otherwise the call goes unchanged to the
 * remote data source, whose RxJava Single is handed back to the caller.
 */
package com.fz.module.customlearn.data.source;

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
import com.fz.module.customlearn.data.source.local.ICustomLearnLocalDataSource;
import com.fz.module.customlearn.data.source.remote.ICustomLearnRemoteDataSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

/**
 * Implements both source interfaces so callers can use it in place of either one; the local
 * interface declares no methods, so every override here comes from the remote interface.
 */
public class CustomLearnRepository implements ICustomLearnLocalDataSource, ICustomLearnRemoteDataSource {

    /**
     * Robust patch hook shared by all methods; while no redirect is installed, each
     * PatchProxy.proxy check reports unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created single instance, set on the first getInstance call that reaches the body and
     * kept from then on.
     */
    private static CustomLearnRepository instance;
    /**
     * Target of every data method below; it is fixed at construction, so the remote source passed
     * on the first getInstance call serves every later request.
     */
    private final ICustomLearnRemoteDataSource remoteDataSource;

    /**
     * Private so that getInstance is the only way to create the repository.
     */
    private CustomLearnRepository(ICustomLearnRemoteDataSource remoteDataSource,
                                  ICustomLearnLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public static CustomLearnRepository getInstance(ICustomLearnRemoteDataSource remoteDataSource,
                                                    ICustomLearnLocalDataSource localDataSource) {
        // Static form of the patch check: no receiver object is passed and the static flag is
        // true; both sources go in so a patch can build its own result from them.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{remoteDataSource, localDataSource}, null, changeQuickRedirect, true, 2815, new Class[]{ICustomLearnRemoteDataSource.class, ICustomLearnLocalDataSource.class}, CustomLearnRepository.class);
        if (proxy.isSupported) {
            return (CustomLearnRepository) proxy.result;
        }

        // Arguments matter only on the first call; once instance is set, later calls return it and
        // ignore the sources they pass. For example, calling with remote source A and then with B
        // still yields a repository backed by A.
        if (instance == null) {
            instance = new CustomLearnRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    @Override
    public Single<Response> reportExercise(String themeId, String value_type, String result, int year, int practiceTime, int practiceWords) {
        // Primitive ints are boxed into Integer for the argument array, while the type list keeps
        // Integer.TYPE so the patch sees the int signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId, value_type, result, new Integer(year), new Integer(practiceTime), new Integer(practiceWords)}, this, changeQuickRedirect, false, 2817, new Class[]{String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            // The patched result is cast without a check; a patch that returned something other
            // than a Single would throw ClassCastException here.
            return (Single) proxy.result;
        }

        // Arguments are forwarded in the same order with no checks, so empty or null strings reach
        // the remote source as they are.
        return remoteDataSource.reportExercise(themeId, value_type, result, year, practiceTime, practiceWords);
    }

    @Override
    public Single<Response> reportUserTime(String unitId, int activeTime) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, new Integer(activeTime)}, this, changeQuickRedirect, false, 2830, new Class[]{String.class, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // No range check is done on activeTime here, so zero or negative values pass through to
        // the remote source.
        return remoteDataSource.reportUserTime(unitId, activeTime);
    }

    @Override
    public Single<Response<ReviewCompleteEntity>> getReviewComplete(String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId}, this, changeQuickRedirect, false, 2833, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getReviewComplete(unitId);
    }

    @Override
    public Single<Response<LearnCompleteEntity>> getLearnComplete(String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId}, this, changeQuickRedirect, false, 2831, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getLearnComplete(unitId);
    }

    @Override
    public Single<Response<List<IntensifyWordsEntity>>> getIntensifyWords(String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId}, this, changeQuickRedirect, false, 2832, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // This layer never inspects the Response, so error codes and empty lists reach the
        // subscriber exactly as the remote source produced them.
        return remoteDataSource.getIntensifyWords(unitId);
    }

    @Override
    public Single<Response<List<TargetVocabularyEntity>>> getTargetVocabulary(String unitId, int isStudyList, int page, int perPage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, new Integer(isStudyList), new Integer(page), new Integer(perPage)}, this, changeQuickRedirect, false, 2828, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // page and perPage are not validated here; zero or negative values are forwarded as given.
        return remoteDataSource.getTargetVocabulary(unitId, isStudyList, page, perPage);
    }

    @Override
    public Single<Response<NoPlanEntity>> getNoPlan() {
        // Methods without parameters pass an empty argument array and an empty type list to the
        // patch check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2821, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getNoPlan();
    }

    @Override
    public Single<Response<LearnTargetEntity>> getLearnTarget(String themeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId}, this, changeQuickRedirect, false, 2827, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getLearnTarget(themeId);
    }

    @Override
    public Single<Response<PlanCheckEntity>> checkPlan() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2820, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.checkPlan();
    }

    @Override
    public Single<Response<List<LearnPlanOptionEntity>>> getPlanOptions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getPlanOptions();
    }

    @Override
    public Single<Response> setMyPlan(String studyType, String typeId, String startDate, String endDate, String tradName, int countryId, int planKind) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{studyType, typeId, startDate, endDate, tradName, new Integer(countryId), new Integer(planKind)}, this, changeQuickRedirect, false, 2825, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // All seven values, including the start and end date strings, are forwarded without
        // parsing, so their format is whatever the caller supplies.
        return remoteDataSource.setMyPlan(studyType, typeId, startDate, endDate, tradName, countryId, planKind);
    }

    @Override
    public Single<Response<HomePlanEntity>> getHomePlan(String planId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{planId}, this, changeQuickRedirect, false, 2822, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getHomePlan(planId);
    }

    @Override
    public Single<Response<ChooseRouteEntity>> getChooseRoute(String planId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{planId}, this, changeQuickRedirect, false, 2823, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getChooseRoute(planId);
    }

    @Override
    public Single<Response<RouteDetailEntity>> getRouteDetail(String routeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2824, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getRouteDetail(routeId);
    }

    @Override
    public Single<Response<WordCapsuleEntity>> getWordCapsule(String themeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId}, this, changeQuickRedirect, false, 2819, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getWordCapsule(themeId);
    }

    @Override
    public Single<Response> setWordGrasp(String themeId, String word, boolean isGrasp) {
        // The boolean goes into the argument array as a Byte, 1 for true and 0 for false, while
        // its declared type stays Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{themeId, word, new Byte(isGrasp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2818, new Class[]{String.class, String.class, Boolean.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.setWordGrasp(themeId, word, isGrasp);
    }

    @Override
    public Single<Response<LearnVideoEntity.RouteInfoEntity>> getRouteInfo(String unitId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId}, this, changeQuickRedirect, false, 2835, new Class[]{String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // Yields only the nested RouteInfoEntity for a unit, whereas getCourseDetail yields a
        // whole LearnVideoEntity for a unit and route pair.
        return remoteDataSource.getRouteInfo(unitId);
    }

    @Override
    public Single<Response<LearnVideoEntity>> getCourseDetail(String unitId, String routeId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{unitId, routeId}, this, changeQuickRedirect, false, 2834, new Class[]{String.class, String.class}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        return remoteDataSource.getCourseDetail(unitId, routeId);
    }

    @Override
    public Single<Response<PracticeEntity>> getPractice(String id, String type, int offset, int limit) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, type, new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, 2816, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }

        // offset and limit are forwarded as given; the repository keeps no paging state between
        // calls, so each caller tracks its own offset.
        return remoteDataSource.getPractice(id, type, offset, limit);
    }
}
