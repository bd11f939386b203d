/*
 * Builds request parameters for login, registration, password reset, phone binding and profile
 * updates, and passes them to the inherited api, returning its Observable unchanged. Most methods
 * first ask PatchProxy.proxy with the shared static changeQuickRedirect, and if the result reports
 * isSupported, its result is returned and no request is built. Otherwise the arguments go into a
 * new HashMap under the server's key names, with booleans and ints turned into strings, and that
 * map goes to one api method. Several endpoints are shared by more than one method and differ only
 * in which keys are set. No method keeps state between calls.
 */
package refactor.business.login.model;

import android.content.Context;

import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.entity.ChanagePwd;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.dub.model.bean.EvaluateUserInfoEntity;
import refactor.business.homeGuide.HomeGuideNature;
import refactor.business.login.model.bean.FindAccountEntity;
import refactor.business.login.reservedPhone.UnBindInfo;
import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 登录、注册 model
 */
public class FZLoginModel extends FZBaseModel {
    /**
     * Passed as the third argument to every PatchProxy.proxy call in this class; no code here
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取验证码
     *
     * @param mobile      手机号
     * @param resetPasswd 是否是为重置密码请求的验证码 1 是 0 否
     * @param type        验证码类型
     */
    public Observable<FZResponse<FZAuthCodeInfo>> sendAuthCode(String mobile, boolean resetPasswd, int type, boolean cType) {
        // Each boolean is boxed as a Byte of 1 or 0 and the int as an Integer so PatchProxy gets
        // an Object array, and the Class array lists the declared parameter types in the same
        // order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, new Byte(resetPasswd ? (byte) 1 : (byte) 0), new Integer(type), new Byte(cType ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35287, new Class[]{String.class, boolean.class, int.class, boolean.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Flags become "1" or "0" and the int its decimal text: sendAuthCode(m, true, 2, false)
        // sends isreset=1, type=2, c_type=0.
        params.put("isreset", resetPasswd ? "1" : "0");
        params.put("type", type + "");
        params.put("c_type", cType ? "1" : "0");
        return api.userMobileCodeAuth(params);
    }

    /**
     * 使用验证码登录
     *
     * @param mobile 手机号码
     * @param code   手机接收到的验证码
     */
    public Observable<FZResponse<FZUser>> loginByMobileCode(String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 35289, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // Sends no devicetoken; quickLogin hits the same userCodeLogin endpoint but adds one read
        // from the device.
        return api.userCodeLogin(params);
    }

    /**
     * 分页获取好友信息
     *
     * @param pIndex   分页页码
     * @param pageSize 分页个数
     */
    public Observable<FZResponse<List<FZFriendInfo>>> getFriendInfos(int pIndex, int pageSize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pIndex), new Integer(pageSize)}, this, changeQuickRedirect, false, 35301, new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Page index and size go through unchecked and positionally, with no map built.
        return api.feedsRecomFollow(pIndex, pageSize);
    }

    /**
     * 更新用户难度和学段
     *
     * @param current_level 难度
     * @param study_stage   学段
     */
    public Observable<FZResponse> updateLevelStage(int current_level, int study_stage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(current_level), new Integer(study_stage)}, this, changeQuickRedirect, false, 35291, new Class[]{int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // Ints become decimal strings by concatenation: current_level 3 is sent as "3".
        params.put("current_level", current_level + "");
        params.put("study_stage", study_stage + "");
        // userEditMemberAction is shared with setDowngradeLevel, updateStageGrade, setDowngrade
        // and updateStudyInfo, and each sends only its own keys, here current_level and
        // study_stage.
        return api.userEditMemberAction(params);
    }

    /**
     * 青少年模式开关
     *
     * @param password   青少年模式密码
     * @param groupWhite "1" 开启, "0" 关闭
     */
    public Observable<FZResponse> switchGroupWhite(String password, String groupWhite) {
        // No PatchProxy check, so the map is always built; groupWhite is sent as given, so the
        // caller must already supply "1" or "0".
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("group_white", groupWhite);
        return api.userSetGroupWhite(params);
    }

    /**
     * 一键登录
     *
     * @param mobileToken 手机 token
     * @param devicetoken 设备 token
     * @param appId       appId
     */
    public Observable<FZResponse<FZUser>> loginByMobileToken(String mobileToken, String devicetoken, String appId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobileToken, devicetoken, appId}, this, changeQuickRedirect, false, 35308, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Key spellings are sent as written, mixing camel case (mobileToken, appId) with lower
        // case (devicetoken), so they must match the server exactly.
        params.put("mobileToken", mobileToken);
        params.put("appId", appId);
        params.put("devicetoken", devicetoken);
        return api.userFastMobileLogin(params);
    }

    /**
     * 更新难度和降段设置
     */
    public Observable<FZResponse> setDowngradeLevel(String dif_level, String isset_downgrade) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dif_level, isset_downgrade}, this, changeQuickRedirect, false, 35293, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Both values are strings sent unchanged; unlike updateDifLevel this goes to
        // userEditMemberAction and also sets isset_downgrade.
        Map<String, String> map = new HashMap<>();
        map.put("dif_level", dif_level);
        map.put("isset_downgrade", isset_downgrade);
        return api.userEditMemberAction(map);
    }

    /**
     * 更新学段和年级
     */
    public Observable<FZResponse> updateStageGrade(String study_stage, String study_stage_grade) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{study_stage, study_stage_grade}, this, changeQuickRedirect, false, 35296, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("study_stage", study_stage);
        params.put("study_stage_grade", study_stage_grade);
        return api.userEditMemberAction(params);
    }

    /**
     * 检查手机号码
     *
     * @param mobile 手机号码
     */
    public Observable<FZResponse> checkMobile(String mobile) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 35290, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // A single mobile key; the result type is the raw FZResponse, so callers read no typed
        // body.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        return api.userCheckTieupMobile(params);
    }

    /**
     * 移除粉丝
     *
     * @param fans_uid 被移除者
     */
    public Observable<FZResponse> removeFan(String fans_uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fans_uid}, this, changeQuickRedirect, false, 35302, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fans_uid);
        return api.fansBatchAdd(params);
    }

    /**
     * 设置降段开关
     */
    public Observable<FZResponse> setDowngrade(String isset_downgrade) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isset_downgrade}, this, changeQuickRedirect, false, 35294, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // Only isset_downgrade is in the map, so no other profile key is sent with it.
        params.put("isset_downgrade", isset_downgrade);
        return api.userEditMemberAction(params);
    }

    /**
     * 查询解绑信息
     */
    public Observable<FZResponse<UnBindInfo>> getUnbindInfo(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 35310, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Only type is sent; bindReservedPhone calls this same unbindInfo endpoint with
        // reserveMobile and code added.
        params.put("type", type);
        return api.unbindInfo(params);
    }

    /**
     * 更新用户生日
     */
    public Observable<FZResponse<FZUser>> updateBirthday(String birthday) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{birthday}, this, changeQuickRedirect, false, 35298, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // The birthday string is not checked or reformatted here; userEditMember returns an
        // FZUser, unlike userEditMemberAction.
        params.put("birthday", birthday);
        return api.userEditMember(params);
    }

    /**
     * 更新用户难度
     */
    public Observable<FZResponse<FZUser>> updateDifLevel(String dif_level) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dif_level}, this, changeQuickRedirect, false, 35299, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // Same userEditMember endpoint as updateBirthday, here with dif_level as the only key.
        params.put("dif_level", dif_level);
        return api.userEditMember(params);
    }

    /**
     * 校验手机号解绑验证
     */
    public Observable<FZResponse<UnBindInfo>> checkUnbindCode(String type, String reserveMobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, reserveMobile, code}, this, changeQuickRedirect, false, 35315, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // The arguments go straight to userReserveReset, with no map, unlike the other
        // reserved-phone calls.
        return api.userReserveReset(type, reserveMobile, code);
    }

    /**
     * 绑定预留手机号
     */
    public Observable<FZResponse<UnBindInfo>> bindReservedPhone(String type, String reserveMobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, reserveMobile, code}, this, changeQuickRedirect, false, 35311, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Shares unbindInfo with getUnbindInfo and differs only in carrying reserveMobile and code
        // as well.
        params.put("type", type);
        params.put("reserveMobile", reserveMobile);
        params.put("code", code);
        return api.unbindInfo(params);
    }

    /**
     * 校验验证码
     */
    public Observable<FZResponse<UnBindInfo>> verifyReservedPhone(String reserveMobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{reserveMobile, code}, this, changeQuickRedirect, false, 35313, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // reservedPhoneInfo is also used by fetchReservedInfo, which sends an empty map; this call
        // adds reserveMobile and code.
        params.put("reserveMobile", reserveMobile);
        params.put("code", code);
        return api.reservedPhoneInfo(params);
    }

    /**
     * 修改手机号
     */
    public Observable<FZResponse<Result>> changeMobile(String old_mobile, String new_mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{old_mobile, new_mobile, code}, this, changeQuickRedirect, false, 35319, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // Old and new numbers and the code travel together in one request.
        params.put("old_mobile", old_mobile);
        params.put("new_mobile", new_mobile);
        params.put("code", code);
        return api.userChangeMobile(params);
    }

    /**
     * 第三方登录
     *
     * @param body        平台返回的凭证
     * @param type        登录方式
     * @param openId      平台用户 openid
     * @param accessToken 平台 access token
     * @param expiresIn   token 有效期
     * @param token       本应用 token
     * @param nickname    平台昵称
     * @param extra       登录页附带的信息
     */
    public Observable<FZResponse<FZUser>> login(String body, String type, String openId, String accessToken,
                                               String expiresIn, String token, String nickname, String extra) {
        // No PatchProxy check here; HashMap accepts null values, so a null argument is stored as
        // null under its key. openId and accessToken are sent under the keys openid and
        // access_token.
        Map<String, String> params = new HashMap<>();
        params.put("body", body);
        params.put("type", type);
        params.put("openid", openId);
        params.put("access_token", accessToken);
        params.put("expires_in", expiresIn);
        params.put("token", token);
        params.put("nickname", nickname);
        params.put("extra", extra);
        return api.userThirdLogin(params);
    }

    /**
     * 解除手机号绑定
     */
    public Observable<FZResponse<UnBindInfo>> unbind() {
        // No PatchProxy check; the request carries an empty map.
        return api.userRemoveMobile(new HashMap<>());
    }

    /**
     * 解除第三方账号绑定
     *
     * @param type 第三方类型
     */
    public Observable<FZResponse<UnBindInfo>> unbindThirdParty(String type) {
        Map<String, String> params = new HashMap<>();
        // No PatchProxy check; type alone picks which binding to remove.
        params.put("type", type);
        return api.userRemoveThirdBundling(params);
    }

    /**
     * 更换认证手机号
     */
    public Observable<FZResponse<FZUser>> changeAuthMobile(String mobile, String code) {
        // No PatchProxy check; mobile and code are sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        return api.userAuthMobile(params);
    }

    /**
     * 使用手机和密码登录
     *
     * @param mobile      手机号码
     * @param password    密码
     * @param deviceToken 设备 Token
     */
    public Observable<FZResponse<FZUser>> loginByPassword(String mobile, String password, String deviceToken) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, password, deviceToken}, this, changeQuickRedirect, false, 35307, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Only the result of AppUtils.encodePassword goes into the map; the raw password is never
        // added.
        params.put("password", AppUtils.encodePassword(password));
        params.put("devicetoken", deviceToken);
        return api.userLogin(params);
    }

    /**
     * 重置密码
     *
     * @param mobile       手机号
     * @param verifyCode   验证码
     * @param passwordText 密码
     */
    public Observable<FZResponse<ChanagePwd>> resetPassword(String mobile, String verifyCode, String passwordText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, verifyCode, passwordText}, this, changeQuickRedirect, false, 35317, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", verifyCode);
        // type "0" with newpassword makes an actual reset; verifyResetCode uses the same
        // userResetPassword endpoint with type "1" and no password, so the two calls differ only
        // in these keys.
        params.put("type", "0");
        params.put("newpassword", AppUtils.encodePassword(passwordText));
        return api.userResetPassword(params);
    }

    /**
     * 获取绑定手机号信息
     */
    public Observable<FZResponse<UnBindInfo>> fetchReservedInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35312, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // The map stays empty; verifyReservedPhone reaches the same endpoint with keys filled in.
        return api.reservedPhoneInfo(params);
    }

    /**
     * 校验重置密码验证码
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public Observable<FZResponse<ChanagePwd>> verifyResetCode(String mobile, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, code}, this, changeQuickRedirect, false, 35316, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // type "1" and no newpassword key make this a code check on the reset endpoint rather than
        // a reset.
        params.put("type", "1");
        return api.userResetPassword(params);
    }

    /**
     * 提交注册
     *
     * @param nickname 昵称
     * @param type     类型（不加入请求参数）
     * @param mobile   手机号
     * @param code     验证码
     */
    public Observable<FZResponse<FZUser>> registerAccount(String nickname, String type, String mobile, String code, boolean isTask) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nickname, type, mobile, code, new Byte(isTask ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 35288, new Class[]{String.class, String.class, String.class, String.class, boolean.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("mobile", mobile);
        params.put("code", code);
        // isTask becomes "1" or "0": registerAccount(n, t, m, c, true) sends is_task=1, while t
        // goes into no key.
        params.put("is_task", isTask ? "1" : "0");
        return api.register(params);
    }

    /**
     * 更新自然人信息
     */
    public Observable<FZResponse> updateNatureInfo(String nature, String learn, String birthday) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{nature, learn, birthday}, this, changeQuickRedirect, false, 35322, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        // All three values are strings sent unchanged to basicSetNewGuide; getHomeGuideNature
        // reads from basicNewGuide.
        params.put("nature", nature);
        params.put("learn", learn);
        params.put("birthday", birthday);
        return api.basicSetNewGuide(params);
    }

    /**
     * 开通或修改密码
     */
    public Observable<FZResponse> setPasswordOpen(String password, String is_open) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password, is_open}, this, changeQuickRedirect, false, 35318, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // The password is sent as given, not passed through AppUtils.encodePassword as in
        // loginByPassword and resetPassword.
        params.put("password", password);
        params.put("is_open", is_open);
        return api.userFirstPassword(params);
    }

    /**
     * 搜索找回账号
     */
    public Observable<FZResponse<List<FindAccountEntity>>> searchFindBackAccounts(String data, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, type}, this, changeQuickRedirect, false, 35314, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // data and type are passed positionally with no map, like checkUnbindCode.
        return api.userReserveBack(data, type);
    }

    /**
     * 获取测评用户信息
     */
    public Observable<FZResponse<EvaluateUserInfoEntity>> getEvaluateUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35320, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Takes no arguments, so nothing is put together before the call.
        return api.evaluateUserInfo();
    }

    /**
     * 获取首页引导信息
     */
    public Observable<FZResponse<HomeGuideNature>> getHomeGuideNature() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35321, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.basicNewGuide();
    }

    /**
     * 更新用户难度或学段信息
     */
    public Observable<FZResponse> updateStudyInfo(String study_stage, String study_stage_grade, int current_level) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{study_stage, study_stage_grade, new Integer(current_level)}, this, changeQuickRedirect, false, 35297, new Class[]{String.class, String.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("study_stage", study_stage);
        params.put("study_stage_grade", study_stage_grade);
        // Joins updateStageGrade's two keys with current_level: ("2", "5", 3) sends study_stage=2,
        // study_stage_grade=5, current_level=3.
        params.put("current_level", current_level + "");
        return api.userEditMemberAction(params);
    }

    /**
     * 第三方登录
     *
     * @param access_token 授权 token
     * @param type         登录类型
     * @param nickname     昵称
     * @param avatar       头像
     * @param sex          性别
     * @param signature    个性签名
     * @param auth_url     token/openid url
     * @param devicetoken  设备 token
     */
    public Observable<FZResponse<FZUser>> loginWithThirdParty(String access_token, String type, String nickname,
                                                              String avatar, String sex, String signature,
                                                              String auth_url, String devicetoken) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{access_token, type, nickname, avatar, sex, signature, auth_url, devicetoken}, this, changeQuickRedirect, false, 35304, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("devicetoken", devicetoken);
        // access_token is stored under "token", the key login uses for its own token argument, and
        // the map has no openid or expires_in.
        params.put("token", access_token);
        params.put("type", type);
        params.put("nickname", nickname);
        params.put("avatar", avatar);
        // sex is already a String, so the concatenation only changes null into the text "null";
        // the other keys keep null as null.
        params.put("sex", sex + "");
        params.put("signature", signature);
        // auto_login is always "1" on this path; login never sets it.
        params.put("auto_login", "1");
        params.put("auth_url", auth_url);
        return api.userThirdLogin(params);
    }

    /**
     * 手机号验证码快捷登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public Observable<FZResponse<FZUser>> quickLogin(String mobile, String code, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile, code, context}, this, changeQuickRedirect, false, 35305, new Class[]{String.class, String.class, Context.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The device token is read from the given context at call time, so context must not be
        // null.
        params.put("devicetoken", SystemUtils.getDeviceToken(context));
        return api.userCodeLogin(params);
    }

    /**
     * 绑定第三方账号
     *
     * @param access_token 授权 token
     * @param type         登录类型
     * @param auth_url     token/openid url
     */
    public Observable<FZResponse> bindThirdParty(String access_token, String type, String auth_url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{access_token, type, auth_url}, this, changeQuickRedirect, false, 35309, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        HashMap<String, String> params = new HashMap<>();
        // Uses the same token, type and auth_url keys as loginWithThirdParty but sends them to
        // userBindThirdBundling.
        params.put("token", access_token);
        params.put("type", type);
        params.put("auth_url", auth_url);
        return api.userBindThirdBundling(params);
    }
}
