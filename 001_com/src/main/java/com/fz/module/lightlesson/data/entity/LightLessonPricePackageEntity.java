/*
 * One price package: price strings, length in days, a description and promotion text.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

public class LightLessonPricePackageEntity implements IKeep {
    public String price;
    public int days;
    public String id;
    public String desc;
    public String vip_price;
    public String promotion_price;
    public int choose;
    public String show_promotion_text;

    /**
     * A package counts as selected only when choose equals 1.
     */
    public boolean isSelected() {
        return choose == 1;
    }

}
