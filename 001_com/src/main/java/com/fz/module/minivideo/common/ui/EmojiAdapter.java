/*
 * Shows emoji images from a caller-owned list of Emoji entries, inflating one item layout per cell
 * and reusing recycled cells through a ViewHolder kept in each view's tag. Each overridden method
 * except getItemId first asks PatchProxy whether a redirect is supported, and if so returns that
 * result instead of running its own body.
 */
package com.fz.module.minivideo.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiAdapter extends BaseAdapter
{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Held by reference exactly as passed to the constructor, so later changes the caller makes to
	 * this list show up on the next getCount or getView; it must not be null.
	 */
	private List<Emoji> emojis;

	private LayoutInflater inflater;
	
	public EmojiAdapter(Context ctx, List<Emoji> emojis)
	{
		this.inflater = LayoutInflater.from(ctx);
		this.emojis = emojis;
	}
	
	@Override
	public int getCount()
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12760, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return emojis.size();
	}

	@Override
	public Object getItem(int position)
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 12761, new Class[]{Integer.TYPE}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Yields the position itself boxed as an Integer, e.g. 3 for position 3; the Emoji for a
		// cell has to be read from the list.
		return Integer.valueOf(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 12762, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		Emoji emoji = emojis.get(position);
		
		ViewHolder vHolder = null;
		
		// A null convertView means no recycled cell is available, so a new one is inflated without
		// attaching it to parent, and its ImageView is cached in a holder stored as the tag;
		// recycled cells read that tag instead of searching the view tree again.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.module_minivideo_item_emoji,
					parent, false);
			
			vHolder = new ViewHolder();
			vHolder.image = (ImageView) convertView
					.findViewById(R.id.emoji);
			convertView.setTag(vHolder);
		}
		else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// The value from getIndex goes straight to setImageResource, so it must be a drawable
		// resource id; setting it on every call also replaces the image left over from a recycled
		// cell.
		vHolder.image.setImageResource(emoji.getIndex());
		
		return convertView;
	}
	
	public class ViewHolder {
		ImageView image;

		ViewHolder() {}
	}
}
