/*
 * Routed implementation of the common pay module's dependent service that turns its requests into
 * this app's screens. Payment opens the wallet activity for a result on the calling fragment. The
 * two VIP calls look up the VIP-area service through the router by path and forward to it only
 * when that lookup returns non-null.
 */
package refactor.dependence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.common.pay.DependentService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import refactor.business.me.myWallet.MyWalletActivity;

@Route(path = "/serviceCommonPay/dependent")
public class CommonPayDependenceImpl implements DependentService {

    /**
     * Needs no setup, and the passed context is not kept.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void showPayFragment(Fragment fragment, int request_code, float price) {

        // The price travels in the intent with a fixed Chinese source label.
        Intent intent = MyWalletActivity.createIntent(fragment.getContext(), "购买详情页", price);

        // The result comes back to this fragment's onActivityResult under request_code.
        fragment.startActivityForResult(intent, request_code);
    }

    @Override
    public void startVipPage(Activity activity) {
        // A null lookup makes the whole call do nothing.
        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        if (service != null) {
            service.openGiftCard("课程购买详情页");
        }
    }

    @Override
    public void openPayPage(Activity activity, boolean isFromSvip) {
        VipAreaService service = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
        if (service != null) {
            // The label and the flag both follow isFromSvip, so the VIP area receives a matching
            // pair.
            service.setVipState(isFromSvip ? "SVIP畅学计划" : "课程购买详情页", isFromSvip);
        }
    }
}
