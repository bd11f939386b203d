/*
 * Payment fragment base that shows a purchase's details, turns the chosen pay way into an order,
 * starts the matching payment channel and reports each step to the tracking service. The tracking
 * service is looked up in onCreate and the Qpy presenter is captured in assignPresenter; all three
 * track methods depend on both. showPayDetail sends purchase_browse on every call. A click on the
 * pay button, with balance selected, details loaded and no recharge pending, asks for confirmation
 * before presenter.submitOrder. showPayOrder dispatches by pay way, and outcomes end in
 * showPayPage or showToast, which send purchase_result. Subclasses supply the purchase_type value
 * through onQuestionClick.
 */
package refactor.business.payDetail.base;

import com.prilavex.peiyin.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.module.common.pay.base.BasePayContract;
import com.fz.module.common.pay.base.BasePayFragment;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;

public abstract class QpyBasePayFragment extends BasePayFragment implements FZAliPay.FZAliPayCallBack, QpyBasePayContract.View {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; when the result has
     * isSupported set, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Null until onCreate runs, so any tracking call before that point would throw
     * NullPointerException.
     */
    private TrackService trackService;
    /**
     * The same object as the base presenter, cast in assignPresenter; its getId supplies
     * purchase_id.
     */
    private QpyBasePayContract.Presenter qpyPresenter;
    /**
     * Created on the first intercepted balance click and reused afterwards.
     */
    private SimpleDialog balanceDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42846, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate through the router path.
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
    }

    @Override
    public Bitmap createQrCode(String content, Bitmap logo, int size) {
        // No QR bitmap is produced; callers get null for any content, logo or size.
        return null;
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        if (PatchProxy.proxy(new Object[]{payOrder}, this, changeQuickRedirect, false, 42851, new Class[]{PayOrder.class}, Void.TYPE).isSupported) {
            return;
        }
        // 1 = balance, 2 = WeChat Pay, 3 = Alipay
        switch (payDetail.getPayWay()) {
            // Balance pay involves no outside payment app, so the arriving order is taken as a
            // completed purchase.
            case 1:
                showPayPage();
                trackPurchaseResult(payDetail, true, "");
                break;
            case 2:
                FZWxPay fzWxPay = new FZWxPay();
                // Only the signing fields are passed and no callback is registered, so this
                // fragment tracks no WeChat result itself.
                fzWxPay.pay(payOrder.getAppId(), payOrder.getPartnerId(), payOrder.getPrepayId(),
                        payOrder.getNonceStr(), payOrder.getWxSign(), payOrder.getTimeStamp());
                break;
            case 3:
                FZAliPay fzAliPay = new FZAliPay();
                // The fragment is the FZAliPayCallBack, so the outcome comes back through
                // onAliPayResult.
                fzAliPay.pay2(activity, this, payOrder.getAliSign(), payOrder.getPartner(), payOrder.getSellerId(),payOrder.getOutTradeNo(), payOrder.getSubject(),payOrder.getBody(), payOrder.getTotalFee(), payOrder.getNotifyUrl());
                break;
        }
    }

    @Override
    public IPlaceHolderView createPlaceHolderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42850, new Class[0], IPlaceHolderView.class);
        if (result.isSupported) {
            return (IPlaceHolderView) result.result;
        }

        // The same image serves both the empty and the error states, and the retry listener
        // re-subscribes the presenter to load the details again.
        PlaceHolderView placeHolderView = new PlaceHolderView(activity);
        placeHolderView.setEmptyImage(R.drawable.bg_qpy_empty);
        placeHolderView.setErrorImage(R.drawable.bg_qpy_empty);
        placeHolderView.setOnRetryListener((View v) -> {
            // Inside the lambda, this still refers to the fragment, so the patch check and the
            // presenter are the fragment's own; the click is reported even when a patch handles
            // it.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42864, new Class[]{View.class}, Void.TYPE).isSupported){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.subscribe();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return placeHolderView;
    }

    @Override
    public void onAliPayResult(int resultCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{resultCode, errorMessage}, this, changeQuickRedirect, false, 42852, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A resultCode of 1 is success; anything else is a failure. For example, code 0 with
        // message m hides progress, shows m and records a failed purchase_result whose cause is m.
        if (resultCode == 1) {
            showPayPage();
        } else {
            hideProgress();
            showToast(errorMessage);
        }
    }

    @Override
    public void showToast(String errorMessage) {
        if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 42856, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class displays the message; the failure is then tracked with the same text as
        // its cause.
        super.showToast(errorMessage);
        trackPurchaseResult(payDetail, false, errorMessage);
    }

    @Override
    public boolean isPayChecked() {
        // Always reports false.
        return false;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Runs after super.initView so that the base view setup is complete before the toolbar is
        // hidden.
        hideToolbar();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42855, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Intercepts only the pay button, and only when details are loaded, balance is selected
        // and recharging is false. The null check keeps clicks that come before showPayDetail from
        // failing, and every other case goes to the base fragment.
        if (v == payButton && payDetail != null && payDetail.getPayWay() ==1 && !recharging){
            if (balanceDialog == null) {
                balanceDialog = new SimpleDialog(activity).setMessage("是否确定使用余额支付？");
                balanceDialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel(View button) {
                    }

                    @Override
                    public void onConfirm(View button) {
                        if (PatchProxy.proxy(new Object[]{button}, this, changeQuickRedirect, false, 42866, new Class[]{View.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Submits only after confirmation; recharging is read again when confirm
                        // is pressed and becomes the click_location.
                        presenter.submitOrder();
                        trackPurchaseClick(payDetail, recharging);
                    }
                });
            }
            balanceDialog.show();
        } else {
            super.onClick(v);
        }

        // Reached on both branches, so each unpatched click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Any progress indicator is hidden whenever the fragment pauses.
        hideProgress();
    }



    @Override
    public void assignPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42848, new Class[]{BasePayContract.Presenter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.assignPresenter(presenter);
        // Throws ClassCastException unless the presenter implements QpyBasePayContract.Presenter.
        this.qpyPresenter = (QpyBasePayContract.Presenter) presenter;
    }

    @Override
    public void setPresenter(BasePayContract.Presenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 42862, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates so that either entry point sets both presenter fields.
        assignPresenter(presenter);
    }

    private String getPayChannel(PayDetail payDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42861, new Class[]{PayDetail.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Gives the pay_channel label: 1 is balance, 2 is WeChat and 3 is Alipay; any other value,
        // such as 0, yields the unknown label.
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
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42858, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // purchase_browse has the ordinary method, the subclass purchase type, the title, the
        // presenter id, and the rounded and full prices, with no pay_channel.
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        // The result of the subclass's onQuestionClick is used as the purchase type here and in
        // both other events.
        map.put("purchase_type", onQuestionClick());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", qpyPresenter.getId());
        map.put("purchase_discount_price", payDetail.getRoundedAmount());
        map.put("purchase_price", payDetail.getPrice());
        trackService.track("purchase_browse", map);
    }

    private void trackPurchaseClick(PayDetail payDetail, boolean recharging) {
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(recharging ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42859, new Class[]{PayDetail.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        map.put("purchase_type", onQuestionClick());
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
        if (PatchProxy.proxy(new Object[]{payDetail, new Byte(isSuccess ? (byte) 1 : (byte) 0), causeOfFailure}, this, changeQuickRedirect, false, 42860, new Class[]{PayDetail.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("purchase_method", "普通");
        map.put("purchase_type", onQuestionClick());
        map.put("purchase_name", payDetail.getTitle());
        map.put("purchase_id", qpyPresenter.getId());
        map.put("purchase_discount_price", payDetail.getRoundedAmount());
        map.put("purchase_price", payDetail.getPrice());
        map.put("pay_channel", getPayChannel(payDetail));
        // Coupon flags come from the field this.payDetail; every caller here passes that same
        // field, so it matches the argument.
        map.put("is_coupon", this.payDetail.getDiscountTicket().isApplied());
        map.put("is_vip_coupon", this.payDetail.getDiscountVip().isSelected());
        map.put("is_success", isSuccess);
        // cause_of_failure is present only on failed results.
        if (!isSuccess) {
            map.put("cause_of_failure", causeOfFailure);
        }
        trackService.track("purchase_result", map);
    }

    @Override
    public void showPayDetail(PayDetail payDetail) {
        if (PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 42854, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPayDetail(payDetail);
        // There is no once-guard here: each call, such as a reload after retry, sends another
        // purchase_browse.
        trackBrowse(payDetail);
    }

    @Override
    public void showPayPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showPayPage();
        // Success is tracked after the base class has shown its result page.
        trackPurchaseResult(payDetail, true, "");
    }

    /**
     * Provides the purchase_type value for all three tracking events.
     */
    public abstract String onQuestionClick();
}
