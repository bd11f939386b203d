package refactor.business.recordCourse.contract;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZListDataContract;

/**
 * Videos of a category, or the fixed episode list of one course.
 */
public interface FZTVSelectionsContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        /**
         * The tag shown on videos that must be bought.
         */
        String getVideoTag();
    }

    interface IPresenter extends FZListDataContract.Presenter<FZICourseVideo> {

        /**
         * True when the list is the given episodes of one course rather than a category's videos.
         */
        boolean isFixedList();
    }
}
