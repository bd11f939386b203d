/*
 * Thin request layer for the live TV screens. Each method turns its arguments into a parameter map
 * or direct arguments for the matching call on the api object inherited from FZBaseModel. The
 * activity and the lesson presenters share the one lazily created instance. Only createPayOrder
 * adds logic, dropping optional fields that are empty.
 */
package refactor.business.tvLive;

import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.commonPay.base.PayWay;
import refactor.business.pay.FZAccountBean;
import refactor.business.pay.FZStrateBean;
import refactor.business.tvLive.buy.LiveTvBuyPackage;
import refactor.business.tvLive.courseHistory.LiveTvCourseHistoryBean;
import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.business.tvLive.rank.LiveTvRank;
import refactor.business.tvLive.tvLesson.TvLesson;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * Singleton wrapper around the live TV endpoints of api. Every method returns a cold Observable,
 * so nothing is sent until something subscribes.
 */
public class LiveTvModel extends FZBaseModel{
    /**
     * Created on first getInstance call and kept for the life of the process.
     */
    private static LiveTvModel instance;

    private LiveTvModel() {
    }

    public static LiveTvModel getInstance() {
        if (instance == null) {
            instance = new LiveTvModel();
        }
        return instance;
    }

    public Observable<FZResponse> getLevelInfo(int businessType) {
        Map<String, String> paramMap = new HashMap<>();
        // The businessType argument is sent under the key "level".
        paramMap.put("level", String.valueOf(businessType));
        return api.postLiveTvLevel(paramMap);
    }

    public Observable<FZResponse<LiveTvLoginResponse>> getLoginInfo(){
        return api.getLiveTvLoginInfo();
    }

    //购买课程套餐
    public Observable<FZResponse<LiveTvBuyPackage>> getBuyPackage() {
        return api.getLiveTvBuyPackage();
    }

    //个人信息(余额)
    public Observable<FZResponse<FZAccountBean>> getAccount() {
        return api.getAccount();
    }

    //电视直播-课程列表
    public Observable<FZResponse<List<TvLesson>>> getLessons(int scene) {
        return api.getLiveTvLessons(scene);
    }

    //我的直播课列表
    public Observable<FZResponse<MyLessonInfo>> getMyLesson() {
        return api.getLiveTvMyLesson();
    }

    //榜单
    public Observable<FZResponse<LiveTvRank>> getRank(int offest, int limit) {
        // Paging arguments are passed through unchanged, offset first and then limit.
        return api.getLiveTvRank(offest, limit);
    }

    //直播VIP信息
    public Observable<FZResponse<LiveVipInfo>> getVipInfo() {
        return api.getLiveVipInfo();
    }

    /**
     * strategy is sent as "days" and business_id as "type", and amount is stringified, so 9.9f
     * becomes "9.9". With couponId null and only gateway set, the map holds amount, pid, days,
     * type and gateway.
     */
    public Observable<FZResponse<FZStrateBean>> createPayOrder(String pid, float amount, int strategy, int business_id, String couponId, String gateway, String riskDataPayMode) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("amount", String.valueOf(amount));
        paramMap.put("pid", pid);
        paramMap.put("days", String.valueOf(strategy));
        paramMap.put("type", String.valueOf(business_id));
        // The coupon is checked with TextUtils and the other two optional fields with FZUtils;
        // empty values are left out of the request.
        if (!TextUtils.isEmpty(couponId)) {
            paramMap.put("user_coupon_id", couponId);
        }
        if (!FZUtils.isEmpty(riskDataPayMode)) {
            paramMap.put("risk_data_pay_mode", riskDataPayMode);
        }
        if (!FZUtils.isEmpty(gateway)) {
            paramMap.put("gateway", gateway);
        }
        return api.createLiveTvOrder(paramMap);
    }

    /**
     * Both paging values are strings and go to the api in the order limit, offset.
     */
    public Observable<FZResponse<List<LiveTvCourseHistoryBean>>> getCourseHistory(String limit, String offset){
        return api.getLiveTvCourseHistory(limit, offset);
    }

    //获取所有的支付通道
    public Observable<FZResponse<List<PayWay>>> getPayWays() {
        return api.getPayWays();
    }
}
