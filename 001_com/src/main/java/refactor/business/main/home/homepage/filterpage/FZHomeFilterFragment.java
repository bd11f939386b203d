/*
 * A fragment that shows a two-column grid of course videos, with an optional horizontal category
 * row above it, and hands all loading to a presenter that owns the list items. The first tag
 * request goes out only once the view exists and the fragment is visible to the user. Later
 * reloads come from sort changes, category clicks, pull-to-refresh, the retry button and a bus
 * event. The presenter reports back through the view methods, and pendingScrollCheck carries each
 * reload across to setLoadMoreEnabled so exposure tracking re-runs on the rows already on screen.
 * Course and category clicks and exposures become analytics events, and a ViewModel shared with
 * the host activity supplies the tab name and scroll-to-top requests.
 */
package refactor.business.main.home.homepage.filterpage;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.dub.model.CourseFrom;
import refactor.business.main.home.HomeCategoryVH;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.homepage.bean.HomeNoMoreHintEntity;
import refactor.business.main.home.homepage.bean.HotSortEntity;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.business.main.home.homepage.vh.FZHomeNoMoreVH;
import refactor.business.main.home.homepage.vh.FZHotSortVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Every method here, and every method of the anonymous classes below, starts with a PatchProxy
 * check; when it reports isSupported the rest of the body is skipped, and a patched result is
 * returned where the method has one.
 */
public class FZHomeFilterFragment extends FZBaseFragment<FZHomeHotFilterContract.IPresenter> implements FZHomeHotFilterContract.IView {
    /**
     * Patch hook read by each PatchProxy check in this class; each anonymous class below declares
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from onViewCreated until onDestroy; it is one of the three conditions for the lazy
     * first load.
     */
    private boolean viewCreated;
    /**
     * Set once the tag request has gone out, so later visibility changes do not repeat it; only
     * onDestroy clears it.
     */
    private boolean dataRequested;
    /**
     * Read from the "from" argument and used as the course source when a course is clicked.
     */
    private String fromPage;
    /**
     * Read from the "pageTitle" argument and sent as the page in category exposure events.
     */
    private String pageTitle;

    /**
     * Built over mPresenter.getItems(), so the rows shown are whatever the presenter keeps in that
     * list.
     */
    private CommonRecyclerAdapter<Object> adapter;
    private SwipeRefreshRecyclerView refreshView;
    /**
     * Scoped to the host activity and assigned in onCreateView; the course tracking methods read
     * it, so they need the view to have been created.
     */
    private HomeViewModel homeViewModel;
    /**
     * Set when a full reload starts (sort change, category click, pull-to-refresh, bus event) and
     * consumed by the next setLoadMoreEnabled; load-more never sets it.
     */
    private boolean pendingScrollCheck;

    private RecyclerView categoryRecyclerView;
    private CommonRecyclerAdapter<HomeCategoryVH.HomeCategory> categoryAdapter;

    // 懒加载
    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36705, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The flag is set on this path only; the retry button calls loadFilterTags directly
        // without it.
        dataRequested = true;
        mPresenter.loadFilterTags();
    }

    // 懒加载
    private void requestDataIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three must hold, and either caller may come first. If the hint turns true before the
        // view exists, onViewCreated makes the request later. If the view is created while hidden,
        // the first true hint makes it.
        if (getUserVisibleHint() && !dataRequested && viewCreated) {
            requestData();
        }
    }

    /**
     * The two values go into the arguments bundle under "from" and "pageTitle", the keys
     * onCreateView reads back.
     */
    public static FZHomeFilterFragment newInstance(String fromPage, String pageTitle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fromPage, pageTitle}, null, changeQuickRedirect, true, 36700, new Class[]{String.class, String.class}, FZHomeFilterFragment.class);
        if (proxyResult.isSupported) {
            return (FZHomeFilterFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", fromPage);
        bundle.putString("pageTitle", pageTitle);
        FZHomeFilterFragment fragment = new FZHomeFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this when the tags or courses could not be fetched (or no tags came).
        refreshView.showError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36711, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this before it fetches the tags or the first courses.
        refreshView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshView.showEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36701, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, the whole fragment lifetime rather
        // than just the view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36702, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container.
        View view = LayoutInflater.from(mActivity).inflate(2131493174, null);
        refreshView = view.findViewById(2131299988);
        categoryRecyclerView = view.findViewById(2131299949);
        // Without arguments both strings stay null, and that null is what the tracking and click
        // code then receive.
        if (getArguments() != null) {
            fromPage = getArguments().getString("from");
            pageTitle = getArguments().getString("pageTitle");
        }

        // onItemViewVisible forwards any ExposeItem row to onExposeItemVisible. onItemExpose
        // tracks only course videos, and only when they become visible.
        OnItemExposeListener exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36722, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                Object item = adapter.getItem(position);
                if (item instanceof ExposeItem) {
                    onExposeItemVisible((ExposeItem) item, isVisible, position);
                }
            }

            @Override
            public void onItemExpose(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36723, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (isVisible) {
                    Object item = adapter.getItem(position);
                    if (item instanceof FZICourseVideo) {
                        FZICourseVideo video = (FZICourseVideo) item;
                        trackCourseExpose(video);
                    }
                }
            }
        };
        refreshView.setItemExposeListener(exposeListener);

        // The adapter reads the presenter's list, so mPresenter must already be set when the view
        // is created.
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getItems()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 36724, new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Types come from getItemViewType below: 1 is the sort header, 2 a course video, 3
                // the no-more hint, and any other value gets an error holder.
                switch (viewType) {
                    case 2:
                        return (BaseViewHolder) new FZBaseCourseVideoVH<FZICourseVideo>(false, null);
                    case 1:
                        return new FZHotSortVH(new FZHotSortVH.SortTagListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSortChanged(HashMap<String, String> params) {
                                if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36726, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The new sort params go to the presenter before the reload so the
                                // reload uses them; the flag then re-checks exposure once the list
                                // is shown.
                                mPresenter.addParams(params);
                                mPresenter.loadData(true);
                                pendingScrollCheck = true;
                            }

                            @Override
                            public void onExpand() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36727, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // Jumps to the sort header at position 0 without animation.
                                refreshView.getRecyclerView().scrollToPosition(0);
                            }
                        });
                    case 3:
                        return new FZHomeNoMoreVH();
                    default:
                        return new FZErrorViewHolder<>();
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 36725, new Class[]{int.class}, int.class);
                if (typeResult.isSupported) {
                    return (Integer) typeResult.result;
                }
                Object item = getItem(position);
                if (item instanceof HotSortEntity) {
                    return 1;
                } else if (item instanceof FZICourseVideo) {
                    return 2;
                } else if (item instanceof HomeNoMoreHintEntity) {
                    return 3;
                }
                // Any other item takes the base adapter's type, which createItemViewHolder turns
                // into an error holder unless it is 1, 2 or 3.
                return super.getItemViewType(position);
            }
        };
        adapter.setOnItemClickListener((view1, position) -> {
            if (PatchProxy.proxy(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 36719, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            Object item = adapter.getItem(position);
            if (item instanceof FZICourseVideo) {
                // This static source is set before the router call, so the dub screens opened next
                // can read it.
                CourseFrom.sourceOne = fromPage;
                FZICourseVideo video = (FZICourseVideo) item;
                // If the router returns no service nothing opens, but the click below is still
                // tracked.
                DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (service != null) {
                    service.openOriginalVideo(new OriginalVideoData(fromPage, null, null, null, null, null));
                    service.openDubCategory(video.getId());
                }

                trackCourseClick(video);
            }
        });

        refreshView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36728, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh passes false, where the sort and category paths pass true.
                mPresenter.loadData(false);
                pendingScrollCheck = true;
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36729, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Appending a page leaves pendingScrollCheck alone, so load-more never forces an
                // exposure re-check.
                mPresenter.loadNextPage(true);
            }
        });
        refreshView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 36730, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // With categories every row is a course cell in two columns. Odd positions get a
                // left half-gap and even positions a right half-gap. At 2x density, 11dp is 22px,
                // so positions 0 and 1 each give 11px and the gutter adds up to 22px.
                if (mPresenter.hasCategories()) {
                    int left = position % 2 != 0 ? FZUtils.dpToPx(mActivity, 11) / 2 : 0;
                    int right = position % 2 != 0 ? 0 : FZUtils.dpToPx(mActivity, 11) / 2;
                    outRect.set(left, 0, right, 0);
                    return;
                }
                // Without categories position 0 is the full-width header, so the parity flips.
                // Position 1 (left column) gets a right half-gap, position 2 (right column) a left
                // half-gap, and the header gets none.
                if (position >= 1) {
                    int left = position % 2 == 0 ? FZUtils.dpToPx(mActivity, 11) / 2 : 0;
                    int right = position % 2 == 0 ? 0 : FZUtils.dpToPx(mActivity, 11) / 2;
                    outRect.set(left, 0, right, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });


        refreshView.setMoreViewHolder(new VerticalMoreViewHolder());
        refreshView.getXSwipeRefreshLayout().setColorSchemeResources(2131099714);
        refreshView.setAdapter(adapter);
        // hasCategories is read once here, so the layout choice is fixed for the life of this
        // view. Only the no-category grid gives full width to the header and footer.
        if (!mPresenter.hasCategories()) {
            refreshView.setGridLayoutManager(new GridLayoutManager(mActivity, 2), new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 36731, new Class[]{int.class}, int.class);
                    if (spanResult.isSupported) {
                        return (Integer) spanResult.result;
                    }
                    // The header at position 0 spans both columns.
                    if (position == 0) {
                        return 2;
                    }

                    if (adapter == null || adapter.getFooterCount() == 0) {
                        return 1;
                    }

                    // With a footer present the last position is the footer and spans both
                    // columns. For example, 10 rows plus a footer make 11 positions, so position
                    // 10 spans 2.
                    return position == adapter.getItemCount() - 1 ? 2 : 1;
                }
            });
        } else {
            refreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        }

        // One placeholder serves both the empty and the error states, with the same image for
        // each.
        PlaceHolderView placeHolderView = new PlaceHolderView(mActivity);
        placeHolderView.setEmptyImage(2131232571);
        placeHolderView.setErrorImage(2131232571);
        placeHolderView.setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36718, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is passed to the auto-tracker on both branches, so it is recorded even
                // when a patch handles the call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Retry restarts from the tag request, going around dataRequested.
            mPresenter.loadFilterTags();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshView.setPlaceHolderView(placeHolderView);

        // Scoped to the activity, so every fragment in it observes the same scroll-to-top value.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.isScrollToTop.observe(getViewLifecycleOwner(), scrollToTop -> {
            if (PatchProxy.proxy(new Object[]{scrollToTop}, this, changeQuickRedirect, false, 36717, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only the fragment that is both shown and user-visible scrolls; other fragments
            // observing the same value ignore it.
            if (scrollToTop && isVisible() && getUserVisibleHint()) {
                refreshView.getRecyclerView().smoothScrollToPosition(0);
            }
        });

        // 分类
        categoryAdapter = new CommonRecyclerAdapter<HomeCategoryVH.HomeCategory>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HomeCategoryVH.HomeCategory> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 36732, new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Each category holder reports exposure through its own listener, which reads the
                // item from categoryAdapter.
                return new HomeCategoryVH(new OnItemExposeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemViewVisible(boolean isVisible, int position) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36733, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A position with no item yields null here, and it is skipped.
                        HomeCategoryVH.HomeCategory category = categoryAdapter.getItem(position);
                        if (category != null) {
                            onExposeItemVisible(category, isVisible, position);
                        }
                    }

                    @Override
                    public void onItemExpose(boolean isVisible, int position) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36734, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (isVisible) {
                            HomeCategoryVH.HomeCategory category = categoryAdapter.getItem(position);
                            if (category != null) {
                                trackCategoryExpose(category);
                            }
                        }
                    }

                    private void trackCategoryExpose(HomeCategoryVH.HomeCategory category) {
                        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 36735, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("event_type", "曝光");
                        // Category exposure sends pageTitle as the page, while trackCategoryClick
                        // sends a fixed page value.
                        params.put("page", pageTitle);
                        params.put("page_tab", category.getTitle());
                        FZSensorsTrack.trackEventMap("app_page_browse", params);
                    }
                });
            }
        };
        categoryAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 36736, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The loop selects the clicked index and clears all the others. Only the selected
                // item is tracked and passed to setNatureId. Clicking the already-selected
                // category still tracks and reloads.
                for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                    HomeCategoryVH.HomeCategory category = categoryAdapter.getItem(i);
                    if (category != null) {
                        category.setSelected(position == i);
                        if (category.isSelected()) {
                            trackCategoryClick(category);
                            mPresenter.setNatureId(category.getId());
                        }
                    }
                }
                // A full rebind, so the previously selected item redraws as cleared as well.
                categoryAdapter.notifyDataSetChanged();
                // 刷新列表数据
                mPresenter.loadData(true);
                pendingScrollCheck = true;
            }
        });
        categoryRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 36737, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every item except the first gets a 12dp gap on its left.
                outRect.set(parent.getChildAdapterPosition(view) > 0 ? FZUtils.dpToPx(mActivity, 12) : 0, 0, 0, 0);
            }
        });
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        categoryRecyclerView.setAdapter(categoryAdapter);
        // The row is shown only when categories exist; otherwise this code leaves its layout
        // visibility unchanged.
        if (mPresenter.hasCategories()) {
            categoryRecyclerView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // This pairs with the register call in onCreate; the subscription ends here.
        EventBus.getDefault().unregister(this);
        viewCreated = false;
        // Both lazy-load flags are cleared, so the conditions start over.
        dataRequested = false;
    }

    /**
     * Delivered on the main thread, as the reload it starts ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeLevelRefresh(FZHomeLevelRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36707, new Class[]{FZHomeLevelRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 重新获取数据
        mPresenter.loadData(false);
        pendingScrollCheck = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 36703, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Set before the check so requestDataIfVisible sees the view as ready.
        viewCreated = true;
        requestDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36704, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can trigger the first load; hiding does nothing here.
        if (isVisibleToUser) {
            requestDataIfVisible();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(loadMoreEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36708, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this when a page of courses has arrived: the list is shown.
        refreshView.showList(loadMoreEnabled);
        // 数据重新加载后，重新检查可见条目以触发曝光
        if (pendingScrollCheck) {
            // Cleared before firing, so each reload causes one re-check. The fake idle scroll
            // state makes the listener re-scan the visible rows even though nothing moved.
            pendingScrollCheck = false;
            refreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(refreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void setCategories(List<HomeCategoryVH.HomeCategory> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 36712, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // This replaces the category items only; the row's visibility was set in onCreateView.
        categoryAdapter.setItems(categories);
    }

    private void trackCategoryClick(HomeCategoryVH.HomeCategory category) {
        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 36716, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses a fixed page value, unlike the category exposure event, which uses pageTitle.
        Map<String, Object> params = new HashMap<>();
        params.put("event_type", "点击");
        params.put("page", "听力");
        params.put("page_tab", category.getTitle());
        FZSensorsTrack.trackEventMap("app_page_click", params);
    }

    private void trackCourseClick(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 36715, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click and exposure events share one event name and field set and differ only in the
        // nterbehavior value; module_name comes from the shared ViewModel.
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", video.getId());
        params.put("course_title", video.getTitle());
        params.put("module_name", homeViewModel.getTabName());
        params.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_course_album", params);
    }

    private void trackCourseExpose(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 36714, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called from the grid's exposure listener, including on rows re-scanned after a reload.
        Map<String, Object> params = new HashMap<>();
        params.put("course_id", video.getId());
        params.put("course_title", video.getTitle());
        params.put("module_name", homeViewModel.getTabName());
        params.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", params);
    }

}
