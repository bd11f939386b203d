/*
 * Wraps the shared network request API with the calls the talent feature needs: loading the user's
 * past application and talent status, submitting an application, requesting a verification code
 * and reporting a share location. Each method either forwards straight to the API or first packs
 * its arguments into a string map keyed by the server's form field names. Every method returns the
 * API's Observable as is, and the callers subscribe to it to get the response.
 */
package refactor.business.talent.model;

import java.util.HashMap;
import java.util.Map;

import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.business.talent.model.bean.FZTalentCheckInfo;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

public class FZTalentModel {

    private FZRequestApi api;


    public FZTalentModel() {
        // The API object is fetched once from the network manager singleton, and every method here
        // reuses it.
        api = FZNetManager.getInstance().getRequestApi();
    }

    /**
     * 获取申请资料
     */
    public Observable<FZResponse<FZTalentApplyReview>> getApplyReview() {
        return api.getTalentApplyReview();
    }

    /**
     * 获取达人信息
     */
    public Observable<FZResponse<FZTalentCheckInfo>> getCheckInfo() {
        return api.getTalentCheckInfo();
    }

    /**
     * 申请达人
     */
    public Observable<FZResponse> submitApply(String realName, String mobile, String code, String photoKeys) {
        // The map keys are the server's field names, so renaming them changes the request.
        // photoKeys arrives already comma-joined by FZTalentPresenter.submitTalentApply, for
        // example "a,c".
        Map<String, String> params = new HashMap<>();
        params.put("realname", realName);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("photo_key", photoKeys);
        return api.applyTalent(params);
    }

    /**
     * 获取验证码
     */
    public Observable<FZResponse<FZAuthCodeInfo>> requestAuthCode(String mobile, int isResetType, int type, int cType) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The int arguments are turned into strings by concatenation, so isResetType 1 is sent as
        // "1".
        params.put("isreset", "" + isResetType);
        params.put("type", "" + type);
        params.put("c_type", "" + cType);
        return api.getAuthCode(params);
    }

    /**
     * 上报分享位置
     */
    public Observable<FZResponse> uploadLocation(String longitude, String latitude) {
        // The coordinates arrive already as strings, because the caller turns the doubles into
        // text.
        Map<String, String> params = new HashMap<>();
        params.put("lon", longitude);
        params.put("lat", latitude);
        return api.reportTalentShare(params);
    }
}
