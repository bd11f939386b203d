/*
 * Acts as a routed entry point at /user/buyVip that forwards straight to VipCenterActivity and
 * closes itself. Callers build the launch through createJumpIntent, which packs the jump source,
 * coupon id and package id into a FZOriginJump.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/user/buyVip")
public class FZVipPayActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each argument is stored under its own key: jump_from, user_coupon_id and key_package_id.
     */
    public static FZOriginJump createJumpIntent(Context context, String jumpFrom, String userCouponId, String packageId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, jumpFrom, userCouponId, packageId}, null, changeQuickRedirect, true, 40012, new Class[]{Context.class, String.class, String.class, String.class}, FZOriginJump.class);
        if (proxy.isSupported) {
            return (FZOriginJump) proxy.result;
        }
        FZOriginJump jump = new FZOriginJump(context, FZVipPayActivity.class);
        jump.putString("jump_from", jumpFrom);
        jump.putString("user_coupon_id", userCouponId);
        jump.putString("key_package_id", packageId);
        return jump;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Forwards with the fixed value 1 and the jump source from the base class's getJumpFrom;
        // the coupon and package extras are not passed on here.
        VipCenterActivity.newJump(this, 1, getJumpFrom()).start();
        // Finishing right after starting the next screen keeps this activity off the back stack.
        finish();
    }
}
