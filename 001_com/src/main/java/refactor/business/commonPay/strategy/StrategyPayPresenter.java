/*
 * Sells a strategy purchase from a PayDetail passed in rather than fetched. requestPayDetail emits
 * that detail with status 1, and toPayDetail passes it through processDetail unchanged.
 * createPayOrder then places an album order, adding the coupon only if one is selected.
 */
package refactor.business.commonPay.strategy;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Desction:攻略购买页面presenter
 */

public class StrategyPayPresenter extends BasePayPresenter {


    StrategyPayPresenter(BasePayContract.View view, PayDetail payDetail) {
        super(view, new CommonPayModel(), payDetail);
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        // No request is made; the detail given to the constructor is emitted once with status 1.
        FZResponse<PayDetail> response = new FZResponse<>();
        response.status = 1;
        response.data = payDetail;
        return Observable.just(response);
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int count, float price, String payMethod, String token) {
        // A coupon id is passed only when a coupon exists and is selected; an absent or unselected
        // coupon sends an empty string instead.
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected) {
            return model.createAlbumOrder(courseId, price, count,
                    payDetail.getCoupon().user_coupon_id, payMethod, token);
        } else {
            return model.createAlbumOrder(courseId, price, count, "", payMethod, token);
        }
    }

    @Override
    public PayDetail toPayDetail(Object data) {
        PayDetail payDetail = (PayDetail) data;
        processDetail(payDetail);
        return payDetail;
    }

    /**
     * Returns its argument untouched; toPayDetail ignores the return value and returns the same
     * object anyway.
     */
    public PayDetail processDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    public String getCourseClassify() {
        return "攻略";
    }
}
