/*
 * Describes one Alipay monthly-payment record. Every field, amounts and times included, is kept as
 * a raw string.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.io.Serializable;

public class AlipayMoonInfo implements IKeep, Serializable {
    public String amount;
    public String moon_product_id;
    public String account_no;
    public String contract_id;
    public String status;
    public String create_time;
    public String is_monthly;
    public String last_time;
    public String next_time;
}
