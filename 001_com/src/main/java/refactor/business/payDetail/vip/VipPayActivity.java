/*
 * Builds the Intents that open the VIP purchase screen. When the screen is created, it connects a
 * VipPayPresenter to the screen's fragment, feeding it product id, svip flag, coupon, year choice,
 * count and total price taken from the Intent extras. The two other factory methods build on
 * createIntent, so every Intent from them carries "id", "is_svip" and "coupon_id". Tapping
 * mTvRight or releasing the back key shows a redeem dialog, and giving up in that dialog finishes
 * the activity. Each method first asks the Robust PatchProxy whether a hot patch replaces it, and
 * if so returns the patched result instead of running its own body.
 */
package refactor.business.payDetail.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.module.common.pay.DataInjection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.login.model.FZUser;
import refactor.business.payDetail.base.QpyBasePayActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;

public class VipPayActivity extends QpyBasePayActivity {

    /**
     * Consulted by every PatchProxy.proxy call in this class; when PatchProxy reports no support,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntentWithPrice(Context context, String productId, boolean isSvip, int count, float totalPrice) {
        // Booleans are boxed as Byte 1/0 and numbers as wrapper objects because PatchProxy takes
        // an Object[] matched against the Class[] of parameter types.
        Object[] objArr = {context, productId, Byte.valueOf(isSvip ? (byte) 1 : 0), new Integer(count), new Float(totalPrice)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 42932, new Class[]{Context.class, String.class, Boolean.TYPE, Integer.TYPE, Float.TYPE}, Intent.class);
        // The coupon id is passed as "", not null, and count and total_price are added on top of
        // the three base extras.
        return proxy.isSupported ? (Intent) proxy.result : createIntent(context, productId, isSvip, "").putExtra("count", count).putExtra("total_price", totalPrice);
    }

    public static Intent createYearIntent(Context context, boolean isSvip, boolean isChooseYear) {
        Object[] objArr = {context, Byte.valueOf(isSvip ? (byte) 1 : 0), Byte.valueOf(isChooseYear ? (byte) 1 : 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 42933, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        // The product id is empty and count and total_price are not set, so onCreate reads their
        // defaults of 0 for this Intent.
        return proxy.isSupported ? (Intent) proxy.result : createIntent(context, "", isSvip, "").putExtra("is_choose_year", isChooseYear);
    }

    public static Intent createIntent(Context context, String productId, boolean isSvip, String couponId) {
        Object[] objArr = {context, productId, Byte.valueOf(isSvip ? (byte) 1 : 0), couponId};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 42934, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("is_svip", isSvip);
        intent.putExtra("coupon_id", couponId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42936, new Class[]{Bundle.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // getStringUid is called on the result without a check, so a logged-in user must exist
        // when this screen opens.
        FZUser user = FZLoginManager.getInstance().getUser();
        // The presenter is not kept in a field here. The fragment from createFragment is cast to
        // VipPayContract.View, so it must implement that view. Missing extras fall back to is_svip
        // true, is_choose_year false, count 0 and total_price 0, and the track source is null.
        new VipPayPresenter((VipPayContract.View) fragment, DataInjection.getSchedulerProvider(), FZNetManager.getInstance().getRequestApi(),
                getIntent().getStringExtra("id"),
                getIntent().getBooleanExtra("is_svip", true),
                getIntent().getStringExtra("coupon_id"),
                getIntent().getBooleanExtra("is_choose_year", false),
                getIntent().getIntExtra("count", 0),
                getIntent().getFloatExtra("total_price", 0),
                user.getStringUid(),
                null);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both the patched path and the normal path report the click to Sensors analytics
                // before they return.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42942, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showRedeemDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public VipPayFragment createVipPayFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42937, new Class[0], VipPayFragment.class);
        return proxy.isSupported ? (VipPayFragment) proxy.result : new VipPayFragment();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42941, new Class[0], Fragment.class);
        // This delegates to createVipPayFragment, so overriding that method changes which fragment
        // the presenter is given in onCreate.
        return proxy.isSupported ? (Fragment) proxy.result : createVipPayFragment();
    }

    private boolean isSvipFromIntent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42939, new Class[0], Boolean.TYPE);
        // With no Intent, this answers true, matching the is_svip default that onCreate uses.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getIntent() == null || getIntent().getBooleanExtra("is_svip", true);
    }

    public void showRedeemDialog() {
        // If the activity field is null, no dialog is shown.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42938, new Class[0], Void.TYPE).isSupported || activity == null) {
            return;
        }
        PayRedeemDialog dialog = new PayRedeemDialog(activity, isSvipFromIntent());
        dialog.setCallback(new PayRedeemDialog.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGiveUp() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42943, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 42940, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // back key: offer the redeem dialog before leaving
        if (keyCode == 4) {
            showRedeemDialog();
        }
        // Returns false for every key and never calls super.onKeyUp.
        return false;
    }
}
