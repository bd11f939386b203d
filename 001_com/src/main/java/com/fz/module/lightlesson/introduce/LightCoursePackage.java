/*
 * Describes one package the user can pick: its id, day text, price, member price, day count and
 * whether it is selected. After construction only the selected flag and the public limitValue can
 * change.
 */
package com.fz.module.lightlesson.introduce;

public class LightCoursePackage {
    private String id;
    /**
     * Display text kept apart from the int days; nothing here keeps the two in step.
     */
    private String day;
    private String price;
    private String vipPrice;
    private boolean selected;
    private int days;
    /**
     * Compared with the dialog's unlock limit; the package's day count.
     */
    public int limitValue;

    public LightCoursePackage(String id, String day, String price, String vipPrice, boolean selected, int days) {
        this.id = id;
        this.day = day;
        this.price = price;
        this.vipPrice = vipPrice;
        this.selected = selected;
        this.days = days;
        // Starts as a copy of days; later writes to this public field leave days and getDays
        // unchanged.
        this.limitValue = days;
    }

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public int getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the same price as getPrice, since no separate original price is stored.
     */
    public String getOriginalPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
