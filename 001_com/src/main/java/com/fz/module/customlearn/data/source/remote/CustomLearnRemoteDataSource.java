/*
 * Acts as the single remote source of custom-learning data by turning each
 * ICustomLearnRemoteDataSource call into a call on a Retrofit CustomLearnApi proxy. getInstance
 * creates the object lazily. Its constructor first has the router fill mNetService and then asks
 * that service for the API implementation, so those two steps must stay in that order. Every
 * method starts with the same Robust PatchProxy check: when a patch handles the call, the patch
 * result is returned; otherwise the arguments go to the matching API method. The network request
 * starts only when something subscribes to the returned Single.
 */
package com.fz.module.customlearn.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

public class CustomLearnRemoteDataSource implements ICustomLearnRemoteDataSource {

    /**
     * Shared instance. It stays null until the first unpatched getInstance call creates it.
     */
    private static CustomLearnRemoteDataSource instance;

    /**
     * Hook for the Robust patch library. While it is null, PatchProxy reports every call as
     * unsupported and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by injection from the /serviceNet/net route. It is read only once, in the
     * constructor, to build api.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * If a patch handles this call, its object is returned and the cached instance is neither read
     * nor created. Otherwise the first call builds the instance and every later call returns that
     * same object.
     */
    public static CustomLearnRemoteDataSource getInstance(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2845, new Class[0], CustomLearnRemoteDataSource.class);
        if (result.isSupported) {
            return (CustomLearnRemoteDataSource) result.result;
        }
        if (instance == null) {
            instance = new CustomLearnRemoteDataSource();
        }
        return instance;
    }

    /**
     * Retrofit proxy that every data method below delegates to. It is assigned once, in the
     * constructor.
     */
    private CustomLearnApi api;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private CustomLearnRemoteDataSource() {
        // mNetService is read on the next line, so this injection has to run first. The companion
        // Autowired class assigns it from the /serviceNet/net route. If the field is still null
        // afterwards, the getService call throws NullPointerException.
        Router.getInstance().inject(this);
        api = mNetService.getService(CustomLearnApi.class);
    }

    @Override
    public Single<Response<PracticeEntity>> getPractice(String routeId, String courseId, int isReview, int type) {
        // The arguments go to the patch hook with the ints boxed, together with their declared
        // parameter types and the Single return type. When no patch applies, isReview and type are
        // forwarded unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, courseId, new Integer(isReview), new Integer(type)}, this, changeQuickRedirect, false, 2846, new Class[]{String.class, String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPractice(routeId, courseId, isReview, type);
    }

    @Override
    public Single<Response<NoPlanEntity>> getNoPlan() {
        // Methods with no parameters pass empty arrays for both the arguments and their types.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2851, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getNoPlan();
    }

    @Override
    public Single<Response<List<LearnPlanOptionEntity>>> getPlanOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2856, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPlanOptions();
    }

    @Override
    public Single<Response<WordCapsuleEntity>> getWordCapsule(String mixtureId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mixtureId}, this, changeQuickRedirect, false, 2849, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getWordCapsule(mixtureId);
    }

    /**
     * ids is passed on as one string, and this layer does no splitting or joining.
     */
    @Override
    public Single<Response<HomePlanEntity>> getHomePlan(String ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 2852, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getHomePlan(ids);
    }

    @Override
    public Single<Response<RouteDetailEntity>> getRouteDetail(String routeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2854, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getRouteDetail(routeId);
    }

    @Override
    public Single<Response<LearnVideoEntity.RouteInfoEntity>> getRouteInfo(String routeId) {
        // Returns only the nested RouteInfoEntity type, not the full LearnVideoEntity that
        // getCourseDetail decodes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2865, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getRouteInfo(routeId);
    }

    @Override
    public Single<Response<ReviewCompleteEntity>> getReviewComplete(String routeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2863, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getReviewComplete(routeId);
    }

    @Override
    public Single<Response> reportExercise(String routeId, String courseId, String wordId, int type, int exercise_type, int status) {
        // routeId, courseId and wordId are forwarded as given. Nothing here checks them for null
        // or empty values, and all three int codes pass through unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, courseId, wordId, new Integer(type), new Integer(exercise_type), new Integer(status)}, this, changeQuickRedirect, false, 2847, new Class[]{String.class, String.class, String.class, int.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.reportExercise(routeId,courseId, wordId, type, exercise_type, status);
    }

    @Override
    public Single<Response<ChooseRouteEntity>> getChooseRoute(String schoolAge) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schoolAge}, this, changeQuickRedirect, false, 2853, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // schoolAge leaves this layer as the camelCase schoolAge query key, not the school_age
        // form key that setMyPlan uses.
        return  api.getChooseRoute(schoolAge);
    }

    @Override
    public Single<Response<LearnTargetEntity>> getLearnTarget(String routeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2857, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return  api.getLearnTarget(routeId);
    }

    @Override
    public Single<Response> setWordGrasp(String routeId, String wordId, boolean isHand) {
        // The flag reaches the patch hook boxed as a Byte of 1 or 0, while the type array declares
        // boolean.class for it.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, wordId, new Byte(isHand ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 2848, new Class[]{String.class, String.class, boolean.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The API takes an int, so isHand true is sent as is_hand=1 and false as is_hand=0.
        return  api.setWordGrasp(routeId, wordId, isHand ? 1 : 0);
    }

    @Override
    public Single<Response<PlanCheckEntity>> checkPlan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2850, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.checkPlan();
    }

    @Override
    public Single<Response<List<IntensifyWordsEntity>>> getIntensifyWords(String routeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2862, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getIntensifyWords(routeId);
    }

    @Override
    public Single<Response> setMyPlan(String id,
                                               String routeId,
                                               String schoolAge,
                                               String grade,
                                               String volume,
                                               int timePlanType,
                                               int purposePlanDay) {
        // All seven arguments, id included, go straight to the form POST in the same order. The
        // two ints are boxed only for the hook.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, routeId, schoolAge, grade, volume, new Integer(timePlanType), new Integer(purposePlanDay)}, this, changeQuickRedirect, false, 2855, new Class[]{String.class, String.class, String.class, String.class, String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.setMyPlan(id, routeId, schoolAge, grade, volume, timePlanType, purposePlanDay);
    }

    @Override
    public Single<Response<List<TargetVocabularyEntity>>> getTargetVocabulary(String routeId, int status, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, new Integer(status), new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 2858, new Class[]{String.class, int.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // status, start and rows are forwarded unchanged. For example, start 20 with rows 10 puts
        // start=20&rows=10 in the query.
        return api.getTargetVocabulary(routeId,status, start, rows);
    }

    @Override
    public Single<Response> reportUserTime(String routeId, int time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, new Integer(time)}, this, changeQuickRedirect, false, 2860, new Class[]{String.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The int named time here is sent as the seconds form field. Passing 90 reports
        // seconds=90, because no unit conversion happens at this layer.
        return api.reportUserTime(routeId, time);
    }

    @Override
    public Single<Response<LearnCompleteEntity>> getLearnComplete(String routeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId}, this, changeQuickRedirect, false, 2861, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getLearnComplete(routeId);
    }

    @Override
    public Single<Response<LearnVideoEntity>> getCourseDetail(String routeId, String course_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{routeId, course_id}, this, changeQuickRedirect, false, 2864, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // course_id feeds the API's courseId parameter and is sent under the course_id query key.
        return  api.getCourseDetail(routeId, course_id);
    }
}
