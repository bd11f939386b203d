/*
 * Shows one member's mini videos in a two-column grid that can be refreshed and paged, backed by
 * MyMiniVideoListViewModel. onCreateView inflates the binding and wires the adapter, grid spacing,
 * refresh and load-more callbacks. onActivityCreated then gets the view model and passes it the
 * member id and count from the arguments that newInstance built. It also observes dataList into
 * the adapter and starts the first load. Tapping the sort view switches between NEW and HOT and
 * reloads; tapping an item stores the current list in MiniVideoGlobalData and then opens the
 * detail screen at that position.
 */
package com.fz.module.minivideo.mylist;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMyListBinding;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.list.MiniVideoListItemVH;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.minivideo.service.MiniVideoSort;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;
import java.util.Objects;

public class MyMiniVideoListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView, which runs before onActivityCreated, so the binding calls made
     * there find it set.
     */
    private ModuleMinivideoFragmentMyListBinding binding;
    private CommonRecyclerAdapter<MiniVideoListItem> adapter;
    /**
     * Assigned only in onActivityCreated; the click, refresh and placeholder callbacks wired in
     * setupViews read it only when they fire, so they depend on that assignment having happened.
     */
    private MyMiniVideoListViewModel viewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment's own ViewModelStore, so the list and paging offset are kept
        // across configuration changes and are not shared with other fragments.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(MyMiniVideoListViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.setClickListener(this);
        // The keys must match the ones written in newInstance; without arguments the member id
        // stays null and videoCount is never set.
        if (getArguments() != null) {
            viewModel.setMemberId(getArguments().getString("member_id"));
            viewModel.videoCount.setValue(getArguments().getInt("count"));
        }
        // Tied to the view lifecycle so the observer is removed with the view; each new list,
        // whether replaced or appended, is given to the adapter as a whole.
        viewModel.dataList.observe(getViewLifecycleOwner(), list -> adapter.setItems(list));

        // Runs after setMemberId, so the first request already carries the member id.
        viewModel.refresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentMyListBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // NEW switches to HOT, and any other value, including HOT, switches back to NEW;
        // refresh(sort) restarts from offset 0 in both cases.
        if (v == binding.tvSort) {
            if (viewModel.sort.getValue() == MiniVideoSort.NEW) {
                viewModel.refresh(MiniVideoSort.HOT);
            } else {
                viewModel.refresh(MiniVideoSort.NEW);
            }
        }
    }

    private void setupViews() {
        adapter = new CommonRecyclerAdapter<MiniVideoListItem>() {
            @Override
            public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int viewType) {
                return new MiniVideoListItemVH(true);
            }
        };
        adapter.setOnItemClickListener((v, position) -> {
            MiniVideoListItem item = adapter.getItem(position);
            // Only a non-null item opens the detail screen.
            if (item != null) {
                List<MiniVideoListItem> list = viewModel.dataList.getValue();
                // The whole current list is stored in the shared holder before routing, and
                // position is an index into that same list, so the two must come from one dataList
                // value.
                MiniVideoGlobalData.getInstance().setItems(list);
                // sort is seeded with NEW in the view model constructor, so requireNonNull does
                // not throw here.
                MiniVideoRouter.openDetailForMember(true, MiniVideoDetailFrom.MY_LIST, position, item.getUid(), Objects.requireNonNull(viewModel.sort.getValue()));

            }
        });

        binding.swipeRefreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Two columns: the outer side of each column gets the wider margin
                int position = parent.getChildAdapterPosition(view) % 2;
                // Example: adapter position 5 gives 5 % 2 = 1, the right column, so 3.5dp left and
                // 14dp right; position 4 gives 14dp left and 3.5dp right. The two inner margins
                // add up to 7dp, which matches the 7dp bottom gap under every cell.
                outRect.set(position == 0 ? FZUtils.dpToPx(mContext, 14) : FZUtils.dpToPx(mContext, 3.5f),
                        0,
                        position == 0 ? FZUtils.dpToPx(mContext, 3.5f) : FZUtils.dpToPx(mContext, 14),
                        FZUtils.dpToPx(mContext, 7));
            }
        });

        binding.swipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from the first page and replaces the list.
                viewModel.refresh();
            }

            @Override
            public void onLoadMore() {
                // Advances the view model's offset by one page and appends the result.
                viewModel.loadMore();
            }
        });
        // The two spans here match the % 2 column test in the item decoration; changing one needs
        // the other changed too.
        binding.swipeRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        // The empty placeholder retries by reloading from the first page.
        binding.swipeRefreshView.setPlaceHolderView(Injection.createEmptyView(mContext, v -> viewModel.refresh()));
        binding.swipeRefreshView.setMoreViewHolder(new VerticalMoreViewHolder("已经全部加载完毕", null));
        binding.swipeRefreshView.setAdapter(adapter);
    }

    public static MyMiniVideoListFragment newInstance(int count, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        bundle.putString("member_id", memberId);
        MyMiniVideoListFragment fragment = new MyMiniVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
