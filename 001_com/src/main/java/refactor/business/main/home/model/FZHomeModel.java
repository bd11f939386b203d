/*
 * Builds request parameters for the home screen's network calls and hands them to the inherited
 * api object, returning its Observable without subscribing to or transforming it. The simple list
 * methods forward their arguments directly. The show-module, cooperation, role-course and
 * show-detail methods first assemble a HashMap of query values. Every public method starts with a
 * PatchProxy.proxy check, letting an installed Robust patch return its own Observable instead. The
 * class declares no instance fields, so calls share nothing but the api object.
 */
package refactor.business.main.home.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.dialog.vipbirthgift.model.BirthdayGiftEntity;
import refactor.business.main.home.model.bean.CooperationShowEntity;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.toppicList.bean.FZTopBean;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZHomeModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeWrappers(int start, int rows, int force_new) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, rows, force_new}, this, changeQuickRedirect, false, 36923, new Class[]{int.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The logged-in user's study_stage is read at call time and sent alongside the paging
        // arguments, so the list follows whichever user is current. force_new is passed through
        // unchanged.
        return api.getHomeWrappers(start, rows, force_new, FZLoginManager.getInstance().getUser().study_stage);
    }

    public Observable<FZResponse<List<FZTopBean>>> getTopPics(int width, int height, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{width, height, type}, this, changeQuickRedirect, false, 36922, new Class[]{int.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.homeIndexBagList(width, height, type);
    }

    public Observable<FZResponse<List<FZHomeFollow>>> getHomeFollows(int start, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 36920, new Class[]{int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.feedsFollow(start, rows);
    }

    public Observable<FZResponse<List<FZFriendInfo>>> getFriendRecommends(int start, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{start, rows}, this, changeQuickRedirect, false, 36921, new Class[]{int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return ((Observable) proxyResult.result);
        }
        return api.feedsRecomFollow(start, rows);
    }

    public Observable<FZResponse> getHomeConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36936, new Class[]{}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The request made here is birthdayDrawBirthdayGift, and its response comes back as a raw
        // FZResponse with no typed payload.
        return api.birthdayDrawBirthdayGift();
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> getCourseFilterTags() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36934, new Class[]{}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getCourseFilterTags();
    }

    public Observable<FZResponse<List<BirthdayGiftEntity>>> getBirthdayGifts() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 36935, new Class[]{}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getBirthdayGifts();
    }


    /**
     * The page argument is sent under the "start" key as-is; it is not converted to an item
     * offset.
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getShowModules(String tyid, String style, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tyid, style, page, pageSize}, this, changeQuickRedirect, false, 36928, new Class[]{String.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", page + "");
        params.put("rows", pageSize + "");
        // Start and rows are stringified. The tyid/style pair is added as one extra key only when
        // both are non-empty. For example, ("a", "b", 2, 20) gives {start=2, rows=20, a=b}, while
        // a null or empty style gives just {start=2, rows=20}.
        if (!TextUtils.isEmpty(tyid) && !TextUtils.isEmpty(style)) {
            params.put(tyid, style);
        }
        return api.studyShowSeleted(params);
    }

    /**
     * Builds the same parameter map as getShowModules, but calls getShowModuleWrappers, whose
     * items are whole wrappers rather than single Show entries.
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper>>> getShowModuleWrappers(String tyid, String style, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tyid, style, page, pageSize}, this, changeQuickRedirect, false, 36929, new Class[]{String.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", page + "");
        params.put("rows", pageSize + "");
        if (!TextUtils.isEmpty(tyid) && !TextUtils.isEmpty(style)) {
            params.put(tyid, style);
        }
        return api.getShowModuleWrappers(params);
    }

    /**
     * Parameters are built exactly as in getShowModules; only the endpoint differs.
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getFilteredShowModules(String tyid, String style, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tyid, style, page, pageSize}, this, changeQuickRedirect, false, 36925, new Class[]{String.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", page + "");
        params.put("rows", pageSize + "");
        if (!TextUtils.isEmpty(tyid) && !TextUtils.isEmpty(style)) {
            params.put(tyid, style);
        }
        return api.getFilteredShowModules(params);
    }

    /**
     * Same map building again, sent to getSortedShowModules.
     */
    public Observable<FZResponse<List<FZHomeShowModuleWrapper.Show>>> getSortedShowModules(String tyid, String style, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tyid, style, page, pageSize}, this, changeQuickRedirect, false, 36926, new Class[]{String.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", page + "");
        params.put("rows", pageSize + "");
        if (!TextUtils.isEmpty(tyid) && !TextUtils.isEmpty(style)) {
            params.put(tyid, style);
        }
        return api.getSortedShowModules(params);
    }

    public Observable<FZResponse<List<CooperationShowEntity>>> getCooperationShows(Map<String, String> subTags, String order, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subTags, order, page, pageSize}, this, changeQuickRedirect, false, 36932, new Class[]{Map.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable<FZResponse<List<CooperationShowEntity>>>) proxyResult.result;
        }
        // Unlike the other maps, this one holds Objects, so start and rows go out as boxed ints
        // rather than strings, and a null order is stored as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("sort", order);
        params.put("start", page);
        params.put("rows", pageSize);
        // subTags are copied last, so a key such as "sort" or "start" inside them overrides the
        // value set above. A null subTags makes putAll throw NullPointerException, which is not
        // caught here.
        params.putAll(subTags);
        return api.getCooperationShows(params);
    }

    public Observable<FZResponse> getShowDetail(String showId, String showUid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showId, showUid}, this, changeQuickRedirect, false, 36930, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("show_id", showId);
        params.put("show_uid", showUid);
        // type is fixed to "1" for every detail request; showId and showUid are stored even when
        // null.
        params.put("type", "1");
        return api.getShowDetail(params);
    }

    public Observable<FZResponse<List<FZHomeWrapper.Course>>> getRoleCourses(Map<String, String> subTags, String sort, int page, int pageSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subTags, sort, page, pageSize}, this, changeQuickRedirect, false, 36933, new Class[]{Map.class, String.class, int.class, int.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable<FZResponse<List<FZHomeWrapper.Course>>>) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sort", sort);
        params.put("start", page + "");
        params.put("rows", pageSize + "");
        // role is preset to "4", but putAll runs afterwards, so subTags {role=2} would send role=2
        // instead. The same holds for sort, start and rows.
        params.put("role", "4");
        params.putAll(subTags);

        return api.courseGetCourseListQuery(params);
    }

}
