/*
 * Builds the server calls behind a payment screen: some methods read what is needed before paying
 * (a product's pay details, the account, the payment ways, the usable coupons), and the rest
 * create an order for one kind of item. Every method first hands its arguments to PatchProxy.proxy
 * and returns that result when it reports isSupported; only otherwise does its own body run. Each
 * order method copies its arguments into a fresh HashMap of string fields and passes that map to
 * one call on the inherited api. Each read method passes its arguments to api unchanged. The
 * methods share no state besides the static changeQuickRedirect and the inherited api, so they can
 * be called in any order, and all results come back as Observables of FZResponse.
 */
package refactor.business.commonPay;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.base.PayWay;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.commonPay.payLightLesson.LightLessonPayDetail;
import refactor.business.commonPay.payMainCourse.MainCoursePayDetail;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import retrofit2.http.Query;

import rx.Observable;

public class CommonPayModel extends FZBaseModel {
    /**
     * Static, so one value serves every instance; this class never assigns it and only passes it
     * to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<FZVipPayOrder>> createVipOrder(float amount, String pid, int type, String gateway, String riskDataPayMode, String userCouponId) {
        // The Object[] and Class[] must list the parameters in declaration order, with primitives
        // given as Float.TYPE and Integer.TYPE; a parameter added to the signature must be added
        // to both arrays.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(amount), pid, new Integer(type), gateway, riskDataPayMode, userCouponId}, this, changeQuickRedirect, false, 29179, new Class[]{Float.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Keys written unconditionally below are always sent, even when their value is null
        // (HashMap accepts null values); the keys inside an if are left out entirely when their
        // argument is empty.
        Map<String, String> kv = new HashMap<>();
        // String.valueOf on a float gives its shortest decimal form: 12.5f becomes "12.5", 30f
        // becomes "30.0", and values of ten million or more switch to exponent form, so 1.0E7f
        // becomes "1.0E7".
        kv.put("amount", String.valueOf(amount));
        kv.put("pid", pid);
        kv.put("type", String.valueOf(type));
        // TextUtils.isEmpty is true for both null and "", so no coupon key is sent in either case;
        // the other optional fields are tested with FZUtils.isEmpty instead.
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        // The call to api is the method's result; nothing subscribes to it here.
        return api.fundCommonBuyOrder(kv);
    }

    /**
     * Sends amount, course_id, type, title and level_id every time, and adds user_coupon_id,
     * gateway and pid only when they are non-empty.
     */
    public Observable<FZResponse<FZVipPayOrder>> createLevelCourseOrder(float amount, String course_id, int type, String title, String userCouponId, String gateway, String riskDataPayMode, String pid, String levelId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(amount), course_id, new Integer(type), title, userCouponId, gateway, riskDataPayMode, pid, levelId}, this, changeQuickRedirect, false, 29183, new Class[]{Float.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<>();
        kv.put("amount", String.valueOf(amount));
        kv.put("course_id", course_id);
        kv.put("type", String.valueOf(type));
        kv.put("title", title);
        // Unlike createInitiatedOrder, level_id is written unconditionally here, so a null levelId
        // is stored as a null map value rather than left out.
        kv.put("level_id", levelId);
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        if (!FZUtils.isEmpty(pid)) {
            kv.put("pid", pid);
        }
        // The map goes to lightBuyOrder, while createCourseOrder sends its otherwise similar map
        // to mainBuyOrder.
        return api.lightBuyOrder(kv);
    }

    /**
     * Builds exactly the same map as createAlbumVipOrder; the two differ only in the endpoint,
     * fundsStrate here and fundsAlbumBuy there.
     */
    public Observable<FZResponse<FZVipPayOrder>> createAlbumOrder(String album_id, float amount, int type, String userCouponId, String gateway, String riskDataPayMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{album_id, new Float(amount), new Integer(type), userCouponId, gateway, riskDataPayMode}, this, changeQuickRedirect, false, 29187, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("amount", String.valueOf(amount));
        // Concatenating with "" gives the same text as String.valueOf(type), for example 2 becomes
        // "2".
        kv.put("type", type + "");
        kv.put("album_id", album_id);//专辑id
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        return api.fundsStrate(kv);
    }

    /**
     * Same fields as createLevelCourseOrder without level_id, plus risk_data_pay_mode when
     * non-empty; course_id and title are sent even if null.
     */
    public Observable<FZResponse<FZVipPayOrder>> createCourseOrder(float amount, String course_id, int type, String title, String userCouponId, String gateway, String riskDataPayMode, String pid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(amount), course_id, new Integer(type), title, userCouponId, gateway, riskDataPayMode, pid}, this, changeQuickRedirect, false, 29184, new Class[]{Float.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<>();
        kv.put("amount", String.valueOf(amount));
        kv.put("course_id", course_id);
        kv.put("type", String.valueOf(type));
        kv.put("title", title);
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        if (!FZUtils.isEmpty(pid)) {
            kv.put("pid", pid);
        }
        return api.mainBuyOrder(kv);
    }

    /**
     * Forwards pid as given, with no empty check, so a null or "" pid reaches the api call
     * unchanged.
     */
    public Observable<FZResponse<PayDetail>> getPayDetail(String pid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 29178, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.fundCommonDetail(pid);
    }

    /**
     * Both ids are passed straight through to the api method with the same name; no map is built
     * for reads.
     */
    public Observable<FZResponse<MainCoursePayDetail>> getMainCoursePayDetail(String id, String pid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, pid}, this, changeQuickRedirect, false, 29181, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getMainCoursePayDetail(id, pid);
    }

    /**
     * Passes videoId and pid unchanged, in that order.
     */
    public Observable<FZResponse<LightLessonPayDetail>> getLightLessonPayDetail(String videoId, String pid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{videoId, pid}, this, changeQuickRedirect, false, 29182, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getLightLessonPayDetail(videoId, pid);
    }

    /**
     * Takes no arguments, so the empty Object[] and Class[] are what PatchProxy receives.
     */
    public Observable<FZResponse<FZAccountBean>> getAccount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29180, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getAccount();
    }

    /**
     * Returns the whole list response as it comes from api; the list is not filtered or sorted
     * here.
     */
    public Observable<FZResponse<List<PayWay>>> getPayWays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29193, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.getPayWays();
    }

    /**
     * object_id and coupon_type are forwarded to fundsUseCoupon as given, in that order.
     */
    public Observable<FZResponse<List<FZCoupon>>> getCoupons(@Query("object_id") String object_id, @Query("coupon_type") String coupon_type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object_id, coupon_type}, this, changeQuickRedirect, false, 29192, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return api.fundsUseCoupon(object_id, coupon_type);
    }

    /**
     * Same fields and the same empty checks as createAlbumOrder; only the target call,
     * fundsAlbumBuy, differs.
     */
    public Observable<FZResponse<FZVipPayOrder>> createAlbumVipOrder(String album_id, float amount, int type, String userCouponId, String gateway, String riskDataPayMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{album_id, new Float(amount), new Integer(type), userCouponId, gateway, riskDataPayMode}, this, changeQuickRedirect, false, 29186, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("amount", String.valueOf(amount));//支付金额
        kv.put("type", type + "");
        kv.put("album_id", album_id);//专辑id
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        // fundsAlbumBuy receives the map; createAlbumOrder sends the same fields to fundsStrate.
        return api.fundsAlbumBuy(kv);
    }

    /**
     * initiate_id must not be null, because equals is called on it directly. title is always sent;
     * level_id, risk_data_pay_mode, gateway and pid are added only when non-empty.
     */
    public Observable<FZResponse<FZVipPayOrder>> createInitiatedOrder(float amount, String initiate_id, int type, String title, String userCouponId, String gateway, String riskDataPayMode, String pid, String levelId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(amount), initiate_id, new Integer(type), title, userCouponId, gateway, riskDataPayMode, pid, levelId}, this, changeQuickRedirect, false, 29185, new Class[]{Float.TYPE, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<>();
        kv.put("amount", String.valueOf(amount));
        // "-1" stands for no initiate id
        if (!initiate_id.equals("-1")) {
            kv.put("initiate_id", initiate_id);
        }
        kv.put("type", String.valueOf(type));
        kv.put("title", title);
        if (!FZUtils.isEmpty(levelId)) {
            kv.put("level_id", levelId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        if (!FZUtils.isEmpty(pid)) {
            kv.put("pid", pid);
        }
        // The order goes through collageBuy, the only caller of that api method in this class.
        return api.collageBuy(kv);
    }


    /**
     * Takes no coupon argument, so a book order never carries user_coupon_id; book_id and type are
     * always sent.
     */
    public Observable<FZResponse<FZVipPayOrder>> createBookOrder(String bookId, float amount, int type, String gateway, String riskDataPayMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookId, new Float(amount), new Integer(type), gateway, riskDataPayMode}, this, changeQuickRedirect, false, 29190, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<>();
        // Unlike the other orders, the book amount is always sent with exactly two decimals: 12.5f
        // becomes "12.50" and 3f becomes "3.00", where String.valueOf would give "12.5" and "3.0".
        // The format uses Locale.US, so the decimal mark is always a dot.
        kv.put("amount", String.format(Locale.US, "%.2f", amount));
        kv.put("type", String.valueOf(type));
        // book_id is written even when bookId is null or empty, unlike gateway and
        // risk_data_pay_mode below.
        kv.put("book_id", bookId);
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        return api.fundsClickBookBuy(kv);
    }

    /**
     * Follows the album order's shape with audio_id as the item key; a null audio_id is still
     * stored under that key.
     */
    public Observable<FZResponse<FZVipPayOrder>> createAudioOrder(String audio_id, float amount, int type, String userCouponId, String gateway, String riskDataPayMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audio_id, new Float(amount), new Integer(type), userCouponId, gateway, riskDataPayMode}, this, changeQuickRedirect, false, 29188, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("amount", String.valueOf(amount));
        kv.put("type", type + "");
        kv.put("audio_id", audio_id);
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        // fundsAudioBuy receives the finished map.
        return api.fundsAudioBuy(kv);
    }

    /**
     * Same shape as createAudioOrder, with record_id as the item key and fundsRecordVideo as the
     * target.
     */
    public Observable<FZResponse<FZVipPayOrder>> createRecordOrder(String record_id, float amount, int type, String userCouponId, String gateway, String riskDataPayMode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{record_id, new Float(amount), new Integer(type), userCouponId, gateway, riskDataPayMode}, this, changeQuickRedirect, false, 29189, new Class[]{String.class, Float.TYPE, Integer.TYPE, String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("amount", String.valueOf(amount));
        kv.put("type", type + "");
        kv.put("record_id", record_id);
        if (!TextUtils.isEmpty(userCouponId)) {
            kv.put("user_coupon_id", userCouponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            kv.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            kv.put("gateway", gateway);
        }
        // As with the other order methods, the Observable from api is returned unchanged to the
        // caller, which must subscribe to it.
        return api.fundsRecordVideo(kv);
    }
}
