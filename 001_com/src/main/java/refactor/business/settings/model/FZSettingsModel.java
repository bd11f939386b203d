/*
 * Builds settings-related network requests: each method turns its arguments into the string
 * parameters the inherited api expects, either as a HashMap of named fields or as positional
 * strings, and returns the api's Observable as it is. Integers and booleans are converted to text
 * here, and resetPassword and checkAuthPassword pass their password argument through AppUtils.md5
 * before it goes out. The model keeps no state of its own, so the methods can be called in any
 * order.
 */
package refactor.business.settings.model;

import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.login.model.FZUser;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZBaseModel;
import refactor.common.base.FZHtml5UrlBean;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZSettingsModel extends FZBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Observable<FZResponse<Result>> changeMobile(String oldMobile, String newMobile, String code) {
        // Robust check: when a patch for this method exists, its Observable is returned instead of
        // the request built below; the same pattern opens most methods here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oldMobile, newMobile, code}, this, changeQuickRedirect, false, 45166, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Keys old_mobile, new_mobile and code are the request field names; all three values go in
        // as given, null included, since HashMap accepts null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("old_mobile", oldMobile);
        params.put("new_mobile", newMobile);
        params.put("code", code);
        return api.changeMobile(params);
    }

    public Observable<FZResponse<BlackInfo>> getBlackInfo(String blackUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{blackUid}, this, changeQuickRedirect, false, 45160, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Appending an empty string turns a null blackUid into the text "null" rather than a null
        // map entry; any other value is unchanged.
        params.put("black_uid", blackUid + "");
        return api.blackCancelInfo(params);
    }

    /**
     * 取消屏蔽
     */
    public Observable<FZResponse> removeBlackName(String blackUid) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike getBlackInfo, blackUid goes in as is, so null stays null in the map; this method
        // also has no Robust check.
        params.put("black_uid", blackUid);
        return api.blackCancel(params);
    }

    public Observable<FZResponse<List<BlackInfo>>> getBlackList(String uid, int page, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 45159, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // page and pageSize are sent as decimal strings, e.g. page 2 and pageSize 20 become "2"
        // and "20".
        return api.getBlackList(uid, page + "", pageSize + "");
    }

    public Observable<FZResponse<FZUser>> getUserByType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 45164, new Class[]{Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // The int type is sent as text, e.g. 3 becomes "3".
        params.put("type", String.valueOf(type));
        return api.userUntieupThirdLogin(params);
    }

    public Observable<FZResponse<FZUser>> getUserByMobileCode(String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 45165, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf on a String yields "null" for null and the same text otherwise, so a
        // missing mobile or code is sent as the word null.
        params.put("mobile", String.valueOf(mobile));
        params.put("code", String.valueOf(code));
        return api.userTieupMobile(params);
    }

    public Observable<FZResponse<VerifyCode>> fetchVerifyCode(String mobile, int mobileType, int operator, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Integer(mobileType), new Integer(operator), new Integer(type)}, this, changeQuickRedirect, false, 45161, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The three ints travel as positional strings in the order mobileType, operator, type;
        // swapping two of them changes the request without a compile error.
        return api.getVerifyCode(mobile, String.valueOf(mobileType), String.valueOf(operator), String.valueOf(type));
    }

    public Observable<FZResponse<VerifyCode>> fetchVerifyCodeWithSign(String mobile, int mobileType, int operator, int type, String sign) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Integer(mobileType), new Integer(operator), new Integer(type), sign}, this, changeQuickRedirect, false, 45162, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Same conversion as fetchVerifyCode plus a sign value, sent through a different api
        // method.
        return api.userMobileCodeWithUid(mobile, String.valueOf(mobileType), String.valueOf(operator), String.valueOf(type), sign);
    }

    public Observable<FZResponse<VerifyCode>> fetchVerifyCodeFull(String mobile, int mobileType, int operator, int type, String sign, String certificateCo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Integer(mobileType), new Integer(operator), new Integer(type), sign, certificateCo}, this, changeQuickRedirect, false, 45163, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Adds certificateCo after sign; the only variant here that takes both.
        return api.userMobileCode(mobile, String.valueOf(mobileType), String.valueOf(operator), String.valueOf(type), sign, certificateCo);
    }

    @Override
    public Observable<FZResponse<FZHtml5UrlBean>> getHtml5Urls() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45158, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Overrides the base model method; here it forwards straight to api.getHtml5Urls with no
        // parameters.
        return api.getHtml5Urls();
    }

    public Observable<FZResponse<ChanagePwd>> resetPassword(String mobile, String newPwdMD5, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, newPwdMD5, code}, this, changeQuickRedirect, false, 45168, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // newPwdMD5 is passed through AppUtils.md5 before sending, so the newpassword field
        // carries its hash rather than the value as given.
        params.put("newpassword", AppUtils.md5(newPwdMD5));
        params.put("mobile", mobile);
        params.put("code", code);
        return api.resetPassword(params);
    }

    public Observable<FZResponse> checkAuthPassword(String uid, String authToken, String pwdMD5) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, authToken, pwdMD5}, this, changeQuickRedirect, false, 45167, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("auth_token", authToken);
        // As in resetPassword, the password argument is hashed with AppUtils.md5 before sending,
        // while uid and auth_token go as given.
        params.put("password", AppUtils.md5(pwdMD5));
        return api.checkAuthPassword(params);
    }

    public Observable<FZResponse> logout() {
        // No Robust check and no parameters; returns the api's logout Observable directly.
        return api.userLogout();
    }

    public Observable<FZResponse> getDefaultSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45154, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getDefaultSettings();
    }

    public Observable<FZResponse> updateSettingStatus(String typeName, boolean isOpen) {
        // Robust receives the boolean boxed as a Byte, 1 for true and 0 for false, matching
        // Boolean.TYPE in the signature array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeName, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 45170, new Class[]{String.class, Boolean.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", typeName);
        // isOpen becomes "1" or "0", e.g. updateSettingStatus(name, true) sends status 1 for that
        // type.
        params.put("status", isOpen ? "1" : "0");
        return api.updateSettingStatus(params);
    }

    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 45169, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // uid is passed positionally to memberIndex with no map or conversion.
        return api.memberIndex(uid);
    }

}
