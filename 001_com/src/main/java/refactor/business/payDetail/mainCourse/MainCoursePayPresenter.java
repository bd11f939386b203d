/*
 * Presenter for the main-course pay screen, extending QpyBasePayPresenter with a course id and a
 * package id. requestPayDetail combines the user's account, the coupon list and the course pay
 * info with Single.zip and merges them into one PayDetail. It also caches the pay-info entity that
 * the fragment reads through getEntity. requestVipPayOrder places the purchase from
 * this.payDetail, held by the base class, so it expects the detail step to have filled that state.
 */
package refactor.business.payDetail.mainCourse;

import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;

import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.business.payDetail.base.QpyBasePayPresenter;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class MainCoursePayPresenter extends QpyBasePayPresenter implements MainCoursePayContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until buildPayDetail runs, and replaced on every successful pay-detail load.
     */
    private MainCoursePayEntity entity;
    private String mainCourseId;
    private String packageId;

    public MainCoursePayPresenter(QpyBasePayContract.View view, BaseSchedulerProvider baseSchedulerProvider, FZRequestApi requestApi, String mainCourseId, String packageId, String clusterNumber, String clusterType, String clusterTime) {
        super(view, baseSchedulerProvider, requestApi);
        this.mainCourseId = mainCourseId;
        this.packageId = packageId;
    }

    @Override
    public MainCoursePayEntity getEntity() {
        return this.entity;
    }

    @Override
    public String getId() {
        // Returns the course id, the same one used for the coupon and pay-info requests.
        return this.mainCourseId;
    }

    @Override
    public Single<Response<PayDetail>> requestPayDetail() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42920, new Class[0], Single.class);
        // Single.zip emits only after all three requests succeed; if any request errors, the
        // zipped Single errors and buildPayDetail is not called.
        return proxy.isSupported ? (Single) proxy.result : Single.zip(this.requestApi.fundsMyAccount(), this.requestApi.getCouponList(this.mainCourseId, 6), this.requestApi.getMainCoursePayInfo(this.mainCourseId, this.packageId),
                (accountResponse, couponResponse, payInfoResponse) -> buildPayDetail(accountResponse, couponResponse, payInfoResponse));
    }

    private Response buildPayDetail(FZResponse accountResponse, FZResponse couponResponse, FZResponse payInfoResponse) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountResponse, couponResponse, payInfoResponse}, this, changeQuickRedirect, false, 42921, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class}, Response.class);
        if (proxy.isSupported) {
            return (Response) proxy.result;
        }
        // The entity is cached before the PayDetail is built, so getEntity sees the latest pay
        // info even if a later step throws.
        this.entity = (MainCoursePayEntity) payInfoResponse.data;
        Response response = new Response(1);
        CouponEntity couponEntity = (CouponEntity) couponResponse.data;
        FZAccountBean fzAccountBean = (FZAccountBean) accountResponse.data;
        MainCoursePayEntity mainCoursePayEntity = this.entity;
        // Any response whose data is null throws NullPointerException here, and the exception
        // surfaces as an error on the zipped Single. The full entity price goes in as the amount
        // and the account's available balance as the last argument; the VIP discount is derived
        // from the coupon's vipPackage together with price and vip_price.
        response.data = new PayDetail(mainCoursePayEntity.title, "主线课", mainCoursePayEntity.course_buy_days_desc, new DiscountType(), createVipDiscount(couponEntity.vipPackage, this.entity.price, this.entity.vip_price), createUnselectedTicket(couponEntity.coupon), this.entity.price, fzAccountBean.available);
        return response;
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipPayOrder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42919, new Class[0], Single.class);
        // The amount comes from payDetail.getRoundedAmount and the payment way goes through
        // mapPayType; getCouponId supplies the chosen coupon, and all three are inherited.
        return proxy.isSupported ? (Single) proxy.result : this.requestApi.mainBuy(this.payDetail.getRoundedAmount(), mapPayType(this.payDetail.getPayWay()), this.mainCourseId, this.payDetail.getTitle(), this.packageId, getCouponId());
    }
}
