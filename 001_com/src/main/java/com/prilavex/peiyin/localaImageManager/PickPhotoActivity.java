/*
 * Lets the user choose an album bucket and then images in it, and hands the final selection back
 * to the caller. onCreate reads the selection limit, shows a wait dialog and loads buckets on a
 * worker thread; the handler stores them in the static buckets field and builds the list. Tapping
 * a bucket opens ImageGridActivity under request code 3, and that screen works directly on the
 * static buckets and selectedItems held here. A confirmed result is passed on under SELECT_MAP
 * with cancel false, result code 1 from the grid closes this screen too, and onDestroy resets the
 * static state.
 */
package com.prilavex.peiyin.localaImageManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.localaImageManager.entity.ImageBucket;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于进行图片显示的界面
 *
 */

public class PickPhotoActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static so that ImageGridActivity can read a bucket's image list by index; set only by the
     * handler and nulled in onDestroy.
     */
    public static List<ImageBucket> buckets = null;
    /**
     * The shared selection: created in onCreate, edited by ImageGridActivity, emptied and nulled
     * in onDestroy.
     */
    public static List<ImageItem> selectedItems = null;

    /**
     * Written by ImageGridActivity: the bucket index on confirm, and -1 when that screen is left
     * by back or the subtitle.
     */
    public static int bucketPosition = -1;

    private ListView bucketListView;
    private ImageBucketAdapter bucketAdapter;


    private AlbumHelper albumHelper;
    /**
     * Set in onDestroy so that a bucket load finishing later does not refill the static state that
     * was just cleared.
     */
    private boolean destroyed;
    protected WaitDialog waitDialog2;
    /**
     * 最大选择图片数量
     */
    private int maxSelectCount = 1;

    /**
     * Built along with the activity, so messages sent by the loader thread are handled on that
     * thread; only what 0 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25502, new Class[]{android.os.Message.class}, Void.TYPE).isSupported) {
                return;
            }

            switch (msg.what) {
                case 0:
                    if (!destroyed) {
                        buckets = (List<ImageBucket>) msg.obj;
                        initDataHolders();
                    }
                    break;
            }
        }

    };

    /**
     * Runs from the handler when loading ends: it dismisses the dialog whatever the outcome, and
     * builds the bucket list only if loading gave back a list.
     */
    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog2.dismiss();
        if (buckets != null) {
            initView();
        }
    }


    /**
     * 在后台线程中加载相册的所有图片桶，完成后通知界面刷新
     */
    private void clearObservers() {
        // Shows the wait dialog, then loads the buckets on a worker thread. The static buckets field
        // and the UI are only touched through the handler, while the activity is alive.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25492, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog2.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25503, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                albumHelper = AlbumHelper.getInstance(PickPhotoActivity.this);
                android.os.Message message = buildMessage(0);
                message.obj = albumHelper.getBuckets(true);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Returns a fresh Message with what set to 0, the only code handleMessage acts on; the loader
     * then attaches the bucket list as obj.
     */
    private android.os.Message buildMessage(int what) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, 25493, new Class[]{int.class}, android.os.Message.class);
        if (result.isSupported) {
            return (android.os.Message) result.result;
        }
        android.os.Message message = new android.os.Message();
        message.what = 0;
        return message;
    }

    /**
     * The list position is used as the bucket index, and the grid screen uses the same index to
     * find that bucket in the static list.
     */
    private void openBucket(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 25496, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        startActivityForResult(ImageGridActivity.newIntent(this, position, maxSelectCount,
                buckets.get(position).bucketName), 3);
    }

    /**
     * Must run before clearObservers, which shows the waitDialog2 created here; if the extra is
     * missing, maxSelectCount stays 1.
     */
    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (null != intent) {
            maxSelectCount = intent.getIntExtra("MAX_SELECT_COUNT",
                    1);
        }

        waitDialog2 = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        BitmapFactory.decodeResource(this.getResources(), 2131232599);

        titleView.setText(2131821430);
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(2131820722);
        subtitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25500, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Subtitle: empties the shared selection and reports cancel true to the caller.
                selectedItems.clear();
                Intent intent = new Intent();
                intent.putExtra("cancel", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25501, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Back reports cancel true but leaves the selection as it is; onDestroy empties it
                // afterwards.
                Intent intent = new Intent();
                intent.putExtra("cancel", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25495, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bucketListView = (ListView) findViewById(R.id.listView);
        bucketAdapter = new ImageBucketAdapter(this);
        // Each bucket is given style 1 before the adapter receives the list.
        for (ImageBucket bucket : buckets) {
            bucket.setStyle(1);
        }
        bucketAdapter.setData(buckets);
        bucketListView.setAdapter(bucketAdapter);
        bucketListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{arg0, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 25504, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(arg0, view, position);
                    return;
                }
                openBucket(position);
                SensorsDataAutoTrackHelper.trackListView(arg0, view, position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25494, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        CLog.logVerbose("PickPhotoActivity", " onActivityResult requestCode:" + requestCode);

        // Result code 1 comes from the grid's subtitle and closes this screen as well, without
        // setting a result here.
        if (1 == resultCode) {
            finish();
        } else if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 3) {
                List<ImageItem> imageList = PickPhotoActivity.selectedItems;
                // A confirmed grid or preview passes on the shared selection; cancel true from the
                // grid's back button keeps this bucket list open for another choice.
                if (!data.getExtras().getBoolean("cancel")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SELECT_MAP", (Serializable) imageList);
                    intent.putExtras(bundle);
                    intent.putExtra("cancel", false);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25488, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131492995);
        // initUI creates the dialog that clearObservers shows. selectedItems is assigned only
        // after the thread starts, but the bucket list appears only once the handler runs on this
        // thread after onCreate returns, so the list exists before any bucket can be tapped.
        initUI();
        clearObservers();
        selectedItems = new ArrayList<ImageItem>();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Setting the flag first makes any handler message still pending skip the assignment to
        // buckets.
        destroyed = true;
        if (selectedItems != null && selectedItems.size() != 0) {
            selectedItems.clear();
        }
        super.onDestroy();
        CLog.logVerbose("PickPhotoActivity", "onDestroy");
        // albumHelper is only assigned by the loader thread. If the activity is destroyed before
        // that thread runs, it is still null here.
        if (albumHelper != null) {
            albumHelper.clear();
        }
        albumHelper = null;
        // With both statics nulled, the next picker starts from an empty state.
        selectedItems = null;
        buckets = null;

    }

}
