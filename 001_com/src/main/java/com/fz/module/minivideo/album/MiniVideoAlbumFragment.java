/*
 * Shows a mini-video album page: a collapsing header with a cover and a description, above a
 * two-column grid of the album's videos. onCreate injects the router services, and onCreateView
 * builds the header, the placeholders, the grid and its adapter. onViewCreated then binds an
 * activity-scoped view model, observes its detail state, album and list, and starts both fetches.
 * Lambdas made in onCreateView read viewModel, which is assigned only later in onViewCreated; they
 * are safe only because they run after that point. Header clicks toggle the description, close the
 * activity or open sharing, while grid clicks and exposures open details and send tracking events.
 */
package com.fz.module.minivideo.album;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.minivideo.Injection;
import com.fz.module.minivideo.MiniVideoDependence;
import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.fz.module.minivideo.common.event.EventShareGroupSuccess;
import com.fz.module.minivideo.databinding.ModuleMinivideoFragmentAlbumBinding;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.list.MiniVideoListItemVH;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.fz.module.service.service.TrackService;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MiniVideoAlbumFragment extends BaseFragment implements View.OnClickListener {
    ModuleMinivideoFragmentAlbumBinding binding;
    private MiniVideoAlbumViewModel viewModel;
    private PlaceHolderView placeHolderView;
    /**
     * Whether the description shows all its lines. It starts false, so the first tap expands it,
     * and onClick flips it on every tap.
     */
    private boolean expanded;
    /**
     * Filled by the ARouter injection in onCreate and used only for the group share option.
     */
    @Autowired(name = "/dependenceMiniVideo/minivideo")
    MiniVideoDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onViewCreated, because trackPageBrowse calls mTrackService there.
        ARouter.getInstance().inject(this);

        // Registers this fragment so that onEvent receives EventShareGroupSuccess posts.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the root view itself, so the binding must not attach it to
        // the container.
        binding = ModuleMinivideoFragmentAlbumBinding.inflate(inflater, container, false);
        ViewGroup.LayoutParams params = binding.coverImage.getLayoutParams();
        // The cover height follows the screen width at a 211:375 ratio. For example, a 1500 px
        // wide screen gives 1500 * 211 / 375 = 844 px.
        params.height = FZUtils.getScreenWidth(mActivity) * 211 / 375;
        binding.coverImage.setLayoutParams(params);

        // The offset is 0 when the header is fully expanded and grows negative as it collapses, so
        // offset plus the collapsing height is the header height still visible. For example, with
        // a 600 px collapsing toolbar and a 100 px toolbar, an offset of -400 leaves 200, which is
        // at most 200, so the collapsed style applies.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> {
            // collapsed far enough: white status bar with the collapsed toolbar icons
            boolean statusStyle = (offset + binding.collapsingToolbar.getHeight() <= binding.toolbar.getHeight() * 2);
            if (statusStyle) {
                SystemBarHelper.setStatusBarColor(mActivity, Color.WHITE, 0);
                SystemBarHelper.setStatusBarLightMode(mActivity);
                binding.imgMore.setVisibility(View.VISIBLE);
                binding.imgBack.setVisibility(View.GONE);
                binding.imgDownload.setVisibility(View.VISIBLE);
                binding.imgShare.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.toolbarGroup.setVisibility(View.GONE);
            } else {
                SystemBarHelper.setStatusBarColor(mActivity, Color.BLACK, 0);
                SystemBarHelper.setStatusBarDarkMode(mActivity);

                binding.imgMore.setVisibility(View.GONE);
                binding.imgBack.setVisibility(View.VISIBLE);
                binding.imgDownload.setVisibility(View.GONE);
                binding.imgShare.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.GONE);
                binding.toolbarGroup.setVisibility(View.VISIBLE);
            }
        });
        // Retrying from the page-level placeholder reloads the album detail and the list.
        placeHolderView = Injection.createEmptyView(mActivity, v -> {
            viewModel.fetchDetail();
            viewModel.fetchData();
        });
        // The page placeholder sits in contentLayout and covers the page until detailLoadingState
        // reaches SHOW_CONTENT.
        binding.contentLayout.addView(placeHolderView.getView());
        OnItemExposeListener itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean shouldExpose, int position) {
                ExposeItem item = adapter.getItem(position);
                if (item != null) {
                    onExposeItemVisible(item, shouldExpose, position);
                }
            }

            @Override
            public void onItemExpose(boolean shouldExpose, int position) {
                // Only exposures flagged shouldExpose send an impression, and positions with no
                // item are ignored.
                if (shouldExpose) {
                    final MiniVideoListItem item = adapter.getItem(position);

                    if (item != null) {
                        trackVideoImpression(item.getTitle(), item.getId());
                    }
                }
            }
        };
        // Every row uses the same view holder type, whatever the viewType.
        adapter = new CommonRecyclerAdapter<MiniVideoListItem>() {
            @Override
            public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int viewType) {
                return new MiniVideoListItemVH(true);
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            MiniVideoListItem item = adapter.getItem(position);
            if (item != null) {
                // The whole current list from the view model is passed, together with the clicked
                // position, rather than the single item.
                MiniVideoRouter.openDetailFromList(viewModel.dataList.getValue(), MiniVideoDetailFrom.SINGLE, position, "album");
                trackVideoClick(item.getTitle(), item.getId());
            }
        });
        binding.recyclerView.setItemExposeListener(itemExposeListener);
        // Pull-to-refresh is disabled further down, so onRefresh does nothing and only load-more
        // reaches the view model.
        binding.recyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                viewModel.fetchMore();
            }
        });
        // This decoration matches the two-column grid. Even positions (left column) get 12 dp on
        // the left and 6 dp on the right, and odd positions the reverse. That gives 12 dp outer
        // margins and a 12 dp gap between columns. Positions 0 and 1 form the first row and are
        // the only ones with a 12 dp top, and every item gets a 12 dp bottom.
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                int vPadding = position % 2 == 0 ? FZUtils.dpToPx(mActivity, 12) : FZUtils.dpToPx(mActivity, 6);
                int top = position > 1 ? 0 : FZUtils.dpToPx(mActivity, 12);
                int right = position % 2 == 0 ? FZUtils.dpToPx(mActivity, 6) : FZUtils.dpToPx(mActivity, 12);
                int bottom = FZUtils.dpToPx(mActivity, 12);

                outRect.set(vPadding, top, right, bottom);
            }
        });
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        // The list-level placeholder retries only the list fetch, unlike the page placeholder,
        // which also reloads the detail.
        AlbumPlaceHolderView albumPlaceHolderView = new AlbumPlaceHolderView(mActivity);
        albumPlaceHolderView.setEmptyImage(R.drawable.img_empty);
        albumPlaceHolderView.setErrorImage(R.drawable.img_empty);
        albumPlaceHolderView.setOnRetryListener(v -> viewModel.fetchData());
        binding.recyclerView.setPlaceHolderView(albumPlaceHolderView);
        binding.recyclerView.setRefreshEnable(false);
        // Two columns; the offsets in the item decoration above assume this count.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from the activity's ViewModelStore. Any requester using that store
        // gets the same instance, and it outlives this fragment's view.
        viewModel = new ViewModelProvider(
                requireActivity().getViewModelStore(),
                ViewModelFactory.getInstance()
        ).get(MiniVideoAlbumViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLoaderOptions(Injection.getDefaultLoaderOptions());
        binding.setClickListener(this);
        // Lets binding expressions observe LiveData and stop observing when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Only the detail state drives the page placeholder; the list has its own placeholder
        // inside the recycler view.
        viewModel.detailLoadingState.observe(getViewLifecycleOwner(), loadingState -> {
            switch (loadingState) {
                case LOADING:
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    binding.toolbarGroup.setVisibility(View.VISIBLE);
                    binding.coordinatorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        });
        viewModel.album.observe(getViewLifecycleOwner(), album -> {
            // the description is measured only after layout
            binding.descText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the check run once for each album
                    // emission, not on every later layout pass.
                    binding.descText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The imgBackground toggle arrow is shown only when setTextMaxLines returns
                    // true for a two-line limit. INVISIBLE keeps its space in the layout.
                    if (FZUtils.setTextMaxLines(binding.descText, 2)) {
                        binding.imgBackground.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgBackground.setVisibility(View.INVISIBLE);
                    }
                }
            });
        });
        viewModel.dataList.observe(getViewLifecycleOwner(), items -> {
            // Each emission replaces the adapter's whole item list.
            adapter.setItems(items);
        });
        // Both requests and the page-browse event run each time the view is created.
        viewModel.fetchDetail();
        viewModel.fetchData();
        trackPageBrowse();
    }

    /**
     * Created in onCreateView before onViewCreated starts observing dataList, which writes into
     * it.
     */
    private CommonRecyclerAdapter<MiniVideoListItem> adapter;

    @Subscribe
    public void onEvent(EventShareGroupSuccess event) {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each tap switches between 2 and 100 lines. The arrow rotates by another 180 degrees over
        // 200 ms, so it points the other way after every toggle.
        if (binding.descText == view) {
            if (expanded) {
                binding.descText.setMaxLines(2);
            } else {
                binding.descText.setMaxLines(100);
            }
            binding.imgBackground.animate()
                    .rotationBy(180)
                    .setDuration(200)
                    .start();
            expanded = !expanded;
        } else if (binding.imgBack == view || binding.imgMore == view) {
            mActivity.finish();
        } else if (binding.imgDownload == view || binding.imgShare == view) {
            shareAlbum();
        }
        // Reports the click to SensorsData whichever branch ran, or even if none did.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing until the album has loaded, because every share field comes from it.
     */
    private void shareAlbum() {
        MiniVideoAlbum album = viewModel.album.getValue();
        if (album != null) {
            final ShareEntity entity = new ShareEntity();
            entity.imageUrl = album.getImageUrl();
            entity.title = album.getTitle();
            entity.summary = album.getDescription();
            entity.targetUrl = album.getShareUrl();

            final ShareDialog.Builder dialogBuilder = new ShareDialog.Builder()
                    .addIcon(ShareIcon.WECHAT)
                    .addIcon(ShareIcon.CIRCLE)
                    .addIcon(ShareIcon.QQ)
                    .addIcon(ShareIcon.QZONE)
                    .addIcon(ShareIcon.WEIBO)
                    .addIcon(ShareIcon.GROUP)
                    .addIcon(ShareIcon.DING);

            // Maps each icon to a ShareProxy platform code. GROUP leaves the code at -1 and shares
            // through the dependence instead.
            dialogBuilder.setListener(shareIcon -> {
                int platform = -1;
                switch ((ShareIcon) shareIcon) {
                    case WEIBO:
                        platform = 5;
                        break;
                    case CIRCLE:
                        platform = 4;
                        break;
                    case WECHAT:
                        platform = 3;
                        break;
                    case QQ:
                        platform = 1;
                        break;
                    case QZONE:
                        platform = 2;
                        break;
                    case DING:
                        platform = 7;
                        break;
                    case GROUP:
                        // The group share also needs the album id, which the ShareEntity does not
                        // carry.
                        mDependence.shareVideo(mActivity, entity.title, entity.summary, entity.imageUrl, album.getId());
                        break;
                }
                // The -1 default stops ShareProxy from running for GROUP and for any icon not
                // listed above.
                if (platform > 0) {
                    ShareProxy.getInstance().share(mActivity, platform, entity, new ToastShareCallback(mActivity));
                }
            });
            dialogBuilder.create(mActivity)
                    .show();
        }
    }

    /**
     * Sent once from onViewCreated for each created view.
     */
    private void trackPageBrowse() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "浏览");
        properties.put("page", "小视频专辑页");
        mTrackService.track("app_page_browse", properties);
    }

    /**
     * course_id carries the clicked item's id.
     */
    private void trackVideoClick(String title, String course_id) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "小视频专辑页");
        properties.put("comment_type", "小视频");
        properties.put("title", title);
        properties.put("course_id", course_id);
        mTrackService.track("app_video_click", properties);
    }

    /**
     * Same properties as the click event; only event_type and the event name differ.
     */
    private void trackVideoImpression(String title, String course_id) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "曝光");
        properties.put("page", "小视频专辑页");
        properties.put("comment_type", "小视频");
        properties.put("title", title);
        properties.put("course_id", course_id);
        mTrackService.track("app_video_impression", properties);
    }
}
