/*
 * Serializable bean describing one recharge promotion, as returned in the list from
 * GetRechargeAdvertTask. Its status, type and jump constants give meaning to the int and string
 * fields.
 */
package com.prilavex.peiyin.me.wallet;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class RechargeAdvert implements Serializable, FZBean {
    public int id;
    public String title;
    public int type;
    public String url;
    public String pic;
    public float prize;
    public long begin_time;
    public long end_time;
    public String condition;
    public int status;// 0：正在进行   1：已经参与   2：进行中   3：已完成
    /**
     * desc is the text AdvertAdapter shows on each row.
     */
    public String desc;
    public String join_desc;
    public String msg;
    public String share_pic;
    public int is_share;

    public int is_repeat;

    public boolean showPassLine;

    public static final int STATUS_ON_THE_WAY = 0;

    public static final int STATUS_JOINED = 1;

    public static final int STATUS_DOING = 2;

    public static final int STATUS_FINISH = 3;

    /**
     * The type codes are not contiguous: 1, 2, 3, 5 and 6 are defined, and 4 is not.
     */
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_REBATE = 5;

    public static final int TYPE_COUPON = 2;

    public static final int TYPE_HTML = 3;

    public static final int TYPE_APP_JUMP = 6;

	public static final String JUMP_TEACHER = "teacher";//跳转到家教活动页面
	public static final String JUMP_ACTIVITY = "activity";//跳转到活动页面
	public static final String JUMP_DEPOSIT = "deposit";//跳转到充值页面

}
