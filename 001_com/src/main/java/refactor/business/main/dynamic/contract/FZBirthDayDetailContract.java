package refactor.business.main.dynamic.contract;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.model.bean.FZIComment;

/**
 * Contract for the birthday detail screen, a list with comments and support.
 */
public interface FZBirthDayDetailContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        void showEmptyDetail();

        void showSupportState(boolean support);

    }

    /**
     * Items are typed as Object, so the list can mix item kinds.
     */
    interface IPresenter extends FZListDataContract.Presenter<Object> {

        void addComment(String refIid);

        void setCurSelectComment(FZIComment curSelectComment);

        /**
         * Deletes the comment set by setCurSelectComment.
         */
        void delComment();

        void suport();

        void cancleSuport();

        FZBirthDayDetail getDetail();
    }

}
