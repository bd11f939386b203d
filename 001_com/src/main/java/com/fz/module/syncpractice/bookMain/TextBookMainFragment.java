/*
 * Shows the selected-textbook screen: the user's own textbooks in a vertical list or an empty
 * state, recommended textbooks in a two-column grid paged by load-more, one resource ad image, and
 * a vertical ad banner that auto-scrolls. onCreate injects the routed services and reads the
 * "from" argument. initView then wires views, adapters and load-more. The presenter pushes data
 * back through the View callbacks: showBooks replaces both lists and rebuilds the ad area, and
 * showRecommendBooks appends a page. The banner timer's disposable is shared by startAdAutoScroll
 * and onDestroyView, and every click both routes to another screen and records a tracking event.
 */
package com.fz.module.syncpractice.bookMain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.fz.module.syncpractice.bookMain.data.AdEntity;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.service.SyncPracticeDependence;
import com.fz.module.syncpractice.util.AdTrack;
import com.fz.module.syncpractice.view.viewholder.LedBannerItemViewHolder;
import com.fz.module.syncpractice.view.viewholder.RecommendTextBookViewHolder;
import com.fz.module.syncpractice.view.viewholder.SyncPracticeBookVH;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 精选教材页面
 */
public class TextBookMainFragment extends MvpFragment<TextBookMainContract.Presenter> implements
        View.OnClickListener, TextBookMainContract.View {

    /**
     * Stores the caller's page name under "from"; readArguments reads it back in onCreate and
     * trackBrowse reports it as page_from.
     */
    public static TextBookMainFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        TextBookMainFragment fragment = new TextBookMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays null when the fragment has no arguments, and becomes "" when arguments exist without
     * "from".
     */
    private String fromPage;
    private ViewGroup rootLayout;
    private ViewGroup myTextBookContainer;
    private TextView addTextBookView;
    private TextView editTextBookView;
    private TextView findMoreView;
    private RecyclerView textBookRecyclerView;
    private RecyclerView recommendRecyclerView;
    private ConstraintLayout recommendBookLayout;

    private SmartRefreshLayout refreshLayout;
    private PlaceHolderView placeHolderView;
    private ConstraintLayout emptyBookView;
    private TextView addRightNowView;
    private ImageView adImageView;
    private RecyclerView adRecyclerView;
    private View listTextBookView;
    /**
     * Both services are null until onCreate calls ARouter inject, which assigns them through the
     * generated injector; they are package-visible so that injector can reach them.
     */
    @Autowired(name = "/dependenceSyncPractice/syncPractice")
    SyncPracticeDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    private CommonRecyclerAdapter<TextBookEntity> myTextBookAdapter;
    private CommonRecyclerAdapter<TextBookEntity> recommendAdapter;
    /**
     * These two lists are handed to the adapters at creation and later only cleared, refilled and
     * notified, never reassigned.
     */
    private List<TextBookEntity> myTextBooks = new ArrayList<>();
    private List<TextBookEntity> recommendTextBooks = new ArrayList<>();
    /**
     * Handle to the banner auto-scroll timer; startAdAutoScroll disposes the previous one before
     * subscribing again, and onDestroyView disposes it.
     */
    private Disposable intervalDisposable;
    /**
     * Lets onResume skip the refresh on the first resume after onCreate and refresh on every later
     * one.
     */
    private boolean hasResumed = false;
    /**
     * Captured in onCreate; used by the click guards, the grid spacing and banner item inflation.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_text_book_main;
    }

    @Override
    public void initView() {
        titleView.setText(R.string.module_sync_practice_textbook_featured_title);
        rootLayout = (ViewGroup) rootView.findViewById(R.id.root_view);
        myTextBookContainer = (ViewGroup) rootView.findViewById(R.id.my_text_book);
        emptyBookView = (ConstraintLayout) rootView.findViewById(R.id.empty_book);
        addRightNowView = (TextView) rootView.findViewById(R.id.add_right_now);
        listTextBookView = rootView.findViewById(R.id.list_text_book);
        recommendRecyclerView = (RecyclerView) rootView.findViewById(R.id.recommend_recycle_view);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        findMoreView = (TextView) rootView.findViewById(R.id.find_more);
        adImageView = (ImageView) rootView.findViewById(R.id.ad_image);
        addTextBookView = (TextView) rootView.findViewById(R.id.add_text_book);
        editTextBookView = (TextView) rootView.findViewById(R.id.edit_text_book);
        textBookRecyclerView = (RecyclerView) rootView.findViewById(R.id.text_book_recycle_view);
        adRecyclerView = (RecyclerView) rootView.findViewById(R.id.ad_recycle_view);
        recommendBookLayout = (ConstraintLayout) rootView.findViewById(R.id.recommend_book);
        // All four clickable views share this fragment as listener, and onClick tells them apart
        // by identity.
        addTextBookView.setOnClickListener(this);
        editTextBookView.setOnClickListener(this);
        findMoreView.setOnClickListener(this);
        addRightNowView.setOnClickListener(this);

        initMyTextBooks();
        initRecommendTextBooks();
        initRefresh();

        placeHolderView = Injection.providePlaceHolderView(activity, presenter);
        rootLayout.addView(placeHolderView.getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code both add buttons pass to navigateAddBook, so a successful
        // return from the add-book screen reloads the page data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            presenter.refresh();
        }
    }

    /**
     * 点击跳转类型的统计，展示在哪个位置
     */
    private void trackAlbumClick(String showLocation, String albumId, String albumTitle) {
        // showLocation tells which list was tapped: "为你推荐" for the recommendation grid, "我的教材" for
        // the user's own list.
        Map<String, Object> param = new HashMap<>();
        param.put("nterbehavior", "点击");
        param.put("show_location", showLocation);
        param.put("album_id", albumId);
        param.put("album_title", albumTitle);
        mTrackService.track("selected_textbook_album", param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before trackBrowse below, which calls mTrackService.
        ARouter.getInstance().inject(this);
        readArguments();
        // Reset here so that the first onResume after a new creation does not trigger a second
        // load.
        hasResumed = false;
        context = getContext();
        trackBrowse(fromPage);
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer so its main-thread ticks no longer scroll adRecyclerView once the
        // view is destroyed, then unsubscribes the presenter before the base class tears the view
        // down.
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        presenter.unsubscribe();
        super.onDestroyView();
    }

    /**
     * 浏览
     */
    private void trackBrowse(String from) {
        Map<String, Object> param = new HashMap<>();
        param.put("page_from", from);
        mTrackService.track("selected_textbook_browse", param);
    }

    @Override
    public void onClick(View view) {
        if (view == addTextBookView) {
            if (activity != null) {
                SyncPracticeRouter.navigateAddBook(activity, 1001);
                trackClick("添加");
            }
        } else if (view == editTextBookView) {
            // Edit and find-more navigate without the activity, so they are guarded only by the
            // captured context.
            if (context != null) {
                SyncPracticeRouter.navigateSyncBookManage();
                trackClick("编辑");
            }
        } else if (view == findMoreView) {
            if (context != null) {
                SyncPracticeRouter.navigateBookList();
                trackClick("查看更多");
            }
        } else if (view == addRightNowView) {
            // The empty-state button opens the same add-book screen with the same request code, so
            // a successful add refreshes through onActivityResult as well.
            SyncPracticeRouter.navigateAddBook(activity, 1001);
            trackClick("添加");
        }
    }

    private void trackClick(String text) {
        Map<String, Object> param = new HashMap<>();
        param.put("click_location", text);
        mTrackService.track("selected_textbook_click", param);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the initial load is left to the presenter; each
        // later return to the page reloads the data.
        if (hasResumed) {
            presenter.refresh();
        }
        hasResumed = true;
    }

    /**
     * Only the first resource ad is shown; its image width is the screen width minus 30dp and its
     * height keeps a 702:140 ratio by integer division, e.g. on a 1080px screen at density 3 the
     * width is 990 and the height 990*140/702 = 197.
     */
    private void updateViews() {
        if (presenter.getResourceAds() != null && presenter.getResourceAds().size() != 0) {
            AdEntity entity = presenter.getResourceAds().get(0);
            adImageView.setVisibility(View.VISIBLE);
            // The listener captures this update's entity, so the next updateViews call replaces it
            // with the new first ad.
            adImageView.setOnClickListener(v -> {
                AdTrack.trackAdClick("精选教材资源位", entity.title, entity.id, -1);
                mDependence.openBook(activity, entity.getUrl());
            });
            int margin = FZUtils.dpToPx(activity, 30);
            int width = FZUtils.getScreenWidth(activity) - margin;
            int height = width * 140 / 702;
            ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            adImageView.setLayoutParams(layoutParams);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(entity.pic);
            options.cornerRadius(FZUtils.dpToPx(activity, 8));
            options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            options.setPlaceholder(R.color.c7);
            options.setError(R.color.c1);
            loader.load(adImageView, options);
        } else {
            adImageView.setVisibility(View.GONE);
        }

        // A non-empty top-ad list rebuilds the banner and restarts its timer on every update; an
        // empty or null one only hides the banner.
        if (presenter.getTopAds() != null && presenter.getTopAds().size() != 0) {
            adRecyclerView.setVisibility(View.VISIBLE);
            setupAdBanner(presenter.getTopAds());
        } else {
            adRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBooks(List<TextBookEntity> myBooks, List<TextBookEntity> recommendBooks) {
        // Replaces both lists rather than appending, since this callback carries a full reload.
        myTextBooks.clear();
        recommendTextBooks.clear();

        this.myTextBooks.addAll(myBooks);
        this.recommendTextBooks.addAll(recommendBooks);

        myTextBookContainer.setVisibility(View.VISIBLE);

        placeHolderView.hide();
        // A reload starts the recommendations over from their first page, so load-more, turned
        // off at their end, is turned on again.
        refreshLayout.setEnableLoadMore(true);
        // 更新广告区
        updateViews();
        // Ad area first, then the own-books and recommendation sections decide their own
        // visibility from the refilled lists.
        updateMyTextBooksVisibility();
        updateRecommendVisibility();
    }

    @Override
    public void showRecommendBooks(List<TextBookEntity> books) {
        // Appends one page to the existing recommendations and ends the load-more spinner.
        this.recommendTextBooks.addAll(books);
        recommendAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
    }

    private void updateRecommendVisibility() {
        // An empty recommendation list hides the whole section, title and find-more included; a
        // non-empty one redraws the grid.
        if (recommendTextBooks.size() == 0) {
            recommendBookLayout.setVisibility(View.GONE);
        } else {
            recommendBookLayout.setVisibility(View.VISIBLE);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    private void updateMyTextBooksVisibility() {
        // No own books swaps the list for the empty-state view, whose add button opens the
        // add-book screen.
        if (myTextBooks.size() == 0) {
            listTextBookView.setVisibility(View.GONE);
            emptyBookView.setVisibility(View.VISIBLE);
        } else {
            listTextBookView.setVisibility(View.VISIBLE);
            emptyBookView.setVisibility(View.GONE);
            myTextBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTextBookAdded() {
        // Reloads both lists so the added book appears, then shows a confirmation toast.
        presenter.refresh();
        ToastUtils.show("添加成功");
    }

    @Override
    public void showProgress() {
        // do nothing
    }

    @Override
    public void hideProgress() {
        // do nothing
    }

    @Override
    public void showEmpty() {
        // Only ends the load-more spinner; the lists and placeholder stay as they are.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoadError() {
        // Shows the error state over the page and ends any pending load-more so the footer does
        // not keep spinning.
        placeHolderView.showError();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        // finishLoadMore also ends any running load-more, so switching load-more off never leaves
        // the footer spinning.
        refreshLayout.setEnableLoadMore(enable);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setMoreButtonVisible(boolean visible) {
        if (visible) {
            findMoreView.setVisibility(View.VISIBLE);
        } else {
            findMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Spaces a two-column grid so outer edges and the middle gap match; with spaceSize 10, size is
     * 3*10/2 = 15, column 0 gets left 10 and right 5, column 1 gets left 5 and right 10, so every
     * cell gives up 15px and the middle gap is 10.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Must equal the span count of the GridLayoutManager it decorates, which
         * initRecommendTextBooks sets to 2.
         */
        int spanCount = 2;
        private int spaceSize;

        public SpaceItemDecoration(int spaceSize) {
            this.spaceSize = spaceSize;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int size = (spanCount + 1) * spaceSize / spanCount;
            int indexInLine = position % spanCount;
            outRect.left = spaceSize * (indexInLine + 1) - indexInLine * size;
            outRect.right = size * (indexInLine + 1) - spaceSize * (1 + indexInLine);
            // Rows after the first get a top gap; the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spaceSize;
            }
        }
    }

    /**
     * Builds a banner adapter that reports Integer.MAX_VALUE items and wraps each position onto
     * the ad list, so the auto-scroll can keep moving forward; with 3 ads, position 7 binds ad 7 %
     * 3 = 1.
     */
    private RecyclerView.Adapter<LedBannerItemViewHolder> createAdBannerAdapter(List<AdEntity> adEntityList) {
        return new RecyclerView.Adapter() {

            public void bindBannerViewHolder(LedBannerItemViewHolder holder, int position) {
                // Guards the modulo against an empty ad list, which would divide by zero.
                if (adEntityList.size() == 0) {
                    return;
                }
                position = position % adEntityList.size();
                holder.bind(adEntityList.get(position), position);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindBannerViewHolder((LedBannerItemViewHolder) holder, position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createBannerViewHolder(parent, viewType);
            }

            public LedBannerItemViewHolder createBannerViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.module_sync_practice_item_ad_banner, parent, false);
                return new LedBannerItemViewHolder(view, new LedBannerItemViewHolder.OnLedBannerItemListener() {
                    @Override
                    public void onItemClick(AdEntity item) {
                        // Tracks the click as a notice-bar ad, then opens the ad's URL through the
                        // dependence service.
                        AdTrack.trackAdClick("精选教材通知栏", item.title, item.id, viewType);
                        mDependence.openBook(activity, item.getUrl());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return Integer.MAX_VALUE;
            }
        };
    }

    /**
     * Each call installs a fresh layout manager and adapter, then restarts the timer at a 3000 ms
     * interval.
     */
    private void setupAdBanner(List<AdEntity> topAds) {
        createAdBannerAdapter(topAds);
        adRecyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(context));
        adRecyclerView.setAdapter(createAdBannerAdapter(topAds));
        startAdAutoScroll(3000L, presenter.getTopAds().size());
    }

    /**
     * Vertical layout manager whose smooth scrolls go through CenterSmoothScroller, giving the
     * banner a fixed step duration.
     */
    public static class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
        public ScrollSpeedLinearLayoutManger(Context context) {
            super(context, RecyclerView.VERTICAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        public class CenterSmoothScroller extends LinearSmoothScroller {
            CenterSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                return 300;
            }
        }
    }

    private void initRefresh() {
        // Pull-to-refresh is switched off; the only gesture left is load-more, which asks the
        // presenter for the next recommendation page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to "" when the arguments lack "from".
            fromPage = arguments.getString("from", "");
        }
    }

    /**
     * The add callback tracks the click and passes the item's id to presenter.loadBooks; tapping a
     * card opens sync review for that album and book and records a "为你推荐" album click.
     */
    private void initRecommendTextBooks() {
        (recommendAdapter = new CommonRecyclerAdapter<TextBookEntity>(recommendTextBooks) {

            @Override
            public BaseViewHolder<TextBookEntity> createItemViewHolder(int viewType) {
                return new RecommendTextBookViewHolder<>(
                        new RecommendTextBookViewHolder.AddTextBookCallBack() {
                            @Override
                            public void onAddBook(TextBookEntity item) {
                                trackClick("添加教材专辑");
                                presenter.loadBooks(item.getId());
                            }
                        });
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes recommendTextBooks directly, the same list the adapter was
                // given.
                TextBookEntity item = recommendTextBooks.get(position);
                mDependence.startSyncReview(activity, item.getAlbumId(), item.getId(), "精选教材");
                trackAlbumClick("为你推荐", item.getAlbumId(), item.getAlbumTitle());
            }
        });
        // 5dp spacing through SpaceItemDecoration, whose fixed span count of 2 matches this grid.
        recommendRecyclerView.addItemDecoration(new SpaceItemDecoration(FZUtils.dpToPx(context, 5)));
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recommendRecyclerView.setAdapter(recommendAdapter);
    }

    private void initMyTextBooks() {
        myTextBookAdapter = new CommonRecyclerAdapter<TextBookEntity>(myTextBooks) {
            @Override
            public BaseViewHolder<TextBookEntity> createItemViewHolder(int viewType) {
                return new SyncPracticeBookVH<>();
            }
        };

        // Tapping an own book opens sync review with its album and book ids and records a "我的教材"
        // album click.
        myTextBookAdapter.setOnItemClickListener((view, position) -> {
            TextBookEntity item = myTextBookAdapter.getItem(position);
            mDependence.startSyncReview(activity, item.getAlbumId(), item.getId(), "精选教材");
            trackAlbumClick("我的教材", item.getAlbumId(), item.getAlbumTitle());
        });

        textBookRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        textBookRecyclerView.setAdapter(myTextBookAdapter);
    }

    /**
     * 广告栏的自动滚动
     */
    private void startAdAutoScroll(long duration, int pageSize) {
        // Disposes any earlier timer first so repeated updates never stack two tickers scrolling
        // the same banner.
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        // interval first fires after one full duration, then once per duration; observeOn moves
        // each tick to the main thread because it touches the RecyclerView.
        Observable.interval(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so the next call or onDestroyView can stop this timer.
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        scrollToNext(aLong);
                    }

                    private void scrollToNext(Long aLong) {
                        // Each tick scrolls one item past the first visible one; since the adapter
                        // wraps positions, this keeps cycling through the ads.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                                adRecyclerView.getLayoutManager();
                        if (linearLayoutManager != null) {
                            ((ScrollSpeedLinearLayoutManger) adRecyclerView.getLayoutManager())
                                    .smoothScrollToPosition(adRecyclerView, new RecyclerView.State(),
                                            linearLayoutManager.findFirstVisibleItemPosition() + 1);
                        }
                    }

                    // Left empty; this ticker is stopped only by disposing intervalDisposable.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
