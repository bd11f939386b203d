/*
 * Course result from hot search as flat JSON fields; every value, including prices and flags such
 * as is_svip, is a String, so any numeric use needs parsing.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZHotSearchCourse implements FZBean {
    public String id;
    public String title;
    public String description;
    public String pic;
    public String pic_upright;
    public String views;
    public String raw_id;
    public String price;
    public String vip_price;
    public String is_svip;
    public String is_try_listen;
    public String joined_nums;
    public String collage_id;
    public String collage_price;
}
