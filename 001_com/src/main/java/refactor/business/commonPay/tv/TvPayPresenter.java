/*
 * Supplies the TV course pay flow to BasePayPresenter without fetching details: requestPayDetail
 * wraps the PayDetail given at construction in a response with status 1, and toPayDetail casts
 * that data back, so the detail passed in is reused. Order creation goes to
 * CommonPayModel.createRecordOrder, adding the selected coupon's id when one is selected. Each
 * overridden step first asks PatchProxy, whose supported result replaces the body.
 */
package refactor.business.commonPay.tv;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZResponse;

import rx.Observable;

public class TvPayPresenter extends BasePayPresenter {

    /**
     * Patch redirect slot handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    TvPayPresenter(BasePayContract.View view, PayDetail payDetail) {
        // A fresh CommonPayModel per presenter; it becomes the inherited model that createPayOrder
        // calls.
        super(view, new CommonPayModel(), payDetail);
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29363, new Class[0], Observable.class);
        if(result.isSupported) {
            return (Observable) result.result;
        } else {
            FZResponse<PayDetail> detailFZResponse = new FZResponse<>();
            // No request is made: status 1 and the constructor's payDetail are set here, and
            // Observable.just emits this single response at once.
            detailFZResponse.status = 1;
            detailFZResponse.data = payDetail;
            return Observable.just(detailFZResponse);
        }
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float payMoney, String
            orderSn, String deduction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(payType), Float.valueOf(payMoney), orderSn, deduction}, this, changeQuickRedirect, false, 29364, new Class[]{Integer.TYPE, Float.TYPE, String.class, String.class}, Observable.class);
        if(result.isSupported) {
            return (Observable) result.result;
        } else {
            // An absent or unselected coupon sends "" as the coupon id; for example, a coupon
            // whose isSelected is false still yields "". courseId is inherited from the base
            // presenter.
            return payDetail.getCoupon() != null && payDetail.getCoupon().isSelected
                    ? model.createRecordOrder(courseId, payMoney, payType, payDetail.getCoupon().user_coupon_id, orderSn, deduction)
                    : model.createRecordOrder(courseId, payMoney, payType, "", orderSn, deduction);
        }
    }

    /**
     * Returns its argument unchanged, and toPayDetail calls it, so a subclass that overrides it
     * can adjust the detail there.
     */
    public PayDetail prepareDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    public PayDetail toPayDetail(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 29365, new Class[]{Object.class}, PayDetail.class);
        if(result.isSupported) {
            return (PayDetail) result.result;
        } else {
            // o must already be a PayDetail or the cast throws ClassCastException; a null o comes
            // back as null.
            PayDetail payDetail = (PayDetail) o;
            prepareDetail(payDetail);
            return payDetail;
        }
    }

    @Override
    public String getCourseClassify() {
        // This fixed "TV" classification skips PatchProxy, so a patch cannot replace it.
        return "TV";
    }
}
