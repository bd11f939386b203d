/*
 * Declares the remote calls of the dub module as an interface that also inherits DubDataSource, so
 * one implementation has to supply both sets of methods. Every call returns an RxJava Single,
 * which delivers either one Response or one error to its subscriber. List endpoints wrap a List in
 * the Response, while several write-style calls return a raw Response with no payload type. Paged
 * calls take an int page and an int page size; checkCollect alone takes a page, as a String, and
 * no size.
 */
package com.fz.module.dub.data.source.remote;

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
import com.fz.module.dub.data.source.DubDataSource;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.fz.module.dub.originalVideo.bean.CateAddBean;
import com.fz.module.dub.originalVideo.bean.CateBean;
import com.fz.module.dub.originalVideo.bean.CheckCollectBean;
import com.fz.module.dub.originalVideo.bean.SelectCollectBean;
import com.fz.module.dub.works.data.BasicHtmlEntity;
import com.fz.module.dub.works.data.WorkTopEntity;

import io.reactivex.Single;

import java.util.List;

public interface IDubRemoteDataSource extends DubDataSource {

    /**
     * Takes the category id as an int, while getCoursesPage, getRankCourses and getCateList take
     * it as a String, so callers must convert to match each method.
     */
    Single<Response<List<WorkTopEntity.TopicEntity>>> getTopics(int category_id);

    Single<Response<BasicHtmlEntity>> getBasicHtml();

    Single<Response<WorkTopEntity>> getWorkTop();

    Single<Response<List<CourseEntity>>> getCoursesPage(String categoryId,
                                                        int page, int pageSize);

    Single<Response<List<MoreShowEntity>>> getMoreShows(String showId,
                                                         int page,
                                                         int pageSize);

    /**
     * A raw Response carries no typed payload, so a caller that reads data from it must cast; the
     * same holds for every other untyped Response method here.
     */
    Single<Response> removeShow(String courseId);

    Single<Response<ShowDetailEntity>> getShowDetail(String topicID);

    Single<Response<CourseDetailEntity>> getCourseDetail(String categoryId,
                                                         String showId);

    Single<Response<TranslateWordEntity>> translateWord(String word);

    /**
     * courseId and content are both Strings, so swapping them still compiles; callers must keep
     * the declared order.
     */
    Single<Response> updateStatus(String courseId, String content,
                                  int type);

    /**
     * Both ids are adjacent Strings, so a swapped call still compiles; the order is category,
     * parent, then page and page size.
     */
    Single<Response<List<CateBean>>> getCateList(String category_id,
                                                   String parent_id,
                                                   int page,
                                                   int page_size);

    /**
     * Five of the six arguments are Strings, with the int bookNumber third; implementation and
     * callers must agree on this exact order, because the compiler cannot catch swapped Strings.
     */
    Single<Response<CateAddBean>> addCate(String className,
                                              String parentClassId,
                                              int bookNumber,
                                              String poster,
                                              String synopsis,
                                              String verify);

    Single<Response<SelectCollectBean>> selectCollect(String cate_id,
                                                         String book_id,
                                                         String verify);

    /**
     * The boolean recommend sits between the two String ids and the paging ints, and the String
     * type comes last.
     */
    Single<Response<List<CourseRecommendEntity>>> getRecommendCourses(String userId,
                                                                      String fromShowId,
                                                                      boolean recommend,
                                                                      int page,
                                                                      int pageSize,
                                                                      String type);

    Single<Response<List<OpenVipAdEntity>>> getOpenVipAds();

    Single<Response> queryResult(String albumId);

    Single<Response<List<RankCategoryEntity>>> getRankCategories();

    Single<Response<List<RankTimeEntity>>> getRankTimes();

    Single<Response<List<CourseRankEntity>>> getRankCourses(String categoryId,
                                                            int page,
                                                            int pageSize);

    /**
     * Has exactly the same parameter list as getRankCourses, so the two are told apart only by
     * name; getCommentsPage and getComments are paired the same way.
     */
    Single<Response<List<CourseRankEntity>>> getRankCoursesPage(String categoryId,
                                                               int page,
                                                               int pageSize);

    Single<Response> deleteComment(String collectId);

    /**
     * Unlike the paged lists, page is a String here and no page size is passed.
     */
    Single<Response<CheckCollectBean>> checkCollect(String categoryId,
                                                    String page);

    Single<Response<List<CommentEntity>>> getComments(String showId,
                                                      int page,
                                                      int pageSize);

    Single<Response<List<CommentEntity>>> getCommentsPage(String showId,
                                                     int page,
                                                     int pageSize);

    /**
     * Adds a text comment to a show; showUid is the show's author.
     */
    Single<Response> addComment(String showId, String showUid, String comment);

    Single<Response<CourseDetailAdEntity>> getCourseDetailAd(String area);

    Single<Response<AlbumBindCourseEntity>> getAlbumBindCourse(String albumId);

    /**
     * showId and showUid are both Strings, the same pair addComment takes before its comment text;
     * a swapped call compiles silently.
     */
    Single<Response> updateCollect(String showId,
                                   String showUid);

    Single<Response<List<NotifyMessageBean>>> getNotifyMessages();

    Single<Response> reportAd(String id,
                                   String field);

    /**
     * Page and page size come first here, followed by three Strings whose order the compiler
     * cannot check.
     */
    Single<Response<List<RankShowEntity>>> getRankShows(int page,
                                                        int pageSize,
                                                        String categoryId,
                                                        String moduleId,
                                                        String sort);

    /**
     * Puts paging before the show id, the reverse of getComments and getMoreShows, which take the
     * id first.
     */
    Single<Response<List<ShowDubbedUserEntity>>> getDubbedUsers(int page,
                                                                int page_size,
                                                                String showId);

    Single<Response> removeDraft(String showId);

    Single<Response> recommendShow(String showId);
}
