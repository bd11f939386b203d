/*
 * Contract for the lesson list of an audio course, paged through the shared list contract. The
 * presenter is handed the course detail by setCourseDetail. It loads, reloads and sorts lessons,
 * restores progress and reports counts to an AudioCountListener. The view shows the list or
 * refreshes a single row.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.presenter.FZFmCourseContentPresenter;
import refactor.common.base.FZListDataContract;

public interface FZFmCourseContentContract {
    interface Presenter extends FZListDataContract.Presenter<FZFmCourseContent> {

        void playAudio(int position);

        void setCourseDetail(FZFmCourseDetail detail);

        FZFmCourseDetail getFmCourseDetail();

        void unlockAllIfBought();

        void restoreProgress();

        void loadContents();

        /**
         * page names one page to fetch again, instead of reloading the whole list.
         */
        void reloadPage(int page);

        /**
         * 0: lessons in course order, 1: last lesson first.
         */
        void sortBy(int order);

        void setAudioCountListener(FZFmCourseContentPresenter.AudioCountListener onAudioCountListener);
    }

    interface View extends FZListDataContract.View<Presenter> {

        void showContentList(List<FZFmCourseContent> data);

        void refreshItem(int index);
    }
}
