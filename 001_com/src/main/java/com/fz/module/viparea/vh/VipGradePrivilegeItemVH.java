/*
 * Binds one grade-privilege item to a list row and turns taps on its buttons into presenter calls,
 * VIP-center navigation, share dialogs or an image save. Its icon, texts and action-button state
 * come from the item's remark kind, the user's level and the VIP flags captured in the
 * constructor. initView must run before bindGrade, because binding writes to the views it finds.
 * bindGrade stores grade, gradeType, tabName, levelId, isUsed and codeId, and onClick and the
 * share helpers later read them. The certificate path works with the fragment: binding hands it
 * the show image view, and the share dialog reads fragment.certificateBitmap.
 */
package com.fz.module.viparea.vh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.contract.VipGradePrivilegeContract;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.GiftCardShareActivity;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipGradePrivilegeFragment;
import com.fz.module.viparea.utils.ShareUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A single onClick serves all three buttons registered in initView, telling them apart by
 * comparing the view reference.
 */
public class VipGradePrivilegeItemVH extends MyBaseViewHolder implements View.OnClickListener {

    ImageView iconView;
    TextView nameView;
    TextView descriptionView;
    ImageView showView;
    TextView nextView, next1View, next2View;
    LinearLayout nextLayout;

    VipGradePrivilegeFragment fragment;

    String codeId;

    /**
     * Stays null until ARouter.inject in the constructor runs the generated syringe, which
     * navigates to this path and casts the result.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    UserService userService;
    int userLevel;
    boolean isVip, canRenew;
    VipGradePrivilegeContract.Presenter presenter;

    GradePrivilegeBean grade;
    int levelId;
    boolean isUnlocked;
    boolean isUsed;

    /**
     * 0 is avatar frame, 1 certificate, 2 vip gift card and 3 sign card, as set by bindGrade's
     * remark branches. If a remark matches none of them, gradeType and tabName keep their earlier
     * values, which are 0 and null on a fresh holder.
     */
    int gradeType;
    String tabName;

    LoaderOptions loaderOptions;

    public VipGradePrivilegeItemVH(VipGradePrivilegeFragment fragment, UserService userService, int userLevel, VipGradePrivilegeContract.Presenter presenter) {
        this.fragment = fragment;
        this.userService = userService;
        this.isVip = userService.isVip();
        // Computed once, so VIP changes after construction are not reflected. Example: not VIP
        // with a positive expire time gives true, meaning a lapsed member; a user whose expire
        // time is 0 gets false.
        this.canRenew = !isVip && userService.getVipExpireTime() > 0;
        this.userLevel = userLevel;
        this.presenter = presenter;

        // One LoaderOptions instance is shared by every load, and each load call sets its URL
        // first, so it carries no image between items.
        loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(R.color.c7);
        loaderOptions.setError(R.color.c7);
        loaderOptions.setScaleType(1);

        ARouter.getInstance().inject(this);

        trackService = ServiceProvider.getInstance().getTrackService();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vip_grade_privilege_item;
    }

    @Override
    public void initView(View view) {
        iconView = view.findViewById(R.id.iv_icon);
        nameView = view.findViewById(R.id.tv_name);
        descriptionView = view.findViewById(R.id.tv_description);
        showView = view.findViewById(R.id.iv_show);
        nextView = view.findViewById(R.id.tv_next);
        nextLayout = view.findViewById(R.id.ll_next);
        next1View = view.findViewById(R.id.tv_next1);
        next2View = view.findViewById(R.id.tv_next2);

        nextView.setOnClickListener(this);
        next1View.setOnClickListener(this);
        next2View.setOnClickListener(this);
    }

    @Override
    public void onBindData(Object data, int position) {
        bindGrade((GradePrivilegeBean) data, position);
    }

    /**
     * Public and callable directly; it needs initView to have filled the view fields, and it
     * stores grade so the gift-card share can read it later.
     */
    public void bindGrade(GradePrivilegeBean data, int position) {
        this.grade = data;

        MyImageLoader.getInstance()
                .load(iconView, loaderOptions.setUrl(data.pic));
        // Certificates are skipped here because their branch below decides whether the show view
        // gets the share image or goes to the fragment.
        if (!"certificate".equals(data.remark)) {
            MyImageLoader.getInstance()
                    .load(showView, loaderOptions.setUrl(data.share_image));
        }
        nameView.setText(data.title);
        descriptionView.setText(data.description);

        // Only is_use == 1 counts as used; any other value is treated as unused.
        isUsed = data.is_use == 1;
        levelId = data.level_id;
        // Example: userLevel 3 with level_id 5 stays locked, while level 5 or higher unlocks,
        // because the test is inclusive.
        isUnlocked = userLevel >= levelId;
        // Resets the button to its default enabled, visible state and hides the two-button layout
        // before the branches run, so nothing set by an earlier bind carries over.
        nextView.setTextColor(Color.parseColor("#AF7A3C"));
        nextView.setVisibility(View.VISIBLE);
        nextView.setEnabled(true);
        nextLayout.setVisibility(View.GONE);
        if ("avatar_frame".equals(data.remark)) {
            tabName = "等级头像框";
            gradeType = 0;

            if (!isUnlocked) {
                nextView.setEnabled(false);
                nextView.setText("未解锁");
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else {
                // For avatar frames, isUsed is checked before canRenew, so a lapsed VIP who
                // already used the frame still gets the backpack label and not re-activation.
                if (isUsed) {
                    nextView.setText("去背包查看");
                } else {
                    if (canRenew) {
                        nextView.setText("重新激活");
                    } else {
                        nextView.setText("立即领取");
                    }
                }
            }
        } else if ("certificate".equals(data.remark)) {
            tabName = "登记证书";
            gradeType = 1;

            if (!isUnlocked) {
                nextView.setEnabled(false);
                nextView.setText("未解锁");
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else if (isUsed) {
                nextView.setText("炫耀一下");
            } else {
                nextView.setText("一键生成");
            }

            // A used certificate clears the show view and passes it to the fragment instead of
            // loading the share image; showShareDialog later depends on the fragment having
            // produced certificateBitmap.
            if (isUsed) {
                showView.setImageBitmap(null);
                fragment.setCertificateView(showView);
            } else {
                MyImageLoader.getInstance()
                        .load(showView, loaderOptions.setUrl(data.share_image));
            }
        } else if ("vip".equals(data.remark)) {
            tabName = "会员礼品卡";
            gradeType = 2;

            if (!isUnlocked) {
                nextView.setText("未解锁");
                nextView.setEnabled(false);
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else if (canRenew) {
                nextView.setText("重新激活");
            } else if (isUsed && data.is_active != 1) {
                // A used but inactive card swaps the single button for the two-button layout,
                // whose next1View and next2View are the only way into usePrivilege and the
                // gift-card dialog.
                nextLayout.setVisibility(View.VISIBLE);
                nextView.setVisibility(View.GONE);
            } else if (isUsed && data.is_active == 1) {
                nextView.setText("已使用");
                nextView.setEnabled(false);
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else {
                nextView.setText("立即领取");
            }

            String shareUrl = data.share_image;
            String url = data.share_url;
            // Kept for next1View, which can only be visible after this branch runs, so
            // usePrivilege always gets a vip item's code.
            codeId = data.code_id;
        } else if ("sign_card".equals(data.remark)) {
            tabName = "补签卡";
            gradeType = 3;

            // For sign cards, used is checked before canRenew, so a claimed card stays disabled
            // even for a lapsed VIP.
            if (!isUnlocked) {
                nextView.setEnabled(false);
                nextView.setText("未解锁");
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else if (isUsed) {
                nextView.setEnabled(false);
                nextView.setText("已领取");
                nextView.setTextColor(Color.parseColor("#BEBEBE"));
            } else if (canRenew) {
                nextView.setText("重新激活");
            } else {
                nextView.setText("立即领取");
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Any tap while logged out opens login and returns, so no presenter call or tracking
        // happens.
        if (!userService.isLogin()) {
            Router.getInstance().openLogin(true);
            return;
        }

        if (v == nextView) {
            // Renewal takes priority for every kind except certificates and used avatar frames,
            // whose buttons do not depend on VIP status. This matches the bind logic, where the
            // certificate branch never checks canRenew and the avatar-frame branch checks isUsed first.
            if (canRenew && gradeType != 1 && !(gradeType == 0 && isUsed)) {
                trackClick("重新激活");
                // Passes 0 when the user is a general VIP but not SVIP, and 1 otherwise.
                VipCenterActivity.newJump(context, (userService.isGeneralVip() && !userService.isSVip()) ? 0 : 1, "会员等级特权")
                        .start();
            } else if (gradeType == 0) {
                if (isUsed) {
                    mDependence.logout();
                    trackClick("去背包查看");
                } else {
                    presenter.getAvatarFrame();
                    trackClick("立即领取");
                }
            } else if (gradeType == 1) {
                if (isUsed) {
                    showShareDialog();
                    trackClick("炫耀一下");
                } else {
                    // This is the only nextView path that records no click event.
                    presenter.loadPrivilegeLevel(levelId);
                }
            } else if (gradeType == 2) {
                presenter.refreshPrivileges();
                trackClick("立即领取");
            } else if (gradeType == 3) {
                presenter.applyPrivilege();
                trackClick("立即领取");
            }
        } else if (v == next1View) {
            // Uses the codeId stored by the last vip bind.
            presenter.usePrivilege(codeId);
            trackClick("自己使用");
        } else if (v == next2View) {
            showGiftCardDialog();
            trackClick("赠送好友");
        }
    }

    private TrackService trackService;

    /**
     * Reads tabName from the most recent bind, so an event is tagged with the tab of the item
     * currently shown in this row.
     */
    private void trackClick(String name){
        Map<String, Object> properties = new HashMap<>();
        properties.put("event_type", "点击");
        properties.put("page", "会员等级特权详情页");
        properties.put("page_tab", tabName);
        properties.put("elements_content", name);
        trackService.track("app_page_click", properties);
    }

    /**
     * Fixed when the holder is created, so every download from this holder writes the same file
     * name.
     */
    private String timestamp = String.valueOf(System.currentTimeMillis());

    private void showShareDialog() {
        // Returns silently if the fragment has not produced a certificate bitmap yet, and
        // otherwise shares a bitmap made from it with Bitmap.createBitmap.
        Bitmap bitmap = fragment.certificateBitmap;
        if (bitmap == null) {
            return;
        }
        bitmap = Bitmap.createBitmap(bitmap);

        final ShareEntity entity = new ShareEntity();
        entity.bitmap = bitmap;
        entity.summary = "";
        entity.title = "";
        entity.type = 1;
        entity.targetUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin";

        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.DOWNLOAD);

        builder.setListener(new ShareListener() {
            @Override
            public void onIconSelected(IShareIcon icon) {
                // s stays 0 for DOWNLOAD, so that choice saves the image and is tracked but never
                // reaches ShareProxy.
                int s = 0;
                String m = "";
                switch ((ShareIcon) icon) {
                    case WECHAT:
                        s = 3;
                        m = "微信";
                        break;
                    case CIRCLE:
                        s = 4;
                        m = "朋友圈";
                        break;
                    case QQ:
                        s = 1;
                        m = "QQ";
                        break;
                    case QZONE:
                        s = 2;
                        m = "QQ空间";
                        break;
                    case DING:
                        s = 7;
                        m = "钉钉";
                        break;
                    case DOWNLOAD:
                        // The directory is ShareUtils.testDirectoryPath and the base name is the
                        // holder's timestamp; true turns on the toast and gallery steps.
                        saveBitmap(entity.bitmap, ShareUtils.testDirectoryPath, timestamp, true);
                        m = "下载";
                        break;
                }

                Map<String, Object> properties = new HashMap<>();
                properties.put("share_classify", "会员等级证书");
                properties.put("share_manner", m);
                trackService.track("share", properties);

                // Only the channel icons set a positive s; the share result is reported through
                // ToastShareCallback.
                if (s > 0) {
                    ShareProxy.getInstance().share(context, s, entity, new ToastShareCallback(context) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                        }
                    });
                }
            }
        });
        builder.create(context).show();
    }

    /**
     * Treats picName as a directory, creating it when missing, and writes dirName + ".jpg" there
     * as a JPEG at quality 100. Write errors are printed and swallowed, so the caller gets no
     * failure signal.
     */
    private void saveBitmap(Bitmap bmp, String picName, String dirName, boolean isShowShow) {
        FileOutputStream fileOutPutStream = null;
        try {
            File file = new File(picName);
            if (!file.exists()) {
                file.mkdirs();
            }

            File dirFile = new File(picName, dirName + ".jpg");
            fileOutPutStream = new FileOutputStream(dirFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutPutStream);
            fileOutPutStream.flush();
            fileOutPutStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutPutStream != null) {
                try {
                    fileOutPutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The toast, the MediaStore insert and the broadcast run whether or not the file write
        // above succeeded; MediaStore failures are also just printed.
        if (isShowShow) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        bmp, dirName + ".jpg", "description");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scan broadcast uses a file URI for the directory, not for the saved file.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + new File(picName).getPath())));
        }
    }

    /**
     * Needs grade to be bound; it is only reached through next2View, which is visible only after a
     * vip bind.
     */
    private void showGiftCardDialog() {
        ShareEntity entity = new ShareEntity();
        entity.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher, null); //分享的图片
        entity.summary = "玩配音学英语，趣味十足，随时随地，想学就学"; //分享内容描述
        // %s is filled with the grade's unit_str.
        entity.title = String.format("送你一张【趣配音%s会员礼品卡】，快去领取吧", grade.unit_str); //分享的标题
        entity.type = 0;
        entity.targetUrl = grade.share_url;

        com.fz.lib.ui.view.ShareDialog dialog = new com.fz.lib.ui.view.ShareDialog(context, new com.fz.lib.ui.view.ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(com.fz.lib.ui.view.ShareDialog.ShareItem item) {
                int s = 0;
                String m = "";
                switch (item) {
                    case WECHAT:
                        s = 3;
                        m = "微信";
                        break;
                    case FRIENDS:
                        s = 4;
                        m = "朋友圈";
                        break;
                    case QQ:
                        s = 1;
                        m = "QQ";
                        break;
                    case QZONE:
                        s = 2;
                        m = "QQ空间";
                        break;
                    case DINGDING:
                        s = 7;
                        m = "钉钉";
                        break;
                    // IMAGE opens GiftCardShareActivity with the card's image, unit and URL, and
                    // leaves s at 0 so no direct share follows.
                    case IMAGE:
                        GiftCardShareActivity.createJump(context, grade.share_image, grade.unit_str, grade.share_url)
                                .start();
                        m = "图片分享";
                        break;
                }

                Map<String, Object> properties = new HashMap<>();
                properties.put("share_classify", "会员等级礼品卡");
                properties.put("share_manner", m);
                trackService.track("share", properties);

                if (s > 0) {
                    ShareProxy.getInstance().share(context, s, entity, new ToastShareCallback(context) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                        }
                    });
                }
            }
        });
        // Items are added in this order: image first, then the social channels.
        dialog.addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.IMAGE)
                .addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.WECHAT)
                .addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.FRIENDS)
                .addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.DINGDING)
                .addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.QQ)
                .addItem(com.fz.lib.ui.view.ShareDialog.ShareItem.QZONE);
        dialog.show();
    }
}
