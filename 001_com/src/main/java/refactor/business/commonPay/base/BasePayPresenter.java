/*
 * Drives a course payment screen. On subscribe it chains requests that load the payment methods,
 * query the Android Pay status when that method is offered, read the account balance and fetch the
 * subclass's own detail, which the subclass turns into a PayDetail for the view. The chosen method
 * and the computed amount go to createPayOrder. The returned order is handed to Alipay, WeChat Pay
 * or UnionPay, or for balance payments it is shown as paid at once. Results come back through the
 * EventBus pay event, the Alipay callback and the contract's onSuccess, onError and onCancel, and
 * most of them report to the view and send an analytics event built from the shared trackParams
 * map.
 */
package refactor.business.commonPay.base;

import android.content.Intent;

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

import refactor.business.commonPay.CommonPayModel;
import refactor.business.event.FZEventPayResult;
import refactor.business.me.model.bean.FZVipPayOrder;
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
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 课程支付界面基类
 * 持有{@link PayDetail}对象
 */
public abstract class BasePayPresenter<D> extends FZBasePresenter implements BasePayContract.Presenter {
    /**
     * Given by the second constructor or replaced when the detail request succeeds; getPayAmount
     * and isBalanceEnough dereference it, so it must be set before they are called.
     */
    protected PayDetail payDetail;
    protected CommonPayModel model;
    protected String courseId;// 购买课程id
    /**
     * Available account balance from the account request, compared with the rounded pay amount in
     * isBalanceEnough.
     */
    protected float balance;// 余额
    protected BasePayContract.View view;
    /**
     * Server list of payment methods, pruned in place by filterPayWays before it reaches the view.
     */
    protected List<PayWay> payWays;
    protected FZVipPayOrder vipPayOrder;// 服务端返回的订单信息
    /**
     * Analytics properties gathered over the screen's life; keys put during loading and selection
     * are still present when trackPayResult sends the result event, and a later put replaces the
     * value for the same key.
     */
    protected Map<String, Object> trackParams = new HashMap<>();

    public BasePayPresenter(BasePayContract.View view, CommonPayModel model, String courseId) {
        init(view, model, courseId);
    }

    /**
     * Uses the detail's id as courseId, so payDetail must not be null here.
     */
    public BasePayPresenter(BasePayContract.View view, CommonPayModel model, PayDetail payDetail) {
        this.payDetail = payDetail;
        init(view, model, payDetail.getId());
    }

    /**
     * Registers on EventBus, so from construction on, onPayEvent receives every posted
     * FZEventPayResult until unsubscribe unregisters it.
     */
    private void init(BasePayContract.View v, CommonPayModel model, String courseId) {
        this.view = v;
        this.model = model;
        this.courseId = courseId;
        view.setPresenter(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadData();
    }

    /**
     * 依次加载支付方式、账户余额和支付详情
     */
    @Override
    public void loadData() {
        super.loadData();
        // A guest login gets the login prompt and no request is made.
        if (FZLoginManager.getInstance().checkGuestLogin()) {
            view.showLogin();
            return;
        } else {
            view.showLoading();
            // Each flatMap starts only after the step before it emits, so the order is always pay
            // ways, Android Pay status, account, then detail.
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getPayWays().flatMap(new Func1<FZResponse<List<PayWay>>, Observable<UPay.AndroidPay>>() {// 获取支付方式列表

                @Override
                public Observable<UPay.AndroidPay> call(FZResponse<List<PayWay>> response) {
                    payWays = response.data;
                    boolean isHasAndPay = false;
                    for (PayWay pay : payWays) {
                        // Only an entry whose gateway is exactly "androidPay" triggers the device
                        // status query.
                        if (null != pay.gateway && pay.gateway.equals("androidPay")) {// 若存在安卓支付查询安卓支付状态
                            isHasAndPay = true;
                            break;
                        }
                    }
                    if (isHasAndPay) {
                        // The status query is subscribed on the main thread because it uses the
                        // activity, and the rest of the chain continues on an io thread.
                        return UPay.querySePay(view.getActivity()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io());
                    }
                    // Emitting a null status keeps the chain going; filterPayWays then treats
                    // Android Pay as unavailable.
                    return Observable.just((UPay.AndroidPay) null);
                }
            }).flatMap(new Func1<UPay.AndroidPay, Observable<FZResponse<FZAccountBean>>>() {// 获取个人账户信息

                @Override
                public Observable<FZResponse<FZAccountBean>> call(UPay.AndroidPay androidPay) {
                    // Must be stored before filtering, because filterPayWays reads this field
                    // rather than a parameter.
                    BasePayPresenter.this.androidPay = androidPay;
                    filterPayWays(payWays);
                    return model.getAccount();
                }
            }).flatMap(new Func1<FZResponse<FZAccountBean>, Observable<?>>() {

                @Override
                public Observable<?> call(FZResponse<FZAccountBean> account) {
                    balance = account.data.available;
                    // The subclass request decides the type D that reaches the subscriber below.
                    return requestPayDetail();
                }
            }), new FZNetBaseSubscriber<FZResponse<D>>() {

                @Override
                public void showMiniToastDialog(FZResponse<D> response) {
                    super.showMiniToastDialog(response);
                    // With no payment methods left the screen shows an error instead of the
                    // detail.
                    if (FZUtils.isNotEmpty(payWays)) {// 查询成功
                        payDetail = toPayDetail(response.data);
                        view.showPayDetail(payDetail, balance, payWays);
                        if (payDetail.getCoupon() != null) {
                            view.showCoupon(payDetail.getCoupon());
                        }
                    } else {
                        view.showError();
                    }
                    // 埋点
                    putTrackParam("course_name", payDetail.getTitle() + "");
                    putTrackParam("course_id", payDetail.getId() + "");
                }

                @Override
                public void showToast(String msg) {
                    // Any failure message during loading is treated as a load error for the whole
                    // screen.
                    super.showToast(msg);
                    view.showError();
                }
            }));
        }
    }

    /**
     * 从返回的数据{@link D}中组{@link PayDetail}
     */
    public abstract PayDetail toPayDetail(D data);

    /**
     * 获取支付详情
     */
    public abstract Observable<FZResponse<D>> requestPayDetail();

    /**
     * 埋点用的课程分类
     */
    public abstract String getCourseClassify();

    /**
     * 支付结果埋点的事件名
     */
    public String getTrackEventName() {
        return "purchase_course";
    }

    /**
     * Delivered on the main thread; code 1 means success, and any other code hides progress, shows
     * the event's message and tracks that message as the failure cause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            if (event.code == 1) {
                showPaySuccess();
                trackPayResult("\u6210\u529f", true);// 开通成功触发埋点
            } else {
                view.hideProgress();
                view.showToast(event.message);
                trackPayResult(event.message, false);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Pairs with the register call in init; without it the presenter keeps receiving pay
        // events after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    /**
     * Null when no androidPay method was listed or its status query gave nothing; createPayOrder
     * then receives "" as the type.
     */
    protected UPay.AndroidPay androidPay;// 安卓支付状态

    /**
     * 安卓支付不可用时移除该支付方式，可用时使用其名称
     */
    private void filterPayWays(List<PayWay> res) {
        Iterator<PayWay> iterator = res.iterator();
        while (iterator.hasNext()) {
            PayWay payWay = iterator.next();
            if (null != payWay.gateway && payWay.gateway.equals("androidPay")) {
                if (null != androidPay) {
                    payWay.name = androidPay.name;
                    continue;
                }
                iterator.remove();
            }
        }
    }

    @Override
    public float getPayAmount() {
        boolean isVip = FZLoginManager.getInstance().getUser().isVip();
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected) {
            if (isVip) {
                if (payDetail.getDiscount() == 0)
                    return payDetail.getCoupon().couponMoney(payDetail.getAmount());
                else
                    return payDetail.getCoupon().couponMoney(payDetail.getDiscount());
            } else {
                return payDetail.getCoupon().couponMoney(payDetail.getAmount());
            }
        } else if (isVip) {
            if (payDetail.getDiscount() == 0) return payDetail.getAmount();
            else
                return payDetail.getDiscount();
        } else {
            return payDetail.getAmount();
        }
    }

    @Override
    public boolean isBalanceEnough() {
        // The float is rounded to two decimals before comparing. Example: 19.9f is stored as
        // 19.8999996..., which rounds to 19.90, so a balance of 19.9f counts as enough.
        BigDecimal bigDecimal = new BigDecimal(getPayAmount()).setScale(2, RoundingMode.HALF_DOWN);
        return balance >= bigDecimal.floatValue();
    }

    @Override
    public PayDetail getPayDetail() {
        return payDetail;
    }

    /**
     * 创建支付订单
     */
    public abstract Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float realAmount, String gateway, String type);

    /**
     * Hook run with each non-null order before it is dispatched; it does nothing here.
     */
    public void onPayOrderReceived(FZVipPayOrder payOrder) {

    }

    @Override
    public void selectPayWay(final PayWayItem item) {
        // The item is stored before the early return, so result tracking uses the last selection
        // even when no order is made; a zero or negative amount or a null item stops here.
        final float payAmount = getPayAmount();
        payWayItem = item;
        if (payAmount <= 0 || null == item) {
            return;
        }

        // 埋点
        putTrackParam("actual_payment_price_new2", payAmount);
        putTrackParam("course_classify", getCourseClassify());
        FZSensorsTrack.trackEventFromMap("purchase_course_click", trackParams);// 购买

        // Type 0 is the balance payment, which has its own progress display.
        if (item.getType() == 0) {
            view.showBalancePayProgress();
        } else {
            view.showProgress();// 这里要显示请求dialog
        }

        subscriptions.add(FZNetBaseSubscription.subscribe(createPayOrder(item.getType(), payAmount, item.getGateway(), null == androidPay ? "" : androidPay.type), new FZNetBaseSubscriber<FZResponse<FZVipPayOrder>>() {

            @Override
            public void showMiniToastDialog(FZResponse<FZVipPayOrder> response) {
                super.showMiniToastDialog(response);

                final FZVipPayOrder payOrder = response.data;
                // Kept even when null, so getVipPayOrder reports the latest response.
                vipPayOrder = response.data;
                if (null != payOrder) {
                    onPayOrderReceived(payOrder);

                    // 1：支付宝 3：微信 13：银联 0：直接完成
                    switch (item.getType()) {
                        case 1:
                            new FZAliPay().pay2(view.getActivity(), aliPayCallBack, payOrder.alipay_private_key, payOrder.alipay_pid, payOrder.alipay_account, payOrder.order_id, payOrder.title, payOrder.desc, payOrder.amount, payOrder.return_url);
                            break;
                        case 3:
                            new FZWxPay().pay(payOrder.wx_app_id, payOrder.wx_mch_account, payOrder.prepay_id, payOrder.nonce_str, payOrder.sign, payOrder.timestamp);
                            break;
                        case 13:
                            UPay.startPayActivity(view.getActivity(), new Gson().toJson(payOrder.OrderInfo));
                            break;
                        case 0:
                            showPaySuccess();
                            trackPayResult("\u6210\u529f", true);// 开通成功触发埋点
                            break;
                        default:
                            break;
                    }
                    // Progress is hidden as soon as a third-party flow is launched; its outcome
                    // arrives later through the callbacks or the pay event.
                    view.hideProgress();
                } else {
                    view.showError();
                    trackPayResult("vipPayOrder is null", false);// 开通失败触发埋点
                }
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                view.hideProgress();
                // Server failure messages are passed to the onOrderError hook so subclasses can
                // react.
                onOrderError(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // Network failures are tracked with a fixed cause rather than the exception text.
                trackPayResult("net error", false);// 开通失败触发埋点
            }
        }));
    }

    /**
     * 订单失败
     */
    public void onOrderError(String msg) {

    }

    /**
     * Single success path used by every result route, so a subclass can override it once.
     */
    public void showPaySuccess() {
        view.showPaySuccess();
    }

    /**
     * Set by selectPayWay and read by trackPayResult for the payment method name.
     */
    protected PayWayItem payWayItem;

    /**
     * Result code 1 is success; any other code hides progress and tracks the message as the
     * failure cause.
     */
    private FZAliPay.FZAliPayCallBack aliPayCallBack = new FZAliPay.FZAliPayCallBack() {// 支付宝

        @Override
        public void onAliPayResult(int resultCode, String message) {
            view.showToast(message);
            if (resultCode == 1) {
                showPaySuccess();
                trackPayResult("\u6210\u529f", true);// 开通成功触发埋点
            } else {
                view.hideProgress();
                view.showToast(message);
                trackPayResult(message, false);// 开通失败触发埋点
            }
        }
    };

    /**
     * These contract callbacks report the outcome of a payment started elsewhere; only success and
     * error send a tracking event.
     */
    @Override
    public void onCancel() {
        view.showPayCancel();
    }

    @Override
    public void onSuccess() {
        showPaySuccess();
        trackPayResult("\u6210\u529f", true);// 开通成功触发埋点
    }

    @Override
    public void onError(String msg) {
        view.showPayError(msg);
        trackPayResult(msg, false);// 开通失败触发埋点
    }

    /**
     * 触发开通结果埋点
     */
    public void trackPayResult(String result, boolean isSuccess) {
        // Any exception here, such as from a null payWayItem or user, is swallowed so that
        // tracking cannot break the payment flow.
        try {
            putTrackParam("is_success", isSuccess);
            putTrackParam("cause_of_failure", result + "");
            putTrackParam("payment_method", payWayItem.getPayWayName());
            putTrackParam("is_vip", (FZLoginManager.getInstance().getUser().is_vip > 0) + "");
            FZSensorsTrack.trackEventFromMap(getTrackEventName(), trackParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Recreates the map if it was set to null, so callers never need to check it.
     */
    public void putTrackParam(String key, Object obj) {
        if (null == trackParams) {
            trackParams = new HashMap<>();
        }
        trackParams.put(key, obj);
    }

    /**
     * Latest order response, null before any order was requested.
     */
    public FZVipPayOrder getVipPayOrder() {
        return vipPayOrder;
    }
}
