/*
 * Base RecyclerView adapter that lays out an optional header row, the rows of dataList and an
 * optional footer row, and forwards clicks to listeners. RecyclerView asks getItemCount and
 * getItemViewType, onCreateViewHolder builds a RecyclerViewHolder through createItemViewHolder,
 * and onBindViewHolder routes through bindItem to bindHeader, bindFooter or the subclass's
 * onBindItem. Positions shift by headerCount, so the counts and the header and footer views must
 * be set together. Each bind of a data row installs fresh click and long click listeners that
 * report the bound item.
 */
package com.prilavex.peiyin.baseclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener, RecyclerViewHolder.OnItemViewClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private OnItemClickListener itemClickListener;

    private OnViewClickListener viewClickListener;

    private OnItemLongClickListener itemLongClickListener;

    private LayoutInflater inflater;

    /**
     * Held by reference, so the caller's list and this adapter see the same changes.
     */
    protected List<T> dataList;

    protected int layoutId;

    /**
     * Rows added before and after the data in getItemCount; headerCount is also subtracted from
     * the position in bindItem, while isHeaderPosition and isFooterPosition test headerView and
     * footerView instead.
     */
    protected int headerCount;
    protected int footerCount;

    protected View headerView;
    protected View footerView;


    public BaseRecyclerAdapter(Context context, List<T> dataList, int layoutId) {
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * True only for the last row, and only when a footer view is set; with 3 data items,
     * headerCount 1 and footerCount 1 the count is 5 and position 4 is the footer.
     */
    public boolean isFooterPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18570, new Class[]{int.class}, boolean.class);

        if (result.isSupported) {
            return (boolean) result.result;
        }
        if (footerView == null) {
            return false;
        }
        return position == getItemCount() - 1;
    }


    /**
     * A header always occupies position 0 when headerView is set, whatever the data.
     */
    public boolean isHeaderPosition(int position) {
        if (headerView == null) {
            return false;
        }
        return position == 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18564, new Class[0], int.class);

        if (result.isSupported) {
            return (int) result.result;
        }
        // A null list yields 0 rows, so header and footer are not shown either.
        if (dataList == null) {
            return 0;
        }
        return dataList.size() + headerCount + footerCount;
    }

    // 1 = data item, 2 = footer, 3 = header
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18565, new Class[]{int.class}, int.class);

        if (result.isSupported) {
            return (int) result.result;
        }
        // Footer is tested first, so a position that is both first and last is treated as the
        // footer.
        if (isFooterPosition(position)) {
            return 2;
        } else if (isHeaderPosition(position)) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 18575, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder only returns holders from
        // createItemViewHolder, which is typed RecyclerViewHolder.
        bindItem((RecyclerViewHolder) holder, position);
    }

    public abstract void onBindItem(int position, RecyclerViewHolder holder);



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18573, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The analytics click tracking runs on both the patched and the normal path.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (itemClickListener != null) {
            // The item reported is the clicked view's default tag, not a list lookup.
            itemClickListener.onItemClick(v, v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 18576, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);

        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }

    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 18563, new Class[]{RecyclerViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isFooterPosition(position)) {
            bindFooter(holder);
        } else if (isHeaderPosition(position)) {
            bindHeader(holder);
        } else {
            // Maps the adapter position to a list index, e.g. position 3 with headerCount 1 reads
            // dataList index 2.
            position -= headerCount;
            // Positions at or beyond the list size are left unbound, without listeners.
            if(position<dataList.size()) {
                // The subclass fills the views first; the listeners set next replace any set on
                // this root view by onBindItem or by an earlier bind of this recycled view.
                onBindItem(position, holder);
                final View itemView = holder.getRootView();
                // Captured by the listeners below, so a click reports the item bound at this
                // moment; a later rebind installs new listeners.
                final T item = dataList.get(position);
                itemView.setOnClickListener(new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18577, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(itemView, item);

                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onLongClick(View v) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18578, new Class[]{View.class}, Boolean.TYPE);

                        if (result.isSupported) {
                            return (boolean) result.result;
                        }
                        if (itemLongClickListener != null) {
                            // Returning the listener's answer lets it consume the long click;
                            // false when no listener is set leaves the event unconsumed.
                            return itemLongClickListener.onItemLongClick(itemView, item);
                        }
                        return false;
                    }
                });
            }
        }
    }

    public void bindHeader(RecyclerViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18568, new Class[]{RecyclerViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Header and footer rows take the full width of the list and their own content height,
        // replacing any layout params the view had.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.getRootView().setLayoutParams(layoutParams);
    }

    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 18562, new Class[]{ViewGroup.class, int.class}, RecyclerViewHolder.class);

        if (result.isSupported) {
            return (RecyclerViewHolder) result.result;
        }
        View view = null;
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // only supplies layout params.
                view = inflater.inflate(layoutId, parent, false);
                break;
            case 2:
                // Footer and header holders wrap the single stored view instance rather than
                // inflating a new one.
                view = footerView;
                break;
            case 3:
                view = headerView;
                break;
            default:
                view = inflater.inflate(layoutId, parent, false);
                break;
        }
        // The adapter passes itself as the holder's click target, so holder clicks arrive in
        // onItemViewClick.
        RecyclerViewHolder holder = new RecyclerViewHolder(view, this);
        return holder;
    }

    public void bindFooter(RecyclerViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18569, new Class[]{RecyclerViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.getRootView().setLayoutParams(layoutParams);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18574, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewClickListener != null) {
            // The item is read from the view's item_view_tag tag, so whoever sets up the view must
            // store the item there.
            viewClickListener.onViewClick(view, view.getTag(R.id.item_view_tag));
        }
    }

    public interface OnItemClickListener<T> {
        public void onItemClick(View view, T item);
    }

    public interface OnViewClickListener<T> {
        public void onViewClick(View view, T item);
    }

    public interface OnItemLongClickListener<T> {
        public boolean onItemLongClick(View view, T item);
    }
}
