/*
 * Describes one package offer with fixed id, period and price texts. Only the selected flag can
 * change after construction, through its setter.
 */
package com.fz.module.maincourse.introduce;

/**
 * A purchasable package of a main course: its id, the period text, list and VIP prices.
 */
public class MainCoursePackage {
    private String pid;
    private String day;
    /**
     * Both prices are kept as the strings given. Nothing here parses them, so comparing or adding
     * them needs conversion elsewhere.
     */
    private String originalPrice;
    private String vipPrice;
    private boolean selected;

    public MainCoursePackage(String pid, String day, String originalPrice, String vipPrice, boolean selected) {
        this.pid = pid;
        this.day = day;
        this.originalPrice = originalPrice;
        this.vipPrice = vipPrice;
        this.selected = selected;
    }

    public String getPid() {
        return pid;
    }

    public String getDay() {
        return day;
    }

    public String getOriginalPrice() {
        return originalPrice;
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
