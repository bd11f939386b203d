/*
 * A dialog that shows one home-page advert and reports how the user reacts to it. For adverts of
 * type "local_vip_expire" it shows a bundled drawable at once. Otherwise it hides itself as soon
 * as it is shown, downloads the advert picture, and reappears only when the download succeeds; if
 * the download fails, it dismisses. In both paths resizeAdImage sizes the image view to the
 * picture. Tapping the picture notifies the listener, sends analytics events, jumps to the
 * advert's target and dismisses; tapping close logs the action and dismisses. onCreate also
 * records a show time and show count per user in preferences.
 */
package refactor.business.main.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.prilavex.peiyin.util.LocationUtil;
import com.prilavex.peiyin.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZChannelUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeAdDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * onShow, onClick and the download callbacks all dereference this field, so they need it to be
     * non-null.
     */
    private FZAdvertBean advert;
    GifImageView adImageView;
    ImageView closeView;
    /**
     * Optional; onClick checks it for null before calling it.
     */
    onAdClickListener adClickListener;

    public interface onAdClickListener {
        void onAdClick(FZAdvertBean adBean);
    }

    public FZHomeAdDialog(Context context, FZAdvertBean advert, onAdClickListener onAdClickListener) {
        // Only stores the arguments; the views are looked up later, in onCreate.
        super(context, R.style.home_ad_dialog_style);
        this.advert = advert;
        this.adClickListener = onAdClickListener;
    }

    void showLocalPic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any failure, such as an invalid resource id, is swallowed and the image view stays
            // empty. Resizing runs before the drawable is set, so the new layout size applies when
            // the picture appears.
            Drawable drawable = getContext().getResources().getDrawable(this.advert.localPicResId);
            resizeAdImage(drawable);
            this.adImageView.setImageDrawable(drawable);
        } catch (Exception ignored) {
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39142, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The two listened views are told apart by identity; a click on any other view reaches
            // only the auto-tracking call.
            if (v == this.adImageView) {
                // One try covers the listener and all the tracking. An exception from any of them,
                // for example a non-numeric create_time in Long.parseLong, skips the rest of the
                // tracking but not the jump and dismiss below.
                try {
                    if (this.adClickListener != null) {
                        this.adClickListener.onAdClick(this.advert);
                    }
                    if (this.advert.type.equals("local_vip_expire")) {
                        FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "首页弹框");
                    }
                    FZSensorsTrack.trackEventWithPairs("popup", "popup_behavior", "点击进入", "popup_title", this.advert.getTitle());
                    String stringUid = FZLoginManager.getInstance().getUser().getStringUid();
                    // The two AD_click events differ only in their "from" value, which is chosen
                    // by whether this user's click counter in preferences equals 1.
                    if (FZPreferenceHelper.getInstance().getTenAdShowUidCountClick(stringUid) == 1) {
                        FZSensorsTrack.trackEventWithPairs("AD_click", "ad_id", this.advert.getId(), "Ad_number", 0, "Ad_name", this.advert.getTitle(), "Ad_site", "首页弹窗", "Ad_time", TimeUtil.formatTimestamp(Long.parseLong(this.advert.create_time)), "Ad_device", "安卓", "Ad_channel", FZChannelUtils.getChannel(getContext()), "Ad_phonebrand", Build.MANUFACTURER, "Ad_city", LocationUtil.getCityNameByCode(FZLoginManager.getInstance().getUser().area), "ad_type", this.advert.getClickNature(), "from", "首次跳");
                    } else {
                        FZSensorsTrack.trackEventWithPairs("AD_click", "ad_id", this.advert.getId(), "Ad_number", 0, "Ad_name", this.advert.getTitle(), "Ad_site", "首页弹窗", "Ad_time", TimeUtil.formatTimestamp(Long.parseLong(this.advert.create_time)), "Ad_device", "安卓", "Ad_channel", FZChannelUtils.getChannel(getContext()), "Ad_phonebrand", Build.MANUFACTURER, "Ad_city", LocationUtil.getCityNameByCode(FZLoginManager.getInstance().getUser().area), "ad_type", this.advert.getClickNature(), "from", "次日+跳");
                    }
                } catch (Exception ignored) {
                }
                // Runs outside the try, so the jump happens even when the tracking failed.
                AdJumpHelper.jumpByFzAd(getContext(), this.advert);
                dismiss();
            } else if (v == this.closeView) {
                try {
                    FZSensorsTrack.trackEventWithPairs("popup", "popup_behavior", "点击关闭", "popup_title", this.advert.getTitle());
                } catch (Exception ignored) {
                }
                dismiss();
            }
            // Click auto-tracking runs on both branches, including when the patch hook handled the
            // call.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39141, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must contain ad_img as a GifImageView and close as an ImageView, or the casts
        // below fail.
        setContentView(R.layout.home_ad_layout);
        this.adImageView = (GifImageView) findViewById(R.id.ad_img);
        this.adImageView.setOnClickListener(this);
        this.closeView = (ImageView) findViewById(R.id.close);
        this.closeView.setOnClickListener(this);
        FZAdvertBean advertBean = this.advert;
        // A null advert also takes the download branch.
        if (advertBean == null || !"local_vip_expire".equals(advertBean.type)) {
            setOnShowListener(new DialogInterface.OnShowListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShow(DialogInterface dialog) {
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 39145, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stay hidden until the ad picture has been downloaded
                    FZHomeAdDialog.this.hide();
                    // The picture is saved under a download path derived from its URL.
                    FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
                    builder.url(FZHomeAdDialog.this.advert.pic);
                    builder.savePath(FileFactory.INSTANCE.getDownloadPath(FZHomeAdDialog.this.advert.pic, true));
                    builder.listener(new DownloadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onCurrentSize(long current) {
                        }

                        @Override
                        public void onProgress(float speed, int percent) {
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 39147, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The image comes from the downloaded file. Resizing reads the
                            // drawable that setImageURI produced, so it has to follow that call.
                            FZHomeAdDialog.this.adImageView.setImageURI(Uri.fromFile(new File(filePath)));
                            FZHomeAdDialog.this.resizeAdImage(FZHomeAdDialog.this.adImageView.getDrawable());
                            // hide() leaves the dialog marked as showing, so this show() only
                            // makes the window visible again and does not fire onShow a second
                            // time; the download therefore does not repeat.
                            FZHomeAdDialog.this.show();
                            FZLog.logError(FZHomeAdDialog.this.getClass().getSimpleName(), "showHomeAd");
                            // Only adverts with show_type 3 also call saveBirthdayAdShownYear
                            // after a successful show.
                            if (FZHomeAdDialog.this.advert != null && FZHomeAdDialog.this.advert.show_type == 3) {
                                FZPreferenceHelper.getInstance().saveBirthdayAdShownYear();
                            }
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onError(String error) {
                            if (!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 39146, new Class[]{String.class}, Void.TYPE).isSupported) {
                                // A failed download closes the dialog while it is still hidden.
                                FZHomeAdDialog.this.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // The download starts only after the dialog is first shown, because it is
                    // launched from onShow.
                    builder.build().start();
                }
            });
        } else {
            showLocalPic();
        }
        // This bookkeeping runs in onCreate, before any download result, so the dialog is counted
        // as shown even if the download later fails.
        String stringUid = FZLoginManager.getInstance().getUser().getStringUid();
        // When this user's show counter equals 1, setTenDubDone is called for the same user.
        if (FZPreferenceHelper.getInstance().getTenAdShowUidCount(stringUid) == 1) {
            FZPreferenceHelper.getInstance().setTenDubDone(stringUid);
        }
        if (this.advert != null) {
            // Time and count are skipped only for a VIP user seeing a "coupon" advert. A non-VIP
            // user with a coupon advert, or a VIP user with any other type, is recorded.
            if (!FZLoginManager.getInstance().getUser().isVip() || !this.advert.getStringType().equals("coupon")) {
                FZPreferenceHelper.getInstance().setHomeAdShowTime(stringUid, System.currentTimeMillis());
                FZPreferenceHelper.getInstance().incrementHomeAdShowNumber(stringUid);
            }
        }
    }

    // Fits the ad image to 90% of the screen width, at most 80% of the screen height
    void resizeAdImage(Drawable drawable) {
        int width;
        // A null drawable, or a call handled by the patch hook, leaves the layout unchanged.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 39144, new Class[]{Drawable.class}, Void.TYPE).isSupported && drawable != null) {
            int height = 0;
            try {
                width = FZScreenUtils.getScreenWidth(getContext());
            } catch (Exception ignored) {
                return;
            }
            double widthValue = (double) width;
            Double.isNaN(widthValue);
            // The target width is 90% of the screen width, truncated; on a 1080-pixel-wide screen
            // it is 972.
            int imageWidth = (int) (widthValue * 0.9d);
            try {
                // The height keeps the drawable's aspect ratio, multiplying before dividing in int
                // arithmetic: a 600x800 picture at width 972 gives 800*972/600 = 1296. An
                // intrinsic width of 0 throws ArithmeticException, which the catch turns into a
                // return with no resize.
                height = (drawable.getIntrinsicHeight() * imageWidth) / drawable.getIntrinsicWidth();
                int screenHeight = FZScreenUtils.getScreenHeight(getContext());
                double heightValue = (double) screenHeight;
                Double.isNaN(heightValue);
                int maxHeight = (int) (heightValue * 0.8d);
                // Capping changes only the height, so a tall picture loses its aspect ratio. For
                // example, 500x1000 at width 972 would need 1944, and on a 1920-pixel-high screen
                // it is capped to 1536.
                if (height > maxHeight) {
                    height = maxHeight;
                }
            } catch (Exception ignored) {
                return;
            }
            try {
                // Any failure while applying the new size is swallowed, and the view keeps its
                // previous size.
                ViewGroup.LayoutParams lp = this.adImageView.getLayoutParams();
                lp.width = imageWidth;
                lp.height = height;
                this.adImageView.setLayoutParams(lp);
            } catch (Exception ignored) {
            }
        }
    }
}
