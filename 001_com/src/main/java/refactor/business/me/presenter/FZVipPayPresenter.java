/*
 * Presenter for a VIP purchase screen. On subscribe it runs one chain: it loads the pay ways,
 * probes Android Pay only if the server listed that gateway, checks product status, then loads the
 * package list and pushes balance, pay ways, prices and selection into the view. Coupon,
 * concession and selected-package state live in fields and drive price and balance calculations.
 * pay() creates an order with the current discounts and hands it to the balance, Alipay, WeChat or
 * UPay path. Results arrive through the EventBus handler, the Alipay callback or the
 * onSuccess/onFail/onCancel methods, so the constructor's EventBus registration must be paired
 * with unsubscribe.
 */
package refactor.business.me.presenter;

import android.text.TextUtils;

import com.fz.module.viparea.utils.ListUtils;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
import refactor.business.login.model.FZUser;
import refactor.business.me.contract.FZVipPayContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZProduct;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.me.model.bean.FZVipPayPrice;
import refactor.business.me.model.bean.FZVipUrl;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZListUtils;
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

public class FZVipPayPresenter extends FZBasePresenter implements FZVipPayContract.Presenter {

    protected FZVipPayContract.View mView;
    protected FZMeModel mModel;
    private UPay.AndroidPay mAndroidPay;
    private FZUser mUser;

    /**
     * Coupon applied by getPayPrice and isBalanceEnough when no concession is selected; it is only
     * assigned through setSelCoupon.
     */
    private FZCoupon mSelCoupon;
    /**
     * Package chosen at the moment pay() was called, kept for getPayPackgeInfo.
     */
    private FZVipPayPrice mPayPackageInfo;
    /**
     * Loaded from the package response; the setSelectedBy methods change the selection flags of
     * its entries in place.
     */
    private List<FZVipPayPrice> mVipPayPriceList;
    private List<FZCoupon> mCouponList;
    /**
     * When non-empty, it decides the initial selection and limits getCouponWithId to the coupon
     * with this user_coupon_id; set it before subscribe.
     */
    private String mCouponId;
    /**
     * Used for the initial selection only when no coupon id is set; setSelectedByCouponId
     * overwrites it from the concession list.
     */
    private String mPackageId;
    private String mHelpUrl;
    private String mAgreementUrl;
    private float mMyBalance;
    private String mMoonUrl;
    /**
     * Starts true; after a successful product check it stays true only if the product list is
     * empty.
     */
    private boolean mIsCanMoon = true;
    /**
     * True only when the package response has channel 2; it gates refreshUser.
     */
    private boolean mIsYiDongMoon;
    /**
     * Captured once at construction so refreshUser can detect a changed end time.
     */
    private String mSVipEndTime;

    /**
     * The concession fields are filled only from the first coupon_list entry in
     * setSelectedByCouponId.
     */
    private float mConcessionAmount;
    private boolean mIsConcessionSelected;
    private String mConcessionId;
    private boolean mHasConcession;

    /**
     * Starts as an empty list so the loops over it never see null; the first stage of the chain
     * replaces it with the server list.
     */
    private List<PayWay> mPayWayList = new ArrayList<>();
    private String mJumpFrom;
    private int mBuy_history_number;

    public FZVipPayPresenter(FZVipPayContract.View view, FZMeModel model) {
        // The logged-in user is dereferenced right away, so construction requires a non-null
        // FZUser with svip_endtime set.
        mView = FZUtils.a(view);
        mModel = FZUtils.a(model);
        mView.c_(this);
        // Registration here must be undone in unsubscribe, or the bus keeps a reference to this
        // presenter after the screen is gone.
        EventBus.getDefault().register(this);
        mUser = FZLoginManager.a().b();
        mSVipEndTime = mUser.svip_endtime;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each b() step's function receives the previous stage's result and returns the next
        // Observable, so the four requests run strictly one after another.
        subscriptions.a(FZNetBaseSubscription.a(
                mModel.p().b(new Func1<FZResponse<List<PayWay>>, Observable<UPay.AndroidPay>>() {
                    @Override
                    public Observable<UPay.AndroidPay> call(FZResponse<List<PayWay>> payWayPublic) {
                        // The list is stored before probing because the next stage's initPayWay
                        // filters this same list; payWayPublic.data must be non-null for the loop
                        // below.
                        mPayWayList = payWayPublic.data;
                        boolean hasAndroidPay = false;
                        for (PayWay way : payWayPublic.data) {
                            if (way.gateway != null && way.gateway.equals("androidPay")) {
                                hasAndroidPay = true;
                                break;
                            }
                        }
                        // The device is probed only when the server offered the androidPay
                        // gateway; otherwise null is emitted so the chain still continues.
                        if (hasAndroidPay) {
                            return UPay.a(mView.f())
                                    .b(AndroidSchedulers.a()).a(Schedulers.io());
                        }
                        return Observable.just((UPay.AndroidPay) null);
                    }
                }).b(new Func1<UPay.AndroidPay, Observable<FZResponse<FZVipUrl>>>() {
                    @Override
                    public Observable<FZResponse<FZVipUrl>> call(UPay.AndroidPay androidPay) {
                        // mAndroidPay must be set before initPayWay, which renames or removes the
                        // androidPay entry depending on it.
                        mAndroidPay = androidPay;
                        initPayWay(mPayWayList);
                        return mModel.j();
                    }
                }).b(new Func1<FZResponse<FZVipUrl>, Observable<FZResponse<FZVipPackage>>>() {
                    @Override
                    public Observable<FZResponse<FZVipPackage>> call(FZResponse<FZVipUrl> res) {
                        // Any status other than 1 turns into an error with an empty message, and
                        // the package request is never made.
                        if (res.status == 1) {
                            List<FZProduct> products = res.data.products;
                            // products must be non-null; for example two returned products make
                            // mIsCanMoon false.
                            mIsCanMoon = products.isEmpty();
                        } else {
                            return Observable.error(new Throwable(""));
                        }
                        return getVipPackage();
                    }
                })
        , new FZNetBaseSubscriber<FZResponse<FZVipPackage>>() {
            @Override
            public void a(FZResponse<FZVipPackage> res) {
                super.a(res);
                // The view is filled only when FZUtils.a accepts the pay way list, the package is
                // non-null and FZUtils.a accepts the price list; every other path ends in the
                // view's no-argument a(), as the error callback also does.
                if (FZUtils.a(mPayWayList)) {
                    FZVipPackage pkg = res.data;
                    if (pkg != null) {
                        mBuy_history_number = pkg.buy_history_number;
                        mHelpUrl = pkg.help_url;
                        mAgreementUrl = pkg.agreement_url;
                        mVipPayPriceList = pkg.package_list;
                        mCouponList = pkg.coupon;
                        mMoonUrl = pkg.month_url;
                        mMyBalance = pkg.balance;
                        mIsYiDongMoon = pkg.channel == 2;
                        if (FZUtils.a(mVipPayPriceList)) {
                            // A coupon id takes priority over a package id; with neither, the
                            // selection flags stay as the server sent them.
                            if (!TextUtils.isEmpty(mCouponId)) {
                                setSelectedByCouponId(res.data, mCouponId);
                            } else if (!TextUtils.isEmpty(mPackageId)){
                                setSelectedByPackageId(mPackageId);
                            }
                            mView.a(mMyBalance);
                            mView.a(pkg.banner_url);
                            mView.b(mPayWayList);
                            // The selection must be applied first, because this check uses the
                            // first selected package's price, or 0 if none is selected, after the
                            // discount.
                            mView.a(isBalanceEnough(getPayPrice(getSelectPrice())));
                            mView.a(mVipPayPriceList);

                            // mJumpFrom is null here unless setJumpFrom was called before
                            // subscribe.
                            Map<String, Object> params = new HashMap<>();
                            params.put("membership_purchasepage_source", mJumpFrom);
                            params.put("member_payment_type", getSelectPayWayName(mPayWayList));
                            params.put("member_opening_type", getOpenType(res.data));
                            mView.a(params);
                        } else {
                            mView.a();
                        }
                    } else {
                        mView.a();
                    }
                } else {
                    mView.a();
                }
            }

            @Override
            public void a(String str) {
                super.a(str);
                mView.a();
            }
        }));
    }

    /**
     * Returns the ordinary label only for a non-VIP whose vip_endtime is null or "0"; a VIP, or a
     * non-VIP with any other end time such as a past date, gets the renewal label.
     */
    protected String getOpenType(FZVipPackage pkg) {
        boolean isVip = pkg.isVip();
        String vipTime = pkg.vip_endtime;
        if (isVip) {
            return "续费";
        } else if (vipTime == null || "0".equals(vipTime)) {
            return "普通";
        } else {
            return "续费";
        }
    }

    /**
     * Only the first default pay way of type 0, 1 or 3 yields a label; a default of another type,
     * such as 13, is skipped, and "" is returned when nothing matches.
     */
    private String getSelectPayWayName(List<PayWay> payWayList) {
        for (PayWay payWay : payWayList) {
            if (payWay.isDefault()) {
                switch (payWay.type) {
                    case 0:
                        return "余额";
                    case 1:
                        return "支付宝";
                    case 3:
                        return "微信";
                }
            }
        }

        return "";
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getHelpUrl() {
        return mHelpUrl;
    }

    @Override
    public String getAgreementUrl() {
        return mAgreementUrl;
    }

    @Override
    public String getMoonUrl() {
        return mMoonUrl;
    }

    @Override
    public void pay(final PayWayItem payWayItem, int position) {
        if (payWayItem != null) {
            // Type 0 and every other type each trigger their own view call before the order
            // request is made.
            if (payWayItem.a() == 0) {
                mView.e();
            } else {
                mView.aR_();
            }

            mPayPackageInfo = mVipPayPriceList.get(position);

            if (mPayPackageInfo != null) {
                String couponId = null;
                // 未选择优待金，且选择了优惠券
                if (!mIsConcessionSelected && mSelCoupon != null) {
                    couponId = mSelCoupon.user_coupon_id;
                }
                subscriptions.a(FZNetBaseSubscription.a(
                        mModel.a(getPayPrice(mPayPackageInfo.getPayPriceFloat()),
                                payWayItem.a(), mPayPackageInfo.id, mPayPackageInfo.days,
                                mIsConcessionSelected ? mConcessionId : null,
                                couponId, payWayItem.b(), mAndroidPay == null ? "" : mAndroidPay.type),
                        new FZNetBaseSubscriber<FZResponse<FZVipPayOrder>>() {
                            @Override
                            public void a(FZResponse<FZVipPayOrder> res) {
                                super.a(res);
                                FZVipPayOrder data = res.data;
                                // With order data, the view's i() is called, then the flow is
                                // dispatched by payWayItem.a(): 0 calls the view's d(), 1 and 3
                                // hand the order fields to the Alipay and WeChat classes, and 13
                                // passes OrderInfo to UPay. Any other type gets nothing beyond
                                // i().
                                if (data != null) {
                                    mView.i();
                                    switch (payWayItem.a()) {
                                        case 0:
                                            mView.d();
                                            break;
                                        case 1:
                                            FZAliPay aliPay = new FZAliPay();
                                            // The Alipay outcome comes back through
                                            // mAliPayCallBack, not through this subscriber.
                                            aliPay.a(mView.f(), mAliPayCallBack, data.alipay_private_key, data.alipay_pid,
                                                    data.alipay_account,data.order_id,data.title,data.desc,
                                                    data.amount, data.return_url);
                                            break;
                                        case 3:
                                            FZWxPay wxPay = new FZWxPay();
                                            wxPay.a(data.wx_app_id, data.wx_mch_account, data.prepay_id,
                                                    data.nonce_str, data.sign, data.timestamp);
                                            break;
                                        case 13:
                                            // Gson serializes OrderInfo into a JSON string for
                                            // UPay.
                                            UPay.a(mView.f(), new Gson().toJson(data.OrderInfo));
                                            break;
                                    }
                                } else {
                                    mView.b("获取订单失败");
                                }
                            }

                            @Override
                            public void a(String str) {
                                super.a(str);
                                mView.b(str);
                            }
                        }));
            }
        }
    }

    /**
     * Protected so a subclass can change the package request; it is called only from the third
     * stage of the subscribe chain.
     */
    protected Observable<FZResponse<FZVipPackage>> getVipPackage() {
        return mModel.a(FZAndroidUtils.f(mView.f()));
    }

    @Override
    public FZCoupon getCoupon(int position) {
        if (getCouponWithId(position) != null && getCurrencyCoupon() != null && TextUtils.isEmpty(mCouponId) && !ListUtils.a(mCouponList)) {
            return getBigCoupon(position);
        } else if (getCouponWithId(position) != null) {
            return getCouponWithId(position);
        } else if (getCurrencyCoupon() != null) {
            return getCurrencyCoupon();
        } else {
            return null;
        }
    }

    /**
     * With mCouponId set, a coupon must match both the package id and that user_coupon_id; without
     * it, the first coupon whose tyid equals the package id wins. Both ids compared must be
     * non-null.
     */
    private FZCoupon getCouponWithId(int position) {
        if (mCouponList != null && !ListUtils.a(mCouponList)) {
            FZVipPayPrice fzVipPayPrice = mVipPayPriceList.get(position);
            if (!TextUtils.isEmpty(mCouponId)) {
                for (FZCoupon coupon : mCouponList) {
                    if (fzVipPayPrice.id.equals(coupon.tyid) && coupon.user_coupon_id.equals(mCouponId)) {
                        return coupon;
                    }
                }
            } else {
                for (FZCoupon coupon : mCouponList) {
                    if (fzVipPayPrice.id.equals(coupon.tyid)) {
                        return coupon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A general coupon is the first one whose tyid is empty, so it applies to any package.
     */
    private FZCoupon getCurrencyCoupon() {
        if (!ListUtils.a(mCouponList)) {
            for (FZCoupon coupon : mCouponList) {
                if (TextUtils.isEmpty(coupon.tyid)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first coupon in list order that is either for this package or general, so list
     * order decides between them.
     */
    private FZCoupon getBigCoupon(int position) {
        if (mCouponList != null && !ListUtils.a(mCouponList)) {
            FZVipPayPrice fzVipPayPrice = mVipPayPriceList.get(position);
            for (FZCoupon coupon : mCouponList) {
                if (fzVipPayPrice.id.equals(coupon.tyid) || TextUtils.isEmpty(coupon.tyid)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isBalanceEnough(float price) {
        if (mIsConcessionSelected) {
            price = price - mConcessionAmount;
        } else if (mSelCoupon != null) {
            price = mSelCoupon.couponMoney(price);
        }

        // new BigDecimal(float) takes the float's exact binary value, so HALF_DOWN rounds that
        // value rather than its decimal text.
        BigDecimal payPrice = new BigDecimal(price).setScale(2, RoundingMode.HALF_DOWN);
        return mMyBalance >= payPrice.floatValue();
    }

    @Override
    public boolean isCanMoon() {
        return mIsCanMoon;
    }

    @Override
    public void refreshUser() {
        // 如果是移动包月用户刷新个人信息
        if (mIsYiDongMoon) {
            subscriptions.a(FZNetBaseSubscription.a(
                    mModel.e(mUser.uid + ""),
                    new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                        @Override
                        public void a(FZResponse<FZPersonSpace> res) {
                            super.a(res);
                            if (!mSVipEndTime.equals(res.data.svip_endtime)) {
                                mView.c();
                            }
                        }

                        @Override
                        public void a(String str) {
                            super.a(str);
                        }
                    }));
        }
    }

    @Override
    public boolean isYiDongMoon() {
        return mIsYiDongMoon;
    }

    @Override
    public int getPriceCount() {
        // Valid only after the package list has loaded.
        return mVipPayPriceList.size();
    }

    @Override
    public boolean isConcessionEnable(String str) {
        return false;
    }

    @Override
    public boolean isConcessionSelected() {
        return false;
    }

    @Override
    public void setIsConcessionSelected(boolean mIsConcessionSelected) {
        this.mIsConcessionSelected = false;
    }

    @Override
    public float getPayPrice(float price) {
        if (mIsConcessionSelected) {
            price = price - mConcessionAmount;
        } else if (mSelCoupon != null) {
            price = mSelCoupon.couponMoney(price);
        }

        return price <= 0 ? 0 : price;
    }

    /**
     * 初始化Android支付
     */
    private void initPayWay(List<PayWay> payWays) {
        // Iterator.remove drops the androidPay entry in place without a
        // ConcurrentModificationException when no Android Pay was probed; otherwise the entry
        // takes the probed name.
        Iterator<PayWay> iterator = payWays.iterator();
        while (iterator.hasNext()) {
            PayWay way = iterator.next();
            if (way.gateway != null && way.gateway.equals("androidPay")) {
                if (mAndroidPay != null) {
                    way.name = mAndroidPay.name;
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Price of the first selected package, or 0 when none is selected or FZUtils.a rejects the
     * list.
     */
    private float getSelectPrice() {
        if (FZUtils.a(mVipPayPriceList)) {
            for (FZVipPayPrice payPrice : mVipPayPriceList) {
                if (payPrice.isSelected()) {
                    return payPrice.getPayPriceFloat();
                }
            }
        }
        return 0;
    }

    @Override
    public int getBuy_history_number() {
        return mBuy_history_number;
    }

    /**
     * Delivered on the main thread; a null event is ignored, an event with a equal to 1 calls the
     * view's c(), and any other event forwards its message b.
     */
    @Subscribe(a = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            if (event.a == 1) {
               mView.c();
            } else {
                mView.b(event.b);
            }
        }
    }

    /**
     * Must be set before subscribe to affect the initial selection.
     */
    public void setCouponId(String couponId) {
        mCouponId = couponId;
    }

    @Override
    public boolean isHasConcession() {
        return mHasConcession;
    }

    /**
     * 获取优惠券
     */
    @Override
    public FZCoupon getSelCoupon() {
        return mSelCoupon;
    }

    @Override
    public void setSelCoupon(FZCoupon coupon) {
        mSelCoupon = coupon;
    }

    @Override
    public FZVipPayPrice getPayPackgeInfo() {
        return mPayPackageInfo;
    }

    @Override
    public String getJumpFrom() {
        return mJumpFrom;
    }

    public void setJumpFrom(String mJumpFrom) {
        this.mJumpFrom = mJumpFrom;
    }

    /**
     * Like the coupon id, it only takes effect when set before subscribe, and a non-empty coupon
     * id overrides it.
     */
    public void setPackageId(String id) {
        mPackageId = id;
    }

    /**
     * Example: ids [a, b, c] with packageId "x" match nothing, so all are cleared and then a is
     * selected. Duplicate matching ids would all be selected. packageId must be non-null, and
     * set() writes back the same object.
     */
    public void setSelectedByPackageId(String packageId) {
        boolean hasSelect = false;
        for (int i = 0; i < mVipPayPriceList.size(); i++) {
            FZVipPayPrice price = mVipPayPriceList.get(i);
            if (packageId.equals(price.id)) {
                hasSelect = true;
                price.setSelected(true);
            } else {
                price.setSelected(false);
            }
            mVipPayPriceList.set(i, price);
        }
        if (!hasSelect && !FZListUtils.a(mVipPayPriceList)) {
            FZVipPayPrice price = mVipPayPriceList.get(0);
            price.setSelected(true);
            mVipPayPriceList.set(0, price);
        }
    }

    /**
     * The first coupon with this user_coupon_id marks each package whose id equals its tyid; a
     * general coupon, whose tyid is empty, leaves every package deselected. hasSelect becomes true
     * whenever FZUtils.a accepts the coupon list, whether or not a coupon matched.
     */
    public void setSelectedByCouponId(FZVipPackage res, String id) {
        boolean hasSelect = false;
        if (FZUtils.a(mCouponList)) {
            for (FZCoupon coupon : mCouponList) {
                if (id.equals(coupon.user_coupon_id)) {
                    for (FZVipPayPrice price : mVipPayPriceList) {
                        if (price.id.equals(coupon.tyid)) {
                            price.setSelected(true);
                        } else {
                            price.setSelected(false);
                        }
                    }
                    break;
                }
            }
            hasSelect = true;
        }
        // The concession comes from the first coupon_list entry. The view receives the
        // server-selected package id only when hasSelect is false, and an empty string otherwise.
        if (FZUtils.a(res.coupon_list)) {
            mConcessionId = res.coupon_list.get(0).coupon_id;
            mPackageId = res.coupon_list.get(0).package_id;
            mConcessionAmount = res.coupon_list.get(0).amount;

            String packageId = "";
            if (!hasSelect) {
                for (FZVipPayPrice price : res.package_list) {
                    if (price.isSelected()) {
                        packageId = price.id;
                        break;
                    }
                }
            }

            mView.a(res.coupon_list, packageId);
            mHasConcession = true;
        }
    }

    @Override
    public void onSuccess() {
        mView.c();
    }

    @Override
    public void onFail(String msg) {
        mView.b(msg);
    }

    @Override
    public void onCancel() {
        mView.b();
    }

    /**
     * The result text is always passed to the view's h() first; only status 1 counts as success,
     * and every other status is reported with resultInfo.
     */
    private FZAliPay.FZAliPayCallBack mAliPayCallBack = new FZAliPay.FZAliPayCallBack() {
        @Override
        public void onAliPayResult(int resultStatus, String resultInfo) {
            mView.h(resultInfo);
            switch (resultStatus) {
                case 1:
                    mView.c();
                    break;
                default:
                    mView.b(resultInfo);
                    break;
            }
        }
    };
}
