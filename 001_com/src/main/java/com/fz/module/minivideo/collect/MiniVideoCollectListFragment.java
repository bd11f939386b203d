/*
 * Shows the user's collected mini videos in a two-column grid with pull-to-refresh and load-more.
 * onCreateView inflates the binding and builds the adapter, onActivityCreated obtains the view
 * model and pipes its dataList into the adapter, and the first onResume triggers the first
 * refresh. Refresh, load-more and the empty-view retry all call into the view model. An item click
 * stores the current list in MiniVideoGlobalData, opens the detail through MiniVideoRouter at the
 * clicked index and sends a click event through mTrackService.
 */
package com.fz.module.minivideo.collect;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentCollectListBinding;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.list.MiniVideoListItemVH;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiniVideoCollectListFragment extends BaseFragment {

    /**
     * Set only by the injection requested in onCreate; trackItemClick dereferences it with no null
     * check.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private MiniVideoCollectListViewModel viewModel;
    private ModuleMinivideoFragmentCollectListBinding binding;
    private CommonRecyclerAdapter<MiniVideoListItem> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests injection of the @Autowired fields, so mTrackService is filled before any item
        // can be clicked.
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentCollectListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The view model is scoped to this fragment's ViewModelStore, so it survives view
        // recreation and keeps its paging offset and list.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(MiniVideoCollectListViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner((LifecycleOwner) this);

        // The adapter already exists here because initView ran in onCreateView; each new list
        // replaces the adapter's items wholesale.
        viewModel.dataList.observe(getViewLifecycleOwner(), miniVideoListItems -> adapter.setItems(miniVideoListItems));
    }

    /**
     * Makes only the first onResume load data; later resumes keep the current list, and the user
     * refreshes by pulling instead.
     */
    private boolean hasFetched;
    @Override
    public void onResume() {
        super.onResume();
        if (!hasFetched) {
            hasFetched = true;
            viewModel.refresh();
        }
    }

    private void initView() {
        (adapter = new CommonRecyclerAdapter<MiniVideoListItem>() {
            @NonNull
            @Override
            public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int viewType) {
                return new MiniVideoListItemVH(true);
            }
        }).setOnItemClickListener((itemView, position) -> {
            // getItem may return null for a position outside the current items, in which case the
            // click is ignored.
            MiniVideoListItem miniVideoListItem = adapter.getItem(position);
            if (miniVideoListItem != null) {
                // The whole list goes to the global holder rather than the single item, so the
                // position passed next is an index into that same list.
                List<MiniVideoListItem> items = viewModel.dataList.getValue();
                MiniVideoGlobalData.getInstance().setItems(items);
                MiniVideoRouter.openDetailAtPosition(true, MiniVideoDetailFrom.COLLECT, position);
                trackItemClick(miniVideoListItem);
            }
        });
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // With two columns, even adapter positions are in the left column.
                boolean isLeft = position % 2 == 0;
                // Outer edges get 14dp and inner edges 3.5dp per side, so the gap between the
                // columns is 7dp, matching the 7dp bottom spacing; only positions 0 and 1, the
                // first row, get a 14dp top. Example: position 3 is odd, so it gets left 3.5dp,
                // top 0, right 14dp, bottom 7dp.
                outRect.set(isLeft ? FZUtils.dpToPx(mContext, 14) : FZUtils.dpToPx(mContext, 3.5F),
                        position > 1 ? 0 : FZUtils.dpToPx(mContext, 14),
                        isLeft ? FZUtils.dpToPx(mContext, 3.5F) : FZUtils.dpToPx(mContext, 14),
                        FZUtils.dpToPx(mContext, 7));
            }
        });
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }

            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
        // The span count of 2 must stay in step with the position % 2 column test in the
        // decoration above.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        // The placeholder's retry goes through refresh, which resets the offset to the first page.
        binding.recyclerView.setPlaceHolderView(Injection.createEmptyView(mContext, v -> viewModel.refresh()));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 点击埋点
     */
    private void trackItemClick(MiniVideoListItem model) {
        Map<String, Object> options = new HashMap<>();
        options.put("event_type", "点击");
        options.put("page", "点赞/收藏");
        options.put("page_tab", "小视频");
        options.put("elements_type", "小视频");
        options.put("elements_content", "小视频");
        // The item id is the only field that varies between clicks; the others are fixed labels.
        options.put("elements_relational_content", model.getId());
        mTrackService.track("app_page_click", options);
    }
}
