/*
 * Shows a horizontally scrolling row of mini videos for one FZHomeMiniVideoWrapper in the home
 * list. initView binds the item layout and adds bottom padding. bindData casts the data and hands
 * it to bindWrapper, which builds the adapter and layout manager on the first bind and afterwards
 * only swaps the item list. A tap on an item sends a tracking event and opens the detail screen
 * with the wrapper's full list and the tapped index. The current wrapper is kept in a field so the
 * click listener always reads the most recent bind.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.module.minivideo.MiniVideoRouter;
import com.fz.module.minivideo.list.MiniVideoListItem;
import com.fz.module.minivideo.service.MiniVideoDetailFrom;
import com.prilavex.peiyin.databinding.ItemHomeRecentSeeAlbumBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.business.main.home.model.bean.FZHomeMiniVideoWrapper;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeMiniVideoVH<D extends FZHomeMiniVideoWrapper> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ItemHomeRecentSeeAlbumBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced on every bind; the click lambda reads it at click time, so a recycled holder opens
     * the list it is currently showing.
     */
    private D wrapper;
    private CommonRecyclerAdapter<MiniVideoListItem> adapter;

    @Override
    public int getLayoutId() {
        return 2131494022;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37577, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemHomeRecentSeeAlbumBinding.bind(view);
        // The 16 dp bottom padding is converted to pixels for this context; initView must run
        // before bindWrapper, which uses binding.
        view.setPadding(0, 0, 0, FZScreenUtils.dp2px(context, 16));
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 37580, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: data that is not an FZHomeMiniVideoWrapper throws ClassCastException
        // here.
        bindWrapper((D) ((FZHomeMiniVideoWrapper) data), position);
    }

    public void bindWrapper(D wrapper, int position) {
        if (PatchProxy.proxy(new Object[]{wrapper, new Integer(position)}, this, changeQuickRedirect, false, 37578, new Class[]{FZHomeMiniVideoWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.wrapper = wrapper;
        // Only on the first bind is the adapter constructed with the items and wired to the
        // RecyclerView; later binds skip to setItems.
        if (this.adapter == null) {
            CommonRecyclerAdapter<MiniVideoListItem> newAdapter = new CommonRecyclerAdapter<MiniVideoListItem>(wrapper.getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<MiniVideoListItem> createItemViewHolder(int i) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 37582, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    // Every view type gets a HomeMiniVideoItemVH, so the row uses a single item
                    // holder type.
                    return new HomeMiniVideoItemVH(true);
                }
            };
            this.adapter = newAdapter;
            newAdapter.setOnItemClickListener((view, i) -> {
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 37581, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A null item for the tapped index makes the click do nothing.
                MiniVideoListItem item = this.adapter.getItem(i);
                if (item != null) {
                    trackItemClick(item, this.wrapper.getTitle(), i);
                    // Passes the whole item list plus the tapped index, rather than the single
                    // item.
                    MiniVideoRouter.openDetailFromList(this.wrapper.getItems(), MiniVideoDetailFrom.HOME, i, this.wrapper.getTitle());
                }
            });
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            this.layoutManager = new LinearLayoutManager(this.context, 0, false);
            this.binding.recyclerView.setLayoutManager(this.layoutManager);
            this.binding.recyclerView.setAdapter(this.adapter);
            // Returns because the adapter was just built with these items, so setItems would only
            // repeat that.
            return;
        }
        this.adapter.setItems(wrapper.getItems());
    }

    private void trackItemClick(MiniVideoListItem item, String moduleName, int position) {
        if (PatchProxy.proxy(new Object[]{item, moduleName, new Integer(position)}, this, changeQuickRedirect, false, 37579, new Class[]{MiniVideoListItem.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_id", item.getId());
        map.put("course_title", item.getTitle());
        map.put("module_name", moduleName);
        map.put("nterbehavior", "点击");
        map.put("exp_id", item.getExpId());
        // Sort order is 1-based: the item at position 0 is sent as "1".
        map.put("content_sort", String.valueOf(position + 1));
        FZSensorsTrack.trackEventMap("home_page_course_album", map);
    }
}
