package com.fz.module.common.pay.base;

/**
 * A created order: the WeChat Pay fields, the Alipay fields, an optional message to show before paying,
 * and, for orders paid by a signed order string (monthly plans), that string.
 */
public class PayOrder {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String wxSign;
    private String timeStamp;
    private String aliSign;
    private String partner;
    private String sellerId;
    private String outTradeNo;
    private String subject;
    private String body;
    private String totalFee;
    private String notifyUrl;
    private String message;
    private String payData;

    public PayOrder(String appId,
                    String partnerId,
                    String prepayId,
                    String nonceStr,
                    String wxSign,
                    String timeStamp,
                    String aliSign,
                    String partner,
                    String sellerId,
                    String outTradeNo,
                    String subject,
                    String body,
                    String totalFee,
                    String notifyUrl,
                    String message) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.wxSign = wxSign;
        this.timeStamp = timeStamp;
        this.aliSign = aliSign;
        this.partner = partner;
        this.sellerId = sellerId;
        this.outTradeNo = outTradeNo;
        this.subject = subject;
        this.body = body;
        this.totalFee = totalFee;
        this.notifyUrl = notifyUrl;
        this.message = message;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getWxSign() {
        return wxSign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getAliSign() {
        return aliSign;
    }

    public String getPartner() {
        return partner;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNo() {
        return outTradeNo;
    }

    public String getOrderInfo() {
        return payData;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }
}
