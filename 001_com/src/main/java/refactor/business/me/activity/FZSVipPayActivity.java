/*
 * Serves the buy-SVIP route as a pass-through that shows nothing itself. createJump packs the jump
 * source and a user coupon id into an FZOriginJump aimed at this activity. onCreate passes the
 * incoming jump source and the argument 1 to VipCenterActivity.newJump, starts it and closes.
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

/**
 * Excluded from Sensors automatic screen-view tracking, since the activity closes as soon as it is
 * created.
 */
@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/user/buySVip")
public class FZSVipPayActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static builder; the Robust proxy call gets null as its target because there is no instance
     * here.
     */
    public static FZOriginJump createJump(Context context, String jumpFrom, String userCouponId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jumpFrom, userCouponId}, null, changeQuickRedirect, true, 39931, new Class[]{Context.class, String.class, String.class}, FZOriginJump.class);
        if (result.isSupported) {
            return (FZOriginJump) result.result;
        }

        FZOriginJump jump = new FZOriginJump(context, FZSVipPayActivity.class);
        jump.putString("jump_from", jumpFrom);
        jump.putString("user_coupon_id", userCouponId);
        return jump;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39932, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Forwards straight to the VIP center and closes itself
        VipCenterActivity.newJump(this, 1, getIntentJumpFrom()).start();
        // Finishing right after start() keeps this activity out of the back stack, so Back from
        // the VIP center skips it.
        finish();
    }


}
