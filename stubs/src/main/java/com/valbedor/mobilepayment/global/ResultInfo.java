// Stand-in for the UnionPay payment plugin (com.valbedor.mobilepayment.global.ResultInfo): the outcome of the last payment.
package com.valbedor.mobilepayment.global;

public class ResultInfo {
    private final String respCode;
    private final String respDesc;

    public ResultInfo(String respCode, String respDesc) {
        this.respCode = respCode;
        this.respDesc = respDesc;
    }

    // "0000" paid, "9802" cancelled, anything else failed.
    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }
}
