/*
 * Pages through a list by offset. refresh resets offset to 0, and loadMore adds pageSize to it,
 * before each calls the subclass's loadData. loadData is expected to pass results to onDataLoaded,
 * which clears the list on the first page, appends rows and updates the view.
 */
package com.fz.lib.base.mvp;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataPresenter<V extends ListDataContract.View, D> implements ListDataContract.Presenter<D> {

    protected int offset;

    protected List<D> data = new ArrayList<>();

    protected int pageSize = 10;

    protected boolean hasMore = true;

    protected V view;

    /**
     * Registers itself with the view, which is how the fragment gets its presenter.
     */
    public ListDataPresenter(V view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        view.showLoading();
        refresh();
    }

    @Override
    public void refresh() {
        offset = 0;
        hasMore = true;
        loadData();
    }

    @Override
    public List<D> getData() {
        return data;
    }

    @Override
    public void loadMore() {
        offset += pageSize;
        loadData();
    }


    public abstract void loadData();

    public boolean isFirstPage() {
        return offset == 0;
    }

    /**
     * With pageSize 10, loadMore moves offset to 10. An empty result then keeps the existing rows
     * and calls setHasMore(false), while an empty first page calls showEmpty.
     */
    public void onDataLoaded(List<D> dataList) {
        if (isFirstPage()){
            data.clear();
        }
        if (dataList != null && !dataList.isEmpty()) {
            data.addAll(dataList);
            hasMore = true;
            view.setHasMore(true);
        } else {
            if (data.isEmpty()) {
                view.showEmpty();
            } else {
                hasMore = false;
                view.setHasMore(false);
            }
        }
    }
}
