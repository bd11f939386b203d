/*
 * Draws one filter group as a row: its title plus a horizontal list of its items, with single
 * selection. initView must run before bindData, which stores the group, builds the nested adapter
 * on the first bind only and then swaps in the group's items. A tap checks exactly the tapped
 * item, reports the group key and the item's value and name to the listener, and redraws the items
 * half a second later.
 */
package refactor.business.main.home.cooperation;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.common.baseUi.FZBaseViewHolder;

public class CooperationFiltrateVH<D extends CooperationFiltrate> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nested adapter for the group's items; it is created on the first bind and kept for every
     * later bind of this holder.
     */
    private CommonRecyclerAdapter<CooperationFiltrate.Item> adapter;
    /**
     * Group from the latest bind; the click handler reads its key.
     */
    private D currentData;
    /**
     * Required: the click handler calls it without a null check.
     */
    private OnCooperationFiltrateListener listener;
    private RecyclerView recyclerView;
    private TextView titleView;

    /**
     * Shows one item's label; the label's selected state mirrors the item's checked flag, so the
     * layout can style the chosen value.
     */
    public class CooperationFiltrateItemVH<Item extends CooperationFiltrate.Item> extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;

        @Override
        public int getLayoutId() {
            return R.layout.item_cooperation_filtrate;
        }

        private CooperationFiltrateItemVH() {
        }

        /**
         * Label text and selected state both come from the item, so redrawing after setChecked
         * updates the highlight.
         */
        public void bindData(Item item, int i) {
            if (!PatchProxy.proxy(new Object[]{item, new Integer(i)}, this, changeQuickRedirect, false, 36669, new Class[]{CooperationFiltrate.Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
                this.titleView.setText(item.getName());
                this.titleView.setSelected(item.isChecked());
            }
        }

        @Override
        public void bindData(Object obj, int i) {
            if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 36670, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                bindData((Item) (CooperationFiltrate.Item) obj, i);
            }
        }

        @Override
        public void initView(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36668, new Class[]{View.class}, Void.TYPE).isSupported) {
                super.initView(view);
                this.titleView = view.findViewById(R.id.tv_title);
            }
        }
    }

    public interface OnCooperationFiltrateListener {
        void onFiltrateSelected(String key, String value, String name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cooperation_filtrate_list;
    }

    public CooperationFiltrateVH(OnCooperationFiltrateListener onCooperationFiltrateListener) {
        this.listener = onCooperationFiltrateListener;
    }

    public void bindData(D data, int i) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(i)}, this, changeQuickRedirect, false, 36663, new Class[]{CooperationFiltrate.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.currentData = data;
            // The adapter, click listener and layout manager are set up only once per holder;
            // rebinding to another group reuses them.
            if (this.adapter == null) {
                this.adapter = new CommonRecyclerAdapter<CooperationFiltrate.Item>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<CooperationFiltrate.Item> createItemViewHolder(int i) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 36665, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (proxy.isSupported) {
                            return (BaseViewHolder) proxy.result;
                        }
                        return new CooperationFiltrateItemVH();
                    }
                };
                this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(View view, int i) {
                        if (!PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 36666, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            // Single selection: with items [A, B, C] and a tap at 2, A and B
                            // become unchecked and C checked. Null items are skipped.
                            for (int i2 = 0; i2 < CooperationFiltrateVH.this.adapter.getItemCount(); i2++) {
                                CooperationFiltrate.Item item2 = CooperationFiltrateVH.this.adapter.getItem(i2);
                                if (item2 != null) {
                                    item2.setChecked(i == i2);
                                }
                            }
                            CooperationFiltrate.Item item3 = CooperationFiltrateVH.this.adapter.getItem(i);
                            if (item3 != null) {
                                // currentData is the group from the latest bind, so taps report
                                // the key of the group this holder currently shows.
                                CooperationFiltrateVH.this.listener.onFiltrateSelected(CooperationFiltrateVH.this.currentData.getKey(), item3.getValue(), item3.getName());
                            }
                            // The redraw that shows the new checked states is posted through the
                            // row view 500 ms later; until it runs, the old highlight stays on
                            // screen.
                            CooperationFiltrateVH.this.itemView.postDelayed(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36667, new Class[0], Void.TYPE).isSupported) {
                                        CooperationFiltrateVH.this.adapter.notifyDataSetChanged();
                                    }
                                }
                            }, 500);
                        }
                    }
                });
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and the list is not reversed, so
                // the items scroll sideways.
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                this.recyclerView.setAdapter(this.adapter);
            }
            // Runs on every bind, so a recycled holder shows the new group's items and name.
            this.adapter.setItems(data.getItems());
            this.titleView.setText(data.getName());
        }
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 36664, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Bridges the untyped bind to the typed one; anything that is not a
            // CooperationFiltrate fails the cast.
            bindData((D) (CooperationFiltrate) obj, i);
        }
    }

    @Override
    public void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36662, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // Both views found here are used by bindData, which would throw on null views if it
            // ran first.
            this.titleView = view.findViewById(R.id.tv_type_name);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.list);
        }
    }
}
