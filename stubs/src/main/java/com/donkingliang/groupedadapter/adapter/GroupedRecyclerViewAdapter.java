// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter 2.x): a RecyclerView adapter of groups,
// each an optional header, its children and an optional footer; subclasses give counts, layouts and bindings.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 0x7f0a0001;
    private static final int TYPE_FOOTER = 0x7f0a0002;
    private static final int TYPE_CHILD = 0x7f0a0003;
    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    // Which part (header, footer, child) each view type is, as seen by getItemViewType.
    private final SparseIntArray viewTypeKinds = new SparseIntArray();
    // Children counts as of the last layout, for notifyChildrenRemoved.
    private int[] childrenCounts = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        int groups = getGroupCount();
        childrenCounts = new int[groups];
        int count = 0;
        for (int i = 0; i < groups; i++) {
            childrenCounts[i] = getChildrenCount(i);
            count += countGroupItem(i);
        }
        return count;
    }

    private int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    // {kind, groupPosition, childPosition} of an adapter position.
    private int[] locate(int position) {
        int groups = getGroupCount();
        for (int group = 0; group < groups; group++) {
            if (hasHeader(group)) {
                if (position == 0) {
                    return new int[]{KIND_HEADER, group, -1};
                }
                position--;
            }
            int children = getChildrenCount(group);
            if (position < children) {
                return new int[]{KIND_CHILD, group, position};
            }
            position -= children;
            if (hasFooter(group)) {
                if (position == 0) {
                    return new int[]{KIND_FOOTER, group, -1};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException("no item at position " + position);
    }

    private int firstPositionOfGroup(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItem(i);
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int[] item = locate(position);
        int viewType;
        if (item[0] == KIND_HEADER) {
            viewType = getHeaderViewType(item[1]);
        } else if (item[0] == KIND_FOOTER) {
            viewType = getFooterViewType(item[1]);
        } else {
            viewType = getChildViewType(item[1], item[2]);
        }
        viewTypeKinds.put(viewType, item[0]);
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = viewTypeKinds.get(viewType, KIND_CHILD);
        int layoutId = kind == KIND_HEADER ? getHeaderLayout(viewType)
                : kind == KIND_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int[] item = locate(position);
        if (item[0] == KIND_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onHeaderClick(this, holder, item[1]);
                }
            });
            onBindHeaderViewHolder(holder, item[1]);
        } else if (item[0] == KIND_FOOTER) {
            // Footers get no click listener here, unlike the library, which also has
            // OnFooterClickListener and setOnFooterClickListener and wires each footer's itemView
            // to it.
            onBindFooterViewHolder(holder, item[1]);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(this, holder, item[1], item[2]);
                }
            });
            onBindChildViewHolder(holder, item[1], item[2]);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyChildrenInserted(int groupPosition) {
        int index = firstPositionOfGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(index, count);
        }
    }

    public void notifyChildrenRemoved(int groupPosition) {
        if (groupPosition >= childrenCounts.length) {
            return;
        }
        int index = firstPositionOfGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = childrenCounts[groupPosition];
        childrenCounts[groupPosition] = 0;
        if (count > 0) {
            notifyItemRangeRemoved(index, count);
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }
}
