/*
 * Displays one page of courses as a two-column grid with pull-to-refresh, paging and a placeholder
 * for loading, empty and error states, leaving the data work to its presenter. onCreateView binds
 * the views and listeners and shows the loading placeholder; onViewCreated then attaches an
 * adapter over presenter.getItems(), and the presenter reports back through showList, showEmpty or
 * showError. loadData, pull-to-refresh and the retry button all call presenter.refresh, while
 * reaching the end of the grid calls presenter.loadMore.
 */
package com.fz.module.viparea.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyLazyFetchFragment;
import com.fz.module.viparea.contract.IVipModuleMoreItemContract;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.vh.SimpleCourseVH;
import com.fz.module.viparea.widget.MyPlaceHolderView;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VipModuleMoreItemFragment extends MyLazyFetchFragment<IVipModuleMoreItemContract.IPresenter> implements IVipModuleMoreItemContract.IView {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public MyPlaceHolderView placeHolderView;

    public static VipModuleMoreItemFragment newInstance() {
        return new VipModuleMoreItemFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View resultView = inflater.inflate(R.layout.module_viparea_fragment_vipmodule_more_item, container, false);
        refreshLayout = resultView.findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = resultView.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // More data is requested only when scrolling has stopped, the last item is on
                // screen and the presenter reports further pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasReachedLastItem() &&
                        presenter.hasMore()) {
                    presenter.loadMore();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(getContext(), 3), 0));
        placeHolderView = new MyPlaceHolderView(getContext());
        placeHolderView.attachToView(resultView);
        // The placeholder starts in its loading state and stays until showList hides it or
        // showEmpty replaces it.
        placeHolderView.showLoading();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
        refreshLayout.setColorScheme(R.color.c1);
        return resultView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given presenter.getItems() once, and showList later only calls
        // notifyDataSetChanged, so the grid depends on the presenter updating that same list.
        recyclerView.setAdapter(new CommonRecyclerAdapter<ISimpleCourse>(presenter.getItems()) {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                SimpleCourseVH simpleCourseVH = new SimpleCourseVH(new SimpleCourseVH.OnTrackItemClickListener() {
                    @Override
                    public void onItemClick(ISimpleCourse iSimpleCourse, int position) {
                        // Clicks are forwarded with the item and its adapter position for the
                        // presenter to handle.
                        presenter.onCourseClick(iSimpleCourse, position);
                    }
                });
                // The static channel title from VipModuleMoreActivity, when set, is passed to
                // every new view holder through setFrom.
                if (VipModuleMoreActivity.channelPageTitle != null) {
                    simpleCourseVH.setFrom(VipModuleMoreActivity.channelPageTitle);
                }
                return simpleCourseVH;
            }
        });
    }

    @Override
    public void loadData() {
        // The first load is a refresh, the same call used by pull-to-refresh and retry.
        presenter.refresh();
    }

    @Override
    public void showList() {
        // Each result callback stops the refresh spinner first, whichever way the load was
        // started.
        refreshLayout.setRefreshing(false);
        placeHolderView.hide();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMessage) {
        refreshLayout.setRefreshing(false);
        // Only the placeholder text is changed here; its visibility is left as it was.
        placeHolderView.setPlaceholderText(errorMessage);
    }

    @Override
    public void showEmpty() {
        refreshLayout.setRefreshing(false);
        placeHolderView.showEmpty();
    }

    private boolean hasReachedLastItem() {
        // True when the last visible position is the final item: with 20 items and position 19
        // visible, 19 + 1 = 20. With no visible rows the manager returns RecyclerView.NO_POSITION
        // (-1), so an empty list also counts as reached.
        return presenter.getItems().size() == ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1;
    }


}
