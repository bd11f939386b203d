/*
 * Serves the learn module's data by forwarding each request to a remote data source and returning
 * its Single unchanged, except for home data. getLearnHomeData chains a flatMap that keeps the
 * remote reply only when its status is 1 and its data is non-null; otherwise it switches to the
 * local source's home data for the same ages. saveHomeData writes straight to the local source.
 * getInstance builds one shared instance from the first pair of sources passed in. Every public
 * method starts with a Robust PatchProxy check that, when a hot patch handles the call, returns
 * the patch's result instead of running the body.
 */
package com.fz.module.learn.data.source;

import com.fz.module.learn.data.Response;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.fz.module.learn.data.bean.CommentCountEntity;
import com.fz.module.learn.data.source.local.ILearnLocalDataSource;
import com.fz.module.learn.data.source.remote.ILearnRemoteDataSource;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class LearnRepository implements ILearnRemoteDataSource, ILearnLocalDataSource {
    /**
     * Robust patch hook read by the PatchProxy.proxy calls in this class; the anonymous Function
     * below has its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public Single<Response<List<FmTvCategory>>> getRecordCategories() {
        // The Object array carries the arguments and the Class array their declared types in the
        // same order, followed by the return type. When a patch handles the call, its result is
        // cast and returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6684, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Returned as is, with no status check or caching, so network errors and non-success
        // statuses reach the subscriber unchanged.
        return remoteDataSource.getRecordCategories();
    }

    @Override
    public Single<Response<List<FmTvCategory>>> getAudioCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6682, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Audio categories come from their own remote call, but the list shares the FmTvCategory
        // type with getRecordCategories.
        return remoteDataSource.getAudioCategories();
    }

    @Override
    public Single<Response<LearnPlanUserDetail>> getUserPlanDetail(String userPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userPlanId}, this, changeQuickRedirect, false, 6678, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The user plan id is forwarded unchanged; no null or empty check is made here.
        return remoteDataSource.getUserPlanDetail(userPlanId);
    }

    @Override
    public Single<Response<LearnPlanDetail>> getPlanPreview(String planId, String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{planId, userId}, this, changeQuickRedirect, false, 6677, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The preview is fetched by plan id together with user id, unlike getUserPlanDetail, which
        // takes a user plan id.
        return remoteDataSource.getPlanPreview(planId, userId);
    }
    @Override
    public Single<Response> deleteUserPlan(String userPlanId) {
        // Untyped Response: the subscriber gets status, msg and mini_toast but no typed data, as
        // with the other action calls in this class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userPlanId}, this, changeQuickRedirect, false, 6676, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.deleteUserPlan(userPlanId);
    }

    @Override
    public Single<Response<LearnPlanHomeData>> getPlanHomeData() {
        // getPlanHomeData, getAllPlans and getTodayPlans share the LearnPlanHomeData payload type,
        // but each calls a separate remote method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6672, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getPlanHomeData();
    }

    @Override
    public Single<Response> submitLearnAction(String type, String mainCourseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, mainCourseId}, this, changeQuickRedirect, false, 6675, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.submitLearnAction(type, mainCourseId);
    }

    @Override
    public Single<Response<LearnPlanHomeData>> getAllPlans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6673, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getAllPlans();
    }

    @Override
    public Single<Response<LearnPlanHomeData>> getTodayPlans() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6674, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getTodayPlans();
    }
    @Override
    public Single<Response<LearnPlanReport>> getPlanReport(String userPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userPlanId}, this, changeQuickRedirect, false, 6679, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getPlanReport(userPlanId);
    }

    @Override
    public Single<Response<TeacherAuthStatus>> getTeacherAuthStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6680, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getTeacherAuthStatus();
    }

    @Override
    public Single<Response> recordAdvertView(String advertId, String userPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{advertId, userPlanId}, this, changeQuickRedirect, false, 6688, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.recordAdvertView(advertId, userPlanId);
    }

    /**
     * Single shared repository, built on the first getInstance call.
     */
    private static LearnRepository instance;

    public static LearnRepository getInstance(ILearnRemoteDataSource remoteDataSource, ILearnLocalDataSource localDataSource) {
        // Static variant of the patch check: there is no receiver, so null is passed and the
        // static flag is true, unlike the this/false pair used by instance methods.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{remoteDataSource, localDataSource}, null, changeQuickRedirect, true, 6671, new Class[]{ILearnRemoteDataSource.class, ILearnLocalDataSource.class}, LearnRepository.class);
        if (result.isSupported) {
            return (LearnRepository) result.result;
        }
        // The first call wins. Once the instance is built, later calls return it and ignore their
        // source arguments, so the sources cannot be swapped afterwards.
        if (instance == null) {
            instance = new LearnRepository(remoteDataSource, localDataSource);
        }
        return instance;
    }

    private final ILearnRemoteDataSource remoteDataSource;
    /**
     * Used only as the fallback for getLearnHomeData and by saveHomeData; every other data method
     * reads remoteDataSource.
     */
    private final ILearnLocalDataSource localDataSource;

    /**
     * Private, so instances come only from getInstance.
     */
    private LearnRepository(ILearnRemoteDataSource remoteDataSource, ILearnLocalDataSource localDataSource) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
    }

    @Override
    public Single<Response<List<FmExplainCourseVH.FmExplain>>> getFmExplains(String type, int page, int category_id) {
        // page and category_id are boxed with new Integer to fit the Object array, while
        // Integer.TYPE in the Class array records them as primitive int parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(category_id)}, this, changeQuickRedirect, false, 6683, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // FM explain items come back as a typed list; paging and category selection are left
        // entirely to the remote source.
        return remoteDataSource.getFmExplains(type, page, category_id);
    }

    @Override
    public Single<Response<List<TvCourseVH.TvCourse>>> getTvCourses(String type, int page, int category_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(category_id)}, this, changeQuickRedirect, false, 6685, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getTvCourses(type, page, category_id);
    }

    @Override
    public Single<Response<List<ModuleMainCourse>>> getMainCourses(String type, int page, int category_id,
                                                                   int classify, int basic_class_id) {
        // All five parameters go through in the same order, and no default is substituted for a
        // zero page, category, classify or basic class id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(category_id), new Integer(classify), new Integer(basic_class_id)}, this, changeQuickRedirect, false, 6687, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getMainCourses(type, page, category_id, classify, basic_class_id);
    }

    @Override
    public Single<Response<List<LearnAge>>> getAgeList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6689, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getAgeList();
    }

    @Override
    public Single<Response> urgeTeacher() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6686, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.urgeTeacher();
    }

    @Override
    public Single<Response<Map<String, CommentCountEntity>>> getCommentCounts(String ids) {
        // ids is forwarded as one string without splitting; the reply is a map from String keys to
        // CommentCountEntity values.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 6692, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.getCommentCounts(ids);
    }

    @Override
    public Single<Response<List<AdvertEntity>>> getAdverts(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 6691, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The advert entries returned here implement AdJumpService.AdJumpInterface, so they can be
        // handed to the ad jump service directly.
        return remoteDataSource.getAdverts(type);
    }

    @Override
    public Single<Response<List<LearnHomeData>>> getLearnHomeData(String ages) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ages}, this, changeQuickRedirect, false, 6681, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The remote source is tried first. For example, status 1 with data present is kept, while
        // status 1 with null data, or status 100, 0 or 403, switches to local data. If the remote
        // Single itself errors, flatMap never runs and the error passes on without a local
        // fallback.
        return remoteDataSource.getLearnHomeData(ages)
                .flatMap(new Function() {
                    // Separate patch hook, so this anonymous class can be patched on its own.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Keeps a successful remote result, otherwise falls back to the locally stored data
                    public SingleSource<Response<List<LearnHomeData>>> useRemoteOrLocal(Response<List<LearnHomeData>> response) {
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6694, new Class[]{Response.class}, SingleSource.class);
                        if (innerResult.isSupported) {
                            return (SingleSource) innerResult.result;
                        }
                        // Both conditions are needed; otherwise a success status with null data
                        // would pass a null payload on to subscribers.
                        if (response.status == Response.STATUS_SUCCESS && response.data != null) {
                            return Single.just(response);
                        } else {
                            // Uses the enclosing method's ages argument. The local Single replaces
                            // the remote reply entirely, including its status and mini_toast.
                            return localDataSource.getLearnHomeData(ages);
                        }
                    }

                    /**
                     * Apply some calculation to the input value and return some other value.
                     *
                     * @param o the input value
                     * @return the output value
                     * @throws Exception on error
                     */
                    @Override
                    public Object apply(Object o) throws Exception {
                        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6695, new Class[]{Object.class}, Object.class);
                        if (innerResult.isSupported) {
                            return innerResult.result;
                        }
                        return useRemoteOrLocal((Response) o);
                    }
                });
    }

    @Override
    public Single<Response> saveAge(String ageId) {
        // Saves the chosen age on the server only; this call does not touch the local home data.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ageId}, this, changeQuickRedirect, false, 6690, new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return remoteDataSource.saveAge(ageId);
    }

    @Override
    public void saveHomeData(String ids, String json) {
        // Void methods check only isSupported, since there is no result to return.
        if (PatchProxy.proxy(new Object[]{ids, json}, this, changeQuickRedirect, false, 6693, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Synchronous write of the home data JSON under the given ids string, straight to the
        // local source with no remote call.
        localDataSource.saveHomeData(ids, json);
    }
}
