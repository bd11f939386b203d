/*
 * Holds a main course's purchase data (id, title, normal and VIP price, unit count and a trial
 * flag), exposed read-only through getters.
 */
package com.fz.module.maincourse.introduce;

import com.fz.module.maincourse.data.IKeep;

public class MainCourseBuy implements IKeep {
    private String id;//主课程Id
    private float price;
    private float vip_price;
    private String title;
    private int unit_num;
    private int is_see;

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public float getVip_price() {
        return vip_price;
    }

    /**
     * Only the value 1 means trial viewing is allowed; 0 or any other number gives false.
     */
    public boolean isTrySee() {
        return is_see == 1;
    }
}
