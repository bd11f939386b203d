/*
 * Extends FZStrateBean with an order type, raw payment data and order info for a membership
 * payment.
 */
package refactor.business.me.model.bean;

import refactor.business.pay.FZStrateBean;
import refactor.business.pay.PayOrderInfoEntity;

/**
 * 会员办理 --- 微信、支付宝、余额[0,其他]
 */
public class FZVipPayOrder extends FZStrateBean {
    // 无数据，使用的FZStrateBean的数据格式
    // 订单类型（"1" 为会员）、签约支付的原始数据与订单信息（gateway 为 "monthly" 时走签约支付）
    public String type;
    public String payData;
    public PayOrderInfoEntity order_info;

    /**
     * Returns order_info as it was set, or null until it is assigned.
     */
    public PayOrderInfoEntity getOrderInfo() {
        return order_info;
    }
}
