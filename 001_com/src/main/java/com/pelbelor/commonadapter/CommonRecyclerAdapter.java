/*
 * Shows up to ten header holders, then the data list, then up to ten footer holders, all as one
 * range of adapter positions. getItemViewType puts the section and slot into the view type.
 * onCreateViewHolder reads it back to reuse the registered header or footer holder, or asks the
 * subclass for a data holder. onBindViewHolder sets click handlers only for data rows and passes
 * section-relative positions to bindData. Each header or footer holder is a single instance,
 * attached to whichever view is created for its slot.
 */
package com.pelbelor.commonadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonRecyclerAdapter.ViewHolder> {

    private List<T> items;

    /**
     * Milliseconds the item-click callback waits after the tap. With 0 it is posted to run on a
     * later pass of the message loop.
     */
    private int clickDelay = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    private OnItemClickListener clickListener;

    private OnItemLongClickListener longClickListener;

    /**
     * Each entry is one shared holder instance, found again by its list index from the view type.
     */
    private List<BaseViewHolder> headerHolders = new ArrayList<>();

    private List<BaseViewHolder> footerHolders = new ArrayList<>();

    public int getFooterCount() {
        return footerHolders.size();
    }

    public int getHeaderCount() {
        return headerHolders.size();
    }

    public void setClickDelay(int clickDelay) {
        this.clickDelay = clickDelay;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // Headers and footers only count once a list is set. With a null list the count is 0 even
        // if headers were added.
        return items.size() + headerHolders.size() + footerHolders.size();
    }


    // Headers use view types 100-109, footers 110-119, data items 120.
    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers and 5 items: position 1 gives 101, positions 2 to 6 give 120, and
        // position 8 gives 8+110-2-5 = 111, the second footer.
        int result = position;
        if (position < headerHolders.size()) {
            result = position + 100;
        } else if (position < items.size() + headerHolders.size()) {
            result = 120;
        } else {
            result = position + 110 - headerHolders.size() - items.size();
        }
        return result;
    }

    public void addHeader(BaseViewHolder baseViewHolder) {
        // The cap of ten keeps header types within 100-109. Any further header is ignored without
        // notice.
        if (headerHolders.size() < 10) {
            headerHolders.add(baseViewHolder);
        }

    }

    /**
     * Removing a header shifts the list index, and so the view type, of every header after it.
     */
    public void removeHeader(BaseViewHolder baseViewHolder) {
        headerHolders.remove(baseViewHolder);
    }

    /**
     * Example: with 3 headers, adapter position 5 is data index 2. Header positions come out
     * negative.
     */
    public int toDataPosition(int adapterPosition) {
        return adapterPosition - headerHolders.size();
    }

    private boolean isValidDataPosition(int adapterPosition) {
        int dataPosition = toDataPosition(adapterPosition);
        return dataPosition >= 0 && dataPosition < items.size();
    }

    public T getItem(int position) {
        int dataPosition = toDataPosition(position);
        if (dataPosition >= 0 && dataPosition < items.size())
            return items.get(dataPosition);
        return null;
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder holder;

        public ViewHolder(ViewGroup parent, BaseViewHolder baseViewHolder, View view) {
            // Uses the view the holder built when there is one, otherwise inflates its layout
            // against the parent without attaching it.
            super(view == null ? LayoutInflater.from(parent.getContext()).inflate(baseViewHolder.getLayoutId(), parent, false) : view);
            holder = baseViewHolder;
            baseViewHolder.attach(itemView);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 100-109 and 110-119 map back to an index in the header or footer list. Any other
        // type, normally 120, is a data row.
        if (viewType >= 100 && viewType < 110) {
            BaseViewHolder holder = headerHolders.get(viewType - 100);
            return new ViewHolder(parent, holder, holder.createView(parent.getContext(), parent));
        } else if (viewType >= 110 && viewType < 120) {
            BaseViewHolder holder = footerHolders.get(viewType - 110);
            return new ViewHolder(parent, holder, holder.createView(parent.getContext(), parent));
        }
        // The subclass gets the raw view type, which is 120 for every data row unless
        // getItemViewType is overridden.
        BaseViewHolder<T> holder = createItemViewHolder(viewType);
        return new ViewHolder(parent, holder, holder.createView(parent.getContext(), parent));
    }

    public abstract BaseViewHolder<T> createItemViewHolder(int viewType);

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Headers get no click handling and are bound with null data and their header index, which
        // equals the adapter position here.
        if (position < headerHolders.size()) {
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setOnLongClickListener(null);
            viewHolder.holder.bindData(null, position);
        } else if (position < items.size() + headerHolders.size()) {

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(final View v) {
                    if (clickListener != null) {
                        // The position is read inside the delayed task, not at tap time. A row
                        // moved or removed during the delay is then reported at its current
                        // position, or skipped.
                        viewHolder.itemView.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                int adapterPosition = viewHolder.getAdapterPosition();
                                if (isValidDataPosition(adapterPosition)) {
                                    // The callback gets the adapter position with headers
                                    // included. Callers can convert it with toDataPosition or
                                    // getItem.
                                    clickListener.onItemClick(viewHolder.itemView, adapterPosition);
                                }
                            }
                        }, clickDelay);
                    }
                    // The click is passed to the tracking helper on every tap, even when no click
                    // listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != longClickListener) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (isValidDataPosition(adapterPosition)) {
                            // The listener's result decides whether the long press is consumed.
                            // Every other path returns false, leaving it unconsumed.
                            return longClickListener.onItemLongClick(viewHolder.itemView, adapterPosition);
                        }
                    }
                    return false;
                }
            });
            // Both the item and the position given to bindData are data-relative.
            viewHolder.holder.bindData(items.get(position - headerHolders.size()), position - headerHolders.size());
        } else {
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.itemView.setOnLongClickListener(null);
            // Footers are bound with null data and their footer index, for example 0 for the first
            // footer.
            viewHolder.holder.bindData(null, position - headerHolders.size() - items.size());
        }
    }


    public CommonRecyclerAdapter() {

    }

    public CommonRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addFooter(BaseViewHolder baseViewHolder) {
        // Same cap of ten as headers, keeping footer types within 110-119.
        if (footerHolders.size() < 10) {
            footerHolders.add(baseViewHolder);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }
}
