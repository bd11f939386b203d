/*
 * Shows a two-column grid of recommended course videos with lazy first loading, pull-to-refresh,
 * load-more, click navigation and analytics for clicks and exposures. The presenter owns the video
 * list and the adapter is built over the list it returns; presenter callbacks come back through
 * the view methods. The first page is requested only once the view exists and the fragment is
 * visible to the user. The activity-scoped HomeViewModel supplies the tab name for tracking and
 * scroll-to-top requests.
 */
package refactor.business.main.home.homepage.guess;

import com.prilavex.peiyin.R;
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
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.dub.model.CourseFrom;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeGuessFragment extends FZBaseRecyclerFragment<FZHomeGuessContract.IPresenter>
        implements FZHomeGuessContract.IView {

    private CommonRecyclerAdapter<FZICourseVideo> adapter;
    private RecyclerViewCheckVisibleScrollListener scrollListener;
    /**
     * Set just before the first page is requested and cleared in onDestroyView, so each new view
     * hierarchy loads once.
     */
    private boolean dataLoaded;
    /**
     * True only between onViewCreated and onDestroyView; lazy loading checks it so no request
     * starts before the view exists.
     */
    private boolean viewCreated;
    /**
     * Set when a pull-to-refresh starts and consumed by the next setLoadMoreEnabled call, which is
     * the presenter's signal that the refresh finished.
     */
    private boolean refreshing;
    private HomeViewModel viewModel;

    @Override
    public void onDestroyView() {
        // Both flags are reset so a recreated view passes the lazy-load check again.
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The base class's refresh view is wrapped in this layout and added to its fl_container.
        View rootView = inflater.inflate(2131494296, container, false);
        RelativeLayout contentView = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        contentView.setBackgroundColor(getResources().getColor(2131100200));
        ((LinearLayout) rootView.findViewById(R.id.fl_container)).addView(contentView);

        final RecyclerView recyclerView = mRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);

        // Item positions are turned into adapter items; a null item from the adapter is skipped,
        // so no tracking runs for it.
        OnItemExposeListener onItemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isFirstSlideUp, int position) {
                FZICourseVideo item = adapter.getItem(position);
                if (null != item)
                    onExposeItemVisible(item, isFirstSlideUp, position);
            }

            @Override
            public void onItemExposed(boolean isFirstSlideUp, int position) {
                // Exposure is tracked only when the listener reports a first slide-up, not for
                // every exposure.
                if (isFirstSlideUp) {
                    FZICourseVideo item = adapter.getItem(position);
                    if (null != item)
                        trackExposeCourse(item);
                }
            }
        };

        adapter = new CommonRecyclerAdapter<FZICourseVideo>(mPresenter.getVideoList()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createItemViewHolder(final int viewType) {
                return new FZCourseVideoVH();
            }
        };
        // A null item ends the click with no tracking and no navigation.
        adapter.setOnItemClickListener((view, position) -> {  // 访问服务
            FZICourseVideo courseVideo = adapter.getItem(position);
            if (courseVideo == null) return;

            trackClickCourse(courseVideo);

            // The static source is set before navigating, so the dub module can read where the
            // course was opened from.
            CourseFrom.sourceOne = mPresenter.getSourceFrom();

            // The dub service is looked up by router path; if it is null the click is tracked but
            // nothing opens.
            DubService dubService = (DubService) Router.getInstance().navigateByPath(
                    "/serviceDub/dub");
            if (dubService != null){
                // Only the source and the experiment id are passed; the other fields of
                // OriginalVideoData are null.
                dubService.openOriginalVideo(new OriginalVideoData(mPresenter.getSourceFrom(),
                        null, null, null, null, courseVideo.getExpId()));
                dubService.openDubCategory(courseVideo.getId());
            }
        });

        scrollListener = new RecyclerViewCheckVisibleScrollListener(onItemExposeListener);
        mRefreshView.getRecyclerView().addOnScrollListener(scrollListener);
        mRefreshView.getSwipeRefreshLayout().setColorSchemeResources(2131099714);
        mRefreshView.setAdapter(adapter);
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set after starting the refresh; the presenter's response always
                // calls setLoadMoreEnabled, which clears it.
                mPresenter.refresh();
                refreshing = true;
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadPage(true);
            }
        });
        // Two items per row.
        mRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Retry from the empty view reloads from offset zero rather than loading more.
        mRefreshView.getEmptyView().setOnRetryListener(v -> mPresenter.loadPage(false));
        recyclerView.setBackgroundResource(2131099743);

        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        // Scroll-to-top is applied only while this fragment is visible and hinted visible, so
        // hidden tabs sharing the view model keep their position.
        viewModel.isScrollToTop.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean && isVisible() && getUserVisibleHint()) {
                mRefreshView.getRecyclerView().smoothScrollToPosition(0);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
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
        // All three must hold: the user can see the tab, no load has started since the view was
        // created, and the view exists.
        if (getUserVisibleHint() && !dataLoaded && viewCreated) {
            loadData();
        }
    }

    private void loadData() {
        // Marked loaded before the request, so a failed request is not retried by later visibility
        // changes; only the empty-view retry or refresh loads again.
        dataLoaded = true;
        mPresenter.loadPage(false);
    }

    @Override
    public void showEmpty() {
        mRefreshView.showEmpty();
    }

    @Override
    public void showLoading() {
        mRefreshView.showLoading();
    }

    @Override
    public void hideLoading() {
        mRefreshView.hideLoading();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mRefreshView.setLoadMoreEnabled(enabled);

        // After a refresh, the scroll listener is handed an idle scroll state once, as if
        // scrolling had stopped, so it can check the new visible items.
        if (refreshing) {
            refreshing = false;
            scrollListener.onScrollStateChanged(mRefreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    /**
     * Click and exposure share the event name and fields; only the nterbehavior value differs.
     */
    private void trackClickCourse(FZICourseVideo courseVideo){
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", courseVideo.getId());
        map.put("course_title", courseVideo.getTitle());
        map.put("exp_id", courseVideo.getExpId());
        map.put("module_name", viewModel.getTabName());
        map.put("nterbehavior", "点击"); //用户行为
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }

    private void trackExposeCourse(FZICourseVideo courseVideo){
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", courseVideo.getId());
        map.put("course_title", courseVideo.getTitle());
        map.put("exp_id", courseVideo.getExpId());
        map.put("module_name", viewModel.getTabName());
        map.put("nterbehavior", "曝光"); //用户行为
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }
}
