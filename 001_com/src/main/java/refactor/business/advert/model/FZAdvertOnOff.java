/*
 * Switches for third-party advert SDKs and features, held as ints. Only checkedMonthPay has a
 * boolean accessor, which treats exactly 1 as on.
 */
package refactor.business.advert.model;

import refactor.common.base.FZBean;

/**
 * 第三方广告SDK及功能开关, 1 为开启
 */
public class FZAdvertOnOff implements FZBean {
    public int mobileSdk;
    public int yokmob;
    public int admoblie;
    public int vipOvertimeCard;
    public int zenbedex;
    public int activityPop;
    public int dubbing_explain;
    public int checkedMonthPay;

    public boolean isCheckedMonthPay() {
        return checkedMonthPay == 1;
    }
}
