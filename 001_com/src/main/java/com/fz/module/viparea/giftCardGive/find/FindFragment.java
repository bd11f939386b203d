/*
 * Shows a search box above a paged list of users that can be ticked or unticked as gift card
 * recipients. The FindContract presenter owns the list data and the selection. initView binds the
 * views and builds an adapter over the list returned by presenter.getData. It sends item taps to
 * selectUser or deselectUser, the search button to setKeyword, the retry placeholder to refresh
 * and load-more to loadMore. The presenter drives the screen back through showLoading, showError,
 * showEmpty, setHasMore, showEmptyView and refreshList, which redraws the whole adapter. Each time
 * the fragment becomes visible to the user, the presenter's refreshSelection runs.
 */
package com.fz.module.viparea.giftCardGive.find;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FindFragment extends MvpFragment<FindContract.Presenter> implements FindContract.View,
        View.OnClickListener {
    private EditText searchInput;
    private TextView searchButton;
    private SwipeRefreshRecyclerView recyclerView;
    private CommonRecyclerAdapter<GiveUserVH.GiveUser> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_fragment_give_card_find;
    }

    @Override
    public void showLoading() {
        recyclerView.showLoading();
    }

    @Override
    public void showError() {
        recyclerView.showError();
    }

    @Override
    public void showEmpty() {
        recyclerView.showEmpty();
    }

    @Override
    public void initView() {
        initBaseView();

        searchInput = (EditText) rootView.findViewById(R.id.et_search);
        searchButton = (TextView) rootView.findViewById(R.id.tv_search);
        recyclerView = (SwipeRefreshRecyclerView) rootView.findViewById(R.id.srv_user);
        searchButton.setOnClickListener(this);
        // presenter.getData is read here, so the presenter must already be attached when initView
        // runs, and every row is bound with a GiveUserVH.
        adapter = new CommonRecyclerAdapter<GiveUserVH.GiveUser>(presenter.getData()) {
            @Override
            public BaseViewHolder<GiveUserVH.GiveUser> createItemViewHolder(int viewType) {
                return new GiveUserVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GiveUserVH.GiveUser giveUser = adapter.getItem(position);
                // A null item is ignored, and nothing is redrawn for it.
                if (giveUser != null) {
                    // A tap toggles the user: a selected user goes to deselectUser, an unselected
                    // one to selectUser, and only the tapped row is rebound afterwards.
                    if (giveUser.isSelected()) {
                        presenter.deselectUser(giveUser);
                    } else {
                        presenter.selectUser(giveUser);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is switched off. A new search starts only from the search button or the
        // retry action, and further pages come only from onLoadMore.
        recyclerView.setRefreshEnable(false);
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        PlaceHolderView placeHolderView = new PlaceHolderView(context);
        // Retry calls refresh with the keyword already stored in the presenter, so the last search
        // is repeated.
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });
        recyclerView.setPlaceHolderView(placeHolderView);
        recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (searchButton == v) {
            // The typed text becomes the keyword untrimmed and possibly empty. An empty keyword
            // makes the presenter call showEmptyView instead of sending a query.
            presenter.setKeyword(searchInput.getText().toString());
            FZUtils.initView(searchInput);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers refreshSelection; becoming hidden does nothing more
        // than the superclass call.
        if (isVisibleToUser) {
            presenter.refreshSelection();
        }
    }

    @Override
    public void setHasMore(boolean enabled) {
        recyclerView.setHasMore(enabled);
    }

    @Override
    public void showEmptyView() {
        // This is called when there is no keyword to search. It hides the placeholder and leaves
        // whatever list is currently bound on screen.
        recyclerView.getPlaceHolderView().hide();
    }
}
