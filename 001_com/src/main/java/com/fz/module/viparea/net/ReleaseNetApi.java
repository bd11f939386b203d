/*
 * Wraps the INetApi service that the constructor gets from ServiceProvider, with one method per
 * VIP-area request that returns the RxJava Single or Observable the service method produces. Every
 * method first calls PatchProxy.proxy with its arguments, their declared types and its return
 * type. When the returned PatchProxyResult reports isSupported, the patched result is cast and
 * returned and netApi is not called. Otherwise most methods forward their arguments unchanged,
 * while a few first build a parameter map or add fixed values. The Response payloads that come
 * back are the kind that ResponseObserver and SingleResponseObserver dispatch by status.
 */
package com.fz.module.viparea.net;

import android.content.Context;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.AlipayMonthlyOnOff;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.ExchangeEntity;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;
import com.fz.module.viparea.data.javabean.GiftCardDiscountEntity;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import com.fz.module.viparea.data.javabean.H5Bean;
import com.fz.module.viparea.data.javabean.MemberIndexEntity;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javabean.VipPackageWrapper;
import com.fz.module.viparea.provider.ServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;

/**
 * 正式环境网络接口
 *
 */
public class ReleaseNetApi {
    /**
     * Static, so it is shared by every ReleaseNetApi instance; whatever redirect it holds is
     * consulted by each PatchProxy.proxy call in the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Service that every request method delegates to. The constructor sets it, but since it is
     * public it can be replaced from outside, and that changes the target of all later calls.
     */
    public INetApi netApi;

    /**
     * The caller's map goes straight to netApi.editMember without being copied or checked, so its
     * key names and values are entirely the caller's responsibility.
     */
    public Single<Response> updateUserInfo(Map<String, String> params) {
        // The same patch check heads every method below: the arguments go in as an Object array
        // with a parallel Class array of their declared types, and the last argument names the
        // return type expected of a patched result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15912,
                new Class[]{Map.class}, Single.class);
        // When a patch handled the call, its result is returned after an unchecked cast and netApi
        // is never touched.
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.editMember(params);
    }

    /**
     * Looks up the INetApi implementation through the ServiceProvider singleton's net service on
     * each construction, so each instance holds whatever getService returned at that moment.
     */
    public ReleaseNetApi() {
        netApi = ServiceProvider.getInstance().getNetService().getService(INetApi.class);
    }

    // 获取VIP专辑
    public Single<Response<List<VipNewAlbum>>> getNewAlbums(String vip, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vip, type}, this, changeQuickRedirect, false, 15914,
                new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The vip and type strings are forwarded in that order to netApi.getNewAlbums; see the
        // no-argument overload further down, which uses a different endpoint.
        return netApi.getNewAlbums(vip, type);
    }

    // 获取SVIP专辑
    public Single<Response<List<SVipPrivateAlbum>>> getSvipTvAlbums(String deviceType, String svip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType, svip}, this, changeQuickRedirect, false,
                15918, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Takes the same arguments and returns the same type as getSvipFmAlbums below, but is
        // served by netApi.getVipRecords instead of getAudioAlbums.
        return netApi.getVipRecords(deviceType, svip);
    }

    // 获取SVIP专辑
    public Single<Response<List<SVipPrivateAlbum>>> getSvipFmAlbums(String deviceType, String svip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType, svip}, this, changeQuickRedirect, false,
                15919, new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.getAudioAlbums(deviceType, svip);
    }

    public Observable<Response<List<VipAdBean>>> getMarketingAds(String vip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vip}, this, changeQuickRedirect, false, 15925,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The ad position is fixed to "vip_marketing" and the third argument is always empty; only
        // the vip flag comes from the caller.
        return netApi.getAdvertsFrom("vip_marketing", vip, "");
    }

    public Single<Response<MemberIndexEntity>> getMemberIndex(String channel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 15935,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.getMemberIndex(channel);
    }

    public Observable<Response> usePrivilege(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15927,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Same backend call as wearAvatarFrame: the key goes unchanged to netApi.useAvatarFrame.
        return netApi.useAvatarFrame(key);
    }

    public Observable<Response<List<VipModuleDataItem>>> getModules(String moduleName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{moduleName}, this, changeQuickRedirect, false, 15913,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The module name is the only input and is passed to netApi.getVipIndex as given.
        return netApi.getVipIndex(moduleName);
    }

    // 获取VIP AUDIO
    public Single<Response<List<VipAuidoStrate>>> getAudioStrates(String deviceType, String svip, String vip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType, svip, vip}, this, changeQuickRedirect,
                false, 15916, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.getAudioStrategies(deviceType, svip, vip);
    }

    public Single<Response<List<VipNewAlbum>>> getVipAlbums(String deviceType, String svip, String vip, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType, svip, vip, key}, this,
                changeQuickRedirect, false, 15915,
                new Class[]{String.class, String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.getVipAlbums(deviceType, svip, vip, key);
    }

    public Observable<Response> receiveVoucher(String couponId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{couponId}, this, changeQuickRedirect, false, 15929,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The coupon id goes into a fresh single-entry map under "coupon_id". HashMap accepts null
        // values, so a null couponId is still sent as a null entry rather than rejected here.
        Map<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        return netApi.receiveCoupon(params);
    }

    public Observable<Response<List<VipAdBean>>> getAds(String params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 15924,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The caller's string becomes the first getAdverts argument and the second is always
        // empty; getPackageAds uses the same endpoint with a subtype the caller chooses.
        return netApi.getAdverts(params, "");
    }

    // 获取专辑列表
    public Single<Response<ArrayList<VipNewAlbum>>> getVipOnlyAlbums(String vip, String svip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vip, svip}, this, changeQuickRedirect, false, 15931,
                new Class[]{String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // Both flags are strings and go to netApi.refreshVipAlbums in the order vip, svip; the
        // result is typed as an ArrayList rather than a List.
        return netApi.refreshVipAlbums(vip, svip);
    }

    // 获取用户成长值数据
    public Observable<Response<UserGrowBean>> getUserGrow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15939,
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return netApi.getUserGrow();
    }

    /**
     * Overload with no arguments; unlike getNewAlbums(vip, type) it calls netApi.refreshNewAlbums
     * and yields an ArrayList.
     */
    public Single<Response<ArrayList<VipNewAlbum>>> getNewAlbums() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15930,
                new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.refreshNewAlbums();
    }

    // 获取SVIP专辑
    public Single<Response<List<SVipPrivateAlbum>>> getMainCourses(String deviceType, int svip, int num, int page, int audio_version_code) {
        // The int arguments are boxed as Integer objects to fit the Object array, while the Class
        // array keeps int.class to describe the primitive signature.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{deviceType, new Integer(svip), new Integer(num), new Integer(page),
                        new Integer(audio_version_code)}, this, changeQuickRedirect, false, 15920,
                new Class[]{String.class, int.class, int.class, int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // A sixth argument fixed at 1 is appended and is not exposed to callers; for example
        // getMainCourses("2", 1, 20, 1, 5) forwards ("2", 1, 20, 1, 5, 1).
        return netApi.getMainList(deviceType, svip, num, page, audio_version_code, 1);
    }

    //获取VIP降价专辑列表
    public Single<Response<List<VipDiscountAlbum>>> getDiscountAlbums(String vip, String svip, String lesson_status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vip, svip, lesson_status}, this, changeQuickRedirect,
                false, 15917, new Class[]{String.class, String.class, String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // lesson_status is forwarded as a string along with the two flags to netApi.getPaidAlbums.
        return netApi.getPaidAlbums(vip, svip, lesson_status);
    }

    //获取礼品卡优惠列表
    public Observable<Response<List<GiftCardDiscountEntity>>> getGiftCardDiscounts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15934,
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return netApi.getGiftCardConfig();
    }

    // 获取成长等级详情
    public Observable<Response<GradeCenterBean>> getGradeCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15938,
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return netApi.getGradeCenter();
    }

    //获取特权数据
    public Observable<Response<List<GradePrivilegeBean>>> getGradePrivileges(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false,
                15943, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The int type is passed to netApi.getGradePrivileges unchanged, with no range check here.
        return netApi.getGradePrivileges(type);
    }

    public Observable<Response<VipPackageWrapper>> getPackages(Context context, boolean svip) {
        // The boolean is boxed as a Byte holding 1 or 0 rather than as a Boolean, while the Class
        // array still names boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(svip ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15921, new Class[]{Context.class, boolean.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The map carries the device type from FZUtils.getDeviceType(context), made into text by
        // String.valueOf, plus the svip flag as "1" or "0"; for svip true it becomes {channel:
        // device type, svip: "1"}.
        Map<String, String> data = new HashMap<>();
        data.put("channel", String.valueOf(FZUtils.getDeviceType(context)));
        data.put("svip", svip ? "1" : "0");
        return netApi.getVipPackages(data);
    }

    public Observable<Response<AliPayWechatMonthlyEntity>> getMonthlyStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15928,
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // No arguments; the monthly status comes back as a single AliPayWechatMonthlyEntity
        // payload.
        return netApi.getAliPayWechatMonthly();
    }

    public Observable<Response> getAvatarFrame(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                15946, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return netApi.getAvatarFrame(id);
    }

    public Observable<Response> applyPrivilege(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                15948, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The int id is forwarded unchanged to netApi.getSignCard.
        return netApi.getSignCard(id);
    }

    public Observable<Response<CertificateBean>> getCertificate(int orderId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(orderId)}, this, changeQuickRedirect,
                false, 15941, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // orderId is forwarded unchanged to netApi.getCertificate.
        return netApi.getCertificate(orderId);
    }

    public Single<Response<AlipayMonthlyOnOff>> getAlipayMonthlyOnOff() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15936,
                new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        return netApi.getAlipayMonthlyOnOff();
    }

    // 获取用户成长值明细
    public Observable<Response<List<UserGrowRecordBean>>> getUserGrowRecords(int type, int page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(page)}, this,
                changeQuickRedirect, false, 15942, new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // type and page are forwarded in that order to netApi.getUserGrowRecord; paging values are
        // not checked here.
        return netApi.getUserGrowRecord(type, page);
    }

    public Observable<Response> refreshPrivileges(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false,
                15944, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The int id is forwarded unchanged to netApi.getVipGiftCard.
        return netApi.getVipGiftCard(id);
    }

    public Observable<Response> wearAvatarFrame(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 15947,
                new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Same call as usePrivilege: the name is passed to netApi.useAvatarFrame.
        return netApi.useAvatarFrame(name);
    }

    public Observable<Response<VipPackageWrapper>> getVipPackages(boolean svip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(svip ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 15922, new Class[]{boolean.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Uses the same endpoint as getPackages but needs no Context, so the map holds only the
        // svip key and no channel entry; getVipPackages(false) sends {svip: "0"}.
        Map<String, String> data = new HashMap<>();
        data.put("svip", svip ? "1" : "0");
        return netApi.getVipPackages(data);
    }

    public Observable<Response<List<VipAdBean>>> getPackageAds(String type, String subtype) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, subtype}, this, changeQuickRedirect, false,
                15923, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both strings are passed through as given, whereas getAds forces the second one to be
        // empty.
        return netApi.getAdverts(type, subtype);
    }

    public Observable<Response<ExchangeEntity>> exchangeVoucher(String code, String unionKey, String visitorKey, String token) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code, unionKey, visitorKey, token}, this,
                changeQuickRedirect, false, 15926,
                new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The four strings reach netApi.exchangeIntegral in the order they arrive. All are String,
        // so swapped unionKey and visitorKey at a call site would not be caught at compile time.
        return netApi.exchangeIntegral(code, unionKey, visitorKey, token);
    }

    // 获取h5页面
    public Single<Response<H5Bean>> getH5Info() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15932,
                new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // No arguments; the H5 page data is returned as a Single holding an H5Bean payload.
        return netApi.getH5Page();
    }

    // 获取系列课大礼包信息
    public Single<Response<List<FZSeriesBagBean>>> getSeriesBags(int type, int lessonType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(lessonType)}, this,
                changeQuickRedirect, false, 15933, new Class[]{int.class, int.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // type and lessonType are forwarded in that order to netApi.getSeriesBags.
        return netApi.getSeriesBags(type, lessonType);
    }

    public Single<Response> cancelAlipayContract(@Field("contract_id") String contract_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contract_id}, this, changeQuickRedirect, false, 15937,
                new Class[]{String.class}, Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // contract_id goes unchanged to netApi.refundAliPay, and the reply is an untyped Response.
        return netApi.refundAliPay(contract_id);
    }

    public Observable<Response> changeGrade(String deviceType, int svip) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceType, new Integer(svip)}, this,
                changeQuickRedirect, false, 15940, new Class[]{String.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Here svip is an int, unlike the string svip flags elsewhere in this class, and it is
        // passed with deviceType to netApi.editGrowUp.
        return netApi.editGrowUp(deviceType, svip);
    }

    public Observable<Response> removeItem(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
                15945, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The index goes unchanged to netApi.hidePop. The reply is an untyped Response, so callers
        // can rely only on status and msg.
        return netApi.hidePop(index);
    }
}
