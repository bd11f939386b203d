/*
 * A smaller course record whose helpers read is_needbuy (1 paid, 2 free listen) and is_vip, where
 * only the value 1 counts as VIP.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class CourseEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int is_needbuy;//是否需要支付0免费1收费2试听
    public int is_vip;
    public String id;
    public String pic;
    public String title;
    public int album_isbuy;

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public boolean isFreeListen() {
        return is_needbuy == 2;
    }

    public boolean isVip() {
        return is_vip == 1;
    }
}
