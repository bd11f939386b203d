/*
 * Package entry whose only logic turns the up_amount string into a float and the svip int into a
 * flag.
 */
package com.fz.module.viparea.data.javabean;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javaimpl.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipPackageEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String amount; //金额
    public String desc;
    public String coupon_amount;
    public int svip; // 1表示svip
    public String up_amount;

    public float getUpAmount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15305, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        } else if (FZUtils.isNullOrEmpty(up_amount)) {
            return 0f;
        } else {
            return Float.parseFloat(up_amount);
        }
    }

    public boolean isSvip() {
        // Only exactly 1 counts, so 0 or 2 give false.
        return svip == 1;
    }
}
