/*
 * Holds one purchased-course entry as fields with getters. Two of its flags are worked out from
 * raw values: the course counts as planned only when is_planed is the string "1", and as bought
 * only when is_pay is 1.
 */
package com.fz.module.maincourse.purchasedList;

import com.fz.module.maincourse.data.IKeep;

public class PurchasedMainCourse implements IKeep {
    private String id;
    private String pic;
    private String title;
    private String description;
    private int unit_num;
    private int joined_nums;
    private String pay_time;
    /**
     * This field is public and can be changed, so the presenter can set it to "1" after a plan is
     * added without a setter. A null value counts as not planned.
     */
    public String is_planed;
    private String end_time_str;
    private int is_pay;

    public String getId() {
        return id;
    }

    public String getCover() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return description;
    }

    public int getBuyCount() {
        return joined_nums;
    }

    public int getUnitNum() {
        return unit_num;
    }

    public int getCourseCount() {
        return unit_num;
    }

    public String getPayTime() {
        return pay_time;
    }

    public String getValidityPeriod() {
        return end_time_str;
    }

    public boolean hasAddPlan() {
        return "1".equals(is_planed);
    }

    public boolean isAlreadyBought() {
        return is_pay == 1;
    }

    public void setPayTime(String pay_time) {
        this.pay_time = pay_time;
    }
}
