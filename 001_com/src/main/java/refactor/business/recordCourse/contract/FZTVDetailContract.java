package refactor.business.recordCourse.contract;

import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;

/**
 * TV course detail: the course, the video playing and that video's comments.
 */
public interface FZTVDetailContract {

    interface IView extends FZBaseCommentContract.IView<IPresenter> {

        /**
         * The course and its current video are loaded.
         */
        void onDataLoaded();
    }

    interface IPresenter extends FZBaseCommentContract.IPresenter {

        void loadDetail();

        FZTV getTV();

        FZTVVideo getCurrentVideo();

        void setCurrentVideo(FZTVVideo video);

        /**
         * The course was bought: every video is unlocked.
         */
        void markAllBought();

        void applyCoupon(String number);

        /**
         * Tells the server the video is being watched.
         */
        void addPlayRecord(String videoId);
    }
}
