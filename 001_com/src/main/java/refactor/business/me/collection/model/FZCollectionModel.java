/*
 * Builds the requests behind the collection screens. Each method returns the Observable from one
 * call on the inherited api without subscribing to it, so callers decide when to subscribe. Paged
 * methods pass start and rows through unchanged, and keyword methods pass the search keyword as
 * given. Deletions send comma-joined ids under the collect_id key, while adding a folder
 * collection sends the folder id as tyid with type category.
 */
package refactor.business.me.collection.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.learn.model.bean.FZCollection;
import refactor.business.learn.model.bean.FZFmCourse;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.model.bean.FZCollectionAlbum;
import refactor.business.me.collection.model.bean.FZCollectionCourse;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.business.me.collection.model.bean.FZMyDubCateBean;
import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 我的收藏
 */
public class FZCollectionModel extends FZBaseModel {

    /**
     * Uses the same albumRecommend call as getRecommendAlbums, so the two return the same data for
     * the same paging.
     */
    public Observable<FZResponse<List<FZHomeWrapper.Album>>> getCollectHomeAlbums(int start, int rows) {
        return api.albumRecommend(start, rows);
    }

    /**
     * Uses the same courseRecommend call as getRecommendCourses.
     */
    public Observable<FZResponse<List<FZHomeWrapper.Course>>> getCollectHomeCourses(int start, int rows) {
        return api.courseRecommend(start, rows);
    }

    public Observable<FZResponse<List<FZHomeWrapper.Album>>> getRecommendAlbums(int start, int rows) {
        return api.albumRecommend(start, rows);
    }

    public Observable<FZResponse<List<FZHomeWrapper.Course>>> getRecommendCourses(int start, int rows) {
        return api.courseRecommend(start, rows);
    }

    /**
     * 删除课程收藏, ids 以逗号分隔
     */
    public Observable<FZResponse> checkCollect(String ids) {
        // Delegates to deleteCollect, so the two are interchangeable; for example, ids "12,15" is
        // sent as collect_id 12,15 to courseDeleteCollect.
        return deleteCollect(ids);
    }

    public Observable<FZResponse> deleteCollect(String ids) {
        Map<String, String> params = new HashMap<>();
        params.put("collect_id", ids);
        return api.courseDeleteCollect(params);
    }

    /**
     * 删除收藏(音频、专栏、录播课), ids 以逗号分隔
     */
    public Observable<FZResponse> removeCollect(String ids) {
        // Uses the same collect_id parameter as deleteCollect, but sends it through userDelCollect
        // instead of courseDeleteCollect.
        Map<String, String> params = new HashMap<>();
        params.put("collect_id", ids);
        return api.userDelCollect(params);
    }

    /**
     * 收藏配音收藏夹
     */
    public Observable<FZResponse<FZCollection>> collect(String id) {
        Map<String, String> params = new HashMap<>();
        // The fixed type value category goes with every call, and the response body is an
        // FZCollection.
        params.put("tyid", id);
        params.put("type", "category");
        return api.userAddCollect(params);
    }

    public Observable<FZResponse> cancelCollect(String id) {
        Map<String, String> params = new HashMap<>();
        // Sends a single id through the same userDelCollect call as removeCollect.
        params.put("collect_id", id);
        return api.userDelCollect(params);
    }

    public Observable<FZResponse<FZMyDubCateBean>> getDubCategory(int categoryId) {
        return api.memberMyDubCate(categoryId);
    }

    public Observable<FZResponse<List<FZCollectionCourseAlbum>>> getCollectCourseAlbums(String keyword, int start, int rows) {
        return api.courseMyCourses(keyword, start, rows);
    }

    public Observable<FZResponse<List<FZCollectionCourse>>> getCollectCourses(String keyword, int start, int rows) {
        return api.courseMyCollect(keyword, start, rows);
    }

    public Observable<FZResponse<List<FZCollectionCourse>>> getCollectCourses(String keyword, int start, int rows,
                                                                             int categoryId) {
        // Takes the same paging and keyword as the overload above, plus a categoryId passed to
        // courseMyCollectCategory.
        return api.courseMyCollectCategory(keyword, start, rows, categoryId);
    }

    public Observable<FZResponse<List<FZCollectionAlbum>>> getCollectAlbums(String keyword, int start, int rows) {
        // Passes null as the fourth argument, where getCollectAlbumsByType passes isWithSubString.
        return api.albumMyCollect(keyword, start, rows, null);
    }

    public Observable<FZResponse<List<FZCollectionAlbum>>> getCollectAlbumsByType(String keyword, int start, int rows,
                                                                                 String isWithSubString) {
        return api.albumMyCollect(keyword, start, rows, isWithSubString);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getCollectFmCourses(String keyword, int start, int rows,
                                                                       String isWithSubString) {
        return api.audioLessonMyCollect(keyword, start, rows, isWithSubString);
    }

    public Observable<FZResponse<List<FZFmCourse>>> getFmCourses(int start, int rows) {
        // The 2 is a fixed first argument to audioLessonRecommend; only start and rows vary.
        return api.audioLessonRecommend(2, start, rows);
    }

    public Observable<FZResponse<List<FZSpecialCol>>> getSpecialCols(int start, int rows) {
        return api.weeklyColumnRecommend(start, rows);
    }

    public Observable<FZResponse<List<FZSpecialCol>>> getCollectSpecialCols(String keyword, int start, int rows) {
        return api.weeklyColumnMyCollect(keyword, start, rows);
    }

    public Observable<FZResponse<List<FZTV>>> getTvs(int start, int rows) {
        // Likewise, the 3 is a fixed first argument to recordList.
        return api.recordList(3, start, rows);
    }

    public Observable<FZResponse<List<FZTV>>> getCollectTvs(String keyword, int start, int rows) {
        return api.recordMyCollect(keyword, start, rows);
    }

    public Observable<FZResponse<List<FZPraiseBean>>> getPraises(int start, int rows) {
        // Pages the praised works without a keyword, unlike the collection lists above.
        return api.showNewSupportShow(start, rows);
    }
}
