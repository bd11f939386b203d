/*
 * Pages through a caller-supplied list of already built views inside a ViewPager. instantiateItem
 * adds the view at a position to the pager and returns that same view as the page key,
 * isViewFromObject matches keys by identity, and destroyItem removes the view again. The list is
 * held by reference, so its order has to stay fixed while pages are attached.
 */
package com.fz.module.minivideo.common.ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class EmojiViewPagerAdapter extends PagerAdapter
{
	public static ChangeQuickRedirect changeQuickRedirect;

	private List<View> views;
	
	public EmojiViewPagerAdapter(List<View> views)
	{
		this.views = views;
	}
	
	@Override
	public int getCount()
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiViewPagerAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12770, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return views.size();
	}

	/**
	 * This works because instantiateItem returns the page view itself as its key.
	 */
	@Override
	public boolean isViewFromObject(View arg0, Object arg1)
	{
		return arg0 == arg1;
	}

	/**
	 * Uses the older overload that takes a View container and casts it to ViewPager; removal looks
	 * the view up by position, so the list must still hold the same view at that index.
	 */
	@Override
	public void destroyItem(View container, int position, Object object)
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiViewPagerAdapter.changeQuickRedirect;
		if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 12772, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		((ViewPager)container).removeView(views.get(position));
	}
	
	@Override
	public int getItemPosition(Object object)
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiViewPagerAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 12771, new Class[]{Object.class}, Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// PagerAdapter's default is POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild
		// pages that are already shown.
		return super.getItemPosition(object);
	}

	/**
	 * addView throws if the view still has a parent, so a page must have been removed by
	 * destroyItem before the pager asks for it again.
	 */
	@Override
	public Object instantiateItem(View container, int position)
	{
		ChangeQuickRedirect changeQuickRedirect = EmojiViewPagerAdapter.changeQuickRedirect;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 12773, new Class[]{View.class, Integer.TYPE}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		((ViewPager)container).addView(views.get(position));
		return views.get(position);
	}



}
