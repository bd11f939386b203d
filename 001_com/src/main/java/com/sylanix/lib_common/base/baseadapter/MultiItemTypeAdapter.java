/*
 * RecyclerView adapter that sends each row to an ItemViewDelegate registered under a view type.
 * getItemViewType asks the delegates which one accepts the item, and onCreateViewHolder inflates
 * that delegate's layout into a ViewHolder and wires the click listener. onBindViewHolder then
 * hands the item to a matching delegate's convert. The list passed in is kept by reference, not
 * copied, so the caller's later edits to it are what the adapter reads.
 */
package com.sylanix.lib_common.base.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib_common.base.baseadapter.base.ItemViewDelegate;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> dataList;
    /**
     * Delegates keyed by view type; SparseArray keeps keys in ascending order, and putting an
     * existing key replaces its delegate.
     */
    private final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();
    protected OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        dataList = datas;
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates, the superclass returns 0 for every position.
        if (delegates.size() <= 0) {
            return super.getItemViewType(position);
        }
        T item = dataList.get(position);
        // Scans from the highest view type down, and the first delegate that accepts the item
        // wins. For example, with delegates under 0 (accepting everything) and 1 (accepting
        // headers), a header row gets type 1 because 1 is checked first.
        for (int i = delegates.size() - 1; i >= 0; i--) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Reached when every delegate rejects the item, so the delegates together must cover every
        // item in the list.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so delegates must already be in place before rows
        // are laid out, or this lookup returns null.
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegate.getItemViewLayoutId());
        // Subclass hook runs before the click listener is attached.
        onViewHolderCreated(holder, holder.getConvertView());
        setListener(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        // A subclass returns false from isEnabled to leave rows of that type without a click
        // listener.
        if (!isEnabled(viewType)) {
            return;
        }
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves made since binding; it
                // can be RecyclerView.NO_POSITION (-1) if the row has been removed.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(MultiItemTypeAdapter.this, viewHolder, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = dataList.get(position);
        // Binding runs its own scan, lowest view type first, and does not consult the holder's
        // view type.
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                // Passes the holder's current adapter position rather than the position argument.
                delegate.convert(holder, item, holder.getAdapterPosition());
                return;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Returns this so several registrations can be chained.
     */
    public MultiItemTypeAdapter<T> addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        delegates.put(viewType, delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position);
    }
}
