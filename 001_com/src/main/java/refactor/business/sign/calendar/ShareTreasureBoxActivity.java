/*
 * Shows a medal-share screen. It reads the sign day, box name, box image URL and description from
 * the launch intent, fills a CustomerShareView card with them, and lists eight share targets in a
 * horizontal RecyclerView. Tapping a target builds a ShareEntity whose bitmap is a snapshot of the
 * card. shareTo then dispatches on the bean's shareId to a ShareUtils platform call, to a
 * group-share screen fed by a saved JPEG, or to a local save with gallery registration. Each of
 * these branches reports the chosen way through trackShare.
 */
package refactor.business.sign.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Share.ShareBean;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.view.viewholder.FZShareItemVH;
import refactor.business.group.model.bean.FZGroupShareInfo;

public class ShareTreasureBoxActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * signDay, boxName and boxUrl come from the launch intent and stay null when the intent lacks
     * them.
     */
    public String signDay;
    public String boxName;
    public String boxUrl;
    /**
     * newIntent never sets share_image_url, so when the activity is launched through it this stays
     * null and the card shows the fallback QR code.
     */
    public String shareImageUrl;
    private String desc;
    private Context context;
    private RecyclerView recyclerView;
    private CustomerShareView shareView;
    private List<ShareBean> shareBeans;
    /**
     * Both save branches in shareTo write into this directory.
     */
    private final String imageDir = Constants.cacheDir;
    /**
     * Fixed when the activity instance is created, so every save from one instance writes the same
     * file name and replaces the previous image.
     */
    private final String timestamp = String.valueOf(System.currentTimeMillis());
    /**
     * Rebuilt on every item click; shareTo's group branch reads its summary, title and bitmap.
     */
    private ShareEntity shareEntity;
    private ShareUtils shareUtils;
    /**
     * Eight targets in display order; initShareBeans creates one bean per entry.
     */
    private ShareIcon[] shareIcons = new ShareIcon[]{
            ShareIcon.WECHAT,
            ShareIcon.CIRCLE,
            ShareIcon.DING,
            ShareIcon.QQ,
            ShareIcon.QZONE,
            ShareIcon.WEIBO,
            ShareIcon.GROUP,
            ShareIcon.DOWNLOAD,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45376, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before any share is tracked, because this call is what sets mTrackService.
        ARouter.getInstance().inject(this);
        // Runs before the card is filled because showMedalInfo reads boxName and desc; desc must
        // be present, or showMedalInfo fails on its length.
        initDataHolders();
        // context is the activity itself, which lets the item click cast it to Activity for
        // ShareUtils.
        context = this;
        setContentView(R.layout.fz_activity_share_treasure_box);
        // toolbarContainer comes from BaseActivity; this screen hides it and uses its own close
        // button instead.
        toolbarContainer.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = findViewById(R.id.panel);
        shareView = findViewById(R.id.customer_share_view);
        recyclerView = findViewById(R.id.recycle_view);
        shareView.showMedalInfo(boxName, desc);
        shareView.setBoxUrl(boxUrl);
        shareView.setShareImageUrl(shareImageUrl);
        // The beans must exist before initRecyclerView hands the list to the adapter.
        initShareBeans();
        initRecyclerView();

        findViewById(R.id.niv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45384, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Puts four extras under the keys that initDataHolders reads.
     */
    public static Intent newIntent(Context context, String signDay, String boxName, String url, String desc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, signDay, boxName, url, desc}, null, changeQuickRedirect, true, 45374, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ShareTreasureBoxActivity.class);
        intent.putExtra("sign_day", signDay);
        intent.putExtra("box_name", boxName);
        intent.putExtra("box_url", url);
        intent.putExtra("desc", desc);
        return intent;
    }

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no intent, every data field stays null.
        if (intent == null) {
            return;
        }
        signDay = intent.getStringExtra("sign_day");
        boxName = intent.getStringExtra("box_name");
        boxUrl = intent.getStringExtra("box_url");
        shareImageUrl = intent.getStringExtra("share_image_url");
        desc = intent.getStringExtra("desc");
    }

    private void initShareBeans() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shareBeans = new ArrayList<>();
        for (int i = 0; i < shareIcons.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.iconResId = shareIcons[i].getIconResId();
            shareBean.titleResId = shareIcons[i].getTitleResId();
            shareBean.setIcon(shareIcons[i]);
            shareBean.selected = true;
            shareBeans.add(shareBean);
        }
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every row uses FZShareItemVH, whatever the viewType.
        CommonRecyclerAdapter<ShareBean> adapter = new CommonRecyclerAdapter<ShareBean>(shareBeans) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<ShareBean> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 45385, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZShareItemVH(false);
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 45386, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A fresh entity and a fresh ShareUtils are made per tap, so each share carries
                // the card as drawn at tap time.
                shareEntity = new ShareEntity();
                shareEntity.summary = "英语趣配音，兴趣是最好的老师";
                shareEntity.title = "昵称昵称在英语趣配音连续打卡" + signDay + "天，获得" + boxName + "勋章";
                // captureBitmap renders a new 330 x 570 dp bitmap on each tap.
                shareEntity.bitmap = shareView.captureBitmap();
                shareEntity.type = 1;
                shareUtils = new ShareUtils((Activity) context, shareEntity);
                ShareBean shareBean = adapter.getItem(position);
                shareTo(shareBean);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < shareBeans.size(); i++) {
            adapter.getItem(i).selected = true;
        }
    }

    private void shareTo(ShareBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 45379, new Class[]{ShareBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Branches on the bean's shareId, not on its list position. A shareId of 6, or any
        // unlisted value, falls to default and does nothing, not even tracking.
        switch (item.shareId) {
            case 0:
                shareUtils.shareToPlatform(1);
                trackShare("QQ");
                break;
            case 1:
                shareUtils.shareToPlatform(2);
                trackShare("QQ空间");
                break;
            case 2:
                shareUtils.shareToPlatform(3);
                trackShare("微信");
                break;
            case 3:
                shareUtils.shareToPlatform(4);
                trackShare("朋友圈");
                break;
            case 4:
                shareUtils.shareToPlatform(5);
                trackShare("微博");
                break;
            case 5:
                // Group share needs a file path, so the click's card bitmap is first written to
                // imageDir/timestamp.jpg without a toast, and that same path goes into
                // info.picture.
                FZGroupShareInfo info = new FZGroupShareInfo();
                info.content = shareEntity.summary;
                info.title = shareEntity.title;
                info.type = 1;
                saveBitmap(shareEntity.bitmap, imageDir, timestamp, false);
                info.picture = imageDir + "/" + timestamp + ".jpg";
                startActivity(GroupListShareActivity.newIntent(this, info));
                trackShare("小组");
                break;
            case 7:
                shareUtils.shareToPlatform(7);
                trackShare("钉钉");
                break;
            case 8:
                // Download takes a new snapshot instead of the entity's bitmap, and it saves with
                // showToast true so the toast and gallery steps run.
                saveBitmap(shareView.captureBitmap(), imageDir, timestamp, true);
                trackShare("下载");
                break;
            default:
                break;
        }
    }
    /**
     * Set by the ARouter injector during onCreate; it is package-private so that injector, in the
     * same package, can write it.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Sends a "share" event with a fixed share_classify and the chosen way as share_manner; it
     * needs mTrackService to have been injected.
     */
    private void trackShare(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45381, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("share_classify", "勋章墙");
        map.put("share_manner", value);
        mTrackService.track("share", map);
    }

    /**
     * Writes JPEG at quality 100 to savePath/saveName.jpg. IO errors are only logged; the toast
     * and gallery steps are then skipped.
     */
    private void saveBitmap(Bitmap bitmap, String savePath, String saveName, boolean showToast) {
        if (PatchProxy.proxy(new Object[]{bitmap, savePath, saveName, new Byte(showToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45380, new Class[]{Bitmap.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            File dir = new File(savePath);
            // Creates the whole directory chain when it is missing, so the FileOutputStream can
            // open the file.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file;
            file = new File(savePath, saveName + ".jpg");
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Only the download branch passes true, while the group branch needs just the file on
        // disk.
        if (showToast) {
            ToastUtils.show("保存成功");
            try {
                // Inserts the bitmap itself into MediaStore after the file write succeeded; any
                // failure is only logged.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, saveName + ".png", "description");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(savePath).getPath())));
        }
    }
}
