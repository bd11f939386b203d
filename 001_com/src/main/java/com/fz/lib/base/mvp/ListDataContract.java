/*
 * Pairs a list view, which receives its presenter, with a presenter that refreshes, loads more and
 * exposes the items.
 */
package com.fz.lib.base.mvp;

import com.fz.lib.ui.refreshview.IListView;

import java.util.List;

/**
 * Contract of a paged list screen.
 */
public interface ListDataContract {

    interface View<P> extends IBaseView<P>, IListView {
    }

    interface Presenter<D> extends IBasePresenter {
        void refresh();

        void loadMore();

        List<D> getData();
    }
}
