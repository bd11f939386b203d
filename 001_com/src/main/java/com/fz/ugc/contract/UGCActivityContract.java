/*
 * Pairs a view that shows or hides loading with a presenter that refreshes or loads more.
 */
package com.fz.ugc.contract;

public interface UGCActivityContract {

    interface View {

        void setPresenter(Object presenter);

        void setLoadingVisible(boolean refreshing);
    }

    interface Presenter {

        void refresh();

        void loadMore();
    }
}
