/*
 * Wraps the shared api from FZBaseModel in four calls, each returning an Observable of a server
 * response: the paged subscription list, paged audio course and TV lists, and the single newest
 * subscription. Each method first asks PatchProxy whether a patch replaces it and returns the
 * patch's Observable if so. Otherwise it passes its arguments straight to api.
 */
package refactor.business.me.subscribe.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.me.subscribe.model.bean.FZSubscribe;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZSubscribeModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<List<FZSubscribe>>> getSubscribeList(int page_index, int page_count, int type) {
        // The ints are boxed into an Object array only for the patch check; the unpatched path
        // passes the raw values.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page_index), new Integer(page_count), new Integer(type)}, this, changeQuickRedirect, false, 41463, new Class[]{int.class, int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getSubscribeList(page_index, page_count, type);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getFmCourses(int page_index, int page_count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page_index), new Integer(page_count)}, this, changeQuickRedirect, false, 41465, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The fixed first argument 2 is passed as-is, ahead of the page values.
        return api.audioLessonRecommend(2, page_index, page_count);
    }

    public Observable<FZResponse<List<FZTV>>> getTvs(int page_index, int page_count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page_index), new Integer(page_count)}, this, changeQuickRedirect, false, 41466, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Same shape as getFmCourses, but it calls recordList with the fixed first argument 3.
        return api.recordList(3, page_index, page_count);
    }

    public Observable<FZResponse<FZSubscribe>> getSubscribe() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41464, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.getSubscribe();
    }
}
