/*
 * Bean for a live course module with its lesson, texts, button type and counts.
 */
package refactor.business.learn.model.bean;

import refactor.business.tvLive.tvLesson.TvLesson;
import refactor.common.base.FZBean;

public class LiveTv implements FZBean {

    public static final String TYPE_STUDY = "study";
    public static final String TYPE_BUY = "buy";
    public static final String TYPE_DISCOUNT = "discount_buy";
    public static final String TYPE_EARLY_BIRD = "earlybird_buy";
    public static final String TYPE_FREE = "free";

    public int buy;
    public String pic;
    public String title;
    public String desc;
    public String icon;
    /**
     * Compare with the TYPE_ constants above; it is a plain string and is not limited to them.
     */
    public String btn_type;
    public String introduce_url;
    public TvLesson lesson;
    public int expire_day;
    public int learn_num;
    public String moduleTitle;
    public long libu_vip_endtime;

    /**
     * Only buy equal to 1 counts as bought; 0 or any other value reads as not bought.
     */
    public boolean isBuy() {
        return buy == 1;
    }

    public boolean isStartDownCount;
}
