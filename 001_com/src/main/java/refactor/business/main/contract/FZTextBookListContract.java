package refactor.business.main.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * The textbooks of one grade and publisher, to pick one from.
 */
public interface FZTextBookListContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {

        int getGrade();

        /**
         * Name of the publisher.
         */
        String getPublisher();
    }
}
