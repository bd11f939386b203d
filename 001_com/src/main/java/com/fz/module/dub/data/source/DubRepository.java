/*
 * Combines a remote and a local course data source behind one object that implements both of their
 * interfaces, handed out as a process-wide singleton. The constructor is private, so getInstance
 * is the only way to obtain it. Nearly every method forwards its arguments unchanged to one side:
 * course-cache writes and the open-VIP ad accessors go to the local source, and everything else
 * goes to the remote source. loadCourses is the one method that uses both sources. It reads the
 * local cache first, falls back to the network, and writes fetched courses back locally.
 */
package com.fz.module.dub.data.source;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CommentEntity;
import com.fz.module.dub.data.entity.CourseDetailAdEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.CourseEntity;
import com.fz.module.dub.data.entity.CourseRankEntity;
import com.fz.module.dub.data.entity.CourseRecommendEntity;
import com.fz.module.dub.data.entity.MoreShowEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.entity.RankCategoryEntity;
import com.fz.module.dub.data.entity.RankShowEntity;
import com.fz.module.dub.data.entity.RankTimeEntity;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.fz.module.dub.data.entity.ShowDubbedUserEntity;
import com.fz.module.dub.data.entity.TranslateWordEntity;
import com.fz.module.dub.data.source.local.IDubLocalDataSource;
import com.fz.module.dub.data.source.remote.IDubRemoteDataSource;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateAddBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.bean.CheckCollectBean;
import com.fz.module.dub.originalVideo.bean.SelectCollectBean;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.dub.works.data.WorkTopEntity;

import io.reactivex.Single;

import java.util.List;

public class DubRepository implements IDubRemoteDataSource, IDubLocalDataSource {
    /**
     * Shared by all callers; created lazily on the first getInstance call and never replaced.
     */
    private static DubRepository instance;

    /**
     * Receives every network-backed call; set once in the constructor.
     */
    private final IDubRemoteDataSource remoteSource;
    /**
     * Receives the course cache and open-VIP ad calls, and serves the first step of loadCourses.
     */
    private final IDubLocalDataSource localSource;

    private DubRepository(IDubRemoteDataSource remoteSource, IDubLocalDataSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Only the first call's sources are used; later calls return the existing instance and ignore
     * their arguments, so passing different sources afterwards has no effect.
     */
    public static DubRepository getInstance(IDubRemoteDataSource remote, IDubLocalDataSource localSource) {
        if (instance == null) {
            instance = new DubRepository(remote, localSource);
        }
        return instance;
    }

    /**
     * The local query is always subscribed first, and the remote query only runs inside its
     * flatMap; an error from either Single passes straight to the subscriber, and a remote error
     * leaves the cache untouched.
     */
    @Override
    public Single<Response<List<CourseEntity>>> loadCourses(String channelId, int page, int pageSize, String sort) {
        // Serve the local cache when it holds at least two courses, otherwise fetch remotely and store the result
        return localSource.loadCourses(channelId, page, pageSize, sort)
                .flatMap(cacheResult -> {
                    // The data list of the local response decides the branch; when the cache is
                    // used, the whole local Response is emitted as is.
                    List<CourseEntity> cache = cacheResult.data;
                    // For example, a cache holding one course fails the size check and triggers a
                    // remote fetch, while a cache holding three is returned without any network
                    // call.
                    if (FZUtils.isNotEmpty(cache) && cache.size() >= 2)
                        return Single.just(cacheResult);
                    else
                        return remoteSource.loadCourses(channelId, page, pageSize, sort)
                                .flatMap(result -> {
                                    // A remote response with null data is still emitted but
                                    // nothing is cached; otherwise the courses are stored
                                    // synchronously before the result reaches the subscriber.
                                    if (result.data != null) {
                                        localSource.addCourses(result.data);
                                    }
                                    return Single.just(result);
                                });
                });
    }

    @Override
    public Single<Response<List<CourseEntity>>> getCoursesPage(String channelId, int page, int pageSize) {
        // Unlike loadCourses, this goes straight to the network and does not store the returned
        // page locally.
        return remoteSource.getCoursesPage(channelId, page, pageSize);
    }

    @Override
    public void addCourses(List<CourseEntity> entities) {
        // Cache writes and removals go only to the local source; the remote side is not told.
        localSource.addCourses(entities);
    }

    @Override
    public void removeCourse(CourseEntity entity) {
        localSource.removeCourse(entity);
    }

    @Override
    public Single<Response<CourseDetailEntity>> getCourseDetail(String userId, String courseId) {
        return remoteSource.getCourseDetail(userId, courseId);
    }

    @Override
    public Single<Response<CheckCollectBean>> checkCollect(String courseId, String userId) {
        return remoteSource.checkCollect(courseId, userId);
    }

    @Override
    public Single<Response<TranslateWordEntity>> translateWord(String word) {
        return remoteSource.translateWord(word);
    }

    @Override
    public Single<Response<SelectCollectBean>> selectCollect(String courseId, String userId, String ids) {
        return remoteSource.selectCollect(courseId, userId, ids);
    }

    @Override
    public Single<Response<List<CateBean>>> getCateList(String userId, String channelId, int page, int pagesize) {
        return remoteSource.getCateList(userId, channelId, page, pagesize);
    }

    @Override
    public Single<Response<CateAddBean>> addCate(String userId, String channelId, int order, String name,
                                                 String description, String tagsOrder) {
        return remoteSource.addCate(userId, channelId, order, name, description, tagsOrder);
    }

    /**
     * Untyped Response, as for the other action calls such as removeDraft, addComment and
     * deleteComment.
     */
    @Override
    public Single<Response> queryResult(String userId) {
        return remoteSource.queryResult(userId);
    }

    @Override
    public Single<Response<BasicHtmlEntity>> getBasicHtml() {
        return remoteSource.getBasicHtml();
    }

    @Override
    public Single<Response<CourseDetailAdEntity>> getCourseDetailAd(String courseId) {
        return remoteSource.getCourseDetailAd(courseId);
    }

    @Override
    public Single<Response<List<OpenVipAdEntity>>> getOpenVipAds() {
        return remoteSource.getOpenVipAds();
    }

    /**
     * Synchronous read from the local store, unlike getOpenVipAds, which fetches the ad list
     * asynchronously from the remote source.
     */
    @Override
    public OpenVipAdEntity getOpenVipAd() {
        return localSource.getOpenVipAd();
    }

    @Override
    public void setOpenVipAd(OpenVipAdEntity entity) {
        // Stores the chosen ad locally only; nothing is sent to the remote source.
        localSource.setOpenVipAd(entity);
    }

    @Override
    public void clearCourses() {
        // Empties only the local course cache, which loadCourses reads first.
        localSource.clearCourses();
    }

    @Override
    public Single<Response<List<NotifyMessageBean>>> getNotifyMessages() {
        return remoteSource.getNotifyMessages();
    }

    @Override
    public Single<Response> removeDraft(String workId) {
        return remoteSource.removeDraft(workId);
    }

    @Override
    public Single<Response<List<WorkTopEntity.TopicEntity>>> getTopics(int page) {
        return remoteSource.getTopics(page);
    }

    @Override
    public Single<Response<List<ShowDubbedUserEntity>>> getDubbedUsers(int page, int pageSize, String userId) {
        return remoteSource.getDubbedUsers(page, pageSize, userId);
    }

    @Override
    public Single<Response<WorkTopEntity>> getWorkTop() {
        return remoteSource.getWorkTop();
    }

    @Override
    public Single<Response<AlbumBindCourseEntity>> getAlbumBindCourse(String albumId) {
        return remoteSource.getAlbumBindCourse(albumId);
    }

    @Override
    public Single<Response<ShowDetailEntity>> getShowDetail(String showId) {
        return remoteSource.getShowDetail(showId);
    }

    @Override
    public Single<Response<List<CommentEntity>>> getComments(String showId, int lastId, int pageSize) {
        // Pages by the id of the last comment already loaded, whereas getCommentsPage below pages
        // by page number; both pass their values through unchanged.
        return remoteSource.getComments(showId, lastId, pageSize);
    }

    @Override
    public Single<Response<List<CommentEntity>>> getCommentsPage(String showId, int page, int pageSize) {
        return remoteSource.getCommentsPage(showId, page, pageSize);
    }

    @Override
    public Single<Response> addComment(String showId, String showUid, String comment) {
        return remoteSource.addComment(showId, showUid, comment);
    }

    @Override
    public Single<Response<List<MoreShowEntity>>> getMoreShows(String showId, int lastId, int pageSize) {
        // Also cursor-based, using lastId like getComments.
        return remoteSource.getMoreShows(showId, lastId, pageSize);
    }

    @Override
    public Single<Response> updateCollect(String showId, String courseId) {
        return remoteSource.updateCollect(showId, courseId);
    }

    @Override
    public Single<Response> deleteComment(String commentId) {
        return remoteSource.deleteComment(commentId);
    }

    @Override
    public Single<Response> reportAd(String id, String field) {
        return remoteSource.reportAd(id, field);
    }

    @Override
    public Single<Response> removeShow(String showId) {
        return remoteSource.removeShow(showId);
    }

    @Override
    public Single<Response> recommendShow(String showId) {
        return remoteSource.recommendShow(showId);
    }

    @Override
    public Single<Response<List<RankCategoryEntity>>> getRankCategories() {
        return remoteSource.getRankCategories();
    }

    @Override
    public Single<Response<List<RankTimeEntity>>> getRankTimes() {
        return remoteSource.getRankTimes();
    }

    @Override
    public Single<Response<List<CourseRankEntity>>> getRankCourses(String type, int page, int pageSize) {
        return remoteSource.getRankCourses(type, page, pageSize);
    }

    @Override
    public Single<Response<List<CourseRankEntity>>> getRankCoursesPage(String type, int page, int pageSize) {
        // Takes the same arguments as getRankCourses but sends them to a separate remote call.
        return remoteSource.getRankCoursesPage(type, page, pageSize);
    }

    @Override
    public Single<Response<List<RankShowEntity>>> getRankShows(int page, int pageSize,
                                                               String userId, String timeId, String type) {
        // All five arguments are passed through in the same order to the remote source.
        return remoteSource.getRankShows(page, pageSize, userId, timeId, type);
    }

    @Override
    public Single<Response> updateStatus(String workId, String userId, int status) {
        // The status code is passed as given; the repository does not check its range.
        return remoteSource.updateStatus(workId, userId, status);
    }

    @Override
    public Single<Response<List<CourseRecommendEntity>>> getRecommendCourses(
            String subjectCode, String gradeCode, boolean firstRequest, int page, int pagesize, String sort) {
        // The firstRequest flag and sort value go to the remote source unchanged; these
        // recommendations are never cached locally.
        return remoteSource.getRecommendCourses(subjectCode, gradeCode,firstRequest, page, pagesize, sort);
    }
}
