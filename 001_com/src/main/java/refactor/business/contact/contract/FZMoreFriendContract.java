/*
 * Pairs a paged friend list with its presenter: refresh and loadMore fill the list that getFriends
 * returns, follow acts on one friend and followAll acts on all. The view shows the list with a
 * has-more flag, errors, redraws and the follow-all outcome.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for the full list of one kind of recommended friends.
 */
public interface FZMoreFriendContract {

    interface Presenter extends FZIBasePresenter {
        void refresh();

        void loadMore();

        List<FZFriendInfo> getFriends();

        void followAll();

        void follow(FZFriendInfo friend);
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();

        void refreshList();

        void showFollowAllSuccess();

        void showFollowAllFailed();
    }
}
