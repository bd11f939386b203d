/*
 * Shows one rank period's course list inside a page of the hot-rank pager, and reports exposures
 * and clicks for those courses. The HotRankViewModel passed in is shared by all pages: bindData
 * reads its current position to pick a scroll target. When a page's courses are not loaded yet,
 * bindData shows a loading placeholder. It then observes the ViewModel's updatePosition and
 * redraws once the fetch for this page's position finishes. A click opens dubbing through the
 * injected DubService.
 */
package refactor.business.main.home.hotRank;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemHomeHotRankDataBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class HotRankDataVH extends BaseViewHolder {
    /**
     * Filled by the route injection run in the constructor; the click handler calls it, so the
     * holder must be built through that constructor before any click.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    private ItemHomeHotRankDataBinding binding;
    private CommonRecyclerAdapter<HotRankCourse> adapter;
    private PlaceHolderView placeHolderView;
    private HotRankViewModel viewModel;
    private Observer<Integer> updateObserver;

    /**
     * The ViewModel is shared with the other pages, so updatePosition events and
     * getCurrentPosition refer to page indexes across the whole pager.
     */
    public HotRankDataVH(HotRankViewModel viewModel) {
        this.viewModel = viewModel;
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_hot_rank_data;
    }

    @Override
    public void bindData(Object item, int position) {
        // The adapter hands items in untyped; each must be a HotRankData or the cast throws.
        bindData((HotRankData) item, position);
    }

    @Override
    public void initView(View view) {
        binding = ItemHomeHotRankDataBinding.bind(view);
        // The list reports visibility through two callbacks; exposure is tracked only from
        // onItemExpose, and only when the item becomes visible.
        final OnItemExposeListener exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemVisibleChanged(boolean visiable, int position) {
                HotRankCourse item = adapter.getItem(position);
                if (item != null) {
                    onExposeItemVisible(item, visiable, position);
                }
            }

            @Override
            public void onItemExpose(boolean visibale, int position) {
                if (visibale) {
                    HotRankCourse item = adapter.getItem(position);
                    if (item != null) {
                        trackExposure(item);
                    }
                }
            }
        };
        adapter = new CommonRecyclerAdapter<HotRankCourse>() {
            @Override
            public BaseViewHolder<HotRankCourse> createItemViewHolder(int viewType) {
                return new HotRankCourseVH();
            }
        };
        // A click both opens dubbing for the course id and sends a click event; null items from
        // out-of-range positions are ignored.
        adapter.setOnItemClickListener((v, position) -> {
            HotRankCourse item = adapter.getItem(position);
            if (item != null) {
                mDubService.openDubbing(item.getId());
                trackClick(item);
            }
        });
        // The placeholder is added on top of the list in rootLayout; bindData switches between the
        // two by showing or hiding each.
        binding.dataRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.dataRecycler.setAdapter(adapter);
        binding.dataRecycler.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));

        placeHolderView = new PlaceHolderView(context);
        placeHolderView.setEmptyImage(R.drawable.ic_common_empty);
        placeHolderView.setErrorImage(R.drawable.ic_common_empty);
        binding.rootLayout.addView(placeHolderView.getView());
    }

    /**
     * The holder may be rebound to another page, so any observer from the previous bind is removed
     * first. Otherwise an old observer would keep updating this view for a page it no longer
     * shows.
     */
    public void bindData(final HotRankData data, final int position) {
        if (updateObserver != null) {
            viewModel.updatePosition.removeObserver(updateObserver);
            updateObserver = null;
        }
        adapter.setItems(data.getCourses());
        if (FZUtils.isNotEmpty(data.getCourses())) {
            placeHolderView.hide();
            binding.dataRecycler.setVisibility(View.VISIBLE);
            // Scrolls toward the side nearest the current page: if current is 3 and this page is
            // 2, the list jumps to its last course; pages at or after 3 start at the top.
            if (position < viewModel.getCurrentPosition()) {
                binding.dataRecycler.scrollToPosition(data.getCourses().size() - 1);
            } else {
                binding.dataRecycler.scrollToPosition(0);
            }
        } else {
            placeHolderView.showLoading();
            binding.dataRecycler.setVisibility(View.GONE);
            // Each bind of an empty page replaces this page's observer tied to the hosting
            // activity's lifecycle; the position check keeps observers for other pages from acting.
            updateObserver = integer -> {
                if (position == integer) {
                    if (FZUtils.isNotEmpty(data.getCourses())) {
                        adapter.notifyDataSetChanged();
                        placeHolderView.hide();
                        binding.dataRecycler.setVisibility(View.VISIBLE);
                    } else
                        placeHolderView.showEmpty();

                }
            };
            // The context must be a LifecycleOwner or this cast throws; the observer is dropped
            // when that owner is destroyed or on the next bind.
            viewModel.updatePosition.observe((LifecycleOwner) context, updateObserver);
        }
    }

    /**
     * Sends the same event name as trackClick; the two calls differ only in the value stored under
     * "nterbehavior".
     */
    private void trackExposure(HotRankCourse course) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", course.getId());
        map.put("course_title", course.getTitle());
        map.put("nterbehavior", "曝光");
        FZSensorsTrack.trackEventMap("home_page_videoranklist_click", map);
    }

    private void trackClick(HotRankCourse course) {
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", course.getId());
        map.put("course_title", course.getTitle());
        map.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_videoranklist_click", map);
    }
}
