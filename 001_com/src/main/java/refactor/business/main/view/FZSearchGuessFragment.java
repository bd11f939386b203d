/*
 * Shows a two-column grid of course videos from the presenter and loads the first page lazily,
 * only once the view exists and the fragment is visible to the user. It also handles
 * pull-to-refresh, load-more and a retry button on the empty view. The scroll listener passes
 * visibility changes to an expose listener, which sends an analytics event when an item appears,
 * and refreshExposure resets item state so the items on screen are reported again when the tab
 * returns. A tap tracks a click, records the source and asks the dub service, looked up by route
 * path, to open the video. The viewCreated and dataRequested flags gate loading and are both
 * cleared when the view is destroyed.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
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
import java.util.Map;

import refactor.business.dub.model.CourseFrom;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.homepage.guess.FZHomeGuessContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSearchGuessFragment extends FZBaseRecyclerFragment<FZHomeGuessContract.IPresenter> implements FZHomeGuessContract.IView {
    /**
     * Each method below first passes its arguments to PatchProxy with this field; when the
     * returned result is supported, that result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView and reused by refreshExposure to run the visibility check on demand.
     */
    private RecyclerViewCheckVisibleScrollListener visibleScrollListener;
    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    private HomeViewModel homeViewModel;

    /**
     * True between onViewCreated and onDestroyView; loadDataIfVisible will not load while it is
     * false.
     */
    private boolean viewCreated;
    /**
     * Set once the first page has been requested for the current view, so a tab shown repeatedly
     * loads only once; cleared with the view so a recreated view loads again.
     */
    private boolean dataRequested;


    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set before the request goes out, so a visibility change during the call
        // cannot start a second first-page load; false is the argument used for initial and retry
        // loads, true only for load-more.
        dataRequested = true;
        mPresenter.loadPage(false);
    }

    private void loadDataIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three conditions must hold. For example, if the hint turns true before the view
        // exists, viewCreated is false and nothing loads; onViewCreated later calls back here and
        // the load happens then. Once dataRequested is true, later visibility changes never
        // reload.
        if (getUserVisibleHint() && !dataRequested && viewCreated)
            loadData();
    }

    /**
     * Reads adapter and visibleScrollListener, both assigned in onCreateView, so it must not run
     * before the view is built.
     */
    private void refreshExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset exposure state so the currently visible items are reported again
        for (int i = 0; i < adapter.getItemCount(); i++) {
            OnItemExposeListener.ExposeItem item = adapter.getItem(i);
            if (item != null) {
                item.setFirst(true);
                item.setVisible(false);
            }
        }
        // The visibility check runs 200 ms later on the refresh view's queue, after the reset
        // above has marked every item as first-time and not visible.
        mRefreshView.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39272, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            visibleScrollListener.checkVisible(mRefreshView.getRecyclerView());
        }, 200);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshView.hideLoading();

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshView.showEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39258, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The inflated layout is the view returned; the base class's view is added into its
        // LinearLayout below, so the refresh list sits inside this fragment's own layout.
        View view = inflater.inflate(2131493427, container, false);
        RelativeLayout rlRoot = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        rlRoot.setBackgroundColor(getResources().getColor(2131100200));
        LinearLayout ll = view.findViewById(2131298928);
        ll.addView(rlRoot);

        RecyclerView recyclerView = mRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // Both callbacks read the adapter field, which is assigned just below this listener; they
        // must not fire before that assignment.
        OnItemExposeListener exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemVisibleChanged(boolean appear, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(appear ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 39277, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZICourseVideo video = adapter.getItem(position);
                // A null item is skipped rather than reported.
                if (video != null) {
                    onExposeItemVisible(video, appear, position);
                }
            }

            @Override
            public void onItemExposed(boolean appear, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(appear ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 39278, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only an appearance sends an exposure event; items that disappear send nothing.
                if (appear) {
                    FZICourseVideo video = adapter.getItem(position);
                    if (video != null) {
                        trackCourseExpose(video);
                    }
                }
            }
        };
        adapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getVideoList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 39279, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported)
                    return (BaseViewHolder) holderResult.result;
                // Every view type gets the same course holder, which receives the expose listener
                // so bound items can report their visibility.
                return new FZBaseCourseVideoVH(true, exposeListener);
            }
        };
        adapter.setOnItemClickListener((v, pos) -> {
            if (PatchProxy.proxy(new Object[]{v, pos}, this, changeQuickRedirect, false, 39275, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZICourseVideo video = adapter.getItem(pos);
            if (video == null) {
                return;
            }
            // The click is tracked before anything opens, and CourseFrom.sourceOne is written
            // before the dub service is called.
            trackCourseClick(video);

            CourseFrom.sourceOne = mPresenter.getSourceFrom();
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            // The route lookup can yield null, in which case the tap is tracked but nothing opens.
            if (service != null) {
                // Only the source and the video's exp id are passed, with the other four fields
                // null; openDubCategory then receives the video id.
                service.openOriginalVideo(new OriginalVideoData(mPresenter.getSourceFrom(), null, null, null, null, video.getExpId()));
                service.openDubCategory(video.getId());
            }
        });

        // Reports visibility changes caused by scrolling to exposeListener; refreshExposure reuses
        // it for manual checks.
        visibleScrollListener = new RecyclerViewCheckVisibleScrollListener(exposeListener);
        mRefreshView.getRecyclerView().addOnScrollListener(visibleScrollListener);
        mRefreshView.getSwipeRefreshLayout().setColorSchemeResources(2131099714);
        mRefreshView.setAdapter(adapter);
        // Pull-to-refresh calls refresh, while reaching the end asks for the next page with
        // loadPage(true); setLoadMoreEnabled switches the latter on or off.
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39280, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override // refactor.common.baseUi.RefreshView.FZRefreshListener
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39281, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadPage(true);
            }
        });
        mRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRefreshView.getEmptyView().setOnRetryListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39274, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Retry repeats a non-load-more request; the click is passed to the analytics helper
            // on both paths, including when PatchProxy takes over.
            mPresenter.loadPage(false);


            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setBackgroundResource(2131099743);

        // The ViewModel is scoped to the activity, so the isScrollToTop signal is shared with that
        // activity's other fragments; observing with the view lifecycle owner ends the
        // subscription when this view is destroyed.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        homeViewModel.isScrollToTop.observe(getViewLifecycleOwner(), flag -> {
            if (PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 39273, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Scrolls only when the fragment is both shown and hinted visible, so a signal shared
            // by several tabs moves just the current one.
            if (flag && isVisible() && getUserVisibleHint())
                mRefreshView.getRecyclerView().smoothScrollToPosition(0);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Both flags are reset, so when the view is created again, onViewCreated triggers a fresh
        // first-page load.
        viewCreated = false;
        dataRequested = false;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Resuming while visible reports exposure again for the items now on screen.
        if (getUserVisibleHint())
            refreshExposure();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39259, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Set before the check, because loadDataIfVisible requires it.
        viewCreated = true;
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39260, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, exposure is reported again if a page was already requested, and
        // loadDataIfVisible then loads only on this view's first visible showing; becoming hidden
        // does nothing here.
        if (isVisibleToUser) {
            if (dataRequested) {
                refreshExposure();
            }
            loadDataIfVisible();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39265, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mRefreshView.setLoadMoreEnabled(enabled);
    }

    private void trackCourseClick(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 39271, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shares the event name, module_name and field set with trackCourseExpose and differs only
        // in the nterbehavior value.
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", video.getId());
        map.put("course_title", video.getTitle());
        map.put("exp_id", video.getExpId());
        map.put("nterbehavior", "点击");
        map.put("module_name", "搜索无结果页");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    private void trackCourseExpose(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 39270, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", video.getId());
        map.put("course_title", video.getTitle());
        map.put("exp_id", video.getExpId());
        map.put("nterbehavior", "曝光");
        map.put("module_name", "搜索无结果页");
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

}
