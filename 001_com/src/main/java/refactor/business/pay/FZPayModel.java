/*
 * Wraps the network API for the payment screen: each method returns the request API's Observable
 * unchanged, so nothing is sent until a caller subscribes. createPayOrder is the only method that
 * builds request parameters itself.
 */
package refactor.business.pay;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZPayModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the FZNetManager singleton when the model is created, so every model instance
     * shares that manager's API object.
     */
    private FZRequestApi requestApi = FZNetManager.getInstance().getRequestApi();

    public Observable<FZResponse<FZAccountBean>> getAccount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42800, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.requestApi.getAccount();
    }

    public Observable<FZResponse<List<FZMockExamPayDetail>>> getPayDetails() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42799, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.requestApi.fundsModeltestPacket();
    }

    /**
     * Returns the proxy's Observable when it handles the call; otherwise it builds a string map of
     * form parameters for the album purchase request.
     */
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(String albumId, float amount, int payType, String userCouponId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{albumId, new Float(amount), new Integer(payType), userCouponId}, this, changeQuickRedirect, false, 42801, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // The amount is sent with exactly two decimals, for example 19.9f becomes "19.90".
        // Formatting uses Locale.US, so the decimal separator is always a dot.
        params.put("amount", String.format(Locale.US, "%.2f", Float.valueOf(amount)));
        // The pay type is sent as its decimal text, for example 2 becomes "2".
        params.put("type", payType + "");
        params.put("album_id", albumId);
        // A null or empty coupon id leaves the key out of the request entirely instead of sending
        // an empty value.
        if (!TextUtils.isEmpty(userCouponId)) {
            params.put("user_coupon_id", userCouponId);
        }
        return this.requestApi.fundsAlbumBuy(params);
    }
}
