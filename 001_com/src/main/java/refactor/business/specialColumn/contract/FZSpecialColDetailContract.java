/*
 * Declares the view and presenter pair for the special-column detail screen. View2 is a list-data
 * view that also receives column info, reward users, comment add and delete results, and collect
 * failures. IPresenter is a list-data presenter that adds comment, support, reward, follow and
 * collect actions.
 */
package refactor.business.specialColumn.contract;

import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.base.FZListDataContract;
import refactor.common.baseUi.comment.model.bean.FZIComment;

public interface FZSpecialColDetailContract {
    interface View2 extends FZListDataContract.View<IPresenter> {

        void showSpecialColInfo(FZSpecialCol specialCol, List<FZUser> rewardUsers);

        void onCommentAdded(FZIComment comment);

        void onCommentDeleted(FZIComment curSelectComment);

        void showRewardUsers(List<FZUser> mRewardUsers);

        void onCollectFailed();
        void onDelCollectFailed();

        void showError(String content_deleted);
    }

    /**
     * Items are Object because the list mixes heading rows (FZCommentTitle) with comment entries.
     */
    interface IPresenter extends FZListDataContract.Presenter<Object> {
        void suportComment(String id);

        void refreshRewardUsers();

        void addComment(String content);

        /**
         * The selected comment decides whether addComment posts a reply or a new comment, and what
         * delComment removes.
         */
        void setCurSelectComment(FZIComment mCurSelectComment);

        void updateFollow();

        void delComment();

        void delCollect();

        void collect();

        FZSpecialCol getSpecialCol();
    }
}
