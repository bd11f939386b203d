package refactor.business.me.contract;

import java.util.List;

import refactor.business.me.model.bean.FZVisitor;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the visitors list.
 */
public interface FZVisitorContract {

    interface Presenter extends FZIBasePresenter {
        List<FZVisitor> getVisitors();

        /**
         * Reloads the list from the first page.
         */
        void start();

        void loadMore();
    }

    interface View extends FZListDataContract.View<Presenter> {
        void notifyFollowAll();
    }

    /**
     * The host screen with the "follow all" button.
     */
    interface FollowAllView {
        void setFollowAllEnabled(boolean enabled);
    }
}
