/*
 * Binds one grade row: bindItem stores the Item and shows its name and selected state on the
 * TextView. A click on an unselected row passes that Item to the listener, which in
 * AddBookFragment updates the selection and redraws the list. initView has to run before bindItem,
 * because bindItem writes to textView.
 */
package com.fz.module.syncpractice.addBook;

import android.view.View;
import android.widget.TextView;

import com.fz.module.syncpractice.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AddBookItemVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in bindItem, so a click before any bind would dereference null.
     */
    private Item item;
    private OnAddBookItemListener listener;
    private TextView textView;

    public interface OnAddBookItemListener {
        void onItemSelected(Item item);
    }

    public AddBookItemVH(OnAddBookItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 14311, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // bindData receives a plain Object, so anything other than an Item throws
        // ClassCastException here.
        bindItem((Item) item, position);
    }

    @Override
    public void initView(View parentView) {
        if (PatchProxy.proxy(new Object[]{parentView}, this, changeQuickRedirect, false, 14308, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = parentView.findViewById(R.id.tv_item);
        textView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_add_book;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14310, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicking the row that is already selected does nothing, so the listener sees each pick
        // once.
        if (!item.isSelected()) {
            listener.onItemSelected(item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void bindItem(Item item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 14309, new Class[]{Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.item = item;
        textView.setText(item.getName());
        // Both the text and the selected state are set on every bind, so a reused holder shows
        // nothing left over from its previous item.
        textView.setSelected(item.isSelected());
    }

    /**
     * A grade entry. selected starts false and is the mutable flag shared by this holder and
     * AddBookFragment.
     */
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String id;
        private String parentId;
        private String name;
        private boolean selected;

        /**
         * Argument order is id, name, parentId; AddBookPresenter passes the grade id, the grade
         * name and the publisher id.
         */
        public Item(String id, String name, String parentId) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
