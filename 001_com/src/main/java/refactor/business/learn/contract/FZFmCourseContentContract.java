package refactor.business.learn.contract;

import refactor.business.learn.model.bean.FZFmCourseContent;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.learn.presenter.FZFmCourseContentPresenter;
import refactor.common.base.FZListDataContract;

/**
 * List contract for a course's audio contents; the presenter needs the course detail to know the
 * buy state.
 */
public interface FZFmCourseContentContract {
    interface Presenter extends FZListDataContract.Presenter<FZFmCourseContent> {
        void play(int position);

        void setFmCourseDetail(FZFmCourseDetail detail);

        FZFmCourseDetail getFmCourseDetail();

        boolean isBuy();

        void updateBuyStatus();

        void updateList();

        /**
         * The listener is the type nested in FZFmCourseContentPresenter, so this contract depends
         * on that class.
         */
        void setAudioCountListener(FZFmCourseContentPresenter.AudioCountListener onAudioCountListener);
    }

    interface View extends FZListDataContract.View<Presenter> {
        /**
         * Refreshes only the audio row at position.
         */
        void notifyAudioChanged(int position);
    }
}
