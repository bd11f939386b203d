/*
 * Shows a gift card filled from the host activity's intent extras and the current user, and lets
 * the user save or share a picture of it. onCreate reads the pic, desc and url extras and sets up
 * the services and image options. onCreateView binds the card views and a horizontal row of six
 * share targets. A tap on a target snapshots the card layout into a bitmap and logs a "share"
 * tracking event. Position 0 then writes the picture to storage and the media store, and the other
 * positions hand it to ShareProxy with a numeric share type. Each method first lets the Robust
 * patch proxy take over and returns early when it does.
 */
package com.fz.module.viparea.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.SimpleFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.ShareUtils;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GiftCardShareFragment extends SimpleFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by bindViews for the bitmap drawn into shareUrlImage;
     * GiftCardShareFragment$$ARouter$$Autowired assigns it from the route named here.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    RelativeLayout giftCardLayout;
    ImageView headImage;
    ImageView giftCardImage;
    ImageView shareUrlImage;
    TextView nameText;
    TextView descriptionText;
    RecyclerView recyclerView;

    /**
     * Intent extras read in onCreate; each is null when its extra is absent from the intent.
     */
    String picUrl, desc, url;
    LoaderOptions loaderOptions;
    /**
     * Labels and icons are parallel arrays indexed by adapter position, and onItemClick maps the
     * same six positions to actions, so reordering one needs the others changed to match.
     */
    private String[] shareNames = {"下载", "微信", "朋友圈", "钉钉", "QQ", "QQ空间"};
    private int[] shareIcons = {R.drawable.share_icon_download, R.drawable.btn_share_wechat, R.drawable.btn_share_moments,
            R.drawable.btn_share_dingding, R.drawable.btn_share_qq, R.drawable.btn_share_qzone};

    private UserService userService;
    private TrackService trackService;

    /**
     * Set once when the fragment is created, so every download from one fragment instance reuses
     * the same name and replaces the earlier file.
     */
    private String fileName = String.valueOf(System.currentTimeMillis());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16198, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, and the extras come from the host activity's intent
        // rather than from fragment arguments.
        Intent intent = getActivity().getIntent();
        picUrl = intent.getStringExtra("pic");
        desc = intent.getStringExtra("desc");
        url = intent.getStringExtra("url");


        // Kept in the field for bindViews, which sets the URL on this same instance before
        // loading; placeholder and error both show the c7 colour.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholderResId(R.color.c7);
        loaderOptions.setErrorResId(R.color.c7);
        loaderOptions.setScaleType(1);
        this.loaderOptions = loaderOptions;

        // bindViews, reached from onCreateView, uses mDependence, userService and loaderOptions,
        // so they are all set up in this method, which runs before the view is created.
        Router.getInstance().inject(this);
        userService = ServiceProvider.getInstance().getUserService();
        trackService = ServiceProvider.getInstance().getTrackService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16199, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_viparea_fragment_gift_card_share, container, false);
        giftCardLayout = view.findViewById(R.id.rl_gift_card);
        headImage = view.findViewById(R.id.iv_head);
        nameText = view.findViewById(R.id.tv_name);
        descriptionText = view.findViewById(R.id.tv_description);
        giftCardImage = view.findViewById(R.id.iv_gift_card);
        shareUrlImage = view.findViewById(R.id.iv_share_url);
        // Runs after the six findViewById calls above because it writes into those views.
        bindViews();

        recyclerView = view.findViewById(R.id.recycle_view);
        initRecyclerView();

        // The cancel button closes the host activity; the click is reported to SensorsData whether
        // or not the patch proxy handles it.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(final View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16206, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    mActivity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        return view;
    }

    /**
     * Builds the share row from three parts: an adapter over shareNames whose holders show each
     * label with the icon at the same index, a click listener that performs the action for that
     * position, and a horizontal LinearLayoutManager.
     */
    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(Arrays.asList(shareNames)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<String> createItemViewHolder(int i) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16207, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                } else {
                    return new BaseViewHolder() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        TextView titleView;
                        ImageView iconView;

                        @Override
                        public void initView(@NonNull View view) {

                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16208, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            titleView = view.findViewById(R.id.tv_title);
                            iconView = view.findViewById(R.id.iv_icon);
                        }

                        @Override
                        public int getLayoutId() {

                            return R.layout.module_viparea_vh_share_item;
                        }

                        @Override
                        public void bindData(Object o, int i) {
                            if (PatchProxy.proxy(new Object[]{o, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16210, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Items are the shareNames strings, so the cast holds; bind then uses
                            // the position to pick the icon.
                            bind((String) o, i);
                        }

                        public void bind(@NonNull String data, int position) {
                            if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 16209, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            titleView.setText(data);
                            // position stays below 6 because the list is built from shareNames,
                            // which has as many entries as shareIcons.
                            iconView.setImageResource(shareIcons[position]);
                        }
                    };
                }
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16211, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("share_classify", "会员等级礼品卡图片");
                // A fresh snapshot is taken on every tap, so it shows the card as currently drawn;
                // the layout must already have a non-zero size.
                Bitmap shareBitmap = createShareBitmap();
                int share_type = 0;
                String share_manner = "";
                ShareEntity entity = new ShareEntity();
                entity.bitmap = shareBitmap;
                entity.summary = "";
                entity.title = "";
                entity.type = 1;
                entity.targetUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.example.voiceapp";

                // Position 0 saves instead of sharing and leaves share_type at 0, while positions
                // 1 to 5 map to types 3, 4, 7, 1 and 2. For example, a tap on position 2 sets
                // share_type 4 and tracks share_manner as the moments label. Any other position
                // tracks an empty share_manner and does nothing else.
                if (i == 0) {
                    saveBitmap(shareBitmap, ShareUtils.testDirectoryPath, fileName, true);
                    share_manner = "下载";
                } else if (i == 1) {
                    share_type = 3;
                    share_manner = "微信";
                } else if (i == 2) {
                    share_type = 4;
                    share_manner = "朋友圈";
                } else if (i == 3) {
                    share_type = 7;
                    share_manner = "钉钉";
                } else if (i == 4) {
                    share_type = 1;
                    share_manner = "QQ";
                } else if (i == 5) {
                    share_type = 2;
                    share_manner = "QQ空间";
                }
                map.put("share_manner", share_manner);
                // The event is logged before the share starts, so it records the tap rather than a
                // completed share.
                trackService.track("share", map);

                // Only positions 1 to 5 set a positive type and so reach ShareProxy.
                if (share_type > 0) {
                    ShareProxy.getInstance().share(mActivity, share_type, entity, new ToastShareCallback(mActivity) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16212, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess();
                        }
                    });
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the card with five things: the gift card image from picUrl using loaderOptions, the
     * user's head as a circle, the user's name, and desc inserted into the description template,
     * where a null desc prints as "null". The fifth is the bitmap mDependence builds from url with
     * the argument 300.
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageLoader imageLoader = MyImageLoader.getInstance();
        loaderOptions.setUrl(picUrl);
        imageLoader.load(giftCardImage, loaderOptions);
        MyImageLoader.getInstance().displayCircle(headImage, userService.getHead());

        nameText.setText(userService.getName());
        descriptionText.setText(String.format("送你声演星球%s会员礼品卡，邀请你一起玩配音，快来吧！", desc));
        shareUrlImage.setImageBitmap(mDependence.createBitmap(url, 300));
    }

    /**
     * Renders giftCardLayout into an ARGB_8888 bitmap of its current size, then crops offset
     * pixels off the left, right and bottom. If offset is 15 px and the layout is 1080 by 1500,
     * the crop starts at x 15 and is 1050 by 1485. The layout must be measured and larger than 2 *
     * offset wide and offset high, or Bitmap.createBitmap throws.
     */
    public Bitmap createShareBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16202, new Class[0], Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        int offset = FZUtils.dpToPx(mActivity, 5);
        Bitmap createBitmap;
        createBitmap = Bitmap.createBitmap(giftCardLayout.getWidth(), giftCardLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        giftCardLayout.draw(canvas);
        // Trim the card's left, right and bottom margins
        createBitmap = Bitmap.createBitmap(createBitmap, offset, 0, createBitmap.getWidth() - offset * 2, createBitmap.getHeight() - offset);
        return createBitmap;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named fileName.jpg into testDirectoryPath, creating
     * the directory first if needed. File errors are printed and not rethrown. When save is true,
     * it then shows a toast, inserts the bitmap into MediaStore images, and broadcasts a
     * media-scanner request for the directory.
     */
    private void saveBitmap(Bitmap bitmap, String testDirectoryPath, String fileName, boolean save) {
        if (PatchProxy.proxy(new Object[]{bitmap, testDirectoryPath, fileName, new Byte(save ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16203, new Class[]{Bitmap.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        try {
            File savingDir = new File(testDirectoryPath);
            if (!savingDir.exists()) {
                savingDir.mkdirs();
            }
            File file = new File(testDirectoryPath, fileName + ".jpg");

            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (save) {
            Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
            try {
                // Any failure of the media store insert is printed and does not stop the scan
                // broadcast below.
                MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, fileName + ".jpg", "description");
            } catch (Exception e) {
                e.printStackTrace();
            }
            mActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + new File(testDirectoryPath).getPath())));
        }
    }
}
