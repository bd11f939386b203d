/*
 * Defines how the course detail screen and its presenter talk. The presenter serves list data and
 * the current course and video, and handles buying, view reporting, collecting, and adding, liking
 * and deleting comments. The view is told when a video or comment should show, when a comment was
 * added or selected, and when a collect or purchase succeeded.
 */
package refactor.business.recordCourse.contract;

import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.FZIComment;

public interface FZRecordCourseDetailContact {

    interface DetailView extends FZListDataContract.View<IPresenter> {

        void showCourseVideo(FZRecordCourse videoDetail, FZRecordCourseVideo video);

        void showComment(FZIComment comment);

        void showCommentAdded(String id);

        void showSelectedComment(FZIComment comment);

        void showCollected();

        void showBuySuccess();
    }

    interface IPresenter extends FZListDataContract.Presenter<Object> {

        FZRecordCourseVideo getCurCourseVideo();

        /**
         * 获取课程详情
         */
        FZRecordCourse getCourse();

        void buyCourseSuc();

        //刷新课程及video
        void refreshCourseVideo(FZRecordCourseVideo video);

        void reportTVViews(String tvUId);

        void setCurSelectComment(FZIComment comment);

        void delComment();

        void delCollect();

        void collect();

        void suportComment(String commentId);

        void addComment(String content);

    }
}
