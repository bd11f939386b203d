/*
 * Loads the plan purchase screen, places orders and relays payment results to the view. subscribe
 * runs one chained request: pay ways, then the device's UPay.AndroidPay when a pay way uses the
 * androidPay gateway, then the account, then the plan package. Only after that chain finishes do
 * mPayWayList, mAccountBean and mPriceList hold data, so pay, getDiscount and isBalanceEnough
 * depend on it. The chosen plan is the one entry of mPriceList flagged isSelected, and pricing
 * uses whatever coupon setSelectedCoupon stored. Results arrive through the FZAliPay callback,
 * FZEventPayResult events on the EventBus, and the contract's onSuccess, onFail and onCancel;
 * every route except onCancel passes mTrack to the view.
 */
package refactor.business.tvLive.buy;

import android.text.TextUtils;

import com.fz.module.viparea.utils.ListUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.base.PayWayItem;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.event.FZEventPayResult;
import refactor.business.pay.FZAccountBean;
import refactor.business.pay.FZStrateBean;
import refactor.business.tvLive.LiveTvModel;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.pay.FZAliPay;
import refactor.thirdParty.pay.FZWxPay;
import refactor.thirdParty.pay.UPay;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveTvBuyPresenter extends FZBasePresenter implements LiveTvBuyContract.Presenter {
    private LiveTvBuyContract.View mView;
    private LiveTvModel mModel;
    /**
     * Tracking attributes shared by every payment outcome: the entrance is set once here, and
     * purchase_type, qulive_purchase_price and is_vip are overwritten on each pay call.
     */
    private Map<String, Object> mTrack = new HashMap<>();

    private FZAccountBean mAccountBean;
    /**
     * Filled by the first step of subscribe, then pruned in place by initPayWay before the view
     * gets it.
     */
    private List<PayWay> mPayWayList;
    private List<LiveTvBuyPrice> mPriceList;
    private List<FZCoupon> mCouponList;
    /**
     * Coupon applied to the price and to the order; setSelectedCoupon is its only writer, so it
     * stays null until that is called.
     */
    private FZCoupon mSelectedCoupon;
    private LiveVipInfo mLiveVipInfo;
    private String mIntroduce;
    /**
     * Optional preset user coupon id; when non-empty it picks the default plan in
     * setSelectedDefCoupon and narrows the match in getCouponWithId.
     */
    private String mCouponId;
    /**
     * Null when no pay way uses the androidPay gateway or the device returned none; its type goes
     * into orders, otherwise an empty string is sent.
     */
    private UPay.AndroidPay mAndroidPay;

    LiveTvBuyPresenter(LiveTvBuyContract.View view, LiveTvModel model, LiveVipInfo liveVipInfo, String uTrackEntrance) {
        mView = view;
        mView.setPresenter(this);
        mModel = model;
        mLiveVipInfo = liveVipInfo;
        mTrack.put("qulive_purchase_entrance", uTrackEntrance);
        // Registration for FZEventPayResult; unsubscribe is the only place it is undone, so the
        // two must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each step stores its response in a field before starting the next request, so the final
        // subscriber can read the pay ways and the account as well as the package.
        subscriptions.add(FZNetBaseSubscription.subscribe(mModel.getPayWays().flatMap(new Func1<FZResponse<List<PayWay>>, Observable<UPay.AndroidPay>>() {
                @Override
                public Observable<UPay.AndroidPay> call(FZResponse<List<PayWay>> payWayResponse) {
                    mPayWayList = payWayResponse.data;
                    boolean isHasAndroidPay = false;
                    for (PayWay payWay : payWayResponse.data) {
                        if (payWay.gateway != null && payWay.gateway.equals("androidPay")) {
                            isHasAndroidPay = true;
                            break;
                        }
                    }
                    if (isHasAndroidPay) {
                        // Subscribed on the main thread with the view's activity; observeOn moves
                        // the following getAccount step back to an io thread.
                        return UPay.getAndroidPay(mView.getActivity()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
                    }
                    // Emits null rather than completing empty, so the chain still reaches
                    // getAccount and initPayWay drops the androidPay entry.
                    return Observable.just((UPay.AndroidPay) null);
                }
            }).flatMap(new Func1<UPay.AndroidPay, Observable<FZResponse<FZAccountBean>>>() {
                @Override
                public Observable<FZResponse<FZAccountBean>> call(UPay.AndroidPay androidPay) {
                    mAndroidPay = androidPay;
                    // Must run after mAndroidPay is assigned, because initPayWay renames or
                    // removes the androidPay entry based on it.
                    initPayWay(mPayWayList);
                    return mModel.getAccount();
                }
            }).flatMap(new Func1<FZResponse<FZAccountBean>, Observable<?>>() {
                @Override
                public Observable<?> call(FZResponse<FZAccountBean> accountResponse) {
                    mAccountBean = accountResponse.data;
                    return mModel.getBuyPackage();
                }
            }),
                new FZNetBaseSubscriber<FZResponse<LiveTvBuyPackage>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<LiveTvBuyPackage> response) {
                        super.onSuccess(response);
                        // Both the pay ways and the plans must be non-empty; otherwise the view
                        // shows an error instead of the plans.
                        if (FZUtils.isNotEmpty(mPayWayList) && FZUtils.isNotEmpty(response.data.list)) {
                            mIntroduce = response.data.introduce;
                            mPriceList = response.data.list;
                            mCouponList = response.data.coupon;
                            // Default plan priority: the plan matched by the preset coupon id,
                            // then the first plan with choose == 1, then the first plan. Example:
                            // no mCouponId and choose flags 0, 1, 1 selects the second plan.
                            LiveTvBuyPrice buyPrice = setSelectedDefCoupon();
                            if (buyPrice == null) {
                                for (LiveTvBuyPrice price : mPriceList) {
                                    if (price.isChoose()) {
                                        price.isSelected = true;
                                        buyPrice = price;
                                        break;
                                    }
                                }
                            }
                            if (buyPrice == null) {
                                buyPrice = mPriceList.get(0);
                                buyPrice.isSelected = true;
                            }
                            // getCoupon only returns a suggestion for display; it does not change
                            // mSelectedCoupon.
                            mView.showCoupon(getCoupon(buyPrice));
                            mView.showPriceList(response.data.list);
                            mView.showBalance(mAccountBean.available);
                            mView.showPayWays(mPayWayList);
                            // getDiscount applies whatever mSelectedCoupon holds, which on a first
                            // load is null.
                            mView.showBalanceEnough(isBalanceEnough(getDiscount()));
                            startDownCount();
                        } else {
                            mView.showError();
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        super.onFail(msg);
                        mView.showError();
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    // Counts down the seconds left until the vip offer expires
    private void startDownCount() {
        // Remaining seconds are libu_vip_endtime plus expire_day days of 86400 s, minus now.
        // Example: end time 1000, expire_day 2 and now 50000 give 1000 + 172800 − 50000 = 123800.
        // No countdown starts when the result is zero or negative.
        long endTime = mLiveVipInfo.libu_vip_endtime + (mLiveVipInfo.expire_day * 24 * 3600) - FZTimeUtils.currentSeconds();
        if (endTime > 0) {
            subscriptions.add(FZUtils.countDown((int) endTime)
                    .b(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            mView.countDownFinish();
                            // The whole load in subscribe runs again, so the view gets fresh plans
                            // and a new countdown.
                            subscribe();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Each tick passes the formatted remaining seconds together with the
                            // purchase flag from the vip info.
                            mView.showCountDown(FZTimeUtils.formatCountDown(aLong), mLiveVipInfo.isBuy());
                        }
                    })
            );
        }
    }

    @Override
    public void pay(final PayWayItem payWay) {
        if (payWay == null) {
            return;
        }
        LiveTvBuyPrice price = getSelectedPrice();
        String purchaseType = "";
        // Maps the pay type to its tracking label; types 1, 13, 3 and 0 have labels, and any other
        // type leaves it empty.
        switch (payWay.getPayType()) {
            case 1:
                purchaseType = "支付宝";
                break;
            case 13:
                purchaseType = "云闪付";
                break;
            case 3:
                purchaseType = "微信";
                break;
            case 0:
                purchaseType = "余额";
                break;
            default:
                break;
        }

        // Also returns when no plan is selected; getSelectedPrice itself needs mPriceList loaded
        // by subscribe.
        if (price == null) return;

        mTrack.put("purchase_type", purchaseType);
        mTrack.put("qulive_purchase_price", price.desc);
        mTrack.put("is_vip", !mLiveVipInfo.isVipEnd());
        // Type 0 is the balance payment and gets its own progress indicator.
        if (payWay.getPayType() == 0) {
            mView.showBalanceProgress();
        } else {
            mView.showProgress();
        }
        // The order carries the plan id, the price after the coupon from getDiscount, the plan
        // days, the pay type, the selected coupon's user_coupon_id or "", the gateway, and the
        // UPay.AndroidPay type or "".
        subscriptions.add(FZNetBaseSubscription
                .subscribe(mModel.createPayOrder(price.id,
                        getDiscount(), price.days,
                        payWay.getPayType(), mSelectedCoupon != null ? mSelectedCoupon.user_coupon_id : "",
                        payWay.getGateway(), mAndroidPay == null ? "" : mAndroidPay.type),
                        new FZNetBaseSubscriber<FZResponse<FZStrateBean>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZStrateBean> fzResponse) {
                        super.onSuccess(fzResponse);
                        mView.hideProgress();
                        FZStrateBean stratBean = fzResponse.data;
                        if (stratBean != null) {
                            // Order data goes to the matching client: type 1 with mAliPayCallBack,
                            // type 13 as Gson JSON of OrderInfo, type 3 with the prepay fields.
                            // Type 0 launches no client and reports success at once.
                            switch (payWay.getPayType()) {
                                case 1:
                                    FZAliPay aliPay = new FZAliPay();
                                    aliPay.pay(mView.getActivity(), mAliPayCallBack,
                                            stratBean.alipay_private_key, stratBean.alipay_pid,
                                            stratBean.alipay_account, stratBean.order_id,
                                            stratBean.title, stratBean.desc, stratBean.amount, stratBean.return_url);
                                    break;
                                case 13:
                                    UPay.pay(mView.getActivity(), new Gson().toJson(stratBean.OrderInfo));
                                    break;
                                case 3:
                                    FZWxPay wxPay = new FZWxPay();
                                    wxPay.pay(stratBean.wx_app_id, stratBean.wx_mch_account, stratBean.prepay_id,
                                            stratBean.nonce_str, stratBean.sign, stratBean.timestamp);
                                    break;
                                case 0:
                                    mView.balancePaySuccess(mTrack);
                                    break;
                                default:
                                    break;
                            }
                        }else{
                            // A response with no data counts as a failed order and is reported
                            // together with mTrack.
                            mView.payFail("获取订单失败", mTrack);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the progress is hidden here; no payFail reaches the view on a
                        // request error.
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public boolean isBalanceEnough(float allMoney) {
        // The float is converted to its exact binary value and then rounded to 2 places. Example:
        // 9.999f is 9.99899959…, which rounds to 10.00, so a balance of 9.99 is not enough.
        // Requires mAccountBean from the load chain.
        BigDecimal bigDecimal = new BigDecimal(allMoney).setScale(2, RoundingMode.HALF_DOWN);
        return mAccountBean.available >= bigDecimal.floatValue();
    }


    @Override
    public String getIntroduce() {
        return mIntroduce;
    }

    private LiveTvBuyPrice getSelectedPrice() {
        // Returns the first flagged plan, or null if none is flagged.
        for (LiveTvBuyPrice price : mPriceList) {
            if (price.isSelected) {
                return price;
            }
        }
        return null;
    }


    @Override
    public float getDiscount() {
        float total;
        LiveTvBuyPrice price = getSelectedPrice();
        if (price != null) {
            if (mSelectedCoupon != null) {
                total = mSelectedCoupon.couponMoney(price.discount);
            } else {
                total = price.discount;
            }
        } else {
            return 0;
        }
        return total;
    }

    @Override
    public FZCoupon getCoupon(LiveTvBuyPrice price) {
        // Priority: when the plan has its own coupon, an empty-tyid coupon also exists and no
        // mCouponId is set, getBigCoupon decides by list order. Otherwise the plan's own coupon
        // wins, then an empty-tyid coupon, else null.
        if (getCouponWithId(price) != null && getCurrencyCoupon() != null &&
                TextUtils.isEmpty(mCouponId) && !ListUtils.isEmpty(mCouponList)) {
            return getBigCoupon(price);
        }
        if (getCouponWithId(price) != null) {
            return getCouponWithId(price);
        }
        if (getCurrencyCoupon() != null) {
            return getCurrencyCoupon();
        }
        return null;
    }

    private FZCoupon getCouponWithId(LiveTvBuyPrice price) {
        if (mCouponList == null || price == null || ListUtils.isEmpty(mCouponList)) {
            return null;
        }
        // With a preset id, both the plan id and user_coupon_id must match; without one, the first
        // coupon whose tyid equals the plan id is returned.
        if (!TextUtils.isEmpty(mCouponId)) {
            for (FZCoupon coupon : mCouponList) {
                if (price.id.equals(coupon.tyid) && coupon.user_coupon_id.equals(mCouponId)) {
                    return coupon;
                }
            }
        } else {
            for (FZCoupon coupon : mCouponList) {
                if (price.id.equals(coupon.tyid)) {
                    return coupon;
                }
            }
        }
        return null;

    }

    private FZCoupon getCurrencyCoupon() {
        // Returns the first coupon with an empty tyid, which getCoupon offers for any plan.
        if (!ListUtils.isEmpty(mCouponList)) {
            for (FZCoupon coupon : mCouponList) {
                if (TextUtils.isEmpty(coupon.tyid)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    private FZCoupon getBigCoupon(LiveTvBuyPrice price) {
        if (mCouponList != null && !ListUtils.isEmpty(mCouponList)) {
            for (FZCoupon coupon : mCouponList) {
                // Takes the first coupon in list order that matches the plan id or has an empty
                // tyid; no amounts are compared.
                if (price.id.equals(coupon.tyid) || TextUtils.isEmpty(coupon.tyid)) {
                    return coupon;
                }
            }
        }
        return null;
    }


    /**
     * Must be set before subscribe for it to affect which plan is selected by default.
     */
    public void setCouponId(String couponId) {
        mCouponId = couponId;
    }

    @Override
    public void setSelectedCoupon(FZCoupon bean) {
        // Changes both the price from getDiscount and the coupon id sent by pay.
        mSelectedCoupon = bean;
    }

    private LiveTvBuyPrice setSelectedDefCoupon() {
        try {
            if (TextUtils.isEmpty(mCouponId) || !FZUtils.isNotEmpty(mCouponList)) {
                return null;
            }
            // Finds the coupon with the preset user_coupon_id, then the plan whose id equals that
            // coupon's tyid, and marks that plan selected.
            for (FZCoupon coupon : mCouponList) {
                if (mCouponId.equals(coupon.user_coupon_id)) {
                    for (LiveTvBuyPrice price : mPriceList) {
                        if (price.id.equals(coupon.tyid)) {
                            price.isSelected = true;
                            return price;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    // The Android Pay entry is only kept when the device provides one
    private void initPayWay(List<PayWay> payWayList) {
        // Iterator.remove lets an entry be dropped during the loop without a
        // ConcurrentModificationException; every entry that is kept gets setIsHide(false).
        Iterator<PayWay> it = payWayList.iterator();
        while (it.hasNext()) {
            PayWay way = it.next();
            way.setIsHide(false);
            if (way.gateway != null && way.gateway.equals("androidPay")) {
                if (mAndroidPay != null) {
                    way.name = mAndroidPay.name;
                } else {
                    it.remove();
                }
            }
        }
    }

    @Subscribe(a = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult payResult) {
        // Code 1 is success, and any other code fails with the event's message; null events are
        // ignored.
        if(payResult != null){
            if(payResult.code == 1){
                mView.paySuccess(mTrack);
            }else{
                mView.payFail(payResult.message, mTrack);
            }
        }
    }


    /**
     * Receives the result of the client launched for pay type 1: it shows the message, then
     * reports success for code 1 and failure otherwise.
     */
    private FZAliPay.FZAliPayCallBack mAliPayCallBack = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onAliPayResult(int code, String msg) {
            mView.showToast(msg);
            if (code == 1) {
                mView.paySuccess(mTrack);
            } else {
                mView.payFail(msg, mTrack);
            }
        }
    };

    @Override
    public void onSuccess() {
        mView.paySuccess(mTrack);
    }

    @Override
    public void onFail(String errorMessage) {
        mView.payFail(errorMessage, mTrack);
    }

    @Override
    public void onCancel() {
    mView.payCancel();
    }

}
