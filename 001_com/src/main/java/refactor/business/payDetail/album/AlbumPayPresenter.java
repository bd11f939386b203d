/*
 * Supplies album payment data to the base pay presenter. requestPayDetail combines the account
 * balance with the album's coupon list into a module-level PayDetail for the view.
 * requestVipPayOrder submits the purchase with the amount and pay way held by the base class, plus
 * the album id and the chosen coupon and discount ids. getId exposes the album id from the
 * PayDetail the activity passes in.
 */
package refactor.business.payDetail.album;

import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import refactor.business.commonPay.base.PayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.business.payDetail.base.QpyBasePayPresenter;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class AlbumPayPresenter extends QpyBasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field holds the activity-supplied detail. It hides the base class field of the same
     * name, which requestVipPayOrder reaches through super.
     */
    private PayDetail payDetail;

    AlbumPayPresenter(QpyBasePayContract.View view, BaseSchedulerProvider schedulerProvider, FZRequestApi api, PayDetail payDetail) {
        super(view, schedulerProvider, api);
        this.payDetail = payDetail;
    }

    @Override
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42827, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.payDetail.getId();
    }

    @Override
    public Single<Response<com.fz.module.common.pay.base.PayDetail>> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42826, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Single.zip emits only after both requests succeed, and an error from either one, or a
        // null data field below, fails the combined Single. The 4 passed with the id goes to
        // getCouponList unchanged.
        return Single.zip(this.requestApi.fundsMyAccount(), this.requestApi.getCouponList(this.payDetail.getId(), 4), new BiFunction<FZResponse<FZAccountBean>, FZResponse<CouponEntity>, Response<com.fz.module.common.pay.base.PayDetail>>() {
            @Override
            public Response<com.fz.module.common.pay.base.PayDetail> apply(FZResponse<FZAccountBean> accountBean, FZResponse<CouponEntity> couponResponse) throws Exception {
                PatchProxyResult result1 = PatchProxy.proxy(new Object[]{accountBean, couponResponse}, AlbumPayPresenter.this, changeQuickRedirect, false, 42828, new Class[]{FZResponse.class, FZResponse.class}, Response.class);
                if (result1.isSupported) {
                    return (Response) result1.result;
                }
                Response<com.fz.module.common.pay.base.PayDetail> response = new Response<>(1);
                CouponEntity couponEntity = couponResponse.data;
                FZAccountBean data = accountBean.data;
                // The detail is built from the activity's title, desc, days and amount, an empty
                // DiscountType, and a VIP discount from the coupon's vipPackage with that amount
                // and discount. It also takes the coupon as an unselected ticket and the account's
                // available balance.
                response.data = new com.fz.module.common.pay.base.PayDetail(payDetail.getTitle(), payDetail.getDesc(), payDetail.getDays(), new DiscountType(), AlbumPayPresenter.this.createVipDiscount(couponEntity.vipPackage, payDetail.getAmount(), payDetail.getDiscount()), AlbumPayPresenter.this.createUnselectedTicket(couponEntity.coupon), payDetail.getAmount(), data.available);
                response.data.setJkAlbum(payDetail.isJkAlbum());
                return response;
            }
        });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipPayOrder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42825, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The amount and pay way come from the base class's payDetail, not the activity's, while
        // the album id comes from this class's own field.
        return this.requestApi.fundsAlbumBuySingle(super.payDetail.getRoundedAmount(), mapPayType(super.payDetail.getPayWay()), this.payDetail.getId(), getCouponId(), getVipDiscountId());
    }
}
