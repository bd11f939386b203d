/*
 * Shows the images of one album bucket in a grid and lets the user pick up to a maximum count,
 * keeping the picks in PickPhotoActivity's static selectedItems list, which that screen must
 * already have created. onCreate reads the bucket index, limit and name from the launch intent,
 * points the static imageItems at that bucket's list, builds the adapter and wires the views;
 * adapter callbacks then toggle a selection or open a preview. updateButtons keeps the preview and
 * confirm buttons in step with the selection size. Confirming, here or in a preview, ends the
 * screen with RESULT_OK, cancel false and the selection under SELECT_MAP; back sends cancel true
 * and the subtitle sends result code 1.
 */
package com.prilavex.peiyin.localaImageManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.localaImageManager.adapter.ImageGridAdapter;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

public class ImageGridActivity extends BaseActivity implements View.OnClickListener, ImageGridAdapter.OnImageSelectListener {
    /**
     * Every method first passes its arguments to PatchProxy.proxy with this redirect; when the
     * result reports isSupported, the method returns at once, or returns the supplied result,
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Index into PickPhotoActivity.buckets of the bucket shown here; on confirm it is copied to
     * PickPhotoActivity.bucketPosition.
     */
    private int position;
    private GridView gridView = null;

    private ImageGridAdapter adapter = null;
    /**
     * Holds the same list object as the chosen bucket's imageList, so a selected flag set on an
     * item here is set on that bucket's item too.
     */
    public static List<ImageItem> imageItems = null;

    private TextView confirmButton = null;
    private TextView previewButton = null;

    private String title = null;

    /**
     * Falls back to 1 when the intent lacks the extra; at 1 the confirm button shows a fixed label
     * instead of a count.
     */
    private int maxSelectCount = 1;// 最大选择图片数量

    /**
     * Preview button handler: opens the preview over the current selection from index 0, with
     * false as the second argument where onImageClick passes true. Request code 3 lets
     * onActivityResult finish this screen if the preview is confirmed. With nothing selected it
     * only shows a toast.
     */
    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25481, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (PickPhotoActivity.selectedItems != null && PickPhotoActivity.selectedItems.size() > 0) {
            startActivityForResult(PreviewActivity.createIntent(ImageGridActivity.this, false, 0,maxSelectCount), 3);
        } else {
            ToastUtils.show(this, 2131823010);
        }
    }

    /**
     * Confirm button handler: with a non-empty selection it records this bucket index, returns the
     * shared list in the result bundle and finishes; otherwise it shows the same toast as an empty
     * preview.
     */
    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (PickPhotoActivity.selectedItems != null && PickPhotoActivity.selectedItems.size() > 0) {
            PickPhotoActivity.bucketPosition = position;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SELECT_MAP", (Serializable) PickPhotoActivity.selectedItems);
            intent.putExtras(bundle);
            intent.putExtra("cancel", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ToastUtils.show(this, 2131823010);
        }
    }

    /**
     * Must run after init, which assigns imageItems, and before initView, which hands this adapter
     * to the grid; registering this activity as listener routes onImageClick and onSelectClick
     * here.
     */
    private void setupAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new ImageGridAdapter(this, imageItems);
        adapter.setListener(this);
    }

    /**
     * Builds the launch intent with the three extras that init reads back; name goes in as a
     * String, and init reads it through getSerializableExtra.
     */
    public static Intent newIntent(Context packageContext, int position, int maxSize, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packageContext, new Integer(position), new Integer(maxSize), name}, null, changeQuickRedirect, true, 25472, new Class[]{Context.class, int.class, int.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent i = new Intent(packageContext, ImageGridActivity.class);
        i.putExtra("position", position);
        i.putExtra("MAX_SELECT_COUNT", maxSize);
        i.putExtra("name", name);
        return i;
    }

    /**
     * The bucket is looked up by position in the static list, so PickPhotoActivity must have
     * loaded buckets before this screen starts; with no intent, position stays 0.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25474, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Intent intent = getIntent();
        if (null != intent) {
            position = intent.getIntExtra("position", 0);
            maxSelectCount = intent.getIntExtra("MAX_SELECT_COUNT", 1);
            title = (String) getIntent().getSerializableExtra("name");
        }
        ImageGridActivity.imageItems = PickPhotoActivity.buckets.get(position).imageList;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25476, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        titleView.setText(2131821430);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(2131820722);
        subtitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25485, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Subtitle: forgets the bucket index and ends with result code 1, which
                // PickPhotoActivity answers by finishing as well, so the whole picker closes.
                PickPhotoActivity.bucketPosition = -1;
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25486, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Back: forgets the bucket index and reports cancel true, so PickPhotoActivity
                // stays open on its bucket list instead of passing on the selection.
                PickPhotoActivity.bucketPosition = -1;
                Intent intent = new Intent();
                intent.putExtra("cancel", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        for (ImageItem imageItem : imageItems) {
            imageItem.setStyle(1);
        }
        gridView.setAdapter(adapter);

        // A name over 12 characters becomes its first 11 plus "...": a 15-character name ends up
        // 14 characters long.
        if (title.length() > 12) {
            title = title.substring(0, 11) + "...";
        }

        TextView okText = (TextView) findViewById(R.id.ok_button);
        confirmButton = okText;
        confirmButton.setOnClickListener(this);

        // This label can still be replaced by the updateButtons call below when nothing is
        // selected.
        if (maxSelectCount == 1) {
            confirmButton.setText(2131820902);
        }

        TextView previewText = (TextView) findViewById(R.id.preview_button);
        previewButton = previewText;
        previewButton.setOnClickListener(this);
        // Both buttons are assigned above, which this call needs because updateButtons uses them.
        updateButtons(PickPhotoActivity.selectedItems.size());
    }


    /**
     * Tapping an image opens the preview at that image's grid index, with true as the second
     * argument, again under request code 3.
     */
    @Override
    public void onImageClick(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25484, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        startActivityForResult(PreviewActivity.createIntent(ImageGridActivity.this, true, position,maxSelectCount), 3);
    }

    /**
     * 根据已选择图片数量显示预览已经确定按钮。
     */
    public void updateButtons(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 25479, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example with maxSelectCount 9: count 2 enables both buttons and sets the confirm text to
        // the label followed by "(2)"; count 0 disables both and switches them to the other text
        // colour whatever the limit is.
        if (count == 0) {
            previewButton.setEnabled(false);
            confirmButton.setEnabled(false);
            previewButton.setTextColor(getResources().getColor(2131099735));
            confirmButton.setTextColor(getResources().getColor(2131099735));
            confirmButton.setText(2131823389);
        } else {
            previewButton.setEnabled(true);
            confirmButton.setEnabled(true);
            previewButton.setTextColor(getResources().getColor(2131099714));
            confirmButton.setTextColor(getResources().getColor(2131099714));
            if (maxSelectCount == 1) {
                confirmButton.setText(2131820902);
            } else {
                confirmButton.setText(getString(2131823389) + "(" + count + ")");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25478, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.logVerbose("ImageGridActivity", "onActivityResult");
        // Only RESULT_OK is handled. Under request code 3, cancel false means the user confirmed
        // in the preview, so the selection is passed on exactly as the confirm button does it.
        if (Activity.RESULT_OK != resultCode)
            return;
        if (requestCode == 3 && !data.getExtras().getBoolean("cancel")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SELECT_MAP", (Serializable) PickPhotoActivity.selectedItems);
            intent.putExtras(bundle);
            intent.putExtra("cancel", false);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25480, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.preview_button:
                initDataHolders();
                break;
            case R.id.ok_button:
                clearObservers();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25473, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493010);

        // The order is required: init sets imageItems, setupAdapter wraps that list, and initView
        // attaches the adapter and sets the buttons from the selection size.
        init();
        setupAdapter();
        initView();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Brings the buttons in line with any change made to the shared list while this screen was
        // hidden.
        updateButtons(PickPhotoActivity.selectedItems.size());
    }

    /**
     * “选择”按钮的点击监听器。
     */
    @Override
    public void onSelectClick(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 25483, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageItem imageItem = ImageGridActivity.imageItems.get(index);
        List<ImageItem> selectedItems = PickPhotoActivity.selectedItems;
        if (selectedItems == null) {
            return;
        }

        // Below the limit a tap flips the item and adds or removes it. At or over the limit, only
        // a selected item can be flipped off; an unselected one gets a toast. Example with limit
        // 3: at size 2 an unselected item is added, giving 3; after that an unselected tap only
        // toasts, while tapping a selected item removes it, giving 2.
        if (selectedItems.size() < maxSelectCount) {
            imageItem.setSelected(!imageItem.isSelected());
            if (imageItem.isSelected()) {
                PickPhotoActivity.selectedItems.add(imageItem);
            } else {
                PickPhotoActivity.selectedItems.remove(imageItem);
            }
        } else if (PickPhotoActivity.selectedItems.size() >= maxSelectCount) {
            if (imageItem.isSelected()) {
                imageItem.setSelected(!imageItem.isSelected());
                PickPhotoActivity.selectedItems.remove(imageItem);
            } else {
                ToastUtils.show(this, "最多选择" + maxSelectCount + "张图片");
            }
        }
        // Redraws the grid so the changed flags show, then sets the buttons from the new size.
        adapter.notifyDataSetChanged();
        updateButtons(PickPhotoActivity.selectedItems.size());
    }

}
