/*
 * Sells a book from a PayDetail supplied up front instead of fetched. requestPayDetail wraps that
 * detail in a status-1 response, toPayDetail rewrites its day count as months, and createPayOrder
 * places a book order without any coupon.
 */
package refactor.business.commonPay.read;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Desction:点读支付
 */

public class CollationPayPresenter extends BasePayPresenter {
    CollationPayPresenter(BasePayContract.View view, PayDetail payDetail) {
        super(view, new CommonPayModel(), payDetail);
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        // No request is made; the constructor's detail is emitted once with status 1.
        FZResponse<PayDetail> response = new FZResponse<>();
        response.status = 1;
        response.data = payDetail;
        return Observable.just(response);
    }

    @Override
    public PayDetail toPayDetail(Object data) {
        return formatDuration((PayDetail) data);
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int count, float price, String payMethod, String token) {
        return model.createBookOrder(courseId, price, count, payMethod, token);
    }

    /**
     * Uses integer division by 30: "365" gives "12个月", "45" gives "1个月" and "20" gives "0个月". A
     * non-numeric or null day string throws NumberFormatException and leaves the detail unchanged.
     * The same object is mutated and returned.
     */
    public PayDetail formatDuration(PayDetail payDetail) {
        try {
            int days = Integer.parseInt(payDetail.getDays());
            payDetail.mBuilder.days = days / 30 + "个月";
        } catch (NumberFormatException e) {
            // ignore
        }
        return payDetail;
    }

    @Override
    public String getCourseClassify() {
        return "点读";
    }
}
