/*
 * Shows user search results in a list that pages in more results on scroll, where a row opens that
 * user's home page and a button triggers a follow action. The presenter owns the users list, and
 * every adapter built here is created from presenter.getUsers(). The presenter calls setHasMore
 * after each page it receives. On that call the fragment either installs a fresh adapter or
 * redraws the current one, depending on the presenter's flag. initView dereferences presenter, so
 * the presenter must be attached before it runs.
 */
package com.fz.module.home.search.user;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.fz.lib.base.fragment.ListViewFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalLoadMoreView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.home.Injection;
import com.fz.module.home.R;
import com.fz.module.home.common.listener.OnFollowListener;
import com.fz.module.home.search.main.SearchContract;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class UserResultFragment extends ListViewFragment<SearchContract.UserResultPresenter> implements
        SearchContract.UserResultView {
    /**
     * Replaced by a new instance in setHasMore whenever the presenter reports a reset, so it is
     * never kept as a final reference.
     */
    private CommonAdapter<SearchUser> adapter;
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        initContentView();
        adapter = createAdapter();
        PlaceHolderView placeHolderView = Injection.providePlaceHolderView(context, presenter)
                .setEmptyText(getString(R.string.module_home_search_user_empty));
        refreshView.setPlaceHolderView(placeHolderView);
        refreshView.setLoadMoreView(new VerticalLoadMoreView(context), false);
        refreshView.getListView().setAdapter(adapter);
        // Pull-to-refresh is disabled, which is why onRefresh is empty and only load-more reaches
        // the presenter.
        refreshView.setRefreshEnable(false);
        refreshView.showLoading();
        refreshView.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // presenter.refresh advances the offset by one page of 20 and fetches the next
                // page; it does not restart the search.
                presenter.refresh();
            }
        });
        // Any touch on the list hides the soft keyboard; returning false leaves the touch to the
        // list so scrolling and item clicks still work.
        refreshView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FZUtils.hideSoftInput(v);
                return false;
            }
        });
        refreshView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current adapter, whose items come from the presenter's
                // users list.
                SearchUser searchUser = adapter.getItem(position);
                Router.getInstance().openPersonHome(searchUser.getId());
            }
        });
    }
    
    @Override
    public void setHasMore(boolean hasMore) {
        super.setHasMore(hasMore);
        // presenter.hasMore returns the presenter's adapterReset flag. That flag is true only
        // after refreshUsers cleared a non-empty list for a new keyword, and then a new adapter is
        // installed. Otherwise the existing adapter is redrawn to show the appended page.
        if (presenter.hasMore()) {
            adapter = createAdapter();
            refreshView.getListView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    
    private CommonAdapter<SearchUser> createAdapter() {
        return new CommonAdapter<SearchUser>(presenter.getUsers()) {
            @Override
            public BaseViewHolder<SearchUser> createViewHolder(int viewType) {
                return new UserResultVH(new OnFollowListener() {
                    @Override
                    public void onFollow(int position) {
                        SearchUser searchUser = getItem(position);
                        if (searchUser != null) {
                            // A user already being followed goes to loadMoreUsers and any other
                            // user goes to searchUsers, each with the user's id. A null item at
                            // that position is ignored.
                            if (searchUser.isFollowing()) {
                                presenter.loadMoreUsers(searchUser.getId());
                            } else {
                                presenter.searchUsers(searchUser.getId());
                            }
                        }
                    }
                });
            }
        };
    }
}
