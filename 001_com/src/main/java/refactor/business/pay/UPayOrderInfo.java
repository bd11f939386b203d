/*
 * Groups the text fields of a payment order request, from version and merchant ids to split and
 * bank fields, under one FZBean type. Every field is a private String, and the class declares no
 * constructor or methods, so it has only the implicit no-argument constructor.
 */
package refactor.business.pay;

import refactor.common.base.FZBean;

public class UPayOrderInfo implements FZBean {
    private String Version;
    private String BusiType;
    private String TimeStamp;
    private String Signature;
    private String MerId;
    private String MerOrderNo;
    private String OrderAmt;
    private String PayTimeOut;
    private String RemoteAddr;
    private String TranType;
    private String CardTranData;
    private String TranDate;
    private String TranTime;
    private String MerPageUrl;
    private String MerBgUrl;
    private String CommodityMsg;
    private String MerResv;
    private String RiskData;
    private String MerSplitMsg;
    private String SplitType;
    private String SplitMethod;
    private String TranReserved;
    private String CurryNo;
    private String AccessType;
    private String AcqCode;
    private String InstuId;
    private String BankInstNo;
}
