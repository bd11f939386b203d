/*
 * Feeds a grid of local images: each cell loads its ImageItem's picture through ImageLoadHelper
 * and shows a mark that follows isSelected. Clicks on the mark and on the picture are passed on by
 * position to the OnImageSelectListener given through setListener. The adapter never changes an
 * item's selection itself. The list passed to the constructor is read directly, so its current
 * size and contents drive getCount and getView.
 */
package com.prilavex.peiyin.localaImageManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	/**
	 * Passed to every PatchProxy.proxy call here; when the returned result is marked supported,
	 * its value is used and the method body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Both callbacks receive the adapter position of the clicked cell, which indexes the same
	 * items list.
	 */
	public interface OnImageSelectListener{
		public void onSelectClick(int pos);
		public void onImageClick(int pos);
	}
	
	private Context context;
	private OnImageSelectListener listener;
	private List<ImageItem> items;
	private LayoutInflater inflater;

	public ImageGridAdapter(Context context, List<ImageItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}


	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25526, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Reads the live list, so items added to or removed from it change the count on the next
		// layout pass.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { new Integer(position), convertView, parent }, this, changeQuickRedirect, false, 25527, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		ViewHolder holder;
		// A new view is inflated only when there is no view to recycle; its child views are cached
		// in a ViewHolder stored as the tag, so recycled views skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.image_grid_item, parent, false);
			holder.imageView = convertView.findViewById(R.id.image);
			holder.checkBox = convertView.findViewById(R.id.check_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageItem item = items.get(position);
		CLog.logDebug("opop_lys", "img+==>"+item.getImagePath());
		// The same default drawable is passed for both fallback image arguments.
		ImageLoadHelper.getImageLoader().loadImage(context, holder.imageView, item.getImagePath(), R.drawable.default_ishow_logo, R.drawable.default_ishow_logo);
		if (item.isSelected()) {
			holder.checkBox.setImageResource(R.drawable.ic_select);
		} else {
			holder.checkBox.setImageResource(R.drawable.ic_unchoosed);
		}
		// Listeners are set again on every bind because a recycled view would otherwise report the
		// position it was first bound to.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// Even when the patch handles the click, the click is still reported to the
				// tracking helper before returning.
				if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 25528, new Class[] { View.class }, Void.TYPE).isSupported) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				// setListener must have been called before the first click reaches this handler.
				listener.onSelectClick(position);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 25529, new Class[] { View.class }, Void.TYPE).isSupported) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				listener.onImageClick(position);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		return convertView;
	}

	public void setListener(OnImageSelectListener listener) {
		this.listener = listener;
	}
	/**
	 * Holds the two image views of one cell; the private constructor leaves getView as the only
	 * place that creates it.
	 */
	public class ViewHolder {
		public ImageView imageView;
		public ImageView checkBox;

		private ViewHolder() {
		}
	}
}
