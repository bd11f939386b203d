/*
 * Shows the ranking list for one category. newInstance stores the category id in the arguments,
 * onCreate injects the dub dependence, and onCreateView reads the id and wires the list to the
 * activity-provided view model. The resumed and needsRefresh flags decide when a refresh runs:
 * onResume triggers the first load, and a rank-period change either refreshes at once or waits for
 * the next resume.
 */
package com.fz.module.dub.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubFragmentRankShowBinding;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Objects;

public class RankShowFragment extends BaseFragment {

    private ModuleDubFragmentRankShowBinding binding;
    private RankViewModel viewModel;
    private String categoryId;
    @Autowired(name = "/dependenceDub/Dub") DubDependence mDubDependence;

    /**
     * The category id travels in the arguments bundle under category_id, so it is kept when the
     * fragment is recreated.
     */
    public static RankShowFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", categoryId);
        RankShowFragment fragment = new RankShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets mDubDependence before any view exists, and the item click handler in loadRankList
        // calls it.
        Router.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleDubFragmentRankShowBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = RankShowActivity.obtainViewModel(getActivity());
        if(getArguments() != null) {
            this.categoryId = getArguments().getString("category_id");
            loadRankList();
        } else {
            // Without arguments no adapter or refresh listener is installed, and categoryId stays
            // null, so onResume never refreshes either.
            binding.recyclerView.showEmpty();
        }

        // A new rank period reloads the list now if visible, otherwise on the next resume
        viewModel.getCurrentRankTime().observe(getViewLifecycleOwner(), time -> {
            if(resumed) {
                binding.recyclerView.setRefreshing(true);
                viewModel.refreshRankShowList(categoryId);
            } else {
                needsRefresh = true;
            }
        });

        return binding.getRoot();
    }

    /**
     * Wires the adapter, pull-to-refresh, load-more, placeholder and data observers for
     * categoryId. It starts no request itself; the first refresh comes from onResume.
     */
    private void loadRankList() {
        CommonRecyclerAdapter<RankShow> adapter = new CommonRecyclerAdapter<RankShow>() {
            @Override
            public BaseViewHolder<RankShow> createItemViewHolder(int viewType) {
                return new RankShowVH();
            }
        };

        adapter.setOnItemClickListener((view, pos) -> {
            RankShow item = adapter.getItem(pos);
            if(item != null) {
                mDubDependence.openOriginalVideo(mContext, item.getId(), 0, 0L, "作品排行榜");
                viewModel.trackClick("点击",item.getUid(), item.getId(), item.getCourseId(), item.getTitle());
            }
        });
        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshRankShowList(categoryId);
            }

            @Override
            public void onLoadMore() {
                viewModel.fetchMoreRankShowList(categoryId);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tapping the placeholder view retries by refreshing the same category.
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyViewWithListener(mContext, v -> {
            viewModel.refreshRankShowList(categoryId);
        }));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());

        binding.recyclerView.setAdapter(adapter);
        // requireNonNull throws NullPointerException at once if the view model returns no data for
        // this category. Items reach the adapter through this observer, which is bound to the view
        // lifecycle.
        Objects.requireNonNull(viewModel.getRankShowData(categoryId)).getShowList().observe(this.getViewLifecycleOwner(), adapter::setItems);

        binding.setRankShowData(viewModel.getRankShowData(categoryId));

    }

    /**
     * True only between onResume and onPause.
     */
    private boolean resumed;
    /**
     * Starts true so the first resume performs the initial load, and it is set again by a
     * rank-period change that arrives while paused.
     */
    private boolean needsRefresh = true;

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if(needsRefresh && !FZUtils.isNullOrEmpty(categoryId)) {
            // The flag is cleared before the request, so each resume issues at most one refresh.
            needsRefresh = false;
            viewModel.refreshRankShowList(categoryId);
        }
    }

    /**
     * Always false. Loading here is driven by onResume and the rank-time observer instead.
     */
    public boolean isLazyLoadEnabled() {
        return false;
    }
}
