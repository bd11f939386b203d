/*
 * Row view holder that shows a HotListItem as a nested two-column grid of HotListItem.Item cells.
 * initView builds the inner adapter, layout, spacing and click routing once per holder; each
 * bindItem only swaps the grid's items, so a recycled holder reuses all that setup. Clicking a
 * cell opens a list screen chosen by the cell's type and reports a browse event. The nested
 * ListItemVH draws each cell: a cover sized from the screen width, and title and subtitle tinted
 * by the cell's color.
 */
package refactor.business.main.home.hot;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.ItemHomeHotListBinding;
import com.prilavex.peiyin.databinding.ItemHomeHotListItemBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import refactor.AppRouter;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class HotListItemVH<D extends HotListItem> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initView and refilled on every bind, so bindItem must not run before initView.
     */
    private CommonRecyclerAdapter<HotListItem.Item> adapter;

    @Override
    public int getLayoutId() {
        return 2131494016;
    }

    @Override
    public void bindData(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 36848, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // HomeHotFragment's adapter routes only HotListItem objects (view type 0) to this holder.
        bindItem((D) o, pos);
    }

    @Override
    public void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 36845, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemHomeHotListBinding binding = ItemHomeHotListBinding.bind(contentView);
        adapter = new CommonRecyclerAdapter<HotListItem.Item>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<HotListItem.Item> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 36850, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every inner cell uses ListItemVH; the view type is ignored.
                return new ListItemVH();
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
        // The inner grid does not take part in nested scrolling, so scroll gestures are left to
        // the outer list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 36851, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions get 4 dp on their right and odd ones 4 dp on their left, an 8 dp
                // gap between columns; positions 0 and 1 form the first row with no top offset,
                // later rows get 8 dp. Position 3 gets left 4, top 8, right 0, bottom 0. A view
                // with no adapter position (-1) gets left 4 and top 0, since -1 % 2 is -1 in Java.
                int position = parent.getChildAdapterPosition(view);
                outRect.set(
                        FZUtils.dpToPx(context, position % 2 == 0 ? 0 : 4),
                        FZUtils.dpToPx(context, position < 2 ? 0 : 8),
                        FZUtils.dpToPx(context, position % 2 == 0 ? 4 : 0),
                        0
                );
            }
        });
        adapter.setOnItemClickListener((view, pos) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 36849, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HotListItem.Item item = adapter.getItem(pos);
            if (item != null) {
                // A switch on a String throws NullPointerException when getType() returns null, so
                // each cell needs a type. Any other type opens nothing, but the browse event below
                // is still sent.
                switch (item.getType()) {
                    case "must_show":
                        // must_show also passes the description; week_choose does not.
                        AppRouter.openMustShowList(item.getTitle(), item.getSubtitle(), item.getDesc(), item.getType());
                        break;
                    case "week_choose":
                        AppRouter.openWeekChooseList(item.getTitle(), item.getSubtitle(), item.getType());
                        break;
                }
                trackBrowse(item);
            }
        });
    }


    public void bindItem(D item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 36846, new Class[]{HotListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the grid contents on every bind, so a recycled holder shows only the new row's
        // cells.
        adapter.setItems(item.getItems());
    }

    private void trackBrowse(HotListItem.Item item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 36847, new Class[]{HotListItem.Item.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Only the cell title is reported, whichever type was clicked.
        map.put("column_name", item.getTitle());
        FZSensorsTrack.trackEventMap("home_page_videorank_browse", map);
    }


    /**
     * Its constructor is private, so only code inside HotListItemVH, here the inner adapter,
     * creates cell holders.
     */
    public static class ListItemVH extends BaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private ItemHomeHotListItemBinding binding;
        private LoaderOptions options;

        private ListItemVH() {}

        @Override
        public int getLayoutId() {
            return 2131494017;
        }

        @Override
        public void bindData(Object o, int pos) {
            if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 36854, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindItem((HotListItem.Item) o, pos);
        }

        @Override
        public void initView(View contentView) {
            if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 36852, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            binding = ItemHomeHotListItemBinding.bind(contentView);

            // Same placeholder, error image, 4 dp rounding and center-crop as the course card
            // covers.
            LoaderOptions options = new LoaderOptions();
            options.setPlaceholderResId(2131099740);
            options.setErrorResId(2131099740);
            options.setRoundRadius(FZUtils.dpToPx(context, 4));
            options.setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND);
            this.options = options;

            ViewGroup.LayoutParams params = binding.coverView.getLayoutParams();
            // Screen width minus 38 dp, halved for two columns, then scaled by 60/168, with
            // integer division at each step: on a 1080 px screen where 38 dp is 114 px, (1080 -
            // 114) / 2 = 483, 483 * 60 = 28980, 28980 / 168 = 172. Width keeps whatever the layout
            // sets.
            params.height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 38)) / 2 * 60 / 168;
            binding.coverView.setLayoutParams(params);
        }

        public void bindItem(HotListItem.Item item, int pos) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 36853, new Class[]{HotListItem.Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            binding.setItem(item);
            binding.setOptions(options);
            // Pending bindings run first so the text colors set below are applied after anything
            // the layout binds.
            binding.executePendingBindings();

            // A null or empty color falls back to white for both texts; otherwise the string goes
            // to Color.parseColor, which accepts forms such as "#FF8800" and throws
            // IllegalArgumentException on anything it cannot parse.
            if (FZUtils.isNullOrEmpty(item.getColor())) {
                binding.subtitleView.setTextColor(Color.WHITE);
                binding.titleView.setTextColor(Color.WHITE);
            } else {
                binding.subtitleView.setTextColor(Color.parseColor(item.getColor()));
                binding.titleView.setTextColor(Color.parseColor(item.getColor()));
            }
        }

    }
}
