package refactor.business.specialColumn.contract;

import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.business.specialColumn.model.bean.FZSpecialCol;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;

/**
 * Special column detail page: the column and its reward users on top of the comment list.
 */
public interface FZSpeColDetailContract {

    interface IView extends FZBaseCommentContract.IView<IPresenter> {

        void showColumnDetail(FZSpecialCol specialCol, List<FZUser> users);

        void showUsers(List<FZUser> users);
    }

    interface IPresenter extends FZBaseCommentContract.IPresenter {

        void loadDetail();

        void follow();

        void loadFollowers();

        FZSpecialCol getSpecialCol();
    }
}
