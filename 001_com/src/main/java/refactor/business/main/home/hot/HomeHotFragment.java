/*
 * Hosts the home page's hot tab: a refreshable list mixing HotListItem blocks and HomeHotCourse
 * cards, fed by an activity-scoped HotViewModel. onCreateView wires the adapter and its click,
 * retry, refresh and exposure listeners; onViewCreated and setUserVisibleHint both funnel into
 * loadDataIfVisible, whose viewCreated and dataRequested flags make the first fetch happen once
 * per view and only while the tab is visible. The refreshing flag links a pull-to-refresh with the
 * next HAVE_MORE loading state, and clicks and exposures of course cards are reported through
 * FZSensorsTrack.
 */
package refactor.business.main.home.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.databinding.FragmentHomeHotBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.model.CourseFrom;
import refactor.business.main.home.HomeViewModel;
import refactor.common.LoadingState;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 首页 - 热门
 */
public class HomeHotFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as Object because it holds both HotListItem and HomeHotCourse items; every listener
     * looks items up here by adapter position.
     */
    private CommonRecyclerAdapter<Object> adapter;
    private FragmentHomeHotBinding binding;
    /**
     * Set by requestData and cleared in onDestroyView, so a recreated view loads again.
     */
    private boolean dataRequested;
    /**
     * True only between onViewCreated and onDestroyView; loadDataIfVisible will not fetch while it
     * is false.
     */
    private boolean viewCreated;
    private HomeViewModel homeViewModel;
    private HotViewModel viewModel;

    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each PatchProxy.proxy call in this class lets a Robust redirect take over the whole
        // method; when isSupported is true the redirect's result is returned at once.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36824, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding = FragmentHomeHotBinding.inflate(inflater, container, false);
        // Both view models come from the activity's ViewModelProvider, so every fragment of that
        // activity asking for these classes shares the same instances, including HomeViewModel's
        // tab name and scroll-to-top signal.
        viewModel = new ViewModelProvider(requireActivity()).get(HotViewModel.class);
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        Router.getInstance().inject(this);
        // Visibility changes update the visible flag of any ExposeItem, while expose changes send
        // a tracking event only when a HomeHotCourse becomes exposed; hidden transitions are not
        // tracked.
        OnItemExposeListener itemExposeListener = new OnItemExposeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisibilityChanged(boolean visible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36838, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object item = adapter.getItem(position);
                if (item instanceof ExposeItem) {
                    updateExposeItem((ExposeItem) item, visible, position);
                }
            }

            @Override
            public void onItemExposeChanged(boolean visible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 36839, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (visible) {
                    Object item = adapter.getItem(position);
                    if (item instanceof HomeHotCourse) {
                        trackExpose((HomeHotCourse) item);
                    }
                }
            }
        };
        adapter = new CommonRecyclerAdapter<Object>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int pos) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 36840, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (getItem(pos) instanceof HotListItem) {
                    return 0;
                } else if (getItem(pos) instanceof HomeHotCourse) {
                    return 1;
                }
                return super.getItemViewType(pos);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 36841, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                switch (viewType) {
                    case 0:
                        return new HotListItemVH();
                    case 1:
                        return new HomeHotCourseVH<>();
                }
                // Any other view type gets an error holder instead of null.
                return new FZErrorViewHolder();
            }
        };
        // Only HomeHotCourse rows react. The tab name is stored in CourseFrom.sourceOne and passed
        // to openOriginalVideo before openDubbing receives the course id, and the click is tracked
        // last.
        adapter.setOnItemClickListener((view, pos) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 36835, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Object o = adapter.getItem(pos);
            if (o instanceof HomeHotCourse) {
                HomeHotCourse course = (HomeHotCourse) o;
                CourseFrom.sourceOne = homeViewModel.getTabName();
                mDubService.openOriginalVideo(new OriginalVideoData(homeViewModel.getTabName(), null, null, null, null, null));
                mDubService.openDubbing(course.getId());

                trackClick(course);
            }
        });
        PlaceHolderView placeHolderView = new PlaceHolderView(mContext);
        placeHolderView.setEmptyImage(2131232571);
        placeHolderView.setErrorImage(2131232571);

        placeHolderView.setOnRetryListener((v) -> {
            // Even when redirected, the listener reports the click to SensorsDataAutoTrackHelper
            // before returning, so the click is tracked on both paths.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36834, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Retry fetches again without setting refreshing, so the loading-state observer
            // ignores its result.
            viewModel.fetchData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.recyclerView.setPlaceHolderView(placeHolderView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mContext, 2131099714));
        binding.recyclerView.setRefreshListener(new RefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36842, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Marks this fetch as a pull-to-refresh so the loading-state observer in
                // onViewCreated can react once it finishes.
                refreshing = true;
                viewModel.fetchData();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36843, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Paging is left to the view model; refreshing stays unchanged.
                viewModel.loadMore();
            }
        });
        binding.recyclerView.setItemExposeListener(itemExposeListener);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        homeViewModel.isScrollToTop.observe(getViewLifecycleOwner(), (isTop) -> {
            if (PatchProxy.proxy(new Object[]{isTop}, this, changeQuickRedirect, false, 36833, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Scrolls only if this fragment is visible and is the one the user sees, so a
            // scroll-to-top signal shared through HomeViewModel moves just the current tab.
            if (isTop && isVisible() && getUserVisibleHint()) {
                binding.recyclerView.getRecyclerView().smoothScrollToPosition(0);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Resetting both flags lets the next view created for this fragment fetch again once it is
        // visible.
        viewCreated = false;
        dataRequested = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 36825, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Called after viewCreated is set; if the visibility hint arrived before the view existed,
        // this is the call that fetches.
        loadDataIfVisible();
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingState -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 36832, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            // After a refresh ends in HAVE_MORE, refreshing is cleared and the visibility-check
            // scroll listener is called as if scrolling had just stopped, so the new items get
            // their visibility and exposure evaluated without the user scrolling. Any other state,
            // or HAVE_MORE after load-more, skips this.
            if (loadingState == LoadingState.HAVE_MORE && refreshing) {
                refreshing = false;
                binding.recyclerView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(binding.recyclerView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36827, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible transition loads; becoming hidden does nothing. If this arrives before
        // the view exists, viewCreated is false and onViewCreated fetches later.
        if (isVisibleToUser) {
            loadDataIfVisible();
        }
    }

    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before fetching so a second visibility signal during the same view's life does not
        // fetch again.
        dataRequested = true;
        viewModel.fetchData();
    }

    private void loadDataIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three must hold: with the hint true and the view created but a request already made,
        // nothing is fetched.
        if (getUserVisibleHint() && !dataRequested && viewCreated) {
            requestData();
        }
    }

    /**
     * Set by onRefresh and cleared by the loading-state observer once a refresh reaches HAVE_MORE.
     */
    private boolean refreshing;

    /**
     * 记录条目当前是否可见
     */
    private void updateExposeItem(OnItemExposeListener.ExposeItem item, boolean visible, int position) {
        item.setVisible(visible);
    }

    private void trackExpose(HomeHotCourse course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 36830, new Class[]{HomeHotCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same event name and keys as trackClick; only the nterbehavior value differs, marking an
        // exposure instead of a click.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", course.getId());
        map.put("course_title", course.getTitle());
        map.put("module_name", homeViewModel.getTabName());
        map.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    private void trackClick(HomeHotCourse course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 36831, new Class[]{HomeHotCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sent after the click handler has already started navigation to the dubbing screen.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", course.getId());
        map.put("course_title", course.getTitle());
        map.put("module_name", homeViewModel.getTabName());
        map.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }


}
