/*
 * Drives payment for an FM audio item whose detail is already held on the client. requestPayDetail
 * wraps the stored payDetail in a response without any network call. toPayDetail casts the emitted
 * data back and passes it through prepareDetail. createPayOrder asks CommonPayModel for an audio
 * order, adding a coupon id only when a coupon is selected. Every overridden method except
 * getCourseClassify first offers the call to a Robust patch, and returns the patch's result when
 * the patch takes it.
 */
package refactor.business.commonPay.fm;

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

public class FmPayPresenter extends BasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    FmPayPresenter(BasePayContract.View view, PayDetail payDetail) {
        // Each presenter builds its own CommonPayModel. The detail handed in here is the one that
        // requestPayDetail and createPayOrder later read as this.payDetail.
        super(view, new CommonPayModel(), payDetail);
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29311, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        FZResponse<PayDetail> response = new FZResponse<>();
        // Status is set to 1 and data to the stored detail, so the caller gets a one-item stream
        // at once instead of a server reply.
        response.status = 1;
        response.data = this.payDetail;
        return Observable.just(response);
    }

    @Override
    public PayDetail toPayDetail(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 29312, new Class[]{Object.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // The cast is unchecked: o must be the PayDetail emitted by requestPayDetail, and any
        // other type throws ClassCastException.
        PayDetail payDetail = (PayDetail) o;
        prepareDetail(payDetail);
        return payDetail;
    }

    /**
     * Hook for subclasses to adjust the detail; its return value is ignored by toPayDetail, so
     * changes must be made on the passed object.
     */
    public PayDetail prepareDetail(PayDetail payDetail) {
        return payDetail;
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payWayType, float currentAmount, String openId, String errorCallBackUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(payWayType), new Float(currentAmount), openId, errorCallBackUrl}, this, changeQuickRedirect, false, 29310, new Class[]{Integer.TYPE, Float.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else if (this.payDetail.getCoupon() == null || !this.payDetail.getCoupon().isSelected) {
            return this.model.createAudioOrder(this.courseId, currentAmount, payWayType, "", openId, errorCallBackUrl);
        } else {
            // The selected coupon's user_coupon_id goes in the same position as the empty string
            // in the branch above; all other arguments are identical.
            return this.model.createAudioOrder(this.courseId, currentAmount, payWayType, this.payDetail.getCoupon().user_coupon_id, openId, errorCallBackUrl);
        }
    }

    @Override
    public String getCourseClassify() {
        return "FM";
    }
}
