/*
 * Dialog version of the VIP purchase flow. The constructor creates a VipPayPresenter with this
 * dialog as its view, and a redeem dialog whose give-up closes both dialogs. The presenter calls
 * back showPayDetail, which decides which pay methods are shown and selected, and showPayOrder,
 * which runs payment. Monthly ("moon") orders go to VsPay for pay type 2 and to FZAliPay
 * otherwise; all other orders go to the base class. After a successful payment, showPayPage marks
 * the cached user as VIP or SVIP, announces success, refreshes user info and opens the presenter's
 * web URL if there is one.
 */
package refactor.business.payDetail.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.fenvoro.VsPay;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.DataInjection;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.event.FZSubScribeMoonResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventVipPaySuccess;
import refactor.business.login.model.FZUser;
import refactor.business.payDetail.base.QpyBasePayDialog;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.abTest.FZABTestRequest;
import refactor.common.login.FZLoginManager;
import refactor.service.FZUpdateUserInfoService;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.pay.FZAliPay;

public class VipPayDialog extends QpyBasePayDialog implements VipPayContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private VipPayContract.Presenter presenter;
    /**
     * Created once in the constructor and shown again each time the back image is tapped.
     */
    private PayRedeemDialog redeemDialog;

    public VipPayDialog(Activity context, String productId, boolean isSvip, String couponId, String trackSource) {
        super(context, null);
        FZUser user = FZLoginManager.getInstance().getUser();
        // Year choice is false, count is 0 and total price is 0, so this dialog never carries a
        // preset quantity or price, unlike VipPayActivity's price Intent.
        presenter = new VipPayPresenter(this,
                DataInjection.getSchedulerProvider(),
                FZNetManager.getInstance().getRequestApi(),
                productId,
                isSvip,
                couponId,
                false,
                0,
                0,
                user.getStringUid(),
                trackSource
        );
        redeemDialog = new PayRedeemDialog(context, isSvip);
        redeemDialog.setCallback(new PayRedeemDialog.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGiveUp() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42953, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The redeem dialog is dismissed first, then the purchase dialog itself.
                redeemDialog.dismiss();
                dismiss();
            }
        });
    }

    @Override
    public void showPayPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showPayPage();

        FZUser user = FZLoginManager.getInstance().getUser();
        // Only one flag is set, so an SVIP purchase does not also set the VIP flag on the cached
        // user.
        if (presenter.isSvip()) {
            user.setIsSVip(true);
        } else {
            user.setIsVip(true);
        }

        // The changed user is written back so that later getUser calls see the new membership.
        FZLoginManager.getInstance().setUser(user);
        FZABTestRequest.getInstance().requestAbTests(activity);
        Intent sendIntent = new Intent();
        // Success is announced twice: once as a system broadcast with this action, and once as an
        // FZEventVipPaySuccess on the default EventBus.
        sendIntent.setAction("ACTION_VIP_PAY_SUC");
        activity.sendBroadcast(sendIntent);
        EventBus.getDefault().post(new FZEventVipPaySuccess());

        FZUpdateUserInfoService.startService(activity);
        DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
        // The router can return null when nothing is registered at that path, so the dub entry is
        // then skipped.
        if (dubService != null) {
            dubService.showDubEntry();
        }

        if (!FZUtils.isNullOrEmpty(presenter.getWebUrl())) {
            FZWebViewActivity.intentForUrl(activity, presenter.getWebUrl()).start();
        }
    }

    @Override
    public int getDefaultPayType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42945, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A non-zero pay type already stored in payDetail wins. Otherwise the method returns 2
        // when "weixinPay" is offered and 3 if not, the same codes showPayDetail pairs with WeChat
        // and Alipay. Example: stored type 0 and types ["alipay", "balancePay"] give 3.
        if (payDetail.getPayType() != 0) {
            return payDetail.getPayType();
        }

        return presenter.getPayTypes().contains("weixinPay") ? 2 : 3;
    }

    @Override
    public String getPurchaseType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42948, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Upgrade is checked first, so an upgrade purchase gets the upgrade label even when isSvip
        // is also true.
        if (presenter.isSvipUpgrade()) {
            return "svip升级";
        }
        return presenter.isSvip() ? "svip" : "vip";
    }

    @Override
    public int getLayoutHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42946, new Class[0], Integer.TYPE);
        // The dialog takes the full screen height.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : FZUtils.getScreenHeight(getContext());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42951, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        // The back image shows the redeem dialog and skips super.onClick, so it does not close the
        // purchase dialog directly.
        if (v == binding.imgBack) {
            redeemDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPayDetail(PayDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 42944, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        List<String> types = presenter.getPayTypes();

        // balance cannot be used for monthly subscriptions or when balance pay is not offered
        if (presenter.isMoon() || !types.contains("balancePay")) {
            detail.setBalance(0);
        }

        // The base method runs after the balance is zeroed, so it never shows a usable balance in
        // those cases. The visibility checks below then read what the base method set.
        super.showPayDetail(detail);
        // For monthly orders, exactly one of Alipay or WeChat is shown, with Alipay preferred when
        // both are offered. If neither is offered, visibility and selection stay as the base set
        // them.
        if (presenter.isMoon()) {
            if (types.contains("alipay")) {
                binding.groupAlipay.setVisibility(View.VISIBLE);
                binding.groupWechatPay.setVisibility(View.GONE);
                selectPayType(3);
            } else if (types.contains("weixinPay")) {
                binding.groupAlipay.setVisibility(View.GONE);
                binding.groupWechatPay.setVisibility(View.VISIBLE);
                selectPayType(2);
            }
        } else {
            // For other orders, a group stays visible only if its type is offered and the base
            // method had already shown it. This step can hide a group but never reveal one.
            if (types.contains("weixinPay") && binding.groupWechatPay.getVisibility() == View.VISIBLE) {
                binding.groupWechatPay.setVisibility(View.VISIBLE);
            } else {
                binding.groupWechatPay.setVisibility(View.GONE);
            }

            if (types.contains("alipay") && binding.groupAlipay.getVisibility() == View.VISIBLE) {
                binding.groupAlipay.setVisibility(View.VISIBLE);
            } else {
                binding.groupAlipay.setVisibility(View.GONE);
            }
            selectPayType(getDefaultPayType());
        }
    }

    @Override
    public void showPayOrder(PayOrder order) {
        if (PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 42949, new Class[]{PayOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isMoon()) {
            FZUser user = FZLoginManager.getInstance().getUser();

            // Pay type 2, which showPayDetail selects for WeChat, goes through VsPay. Every other
            // type for a monthly order is sent to FZAliPay with the order's info string.
            if (2 == payDetail.getPayType()) {
                payMoon(order, user);
            } else {
                new FZAliPay().payWithOrderInfo(activity, this, order.getOrderInfo());
            }
        } else {
            super.showPayOrder(order);
        }
    }

    // monthly subscription payment through VsPay
    private void payMoon(PayOrder order, FZUser user) {
        if (PatchProxy.proxy(new Object[]{order, user}, this, changeQuickRedirect, false, 42950, new Class[]{PayOrder.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        // The uid is turned into a string by concatenating it with "", while payId comes from the
        // presenter and outTradeNo from the server order.
        Map map = new HashMap();
        map.put("command", "payMonth");
        map.put("accountNo", user.uid + "");
        map.put("accountName", user.nickname);
        map.put("payId", presenter.getPayId());
        map.put("outTradeNo", order.getOrderNo());

        VsPay.pay(activity, map, (resultCode, resultMessage) -> {
            if (PatchProxy.proxy(new Object[]{resultCode, resultMessage}, this, changeQuickRedirect, false, 42952, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Result code 0 posts FZSubScribeMoonResult and then runs showPayPage, which posts its
            // own success event. Any other code only shows the returned message as a toast.
            if (resultCode == 0) {
                EventBus.getDefault().post(new FZSubScribeMoonResult());
                showPayPage();
            } else {
                showToast(resultMessage);
            }
        });
    }
}
