/*
 * Base for paged list presenters that holds the loaded rows, the offset of the next page and the
 * paging flags. refresh and loadMore call the subclass's fetchPage. The subclass reports back
 * through onDataLoaded or showError; both clear loading and then update items and pick the view
 * state. unsubscribe drops the view so later results are ignored.
 */
package com.fz.module.viparea.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fz.module.viparea.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MySimpleListPresenter<D> implements ISimpleListPresenter<D> {
    protected int offset = 0;
    protected int pageSize = 10;
    protected boolean refreshing = true;
    protected boolean hasMore = true;
    protected boolean loading = false;
    protected List<D> items = new ArrayList<>();
    protected ISimpleListViewControl viewControl;

    public MySimpleListPresenter(ISimpleListViewControl viewControl){
        this.viewControl = viewControl;
    }

    @Override
    public void refresh() {
        // Refresh always fetches from offset 0, even while a load is running; onDataLoaded then
        // replaces items instead of appending.
        refreshing = true;
        hasMore = true;
        loading = true;
        fetchPage(0, pageSize);
    }

    @Override
    public void loadMore() {
        refreshing = false;
        // loading blocks overlapping page requests and stays true until onDataLoaded or showError
        // resets it, so the subclass has to call one of them.
        if(hasMore() && !loading) {
            loading = true;
            fetchPage(offset, pageSize);
        }
    }

    @Override
    public List<D> getItems() {
        return items;
    }

    public abstract void fetchPage(int offset, int pageSize);

    public void onDataLoaded(List<? extends D> eventBeans){
        loading = false;
        if(viewControl == null)
            return;
        // Empty state when a refresh or the first load brings nothing; an empty later page just
        // ends paging.
        if(isEmptyList(eventBeans) && (refreshing || isEmptyList(items))){
            items.clear();
            offset = 0;
            viewControl.showEmpty();
        }else if(isEmptyList(eventBeans)){
            // Paging stops only when a page comes back empty; a page shorter than pageSize still
            // leaves hasMore true.
            hasMore = false;
        }else{
            // offset counts the rows received: with pageSize 10, a refresh returning 10 rows sets
            // it to 10, and a later page of 4 raises it to 14 for the next fetch.
            if(refreshing)
                offset = 0;
            offset += eventBeans.size();
            if(refreshing){
                items.clear();
                items.addAll(eventBeans);
            }else {
                items.addAll(eventBeans);
            }
            viewControl.showList();
        }
    }

    public void showError(){
        loading = false;
        if(viewControl == null)
            return;
        // The request-error text is shown when a network is active, otherwise the network-error
        // text.
        if(isNetworkAvailable(getContext())) {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_request_error));
        }else {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_network_error));
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            @SuppressLint("MissingPermission") NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    private boolean isEmptyList(List list) {
        boolean isEmptyList = true;
        if (list != null && list.size() != 0)
            isEmptyList = false;
        return isEmptyList;
    }

    @Override
    public void unsubscribe() {
        viewControl = null;
    }
}
