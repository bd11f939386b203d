/*
 * Wraps any adapter it is given in an inner adapter that lays out header rows, the adapter's items
 * padded to whole rows, and footer rows as one flat run of grid cells. Each header or footer view
 * sits in a container, placed in the first cell of its row, that measures itself to the grid's
 * full inner width; the row's other cells are invisible fillers. The grid's own click listener is
 * kept internally and maps each clicked cell back through toItemPosition. Header and footer
 * changes notify the inner adapter, and a registered observer forwards the wrapped adapter's own
 * changes.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * 可以添加头部和尾部的 GridView。每个头部/尾部独占一整行；点击回调里的 position 把每个头部/尾部
 * 算作一项：头部为 0..getHeaderViewCount()-1，其后是 adapter 的各项，再后是尾部。
 */
public class FZGridViewWithHeadFoot extends GridView {

    /**
     * view is the caller's view and container is what the grid shows. data is what getItem returns
     * for the row, and isSelectable feeds isEnabled.
     */
    private static class FixedViewInfo {
        View view;
        ViewGroup container;
        Object data;
        boolean isSelectable;
    }

    private final ArrayList<FixedViewInfo> headers = new ArrayList<>();
    private final ArrayList<FixedViewInfo> footers = new ArrayList<>();
    /**
     * Header rows need this as well as isSelectable to be clickable; footer rows need only
     * isSelectable.
     */
    private boolean headCanClick;
    /**
     * The caller's listener, kept here because setOnItemClickListener is overridden to store it
     * instead of passing it to the grid.
     */
    private OnItemClickListener itemClickListener;
    private HeadFootAdapter headFootAdapter;

    public FZGridViewWithHeadFoot(Context context) {
        super(context);
        init();
    }

    public FZGridViewWithHeadFoot(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FZGridViewWithHeadFoot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls super directly, since this class's own override only stores the listener; grid
        // clicks arrive here and are remapped before being forwarded.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null && headFootAdapter != null) {
                    itemClickListener.onItemClick(parent, view, headFootAdapter.toItemPosition(position), id);
                }
            }
        });
    }

    /** 头部是否可以点击，默认不可以。 */
    public void setHeadCanClick(boolean headCanClick) {
        this.headCanClick = headCanClick;
        notifyChanged();
    }

    public void addHeaderView(View v) {
        // The default header is selectable but still cannot be clicked until setHeadCanClick(true)
        // is called.
        addHeaderView(v, null, true);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        headers.add(createInfo(v, data, isSelectable));
        notifyChanged();
    }

    public void addFooterView(View v) {
        addFooterView(v, null, true);
    }

    public void addFooterView(View v, Object data, boolean isSelectable) {
        footers.add(createInfo(v, data, isSelectable));
        notifyChanged();
    }

    public boolean removeHeaderView(View v) {
        return removeInfo(headers, v);
    }

    public boolean removeFooterView(View v) {
        return removeInfo(footers, v);
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public int getFooterViewCount() {
        return footers.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer refresh this grid.
        if (headFootAdapter != null) {
            headFootAdapter.release();
        }
        // Headers and footers stay in their lists when the adapter is null, and they show again
        // once an adapter is set, because the counts read those lists.
        headFootAdapter = adapter == null ? null : new HeadFootAdapter(adapter);
        super.setAdapter(headFootAdapter);
    }

    private FixedViewInfo createInfo(View v, Object data, boolean isSelectable) {
        FixedViewInfo info = new FixedViewInfo();
        // A view can have only one parent, so it is detached from any earlier parent before going
        // into the new container.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        FullWidthLayout container = new FullWidthLayout(getContext());
        container.addView(v);
        info.view = v;
        info.container = container;
        info.data = data;
        info.isSelectable = isSelectable;
        return info;
    }

    private boolean removeInfo(ArrayList<FixedViewInfo> infos, View v) {
        for (int i = 0; i < infos.size(); i++) {
            // Matches by identity and removes only the first entry holding this view.
            if (infos.get(i).view == v) {
                infos.remove(i);
                notifyChanged();
                return true;
            }
        }
        return false;
    }

    private void notifyChanged() {
        if (headFootAdapter != null) {
            headFootAdapter.notifyDataSetChanged();
        }
    }

    /**
     * At least 1, so the slot arithmetic never divides by zero or goes negative when the grid
     * reports a column count below 1.
     */
    private int columns() {
        return Math.max(1, getNumColumns());
    }

    /** 头部/尾部的容器，宽度撑满整个 GridView。 */
    private class FullWidthLayout extends FrameLayout {

        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Uses the grid's measured width minus its side padding, for example 1080 − 20 − 20 =
            // 1040, while keeping the mode of the spec it was given.
            int width = FZGridViewWithHeadFoot.this.getMeasuredWidth() - FZGridViewWithHeadFoot.this.getPaddingLeft()
                    - FZGridViewWithHeadFoot.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
        }
    }

    /**
     * 把头部、adapter 的各项和尾部排成网格：头部和尾部各占一行（第一格放视图，其余格为空），
     * adapter 最后一行不满时用空格补齐。
     */
    private class HeadFootAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        /** 最近一次返回的格子视图，空格按它的高度测量。 */
        private View lastView;

        HeadFootAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        /**
         * Each header fills a whole row, so 2 headers in 3 columns take 6 cells.
         */
        private int headerSlots() {
            return headers.size() * columns();
        }

        private int itemSlots() {
            int cols = columns();
            // Rounds the item count up to whole rows: 7 items in 3 columns give (7 + 2) / 3 × 3 =
            // 9 cells, two of them fillers.
            return (adapter.getCount() + cols - 1) / cols * cols;
        }

        /** 网格位置换算成点击回调的 position。 */
        int toItemPosition(int position) {
            // Example with 1 header, 3 columns and 7 items: cells 0–2 give 0 (the header), cell 5
            // gives 1 + 2 = 3, and cell 12, the first footer cell, gives 1 + 7 + 0 = 8.
            int cols = columns();
            if (position < headerSlots()) {
                return position / cols;
            }
            int index = position - headerSlots();
            if (index < itemSlots()) {
                return headers.size() + index;
            }
            return headers.size() + adapter.getCount() + (index - itemSlots()) / cols;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            // Example: 1 header, 7 items and 1 footer in 3 columns give 3 + 9 + 3 = 15 cells.
            return headerSlots() + itemSlots() + footers.size() * columns();
        }

        /** 头部或尾部所在格对应的信息；空格返回 null。 */
        private FixedViewInfo fixedInfo(int position) {
            int cols = columns();
            if (position < headerSlots()) {
                // Only the first cell of a header row carries the header. For example, in 3
                // columns cell 3 is header 1 and cells 4–5 are fillers.
                return position % cols == 0 ? headers.get(position / cols) : null;
            }
            // Negative while still inside the item cells, which therefore yield null here.
            int index = position - headerSlots() - itemSlots();
            if (index >= 0) {
                return index % cols == 0 ? footers.get(index / cols) : null;
            }
            return null;
        }

        /** adapter 中的位置；头部、尾部和空格返回 -1。 */
        private int adapterPosition(int position) {
            int index = position - headerSlots();
            // Filler cells after the last item, as well as header and footer cells, fall outside
            // this range.
            return index >= 0 && index < adapter.getCount() ? index : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Filler cells and unselectable fixed rows are disabled, so not every cell is enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return adapter.isEnabled(adapterPosition);
            }
            FixedViewInfo info = fixedInfo(position);
            if (info == null || !info.isSelectable) {
                return false;
            }
            // Footer rows pass here on isSelectable alone; header rows also need headCanClick.
            return position >= headerSlots() || headCanClick;
        }

        @Override
        public Object getItem(int position) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return adapter.getItem(adapterPosition);
            }
            FixedViewInfo info = fixedInfo(position);
            return info == null ? null : info.data;
        }

        @Override
        public long getItemId(int position) {
            int adapterPosition = adapterPosition(position);
            return adapterPosition >= 0 ? adapter.getItemId(adapterPosition) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            int adapterPosition = adapterPosition(position);
            // The ignore type keeps header containers and fillers out of view recycling, so they
            // are never handed to the wrapped adapter as convertView.
            return adapterPosition >= 0 ? adapter.getItemViewType(adapterPosition) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public int getViewTypeCount() {
            // Only the wrapped adapter's types are counted, since every other cell uses the ignore
            // type.
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return lastView = adapter.getView(adapterPosition, convertView, parent);
            }
            FixedViewInfo info = fixedInfo(position);
            if (info != null) {
                // The same container instance is returned on every call for that header or footer.
                return lastView = info.container;
            }
            // The filler copies the height of the cell view returned just before it. When cells
            // are built in order, that is a cell of the same row, so the row keeps one height.
            final View reference = lastView;
            View empty = new View(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Read when the filler is measured; it is 0 if no cell view has been returned
                    // yet.
                    int height = reference == null ? 0 : reference.getMeasuredHeight();
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            };
            // Invisible but still measured and laid out, so it holds its cell's space.
            empty.setVisibility(View.INVISIBLE);
            return empty;
        }
    }
}
