package refactor.business.pay;

import refactor.common.base.FZBean;

/**
 * An order created on the server, carrying what each payment channel needs: Alipay (alipay_*),
 * WeChat Pay (wx_*, prepay_id, nonce_str, sign, timestamp) and UnionPay (OrderInfo).
 */
public class FZStrateBean implements FZBean {
    public String order_id;
    public String title;
    public String desc;
    public String amount;
    public String return_url;

    public String alipay_private_key;
    public String alipay_pid;
    public String alipay_account;

    public String wx_app_id;
    public String wx_mch_account;
    public String prepay_id;
    public String nonce_str;
    public String sign;
    public String timestamp;

    public UPayOrderInfo OrderInfo;
}
