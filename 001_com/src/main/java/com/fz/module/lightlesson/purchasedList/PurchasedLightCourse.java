/*
 * Holds one purchased light course entry as parsed from the server, with snake_case field names
 * matching its keys. The getters expose some fields under other names: `end_time_str` as the
 * validity period, `joined_nums` as the buy count and `unit_num` as the course count. `pay_time`
 * is the only field with a setter.
 */
package com.fz.module.lightlesson.purchasedList;

import com.fz.module.lightlesson.data.IKeep;

@SuppressWarnings("unused")
public class PurchasedLightCourse implements IKeep {
    public String type;
    public String content_type;

    private String id;
    private String title;
    private String sub_title;
    private String cover;
    private String end_time_str;
    private int is_pay;
    private String pay_time;
    private int joined_nums;
    private int unit_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return sub_title;
    }

    public String getCover() {
        return cover;
    }

    public String getValidityPeriod() {
        return end_time_str;
    }

    public boolean isAlreadyBought() {
        // Only an `is_pay` of exactly 1 counts as bought; 0 or any other value gives false.
        return is_pay == 1;
    }

    public String getPayTime() {
        return pay_time;
    }


    public int getBuyCount() {
        return joined_nums;
    }

    /**
     * Returns the same `unit_num` as `getUnitNum`.
     */
    public int getCourseCount() {
        return unit_num;
    }

    public void setPayTime(String payTime) {
        this.pay_time = payTime;
    }
    public int total_days;
    public String experience_open;

    public int getUnitNum() {
        return unit_num;
    }
}
