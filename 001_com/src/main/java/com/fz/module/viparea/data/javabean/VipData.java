/*
 * Holds VIP and SVIP flags with due times in seconds, and derives whether each has lapsed and a
 * yyyy/MM/dd date string for each.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javaimpl.IKeep;

public class VipData implements IKeep {

    public boolean isVip;
    public boolean isSVip;
    public long vipDueTime;
    public long svipDueTime;

    /**
     * VIP是否已经到期
     */
    public boolean isVipDue() {
        // A user without the flag always counts as due.
        if (isVip) {
            // Due times are in seconds, so times 1000 to compare with the millisecond clock: a due
            // time of 1,700,000,000 becomes 1,700,000,000,000 ms. A due time equal to now still
            // counts as active.
            return !(vipDueTime * 1000 >= System.currentTimeMillis());
        } else
            return true;
    }

    /**
     * SVIP是否已经到期
     */
    public boolean isSVipDue() {
        if (isSVip) {
            return !(svipDueTime * 1000 >= System.currentTimeMillis());
        } else
            return true;
    }

    public String getVipDueTimeString() {
        // Same seconds-to-milliseconds step; a zero due time is formatted as the epoch.
        return FZUtils.formatDate(vipDueTime * 1000, "yyyy/MM/dd");
    }

    public String getSVipDueTimeString() {
        return FZUtils.formatDate(svipDueTime * 1000, "yyyy/MM/dd");
    }
}
