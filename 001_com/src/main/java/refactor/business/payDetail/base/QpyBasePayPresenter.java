/*
 * Backs a payment page by turning the app's own network responses into the shared pay module's
 * types. Each request method builds a new pay-module Response carrying the source status and
 * message, then fills its data: the subclass order goes through convertVipOrder, privilege entries
 * are filtered, and the account balance becomes the payable amount. Subclasses supply
 * requestVipPayOrder and use createTicket and createVipDiscount to assemble their PayDetail. The
 * presenter registers on the EventBus when built and unregisters in unsubscribe, so unsubscribe
 * must be called to stop pay result events from reaching it.
 */
package refactor.business.payDetail.base;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.BasePayPresenter;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.base.PayOrder;
import com.fz.module.common.pay.base.PayResult;
import com.fz.module.common.pay.base.coupon.Coupon;
import com.fz.module.common.pay.base.coupon.CouponFactory;
import com.fz.module.common.pay.base.privilege.Privilege;
import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.data.Response;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventPayResult;
import refactor.business.login.model.FZUser;
import refactor.business.me.model.bean.FZVipPayOrder;
import refactor.business.pay.FZAccountBean;
import refactor.business.payDetail.CouponColorHelper;
import refactor.business.payDetail.entity.CouponEntity;
import refactor.business.payDetail.entity.PrivilegeEntity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZRequestApi;

/**
 * 支付页 Presenter 基类
 */
public abstract class QpyBasePayPresenter extends BasePayPresenter implements QpyBasePayContract.Presenter {

    /**
     * Network API handed in by the constructor; subclasses use it for their own order and detail
     * calls.
     */
    protected FZRequestApi requestApi;

    public QpyBasePayPresenter(QpyBasePayContract.View view, BaseSchedulerProvider schedulerProvider, FZRequestApi api) {
        super(view, schedulerProvider);
        requestApi = api;
        // Registration is paired with the unregister in unsubscribe. Without it onPayEvent never
        // receives FZEventPayResult posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public Single<Response<PayOrder>> requestOrder() {
        // Wraps the subclass order request. When the source data is null the returned response
        // keeps status and message but its data stays null.
        return requestVipPayOrder().flatMap(fzResponse -> {
            Response<PayOrder> pbResponse = new Response(fzResponse.status);
            pbResponse.msg = fzResponse.msg;
            if (fzResponse.data != null) {
                pbResponse.data = convertVipOrder(fzResponse.data);
            }
            return Single.just(pbResponse);
        });
    }

    /**
     * 从网络源头返回响应, 子类重写该方法
     */
    public abstract Single<Response<FZVipPayOrder>> requestVipPayOrder();

    @Override
    public Single<Response<PayResult>> requestPayResult() {
        return null;
    }

    @Override
    public Single<Response<List<Privilege>>> requestPrivileges() {
        // Builds the privilege list from the network entries. The list is always set on the
        // response, so an empty or missing source still yields an empty list, not null.
        return requestApi.vipVipUrlPrivileges().flatMap(fzResponse -> {
            Response<List<Privilege>> pbResponse = new Response(fzResponse.status);
            pbResponse.msg = fzResponse.msg;
            List<PrivilegeEntity> entities = fzResponse.data;
            List<Privilege> privileges = new ArrayList<>();
            pbResponse.data = privileges;
            if (FZUtils.isNotEmpty(entities)) {
                for (PrivilegeEntity pe : entities) {
                    // Entries flagged svip or yearSvip are dropped and never reach the list.
                    if (pe.isSvip()) {
                        continue;
                    } else if (pe.isYearSvip()) {
                        continue;
                    }
                    String url = pe.small_icon;
                    // The small icon is preferred. An empty one falls back to the full icon URL.
                    if (FZUtils.isTextEmpty(url)) {
                        url = pe.icon;
                    }
                    privileges.add(new Privilege(url, pe.desc));
                }
            }
            return Single.just(pbResponse);
        });
    }

    @Override
    public Single<Response<Float>> requestPayableAmount() {
        return requestApi.fundsMyAccount().flatMap(fzResponse -> {
            Response<Float> pbResponse = new Response(fzResponse.status);
            pbResponse.msg = fzResponse.msg;
            // The available balance from the account response is passed on as the payable amount.
            pbResponse.data = fzResponse.data.available;
            return Single.just(pbResponse);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(FZEventPayResult event) {
        if (event != null) {
            // Code 1 moves the view to the pay page. Any other code hides the progress indicator
            // and toasts the event message. A null event does nothing.
            if (event.code == 1) {
                view.showPayPage();
            } else {
                view.hideProgress();
                view.showToast(event.message);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the VIP package id only when it is both selected and enabled. Otherwise it returns
     * an empty string.
     */
    public String getVipDiscountId() {
        PayDetail.DiscountVip vipDiscount = payDetail.getDiscountVip();
        if (vipDiscount.isSelected() && vipDiscount.isEnabled()) {
            return vipDiscount.getId();
        }
        return "";
    }

    public String getCouponId() {
        Coupon coupon = getSelectedCoupon();
        if (coupon != null) {
            // The coupon's remark is returned only when a coupon is selected, the ticket is
            // applied and the discount type carries flag 2. In every other case the result is an
            // empty string.
            if (payDetail.getDiscountTicket().isApplied() && payDetail.getDiscountType().hasFlag(2)) {
                return coupon.getRemark();
            }
        }
        return "";
    }

    private PayOrder convertVipOrder(FZVipPayOrder order) {
        PayOrder payOrder;
        // Only an order with type "1" on the "monthly" gateway takes the legacy path with its
        // payData payload. Every other order maps each field one to one, with an empty last
        // argument.
        if (String.valueOf(1).equals(order.type) && "monthly".equals(order.getOrderInfo().getGateway())) {
            return createLegacyPayOrder(order);
        } else {
            payOrder = new PayOrder(
                    order.wx_app_id,
                    order.wx_mch_account,
                    order.prepay_id,
                    order.nonce_str,
                    order.sign,
                    order.timestamp,
                    order.alipay_private_key,
                    order.alipay_pid,
                    order.alipay_account,
                    order.order_id,
                    order.title,
                    order.desc,
                    order.amount,
                    order.return_url,
                    ""
            );
        }
        return payOrder;
    }

    /**
     * Keeps the WeChat fields, the order id, the title and the description. It blanks the sign,
     * timestamp, Alipay fields, amount and return URL, then attaches the raw payData.
     */
    private PayOrder createLegacyPayOrder(FZVipPayOrder legacyOrder) {
        String payData = legacyOrder.payData;
        PayOrder payOrder = new PayOrder(
                legacyOrder.wx_app_id,
                legacyOrder.wx_mch_account,
                legacyOrder.prepay_id,
                legacyOrder.nonce_str,
                "",
                "",
                "",
                "",
                "",
                legacyOrder.order_id,
                legacyOrder.title,
                legacyOrder.desc,
                "",
                "",
                ""
        );
        payOrder.setPayData(payData);
        return payOrder;
    }

    /**
     * Sizes the ticket to the coupon count, but the converted coupons go into the presenter's
     * inherited coupons list, not into the ticket. Any coupon whose remark equals selectedCouponId
     * is checked; a null or empty id checks none. An empty list gives a ticket of size 0 and adds
     * nothing.
     */
    public PayDetail.DiscountTicket createTicket(List<CouponEntity.Coupon> coupons, String selectedCouponId) {
        PayDetail.DiscountTicket ticket;
        if (!FZUtils.isEmpty(coupons)) {
            ticket = new PayDetail.DiscountTicket(coupons.size());
            for (CouponEntity.Coupon coupon : coupons) {
                Coupon pc = CouponFactory.createCoupon(
                        false
                        , coupon.amount
                        , coupon.enough_amount
                        , coupon.title
                        , coupon.description
                        , coupon.rate_type
                        , FZUtils.parseTime(coupon.start_time)
                        , FZUtils.parseTime(coupon.end_time)
                        , coupon.tag
                        , coupon.user_coupon_id
                        , coupon.usevip_type == 0
                        , CouponColorHelper.getCouponColor(coupon.type)
                );
                if (!FZUtils.isTextEmpty(selectedCouponId)) {
                    if (selectedCouponId.equals(pc.getRemark())) {
                        pc.setChecked(true);
                    }
                }
                // Each call appends, so building a ticket twice adds the coupons to the shared
                // list twice.
                this.coupons.add(pc);
            }
        } else {
            ticket = new PayDetail.DiscountTicket(0);
        }
        return ticket;
    }

    /**
     * Same conversion as createTicket, with no coupon pre-checked.
     */
    public PayDetail.DiscountTicket createUnselectedTicket(List<CouponEntity.Coupon> coupons) {
        return createTicket(coupons, null);
    }

    /**
     * Returns a default DiscountVip when the package is null or has no title. Otherwise it builds
     * a selected one. Its amount field is discountAmount minus originalAmount: 30 and 25 give 5.
     * When the two differ, a non-VIP user gets the first flag and a VIP user the second; equal
     * amounts leave both false.
     */
    public PayDetail.DiscountVip createVipDiscount(CouponEntity.VipPackageEntity vipPackage, float discountAmount, float originalAmount) {
        FZUser user = FZLoginManager.getInstance().getUser();
        boolean showDiscount = originalAmount != discountAmount;
        PayDetail.DiscountVip vipDiscount = new PayDetail.DiscountVip();
        if (vipPackage != null) {
            if (vipPackage.title != null) {
                vipDiscount = new PayDetail.DiscountVip(
                        vipPackage.id,
                        vipPackage.title,
                        vipPackage.amount,
                        vipPackage.desc,
                        discountAmount - originalAmount,
                        vipPackage.discount,
                        !user.isVip() && showDiscount,
                        user.isVip() && showDiscount
                );
                vipDiscount.setSelected(true);
            }
        }
        return vipDiscount;
    }

    /**
     * 将支付方式转换为下单接口使用的类型
     */
    public int mapPayType(int payType) {
        // Pay way 3 becomes 1, pay way 2 becomes 3, and any other value becomes 0.
        switch (payType) {
            case 3:
                return 1;
            case 2:
                return 3;
        }
        return 0;
    }
}
