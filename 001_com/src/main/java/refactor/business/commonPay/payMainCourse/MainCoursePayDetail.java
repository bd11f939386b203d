package refactor.business.commonPay.payMainCourse;

import refactor.common.base.FZBean;

/**
 * Same layout as LightLessonPayDetail; field names mirror the server keys and must not be renamed
 * alone.
 */
public class MainCoursePayDetail implements FZBean {
    private String id;
    private String title;
    private String course_buy_days_desc;
    private float price;
    private float vip_price;
    private int unit_num;
    private int is_see;
    public String type;
    public String routine_path;
    public String routine_mini_id;

    public String getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getUnit_num() {
        return unit_num;
    }

    public String getValidityPeriod() {
        return course_buy_days_desc;
    }

    public float getVip_price() {
        return vip_price;
    }

    /**
     * True only when is_see equals 1; the default 0 means not viewable.
     */
    public boolean isTrySee() {
        return is_see == 1;
    }

}
