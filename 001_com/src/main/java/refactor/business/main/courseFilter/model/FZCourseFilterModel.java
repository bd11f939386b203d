/*
 * Chooses which server endpoint to call for the course filter screen, based on a tab type string,
 * and returns its request as an rx Observable. The request API is taken once from the FZNetManager
 * singleton in the constructor and reused by every load method. No method subscribes, so the
 * caller decides when each request runs and handles its FZResponse.
 */
package refactor.business.main.courseFilter.model;

import java.util.HashMap;
import java.util.List;

import refactor.business.main.courseFilter.model.bean.FZCourseFilterTag;
import refactor.business.main.home.model.bean.FZHomeBlueCourse;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 筛选Model
 */
public class FZCourseFilterModel {

    private FZRequestApi requestApi;

    public FZRequestApi getRequestApi() {
        return requestApi;
    }

    public FZCourseFilterModel() {
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    // 加载tag列表
    public Observable<FZResponse<List<FZCourseFilterTag>>> loadFilterTags(String tabType, String vipType) {
        // tabType must not be null, because the first two checks call equals on it. The other
        // three checks put the literal first.
        if (tabType.equals("course") ||
                tabType.equals("month_hot_course") ||
                tabType.equals("cooperate_show") ||
                "limit_free".equals(tabType) ||//限免
                "second_learn".equals(tabType)
        ) {
            // The course filter sends vipType as the second argument and null as the third.
            // Example: "limit_free" leads to basicCates("course", vipType, null).
            return requestApi.basicCates("course", vipType, null);//课程的筛选栏
        }
        // Every other tab type falls through to here and gets the album filter, with vipType moved
        // to the third argument.
        return requestApi.basicCates("album", null, vipType);//VIP课的筛选栏
    }

    // 加载课程列表
    public Observable<FZResponse<List<FZHomeWrapper.Course>>> loadCourses(HashMap<String, String> params, String tabType) {
        // Only these two tab types get their own endpoint. Any other value, including "course",
        // uses the general course list query with the same params.
        if (tabType.equals("month_hot_course")) {
            return requestApi.getMonthHotCourses(params);//本月热门接口
        } else if ("daily_recom".equals(tabType)) {
            return requestApi.getDailyRecommendCourses(params);//每日精选接口
        } else {
            return requestApi.courseGetCourseListQuery(params);//课程接口
        }
    }

    public Observable<FZResponse<List<FZHomeBlueCourse>>> loadBlueCourses(HashMap<String, String> params) {
        return requestApi.getBlueCourses(params);
    }

    // 加载VIP课列表
    public Observable<FZResponse<List<FZHomeWrapper.Album>>> loadAlbums(HashMap<String, String> params) {
        return requestApi.albumGetAlbumListMap(params);
    }
}
