/*
 * Shows a medal image, a QR code for a fixed download page and a caption built from the user's
 * nickname and the medal title, all from intent extras. The framed layoutPic area is rendered to a
 * bitmap, which is either saved as a JPEG named after the medal id or shared. Sharing goes through
 * a dialog: five social channels map to numeric types handed to ShareProxy, and MORE falls back to
 * a system text chooser. Results from the sharing SDK arrive through onActivityResult and
 * onNewIntent and are forwarded to ShareProxy, which is detached in onDestroy.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.FZApplicationCompat;
import refactor.common.ToastShareCallback;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZQRCodeUtil;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTextShowUtils;
import refactor.service.file.FZFileManager;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 徽章分享页面
 */
@Deprecated
public class FZShareMedalActivity extends FZBaseActivity {

    @BindView(R.id.medal_title)
    TextView medalText;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.layout_pic)
    RelativeLayout layoutPic;
    @BindView(R.id.btn_save)
    LinearLayout btnSave;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;

    /**
     * Both are filled in showMedalInfo and reused later: the title in tracking events and the id
     * as the saved file name.
     */
    private String medalTitle, medalId;

    /**
     * Puts only title, pic and medal_id; is_owned is never set here, so screens opened this way
     * use the owned caption.
     */
    public static Intent createIntent(Context context, String title, String pic, String medalId) {
        Intent intent = new Intent(context, FZShareMedalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pic", pic);
        intent.putExtra("medal_id", medalId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fzshare_medal);
        ButterKnife.bind(this);
        setTitleText("分享勋章");
        showMedalInfo();

    }

    /**
     * 展示勋章信息
     */
    public void showMedalInfo() {
        medalTitle = getIntent().getStringExtra("title");
        String medalPic = getIntent().getStringExtra("pic");
        medalId = getIntent().getStringExtra("medal_id");
        // A missing is_owned extra defaults to true.
        boolean isOwned = getIntent().getBooleanExtra("is_owned", true);

        FZImageLoadHelper.create().loadImage(this, imgMedal, medalPic, R.drawable.bg_bottom_holder, R.drawable.bg_bottom_holder);

        String url = "http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin";
        // The QR code always encodes the same fixed page, not the medal, and 200 is passed as its
        // size.
        Bitmap bitmap = FZQRCodeUtil.createQrCode(url, 200);
        imgCode.setImageBitmap(bitmap);

        // Two captions are built, one saying the user earned the medal and one saying the user
        // shared it; the flag picks one. The nickname and medal title in it are highlighted in the
        // given colour.
        String ownQRText = FZLoginManager.getInstance().getUser().nickname + "已经获得了" + medalTitle + "勋章，期待你一起来收集勋章哦~";
        String unOwnQRText = FZLoginManager.getInstance().getUser().nickname + "跟你分享了" + medalTitle + "勋章，快来趣配音看看吧";

        if (isOwned) {
            FZTextShowUtils.highlightTwoTexts(ownQRText, FZLoginManager.getInstance().getUser().nickname, medalTitle, medalText, "#FFE864");
        } else {
            FZTextShowUtils.highlightTwoTexts(unOwnQRText, FZLoginManager.getInstance().getUser().nickname, medalTitle, medalText, "#FFE864");

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareProxy so that the sharing SDK can finish its callback
        // flow.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_share, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // The medal id becomes the file name, so a null id is saved as "null.jpg" through
                // string concatenation.
                String fileName = medalId + "";
                String imgPath = Constants.imageDir + File.separator
                        + fileName + ".jpg";
                // The bitmap is rendered from the on-screen layout at click time, so the saved
                // image matches what is displayed.
                FZFileManager.saveBitmap(createShareBitmap(), imgPath);

                FZToast.show(FZApplicationCompat.getAppContext(), getString(R.string.toast_tip_save_image_success, Constants.imageDir));
                FZFileUtils.notifyMediaScan(this, fileName, imgPath);
                break;

            case R.id.btn_share:
                showShareDialog();
                // Tracking failures are swallowed, and the dialog is already showing by then, so
                // analytics cannot block sharing.
                try {
                    FZSensorsTrack.trackEventWithPairs("playbill_click", "playbill_click_type", "分享");
                    FZSensorsTrack.trackEventWithPairs("Medal_Wall", "ShareTime_IsInstant", medalTitle);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * The entity carries the rendered bitmap, the app-share string as title and summary, type 1
     * and the download link; MORE uses only its summary, title and link.
     */
    private void showShareDialog() {
        Bitmap bitmap = createShareBitmap();
        final ShareEntity entity = new ShareEntity();
        entity.bitmap = bitmap;
        entity.summary = getString(R.string.share_app);
        entity.title = getString(R.string.share_app);
        entity.type = 1;
        entity.targetUrl = "http://android.myapp.com/myapp/detail.htm?apkName=com.prilavex.peiyin";
        ShareDialog dialog = new ShareDialog(this.activity, new ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(ShareDialog.ShareItem item) {
                int type = 0;
                String channel = item.name();
                // The same params map holds the channel name for both the selection event and the
                // later success event.
                final Map<String, Object> params = new HashMap<>();
                params.put("sharing_channels", channel);
                FZSensorsTrack.trackEventMap("medal_show_sharing_channels", params);
                // Channels map to share types QQ 1, QZONE 2, WECHAT 3, FRIENDS 4 and WEIBO 5. MORE
                // leaves type at 0, which skips ShareProxy and opens the text chooser instead.
                switch (item) {
                    case QQ:
                        type = 1;
                        break;
                    case QZONE:
                        type = 2;
                        break;
                    case WECHAT:
                        type = 3;
                        break;
                    case FRIENDS:
                        type = 4;
                        break;
                    case WEIBO:
                        type = 5;
                        break;
                    case MORE:
                        shareAsText(entity);
                        break;
                }
                if (type > 0) {
                    ShareProxy.getInstance().share(FZShareMedalActivity.this.activity, type, entity, new ToastShareCallback(FZShareMedalActivity.this.activity) {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            FZSensorsTrack.trackEventMap("medal_show_sharing_success", params);
                        }
                    });
                }
            }
        });
        // Items appear in the order they are added.
        dialog
                .addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.MORE);
        dialog.show();
    }

    /**
     * Needs layoutPic to be laid out already, because Bitmap.createBitmap rejects a zero width or
     * height. The crop trims the margin from the left, right and bottom. For example, 5dp at
     * density 2 is 10 px, so a 600x800 view yields a 580x790 bitmap starting at x = 10.
     */
    public Bitmap createShareBitmap() {
        int margin = FZScreenUtils.dp2px(this, 5);
        int width = layoutPic.getWidth();
        int height = layoutPic.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at the origin with its current size so that drawing into the canvas
        // starts at the bitmap's top-left corner.
        layoutPic.layout(0, 0, width, height);
        layoutPic.draw(canvas);
        return Bitmap.createBitmap(bitmap,
                margin, 0, bitmap.getWidth() - 2 * margin, bitmap.getHeight() - margin);
    }

    /**
     * 以文字形式分享
     */
    public void shareAsText(ShareEntity entity) {
        // Summary and link are joined with a newline into one plain-text body.
        String text = entity.summary + '\n' + entity.targetUrl;
        String extra = TextUtils.isEmpty(text) ? "" : text;
        String subject = TextUtils.isEmpty(entity.title) ? "" : entity.title;

        Intent sms = new Intent(Intent.ACTION_SEND);
        sms.setType("text/plain");
        // Finds every app that can receive plain text; if there is none, nothing is shown.
        final List<ResolveInfo> activities = getPackageManager().queryIntentActivities(sms, PackageManager.MATCH_DEFAULT_ONLY);
        if (activities.isEmpty()) {
            return;
        }
        List<Intent> intents = new ArrayList<>();
        for (ResolveInfo info : activities) {
            Intent targetShareIntent = new Intent(android.content.Intent.ACTION_SEND);
            targetShareIntent.setType("text/plain");
            ActivityInfo activity = info.activityInfo;
            String packageName = activity.packageName;
            // Skips apps whose package name contains any of the four listed identifiers, so the
            // chooser lists only targets that the dialog does not already offer.
            if (packageName.contains("com.tencent.mm") || packageName.contains("com.tencent.mobileqq") ||
                    packageName.contains("com.sina.weibo") || packageName.contains("com.qzone")) {
                continue;
            }
            targetShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            targetShareIntent.putExtra(Intent.EXTRA_TEXT, extra);
            // Each intent is pinned to one package, so the chooser shows exactly the filtered
            // apps.
            targetShareIntent.setPackage(activity.packageName);
            intents.add(targetShareIntent);
        }
        Intent defaultIntent = new Intent();
        // The first targeted intent becomes the chooser's main intent and the rest are passed as
        // initial intents. With three remaining apps, one is the main intent and two are extras.
        // If every app was filtered out, an empty Intent is used instead.
        Intent chooserIntent = Intent.createChooser(intents.isEmpty() ? defaultIntent : intents.remove(0), getString(R.string.share_dialog_title));
        if (chooserIntent == null) {
            return;
        }
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[0]));
        startActivity(chooserIntent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Some share SDKs return through a new intent rather than a result, so it is passed on
        // with request and result codes of 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching releases ShareProxy's hold on this activity once it is destroyed.
        ShareProxy.getInstance().detach();
    }
}
