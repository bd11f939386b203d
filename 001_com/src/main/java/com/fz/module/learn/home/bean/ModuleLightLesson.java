/*
 * Carries one light lesson: identity, titles, prices, view count and access flags. The int flags
 * are turned into booleans by comparing them with 1.
 */
package com.fz.module.learn.home.bean;

import com.fz.module.learn.data.IKeep;

public class ModuleLightLesson implements IKeep {

    private String id;
    private String pic;
    private String title;

    public String cover;
    public String sub_title;

    private String introduce_pic;
    public String type;
    public String level;
    private float price;
    private float vip_price;
    private int views;
    public String experience_time;
    public int experience_open;
    public int is_free;
    public int is_experience;
    private int is_buy;//是否购买
    private int is_try_listen;//是否是试学课

    /**
     * The description is taken from sub_title.
     */
    public String getDescription() {
        return sub_title;
    }

    public String getId() {
        return id;
    }

    public String getIntroducePic() {
        return introduce_pic;
    }

    /**
     * An is_free value of 1 gives true. A value of 0, or any other value, gives false.
     */
    public boolean getIsFree() {
        return is_free == 1;
    }

    /**
     * Returns cover, not the private pic field.
     */
    public String getPic() {
        return cover;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public float getVipPrice() {
        return vip_price;
    }

    /**
     * An is_try_listen value of 1 marks the lesson as a trial lesson.
     */
    public boolean isFreeListen() {
        return is_try_listen == 1;
    }

    /**
     * Reads is_buy, where 1 means the lesson is bought.
     */
    public boolean isPay() {
        return is_buy == 1;
    }

}
