package refactor.business.me.model.bean;

import refactor.business.pay.FZStrateBean;

/**
 * 会员办理 --- 微信、支付宝、余额[0,其他]
 */
public class FZVipPayOrder extends FZStrateBean {
    // 无数据，使用的FZStrateBean的数据格式
}
