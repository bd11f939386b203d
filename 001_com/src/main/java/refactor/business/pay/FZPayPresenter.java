/*
 * Drives the payment screen between FZIPayView and FZPayModel: loadData and loadPackageMode
 * subscribe to model requests and push the results into the view, while the WeChat and Alipay
 * callbacks show the result message and record a purchase event. State set by the view (pay type,
 * coupon) and state loaded from the network (balance, mock-exam detail) are kept in fields for
 * later getters. Tracking values gather in one map across addParam calls, which
 * trackPurchaseResult completes and sends. The constructor registers with the default EventBus so
 * VIP payment events reach the view.
 */
package refactor.business.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.event.FZEventVipPaySuccess;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPayPresenter extends FZBasePresenter implements FZIPayPresenter, FZAliPay.FZAliPayCallBack, FZWxPay.FZWXPayCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZIPayView payView;

    private FZPayModel payModel;

    /**
     * Holds the account's available amount from the last successful loadData; it stays 0 until
     * that response arrives.
     */
    private float balance;

    private FZCoupon coupon;
    /**
     * Shared for the presenter's lifetime; addParam overwrites keys, so values from an earlier
     * event remain unless replaced.
     */
    private Map<String, Object> trackParams = new HashMap();
    private int payType;
    private FZMockExamPayDetail mockExamPayDetail;

    /**
     * The view receives this presenter before the model exists, so a view that calls back into the
     * presenter inside setPresenter would find payModel still null.
     */
    public FZPayPresenter(FZBaseActivity activity, FZIPayView view) {
        view.setPresenter(this);
        this.payView = view;
        this.payModel = new FZPayModel();
        EventBus.getDefault().register(this);
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void setPayType(int type) {
        this.payType = type;
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void payCourse(String albumId, float amount, int type) {
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42802, new Class[0], Void.TYPE).isSupported) {
            // The label type is pushed before the account request starts, so call setPayType
            // first; otherwise the view gets the default 0.
            this.payView.setLabelType(this.payType);
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.payModel.getAccount(), new FZNetBaseSubscriber<FZResponse<FZAccountBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<FZAccountBean> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 42812, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A response without data is shown as the network-error retry message rather
                    // than a zero balance.
                    if (response.data != null) {
                        FZPayPresenter.this.balance = response.data.available;
                        FZPayPresenter.this.payView.showBalance(response.data.available);
                        return;
                    }
                    FZPayPresenter.this.payView.showEmptyMessage("网络异常,点击重试");
                }

                @Override
                public void showToast(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42811, new Class[]{String.class}, Void.TYPE).isSupported) {
                        FZPayPresenter.this.payView.showEmptyMessage("网络异常,点击重试");
                    }
                }
            }));
        }
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public float getBalance() {
        return this.balance;
    }

    public void trackPurchaseResult(String paymentMethod, String resultText, boolean success) {
        // Adds the outcome keys to the shared map and sends it as a "purchase_course" event
        // together with any keys added earlier.
        if (!PatchProxy.proxy(new Object[]{paymentMethod, resultText, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 42810, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            addParam("is_success", Boolean.valueOf(success));
            addParam("cause_of_failure", "" + resultText);
            addParam("payment_method", "" + paymentMethod);
            StringBuilder sb = new StringBuilder();
            // Appending the boolean and then "" gives the text "true" or "false"; for example
            // is_vip 1 gives "true", and 0 gives "false".
            sb.append(FZLoginManager.getInstance().getUser().is_vip > 0);
            sb.append("");
            addParam("is_vip", sb.toString());
            FZSensorsTrack.trackEventFromMap("purchase_course", this.trackParams);
        }
    }

    @Override // refactor.thirdParty.pay.FZWxPay.FZWXPayCallBack
    public void onWxPayResult(int result, String message) {
        if (!PatchProxy.proxy(new Object[]{new Integer(result), message}, this, changeQuickRedirect, false, 42804, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // The message is shown for every result code; then 1 counts as success, 2 as failure,
            // and any other code as cancelled.
            this.payView.showToast(message);
            if (result == 1) {
                onPayFinished();
                trackPurchaseResult("微信支付", "支付成功", true);
            } else if (result == 2) {
                trackPurchaseResult("微信支付", "支付失败", false);
            } else {
                trackPurchaseResult("微信支付", "支付取消", false);
            }
        }
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void setCoupon(FZCoupon coupon) {
        this.coupon = coupon;
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public FZCoupon getCoupon() {
        return this.coupon;
    }

    @Override // refactor.thirdParty.pay.FZAliPay.FZAliPayCallBack
    public void onAliPayResult(int result, String message) {
        if (!PatchProxy.proxy(new Object[]{new Integer(result), message}, this, changeQuickRedirect, false, 42803, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            this.payView.showToast(message);
            // Result 1 is recorded as success and 3 as cancelled; any other code only shows the
            // message and records nothing.
            if (result == 1) {
                onPayFinished();
                trackPurchaseResult("支付宝支付", "支付成功", true);
            } else if (result == 3) {
                trackPurchaseResult("支付宝支付", "支付取消", false);
            }
        }
    }

    private void onPayFinished() {
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void loadAlbum(String albumId) {
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void payFree() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42806, new Class[0], Void.TYPE).isSupported) {
            this.payView.hideProgress();
            onPayFinished();
        }
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void loadPackageMode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42807, new Class[0], Void.TYPE).isSupported) {
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.payModel.getPayDetails(), new FZNetBaseSubscriber<FZResponse<List<FZMockExamPayDetail>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<List<FZMockExamPayDetail>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 42813, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    // Only the first item of a non-empty list is kept and shown; an empty or
                    // missing list leaves the previous detail in place.
                    if (FZUtils.isNotEmpty(response.data)) {
                        FZPayPresenter.this.mockExamPayDetail = response.data.get(0);
                        FZPayPresenter.this.payView.showMockExamDetail(FZPayPresenter.this.mockExamPayDetail);
                    }
                }

                @Override
                public void showToast(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 42814, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(msg);
                    }
                }
            }));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVipPaySuccess(FZEventVipPaySuccess eventVipPaySuccess) {
        if (!PatchProxy.proxy(new Object[]{eventVipPaySuccess}, this, changeQuickRedirect, false, 42808, new Class[]{FZEventVipPaySuccess.class}, Void.TYPE).isSupported) {
            this.payView.onVipUpdated();
        }
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public Map<String, Object> getTrackParams() {
        return this.trackParams;
    }

    @Override // refactor.business.pay.FZIPayPresenter
    public void addParam(String key, Object value) {
        if (!PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 42809, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
            this.trackParams.put(key, value);
        }
    }
}
