/*
 * Holds one purchasable course package, with the list price and discounted price as strings;
 * isSelected treats only choose == 1 as selected.
 */
package com.fz.module.maincourse.data.entity;

import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class MainCoursePackageEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String desc;
    public String price; // 原价
    public String vip_price; // 折后价格
    public int choose; // 选中状态，1选中 0不选中

    public boolean isSelected() {
        return choose == 1;
    }
}
