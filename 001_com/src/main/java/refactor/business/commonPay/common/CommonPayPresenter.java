/*
 * Presenter for the general payment flow: it loads the pay detail together with the user's coupons
 * and remembers the first coupon. requestPayDetail zips the two requests and stores that coupon as
 * a side effect. toPayDetail then rebuilds the detail with the coupon attached, and createPayOrder
 * sends the coupon's user_coupon_id only while the coupon is marked selected. selectedCoupon is
 * the state these three methods share, so toPayDetail attaches a coupon only after the zip
 * callback has run.
 */
package refactor.business.commonPay.common;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;

public class CommonPayPresenter extends BasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a non-empty coupon list arrives; a later empty list does not clear an earlier
     * value.
     */
    private FZCoupon selectedCoupon;

    public CommonPayPresenter(BasePayContract.View view, CommonPayModel model, String payId) {
        super(view, model, payId);
    }

    @Override
    public String getCourseClassify() {
        return "通用支付";
    }

    @Override
    public PayDetail toPayDetail(Object payDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 29294, new Class[]{Object.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // The raw object is cast to PayDetail, so whatever calls this must pass one.
        return withSelectedCoupon((PayDetail) payDetail);
    }

    public PayDetail withSelectedCoupon(PayDetail payDetail) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 29291, new Class[]{PayDetail.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // Copies each field into a new PayDetail rather than changing the given one, and reads
        // selectedCoupon at call time; before any coupon has loaded, setCoupon receives null.
        return new PayDetail.Builder(payDetail.getId())
                .setTitle(payDetail.getTitle())
                .setDesc(payDetail.getDesc())
                .setDays(payDetail.getDays())
                .setCover(payDetail.getCover())
                .setAmount(payDetail.getAmount())
                .setDiscount(payDetail.getDiscount())
                .setCoverResId(payDetail.getCoverResId())
                .setId(payDetail.getId())
                .setInstruction(payDetail.getInstruction())
                .setCoupon(selectedCoupon)
                .build();
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29292, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Observable<FZResponse<PayDetail>> payDetail = model.getPayDetail(courseId);
        // "11" equals FZCoupon.TYPE_COMMON_PAY, the coupon type for this payment kind.
        Observable<FZResponse<List<FZCoupon>>> coupon = model.getCoupons(courseId, "11");
        // zip emits only after both requests have emitted, pairing their results, and an error
        // from either request fails the combined stream.
        return Observable.zip(payDetail, coupon, new Func2<FZResponse<PayDetail>, FZResponse<List<FZCoupon>>, FZResponse<PayDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FZResponse<PayDetail> call(FZResponse<PayDetail> payDetailFZResponse, FZResponse<List<FZCoupon>> listFZResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{payDetailFZResponse, listFZResponse}, this, changeQuickRedirect, false, 29295, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                // Only the first coupon in the list is kept, and the pay detail response passes
                // through unchanged, so the coupon reaches the screen only through toPayDetail.
                if (FZUtils.isNotEmpty(listFZResponse.data)) {
                    selectedCoupon = listFZResponse.data.get(0);
                }
                return payDetailFZResponse;
            }
        });
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float amount, String source, String courseClassify) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(payType), new Float(amount), source, courseClassify}, this, changeQuickRedirect, false, 29293, new Class[]{int.class, float.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // A coupon that was loaded but then deselected sends an empty id, so no coupon id reaches
        // the order; a selected coupon sends its user_coupon_id.
        if (selectedCoupon != null && selectedCoupon.isSelected) {
            return model.createVipOrder(amount, courseId, payType, source, courseClassify, selectedCoupon.user_coupon_id);
        } else {
            return model.createVipOrder(amount, courseId, payType, source, courseClassify, "");
        }
    }
}
