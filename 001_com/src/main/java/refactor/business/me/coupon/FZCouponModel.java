/*
 * Data access for coupons. Each method returns the Observable produced by the inherited api, so
 * the request is defined here but the caller decides when to subscribe.
 */
package refactor.business.me.coupon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.commonPay.coupon.FZCoupon;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZCouponModel extends FZBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<List<FZCoupon>>> getCoupons(String type, int start, int rows) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, new Integer(start), new Integer(rows)}, this, changeQuickRedirect, false, 40526, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // type, start and rows pass through unchanged to api.getCouponList.
        return api.getCouponList(type, start, rows);
    }

    public Observable<FZResponse<FZCouponNum>> getCouponNum() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40527, new Class[0], Observable.class);
        return result.isSupported ? (Observable) result.result : api.getCouponNum();
    }

    public Observable<FZResponse<FZCoupon>> getCouponDetail(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40528, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The coupon id goes into a fresh map under the key coupon_id, and that map is what
        // api.fundsGiveCoupon receives. A null id is put into the map as is.
        Map<String, String> params = new HashMap<>();
        params.put("coupon_id", str);
        return api.fundsGiveCoupon(params);
    }
}
