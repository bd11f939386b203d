/*
 * Thin data layer over the inherited api object: each method turns its arguments into one
 * Observable from the request interface for callers to subscribe to. Every method first asks
 * PatchProxy and, when it reports the call supported, returns its result in place of the normal
 * request. Most methods pass their arguments straight through. updateUserSchool builds a parameter
 * map for userEditMember, getCachedSchoolNames wraps stored history words in a local Observable,
 * and filterSrtResults picks between searchSrt and classGroupSearchCourseFilter. The class keeps
 * no instance state.
 */
package refactor.business.school.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZPreferenceHelper;
import refactor.business.classTask.selectWord.ErrorWord;
import refactor.business.classTask.selectWord.PublishFilter;
import refactor.business.classTask.selectWord.TextbookWord;
import refactor.business.classTask.srtSearch.SrtSearchResult;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.login.model.FZUser;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZSchoolModel extends FZBaseModel {
    /**
     * Checked by every guard below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<List<FZHomeWrapper.BestShow>>> getBestShows(String courseId, int score, int page, int size) {
        // The int arguments are boxed to fit the Object array, while Integer.TYPE in the class
        // array records them as primitive int parameters so the described signature matches the
        // declared one.
        Object[] objArr = {courseId, new Integer(score), new Integer(page), new Integer(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<String> cls = String.class;
        Class cls2 = Integer.TYPE;
        // When supported, the proxied result is cast to Observable and returned instead of
        // starting the request.
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 43822, new Class[]{cls, cls2, cls2, cls2}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Score, page and size pass through unchanged, with no range check here.
        return api.showSchoolShow(courseId, score, page, size);
    }

    public Observable<FZResponse<List<TextbookWord>>> getTextbookWords(String textbookId, int page, int size) {
        Object[] objArr = {textbookId, new Integer(page), new Integer(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<String> cls = String.class;
        Class cls2 = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 43826, new Class[]{cls, cls2, cls2}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getTextbookWords(textbookId, page, size);
    }

    public Observable<FZResponse<List<SrtSearchResult>>> searchSrtResults(String keyword, int page, int size) {
        Object[] objArr = {keyword, new Integer(page), new Integer(size)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<String> cls = String.class;
        Class cls2 = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 43828, new Class[]{cls, cls2, cls2}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Same request that filterSrtResults falls back to when it has no filters.
        return api.searchSrt(keyword, page, size);
    }

    public Observable<FZResponse<List<String>>> getGrades() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43830, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // The list of strings comes from classGroupSearchHotWords; no other request is made.
        return api.classGroupSearchHotWords();
    }

    public Observable<FZResponse<List<PublishFilter>>> getPublishFilters() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43825, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getPublishFilters();
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> getCourseFilterTags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43831, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getCourseFilterTags();
    }

    public Observable<FZResponse<FZCourseDetail>> getCourseDetail(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 43827, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getCourseDetail(courseId);
    }

    /**
     * Takes a course id and yields a single ErrorWord rather than a list.
     */
    public Observable<FZResponse<ErrorWord>> getErrorWord(String courseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 43824, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return api.getErrorWord(courseId);
    }

    /**
     * Sends exactly three fields to userEditMember, under the keys typeid, school_area and school;
     * unlike modifyUser in the school-choosing ViewModel, it leaves storing the returned FZUser to
     * the subscriber.
     */
    public Observable<FZResponse<FZUser>> updateUserSchool(String locationCode, String schoolArea, String schoolCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{locationCode, schoolArea, schoolCode}, this, changeQuickRedirect, false, 43823, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // HashMap accepts null values, so a null argument is still placed in the map under its
        // key.
        Map<String, String> params = new HashMap<>();
        params.put("typeid", locationCode);
        params.put("school_area", schoolArea);
        params.put("school", schoolCode);
        return api.userEditMember(params);
    }

    /**
     * Returns a cold Observable: nothing is read when this method runs, and each new subscriber
     * triggers a fresh read.
     */
    public Observable<List<String>> getCachedSchoolNames() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43832, new Class[0], Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 43833, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Emits exactly one list, the history search words from FZPreferenceHelper rather
                // than anything from the network, then completes.
                subscriber.onNext(FZPreferenceHelper.getInstance().getHistorySearchWords());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Chooses the endpoint from the filters alone; keyword, page and size are forwarded unchanged
     * either way.
     */
    public Observable<FZResponse<List<SrtSearchResult>>> filterSrtResults(String keyword, int page, int size, Map<String, String> filterMap) {
        Object[] objArr = {keyword, new Integer(page), new Integer(size), filterMap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class<String> cls = String.class;
        Class cls2 = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 43829, new Class[]{cls, cls2, cls2, Map.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        } else if (filterMap == null || filterMap.isEmpty()) {
            return api.searchSrt(keyword, page, size);
        } else {
            return api.classGroupSearchCourseFilter(keyword, page, size, filterMap);
        }
    }
}
