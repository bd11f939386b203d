/*
 * Remote data source for the evaluation feature that hands each call straight to a Retrofit
 * EvaluationApi. getInstance creates the one instance lazily. Its constructor gets NetService
 * injected by route and asks it for the API proxy, which the methods then use. Each method first
 * lets an installed PatchProxy patch supply the result; otherwise it returns the API's Single
 * without subscribing, so no request is sent until a caller subscribes.
 */
package com.fz.module.evaluation.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.common.data.Response;
import com.fz.module.evaluation.data.entity.EvaluationDataEntity;
import com.fz.module.evaluation.data.entity.EvaluationReportEntity;
import com.fz.module.evaluation.data.entity.EvaluationRuleEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

public class EvaluationRemoteDataSource implements IEvaluationRemoteDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by route injection, not by this class; it must be set before the constructor calls
     * getService.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    private EvaluationApi api;

    /**
     * Private, so instances come only from getInstance.
     */
    private EvaluationRemoteDataSource() {
        // Must run first, because the next line dereferences mNetService and throws
        // NullPointerException if injection left it null.
        Router.getInstance().inject(this);
        api = mNetService.getService(EvaluationApi.class);
    }

    private static EvaluationRemoteDataSource instance;

    public static EvaluationRemoteDataSource getInstance() {
        // A null receiver and true tell the patch lookup that this is a static method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6157, new Class[0], EvaluationRemoteDataSource.class);
        if (result.isSupported) {
            return (EvaluationRemoteDataSource) result.result;
        }
        // Created on the first call and reused by later calls.
        if (null == instance) {
            instance = new EvaluationRemoteDataSource();
        }
        return instance;
    }

    @Override
    public Single<Response<EvaluationDataEntity>> getExerciseList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6159, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Returns the Single unsubscribed; the request runs when the caller subscribes.
        return api.getExerciseList();
    }

    @Override
    public Single<Response<EvaluationReportEntity>> submitReport(String answers) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{answers}, this, changeQuickRedirect, false, 6158, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // answers is sent unchanged as the answers form field, so the caller decides its format.
        return api.submitReport(answers);
    }

    @Override
    public Single<Response<List<EvaluationDataEntity.QuestionEntity>>> getWarmExerciseList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6160, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getWarmExerciseList();
    }

    @Override
    public Single<Response> submitFeedback(String content, String bagId, String exerciseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, bagId, exerciseId}, this, changeQuickRedirect, false, 6161, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The arguments map in order to the content, bag_id and exercise_id form fields.
        return api.submitFeedback(content, bagId, exerciseId);
    }

    @Override
    public Single<Response<EvaluationRuleEntity>> getRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6162, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getRule();
    }

    @Override
    public Single<Response<EvaluationDataEntity.QuestionEntity>> getExerciseInfo(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 6163, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // id becomes the exercise_id query parameter.
        return api.getExerciseInfo(id);
    }
}
