/*
 * Fetches user search results page by page for a keyword and pushes them to the list view. Calls
 * run in this order: loadUsers stores the keyword, start creates the disposable container and runs
 * refreshUsers, and load-more calls refresh to move to the next page. Each request runs on the io
 * scheduler and is delivered on the ui scheduler. The result is appended to the shared users list,
 * and then the view is told whether another page may exist. adapterReset records whether a new
 * search replaced earlier results, and the view reads it back through hasMore.
 */
package com.fz.module.home.search.user;

import android.support.annotation.NonNull;

import com.fz.module.home.common.schedulers.BaseSchedulerProvider;
import com.fz.module.home.data.Response;
import com.fz.module.home.data.ResponseObserver;
import com.fz.module.home.data.source.HomeRepository;
import com.fz.module.home.search.main.SearchContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserResultPresenter implements SearchContract.UserResultPresenter {
    private SearchContract.UserResultView view;
    private HomeRepository repository;
    private BaseSchedulerProvider schedulerProvider;
    private CompositeDisposable disposables;
    /**
     * Null until loadUsers or refreshUsers stores a value; while it is null, requestUsers shows
     * the empty state instead of querying.
     */
    private String keyword;
    private List<SearchUser> users = new ArrayList<>();
    private int offset = 0;
    /**
     * True only when refreshUsers found earlier results to discard, and set false again by
     * refresh; hasMore returns it.
     */
    private boolean adapterReset;
    
    public UserResultPresenter(@NonNull SearchContract.UserResultView view,
                               @NonNull HomeRepository repository,
                               @NonNull BaseSchedulerProvider schedulerProvider) {
        this.view = view;
        this.repository = repository;
        this.schedulerProvider = schedulerProvider;
        this.view.setPresenter(this);
    }
    
    @Override
    public void start() {
        // A new container is needed on every start because stop disposes the previous one, and a
        // disposed CompositeDisposable cannot take new subscriptions.
        disposables = new CompositeDisposable();
        refreshUsers(keyword);
    }
    
    @Override
    public void stop() {
        disposables.dispose();
    }
    
    @Override
    public void loadUsers(String keyword) {
        // Only stores the keyword without requesting anything; start later passes it to
        // refreshUsers.
        this.keyword = keyword;
    }
    
    @Override
    public void refreshUsers(String keyword) {
        this.keyword = keyword;
        view.clearList();
        offset = 0;
        // The flag is set before the list is cleared, because it depends on whether there were
        // results to replace.
        if (!users.isEmpty()) {
            adapterReset = true;
        }
        users.clear();
        // disposables stays null until start runs. Clearing it cancels any request still in
        // flight, so a late page for the old keyword is not appended to the new list.
        if (disposables != null) {
            disposables.clear();
        }
        requestUsers();
    }
    
    @Override
    public void refresh() {
        // Pages are 20 long. For example, after the first page at offset 0, this asks for items 20
        // to 39.
        offset = offset + 20;
        adapterReset = false;
        requestUsers();
    }
    
    @Override
    public List<SearchUser> getUsers() {
        return users;
    }
    
    @Override
    public boolean hasMore() {
        return adapterReset;
    }
    
    @Override
    public void searchUsers(String userId) {
        
    }
    
    @Override
    public void loadMoreUsers(String userId) {
        
    }
    
    private void requestUsers() {
        // The keyword is sent with the current offset and a page size of 20, the same step refresh
        // adds to the offset.
        if (keyword != null) {
            repository.searchUsers(keyword, offset, 20)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(new ResponseObserver<Response<List<SearchUser>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                        
                        @Override
                        public void onSuccess(Response<List<SearchUser>> response) {
                            List<SearchUser> data = response.data;
                            if (data != null && !data.isEmpty()) {
                                users.addAll(data);
                                // A full page leaves load-more on. For example, 20 results give
                                // true, while 13 results give false because the end was reached.
                                view.setHasMore(data.size() >= 20);
                            } else {
                                // An empty reply means no results at all when nothing was loaded
                                // before, and the end of the list otherwise.
                                if (users.isEmpty()) {
                                    view.showEmpty();
                                } else {
                                    view.setHasMore(false);
                                }
                            }
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showError();
                        }
                    });
        } else {
            view.showEmpty();
        }
    }
}
