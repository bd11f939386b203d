/*
 * A two-column grid fragment that lists mini videos, with an optional horizontal category strip
 * above the grid and an optional floating upload button. Arguments from newInstance are read in
 * onCreateView, and the view model and its observers are wired in onViewCreated. The first load
 * runs only once the view exists, the fragment is visible to the user and no request has been made
 * yet, so setUserVisibleHint and onViewCreated both try the load and only the later one succeeds.
 * Category taps, pull-to-refresh and load-more all go through the view model, whose LiveData lists
 * are pushed into the two adapters. Item clicks, item exposures and upload clicks are reported
 * through the injected TrackService.
 */
package com.fz.module.minivideo.list;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoGlobalData;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.all.MiniVideoCategory;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentMiniVideoListBinding;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.ugc.manager.VideoManagerActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频列表
 */
public class MiniVideoListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled in by Router.getInstance().inject(this) in onCreate, so it is null before onCreate
     * runs.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Also injected in onCreate; onClick relies on it to call checkLogin.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private ModuleMinivideoFragmentMiniVideoListBinding binding;
    private MiniVideoListViewModel viewModel;
    private CommonRecyclerAdapter<MiniVideoListItem> itemAdapter;
    private CommonRecyclerAdapter<MiniVideoCategory> categoryAdapter;

    /**
     * Chooses between the two item-spacing layouts and the detail route used on item click, and
     * decides whether the category strip may be shown.
     */
    private boolean haveCategory;
    /**
     * Starts from the arguments and is replaced by the selected category's id after each category
     * tap, so later item clicks pass the current category to the detail page.
     */
    private String categoryId;
    private String moduleName;
    private boolean moduleShow;
    /**
     * Sum of vertical scroll deltas since the last reset; crossing ±30dp moves the upload button
     * and resets it to 0.
     */
    private int scrollOffset;
    /**
     * Set when a refresh starts, and cleared when the loading state next reports HAVE_MORE, which
     * then triggers a fresh exposure check.
     */
    private boolean refreshPending;
    private boolean bottomBarHidden;
    /**
     * viewCreated and dataRequested together gate loadDataIfVisible; both are reset in
     * onDestroyView so a recreated view loads again.
     */
    private boolean viewCreated;
    private boolean dataRequested;

    /**
     * The bundle keys written here must match the keys read back in onCreateView.
     */
    public static MiniVideoListFragment newInstance(boolean haveCategory, String categoryId, String moduleName, boolean moduleShow) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("have_category", haveCategory);
        bundle.putString("category_id", categoryId);
        bundle.putString("module_name", moduleName);
        bundle.putBoolean("module_show", moduleShow);
        MiniVideoListFragment fragment = new MiniVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ModuleMinivideoFragmentMiniVideoListBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // The arguments are read before the lists are built because initScrollListener is only
        // attached when moduleShow is true.
        if (getArguments() != null) {
            haveCategory = getArguments().getBoolean("have_category", false);
            categoryId = getArguments().getString("category_id");
            moduleName = getArguments().getString("module_name");
            moduleShow = getArguments().getBoolean("module_show");
        }
        initItemList();
        initCategoryList();
        // In module mode the upload button is shown and scroll tracking is attached to slide it in
        // and out.
        if (moduleShow) {
            binding.ivBack.setVisibility(View.VISIBLE);
            initScrollListener();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataRequested = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelFactory factory = ViewModelFactory.getInstance();
        // The view model is scoped to the fragment's own store, so it outlives a destroyed view;
        // haveCategory is set again every time the view is created.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(MiniVideoListViewModel.class);
        viewModel.setHaveCategory(haveCategory);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.dataList.observe(getViewLifecycleOwner(), miniVideoListItems -> itemAdapter.setItems(miniVideoListItems));
        viewModel.categoryList.observe(getViewLifecycleOwner(), miniVideoCategories -> {
            categoryAdapter.setItems(miniVideoCategories);
            // The strip is hidden when the fragment is not in category mode or the category list
            // is empty or null.
            binding.rvCategory.setVisibility(!haveCategory || !FZUtils.isNotEmpty(miniVideoCategories) ? View.GONE : View.VISIBLE);
        });
        viewModel.loadingState.observe(getViewLifecycleOwner(), loadingState -> {
            // refreshPending is cleared only on HAVE_MORE; other loading states leave it set.
            if (loadingState == LoadingState.HAVE_MORE) {
                if (refreshPending) {
                    refreshPending = false;
                    // 刷新完成后重新检测一次条目的曝光
                    binding.swipeRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(binding.swipeRefreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
                }
            }
        });

        viewCreated = true;
        // If the fragment is already visible this starts the first load; otherwise
        // setUserVisibleHint(true) starts it later.
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDataIfVisible();
        }
    }

    private void loadDataIfVisible() {
        // All three conditions must hold, so the load happens at most once per created view even
        // if the visibility hint is sent repeatedly.
        if (getUserVisibleHint() && !dataRequested && viewCreated) {
            loadInitialData();
        }
    }

    private void loadInitialData() {
        dataRequested = true;
        // With no category id the categories are fetched first; otherwise that category's videos
        // are loaded directly.
        if (FZUtils.isEmpty(categoryId)) {
            viewModel.fetchCategory();
        } else {
            viewModel.refresh(categoryId);
        }
    }

    private void initItemList() {
        itemAdapter = new CommonRecyclerAdapter<MiniVideoListItem>() {
            @Override
            public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int viewType) {
                return new MiniVideoListItemVH(true);
            }
        };
        itemAdapter.setOnItemClickListener((view, position) -> {
            MiniVideoListItem item = itemAdapter.getItem(position);
            if (item == null) return;
            // The whole current list is stored in MiniVideoGlobalData before routing, so position
            // is an index into that list.
            List<MiniVideoListItem> items = viewModel.dataList.getValue();
            // When the list is empty or null the single tapped item is passed, and position
            // becomes 0 to match that one-item list.
            if (FZUtils.isEmpty(items)) {
                // 列表无数据时只传入当前条目
                items = new ArrayList<>();
                items.add(item);
                position = 0;
            }
            MiniVideoGlobalData.getInstance().setItems(items);
            // Category mode uses the page route, which also carries moduleName; both routes pass
            // the view model's current sort.
            if (haveCategory) {
                MiniVideoRouter.openCategoryDetailFromPage(true, MiniVideoDetailFrom.ALL, categoryId, viewModel.getSort(), position, moduleName);
            } else {
                MiniVideoRouter.openCategoryDetail(true, MiniVideoDetailFrom.ALL, categoryId, viewModel.getSort(), position);
            }
            trackItemClick(item, moduleName);
        });
        OnItemExposeListener exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean appear, int position) {
                // The item is only null-checked and handed to onExposeItemVisible with its
                // visibility and position.
                ExposeItem item = itemAdapter.getItem(position);
                if (item == null) return;
                onExposeItemVisible(item, appear, position);
            }

            @Override
            public void onItemShowEnd(boolean lastShowEnd, int position) {
                // An exposure is tracked only when the listener reports lastShowEnd as true.
                if (lastShowEnd) {
                    MiniVideoListItem item = itemAdapter.getItem(position);
                    if (item == null) return;
                    trackItemExpose(item, moduleName);
                }
            }
        };
        binding.swipeRefreshView.setItemExposeListener(exposeListener);
        binding.swipeRefreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Without categories, even positions are the left column: position 0 gets left
                // 12dp, top 12dp, right 6dp, bottom 12dp, while position 3 gets left 6dp, top 0,
                // right 12dp, so neighbouring columns are 12dp apart and only the first row
                // (positions 0 and 1) has top spacing.
                if (!haveCategory) {
                    outRect.set((itemPosition % 2 == 0 ? FZUtils.dp2px(mContext, 12) : FZUtils.dp2px(mContext, 6)),
                            itemPosition <= 1 ? FZUtils.dp2px(mContext, 12) : 0,
                            (itemPosition % 2 == 0 ? FZUtils.dp2px(mContext, 6) : FZUtils.dp2px(mContext, 12)),
                            FZUtils.dp2px(mContext, 12));
                } else {
                    // With categories, the left column gets no side spacing and the right column
                    // 6dp on its left; the first row gets 12dp on top only while the category
                    // adapter holds items.
                    outRect.set((itemPosition % 2 == 0 ? 0 : FZUtils.dp2px(mContext, 6.0F)),
                            itemPosition <= 1 && categoryAdapter.getItemCount() > 0 ? FZUtils.dp2px(mContext, 12) : 0,
                            0,
                            FZUtils.dp2px(mContext, 12));
                }
            }
        });
        binding.swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, R.color.c1));
        binding.swipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the pull-to-refresh so the exposure check is repeated once the new data
                // arrives.
                refreshPending = true;
                viewModel.refresh();
            }

            @Override
            public void onLoadMore() {
                viewModel.loadMore();
            }
        });
        binding.swipeRefreshView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Tapping the empty placeholder starts a refresh, the same as pulling down.
        binding.swipeRefreshView.setPlaceHolderView(Injection.createEmptyView(mContext, v -> {
            viewModel.refresh();
        }));
        binding.swipeRefreshView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.swipeRefreshView.setAdapter(itemAdapter);
    }

    private void initScrollListener() {
        binding.swipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollOffset = 0;
                }
                // While dragging, an offset left beyond the 30dp threshold in either direction is
                // reset so the next gesture starts counting from zero.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && scrollOffset > FZUtils.dp2px(mContext, 30)) {
                    scrollOffset = 0;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && scrollOffset < -FZUtils.dp2px(mContext, 30)) {
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                // Scrolling down by more than 30dp in total hides the button; scrolling up by more
                // than 30dp shows it, and each crossing restarts the sum.
                if (scrollOffset > FZUtils.dp2px(mContext, 30)) {
                    hideBottomBar();
                    scrollOffset = 0;
                }
                if (scrollOffset < -FZUtils.dp2px(mContext, 30)) {
                    showBottomBar();
                    scrollOffset = 0;
                }
            }
        });
    }

    private void initCategoryList() {
        categoryAdapter = new CommonRecyclerAdapter<MiniVideoCategory>() {
            @Override
            public BaseViewHolder<MiniVideoCategory> createItemViewHolder(int viewType) {
                return new MiniVideoListCategoryVH();
            }
        };
        categoryAdapter.setOnItemClickListener((view, position) -> {
            String selectedId = null;
            // Exactly the tapped position becomes selected and every other item is cleared;
            // selectedId stays null if the tapped item is null.
            for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                MiniVideoCategory category = categoryAdapter.getItem(i);
                if (category == null) continue;
                category.setSelected(i == position);
                if (category.isSelected()) selectedId = category.getId();
            }
            // The whole strip is redrawn because the selection changed on every item, not only the
            // tapped one.
            categoryAdapter.notifyDataSetChanged();
            categoryId = selectedId;
            viewModel.refresh(selectedId);
            refreshPending = true;
        });
        binding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every chip except the first gets 12dp of space on its left.
                outRect.set((itemPosition > 0 ? FZUtils.dp2px(mContext, 12) : 0),
                        0, 0, 0);
            }
        });
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryAdapter);
    }

    private void showBottomBar() {
        // The flag stops a second animation from starting while the button is already in place.
        if (bottomBarHidden) {
            bottomBarHidden = false;
            // Slides the button back to 150dp above the bottom of the screen, measured from its
            // top edge using its height.
            binding.ivBack.animate().y(FZUtils.getScreenHeight(mContext) - binding.ivBack.getHeight() - FZUtils.dp2px(mContext, 150)).setDuration(300).start();
        }
    }

    private void hideBottomBar() {
        if (!bottomBarHidden) {
            bottomBarHidden = true;
            // Moves the button's top edge to the screen height, which puts it just below the
            // visible screen.
            binding.ivBack.animate().y(FZUtils.getScreenHeight(mContext)).setDuration(300).start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            // The upload page opens and the click is tracked only when checkLogin returns false.
            if (!mUserService.checkLogin(mContext)) {
                VideoManagerActivity.newOriginJump(mContext, 2)
                        .start();
                trackUploadClick();
            }
        }
    }

    /**
     * Click and exposure events share the event name and fields, and differ only in the
     * nterbehavior value.
     */
    private void trackItemClick(MiniVideoListItem item, String moduleName) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", item.getId());
        map.put("course_title", item.getTitle());
        map.put("module_name", moduleName);
        map.put("exp_id", item.getExpId());
        map.put("nterbehavior", "点击");
        mTrackService.track("home_page_course_album", map);
    }

    private void trackItemExpose(MiniVideoListItem item, String moduleName) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", item.getId());
        map.put("course_title", item.getTitle());
        map.put("module_name", moduleName);
        map.put("exp_id", item.getExpId());
        map.put("nterbehavior", "曝光");
        mTrackService.track("home_page_course_album", map);
    }

    /**
     * Reports a tap on the upload button on the home page's mini-video tab.
     */
    private void trackUploadClick() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "点击");
        map.put("page", "首页");
        map.put("page_tab", "小视频");
        map.put("elements_type", "按钮");
        map.put("elements_content", "上传");
        mTrackService.track("app_page_click", map);
    }
}
