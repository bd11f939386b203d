/*
 * Feeds ImageBucket albums to a list or grid. Each position's view type comes from the bucket's
 * style. A new PickPhotoSingleTypeView is made only for style 1, and only when no view can be
 * reused. The bucket is then handed to the view through IData.setData.
 */
package com.prilavex.peiyin.localaImageManager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.android.adapter.CommonBaseAdapter;
import com.baidu.android.itemview.helper.IData;
import com.prilavex.peiyin.localaImageManager.adapter.itemview.PickPhotoSingleTypeView;
import com.prilavex.peiyin.localaImageManager.entity.ImageBucket;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Function:对应本地gridview的adapter
 *
 */
public class ImageBucketAdapter extends CommonBaseAdapter<ImageBucket> {
	public static ChangeQuickRedirect changeQuickRedirect;

	public ImageBucketAdapter(Context mContext) {
		super(mContext);
	}
	@Override
	public View generateView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 25469, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		int type = getItemViewType(position);
		// A recycled convertView already matches this position's type, so it is only bound again
		// with the new bucket.
		if (convertView == null) {
			switch (type) {
				case 1:
					convertView = new PickPhotoSingleTypeView(mContext);
					break;
				default:
					break;
			}
		}
		ImageBucket d = mData.get(position);
		if(d !=  null){
			((IData)convertView).setData(d);
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Android requires each value from getItemViewType to lie from 0 to 8 under this count,
		// apart from -1.
		return 9;
	}

	@Override
	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25470, new Class[]{int.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// -1 is the adapter value for a view type to be ignored, used here for positions past the
		// end of mData.
		if(position >= mData.size()) {
			return -1;
		}
		ImageBucket d =  getItem(position);
		return d.getStyle();
	}
}
