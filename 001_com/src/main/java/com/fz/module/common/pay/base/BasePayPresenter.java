/*
 * Runs a payment screen. Subclasses supply five Single requests, and this class runs each on the
 * io scheduler, takes its result on the main thread and passes it to the view. subscribe stores
 * the PayDetail that refreshCoupons, onPayClick and submitOrder later read, so those calls need a
 * loaded detail first. The selected coupon is marked by each Coupon's checked flag, which
 * applyCoupons sets and getSelectedCoupon reads. Every subscription goes into one
 * CompositeDisposable, which unsubscribe disposes.
 */
package com.fz.module.common.pay.base;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.fz.module.common.pay.data.ResponseObserver;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePayPresenter implements BasePayContract.Presenter {

    protected BasePayContract.View view;
    protected BaseSchedulerProvider schedulerProvider;
    protected CompositeDisposable disposables;

    /**
     * Never filled in this class; whichever coupon has its checked flag set counts as the selected
     * one.
     */
    protected List<Coupon> coupons = new ArrayList<>();
    protected List<Privilege> privileges = new ArrayList<>();

    /**
     * Assigned by subscribe only when a non-null detail arrives, so methods that read it assume
     * that has happened.
     */
    protected PayDetail payDetail;
    protected PayOrder payOrder;

    public BasePayPresenter(BasePayContract.View v,
                            BaseSchedulerProvider schedulerProvider) {
        view = v;
        this.schedulerProvider = schedulerProvider;

        view.setPresenter(this);

        disposables = new CompositeDisposable();
    }

    public abstract Single<Response<Float>> requestPayableAmount();
    public abstract Single<Response<PayDetail>> requestPayDetail();
    public abstract Single<Response<PayOrder>> requestOrder();
    public abstract Single<Response<List<Privilege>>> requestPrivileges();
    public abstract Single<Response<PayResult>> requestPayResult();

    @Override
    public void subscribe() {
        view.onPayFailed();

        // The steps in onData run in order: store the detail, pre-select the best coupon,
        // recompute the ticket, then show it. refreshCoupons reads both this.payDetail and the
        // checked flags that applyCoupons sets.
        requestPayDetail().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PayDetail>>() {
                    @Override
                    public void onData(Response<PayDetail> payDetailResponse) {
                        PayDetail payDetail = payDetailResponse.data;

                        if (payDetail != null) {
                            BasePayPresenter.this.payDetail = payDetail;

                            if (FZUtils.isNotEmpty(getCoupons())) {
                                applyCoupons(getCoupons(), payDetail.getDiscountVip(), payDetail.getPrice());
                            }

                            refreshCoupons();

                            view.showPayDetail(payDetail);
                        } else {
                            view.onPaySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.onPaySuccess();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each Disposable here lets unsubscribe cancel the request; every
                        // request below repeats this.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void refreshCoupons() {
        // Both bits stay set unless a coupon is selected while VIP is enabled and the coupon is
        // marked available. In that case only the bit of the larger discount is kept.
        DiscountType discountType = payDetail.getDiscountType();
        // bit 1: VIP discount, bit 2: coupon discount
        discountType.setFlags(3);

        PayDetail.DiscountVip discountVip = payDetail.getDiscountVip();
        PayDetail.DiscountTicket discountTicket = payDetail.getDiscountTicket();

        Coupon selectedCoupon = getSelectedCoupon();

        if (selectedCoupon != null) {
            discountTicket.setApplied(true);

            if (discountVip.isEnabled()) {
                // These values apply the coupon after the VIP deduction and are used only in the
                // not-available branch. Example: price 100 and deduction 10 give amount 90.
                float amount = payDetail.getPrice() - discountVip.getDeduction();
                float value = selectedCoupon.getDiscount(amount);

                // An available coupon is measured against the full price and competes with the VIP
                // deduction instead of stacking. A tie goes to the VIP bit, since the check is >=.
                if (selectedCoupon.isAvailable()) {
                    amount = payDetail.getPrice();
                    value = selectedCoupon.getDiscount(amount);

                    // only the larger of the two discounts applies
                    if (discountVip.getDeduction() >= value) {
                        discountType.setFlags(1);
                    } else {
                        discountType.setFlags(2);
                    }

                    discountTicket.setEnabled(selectedCoupon.isApplicable(payDetail.getPrice()));
                    discountTicket.setDiscount(selectedCoupon.getDiscount(payDetail.getPrice()));
                } else {
                    // Here the coupon stacks on the VIP price, so both its eligibility and its
                    // discount use price minus deduction.
                    discountTicket.setEnabled(selectedCoupon.isApplicable(payDetail.getPrice() - discountVip.getDeduction()));
                    discountTicket.setDiscount(value);
                }
            } else {
                discountTicket.setDiscount(selectedCoupon.getDiscount(payDetail.getPrice()));
                discountTicket.setEnabled(selectedCoupon.isApplicable(payDetail.getPrice()));
            }
        } else {
            // With nothing selected the ticket row is enabled but not applied, and its discount
            // keeps its last value.
            discountTicket.setEnabled(true);
            discountTicket.setApplied(false);
        }
    }

    /**
     * Unchecks every coupon, then checks the applicable one with the highest score. On a tie the
     * earlier coupon keeps the check, and if none applies all stay unchecked. Example: price 100,
     * deduction 10. A non-available coupon worth 20 on 90 scores 30, an available one worth 25 on
     * 100 scores max(10, 25) = 25, so the first wins.
     */
    private void applyCoupons(List<Coupon> coupons,
                              PayDetail.DiscountVip discountVip,
                              float price) {
        Coupon bestCoupon = null;
        float discount = 0f;

        for (Coupon item : coupons) {
            item.setChecked(false);

            float amount = price;

            // Same rule as refreshCoupons: only non-available coupons are tested against the
            // VIP-reduced price.
            if (discountVip.isEnabled() && !item.isAvailable()) {
                amount = price - discountVip.getDeduction();
            }

            if (item.isApplicable(amount)) {
                float value = calcCouponValue(discountVip, item, amount);

                if (bestCoupon != null) {
                    if (value > discount) {
                        item.setChecked(true);

                        bestCoupon.setChecked(false);
                    } else {
                        continue;
                    }
                } else {
                    item.setChecked(true);
                }

                discount = value;
                bestCoupon = item;
            }
        }
    }

    /**
     * With VIP enabled, an available coupon scores the larger of its discount and the VIP
     * deduction, and any other coupon scores their sum. With VIP disabled the score is just the
     * coupon's discount.
     */
    private float calcCouponValue(PayDetail.DiscountVip discountVip,
                                  Coupon coupon,
                                  float amount) {
        float value = coupon.getDiscount(amount);

        if (discountVip.isEnabled()) {
            if (coupon.isAvailable()) {
                if (discountVip.getDeduction() > value) {
                    value = discountVip.getDeduction();
                }
            } else {
                value += discountVip.getDeduction();
            }
        }

        return value;
    }

    @Override
    public void loadPayInfo() {
        // A non-empty cached list is shown again without a request. An empty or missing response
        // leaves the cache empty, so the next call asks again.
        if (FZUtils.isEmpty(privileges)) {
            view.showProgress();

            requestPrivileges().subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe(new ResponseObserver<Response<List<Privilege>>>() {
                        @Override
                        public void onData(Response<List<Privilege>> listResponse) {
                            view.hideProgress();

                            List<Privilege> data = listResponse.data;

                            if (FZUtils.isNotEmpty(data)) {
                                BasePayPresenter.this.privileges = data;

                                view.showPrivileges(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                            view.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            view.showPrivileges(privileges);
        }
    }

    @Override
    public void onPayClick() {
        view.showProgress();

        requestPayableAmount().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Float>>() {
                    @Override
                    public void onData(Response<Float> floatResponse) {
                        view.hideProgress();

                        // Only the balance comes from the response; the rest of the stored detail
                        // is shown again unchanged.
                        payDetail.setBalance(floatResponse.data);

                        view.showPayDetail(payDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public List<Coupon> getCoupons() {
        return coupons;
    }

    /**
     * Returns the first checked coupon in list order, or null when none is checked or the list is
     * empty.
     */
    public Coupon getSelectedCoupon() {
        Coupon item = null;

        for (Coupon coupon : coupons) {
            if (coupon.isChecked()) {
                item = coupon;
                break;
            }
        }

        return item;
    }

    @Override
    public void submitOrder() {
        view.showProgress();

        requestOrder().subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PayOrder>>() {
                    @Override
                    public void onData(Response<PayOrder> payOrderResponse) {
                        // payType 1 hides progress and opens the pay page. Any other type shows
                        // the order's message if the view's pay check is on and a message exists;
                        // otherwise it hands the stored order to the view, leaving progress shown.
                        int payType = payDetail.getPayType();

                        PayOrder  order = BasePayPresenter.this.payOrder = payOrderResponse.data;

                        if (payType == 1) {
                            view.hideProgress();

                            view.showPayPage();
                        } else {
                            String payExtra = order.getMessage();

                            if (view.isPayChecked() && !FZUtils.isNullOrEmpty(payExtra)) {
                                view.hideProgress();

                                view.showMessage(payExtra);
                            } else {
                                view.showPayOrder(payOrder);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.hideProgress();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // A disposed CompositeDisposable disposes anything added later, so requests started after
        // this are cancelled at once.
        disposables.dispose();
    }

    @Override
    public void loadPrivileges() {
        // A subclass may return null to skip this step; then no progress is shown and nothing else
        // happens.
        Single<Response<PayResult>> single = requestPayResult();

        if (single == null) {
            return;
        }

        view.showProgress();

        single.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<PayResult>>() {
                    @Override
                    public void onData(Response<PayResult> response) {
                        view.hideProgress();

                        PayResult result = response.data;

                        // Success opens the pay page; otherwise the result's own message is shown
                        // as a toast.
                        if (result.isSuccess()) {
                            view.showPayPage();
                        } else {
                            view.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        view.hideProgress();

                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
