/*
 * Plain data holder for one main course. Its private fields are read through getters, and its
 * group-buy fields are public strings that callers read directly.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

/**
 * Main-course item of the learn home and the main-course list, with its group-buy fields.
 */
public class ModuleMainCourse implements IKeep {

    private String id;
    private String title;
    private String sub_title;
    private String pic;
    private float price;
    private float vip_price;
    private int views;
    private int is_buy;
    private int is_try_listen;

    public String is_collage;
    public String collage_url;
    public String collage_price;
    public String collage_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The description comes from the sub_title field.
     */
    public String getDescription() {
        return sub_title;
    }

    public String getPic() {
        return pic;
    }

    public float getPrice() {
        return price;
    }

    public float getVipPrice() {
        return vip_price;
    }

    public int getViews() {
        return views;
    }

    /**
     * Only a value of exactly 1 counts. Zero, any other number, or a field left at its default of
     * 0 gives false; isFreeListen follows the same rule.
     */
    public boolean isPay() {
        return is_buy == 1;
    }

    public boolean isFreeListen() {
        return is_try_listen == 1;
    }
}
