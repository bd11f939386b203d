/*
 * A Serializable holder for the fields of one payment order, so it can be passed as a Serializable
 * extra. AlipayTool reads every field except publicKey, passing each one through as a plain
 * String.
 */
package com.welvonor.publicutils.thirdparty.alipay;

import java.io.Serializable;

/**
 * 一笔支付宝充值订单：订单号、收款账号、商户 pid 与密钥、金额、回调地址、标题和描述
 */
public class RechargeInfo implements Serializable {
    /**
     * A fixed serialization version id, which lets a serialized copy be read back when its version
     * id matches this value.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String alipayAccount;
    private String alipayPid;
    private String privateKey;
    /**
     * Stored and returned, but not read by AlipayTool.
     */
    private String publicKey;
    /**
     * Kept as a String and handed to the payment call as is, with no parsing or check here.
     */
    private String amount;
    private String returnUrl;
    private String title;
    private String desc;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayPid() {
        return alipayPid;
    }

    public void setAlipayPid(String alipayPid) {
        this.alipayPid = alipayPid;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
