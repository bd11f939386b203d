/*
 * Serializable holder for WeChat auto-renewal contract data: ids, status and amount as strings and
 * two long time values, with no behavior.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.io.Serializable;

public class WeChatMoonInfo  implements IKeep, Serializable {
    public String desc;
    public String is_monthly; //是否开启微信自动续费 1是开启
    public String contract_id;
    public String moon_product_id;
    public String status;//0表示失败，1表示成功
    public long last_time;
    public long next_time;// 下次续费时间
    public String account_no;
    public String amount;//续费金额

}
