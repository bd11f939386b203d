/*
 * Declares the main-course module's remote operations as RxJava Single sources, each emitting
 * exactly one Response wrapper or an error. Read calls carry a typed payload such as course lists,
 * lesson details, group bookings, posters or wrong-answer books. Submit, report, move and remove
 * calls return a raw Response with no declared payload type. Paged list calls take a start
 * position plus a rows count, and no call depends on another having run first.
 */
package com.fz.module.maincourse.data.source.remote;

import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.courseList.MainCourse;
import com.fz.module.maincourse.coursePoster.MainCoursePoster;
import com.fz.module.maincourse.data.Response;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.maincourse.data.entity.MainCourseHomeEntity;
import com.fz.module.maincourse.data.entity.MainCoursePackageEntity;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;
import com.fz.module.maincourse.data.entity.MyMainCourseEntity;
import com.fz.module.maincourse.data.entity.RecordAnswerEntity;
import com.fz.module.maincourse.data.entity.VideoQuestionEntity;
import com.fz.module.maincourse.lessonList.MainCourseLesson;
import com.fz.module.maincourse.lessonVideo.LessonDetail;
import com.fz.module.maincourse.moreMainCourse.MainCourseCategory;
import com.fz.module.maincourse.moreMainCourseList.MoreMainCourse;
import com.fz.module.maincourse.prepare.MainLessonCheckEntity;
import com.fz.module.maincourse.purchasedList.PurchasedMainCourse;
import com.fz.module.maincourse.wrongBook.WrongBook;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract for fetching and posting main-course data; each method returns a Single, so the work it
 * represents is started by subscribing.
 */
public interface IMainCourseRemoteDataSource {
    Single<Response<List<MyGroupBookingEntity>>> getMyGroupBookings();

    /**
     * start and rows page through the course list; rows sets the page size and start where that
     * page begins.
     */
    Single<Response<List<MainCourse>>> getMainCourses(int start, int rows);

    /**
     * categoryId narrows the purchased courses to one category on top of the same start and rows
     * paging.
     */
    Single<Response<List<PurchasedMainCourse>>> getPurchasedCourses(int start, int rows, String categoryId);

    Single<Response<LessonDetail>> getLessonDetail(String lessonId);

    Single<Response<List<MoreMainCourse>>> searchMainCourses(String keyword, int start, int rows);

    /**
     * grade and term are plain ints combined with the category filter and the paging values.
     */
    Single<Response<List<MoreMainCourse>>> getMoreMainCourses(String categoryId, int grade, int term, int start, int rows);

    /**
     * rows is a String here, unlike the int rows of the other list methods, so callers must format
     * the number themselves.
     */
    Single<Response<List<GroupBookingEntity>>> getGroupBookings(String courseId, String rows);

    Single<Response> submitLessonResult(String lessonId, String type, int scorePercent);

    Single<Response> submitFeedback(String mainCourseId, String unitId, int effect, int style, int experience, String content, String audioUrl);

    Single<Response> submitLessonData(String type, String cloudID, String lessonId);

    Single<Response> submitLessonAnswer(String lessonId, String lessonData, String type, final boolean reportWrongItems);

    Single<Response<GroupBookingDetailEntity>> getGroupBookingDetail(String pid);

    /**
     * Pages through a member's courses by pageNumber and pageSize instead of the start and rows
     * names used elsewhere.
     */
    Single<Response<List<MyMainCourseEntity>>> getMyMainCourses(String memberId, int pageNumber, int pageSize);

    Single<Response> joinCommunity(String courseId, String courseType);

    Single<Response<VideoQuestionEntity>> getVideoQuestion(String lessonId);

    Single<Response<List<MainCourseLesson>>> getMainCourseLessons(String mainCourseId, String unitId);

    Single<Response<List<RecordAnswerEntity>>> getRecordAnswers(String exerciseId);

    Single<Response<MainCoursePoster>> getLessonPoster(String mainCourseId, String lessonId);

    Single<Response<List<WrongBook>>> getWrongBooks(String courseId);

    Single<Response<MainLessonCheckEntity>> checkMainCourse(String mainCourseId);

    Single<Response> submitLessonCheck(String checkType, String lessonId);

    Single<Response<List<MainCoursePackageEntity>>> getCoursePackages(String mainCourseId);

    Single<Response<List<MainCourseCategory>>> getMainCourseCategories(String categoryId);

    Single<Response<MainCourseDetail>> getMainCourseDetail(String mainCourseId);

    Single<Response<MainCourseHomeEntity>> getMainCourseHome(String mainCourseId);

    /**
     * The whole record to move travels as one string argument.
     */
    Single<Response> moveErrorRecord(String data);

    Single<Response> removeMainCourseItem(String id);

    Single<Response> clearMainCourseItem(String id);
}
