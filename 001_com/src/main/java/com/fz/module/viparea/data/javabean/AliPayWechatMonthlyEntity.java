/*
 * Carries a description plus the WeChat and Alipay monthly-payment details together, parsed as one
 * value.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.module.viparea.data.javaimpl.IKeep;

import java.io.Serializable;

public class AliPayWechatMonthlyEntity implements IKeep, Serializable {
    public String desc;
    public WeChatMoonInfo wechat;
    public AlipayMoonInfo alipay;
}
