/*
 * Presenter for the light-lesson pay flow. It keeps the route ids, builds the pay detail by
 * combining three requests, and places the order with the chosen amount, pay way and coupon.
 * requestPayDetail stores the fetched LightLessonPayEntity, which the fragment reads through
 * getEntity, so getEntity returns null until that request's combiner has run.
 */
package refactor.business.payDetail.lightLesson;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Single;

import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.business.payDetail.base.QpyBasePayContract;
import refactor.business.payDetail.base.QpyBasePayPresenter;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.service.net.FZRequestApi;

public class LightLessonPayPresenter extends QpyBasePayPresenter implements LightLessonPayContract.Presenter {
    private String courseId;
    private String packageId;
    private String levelId;
    private String levelName;
    private String activityId;
    private LightLessonPayEntity entity;

    LightLessonPayPresenter(QpyBasePayContract.View Iv, BaseSchedulerProvider schedulerProvider, FZRequestApi requestApi,
                            String lightLessonId, String packageId, String levelId, String levelName, String activityId) {
        super(Iv, schedulerProvider, requestApi);
        // The lightLessonId argument is stored as courseId, which getId returns and which every
        // request below sends.
        this.courseId = lightLessonId;
        this.packageId = packageId;
        this.levelId = levelId;
        this.levelName = levelName;
        this.activityId = activityId;
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipPayOrder() {
        // Orders with the rounded amount, the mapped pay way, the title and the coupon id, all
        // taken from the base class's payDetail and getCouponId, plus the stored route ids.
        return requestApi.lightBuy(
                payDetail.getRoundedAmount(),
                mapPayType(payDetail.getPayWay()),
                courseId,
                payDetail.getTitle(),
                levelId,
                packageId,
                getCouponId(),
                activityId);
    }

    @Override
    public String getId() {
        return courseId;
    }

    @Override
    public Single<Response<PayDetail>> requestPayDetail() {
        // 13: 轻课优惠券类型
        return Single.zip(requestApi.fundsMyAccount(), requestApi.fundsUseMyCouponPromotion(courseId, 13, activityId), requestApi.lightBuyDetailSingle(courseId, packageId, activityId), (accountResponse, couponResponse, lightLessonPayEntityResponse) -> {
            // Stored first, so getEntity returns it even if a later line in this combiner throws;
            // an exception thrown here comes out as an error of the returned Single.
            entity = lightLessonPayEntityResponse.data;
            Response<PayDetail> response = new Response<>(1);

            CouponEntity couponEntity = couponResponse.data;
            FZAccountBean accountBean = accountResponse.data;

            // For example, levelName "Level 2" gives "Level 2," followed by the fixed suffix,
            // while a null or empty levelName gives the suffix alone.
            String subTitle = FZUtils.isNullOrEmpty(levelName) ? "口语训练营" : (levelName + ",口语训练营");
            // A nonzero promotion price replaces both prices: with price 99, vip_price 89 and
            // promotion_price 59, both become 59, and the VIP discount is worked out against 59.
            // The entity is changed in place, so getEntity later returns the overridden prices.
            if (entity.promotion_price != 0) {
                entity.price = entity.promotion_price;
                entity.vip_price = entity.promotion_price;
            }

            // The last two arguments are the possibly promotional price and the account's
            // available balance; the coupon list starts with no coupon selected.
            response.data = new PayDetail(entity.title, subTitle, entity.course_buy_days_desc,
                    new DiscountType(),
                    createVipDiscount(couponEntity.vipPackage, entity.price, entity.vip_price),
                    createUnselectedTicket(couponEntity.coupon),
                    entity.price, accountBean.available);
            return response;
        });
    }

    @Override
    public LightLessonPayEntity getEntity() {
        return entity;
    }
}
