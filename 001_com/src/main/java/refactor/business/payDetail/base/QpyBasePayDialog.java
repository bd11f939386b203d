/*
 * Payment dialog base that turns the chosen pay way into an order, starts the matching payment
 * channel and reports each step to the tracking service. showPayDetail shows the details and sends
 * purchase_browse once. A click on the pay action with balance selected asks for confirmation
 * before presenter.submitOrder and sends purchase_click. showPayOrder then dispatches by pay way,
 * and Alipay results come back through onAliPayResult to showPayPage or showToast; both close the
 * wait dialog and send purchase_result. Every tracking call reads qpyPresenter, so bindPresenter
 * or setPresenter has to run first, and subclasses supply the purchase_type value.
 */
package refactor.business.payDetail.base;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.BasePayDialog;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;

public abstract class QpyBasePayDialog extends BasePayDialog implements FZAliPay.FZAliPayCallBack {

    /**
     * Static hook handed to every PatchProxy.proxy call in this class; whenever the returned
     * result has isSupported set, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resolved once in the constructor through the router path and shared by the three track
     * methods.
     */
    private TrackService trackService;
    /**
     * The same presenter object as the inherited one, cast to the Qpy contract so that tracking
     * can read getId for purchase_id.
     */
    private QpyBasePayContract.Presenter qpyPresenter;
    protected Activity activity;
    /**
     * Guards purchase_browse so that it is sent at most once per dialog instance, however often
     * showPayDetail runs.
     */
    private boolean browseTracked;
    /**
     * Built on the first balance pay click and reused for later clicks, so its listener is
     * attached only once.
     */
    private SimpleDialog balanceDialog;

    public QpyBasePayDialog(Activity activity, String source) {
        super(activity, source);
        this.activity = activity;
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42831, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (PatchProxy.proxy(new Object[]{payOrder}, this, changeQuickRedirect, false, 42832, new Class[]{PayOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        // 1 = balance, 2 = WeChat Pay, 3 = Alipay
        switch (payDetail.getPayWay()) {
            // Balance pay needs no outside payment app, so receiving the order is treated as a
            // completed purchase.
            case 1:
                showPayPage();
                trackPurchaseResult(payDetail, true, "");
                break;
            case 2:
                // Only the order's signing fields are passed and no callback is registered here,
                // so this dialog reports no WeChat outcome itself.
                FZWxPay fzWxPay = new FZWxPay();
                fzWxPay.pay(payOrder.getAppId(), payOrder.getPartnerId(), payOrder.getPrepayId(),
                        payOrder.getNonceStr(), payOrder.getWxSign(), payOrder.getTimeStamp());
                break;
            case 3:
                FZAliPay fzAliPay = new FZAliPay();
                // This dialog is passed as the FZAliPayCallBack, so the outcome arrives in
                // onAliPayResult.
                fzAliPay.pay2(activity, this, payOrder.getAliSign(), payOrder.getPartner(), payOrder.getSellerId(),
                              payOrder.getOutTradeNo(), payOrder.getSubject(),
                              payOrder.getBody(), payOrder.getTotalFee(), payOrder.getNotifyUrl());
                break;
        }
    }

    @Override
    public void onAliPayResult(int resultCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{resultCode, errorMessage}, this, changeQuickRedirect, false, 42833, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A resultCode of 1 counts as success and any other value is a failure; for example, code
        // 0 with message m hides progress, shows m as a toast and sends purchase_result with
        // is_success false and cause_of_failure m.
        if (resultCode == 1) {
            showPayPage();
        } else {
            hideProgress();
            showToast(errorMessage);
        }
    }

    @Override
    public void showPayPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The wait dialog is closed before this dialog is dismissed; tracking runs last and reads
        // only fields, not the dismissed views.
        waitDialog.dismiss();
        ToastUtils.show(R.string.pay_success_tip);
        dismiss();
        trackPurchaseResult(payDetail, true, "");
    }

    @Override
    public void showToast(String errorMessage) {
        if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 42835, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The failure path also closes the wait dialog, then uses the message both as the toast
        // text and as the tracked cause.
        waitDialog.dismiss();
        ToastUtils.show(errorMessage);
        trackPurchaseResult(payDetail, false, errorMessage);
    }

    /**
     * Presenter messages are ignored by this dialog.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isPayChecked() {
        // Always reports false.
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported to Sensors Data when a patch handles it.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42838, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the pay action with balance selected is intercepted; every other click, including
        // the pay action under another pay way, goes to the base dialog.
        if (v == binding.tvPayAction && payDetail.getPayWay() ==1){
            if (balanceDialog == null) {
                balanceDialog = new SimpleDialog(activity).setMessage("是否确定使用余额支付？");
                balanceDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel(View button) {
                    }

                    @Override
                    public void onConfirm(View button) {
                        if (PatchProxy.proxy(new Object[]{button}, this, changeQuickRedirect, false, 42845, new Class[]{View.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // The order is submitted only after confirmation, and cancelling does
                        // nothing. The click is tracked with recharging false, so click_location
                        // is always the direct-purchase label here.
                        presenter.submitOrder();
                        trackPurchaseClick(payDetail, false);
                    }
                });
            }
            balanceDialog.show();
        } else {
            super.onClick(v);
        }

        // Reached on both branches, so every unpatched click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42830, new Class[]{BasePayContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindPresenter(presenter);
        // Throws ClassCastException unless the presenter implements QpyBasePayContract.Presenter.
        this.qpyPresenter = (QpyBasePayContract.Presenter) presenter;
    }

    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42843, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegating keeps both presenter fields set, whichever entry point the caller uses.
        bindPresenter(presenter);
    }

    private String getPayChannel(PayDetail payDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42842, new Class[]{PayDetail.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Maps the pay way to the label sent as pay_channel: 1 is balance, 2 is WeChat and 3 is
        // Alipay. Any other value, such as 0, gives the unknown label.
        switch (payDetail.getPayWay()) {
            case 1:
                return "余额";
            case 2:
                return "微信";
            case 3:
                return "支付宝";
            default:
                return "未知";
        }
    }

    private void trackBrowse(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42839, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // purchase_browse carries the ordinary purchase method, the subclass's purchase type, the
        // title, the presenter id, and the rounded and full prices; unlike the click and result
        // events, it has no pay_channel.
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", qpyPresenter.getId());
        map.put("purchase_discount_price", payDetail.getRoundedAmount());
        map.put("purchase_price", payDetail.getPrice());
        trackService.track("purchase_browse", map);
    }

    private void trackPurchaseClick(PayDetail payDetail, boolean recharging) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(recharging ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42840, new Class[]{PayDetail.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", qpyPresenter.getId());
        map.put("purchase_discount_price", payDetail.getRoundedAmount());
        map.put("purchase_price", payDetail.getPrice());
        map.put("pay_channel", getPayChannel(payDetail));
        // Uses the recharge label when recharging is true, otherwise the direct-purchase label.
        map.put("click_location", recharging ? "充值" : "直接购买");
        trackService.track("purchase_click", map);
    }

    private void trackPurchaseResult(PayDetail payDetail, boolean isSuccess, String causeOfFailure) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), causeOfFailure}, this, changeQuickRedirect, false, 42841, new Class[]{PayDetail.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        map.put("purchase_type", getPurchaseType());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", qpyPresenter.getId());
        map.put("purchase_discount_price", payDetail.getRoundedAmount());
        map.put("purchase_price", payDetail.getPrice());
        map.put("pay_channel", getPayChannel(payDetail));
        // Coupon flags are read from the field this.payDetail, not from the argument; every caller
        // in this class passes that field, so both agree.
        map.put("is_coupon", this.payDetail.getDiscountTicket().isApplied());
        map.put("is_vip_coupon", this.payDetail.getDiscountVip().isSelected());
        map.put("is_success", isSuccess);
        // cause_of_failure is added only for failures, so a success event carries no such key.
        if (!isSuccess) {
            map.put("cause_of_failure", causeOfFailure);
        }
        trackService.track("purchase_result", map);
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42837, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPayDetail(payDetail);
        if (!browseTracked) {
            browseTracked = true;
            trackBrowse(payDetail);
        }
    }

    /**
     * Supplies the purchase_type value shared by all three tracking events.
     */
    public abstract String getPurchaseType();
}
