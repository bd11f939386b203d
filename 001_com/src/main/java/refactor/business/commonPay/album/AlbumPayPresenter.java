/*
 * Supplies the album-specific steps of the shared pay presenter. Orders go through
 * CommonPayModel.createAlbumVipOrder, and the pay detail is the object passed in by the activity
 * rather than one fetched again. A successful payment also asks the learn module to refresh its
 * home data. The constructor calls Router.getInstance().inject(this) after the base presenter is
 * built, and showPaySuccess relies on mModuleLearnService having been set by then.
 */
package refactor.business.commonPay.album;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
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

/**
 * 专辑VIP支付
 */

public class AlbumPayPresenter extends BasePayPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The name must match the route looked up when this field is filled.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;

    AlbumPayPresenter(BasePayContract.View view, PayDetail payDetail) {
        super(view, new CommonPayModel(), payDetail);
        Router.getInstance().inject(this);
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int price, float fPrice, String remark, String payMethod) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(price), new Float(fPrice), remark, payMethod}, this, changeQuickRedirect, false, 29196, new Class[]{Integer.TYPE, Float.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // A coupon only counts when it is present and marked selected, and then its user_coupon_id
        // goes with the order. Otherwise an empty coupon id is sent, with the same prices, remark
        // and pay method.
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected) {
            return model.createAlbumVipOrder(courseId, fPrice, price, payDetail.getCoupon().user_coupon_id, remark, payMethod);
        }
        return model.createAlbumVipOrder(courseId, fPrice, price, "", remark, payMethod);
    }

    @Override
    public Observable<FZResponse<PayDetail>> requestPayDetail() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29197, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // No request is made: the PayDetail given at construction is wrapped in a response with
        // status 1 and emitted once.
        FZResponse<PayDetail> detailFZResponse = new FZResponse<>();
        detailFZResponse.status = 1;
        detailFZResponse.data = payDetail;
        return Observable.just(detailFZResponse);
    }

    @Override
    public String getCourseClassify() {
        // The course category label, here "专辑" (album).
        return "专辑";
    }

    @Override
    public void showPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showPaySuccess();
        // Runs after the base success handling and needs mModuleLearnService to be non-null.
        mModuleLearnService.refreshLearnHomeData();
    }

    @Override
    public PayDetail toPayDetail(Object data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 29199, new Class[]{Object.class}, PayDetail.class);
        if (result.isSupported) {
            return (PayDetail) result.result;
        }
        // data must be a PayDetail, or the cast throws ClassCastException.
        PayDetail payDetail = (PayDetail) data;
        processDetail(payDetail);
        return payDetail;
    }


    /**
     * 处理payDetail
     */
    public PayDetail processDetail(final PayDetail payDetail) {
        // Returns the same instance. toPayDetail ignores this return value and returns the
        // original object, so an override only has effect by changing payDetail in place.
        return payDetail;
    }
}
