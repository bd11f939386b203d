/*
 * Status and flags of a user's private plan; isPlanVip and isRated turn the integer flags into
 * booleans.
 */
package com.fz.module.learn.data.bean;

import com.fz.module.learn.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class PayPrivatePlan implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;

    /**
     * A flag field means true only when it is exactly 1; the default 0 or any other value reads as
     * false.
     */
    public int is_planvip;
    public String plan_id;
    public String pic;
    public String description;
    public int start_time;
    public int end_time;
    public String user_plan_id;

    /**
     * 判断是否存在私教计划
     */
    public boolean isPlanVip() {
        return is_planvip == 1;
    }

    public int plan_endtime;
    public int isRated;

    public boolean isRated() {
        return isRated == 1;
    }

}
