/*
 * Holds one course record under its snake_case field names and turns its string and int flags into
 * booleans for the list item; only the collage fields are public and read directly.
 */
package com.fz.module.lightlesson.moreLightLessonList;

import com.fz.module.lightlesson.data.IKeep;

public class MoreLightLessonCourse implements IKeep{

    private String id;
    private String type;
    private String title;
    private String sub_title;
    private String cover;
    private String introduce_pic;
    private float price;
    private String is_buy;
    private String is_free;
    private int is_try_listen;
    private int views;
    private int is_experience;

    private int experience_open;

    public int is_collage;
    public String collage_id;
    public String collage_url;
    public String collage_price;

    private float vipPrice;
    private float vip_price;


    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return sub_title;
    }

    public String getPic() {
        return cover;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The VIP price comes from vip_price.
     */
    public float getVipPrice() {
        return vip_price;
    }

    /**
     * Flags come in two forms: is_buy and is_free must equal the string "1", so null or any other
     * text is false, while the int flags compare with 1.
     */
    public boolean isBuy() {
        return "1".equals(is_buy);
    }

    public boolean isCourseStart() {
        return 1 == experience_open;
    }

    public boolean isFree() {
        return "1".equals(is_free);
    }

    public boolean isFreeListen() {
        return is_try_listen == 1;
    }

    public int getViews() {
        return views;
    }

    public boolean isJoinFreeCourse() {
        return 1 == is_experience;
    }
}
