/*
 * Plain record for one wallet bill entry, with int codes grouped as FROM_, STATUS_ and TYPE_
 * constants. The record stores from, status and trade_type as bare ints and never checks them
 * against those constants, so an unknown code is kept as is.
 */
package refactor.business.me.model.bean;

import refactor.common.base.FZBean;

/**
 * 我的钱包收支单
 */

public class FZMyWalletBill implements FZBean {


    public static final int FROM_QUDUB = 1;
    public static final int FROM_CHILD = 2;
    public static final int FROM_NICETALK = 3;

    // 1:审核中 2:成功 3:失败 4:已删除
    public static final int STATUS_OBLIGATION = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_DELETE = 4;


    // 类型 1:扣费 2:充值 3:提现 4:活动 5:邀请奖励 6:用户邀请奖励 7:购买语音课 8:购买指南
    public static final int TYPE_CALL = 1;
    public static final int TYPE_RECHARGE = 2;
    public static final int TYPE_WITHDRAW = 3;
    public static final int TYPE_ACTIVITY = 4;
    public static final int TYPE_PROMOTION = 5;
    public static final int TYPE_USER_PROMOTION = 6;
    public static final int TYPE_BUY_COURSE = 7;
    public static final int TYPE_BUY_STRATE = 8;

    public int id;
    /**
     * Kept as a String, so no numeric parsing or rounding happens in this class.
     */
    public String amount;

    public long create_time;
    public int trade_type;
    public String description;
    public String remark;
    public String out_order_id;
    public int status;
    public int from;

    public String avatar_url;

    public String status_str;
    public long avatar_uid;

}
