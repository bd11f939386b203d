/*
 * A plain bean of public fields for one album, extending BaseExposeItem and marked as an FZBean,
 * with no behaviour of its own.
 */
package refactor.business.data.javabean;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import refactor.common.base.FZBean;

/**
 * Every field is a String, even prices, counts, times and flags such as is_vip, so any numeric or
 * flag use needs parsing or text comparison.
 */
public class JKAlbum extends OnItemExposeListener.BaseExposeItem implements FZBean {
    public String album_title;
    public String album_price;
    public String is_needbuy;
    public String sub_title;
    public String album_svip_price;
    public String album_vip_price;
    public String description;
    public String id;
    public String pic;
    public String assign_times;
    public String is_classic;
    public String dif_volume;
    public String publish_id;
    public String words;
    public String is_vip;
    public String sort;
    public String views;
    public String limited_free_end_time;
    public String course_num;
    public String dif_level;
    public String class_id;
    public String status;
    public String subtitle_num;
    public String limited_free_start_time;

}
