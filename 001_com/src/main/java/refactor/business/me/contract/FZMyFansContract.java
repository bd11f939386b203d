/*
 * Declares the fans and follows list: a list-data presenter with Object items that adds search,
 * pinning, following and access to the DubbingArt record, and a list view with header and footer
 * titles, refresh hooks and error and success callbacks.
 */
package refactor.business.me.contract;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import refactor.common.base.FZListDataContract;

/**
 * Contract for the fans / follows list with search and pinning.
 */
public interface FZMyFansContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {
        void search(String keyword);

        /**
         * setTop and follow take a row position as well as the target id, matching the
         * position-based notifyItemChanged and showFollowError on the view.
         */
        void setTop(String targetId, int position);

        void cancelTop(String targetId);

        void follow(String targetId, int position);

        DubbingArt getDubbingArt();

        boolean isMyself();
    }

    interface View extends FZListDataContract.View<Presenter> {
        String getHeaderTitle();

        String getFooterTitle();

        void notifyListChanged();

        void notifyItemChanged(int position);

        void scrollToTop();

        void clearSearchResult();

        void showFollowError(int position);

        void showSetTopError();

        void showCancelTopError();

        void showCancelTopSuccess();
    }
}
