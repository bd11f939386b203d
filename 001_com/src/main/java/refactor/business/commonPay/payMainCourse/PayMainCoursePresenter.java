/*
 * Drives payment for a main course, optionally with a sub-course id and group-buy (拼团) cluster
 * values. requestPayDetail fetches the course detail and the coupon list in parallel and keeps the
 * first coupon as a side effect. buildPayDetail then stores the detail and its mini-program
 * routing fields, and turns it into a PayDetail that carries that coupon. createPayOrder and
 * trackPayResult read the stored detail, so they depend on buildPayDetail having run first. After
 * a successful payment, showPaySuccess refreshes learning data and may open a WeChat mini program.
 */
package refactor.business.commonPay.payMainCourse;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;

import java.util.List;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.functions.Func2;

public class PayMainCoursePresenter extends BasePayPresenter {

    /**
     * Filled by Router.getInstance().inject(this) in the constructor; showPaySuccess calls it
     * without a null check.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    private String courseId2;
    private String clusterNumber;
    private String clusterType;
    private String clusterTime;
    /**
     * Holds the first coupon from the latest coupon response, and keeps its earlier value (null at
     * first) when that response has no data.
     */
    private FZCoupon coupon;
    /**
     * Set by buildPayDetail; createPayOrder dereferences it and trackPayResult reads its price.
     */
    private MainCoursePayDetail mainCoursePayDetail;
    private Activity activity;
    /**
     * payType, routinePath and routineMiniId are copied from the detail in buildPayDetail and are
     * read only by showPaySuccess.
     */
    private String payType;
    private String routinePath;
    private String routineMiniId;

    PayMainCoursePresenter(BasePayContract.View view, CommonPayModel model, String mainCourseId, String subCourse,
                           String clusterNumber, String clusterType, String clusterTime, Activity activity) {
        super(view, model, mainCourseId);
        courseId2 = subCourse;
        this.clusterNumber = clusterNumber;
        this.clusterType = clusterType;
        this.clusterTime = clusterTime;
        this.activity = activity;
        // Populates the @Autowired service field through the router; without this the field stays
        // null and showPaySuccess would throw.
        Router.getInstance().inject(this);
    }

    @Override
    public Observable<FZResponse<MainCoursePayDetail>> requestPayDetail() {
        // zip waits for one item from each request before combining them, and an error from either
        // stream fails the whole result, so a failed coupon request also fails the detail. The
        // combined value is the detail response unchanged; the coupon survives only through the
        // field.
        return Observable.zip(model.getMainCoursePayDetail(courseId, courseId2), model.getCoupons(courseId, "6"), new Func2<FZResponse<MainCoursePayDetail>, FZResponse<List<FZCoupon>>, FZResponse<MainCoursePayDetail>>() {
            @Override
            public FZResponse<MainCoursePayDetail> call(FZResponse<MainCoursePayDetail> response, FZResponse<List<FZCoupon>> couponResponse) {
                // Only a non-empty coupon list replaces the field; an empty list leaves the
                // previous coupon in place.
                if (FZUtils.isNotEmpty(couponResponse.data)) {
                    coupon = couponResponse.data.get(0);
                }
                return response;
            }
        });
    }

    @Override
    public void showPaySuccess() {
        super.showPaySuccess();

        mModuleLearnService.refreshLearnHomeData();
        //类型为1时跳转微信小程序
        if (payType != null && routineMiniId != null && routinePath != null && activity != null && payType.equals("1")) {
            WechatShare wechatShare = new WechatShare();
            // The share instance is initialised with the activity and the shared config before the
            // launch parameters are built.
            wechatShare.init(activity, ShareProxy.getInstance().getConfig());
            WechatShare.LaunchMiniProgramParams mp = new WechatShare.LaunchMiniProgramParams();
            mp.path = routinePath;
            mp.userName = routineMiniId;
            mp.miniProgramType = 0;
            wechatShare.launchMiniProgram(mp);
        }
    }

    @Override
    public void trackPayResult(String errorMsg, boolean isSuccess) {
        // Any exception while collecting or sending is swallowed, such as mainCoursePayDetail
        // still being null, and then the event is simply not sent.
        try {
            putTrackParam("is_success", isSuccess);
            // Appending "" turns a null message into the text "null".
            putTrackParam("cause_of_failure", errorMsg + "");
            putTrackParam("payment_method", payWayItem.getPayWayName());
            // Sent as the text "true" or "false", depending on whether is_vip is above zero.
            putTrackParam("is_vip", (FZLoginManager.getInstance().getUser().is_vip > 0) + "");
            putTrackParam("types_of_sale", "拼团");
            putTrackParam("cluster_type", clusterType);
            putTrackParam("cluster_price", mainCoursePayDetail.getPrice());
            putTrackParam("cluster_number", clusterNumber);
            putTrackParam("cluster_time", clusterTime);
            FZSensorsTrack.trackEventFromMap(getTrackEventName(), trackParams);
        } catch (Exception e) {
        }
    }

    @Override
    public PayDetail toPayDetail(Object data) {
        return buildPayDetail((MainCoursePayDetail) data);
    }

    /**
     * Besides building the PayDetail, this records the detail and the routing fields that later
     * calls read. The coupon comes from the field set in requestPayDetail, so it is null if no
     * coupon has been seen yet.
     */
    public PayDetail buildPayDetail(MainCoursePayDetail detail) {
        this.mainCoursePayDetail = detail;
        payType = detail.type;
        routinePath = detail.routine_path;
        routineMiniId = detail.routine_mini_id;
        return new PayDetail.Builder(detail.getId())
                .setTitle(detail.getTitle())
                .setDesc("主线课")
                .setDays(detail.getValidityPeriod())
                .setAmount(detail.getPrice())
                .setCoupon(coupon)
                .setDiscount(detail.getVip_price())
                .build();
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int count, float price, String payMethod, String token) {
        // The coupon's user_coupon_id is sent only when a coupon is present and selected;
        // otherwise an empty string takes its place. Both paths pass the stored detail's title and
        // the sub-course id.
        if (payDetail.getCoupon() != null && payDetail.getCoupon().isSelected) {
            return model.createCourseOrder(price, courseId, count, mainCoursePayDetail.getTitle(),
                    payDetail.getCoupon().user_coupon_id, payMethod, token, courseId2);

        }
        return model.createCourseOrder(price, courseId, count, mainCoursePayDetail.getTitle(),
                "", payMethod, token, courseId2);
    }

    @Override
    public String getTrackEventName() {
        return "main_course_purchase";
    }

    @Override
    public String getCourseClassify() {
        return "主线课";
    }
}
