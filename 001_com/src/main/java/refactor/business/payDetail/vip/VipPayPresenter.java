/*
 * Loads the VIP package list, picks one price, fetches a coupon and builds the PayDetail the
 * fragment shows, then creates the matching order. requestPayDetail chains two requests and stores
 * URLs, balance, pay types, the selected price and the monthly and upgrade flags in fields. The
 * getters and requestVipPayOrder read these fields, so they depend on requestPayDetail having
 * completed. A quantity above zero turns the purchase into a gift-card order that uses the amount
 * passed to the constructor.
 */
package refactor.business.payDetail.vip;

import com.fz.module.common.pay.base.DiscountType;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.me.model.bean.FZVipPayPrice;
import refactor.business.payDetail.base.QpyBasePayPresenter;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class VipPayPresenter extends QpyBasePayPresenter implements VipPayContract.Presenter {

    private VipPayContract.View view;

    /**
     * Set from the package response: agreementUrl is returned by getOrderNo, continuityUrl by
     * getPayTitle and afterUrl by getWebUrl.
     */
    private String agreementUrl;
    private String continuityUrl;
    private String afterUrl;
    private float balance;

    private boolean svip;
    private boolean yearly;
    /**
     * Above zero means a gift-card purchase of this many cards; hasQuantity checks it.
     */
    private int quantity;
    private float payAmount;
    private String couponCode;
    private FZVipPayPrice selectedPrice;

    private String moonProductId;
    private boolean moon;
    private String useCoupon;
    private String packageId;
    private List<String> payTypes = new ArrayList<>();
    private boolean hasUpgradeDiscount; //svip升级
    private String source;

    VipPayPresenter(VipPayContract.View view,
                    BaseSchedulerProvider schedulerProvider,
                    FZRequestApi requestApi,
                    String packageId,
                    boolean svip,
                    String couponCode,
                    boolean yearly,
                    int quantity,
                    float payAmount,
                    String source,
                    String useCoupon) {

        super(view, schedulerProvider, requestApi);
        this.view = view;
        this.packageId = packageId;
        this.svip = svip;
        this.couponCode = couponCode;
        this.yearly = yearly;
        this.quantity = quantity;
        this.payAmount = payAmount;
        this.source = source;
        this.useCoupon = useCoupon;
    }

    private String buildTitle(boolean isSvip, boolean isMoon, boolean hasUpgrade, String quantityDesc, int days) {
        String desc;
        // The quantity branch takes precedence. 30, 90 and 365 days replace the description with a
        // card label, and any other day count keeps the price's own desc. For example, SVIP with
        // 90 days gives "SVIP" followed by the 90-day label.
        if (hasQuantity()) {
            if (days == 30) {
                quantityDesc = "月卡";
            } else if (days == 90) {
                quantityDesc = "季卡";
            } else if (days == 365) {
                quantityDesc = "年卡";
            }
            desc = isSvip ? "SVIP" + quantityDesc : "VIP" + quantityDesc;
        } else if (hasUpgrade) { //svip升级
            desc = "SVIP" + quantityDesc;
        } else if (isMoon) { //包月
            desc = isSvip ? "SVIP连续包月" : "VIP连续包月";
        } else {
            desc = isSvip ? quantityDesc + "svip会员" : quantityDesc + "vip会员";
        }
        return desc;
    }

    private boolean hasQuantity() {
        return quantity > 0;
    }

    @Override
    public String getPayTitle() {
        return continuityUrl;
    }

    @Override
    public String getWebUrl() {
        return afterUrl;
    }

    @Override
    public String getId() {
        return packageId;
    }

    @Override
    public boolean isMoon() {
        return moon;
    }

    @Override
    public boolean isSvip() {
        return svip;
    }

    @Override
    public List<String> getPayTypes() {
        // Guards against the package response setting pay_type to null, so callers can call
        // contains without a null check.
        if (payTypes == null) payTypes = new ArrayList<>();
        return payTypes;
    }

    @Override
    public Single<Response<PayDetail>> requestPayDetail() {
        return requestApi.getVipPackage(view.getLayoutHeight(), svip ? 1 : 0).flatMap((Function<FZResponse<FZVipPackage>, SingleSource<FZResponse<CouponEntity>>>) fzVipPackageFZResponse -> {
            FZVipPackage vipPackage = fzVipPackageFZResponse.data;
            agreementUrl = vipPackage.agreement_url; //协议链接
            continuityUrl = vipPackage.continuity_url;
            balance = vipPackage.balance; //余额
            List<FZVipPayPrice> priceList = vipPackage.package_list;
            // When yearly is set, the first price flagged by isChooseYear is taken. Otherwise the
            // price whose id equals packageId is taken. If nothing matches, the first price is
            // used, and an empty list throws there.
            for (FZVipPayPrice price : priceList) {
                if (yearly) {
                    if (price.isChooseYear()) {
                        selectedPrice = price;
                        break;
                    }
                } else {
                    if (price.id.equals(packageId)) {
                        selectedPrice = price;
                        break;
                    }
                }
            }
            if (selectedPrice == null) selectedPrice = priceList.get(0);
            payTypes = selectedPrice.pay_type;
            // An upgrade price is one whose upAmount is positive and differs from amount. For
            // amount 30 and upAmount 20 this is true, so the coupon request uses type 10 and the
            // displayed price is 20.
            hasUpgradeDiscount = selectedPrice.getUpAmount() != selectedPrice.amount && selectedPrice.getUpAmount() > 0;
            afterUrl = selectedPrice.after_url;
            int type = hasUpgradeDiscount ? 10 : 1;
            return requestApi.getCoupon(packageId, type);
        }).flatMap(couponFZResponse -> {
            Response<PayDetail> response = new Response<>(1);
            moon = selectedPrice.isWeChatMoon();
            moonProductId = selectedPrice.moon_product_id;
            // Gift-card orders ignore the package prices and charge the payAmount given to the
            // constructor.
            float payAmount = quantity > 0 ? VipPayPresenter.this.payAmount : (hasUpgradeDiscount ? selectedPrice.getUpAmount() : selectedPrice.amount);
            // The fetched coupon is offered only for ordinary plans. Monthly and gift-card
            // purchases get a null coupon list next to couponCode.
            int type = (selectedPrice.isWeChatMoon() || hasQuantity()) ? 0 : 1;
            PayDetail payDetail = new PayDetail(
                    buildTitle(svip, moon, hasUpgradeDiscount, selectedPrice.desc, selectedPrice.days),
                    buildDescription(svip, moon, hasUpgradeDiscount, yearly, selectedPrice.days),
                    hasQuantity() ? "长期有效" : selectedPrice.desc,
                    new DiscountType(),
                    createVipDiscount(null, 0, 0),
                    createTicket(type != 0 ? couponFZResponse.data.coupon : null, couponCode),
                    payAmount,
                    balance);

            response.data = payDetail;
            return Single.just(response);
        });
    }

    @Override
    public Single<Response<FZVipPayOrder>> requestVipPayOrder() {
        if (hasQuantity()) {
            // Gift cards go through createGiftCard. Monthly plans paid with way 2 use
            // fundsVipMember with fixed code 23, and other ways use the gateway call with
            // "monthly".
            return requestApi.createGiftCard(payDetail.getRoundedAmount(), mapPayType(payDetail.getPayWay()), selectedPrice.id, quantity);
        } else if (moon) {
            if (payDetail.getPayWay() == 2) {
                return requestApi.fundsVipMember(payDetail.getRoundedAmount(), 23, selectedPrice.id, source, selectedPrice.days, getCouponId(), useCoupon);
            } else {
                return requestApi.fundsVipMemberGateway(payDetail.getRoundedAmount(), mapPayType(payDetail.getPayWay()), selectedPrice.id, source, selectedPrice.days, getCouponId(), "monthly", useCoupon);
            }
        } else {
            /**
             * 处理支付金额两位小数以上可能出现的精度问题，正常两位小数不需要处理，传系统处理过的原值
             * */
            BigDecimal b = BigDecimal.valueOf(payDetail.getOriginalAmount()).setScale(2, RoundingMode.HALF_UP);
            if (payDetail.isDiscounted() && payDetail.getRoundedAmount() != b.floatValue()) {
                return requestApi.fundsVipMemberBalance(payDetail.getRoundedAmount(), mapPayType(payDetail.getPayWay()), selectedPrice.id, source, selectedPrice.days, getCouponId(), b.floatValue(), useCoupon);
            }
            return requestApi.fundsVipMember(payDetail.getRoundedAmount(), mapPayType(payDetail.getPayWay()), selectedPrice.id, source, selectedPrice.days, getCouponId(), useCoupon);
        }
    }

    @Override
    public String getPayId() {
        return moonProductId;
    }

    @Override
    public boolean isSvipUpgrade() {
        return hasUpgradeDiscount;
    }

    @Override
    public String getOrderNo() {
        return agreementUrl;
    }

    private String buildDescription(boolean isSvip, boolean isMoon, boolean hasUpgrade, boolean isSpecial, int days) {
        String desc = "";
        // The first-month offer text overrides every other branch, including gift-card quantities.
        if (selectedPrice.isFirstMonthPreferential()) {
            return selectedPrice.preferential_desc;
        }
        if (hasQuantity()) {
            String descExtra = "";
            if (days == 30) {
                descExtra = "月卡";
            } else if (days == 90) {
                descExtra = "季卡";
            } else if (days == 365) {
                descExtra = "年卡";
            }
            // The quantity is appended to the label. For example, VIP with 30 days and quantity 3
            // gives "VIP", the 30-day label, then " x 3".
            desc = isSvip ? "SVIP" + descExtra + " x " + quantity
                    : "VIP" + descExtra + " x " + quantity;
        } else if (isSpecial) {
            desc = "购买svip年卡赠送2学期教材";
        } else if (hasUpgrade) {
            desc = "VIP升级SVIP";
        } else if (isMoon) {
            desc = isSvip ? "SVIP连续包月套餐" : "VIP连续包月套餐";
        } else {
            desc = isSvip ? "svip会员" : "vip会员";
        }
        return desc;
    }
}
