/*
 * Shows the birthday gift popup in its own activity window. onCreate configures the window and
 * requests the gift list. When the response reaches the subscriber's showMiniToastDialog callback,
 * parseGifts sorts the entries into coupons, an integral gift and a head-frame gift, which are
 * handed to a VipGifListDialog. Opening the gift triggers a home-config request through
 * loadVipData, and dismissing the dialog finishes the activity. All requests are collected in one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package refactor.business.main.dialog.vipbirthgift;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.dialog.vipbirthgift.model.BirthdayGiftEntity;
import refactor.business.main.dialog.vipbirthgift.model.SingleHeadFrame;
import refactor.business.main.dialog.vipbirthgift.model.SingleInteger;
import refactor.business.main.dialog.vipbirthgift.model.SingleVipCoupon;
import refactor.business.main.home.model.FZHomeModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * Function: 生日礼包弹窗
 */
public class VipBirthGifDialogActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private VipGifListDialog giftDialog;
    private CompositeSubscription subscriptions;

    /**
     * Created fresh for each gift response just before parsing, so parseGifts can append to it.
     */
    List<SingleVipCoupon> coupons;
    /**
     * These two hold at most one gift each. They stay null when no entry of that type arrives, are
     * not reset between responses, and are passed to the dialog as they are.
     */
    private SingleInteger integralGift;
    private SingleHeadFrame headFrameGift;

    /**
     * gifts must not be null, and coupons must already exist. Coupon entries are appended in
     * order; for integral and head frame the last matching entry wins; any other type is ignored.
     * Example: [coupon A, integral X, coupon B, integral Y] yields coupons [A, B] and integralGift
     * Y.
     */
    private void parseGifts(List<BirthdayGiftEntity> gifts) {
        if (PatchProxy.proxy(new Object[]{gifts}, this, changeQuickRedirect, false, 36037, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (BirthdayGiftEntity gift : gifts) {
            if ("coupon".equals(gift.type)) {
                SingleVipCoupon singleCoupon = new SingleVipCoupon(gift.title, gift.description, gift.tag, gift.amount, gift.rate_type);
                this.coupons.add(singleCoupon);
            } else if ("integral".equals(gift.type)) {
                this.integralGift = new SingleInteger(gift.title, gift.pic);
            } else if ("headFrame".equals(gift.type)) {
                this.headFrameGift = new SingleHeadFrame(gift.title, gift.pic);
            }
        }
    }

    private void loadVipData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeModel model = new FZHomeModel();
        // The response is not read, and both callbacks only delegate to the base subscriber. The
        // subscription is kept so onDestroy can cancel it.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(model.getHomeConfig(), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36047, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36046, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36036, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        // From API 19 the status bar is made translucent, so content could otherwise draw beneath
        // it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(2131493016);
        // Setting fitsSystemWindows on the first child of the container found by that id pads its
        // content below the status bar, and clipToPadding keeps children inside that padding.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup mContentView = (ViewGroup) ((ViewGroup) findViewById(16908290)).getChildAt(0);
            mContentView.setFitsSystemWindows(true);
            mContentView.setClipToPadding(true);
        }
        Window window = getWindow();
        // Zero decor padding lets the content reach the window edges; setAttributes below applies
        // the edited size and gravity.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = -1;
        lp.height = -1;
        lp.gravity = 80;
        window.setAttributes(lp);
        // Must exist before any request is added to it below and before onDestroy unsubscribes it.
        this.subscriptions = new CompositeSubscription();
        FZHomeModel model = new FZHomeModel();
        this.subscriptions.add(FZNetBaseSubscription.subscribe(model.getBirthdayGifts(), new FZNetBaseSubscriber<FZResponse<List<BirthdayGiftEntity>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 36043, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<BirthdayGiftEntity>> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 36042, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(data);
                // A new list per response means coupons from an earlier response are not carried
                // into the dialog.
                VipBirthGifDialogActivity.this.coupons = new ArrayList();
                VipBirthGifDialogActivity.this.parseGifts(data.data);
                VipBirthGifDialogActivity.this.giftDialog = new VipGifListDialog(VipBirthGifDialogActivity.this, VipBirthGifDialogActivity.this.coupons, VipBirthGifDialogActivity.this.integralGift, VipBirthGifDialogActivity.this.headFrameGift, new VipGifListDialog.GifDialogListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGiftOpened() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36044, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        VipBirthGifDialogActivity.this.loadVipData();
                    }

                    @Override
                    public void dismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36045, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Closing the dialog ends the activity, which leads to onDestroy
                        // unsubscribing any pending requests.
                        VipBirthGifDialogActivity.this.finish();
                    }
                });
                VipBirthGifDialogActivity.this.giftDialog.show();
            }
        }));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36039, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancels both the gift request and any home-config request still running.
        this.subscriptions.unsubscribe();
    }
}
