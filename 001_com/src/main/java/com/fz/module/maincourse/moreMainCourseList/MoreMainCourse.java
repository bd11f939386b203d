/*
 * Holds one course entry of the course list as parsed fields, with getters that turn the 0/1
 * integer flags into booleans and a zero price into free. The list fragment and the row view
 * holder read it to pick the price layout and the click target.
 */
package com.fz.module.maincourse.moreMainCourseList;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.maincourse.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description 精选课程数据bean
 */
public class MoreMainCourse extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String title;
    private int views;
    private String pic;
    private float price;
    /**
     * isPay treats only the value 1 as enrolled, so any other number counts as not enrolled.
     */
    private int is_pay;                   //0-未购买，1-已报名
    private int is_try_listen;            //0-没有试听，1-有试听
    private float vip_price;           //vip价格
    private int is_svip;               //0-非付费SVIP，1-付费SVIP
    private String description;
    public String collage_id;
    public String collage_url;
    public String collage_price;//拼团价格
    /**
     * Kept as a String, and the fragment compares it with "1", so null, "0" or any other text all
     * mean no group buy.
     */
    public String is_collage;//是否有拼团，0-不是，1-是

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public boolean isPay() {
        return is_pay == 1;   //0-未购买，1-已报名
    }

    public boolean isFree() {
        // This is an exact float comparison, so only a price of exactly 0 counts as free and 0.01
        // is paid.
        return price == 0;
    }

    public float getPrice() {
        return price;
    }

    public String getPic() {
        return pic;
    }

    public float getVipPrice() {
        return vip_price;
    }

    public boolean isSvipFreeJoin() {
        return is_svip == 1;
    }

    public boolean isFreeListen() {
        return is_try_listen == 1;
    }

    public String getDescription() {
        return description;
    }
}
