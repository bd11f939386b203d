/*
 * Shows a member-level certificate dialog and lets the user share it as an image. The constructor
 * inflates the views, applies the compact layout and injects mDependence. bindCertificate() then
 * fills in the texts, the background and the QR image. The share button switches to the taller
 * layout, captures certificateLayout as a bitmap and opens a share sheet, where each icon is
 * mapped to a ShareProxy type or saved to local storage. The views, the shared loaderOptions and
 * the bound certificateBean form one state that all of these methods read and change, and
 * impression and click events go to trackService.
 */
package com.fz.module.viparea.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.ShareUtils;
import com.fz.module.viparea.utils.TextShowUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VipCertificateShareDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Window window;
    private LinearLayout certificateLayout;
    private RelativeLayout certificateContainer;
    private LinearLayout headLayout;
    private ImageView backgroundImage;
    private ImageView headImage;
    private TextView nameText;
    private TextView description1Text;
    private TextView description2Text;
    private RelativeLayout logoLayout;
    private ImageView shareUrlImage;
    private TextView shareText;
    private ImageView closeImage;

    /**
     * Filled by the generated injector during the constructor. bindCertificate() uses it for the
     * QR bitmap, so it must run only after construction has finished.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * Set once per dialog and used as the file name for downloads, so repeated downloads from the
     * same dialog write to the same .jpg.
     */
    private String timeStamp;
    CertificateBean certificateBean;
    Activity activity;
    private UserService userService;
    /**
     * One mutable options object is shared by every background load. Each caller sets the URL and
     * then loads right away.
     */
    LoaderOptions loaderOptions;
    private TrackService trackService;
    String page;
    /**
     * This is null until bindCertificate() copies share_image into it. The layout methods load
     * whatever value it holds at the time.
     */
    private String shareImageUrl;

    public VipCertificateShareDialog(Activity activity, UserService userService, String page) {
        super(activity, R.style.module_viparea_dialog);
        this.timeStamp = String.valueOf(System.currentTimeMillis());
        this.activity = activity;
        LayoutInflater.from(activity);
        this.userService = userService;
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(R.color.c7);
        loaderOptions.setError(R.color.c7);
        loaderOptions.setType(1);
        this.loaderOptions = loaderOptions;
        // setupWindow() runs before ARouter.inject(), so mDependence is still null while the views
        // are built. initViews() does not touch it.
        setupWindow();
        ARouter.getInstance().inject(this);
        trackService = ServiceProvider.getInstance().getTrackService();
        this.page = page;
    }

    private void setupWindow() {
        // Every method in this class starts with this guard: if a hot patch handles the method id,
        // the patch runs instead and the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16935, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Normal view: a 470dp container, the head row at a 98dp top margin, the logo/QR row hidden,
     * and the share image as the background. It runs from initViews() and again on close.
     */
    private void applyCompactLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = certificateContainer.getLayoutParams();
        layoutParams.height = FZUtils.dpToPx(activity, 470);
        certificateContainer.setLayoutParams(layoutParams);
        ImageLoader instance = MyImageLoader.getInstance();
        ImageView artView = backgroundImage;
        LoaderOptions loaderOptions = this.loaderOptions;
        // Overwrites the URL on the shared options. The background then switches from
        // certificate_pic to share_image once this runs after binding.
        loaderOptions.setUrl(shareImageUrl);
        instance.load(artView, loaderOptions);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        layoutParams2.topMargin = FZUtils.dpToPx(activity, 98);
        headLayout.setLayoutParams(layoutParams2);
        logoLayout.setVisibility(View.GONE);
    }

    /**
     * Share layout: 30dp taller, logo and QR row shown, then the share sheet opens. The
     * certificate is captured after the next layout pass, so the bitmap has the new height and
     * the logo row, though the background may not have loaded yet.
     */
    private void applyExpandedLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = certificateContainer.getLayoutParams();
        layoutParams.height = FZUtils.dpToPx(activity, 500);
        certificateContainer.setLayoutParams(layoutParams);
        ImageLoader instance = MyImageLoader.getInstance();
        ImageView artView = backgroundImage;
        LoaderOptions loaderOptions = this.loaderOptions;
        loaderOptions.setUrl(shareImageUrl);
        instance.load(artView, loaderOptions);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        layoutParams2.topMargin = FZUtils.dpToPx(activity, 97);
        headLayout.setLayoutParams(layoutParams2);
        logoLayout.setVisibility(View.VISIBLE);
        certificateLayout.post(new Runnable() {
            @Override
            public void run() {
                showShareDialog();
            }
        });
    }

    /**
     * Captures the current certificate view, wraps it in a ShareEntity of type 1 with the app
     * download link, and shows a share sheet with six icons. The entity is final so that the
     * listener shares the same bitmap.
     */
    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bitmap bitmap = captureCertificate();
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.bitmap = bitmap;
        shareEntity.summary = "";
        shareEntity.title = "";
        shareEntity.type = 1;
        final String url = "http://android.myapp.com/myapp/detail.htm?apkName=com.example.app";
        shareEntity.targetUrl = url;
        new ShareDialog.Builder().addIcon(ShareIcon.WECHAT).addIcon(ShareIcon.CIRCLE).addIcon(ShareIcon.DING).addIcon(ShareIcon.QQ).addIcon(ShareIcon.QZONE).addIcon(ShareIcon.DOWNLOAD).setListener(new ShareListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIconSelected(IShareIcon iShareIcon) {
                if (PatchProxy.proxy(new Object[]{iShareIcon}, this, changeQuickRedirect, false, 16946, new Class[]{IShareIcon.class}, Void.TYPE).isSupported) {
                    return;
                }
                // shareType 0 means ShareProxy is not called. DOWNLOAD keeps 0 and saves locally
                // instead; for example, QQ gives 1 and WECHAT gives 3.
                String shareManner = "";
                int shareType = 0;
                final HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("share_classify", "会员等级证书");
                // Only ShareIcon values are added to this builder, so the cast holds. An icon
                // without a case keeps an empty manner and type 0, and is tracked but not shared.
                switch ((ShareIcon) iShareIcon) {
                    case WECHAT:
                        shareType = 3;
                        shareManner = "微信";
                        break;
                    case CIRCLE:
                        shareType = 4;
                        shareManner = "朋友圈";
                        break;
                    case QQ:
                        shareType = 1;
                        shareManner = "QQ";
                        break;
                    case QZONE:
                        shareType = 2;
                        shareManner = "QQ空间";
                        break;
                    case DING:
                        shareType = 7;
                        shareManner = "钉钉";
                        break;
                    case DOWNLOAD:
                        shareType = 0;
                        shareManner = "下载";
                        // Writes the captured bitmap under ShareUtils.testDirectoryPath as
                        // timeStamp.jpg, with the toast and gallery steps enabled.
                        saveBitmap(shareEntity.bitmap, ShareUtils.testDirectoryPath, timeStamp, true);
                        break;
                }
                hashMap.put("share_manner", shareManner);
                // The share event is tracked for every icon, before any sharing begins.
                trackService.track("share", hashMap);
                if (shareType > 0) {
                    // The callback only passes onSuccess on to ToastShareCallback, behind the
                    // patch guard.
                    ShareProxy.getInstance().share(activity, shareType, shareEntity, new ToastShareCallback(activity) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16947, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess();
                        }
                    });
                }
            }
        }).create(activity).show();
    }

    /**
     * Two views are wired to this listener: the close icon and the share text. The click is
     * reported to the analytics helper on every path, including the patched one.
     */
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16938, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == closeImage) {
            trackClick("关闭");
            // Resets to the compact layout before dismissing, so that a later show() does not open
            // in the expanded share state.
            applyCompactLayout();
            dismiss();
        } else if (view == shareText) {
            trackClick("炫耀一下");
            // Expanding also queues the capture and the share sheet, so each tap on share opens a
            // new sheet.
            applyExpandedLayout();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.show();
        if (certificateBean != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("event_type", "曝光");
            hashMap.put("popup_name", "会员等级证书弹窗");
            hashMap.put("page", page);
            hashMap.put("popup_state", "LV" + certificateBean.level);
            hashMap.put("popup_type", "会员弹窗");
            trackService.track("app_popup_impression", hashMap);
        }
    }

    /**
     * Builds the content view at full screen width with wrap_content height (-2), keeps references
     * to the parts later methods resize or fill, and starts in the compact layout.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayMetrics.widthPixels, -2);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.module_viparea_dialog_share_certificate, null);
        certificateLayout = (LinearLayout) inflate.findViewById(R.id.ll_certificate);
        certificateContainer = (RelativeLayout) inflate.findViewById(R.id.layout_certificate);
        headLayout = (LinearLayout) inflate.findViewById(R.id.layout_head);
        backgroundImage = (ImageView) inflate.findViewById(R.id.iv_bg);
        headImage = (ImageView) inflate.findViewById(R.id.iv_head);
        nameText = (TextView) inflate.findViewById(R.id.tv_name);
        description1Text = (TextView) inflate.findViewById(R.id.tv_description1);
        description2Text = (TextView) inflate.findViewById(R.id.tv_description2);
        logoLayout = (RelativeLayout) inflate.findViewById(R.id.rl_logo);
        shareUrlImage = (ImageView) inflate.findViewById(R.id.iv_share_url);
        shareText = (TextView) inflate.findViewById(R.id.tv_share);
        closeImage = (ImageView) inflate.findViewById(R.id.iv_close);
        setContentView(inflate, layoutParams);
        shareText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        // Runs before any certificate is bound, so the background load here uses a null URL.
        applyCompactLayout();
    }

    /**
     * Click events are dropped while no certificate is bound, for the same reason as in show().
     */
    private void trackClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 16934, new Class[]{String.class}, Void.TYPE).isSupported || this.certificateBean == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", "点击");
        hashMap.put("popup_name", "会员等级证书弹窗");
        hashMap.put("page", this.page);
        hashMap.put("popup_state", "LV" + this.certificateBean.level);
        hashMap.put("popup_type", "会员弹窗");
        hashMap.put("elements_content", str);
        this.trackService.track("app_popup_click", hashMap);
    }

    @SuppressLint({"DefaultLocale"})
    public void bindCertificate(CertificateBean certificateBean) {
        if (PatchProxy.proxy(new Object[]{certificateBean}, this, changeQuickRedirect, false, 16937, new Class[]{CertificateBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.certificateBean = certificateBean;
        ImageLoader instance = MyImageLoader.getInstance();
        ImageView artView = backgroundImage;
        LoaderOptions loaderOptions = this.loaderOptions;
        loaderOptions.setUrl(certificateBean.certificate_pic);
        instance.load(artView, loaderOptions);
        shareImageUrl = certificateBean.share_image;
        MyImageLoader.getInstance().displayImage(headImage, userService.getHead());
        nameText.setText(certificateBean.nickname);
        // Only level 1 gets the short fixed text. Any other value, including 0, uses the template
        // with the learning statistics.
        int i = certificateBean.level;
        if (i == 1) {
            String str = certificateBean.certificate_name;
            String str2 = "恭喜你，晋升为V1等级会员，开启会员成长之旅！获得称号";
            SpannableString spannableString = new SpannableString(str2);
            // Highlights "V1", searching from index 0 of the text.
            description1Text.setText(TextShowUtils.applyTextAppearanceSpan(activity, spannableString, str2, "V1", 0));
            description2Text.setText(str);
        } else {
            // pass_percent gets a literal "%" appended before formatting. With level 3 and
            // pass_percent 85, the text contains "V3" and "85%", and both are highlighted below.
            String str3 = String.format("恭喜你晋升到会员V%d等级，累计学习%s天。晋升期间共开口配音%s句，练习%s个词汇，口语评分超过%s用户，获得称号", Integer.valueOf(i), certificateBean.learn_day, certificateBean.subtitle_num, certificateBean.word_num, certificateBean.pass_percent + "%");
            String str4 = certificateBean.certificate_name;
            SpannableString spannableString2 = new SpannableString(str3);
            TextShowUtils.applyTextAppearanceSpan(activity, spannableString2, str3, String.format("V%d", certificateBean.level), 0);
            // The last argument is the index where the search for the substring starts: just after
            // the literal text before each placeholder, so a number never matches inside the level
            // or an earlier number. These texts fit only this exact Chinese template, so change
            // them together with it.
            TextShowUtils.applyTextAppearanceSpan(activity, spannableString2, str3, String.format("%s", certificateBean.learn_day), str3.indexOf("累计学习") + 4);
            TextShowUtils.applyTextAppearanceSpan(activity, spannableString2, str3, String.format("%s", certificateBean.subtitle_num), str3.indexOf("开口配音") + 4);
            TextShowUtils.applyTextAppearanceSpan(activity, spannableString2, str3, String.format("%s", certificateBean.word_num), str3.indexOf("练习") + 2);
            description1Text.setText(TextShowUtils.applyTextAppearanceSpan(activity, spannableString2, str3, String.format("%s", certificateBean.pass_percent + "%"), str3.indexOf("超过") + 2));
            description2Text.setText(str4);
        }
        // The QR is drawn at size 300 into the logo row, which stays hidden until
        // applyExpandedLayout() shows it.
        shareUrlImage.setImageBitmap(mDependence.createBitmap("http://android.myapp.com/myapp/detail.htm?apkName=com.example.app", 300));
        logoLayout.setVisibility(View.GONE);
    }

    /**
     * Draws certificateLayout at its current size into an ARGB_8888 bitmap. The view must already
     * be laid out, because a zero width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap captureCertificate() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16940, new Class[0], Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        int dpToPx = FZUtils.dpToPx(activity, 5);
        Bitmap createBitmap = Bitmap.createBitmap(certificateLayout.getWidth(), certificateLayout.getHeight(), Bitmap.Config.ARGB_8888);
        certificateLayout.draw(new Canvas(createBitmap));
        // Trim the side and bottom margins from the captured view
        return Bitmap.createBitmap(createBitmap, dpToPx, 0, createBitmap.getWidth() - (dpToPx * 2), createBitmap.getHeight() - dpToPx);
    }

    /**
     * Writes the bitmap as str/str2.jpg at JPEG quality 100 and creates the directory first. Write
     * errors are only printed. When z is true it also shows a toast, adds the image to the media
     * store and asks the scanner to scan the directory.
     */
    private void saveBitmap(Bitmap bitmap, String str, String str2, boolean z) {
        if (PatchProxy.proxy(new Object[]{bitmap, str, str2, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16941, new Class[]{Bitmap.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            File file = new File(str);
            // mkdirs() creates any missing parent folders. Its result is not checked, so a failure
            // shows up only as the FileNotFoundException below.
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(str, str2 + ".jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        if (z) {
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
            try {
                // Adds a separate copy to the system media store under the same display name. A
                // failure here is only logged.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, str2 + ".jpg", "description");
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            // The scan request points at the directory path, not at the .jpg file.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + new File(str).getPath())));
        }
    }

    public void updateGrowInfo(GradeCenterBean.GrowInfo growInfo) {
    }
}
