/*
 * Binds one ImageBucket to an album row of the photo picker. initView caches the three child
 * views, and notifyDataChanged fills in the bucket's name and picture count and, when the bucket
 * has pictures, loads the first one as the cover.
 */
package com.prilavex.peiyin.localaImageManager.adapter.itemview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.peiyin.R;
import com.baidu.android.itemview.BaseLinearLayout;
import com.prilavex.peiyin.localaImageManager.entity.ImageBucket;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.fz.lib.utils.FZUtils;

/**
 * One album (bucket) row of the photo picker: its first picture, name and picture count.
 */
public class PickPhotoSingleTypeView extends BaseLinearLayout<ImageBucket> {
    private ImageView imageView;
    private TextView nameText;
    private TextView countText;

    public PickPhotoSingleTypeView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // notifyDataChanged dereferences these fields, so it can only run after initView.
        imageView = findViewById(R.id.image);
        nameText = findViewById(R.id.tv_name);
        countText = findViewById(R.id.tv_count);
    }

    @Override
    public void notifyDataChanged() {
        nameText.setText(mItem.bucketName);
        countText.setText(String.valueOf(mItem.count));
        // A bucket with no images loads nothing, and the image view is left as it was.
        if (FZUtils.isNotEmpty(mItem.imageList)) {
            ImageLoadHelper.getImageLoader().loadImage(getContext(), imageView, mItem.imageList.get(0).getImagePath(), 2131232599, 2131232599);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.view_takephoto_item_image_pick;
    }
}
