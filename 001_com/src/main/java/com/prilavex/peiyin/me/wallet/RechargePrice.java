/*
 * Bean for one selectable recharge price, with its flags kept as ints.
 */
package com.prilavex.peiyin.me.wallet;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.base.FZBean;

public class RechargePrice implements FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float price;

    public int is_buy;
    public int isdefault;


    /**
     * Only the value 1 counts as bought; 0, 2 or any other value gives false.
     */
    public boolean isBuy() {
        return is_buy == 1;
    }
}
