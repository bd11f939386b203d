/*
 * Pairs the new-friends view with a presenter that keeps the friend modules and follows one
 * friend. The view, also a list-data view, shows the list with a has-more flag, an error or a
 * redraw.
 */
package refactor.business.contact.contract;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.contact.model.bean.FZFriendModuleInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * Contract for the "new friends" page.
 */
public interface FZNewFriendContract {

    interface Presenter extends FZIBasePresenter {
        List<FZFriendModuleInfo> getModules();

        void follow(FZFriendInfo friend);
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {
        void showList(boolean hasMore);

        void showError();

        void refreshList();
    }
}
