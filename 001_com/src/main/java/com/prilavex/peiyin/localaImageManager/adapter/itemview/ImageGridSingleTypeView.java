/*
 * Shows one local image in the picker grid: whenever its ImageItem changes, notifyDataChanged
 * loads the item's file path into the image view through ImageLoadHelper. initView must run first
 * so that imageView and selectView are found. A click on the selection icon only reports to
 * Sensors analytics.
 */
package com.prilavex.peiyin.localaImageManager.adapter.itemview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.peiyin.R;
import com.baidu.android.itemview.BaseLinearLayout;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.localaImageManager.tool.BitmapCache;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImageGridSingleTypeView extends BaseLinearLayout<ImageItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both views are found by id in initView and are null before it runs.
     */
    private ImageView imageView;
    private ImageView selectView;

    public ImageGridSingleTypeView(Context context) {
        super(context);
        new BitmapCache.ImageCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
                if (PatchProxy.proxy(new Object[]{imageView, bitmap, params},this,changeQuickRedirect,false, 25533, new Class[]{ImageView.class, Bitmap.class, Object[].class},Void.TYPE).isSupported){
                    return ;
                }
                try {
                    // The callback sets a bitmap only when both the view and the bitmap exist and
                    // the first extra parameter, the requested url, equals the view's tag. A load
                    // that finishes for a view since given another url is logged and dropped.
                    if (imageView != null && bitmap != null) {
                        String url = (String) params[0];
                        if (url != null && url.equals((String) imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            Log.e("fff", "callback, bmp not match");
                        }
                    } else {
                        Log.e("fff", "callback, bmp null");
                    }
                } catch (Exception e) {
                    Log.e("fff", e.getMessage());
                }
            }
        };
        BitmapCache.getInstance();

    }

    private void loadImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads mItem's path, so it must not run before an item has been set; the same resource id
        // is passed for both drawable arguments.
        ImageLoadHelper.getImageLoader().loadImage(getContext(), imageView, mItem.getImagePath(), 2131232599, 2131232599);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageView = findViewById(R.id.image);
        selectView = findViewById(R.id.isselect);
        // The listener only records the click for analytics; it does not change the item's
        // selection.
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each data change starts a fresh load, so a reused cell shows its new item's image.
        loadImage();
    }

    @Override
    public int getLayoutResourceId() {
        return 2131495006;
    }

}
