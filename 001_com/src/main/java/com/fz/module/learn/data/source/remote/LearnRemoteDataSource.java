/*
 * Serves as the one remote source for the learn module: each method forwards to a LearnApi
 * instance obtained from the injected NetService, turning its arguments into parameters or form
 * maps. The constructor must inject mNetService before createApi runs, because createApi reads it.
 * Every method first offers the call to the changeQuickRedirect hook through PatchProxy, and
 * returns the hook's result instead when the hook supports the call. The Single objects are
 * returned as the api gives them; this class subscribes to nothing and sets no schedulers, so
 * callers such as presenters choose the threads.
 */
package com.fz.module.learn.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.data.bean.CommentCountEntity;
import com.fz.module.learn.home.bean.LearnAge;
import com.fz.module.learn.home.bean.LearnHomeData;
import com.fz.module.learn.home.bean.ModuleMainCourse;
import com.fz.module.learn.home.bean.TeacherAuthStatus;
import com.fz.module.learn.home.viewholder.courseVideo.FmExplainCourseVH;
import com.fz.module.learn.home.viewholder.courseVideo.TvCourseVH;
import com.fz.module.learn.learnPlan.home.LearnPlanHomeData;
import com.fz.module.learn.learnPlan.planDetail.LearnPlanDetail;
import com.fz.module.learn.learnPlan.planDetail.LearnPlanUserDetail;
import com.fz.module.learn.learnPlan.report.LearnPlanReport;
import com.fz.module.learn.moreFmTv.FmTvCategory;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnRemoteDataSource implements ILearnRemoteDataSource {
    /**
     * Created on the first getInstance call and reused after that; nothing in this class resets
     * it.
     */
    private static LearnRemoteDataSource instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used by every request method below.
     */
    private LearnApi api;

    /**
     * Filled by Router inject from the "/serviceNet/net" route; until then it is null.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * Order matters here: inject must run first, because createApi calls mNetService.getService
     * and would throw NullPointerException on a null field.
     */
    private LearnRemoteDataSource() {
        Router.getInstance().inject(this);
        api = createApi();
    }

    /**
     * Asks the network service for a LearnApi implementation, after the same hook check every
     * method here starts with.
     */
    private LearnApi createApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6709, new Class[0],
                LearnApi.class);
        // A supported PatchProxyResult carries the replacement value, so the body below is
        // skipped.
        if (result.isSupported) {
            return (LearnApi) result.result;
        }
        return mNetService.getService(LearnApi.class);
    }

    /**
     * Because this method is static, the proxy call passes null as the receiver and true as the
     * static flag.
     */
    public static LearnRemoteDataSource getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 6708, new Class[0],
                LearnRemoteDataSource.class);
        if (result.isSupported) {
            return (LearnRemoteDataSource) result.result;
        }
        // Lazily creates the instance on first use; later calls get the same object, and with it
        // the same api.
        if (instance == null) {
            instance = new LearnRemoteDataSource();
        }
        return instance;
    }


    /**
     * Sends a request with no arguments and yields a bare Response with no typed payload.
     */
    @Override
    public Single<Response> urgeTeacher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6724, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.urgeTeacher();
    }

    @Override
    public Single<Response<List<LearnAge>>> getAgeList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6727, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getAgeList();
    }

    @Override
    public Single<Response<List<FmTvCategory>>> getRecordCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6722, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getRecordCategories();
    }

    @Override
    public Single<Response<List<FmTvCategory>>> getAudioCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6720, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getAudioCategories();
    }


    /**
     * planId and date go straight to the api as given; no check on the date format happens here.
     */
    @Override
    public Single<Response<LearnPlanDetail>> getPlanPreview(String planId, String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planId, date}, this, changeQuickRedirect, false, 6715,
                new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPlanPreview(planId, date);
    }

    @Override
    public Single<Response> submitLearnAction(String planId, String interestIds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planId, interestIds}, this, changeQuickRedirect, false,
                6713, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The server takes form fields rather than separate arguments: for planId "12" and
        // interestIds "7", the map sent is {plan_id=12, interest_ids=7}, and null values go into
        // the HashMap as they are.
        Map<String, String> map = new HashMap<>();
        map.put("plan_id", planId);
        map.put("interest_ids", interestIds);
        return api.joinPlan(map);
    }


    @Override
    public Single<Response<List<AdvertEntity>>> getAdverts(String position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6729,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getAdverts(position);
    }

    @Override
    public Single<Response> deleteUserPlan(String userPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userPlanId}, this, changeQuickRedirect, false, 6714,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Wraps the id under "user_plan_id" for api.deletePlan; a null id is stored as a null map
        // value and is not rejected here.
        Map<String, String> map = new HashMap<>();
        map.put("user_plan_id", userPlanId);
        return api.deletePlan(map);
    }

    /**
     * Yields the same LearnPlanHomeData type as getAllPlans and getTodayPlans; the three differ
     * only in which api call they make.
     */
    @Override
    public Single<Response<LearnPlanHomeData>> getPlanHomeData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6710, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPlanHomeData();
    }

    @Override
    public Single<Response<TeacherAuthStatus>> getTeacherAuthStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6718, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getTeacherAuthStatus();
    }

    @Override
    public Single<Response<LearnPlanHomeData>> getAllPlans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6711, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getAllPlans();
    }

    @Override
    public Single<Response<LearnPlanHomeData>> getTodayPlans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6712, new Class[0],
                Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getTodayPlans();
    }

    @Override
    public Single<Response<LearnPlanReport>> getPlanReport(String planId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planId}, this, changeQuickRedirect, false, 6717,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getPlanReport(planId);
    }

    @Override
    public Single<Response<Map<String, CommentCountEntity>>> getCommentCounts(String ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 6730,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getCommentCounts(ids);
    }

    @Override
    public Single<Response<List<LearnHomeData>>> getLearnHomeData(String position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6719,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getStudyIndex();
    }

    @Override
    public Single<Response<List<TvCourseVH.TvCourse>>> getTvCourses(String recommendedLabelId, int
            page, int pageSize) {
        // page and pageSize are boxed into Integer objects because the hook takes its arguments as
        // an Object array, while the int.class entries record their declared types.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{recommendedLabelId, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect,
                false, 6723, new Class[]{String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The api receives a fixed 1 between the label id and the paging values, so callers cannot
        // change that argument through this method.
        return api.getTvCourses(recommendedLabelId, 1, page, pageSize);
    }

    @Override
    public Single<Response<List<ModuleMainCourse>>> getMainCourses(String moduleId, int grade, int
            semesterType, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{moduleId, new Integer(grade), new Integer(semesterType), new Integer(page),
                        new Integer(pageSize)}, this, changeQuickRedirect, false, 6725,
                new Class[]{String.class, int.class, int.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // All five values pass through unchanged; paging is whatever the caller supplies, and
        // nothing here checks its range.
        return api.getMainCourses(moduleId, grade, semesterType, page, pageSize);
    }

    @Override
    public Single<Response<LearnPlanUserDetail>> getUserPlanDetail(String userPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userPlanId}, this, changeQuickRedirect, false, 6716,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.getUserPlanDetail(userPlanId);
    }

    @Override
    public Single<Response<List<FmExplainCourseVH.FmExplain>>> getFmExplains(String
                                                                                     moduleId, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{moduleId, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false,
                6721, new Class[]{String.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // As in getTvCourses, a fixed value, here the string "1", is inserted after moduleId, and
        // page and pageSize follow unchanged.
        return api.getFmExplains(moduleId, "1", page, pageSize);
    }


    @Override
    public Single<Response> saveAge(String stage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stage}, this, changeQuickRedirect, false, 6728,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return api.saveAge(stage);
    }

    @Override
    public Single<Response> recordAdvertView(String advertId, String tip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{advertId, tip}, this, changeQuickRedirect, false, 6726,
                new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Both values go straight to the api; nothing here filters repeated views of the same
        // advert.
        return api.recordAdvertView(advertId, tip);
    }
}
