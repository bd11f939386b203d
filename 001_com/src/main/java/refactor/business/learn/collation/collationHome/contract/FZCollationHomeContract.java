/*
 * Declares the interfaces a collation home screen and its presenter talk through. The view is told
 * to redraw pages, lessons, play state and repeat status. The presenter holds the book, the
 * detail, the lesson list and the current lesson id, and it drives repeat playback through start,
 * continue, pause and stop.
 */
package refactor.business.learn.collation.collationHome.contract;

import java.util.ArrayList;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZCollationHomeContract {

    interface IView extends FZIBaseView<IPresenter> {

        void showPageList();

        void refreshLessons();

        void updatePlayState();

        void showRepeatStatus();

    }

    interface IPresenter extends FZIBasePresenter {

        FZCollationData.BookBean getBook();

        FZCollationLesson getCurLession();

        FZCollationDetail getDetail();

        String getLessionId();

        ArrayList<FZCollationLesson> getLessons();

        boolean isRepeats();

        int lessonFristPagePosition();

        /**
         * Takes a track from the nested book page data, the same BookBean type that getBook
         * returns.
         */
        void onSelecteTrack(FZCollationData.BookBean.PageBean.TrackBean trackBean);

        void setLessionId(String lessionId);

        void startRepeats(int repeat);

        void continueRepeats();

        void stopRepeats();

        void puaseRepeats();

        int pagePosition(String id);
    }
}
