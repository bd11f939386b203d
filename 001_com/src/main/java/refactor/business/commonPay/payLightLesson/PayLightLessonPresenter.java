/*
 * Drives the light-lesson purchase flow on top of BasePayPresenter. requestPayDetail fetches the
 * lesson detail together with the coupon list and keeps the first coupon; toPayDetail then caches
 * the detail and its mini-program routing fields and builds the PayDetail shown to the user.
 * createPayOrder relies on that cached detail for the order title, and showPaySuccess refreshes
 * the learn and light-lesson services, then may open a WeChat mini program using the cached
 * routing fields. The level id and level name come from the activity and shape the order and the
 * description.
 */
package refactor.business.commonPay.payLightLesson;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;

import java.util.List;

import refactor.business.commonPay.CommonPayModel;
import refactor.business.commonPay.base.BasePayContract;
import refactor.business.commonPay.base.BasePayPresenter;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;

public class PayLightLessonPresenter extends BasePayPresenter {

    private Activity activity;
    private String packageId;
    /**
     * Copied from the last detail in buildPayDetail; showPaySuccess uses them to decide on and
     * target the mini-program launch.
     */
    private String type, routinePath, routineMiniId;
    /**
     * First coupon from the most recent coupon response; stays null until a non-empty list
     * arrives.
     */
    private FZCoupon coupon;
    /**
     * Last detail built; createPayOrder reads its title, so buildPayDetail must have run before an
     * order is created.
     */
    private LightLessonPayDetail payDetail2;

    //请求购买时传入的levelId
    private String levelId;
    //分级名称
    private String levelName;


    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;

    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;

    PayLightLessonPresenter(BasePayContract.View view, CommonPayModel model, String courseId, String packageId, Activity activity, String levelId,String levelName) {
        super(view, model,courseId);
        this.packageId = packageId;
        this.activity = activity;
        this.levelId= levelId;
        this.levelName= levelName;
        // Fills the two @Autowired services, which showPaySuccess calls without null checks.
        Router.getInstance().inject(this);
    }


    @Override
    public Observable<FZResponse<LightLessonPayDetail>> requestPayDetail() {
        // zip emits once both requests have emitted, pairing their results; the detail response
        // passes through unchanged and the coupon list is used only for its side effect on the
        // coupon field.
        return Observable.zip(model.getLightLessonPayDetail(courseId, packageId),model.getCoupons(courseId,"12"), new Func2<FZResponse<LightLessonPayDetail>, FZResponse<List<FZCoupon>>, FZResponse<LightLessonPayDetail>>() {
            @Override
            public FZResponse<LightLessonPayDetail> call(FZResponse<LightLessonPayDetail> response, FZResponse<List<FZCoupon>> listFZResponse) {

                // On an empty or missing list the coupon keeps its previous value rather than
                // being cleared.
                if (FZUtils.isNotEmpty(listFZResponse.data)) {

                    coupon = listFZResponse.data.get(0);
                }

                return response;
            }
        });
    }

    @Override
    public PayDetail toPayDetail(Object object) {
        return buildPayDetail((LightLessonPayDetail) object);
    }

    public PayDetail buildPayDetail(LightLessonPayDetail payDetail) {

        // Cached so createPayOrder can read the title later.
        payDetail2 = payDetail;

        type = payDetail.type;
        routinePath = payDetail.routine_path;
        routineMiniId = payDetail.routine_mini_id;

        String desc = "口语训练营";

        // A non-empty level name is prefixed with a comma, e.g. "A1" gives "A1,口语训练营"; null or ""
        // leaves the plain text.
        if (levelName != null && !levelName.isEmpty()) {
            desc = levelName + ","+desc;
        }

        // The VIP price is passed as the discount value, and the detail id keys the PayDetail.
        return new PayDetail.Builder(payDetail.getId())
                .setTitle(payDetail.getTitle())
                .setDesc(desc)
                .setDays(payDetail.getValidityPeriod())
                .setAmount(payDetail.getPrice())
                .setDiscount(payDetail.getVip_price())
                .build();
    }

    @Override
    public Observable<FZResponse<FZVipPayOrder>> createPayOrder(int payType, float price, String couponsId, String content) {
        // Uses the cached detail's title as the order title, with an empty string in the fifth
        // argument, and sends the level id given at construction.
        return model.createLevelCourseOrder(price, courseId, payType, payDetail2.getTitle(), "", couponsId, content, packageId,levelId);
    }

    @Override
    public void showPaySuccess() {
        super.showPaySuccess();
        // Refreshes learn-home and light-lesson data before any mini-program launch.
        mModuleLearnService.refreshLearnHomeData();
        mLightLessonService.refresh();

        //购买成功后跳转小程序
        if (type != null && routineMiniId != null && routinePath != null && activity != null) {
            // Only type "1" launches a mini program; other values end with the refreshes alone.
            if (type.equals("1")) {
                WechatShare wechatShare = new WechatShare();
                wechatShare.init(activity, ShareProxy.getInstance().getConfig());
                WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                // The cached routine path and mini-program id become the launch path and user
                // name.
                params.path = routinePath;
                params.userName = routineMiniId;
                params.miniProgramType = 0;
                wechatShare.launchMiniProgram(params);
            }
        }
    }

    @Override
    public String getTrackEventName() {
        return "light_lesson_purchase";
    }

    @Override
    public String getCourseClassify() {
        return "轻课";
    }
}
