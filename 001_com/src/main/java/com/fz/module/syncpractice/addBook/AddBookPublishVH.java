/*
 * Shows one publisher row in the add-book list: a title that opens and closes a grid of that
 * publisher's book versions, plus an arrow that turns to show whether the grid is open. bindData
 * copies the row's open flag into the layout each time the row is bound. onClick flips both the
 * grid's visibility and the AddBookPublish flag, so the choice survives rebinding. Each version
 * chip is built from a fresh AddBookItemVH that shares the listener given to the constructor.
 */
package com.fz.module.syncpractice.addBook;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Describe:加入教材的版本部分
 */

public class AddBookPublishVH extends BaseViewHolder<AddBookPublishVH.AddBookPublish> implements View.OnClickListener {
	/**
	 * Created in initView from the holder's context; renderBookVersions needs it, so initView must
	 * run before bindData.
	 */
	private LayoutInflater inflater;
	private View lineView;
	private TextView publishNameView;
	private ImageView expandIcon;
	private FlowLayout versionLayout;
	/**
	 * Passed to every version chip this row creates; this class never calls it itself.
	 */
	private AddBookItemVH.OnAddBookItemListener listener;

	/**
	 * The model from the last bindData; onClick reads and updates it.
	 */
	private AddBookPublish publish;
	
	public AddBookPublishVH(AddBookItemVH.OnAddBookItemListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void initView(View view) {
		inflater = LayoutInflater.from(context);
		
		lineView = view.findViewById(R.id.view_line);
		publishNameView = view.findViewById(R.id.tv_publish_name);
		expandIcon = view.findViewById(R.id.img_expand);
		versionLayout = view.findViewById(R.id.layout_book_version);
		
		publishNameView.setOnClickListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.module_sync_practice_item_add_book_publish;
	}

	@Override
	public void onClick(View v) {
		if (v == publishNameView) {
			if (publish.isExpanded()) {
				// 收起
				versionLayout.setVisibility(View.GONE);
			} else {
				// 展开
				versionLayout.setVisibility(View.VISIBLE);
			}
			// The flag flips after the visibility change, so the arrow follows the new state: a
			// collapsed row becomes visible, its flag becomes true and the arrow turns to 180.
			publish.setExpanded(!publish.isExpanded());
			rotateExpandIcon(publish.isExpanded());
		}
	}

	@Override
	public void bindData(AddBookPublish publish, int position) {
		this.publish = publish;

		// Only the first publisher hides its divider: position 0 has no line, position 1 and later
		// show one.
		lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		publishNameView.setText(publish.getTitle());
		
		// Restores the saved open state so a recycled row doesn't keep the previous publisher's
		// visibility.
		versionLayout.setVisibility(publish.isExpanded() ? View.VISIBLE : View.GONE);
		
		renderBookVersions(versionLayout, publish.getItems());
		
		// 箭头
		rotateExpandIcon(publish.isExpanded());
	}
	
	private void renderBookVersions(FlowLayout layout, List<AddBookItemVH.Item> items) {
		// Clearing first stops a rebind from stacking a second set of chips on top of the old
		// ones.
		layout.removeAllViews();
		for (AddBookItemVH.Item item : items) {
			AddBookItemVH vh = new AddBookItemVH(listener);
			// Inflated with attachToRoot false so the addView below does the single attach.
			vh.attach(inflater.inflate(vh.getLayoutId(), layout, false));
			vh.bindItem(item, items.indexOf(item));
			layout.addView(vh.getItemView());
		}
	}
	
	private void rotateExpandIcon(boolean isExpand) {
		// 180 degrees turns the arrow round when the grid is open; 0 is the collapsed pose.
		expandIcon.setRotation(isExpand ? 180 : 0);
	}
	
	
	/**
	 * One publisher's title, its version items and whether its grid is open; the open flag is
	 * mutable so the holder can remember toggles between bindings.
	 */
	public static class AddBookPublish {
		private String title;
		private boolean isExpanded;
		private List<AddBookItemVH.Item> items;

		public AddBookPublish(String title, boolean isExpanded, List<AddBookItemVH.Item> items) {
			this.title = title;
			this.isExpanded = isExpanded;
			this.items = items;
		}

		public void setExpanded(boolean expanded) {
			isExpanded = expanded;
		}

		public String getTitle() {
			return title;
		}

		public boolean isExpanded() {
			return isExpanded;
		}

		public List<AddBookItemVH.Item> getItems() {
			return items;
		}
	}
	  
}
