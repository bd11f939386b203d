/*
 * Shows one grid cell per image file name: a thumbnail loaded from the directory path plus the
 * name, and a selection badge. Tapping a thumbnail toggles its full path in the static list
 * mSelectedImage, which holds at most one entry, and writes the current count into the optional
 * send label. Because the list is static and the constructor clears it, creating a new adapter
 * wipes any selection made through an earlier one.
 */
package com.prilavex.peiyin.group.message.panel.imagesloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.message.panel.imagesloader.utils.CommonAdapter;
import com.prilavex.peiyin.group.message.panel.imagesloader.utils.ViewHolder;

import java.util.LinkedList;
import java.util.List;

public class ImagesloaderAdapter extends CommonAdapter<String>
{
	/**
	 * Static, so every instance shares it; entries are full paths built as mDirPath + "/" + item,
	 * not bare file names.
	 */
	public static List<String> mSelectedImage = new LinkedList<String>();
	private String mDirPath;
	private TextView sendtv;
	private String sendText;

	public ImagesloaderAdapter(Context context, List<String> mDatas, int itemLayoutId, String dirPath, TextView sendtv)
	{
		super(context, mDatas, itemLayoutId);
		this.mDirPath = dirPath;
		this.sendtv  = sendtv;
		// Starts each new adapter with nothing selected, which also resets the selection for any
		// other instance.
		mSelectedImage.clear();
		sendText = context.getString(R.string.text_send);
	}

	@Override
	public void convert(final ViewHolder helper, final String item)
	{
		//设置no_pic
		helper.setImageResource(R.id.id_item_image, R.drawable.ic_pictures_no);
		//设置no_selected
		helper.setImageResource(R.id.id_item_select,
				R.drawable.ic_picture_unselected);
		//设置图片
		helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);
		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		// Removes any color filter left on the view so the thumbnail is drawn plain.
		mImageView.setColorFilter(null);
		//设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 已经选择过该图片
				if (mSelectedImage.contains(mDirPath + "/" + item))
				{
					mSelectedImage.remove(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.ic_picture_unselected);
					mImageView.setColorFilter(null);
				} else
				{
					// An image is added only while the list is empty, so tapping a second image
					// does nothing until the first one is deselected.
					if(mSelectedImage.size()<1){
						// 未选择该图片
						mSelectedImage.add(mDirPath + "/" + item);
						mSelect.setImageResource(R.drawable.ic_pictures_selected);
					}
				}
				
				// The count is 0 or 1 here, so the label reads, for example, the send text
				// followed by "(1)".
				int count = mSelectedImage.size();
				if(sendtv != null) {
					sendtv.setText(sendText + "(" + count + ")");
				}
			}
		});
		/**
		 * 已经选择过的图片，显示出选择过的效果
		 */
		if (mSelectedImage.contains(mDirPath + "/" + item))
		{
			mSelect.setImageResource(R.drawable.ic_pictures_selected);
		}

	}

	
}
