package refactor.business.main.dynamic.contract;

import refactor.business.main.dynamic.model.bean.FZBirthDayDetail;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.model.bean.FZIComment;

/**
 * Contract for the birthday detail screen, a list with comments and support.
 */
public interface FZBirthDayDetailContract {

    interface IView extends FZListDataContract.View<IPresenter> {

        /**
         * False while the birthday has no comments yet.
         */
        void setHeaderState(boolean state);

        void refreshCommentList();
    }

    /**
     * Items are typed as Object, so the list can mix item kinds.
     */
    interface IPresenter extends FZListDataContract.Presenter<Object> {

        FZBirthDayDetail getBirthDayDetail();

        /**
         * The comment the next addComment replies to; null for a plain comment.
         */
        void setReplyTarget(FZIComment replyTarget);

        void addComment(String comment);

        void likeBirthDay();
    }

}
