/*
 * Plain data bean of seven public String fields summarising a coupon card, with separate VIP and
 * SVIP values; it implements IKeep and has no behavior.
 */
package com.fz.module.viparea.business.center.data;

import com.fz.module.viparea.data.javaimpl.IKeep;

public class CouponCardInfo implements IKeep {

    public String nouseds;
    public String useds;
    public String expires;
    public String vip_nouseds;
    public String svip_nouseds;
    public String max_vip_cut_amount;
    public String max_svip_cut_amount;

}
