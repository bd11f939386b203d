/*
 * Loads the payment options, account balance and plan packages for a paid learn-plan screen, then
 * places an order for the chosen package and hands it to the matching payment channel. subscribe()
 * chains four requests with RxJava flatMap: pay ways, an optional Android Pay query, account info,
 * then packages. Each step stores its result in a field (payWays, androidPay, balance), and the
 * final subscriber reads those fields to fill the view. pay() reads androidPay, so it depends on
 * subscribe() having run first. Asynchronous payment results arrive either through aliPayCallback
 * or as an EventBus FZEventPayResult, and both lead to the same view success or error calls.
 */
package refactor.business.learnPlan.learnPlanTest.payLearnPlan;

import com.bugtags.library.Bugtags;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.AppException;
import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayItem;
import refactor.business.event.FZEventPayResult;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.model.bean.TollPlanOrderInfo;
import refactor.business.learnPlan.model.bean.TollPlanPacketBean;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;
import refactor.thirdParty.pay.UPay;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayLearnPlanPresenter extends FZBasePresenter implements
        PayLearnPlanContract.Presenter {
    private FZLearnPlanModel model;
    private PayLearnPlanContract.View view;
    //账户余额
    private float balance;
    /**
     * Set from the pay-way response and then trimmed in place by filterPayWays, so the list passed
     * to the view can be shorter than the server list.
     */
    private List<PayWay> payWays;
    /**
     * Result of the Android Pay query; stays null when the server offers no "androidPay" gateway
     * or the query yields null, and pay() then sends an empty type.
     */
    private UPay.AndroidPay androidPay;

    PayLearnPlanPresenter(PayLearnPlanContract.View view, FZLearnPlanModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        // Registration must be matched by unsubscribe(), which is the only place this presenter
        // leaves the EventBus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Guests are sent to login and nothing is loaded, so payWays, balance and androidPay keep
        // their defaults.
        if (FZLoginManager.getInstance().isGuest()) {
            view.startLogin();
        } else {
            view.showLoading();
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getPayWays().flatMap(new Func1<FZResponse<List<PayWay>>,
                                    Observable<UPay.AndroidPay>>() {
                                @Override
                                public Observable<UPay.AndroidPay> call(FZResponse<List<PayWay>> listFZResponse) {
                                    payWays = listFZResponse.data;
                                    boolean havAndroidPay = false;
                                    // The loop only checks whether any gateway equals
                                    // "androidPay"; it stops at the first match.
                                    for (PayWay payWay : listFZResponse.data) {
                                        if (payWay.gateway != null && payWay.gateway.equals("androidPay")) {
                                            havAndroidPay = true;
                                            break;
                                        }
                                    }
                                    if (havAndroidPay) {
                                        // The device query is subscribed on the main thread and
                                        // observed on io, so the account and package requests that
                                        // follow run off the main thread.
                                        return UPay.querySePay(view.getHostActivity()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
                                    }
                                    // Emits null instead of completing empty, so the next flatMap
                                    // still runs and the chain goes on to the account request.
                                    return Observable.just((UPay.AndroidPay) null);
                                }
                            }).flatMap(new Func1<UPay.AndroidPay, Observable<FZResponse<FZAccountBean>>>() {
                                @Override
                                public Observable<FZResponse<FZAccountBean>> call(UPay.AndroidPay androidPay) {
                                    PayLearnPlanPresenter.this.androidPay = androidPay;
                                    // Filtering waits until androidPay is known, because the
                                    // Android Pay entry is renamed or removed based on that
                                    // result.
                                    filterPayWays(payWays);
                                    return model.getAccountInfo();
                                }
                            }
                    ).flatMap(new Func1<FZResponse<FZAccountBean>, Observable<?>>() {
                                @Override
                                public Observable<?> call(FZResponse<FZAccountBean> fzAccountBeanFZResponse) {
                                    balance = fzAccountBeanFZResponse.data.available;
                                    return model.getTollPlanPackets();
                                }
                            }
                    ),
                    new FZNetBaseSubscriber<FZResponse<List<TollPlanPacketBean>>>() {
                        @Override
                        public void showMiniToastDialog(final FZResponse<List<TollPlanPacketBean>>
                                                                   listFZResponse) {
                            super.showMiniToastDialog(listFZResponse);
                            // Shows the error state when either pay ways or packages are reported
                            // empty by FZUtils.isNotEmpty; the view then gets neither list.
                            if (!FZUtils.isNotEmpty(payWays) || !FZUtils.isNotEmpty(listFZResponse.data)) {
                                view.showError();
                                return;
                            }
                            view.showPayWays(balance, payWays);
                            boolean hasSelected = false;
                            List<PayLearnPlanPackageVH.PayLearnPlanPackage> packageVHS = new ArrayList<>();
                            for (TollPlanPacketBean tollPlanPacketBean : listFZResponse.data) {
                                packageVHS.add(new PayLearnPlanPackageVH.PayLearnPlanPackage(tollPlanPacketBean.sale,
                                        tollPlanPacketBean.id, tollPlanPacketBean.discount, tollPlanPacketBean.isChosen(),
                                        tollPlanPacketBean.days));
                                if (tollPlanPacketBean.isChosen()) {
                                    hasSelected = true;
                                }
                            }

                            // If the server marks no package as chosen, the first one is
                            // preselected. For example, with three packages all unchosen, index 0
                            // becomes selected.
                            if (!hasSelected && !packageVHS.isEmpty()) {
                                packageVHS.get(0).setSelected(true);
                            }
                            view.showPackages(packageVHS);
                        }

                        @Override
                        public void showToast(String error) {
                            super.showToast(error);
                            // Any failure in the chained requests ends here, so a failed pay-way,
                            // Android Pay, account or package step all show the same error state.
                            view.showError();
                        }
                    }));
        }
    }

    private FZAliPay.FZAliPayCallBack aliPayCallback = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onAliPayResult(int code, String msg) {
            view.showToast(msg);
            // Code 1 is treated as success; the message is toasted in every case before branching.
            if (code == 1) {
                view.onPaySuccess();
            } else {
                view.showPayError(msg);
            }
        }
    };

    /**
     * Delivered on the main thread, so the view calls below are made from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult eventPayResult) {
        if (eventPayResult != null) {
            if (eventPayResult.code == 1) {
                view.onPaySuccess();
            } else {
                view.showPayError(eventPayResult.message);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mutates the given list through its iterator, which avoids a ConcurrentModificationException
     * while removing. Only "androidPay" entries are touched: each is renamed to the queried name,
     * or removed when androidPay is null.
     */
    private void filterPayWays(List<PayWay> payWays) {
        Iterator<PayWay> iterator = payWays.iterator();
        while (iterator.hasNext()) {
            PayWay payWay = iterator.next();
            if (payWay.gateway != null && payWay.gateway.equals("androidPay")) {
                if (androidPay != null) {
                    payWay.name = androidPay.name;
                } else {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void pay(final PayLearnPlanPackageVH.PayLearnPlanPackage payLearnPlanPackage, final PayWayItem
            payWay, final float price) {
        // Missing input is reported to Bugtags and the call returns without showing any progress.
        if (payLearnPlanPackage == null || payWay == null) {
            Bugtags.sendException(new AppException("payLearnPlanPackage = " + payLearnPlanPackage + "payWay = " +
                    payWay));
            return;
        }

        // A price of zero or less skips order creation and payment channels. The package is
        // requested through getLearnPlanPage, and success is reported with onDeductPaySuccess
        // instead of onPaySuccess.
        if (price <= 0) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getLearnPlanPage(payLearnPlanPackage
                            .getDescription(), payLearnPlanPackage.getPackageId()),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void showToast(String error) {
                            super.showToast(error);
                            view.showPayError(error);
                        }

                        @Override
                        public void showMiniToastDialog(FZResponse fzResponse) {
                            super.showMiniToastDialog(fzResponse);
                            view.onDeductPaySuccess();
                        }
                    }));
            return;
        }
        // Type 0 shows a purchasing state, while every other type shows a progress indicator. The
        // failure branch below only calls hideProgress.
        if (payWay.getType() == 0) {
            view.showPurchasing();
        } else {
            view.showProgress();
        }
        // androidPay.type is sent only when the Android Pay query returned a value; otherwise an
        // empty string is passed.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.createTollPlanOrder(price, payLearnPlanPackage.getDescription(),
                payLearnPlanPackage.getPackageId(), payWay.getType(), payWay.getGateway(), androidPay == null ? "" :
                        androidPay.type),
                new FZNetBaseSubscriber<FZResponse<TollPlanOrderInfo>>() {
                    @Override
                    public void showToast(String error) {
                        super.showToast(error);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<TollPlanOrderInfo> tollPlanOrderInfoFZResponse) {
                        super.showMiniToastDialog(tollPlanOrderInfoFZResponse);
                        TollPlanOrderInfo data = tollPlanOrderInfoFZResponse.data;
                        // A response without data is shown as a pay error using the server
                        // message.
                        if (data != null) {
                            // The payment type picks the channel: 13 starts the Android Pay
                            // activity with the order info as JSON, 1 runs Alipay with
                            // aliPayCallback, and 3 starts a WeChat payment. Channels 13 and 3
                            // report back through onPayEvent, not in this method. Any other type
                            // does nothing here.
                            switch (payWay.getType()) {
                                case 13:
                                    UPay.startPayActivity(view.getHostActivity(), new Gson().toJson(data.OrderInfo));
                                    break;
                                case 1:
                                    FZAliPay aliPay = new FZAliPay();
                                    aliPay.pay2(view.getHostActivity(), aliPayCallback, data.alipay_private_key, data.alipay_pid,
                                            data.alipay_account, data.order_id, data.title, data.desc,
                                            data.amount,
                                            data.return_url);
                                    break;
                                case 3:
                                    FZWxPay wxPay = new FZWxPay();
                                    wxPay.pay(data.wx_app_id, data.wx_mch_account,
                                            data.prepay_id, data.nonce_str,
                                            data.sign, data.timestamp);
                                    break;
                                case 0:
                                    //余额支付,支付成功
                                    view.onPaySuccess();
                                    break;
                            }
                        } else {
                            view.showPayError(tollPlanOrderInfoFZResponse.msg);
                        }
                    }
                }));
    }
}
