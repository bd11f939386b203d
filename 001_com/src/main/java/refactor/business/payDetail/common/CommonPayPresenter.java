/*
 * Presenter for the common pay page, keyed by the pay id given at construction. The order request
 * sends the rounded amount, the mapped pay way, the pay id and the selected coupon id. The detail
 * request joins the account, coupon and product calls into one PayDetail.
 */
package refactor.business.payDetail.common;

import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Single;

import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.business.payDetail.base.QpyBasePayPresenter;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.service.net.FZRequestApi;

/**
 * 通用支付页逻辑
 *
 */
public class CommonPayPresenter extends QpyBasePayPresenter {

    /**
     * Sent with both the order call and the detail calls, and returned by getId.
     */
    private String payId;

    public CommonPayPresenter(QpyBasePayContract.View v, BaseSchedulerProvider s, FZRequestApi api, String payId) {
        super(v, s, api);
        this.payId = payId;
    }

    @Override
    public String getId() {
        return payId;
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipPayOrder() {
        // Built from the current payDetail, so a pay way of 3 is sent as 1. The coupon id is an
        // empty string unless an applied ticket allows one.
        return requestApi.fundCommonBuy(
                payDetail.getRoundedAmount(),
                mapPayType(payDetail.getPayWay()),
                payId,
                getCouponId()
        );
    }

    @Override
    public Single<Response<PayDetail>> requestPayDetail() {
        // zip emits only after all three calls succeed. An error from any one of them fails the
        // whole Single.
        return Single.zip(
                requestApi.fundsMyAccount(),
                requestApi.getCouponList(payId, 11),
                requestApi.fundCommonDetailSingle(payId),
                (accountResp, couponListResp, payInfoResp) -> {
                    refactor.business.commonPay.base.PayDetail pd =
                            payInfoResp.data;
                    // Status is fixed at 1 whatever the three sources report, and no message is
                    // copied.
                    Response<PayDetail> pbResponse = new Response<>(1);
                    CouponEntity entity = couponListResp.data;
                    FZAccountBean payNeedAccountInfo = accountResp.data;
                    pbResponse.data = new PayDetail(
                            pd.getTitle(),
                            pd.getDesc(),
                            pd.getDays(),
                            new DiscountType(),
                            createVipDiscount(entity.vipPackage, pd.getAmount(), pd.getDiscount()),
                            createUnselectedTicket(entity.coupon),
                            pd.getAmount(),
                            payNeedAccountInfo.available
                    );
                    return pbResponse;
                });
    }
}
